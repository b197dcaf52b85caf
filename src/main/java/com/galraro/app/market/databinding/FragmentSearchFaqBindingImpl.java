/*
 * Binds a screen made of a coordinator root, a search toolbar and a questions recycler view to two
 * variables: a question-click listener and a question list. Each setter stores its value, sets one
 * bit in mDirtyFlags under the object lock, and requests a rebind. executeBindings later takes and
 * clears the flags, then pushes only the changed values into the recycler. invalidateAll leaves
 * only the initial-bind bit set, and every mask in executeBindings includes that bit, so the first
 * pass sets the questions, the listener and the constant toolbar hint together.
 */
package com.galraro.app.market.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.app.market.R;

public class FragmentSearchFaqBindingImpl extends FragmentSearchFaqBinding  {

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
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    private final com.galraro.app.market.support.faq.TopPaddingQuestionsRecyclerView mboundView2;

    // bit 0: listener, bit 1: questions, bit 2: initial bind
    private long mDirtyFlags = -1L;

    public FragmentSearchFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills an array of 3 views that the private constructor casts by index: slot
        // 0 is the coordinator, slot 1 the toolbar and slot 2 the recycler. No id table is passed,
        // so no view is looked up by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSearchFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched, which is why
        // onFieldChange here simply returns false.
        super(bindingComponent, root, 0
            , (com.galraro.app.market.view.SearchToolbar) bindings[1]
            );
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that the binding layout put on each bound view, so the view's tag is free
        // for other use once the binding owns it.
        this.coordinator.setTag(null);
        this.mboundView2 = (com.galraro.app.market.support.faq.TopPaddingQuestionsRecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass with the initial-bind bit set, so the views
        // show their values even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed because bit 2 alone already selects
                // every binding in executeBindings.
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
        // 63 and 94 are the variable ids that the setters also pass to notifyPropertyChanged. Any
        // other id returns false so the caller knows this layout has no such variable. A value of
        // the wrong type throws ClassCastException in the cast.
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

    public void setListener(@Nullable com.galraro.app.market.support.faq.QuestionsRecyclerView.OnQuestionClickedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // mDirtyFlags is only touched under this lock, so a setter that races with
            // executeBindings cannot lose its bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen in one locked step. A setter that runs after this
            // point sets a fresh bit and requests its own rebind, so its change is not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.app.market.support.faq.QuestionsRecyclerView.OnQuestionClickedListener listener = mListener;
        java.util.List questions = mQuestions;

        // 0x6 means the questions bit or the initial bit. For example, after only setListener the
        // flags are 0x1, so 0x1 & 0x6 is 0 and the list is left alone, while 0x1 & 0x5 is nonzero
        // and only the listener is reapplied.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setQuestions(questions);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setListener(listener);
        }
        // The hint comes from a fixed string resource, so it is set only on the initial or
        // invalidateAll pass, never after a variable change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbar.setHint(this.toolbar.getResources().getString(R.string.toolbar_search_hint_faq));
        }
    }
}
