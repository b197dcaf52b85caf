/*
 * Feeds a question list and a click listener to the root view, which is itself a
 * QuestionsRecyclerView. Setters store a value, set one dirty bit under the lock and request a
 * rebind. executeBindings reads and clears the bits and calls only the matching view setters.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySearchFaqBindingImpl extends ActivitySearchFaqBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.galraro.app.market.support.faq.QuestionsRecyclerView mboundView0;

    public ActivitySearchFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is only one slot because the root is the sole bound view, and it is not passed to
        // the superclass as a separate argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivitySearchFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.galraro.app.market.support.faq.QuestionsRecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after mboundView0 is assigned, because the rebind it requests writes to that view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to neither variable but is in both masks in executeBindings, so
                // a full invalidation sets both the questions and the listener.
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
     * Returns true only for the two ids that the setters also pass to notifyPropertyChanged. Any
     * other id returns false.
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

    public void setListener(@Nullable com.galraro.app.market.support.faq.QuestionsRecyclerView.OnQuestionClickedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setQuestions(@Nullable java.util.List<com.galraro.sdk.model.Question> Questions) {
        this.mQuestions = Questions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the same locked block ensures that a setter running during
            // the view calls keeps its bit.
            mDirtyFlags = 0;
        }
        com.galraro.app.market.support.faq.QuestionsRecyclerView.OnQuestionClickedListener listener = mListener;
        java.util.List<com.galraro.sdk.model.Question> questions = mQuestions;
        // The list is pushed before the listener. For example, after setQuestions alone the flags
        // are 0x2, which passes mask 0x6 but not 0x5, so only setQuestions on the view runs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setQuestions(questions);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setListener(listener);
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
