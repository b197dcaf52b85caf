/*
 * Binds an FAQ answer and a rating listener onto the detail screen: the title text, the HTML body,
 * the related-questions list, the rating widget and an included progress layout. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose bits were set. Bit 0x1 is the
 * included progress binding, 0x2 the answer, 0x4 the listener and 0x8 the invalidate-all bit.
 * Answer-driven views test mask 0xa and the listener tests 0xc, so invalidate-all refreshes both
 * groups.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public class FragmentFaqDetailBindingImpl extends FragmentFaqDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 9 matches the 9 slots passed to mapBindings; the include_progress layout inside
        // the root (index 0) is placed in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_progress"},
            new int[] {7},
            new int[] {com.galraro.app.market.R.layout.include_progress});
        sViewsWithIds = new SparseIntArray();
        // The toolbar is found by its id and placed in slot 8, the last slot of the bindings
        // array.
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.view.View answerView;
    @NonNull
    private final android.widget.TextView bodyView;
    @NonNull
    private final android.widget.TextView relatedTitleView;
    @NonNull
    private final com.galraro.app.market.support.faq.QuestionsRecyclerView relatedQuestionsView;

    public FragmentFaqDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 9-slot array; the private
        // constructor reads slots 0 to 8 by fixed index, so layout and indices must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFaqDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the included progress binding, which is local field id 0 in
        // onFieldChange; slot 4 is passed up as the rating view and slot 8 as the toolbar.
        super(bindingComponent, root, 1
            , (com.galraro.app.market.databinding.IncludeProgressBinding) bindings[7]
            , (com.galraro.app.market.support.RateUsView) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views, leaving
        // each view's tag free for other use.
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.answerView = (android.view.View) bindings[2];
        this.answerView.setTag(null);
        this.bodyView = (android.widget.TextView) bindings[3];
        this.bodyView.setTag(null);
        this.relatedTitleView = (android.widget.TextView) bindings[5];
        this.relatedTitleView.setTag(null);
        this.relatedQuestionsView = (com.galraro.app.market.support.faq.QuestionsRecyclerView) bindings[6];
        this.relatedQuestionsView.setTag(null);
        // Registering the include as a contained binding lets this binding route the include's
        // changes through onFieldChange.
        setContainedBinding(this.progress);
        this.rate.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: bit 0x8 alone satisfies both the 0xa and
                // 0xc masks, and it replaces the all-ones starting value.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        progress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means either this binding's bits or the include's bits are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 (answer) and 63 (listener) are the only ones accepted; any other id returns false,
        // which tells the caller the variable does not belong to this layout.
        if (5 == variableId) {
            setAnswer((com.galraro.sdk.model.Answer) variable);
        }
        else if (63 == variableId) {
            setListener((com.galraro.app.market.support.RateUsView.OnRatedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnswer(@Nullable com.galraro.sdk.model.Answer Answer) {
        this.mAnswer = Answer;
        synchronized(this) {
            // The OR keeps bits that other setters have already raised until the next
            // executeBindings consumes them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.galraro.app.market.support.RateUsView.OnRatedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((com.galraro.app.market.databinding.IncludeProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(com.galraro.app.market.databinding.IncludeProgressBinding ProgressBinding, int fieldId) {
        // Only field id 0 marks bit 0x1 and reports a change. Bit 0x1 is in neither the 0xa nor
        // the 0xc mask, so a progress change only leads to executeBindingsOn(progress) below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter that races with this
            // pass raises its bit for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.Answer answer = mAnswer;
        com.galraro.app.market.support.RateUsView.OnRatedListener listener = mListener;
        java.util.List<com.galraro.sdk.model.Question> answerRelatedQuestions = null;
        java.lang.String answerBodyHtml = null;
        java.lang.Integer answerRating = null;
        java.lang.String answerTitle = null;
        boolean answerJavaLangObjectNull = false;
        int answerRelatedQuestionsSize = 0;
        boolean isRelatedQuestionsEmpty = false;
        int rateUsVisibility = 0;
        int relatedTitleViewVisibility = 0;
        int rateUsState = 0;

        // Mask 0xa matches a new answer (0x2) or invalidate-all (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null answer, the list, body, rating and title all stay null, so the title
                // and body are given null and the list view gets null questions.
                if (answer != null) {
                    // read answer.relatedQuestions
                    answerRelatedQuestions = answer.getRelatedQuestions();
                    // read answer.bodyHtml
                    answerBodyHtml = answer.getBodyHtml();
                    // read answer.rating
                    answerRating = answer.getRating();
                    // read answer.title
                    answerTitle = answer.getTitle();
                }
                // read answer == null
                answerJavaLangObjectNull = (answer) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(answerJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // A null related list leaves the size at 0. The list then counts as empty and the
                // related title is hidden, the same as for an empty list.
                if (answerRelatedQuestions != null) {
                    // read answer.relatedQuestions.size()
                    answerRelatedQuestionsSize = answerRelatedQuestions.size();
                }
                // read unbox(answer.rating)
                rateUsState = androidx.databinding.ViewDataBinding.safeUnbox(answerRating);
                // read answer == null ? View.GONE : View.VISIBLE
                rateUsVisibility = ((answerJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
                // read answer.relatedQuestions.size() == 0
                isRelatedQuestionsEmpty = (answerRelatedQuestionsSize) == (0);
            if((dirtyFlags & 0xaL) != 0) {
                if(isRelatedQuestionsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read answer.relatedQuestions.size() == 0 ? View.GONE : View.VISIBLE
                relatedTitleViewVisibility = ((isRelatedQuestionsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // For example, an answer with 3 related questions shows the related title (VISIBLE),
            // and one with none hides it (GONE). answerView and rate share one visibility: both
            // are GONE only when the answer is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, answerTitle);
            this.answerView.setVisibility(rateUsVisibility);
            com.galraro.app.market.util.BindingUtils.setHtml(this.bodyView, answerBodyHtml);
            this.relatedTitleView.setVisibility(relatedTitleViewVisibility);
            this.relatedQuestionsView.setQuestions(answerRelatedQuestions);
            // The include receives the answer itself, so it can react to whether one has loaded.
            this.progress.setObject(answer);
            this.rate.setVisibility(rateUsVisibility);
            this.rate.setState(rateUsState);
        }
        // The listener is bound separately, so calling setListener alone does not rebind any
        // answer-driven view.
        if ((dirtyFlags & 0xcL) != 0) {
            this.rate.setListener(listener);
        }
        // Runs the include's pending bindings after this pass, so it sees the setObject call just
        // made.
        executeBindingsOn(progress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): answer
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): answer.relatedQuestions.size() == 0 ? View.GONE : View.VISIBLE
        flag 5 (0x20L): answer.relatedQuestions.size() == 0 ? View.GONE : View.VISIBLE
        flag 6 (0x40L): answer == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): answer == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
