/*
 * Pushes a question list and a click listener into the FAQ list's QuestionsRecyclerView. Each
 * setter sets its own dirty bit (listener 0x1, questions 0x2) and requests a rebind.
 * executeBindings takes and clears the bits and forwards only the values that changed, with bit
 * 0x4 standing for invalidate-all.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public class FragmentFaqListBindingImpl extends FragmentFaqListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id, into slot 2 of the 3-slot array; the root and the
        // questions view take slots 0 and 1.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.galraro.app.market.support.faq.QuestionsRecyclerView questionsView;

    public FragmentFaqListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFaqListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionsView = (com.galraro.app.market.support.faq.QuestionsRecyclerView) bindings[1];
        this.questionsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both the 0x6 and 0x5 masks, so one invalidate-all rebinds both the
                // questions and the listener.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 63 is the listener and 94 the questions; any other id returns false.
        if (63 == variableId) {
            setListener((com.galraro.app.market.support.faq.QuestionsRecyclerView.OnQuestionClickedListener) variable);
        }
        else if (94 == variableId) {
            setQuestions((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.galraro.app.market.support.faq.QuestionsRecyclerView.OnQuestionClickedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The OR keeps a pending questions bit if setQuestions was also called before the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setQuestions(@Nullable java.util.List Questions) {
        this.mQuestions = Questions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear in one locked step, so a setter racing with this pass marks the next
            // one.
            mDirtyFlags = 0;
        }
        com.galraro.app.market.support.faq.QuestionsRecyclerView.OnQuestionClickedListener listener = mListener;
        java.util.List questions = mQuestions;

        // Mask 0x6 is questions (0x2) or invalidate-all (0x4). For example, a lone setQuestions
        // leaves bits 0x2, so only the list is replaced and the listener is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.questionsView.setQuestions(questions);
        }
        // Mask 0x5 is listener (0x1) or invalidate-all (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            this.questionsView.setListener(listener);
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
