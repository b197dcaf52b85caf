/*
 * Binds a question list and a click listener onto a root view that is itself the question list.
 * Each setter sets one flag bit and schedules a rebind. executeBindings clears the bits and calls
 * only the matching setter on the list, while bit 0x4 forces both calls.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFaqListBindingImpl extends ActivityFaqListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views; the root is the single bound view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.galraro.app.market.support.faq.QuestionsRecyclerView questionList;

    /**
     * mapBindings fills a single slot, index 0, which holds the root list.
     */
    public ActivityFaqListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityFaqListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.questionList = (com.galraro.app.market.support.faq.QuestionsRecyclerView) bindings[0];
        this.questionList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 is in both masks, 0x6 and 0x5, so a full pass resets both the questions and the
     * listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 22 goes to the listener and id 81 to the questions; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setListener((com.galraro.app.market.support.faq.QuestionsRecyclerView.OnQuestionClickedListener) variable);
        }
        else if (81 == variableId) {
            setQuestions((java.util.List<com.galraro.sdk.model.Question>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener sets bit 0x1 and the questions set bit 0x2; each setter notifies observers with
     * its setVariable id.
     */
    @Override
    public void setListener(@Nullable com.galraro.app.market.support.faq.QuestionsRecyclerView.OnQuestionClickedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setQuestions(@Nullable java.util.List<com.galraro.sdk.model.Question> Questions) {
        this.mQuestions = Questions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    /**
     * With no local fields there is nothing to observe, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Example: setQuestions(null) sets bit 0x2, so mask 0x6 matches and the list is given null,
     * while mask 0x5 misses and the list's listener stays as it was.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.app.market.support.faq.QuestionsRecyclerView.OnQuestionClickedListener listener = mListener;
        java.util.List<com.galraro.sdk.model.Question> questions = mQuestions;

        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.questionList.setQuestions(questions);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.questionList.setListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): questions
        flag 2 (0x4L): null
    flag mapping end*/
}
