/*
 * Binds the user profile screen to three variables: a pass-through click listener, a user wrapper
 * and a feedback wrapper. It also embeds three expandable sections from an included layout. Each
 * setter stores its value, sets one bit in mDirtyFlags (0x1 listener, 0x2 user, 0x4 feedback) and
 * requests a rebind; invalidateAll sets 0x8, meaning everything. executeBindings later takes and
 * clears those bits, updates only the views whose inputs changed, then runs the included bindings.
 * Clicks on the edit button come back through _internalCallbackOnClick, which forwards the clicked
 * view's id to the current listener.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import com.galraro.app.market.R;

public class ActivityUserBindingImpl extends ActivityUserBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 25 binding slots; the LinearLayout in slot 8 hosts three view_expandable
        // layouts whose bindings land in slots 15, 16 and 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(8, 
            new String[] {"view_expandable", "view_expandable", "view_expandable"},
            new int[] {15, 16, 17},
            new int[] {com.galraro.app.market.R.layout.view_expandable, com.galraro.app.market.R.layout.view_expandable, com.galraro.app.market.R.layout.view_expandable});
        // Views that have an id but no bound expression, mapped to slots 18 to 24 so mapBindings
        // still returns them in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galraro.app.market.R.id.collapsing_toolbar, 18);
        sViewsWithIds.put(com.galraro.app.market.R.id.constraintLayout, 19);
        sViewsWithIds.put(com.galraro.app.market.R.id.image_location, 20);
        sViewsWithIds.put(com.galraro.app.market.R.id.label_location, 21);
        sViewsWithIds.put(com.galraro.app.market.R.id.image_date, 22);
        sViewsWithIds.put(com.galraro.app.market.R.id.label_date, 23);
        sViewsWithIds.put(com.galraro.app.market.R.id.guideline_verticalHalf, 24);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The number after mboundView is the slot index in the bindings array; 81, 82 and 83 are the
     * three included layouts from slots 15, 16 and 17.
     */
    private final android.widget.ImageView mboundView10;
    private final android.widget.TextView mboundView11;
    private final com.galraro.app.market.view.ExpandableView mboundView12;
    private final com.galraro.app.market.view.ExpandableView mboundView13;
    private final android.widget.ImageView mboundView2;
    private final android.widget.LinearLayout mboundView8;
    private final com.galraro.app.market.databinding.ViewExpandableBinding mboundView81;
    private final com.galraro.app.market.databinding.ViewExpandableBinding mboundView82;
    private final com.galraro.app.market.databinding.ViewExpandableBinding mboundView83;
    private final android.widget.LinearLayout mboundView9;
    /**
     * Click callback created with source id 1 and attached to the edit button on the first full
     * bind; it routes clicks to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback92;

    public ActivityUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a 25-slot array using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, which is why onFieldChange never has a field to
        // handle; the slot order here must match the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.galraro.app.market.user.RatingView) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (com.galraro.app.market.user.RatingView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.galraro.app.market.user.CircleImageView) bindings[1]
            );
        // Clearing the tags removes the layout markers mapBindings used to locate these views.
        this.boneyardRating.setTag(null);
        this.date.setTag(null);
        this.edit.setTag(null);
        this.location.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.galraro.app.market.view.ExpandableView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.galraro.app.market.view.ExpandableView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView81 = (com.galraro.app.market.databinding.ViewExpandableBinding) bindings[15];
        // Registers each included binding as a child of this one.
        setContainedBinding(this.mboundView81);
        this.mboundView82 = (com.galraro.app.market.databinding.ViewExpandableBinding) bindings[16];
        setContainedBinding(this.mboundView82);
        this.mboundView83 = (com.galraro.app.market.databinding.ViewExpandableBinding) bindings[17];
        setContainedBinding(this.mboundView83);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.galraroRating.setTag(null);
        this.toolbar.setTag(null);
        this.userImage.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback92 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        // The initial full invalidation replaces the all-ones starting value of mDirtyFlags with
        // 0x8, so the first executeBindings runs every section, including the one-time setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone already selects every variable branch in
                // executeBindings, because each mask tested there (0xe, 0xa, 0xc, 0x9) includes
                // 0x8.
                mDirtyFlags = 0x8L;
        }
        // Included bindings keep their own dirty flags, so they are invalidated separately.
        mboundView81.invalidateAll();
        mboundView82.invalidateAll();
        mboundView83.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the same lock the setters use; then each included
            // binding is asked, and any pending one makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        if (mboundView82.hasPendingBindings()) {
            return true;
        }
        if (mboundView83.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 22 goes to setListener, 125 to setUser and 28 to setFeedback;
        // those setters pass the same ids to notifyPropertyChanged.
        if (22 == variableId) {
            setListener((com.galraro.sdk.ui.listener.PassThroughListener) variable);
        }
        else if (125 == variableId) {
            setUser((com.galraro.sdk.model.UserWrapper) variable);
        }
        else if (28 == variableId) {
            setFeedback((com.galraro.sdk.model.FeedbackWrapper) variable);
        }
        else {
            // Unknown ids leave all state untouched and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(com.galraro.sdk.ui.listener.PassThroughListener Listener) {
        // Each setter follows the same order: store the field, set its dirty bit under the lock,
        // notify observers with its id, then request a rebind. The views change only when
        // executeBindings runs.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setUser(com.galraro.sdk.model.UserWrapper User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setFeedback(com.galraro.sdk.model.FeedbackWrapper feedback) {
        this.mFeedback = feedback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to the three included bindings as well.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView81.setLifecycleOwner(lifecycleOwner);
        mboundView82.setLifecycleOwner(lifecycleOwner);
        mboundView83.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report returns false and never
        // triggers a rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter called while this method
            // runs sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when a source object is null: counts stay 0, ratings 0.0f and strings
        // null, and those values reach the views as they are.
        int userBadgeIcon = 0;
        int editVisibility = 0;
        int trustedVisibility = 0;
        int feedbackVisibility = 0;
        boolean userCurrentUser = false;
        boolean userTrusted = false;
        boolean userLocationNull = false;
        boolean userCodeNull = false;
        boolean userCodeNotDigits = false;
        boolean showFeedback = false;
        java.lang.String userLocation = null;
        java.lang.String locationText = null;
        kotlin.time.Instant userJoinDate = null;
        java.lang.String userCode = null;
        java.lang.String userProfileImage = null;
        java.lang.String userDisplayName = null;
        java.lang.String feedbackTitle = null;
        java.lang.String userTrustedText = null;
        java.lang.String feedbackSubtitle = null;
        float boneyardRatingRating = 0.0f;
        float galraroRatingRating = 0.0f;
        int boneyardCount = 0;
        int galraroCount = 0;
        int feedbackCount = 0;
        com.galraro.sdk.model.UserStats userStats = null;
        com.galraro.sdk.model.User userProfile = null;
        com.galraro.sdk.model.Ratings userRatings = null;
        java.util.List<com.galraro.sdk.model.Rating> feedbackFeedbacks = null;
        // Variables are copied to locals once, so the whole pass works with one consistent set
        // even if a setter replaces a field meanwhile.
        com.galraro.sdk.ui.listener.PassThroughListener listener = mListener;
        com.galraro.sdk.model.UserWrapper user1 = mUser;
        com.galraro.sdk.model.FeedbackWrapper feedback = mFeedback;

        // Mask 0xe means user, feedback or full invalidate. The profile and the feedback ratings
        // list are read here because both the user-only work and the shared subtitle below need
        // them.
        if ((dirtyFlags & 0xeL) != 0) {

                if (user1 != null) {
                    // read user.profile
                    userProfile = user1.getProfile();
                }
                if (feedback != null) {
                    // read feedback.feedbacks
                    feedbackFeedbacks = feedback.getRatings();
                }

                // Mask 0xa means user or full invalidate; everything that depends only on the user
                // is computed inside.
                if ((dirtyFlags & 0xaL) != 0) {

                        // With a null profile all of these keep their defaults, so the user counts
                        // as not current and not trusted, with no location and no code. The screen
                        // then shows the location-unavailable text and the feedback section.
                        if (userProfile != null) {
                            // read user.profile.currentUser
                            userCurrentUser = userProfile.isCurrentUser();
                            // read user.profile.location
                            userLocation = userProfile.getLocation();
                            // read user.profile.trusted
                            userTrusted = userProfile.getTrusted();
                            // read user.profile.joinDate
                            userJoinDate = userProfile.getJoinDate();
                            // read user.profile.ratings
                            userRatings = userProfile.getRatings();
                            // read user.profile.code
                            userCode = userProfile.getCode();
                            // read user.profile.profileImage
                            userProfileImage = (userProfile.getImage() != null ? userProfile.getImage().getUrl() : null);
                        }
                    // These ORs record the branch taken in bits above 0x8; of them, only 0x4000
                    // (code present) is tested later.
                    if((dirtyFlags & 0xaL) != 0) {
                        if(userCurrentUser) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xaL) != 0) {
                        if(userTrusted) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // read user.profile.currentUser ? ic_star_green : ic_trusted_green
                        userBadgeIcon = userCurrentUser ? R.drawable.ic_star_green : R.drawable.ic_trusted_green;
                        // read user.profile.currentUser ? View.VISIBLE : View.GONE
                        editVisibility = userCurrentUser ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read user.profile.location == null
                        userLocationNull = userLocation == null;
                        // read user.profile.trusted ? View.VISIBLE : View.GONE
                        trustedVisibility = userTrusted ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read user.profile.code == null
                        userCodeNull = userCode == null;
                    if((dirtyFlags & 0xaL) != 0) {
                        if(userLocationNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    // 0x4000 marks a non-null code and gates the isDigitsOnly call below, so that
                    // call never receives null.
                    if((dirtyFlags & 0xaL) != 0) {
                        if(userCodeNull) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }

                    // A null ratings object leaves both counts at 0 and both ratings at 0.0f.
                    if (userRatings != null) {
                        // read user.profile.ratings.galraroRating
                        galraroRatingRating = userRatings.getGalraroRating();
                        // read user.profile.ratings.boneyardCount
                        boneyardCount = userRatings.getBoneyardCount();
                        // read user.profile.ratings.galraroCount
                        galraroCount = userRatings.getGalraroCount();
                        // read user.profile.ratings.boneyardRating
                        boneyardRatingRating = userRatings.getBoneyardRating();
                    }
                }

            // The display name is read under 0xe, not 0xa, because the feedback subtitle needs it
            // even when only the feedback changed.
            if (userProfile != null) {
                // read user.profile.displayName
                userDisplayName = userProfile.getDisplayName();
            }
            // A null ratings list counts as zero. The count is then both the plural selector and
            // the first format argument: for 3 ratings the subtitle uses the quantity form for 3
            // and formats 3 together with the display name.
            if (feedbackFeedbacks != null) {
                // read feedback.feedbacks.size
                feedbackCount = feedbackFeedbacks.size();
            }
            // Both strings are formatted with the display name, each through the resources of the
            // view that shows it.
            if ((dirtyFlags & 0xaL) != 0) {
                // read @string/user_feedback_title
                feedbackTitle = this.mboundView12.getResources().getString(R.string.user_feedback_title, userDisplayName);
                // read @string/user_trusted
                userTrustedText = this.mboundView11.getResources().getString(R.string.user_trusted, userDisplayName);
            }
            // read @plurals/user_feedback_subtitle
            feedbackSubtitle = this.mboundView12.getResources().getQuantityString(R.plurals.user_feedback_subtitle, feedbackCount, feedbackCount, userDisplayName);
            // Stats feed only the second expandable section, so they are read only when the user
            // side changed.
            if ((dirtyFlags & 0xaL) != 0) {
                if (user1 != null) {
                    // read user.stats
                    userStats = user1.getStats();
                }
            }
        }

        // Runs only for a non-null code: "12345" is all digits, giving userCodeNotDigits false,
        // while "AB12" gives true.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read !TextUtils.isDigitsOnly(user.profile.code)
                userCodeNotDigits = !android.text.TextUtils.isDigitsOnly(userCode);
        }

        // Location falls back to the unavailable string only when it is null. For feedback, a null
        // code shows the section, "12345" hides it and "AB12" shows it.
        if ((dirtyFlags & 0xaL) != 0) {

                // read user.profile.location == null ? @string/user_location_unavailable : user.profile.location
                locationText = userLocationNull ? this.location.getResources().getString(R.string.user_location_unavailable) : userLocation;
                // feedback is shown when the code is missing or not purely numeric
                showFeedback = userCodeNull ? true : userCodeNotDigits;

            if((dirtyFlags & 0xaL) != 0) {
                if(showFeedback) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // GONE removes the feedback section from the layout instead of leaving blank
                // space.
                feedbackVisibility = showFeedback ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Pushes every user-derived value. Since 0x8 alone also passes this mask, the first bind
        // draws the defaults when no user is set.
        if ((dirtyFlags & 0xaL) != 0) {

            this.boneyardRating.setNumRatings(boneyardCount);
            this.boneyardRating.setRating(boneyardRatingRating);
            com.galraro.app.market.util.BindingUtils.setText(this.date, userJoinDate);
            // The same visibility also drives the three included sections below, so they and the
            // edit button appear only for the current user.
            this.edit.setVisibility(editVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, locationText);
            // The current user gets the star badge; any other user gets the trusted badge.
            this.mboundView10.setImageResource(userBadgeIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, userTrustedText);
            // The feedback section is hidden when the user code is all digits; its title carries
            // the display name.
            this.mboundView12.setVisibility(feedbackVisibility);
            this.mboundView12.setTitle(feedbackTitle);
            this.mboundView13.setData(userStats);
            this.mboundView13.setUserName(userDisplayName);
            // This image and mboundView9 share one visibility and are shown only when the profile
            // is marked trusted.
            this.mboundView2.setVisibility(trustedVisibility);
            this.mboundView81.getRoot().setVisibility(editVisibility);
            this.mboundView82.getRoot().setVisibility(editVisibility);
            this.mboundView83.getRoot().setVisibility(editVisibility);
            this.mboundView9.setVisibility(trustedVisibility);
            this.galraroRating.setNumRatings(galraroCount);
            this.galraroRating.setRating(galraroRatingRating);
            this.toolbar.setTitle(userDisplayName);
            // The image URL is null when the profile or its image is null, and loadCroppedImage
            // receives that null.
            com.galraro.app.market.util.BindingUtils.loadCroppedImage(this.userImage, userProfileImage);
        }
        // Mask 0x8 only: fixed icons, titles, item layouts and the edit click listener are set on
        // a full invalidate, and the variable setters never touch them.
        if ((dirtyFlags & 0x8L) != 0) {

            // The callback reads mListener at click time, so a listener set after this point still
            // receives edit clicks.
            this.edit.setOnClickListener(mCallback92);
            this.mboundView12.setSrc(R.drawable.ic_feedback);
            this.mboundView13.setSrc(R.drawable.ic_more);
            // Each included section gets a title, a subtitle, the layout used for its items and an
            // icon: 81 my listings, 82 subscribed products, 83 subscribed listings.
            this.mboundView81.setTitle(getRoot().getResources().getString(R.string.user_my_listings));
            this.mboundView81.setSubtitle(getRoot().getResources().getString(R.string.user_my_listings_subtitle));
            this.mboundView81.setLayout(R.layout.activity_user_listing);
            this.mboundView81.setIcon(R.drawable.ic_listings);
            this.mboundView82.setTitle(getRoot().getResources().getString(R.string.user_subscribed_products));
            this.mboundView82.setSubtitle(getRoot().getResources().getString(R.string.user_subscribed_products_subtitle));
            this.mboundView82.setLayout(R.layout.item_device);
            this.mboundView82.setIcon(R.drawable.ic_subscription_grey);
            this.mboundView83.setTitle(getRoot().getResources().getString(R.string.user_subscribed_listings));
            this.mboundView83.setSubtitle(getRoot().getResources().getString(R.string.user_subscribed_listings_subtitle));
            this.mboundView83.setLayout(R.layout.item_listing);
            this.mboundView83.setIcon(R.drawable.ic_star_listings);
        }
        // Mask 0xc: the feedback wrapper is handed over only when the feedback changed or on a
        // full invalidate.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView12.setData(feedback);
        }
        // Mask 0xe because the subtitle mixes the feedback count with the user's display name.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView12.setSubtitle(feedbackSubtitle);
        }
        // Mask 0x9: the same listener goes to the feedback section and to all three included
        // sections.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView12.setThroughListener(listener);
            this.mboundView81.setListener(listener);
            this.mboundView82.setListener(listener);
            this.mboundView83.setListener(listener);
        }
        // Included bindings run after this binding has set their title, listener and visibility,
        // so they draw the new values in the same pass.
        executeBindingsOn(mboundView81);
        executeBindingsOn(mboundView82);
        executeBindingsOn(mboundView83);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galraro.sdk.ui.listener.PassThroughListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // A null listener or a null view drops the click with no effect; sourceId is not checked
        // because this layout has only the one callback.
        if (listenerJavaLangObjectNull && callbackArg_0 != null) {

            // callbackArg_0.getId()
            int callbackArg_0Id = callbackArg_0.getId();

            // Forwards the clicked view's id, so a click on the edit button arrives as that
            // button's id.
            listener.onViewClicked(callbackArg_0.getId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
