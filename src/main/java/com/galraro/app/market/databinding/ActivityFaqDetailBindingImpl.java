/*
 * Binds an FAQ answer to its screen: title, HTML body, related questions, a rating view and an
 * included progress view. The answer setter and the listener setter each set one flag bit and
 * schedule a rebind. executeBindings snapshots and clears the flags, derives every display value
 * from the answer in one null-guarded block, then applies those values and the listener. A null
 * answer hides the divider and the rating view, and its related count of 0 hides the related
 * label; the progress include still receives the answer as its object.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galraro.sdk.model.Answer;

public class ActivityFaqDetailBindingImpl extends ActivityFaqDetailBinding  {

    /**
     * One include, include_progress, sits inside the root (index 0) and is stored at bindings
     * index 7; no views are looked up by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_progress"},
            new int[] {7},
            new int[] {com.galraro.app.market.R.layout.include_progress});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout detailContainer;
    @NonNull
    private final android.widget.TextView questionTitle;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.TextView bodyText;
    @NonNull
    private final android.widget.TextView relatedLabel;
    @NonNull
    private final com.galraro.app.market.support.faq.QuestionsRecyclerView relatedQuestions;

    /**
     * mapBindings fills 8 slots: 0 container, 1 title, 2 divider, 3 body, 4 rating view, 5 related
     * label, 6 related list, 7 progress include.
     */
    public ActivityFaqDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 1 reserves slot 0 for observing the progress include.
     */
    private ActivityFaqDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.galraro.app.market.databinding.IncludeProgressBinding) bindings[7]
            , (com.galraro.app.market.support.RateUsView) bindings[4]
            );
        this.detailContainer = (android.widget.FrameLayout) bindings[0];
        this.detailContainer.setTag(null);
        this.questionTitle = (android.widget.TextView) bindings[1];
        this.questionTitle.setTag(null);
        this.divider = (android.view.View) bindings[2];
        this.divider.setTag(null);
        this.bodyText = (android.widget.TextView) bindings[3];
        this.bodyText.setTag(null);
        this.relatedLabel = (android.widget.TextView) bindings[5];
        this.relatedLabel.setTag(null);
        this.relatedQuestions = (com.galraro.app.market.support.faq.QuestionsRecyclerView) bindings[6];
        this.relatedQuestions.setTag(null);
        this.rate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 is tested by both blocks (0xa and 0xc). The include is invalidated as well, so it
     * refreshes in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        progress.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if any bit is set here or if the progress include still has its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 71 goes to the answer and id 22 to the listener; any other id returns false. Id 22 is
     * also the listener id in the category and list bindings, where each maps it to its own
     * listener type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setAnswer((Answer) variable);
        }
        else if (22 == variableId) {
            setListener((com.galraro.app.market.support.RateUsView.OnRatedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The answer sets bit 0x2 and the listener sets bit 0x4; each setter then notifies observers
     * with its id and schedules a rebind.
     */
    @Override
    public void setAnswer(@Nullable Answer Answer) {
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.galraro.app.market.support.RateUsView.OnRatedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the progress include, so both bindings follow the same lifecycle
     * owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((com.galraro.app.market.databinding.IncludeProgressBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true. No block tests 0x1, so the pass it causes
     * reaches the include only through executeBindingsOn.
     */
    private boolean onChangeProgress(com.galraro.app.market.databinding.IncludeProgressBinding ProgressInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Resets the flag word under the lock before reading the variables, so a setter that runs
     * mid-pass leaves its bit set for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String answerBodyHtml = null;
        com.galraro.sdk.model.Answer answer = mAnswer;
        java.util.List<com.galraro.sdk.model.Question> answerRelatedQuestions = null;
        int answerRelatedQuestionsSizeView0VISIBLEView1GONE = 0;
        int relatedLabelDividerVISIBLEVISIBLEGONE = 0;
        int answerRatingSafeUnboxViewDataBindingSafeUnboxAnswerRating = 0;
        java.lang.Integer answerRating = null;
        com.galraro.app.market.support.RateUsView.OnRatedListener listener = mListener;
        int answerViewGONEViewVISIBLE = 0;
        java.lang.String answerTitle = null;

        // Runs on an answer change or a full rebind. Example: an answer with a null rating and
        // three related questions gives rating state 0 and a related count of 3, so the label,
        // divider and rating view are all VISIBLE. A null or empty related list gives a count of 0
        // and hides only the label, since the divider and the rating view depend on the answer
        // alone.
        if ((dirtyFlags & 0xaL) != 0) {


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


                // read (answer) == (null)
                boolean answerJavaLangObjectNull = (answer) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(answerJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }



                // read (answerRelatedQuestions) != (null) ? (answerRelatedQuestions.size()) : (0)
                answerRelatedQuestionsSizeView0VISIBLEView1GONE = ((answerRelatedQuestions) != (null) ? (answerRelatedQuestions.size()) : (0));
                // read ViewDataBinding.safeUnbox(answer.rating)
                answerRatingSafeUnboxViewDataBindingSafeUnboxAnswerRating = ViewDataBinding.safeUnbox(answerRating);
                // read (answer) == (null) ? View.GONE : View.VISIBLE
                answerViewGONEViewVISIBLE = ((answerJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0xaL) != 0) {
                if((answerRelatedQuestionsSizeView0VISIBLEView1GONE) == (0)) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (answerRelatedQuestionsSizeView0VISIBLEView1GONE) == (0) ? View.GONE : View.VISIBLE
                relatedLabelDividerVISIBLEVISIBLEGONE = ((answerRelatedQuestionsSizeView0VISIBLEView1GONE) == (0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTitle, answerTitle);
            this.divider.setVisibility(answerViewGONEViewVISIBLE);
            com.galraro.app.market.util.BindingUtils.setHtml(this.bodyText, answerBodyHtml);
            this.relatedLabel.setVisibility(relatedLabelDividerVISIBLEVISIBLEGONE);
            // The list receives the related questions as they are, null included, whatever the
            // label's visibility.
            this.relatedQuestions.setQuestions(answerRelatedQuestions);
            this.progress.setObject(answer);
            this.rate.setVisibility(answerViewGONEViewVISIBLE);
            // safeUnbox has already turned a null rating into 0, so the rating view gets a
            // primitive state in every case.
            this.rate.setState(answerRatingSafeUnboxViewDataBindingSafeUnboxAnswerRating);
        }
        // Runs only on a listener change or a full rebind, so setting a new answer keeps the
        // existing rating listener.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.rate.setListener(listener);
        }
        // Runs the progress include's pending bindings after this binding's own, on every pass.
        executeBindingsOn(progress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): answer
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): answer.relatedQuestions.size() != 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): answer.relatedQuestions.size() != 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): answer == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): answer == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
