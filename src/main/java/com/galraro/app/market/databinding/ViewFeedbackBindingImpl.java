/*
 * Binds one Rating to a feedback row: the author's name, picture and trusted state, the product
 * text, the date through BindingUtils.setShortDate, an icon chosen from the score, and the
 * comment. The comment is hidden when it is null or empty. setRating stores the value and marks
 * bit 0x1, invalidateAll marks bit 0x2, and both then request a rebind. executeBindings later
 * takes and clears those bits under the lock and pushes the values into the views. The only state
 * shared between the setters and the binding pass is mRating and mDirtyFlags.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public class ViewFeedbackBindingImpl extends ViewFeedbackBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no views looked up by
     * id, so mapBindings finds all seven views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set so nothing reads as clean before the first pass; the constructor
     * then narrows it to 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven is the size of the slot array that mapBindings fills: slot 0 is the root
        // ConstraintLayout, and slots 1 to 6 feed the superclass view arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.galraro.app.market.user.ProfileImageView) bindings[1]
            );
        // Clearing the tags used for mapping frees each view's tag slot once the binding holds the
        // reference.
        this.comment.setTag(null);
        this.date.setTag(null);
        this.device.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.score.setTag(null);
        this.user.setTag(null);
        this.userImage.setTag(null);
        setRootTag(root);
        // No views change here; the first pass, including the background color, runs on the
        // scheduled rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by a full refresh, which
                // recomputes everything that 0x1 would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 95 is the same id that setRating passes to notifyPropertyChanged; any other id is
        // reported with false and not stored.
        if (95 == variableId) {
            setRating((com.galraro.sdk.model.Rating) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRating(com.galraro.sdk.model.Rating Rating) {
        this.mRating = Rating;
        synchronized(this) {
            // Bit 0x1 means the rating changed; the lock keeps this OR from interleaving with
            // executeBindings reading and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told before the rebind is requested; the views themselves change only in
        // the later pass.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setRating call arriving
            // during the pass sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ratingComment = null;
        boolean ratingCommentIsNull = false;
        boolean ratingCommentEqualsEmpty = false;
        boolean commentGone = false;
        int commentVisibility = 0;
        java.lang.String userDisplayName = null;
        boolean userTrusted = false;
        com.galraro.sdk.model.Rating rating = mRating;
        java.lang.String userImageUrl = null;
        int scoreImageImageResource1 = 0;
        int scoreImageImageResource = 0;
        boolean pojosBooleanVarFlag1 = false;
        int ratingScoreInt = 0;
        boolean pojosBooleanVarFlag0 = false;
        com.galraro.sdk.model.DeprecatedUser user = null;
        java.lang.String product = null;
        kotlin.time.Instant dateTime = null;
        com.galraro.sdk.model.Image userImage = null;

        // 0x3 covers a rating change or a full refresh. With a null rating every read is skipped,
        // so the score stays 0 and the comment stays null: the row shows the neutral icon, a
        // hidden comment and empty texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (rating != null) {
                    // read rating.comment
                    ratingComment = rating.getComment();
                    // read rating.fromUser
                    user = rating.getFromUser();
                    // read rating.product
                    product = rating.getProduct();
                    // read rating.date
                    dateTime = rating.getDate();
                    // read rating.score
                    ratingScoreInt = rating.getScore();
                }


                // read rating.comment == null
                ratingCommentIsNull = (ratingComment) == (null);
                // read rating.score == 1
                pojosBooleanVarFlag0 = (ratingScoreInt) == (1);
            // Bits 0x4 to 0x200 exist only in this local copy; they record which branch each test
            // took so that dependent reads run only when needed. For example, 0x80 (null comment)
            // means equals("") is never called.
            if((dirtyFlags & 0x3L) != 0) {
                if(ratingCommentIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // 0x200 marks score == 1 and 0x100 any other score; only the second needs the
                // score == 0 test below.
                if(pojosBooleanVarFlag0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // user is null when the rating or its fromUser is null, which leaves the name and
                // image URL null and trusted false.
                if (user != null) {
                    // read rating.fromUser.image
                    userImage = user.getImage();
                    // read rating.fromUser.displayName
                    userDisplayName = user.getDisplayName();
                    // read rating.fromUser.trusted
                    userTrusted = user.getTrusted();
                }


                if (userImage != null) {
                    // read rating.fromUser.image.url
                    userImageUrl = userImage.getUrl();
                }
            }

        // Reached with a non-null comment; a comment equal to "" hides the view exactly as null
        // does.
        if ((dirtyFlags & 0x40L) != 0) {
                if (ratingComment != null) {
                    // read rating.comment.equals("")
                    ratingCommentEqualsEmpty = ratingComment.equals("");
                }
        }

        // Worked values: a score of 1 gives ic_rating_positive, 0 gives ic_rating_neutral, and any
        // other score, say 4 or -1, gives ic_rating_negative.
        if ((dirtyFlags & 0x100L) != 0) {

                    // read rating.score == 0
                    pojosBooleanVarFlag1 = (ratingScoreInt) == (0);
            if((dirtyFlags & 0x100L) != 0) {
                if(pojosBooleanVarFlag1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read rating.score == 0 ? @drawable/ic_rating_neutral : @drawable/ic_rating_negative
                scoreImageImageResource = ((pojosBooleanVarFlag1) ? (R.drawable.ic_rating_neutral) : (R.drawable.ic_rating_negative));
        }

        // The null test short-circuits, so ratingCommentEqualsEmpty is used only when it was
        // computed. A null or "" comment yields GONE and anything else VISIBLE; a score of 1 picks
        // the positive icon, and otherwise the result of the 0x100 block is used.
        if ((dirtyFlags & 0x3L) != 0) {

                // read rating.comment == null ? true : rating.comment.equals("")
                commentGone = ((ratingCommentIsNull) ? (true) : (ratingCommentEqualsEmpty));
                // read rating.score == 1 ? @drawable/ic_rating_positive : scoreImageImageResource
                scoreImageImageResource1 = ((pojosBooleanVarFlag0) ? (R.drawable.ic_rating_positive) : (scoreImageImageResource));
            if((dirtyFlags & 0x3L) != 0) {
                if(commentGone) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read commentGone ? View.GONE : View.VISIBLE
                commentVisibility = ((commentGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All rating-driven views update together on either bit; setShortDate receives the raw
        // Instant, which is null when there is no rating.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, ratingComment);
            this.comment.setVisibility(commentVisibility);
            com.galraro.app.market.util.BindingUtils.setShortDate(this.date, dateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.device, product);
            this.score.setImageResource(scoreImageImageResource1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.user, userDisplayName);
            this.userImage.setImageUrl(userImageUrl);
            this.userImage.setTrusted(userTrusted);
        }
        // The background color depends on no variable, so only a full refresh (0x2) applies it; a
        // rating change alone does not.
        if ((dirtyFlags & 0x2L) != 0) {
            com.galraro.app.market.user.ProfileImageView view0 = this.userImage;
            view0.setBackgroundColor(androidx.databinding.ViewDataBinding.getColorFromResource(view0, R.color.galraro_green));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change notifications never mark this binding
        // dirty.
        return false;
    }
}
