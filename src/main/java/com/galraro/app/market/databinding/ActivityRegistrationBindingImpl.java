/*
 * Binds a three-page registration screen. The setters store a RegistrationViewModel, listeners and
 * a progress flag, set bits in mDirtyFlags and request a rebind. executeBindings later reads those
 * bits and updates only the affected views. The model is observed as local field 0, so its
 * property changes arrive through onFieldChange and set per-property bits in the same way. The
 * model's page picks the ViewAnimator child, the active indicator, the back button and toolbar
 * visibility and the next-button icon, while the completion flags decide whether next is enabled.
 * Three included layouts receive listeners and model values, and they are invalidated, checked and
 * executed together with this binding.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the click Listener lets the two button callbacks built in the constructor route
 * taps back into _internalCallbackOnClick.
 */
public class ActivityRegistrationBindingImpl extends ActivityRegistrationBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The sixteen slots match the count given to mapBindings. Slots 11 to 13 are filled by the
        // three included layouts, which are nested inside the view at slot 1, in the order listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"content_activity_registration", "content_activity_registration_verification", "content_activity_registration_complete"},
            new int[] {11, 12, 13},
            new int[] {com.galraro.app.market.R.layout.content_activity_registration,
                com.galraro.app.market.R.layout.content_activity_registration_verification,
                com.galraro.app.market.R.layout.content_activity_registration_complete});
        // Views that have ids but no expressions still get slots, 14 and 15, so the superclass
        // constructor can receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galraro.app.market.R.id.constraintLayout, 14);
        sViewsWithIds.put(com.galraro.app.market.R.id.appbar, 15);
    }
    /**
     * Progress bar whose visibility follows the progress flag.
     */
    private final android.widget.ProgressBar mboundView8;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The verification include is held only here, not in the superclass. It receives the email,
     * completed1, the click listener and the scroll listener.
     */
    private final com.galraro.app.market.databinding.ContentActivityRegistrationVerificationBinding mboundView12;
    /**
     * Callback for the next button, source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Callback for the back button, source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    public ActivityRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 16-slot array using the maps above; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 is the number of observed local fields: 0 is the model, 1 the register
        // include and 2 the complete include, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.galraro.app.market.view.AnimatedFab) bindings[7]
            , (com.galraro.app.market.databinding.ContentActivityRegistrationCompleteBinding) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ViewAnimator) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.galraro.app.market.view.PageIndicator) bindings[4]
            , (com.galraro.app.market.view.PageIndicator) bindings[5]
            , (com.galraro.app.market.view.PageIndicator) bindings[6]
            , (com.galraro.app.market.databinding.ContentActivityRegistrationBinding) bindings[11]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[10]
            );
        // Each captured view's tag is cleared so the markers used while mapping views do not stay
        // on them.
        this.buttonBack.setTag(null);
        this.buttonNext.setTag(null);
        // Registers the include as a child binding of this one.
        setContainedBinding(this.complete);
        this.content.setTag(null);
        this.dividerBottom.setTag(null);
        this.headerImage.setTag(null);
        this.indicator0.setTag(null);
        this.indicator1.setTag(null);
        this.indicator2.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (com.galraro.app.market.databinding.ContentActivityRegistrationVerificationBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        setContainedBinding(this.register);
        this.toolbar.setTag(null);
        // Stores this binding on the root view's tag so it can be found from the view.
        setRootTag(root);
        mCallback39 = new com.galraro.app.market.generated.callback.OnClickListener(this, 2);
        mCallback38 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        // This sets the full-rebind bit so the first pass applies every expression, including the
        // one-time click and visibility setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1000 is part of every mask that executeBindings tests, so plain assignment is
        // enough to make the next pass recompute everything.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // The includes track their own dirty state, so they have to be invalidated separately.
        register.invalidateAll();
        mboundView12.invalidateAll();
        complete.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then each include in turn; a pending change
            // anywhere returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (register.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (complete.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id maps to its matching setter. An unrecognised id changes nothing and returns
        // false, which tells the caller the variable does not belong to this layout.
        boolean variableSet = true;
        if (74 == variableId) {
            setModel((com.galraro.app.market.login.RegistrationActivity.RegistrationViewModel) variable);
        }
        else if (104 == variableId) {
            setScrollListener((com.galraro.app.market.view.listener.ScrollableViewScrolledListener) variable);
        }
        else if (19 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (113 == variableId) {
            setTextWatcher((android.text.TextWatcher) variable);
        }
        else if (90 == variableId) {
            // The value for id 90 must be a non-null Boolean, because it is unboxed for
            // setProgress's boolean parameter.
            setProgress((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.galraro.app.market.login.RegistrationActivity.RegistrationViewModel Model) {
        // Registers Model as observed local field 0, replacing any earlier one, so that its
        // property changes reach onFieldChange case 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every model-derived mask, so a new model recomputes the email,
            // page, completion flags and user name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setScrollListener(@Nullable com.galraro.app.market.view.listener.ScrollableViewScrolledListener ScrollListener) {
        this.mScrollListener = ScrollListener;
        synchronized(this) {
            // Bit 0x8 only pushes the scroll listener into the three includes.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x10 only updates the verification include. The button callbacks read
            // mClickListener at click time, so they see the new value without a rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setTextWatcher(@Nullable android.text.TextWatcher TextWatcher) {
        this.mTextWatcher = TextWatcher;
        synchronized(this) {
            // Bit 0x20 only updates the register include's text watcher.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setProgress(boolean Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            // Bit 0x40 drives the visibility of the progress bar and the next button.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by local field id; an unknown id returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.galraro.app.market.login.RegistrationActivity.RegistrationViewModel) object, fieldId);
            case 1 :
                return onChangeRegister((com.galraro.app.market.databinding.ContentActivityRegistrationBinding) object, fieldId);
            case 2 :
                return onChangeComplete((com.galraro.app.market.databinding.ContentActivityRegistrationCompleteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.galraro.app.market.login.RegistrationActivity.RegistrationViewModel Model, int fieldId) {
        // A fieldId of 0 means the whole object changed, so it sets the same bit as setModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // page
        else if (fieldId == 78) {
            synchronized(this) {
                    // Each watched property has its own bit: page 0x80, completed1 0x100, email
                    // 0x200, userName 0x400, completed0 0x800. Any other property id returns
                    // false.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // completed1
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // email
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // userName
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // completed0
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegister(com.galraro.app.market.databinding.ContentActivityRegistrationBinding Register, int fieldId) {
        // Only a whole-object change of the register include counts here; it sets 0x2 and returns
        // true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComplete(com.galraro.app.market.databinding.ContentActivityRegistrationCompleteBinding complete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.app.market.login.RegistrationActivity.RegistrationViewModel model = mModel;
        com.galraro.app.market.view.listener.ScrollableViewScrolledListener scrollListener = mScrollListener;
        android.view.View.OnClickListener clickListener = mClickListener;
        android.text.TextWatcher textWatcher = mTextWatcher;
        boolean progress = mProgress;
        java.lang.String modelEmail = null;
        java.lang.String modelUserName = null;
        int modelPage = 0;
        boolean modelPageEquals0 = false;
        boolean modelPageEquals1 = false;
        boolean modelPageEquals2 = false;
        boolean modelCompleted0 = false;
        boolean modelCompleted1 = false;
        int backButtonVisibility = 0;
        int buttonNextImage = 0;
        int progressVisibility = 0;
        int buttonNextVisibility = 0;
        boolean pageDone = false;
        boolean buttonNextEnabled = false;

        // Mask 0x1f81 covers the model, every watched property and the full-rebind bit. With a
        // null model the defaults stay in place: null strings, page 0 and false flags. For
        // example, a null model shows child 0, marks indicator0 active and keeps the back button
        // visible.
        if ((dirtyFlags & 0x1f81L) != 0) {

            if ((dirtyFlags & 0x1201L) != 0) {
                if (model != null) {
                    // read model.email
                    modelEmail = model.getEmail();
                }
            }
            // Page is read whenever page, completed0, completed1 or the model changes, because the
            // next button's enabled state depends on all of them.
            if ((dirtyFlags & 0x1981L) != 0) {
                if (model != null) {
                    // read model.page
                    modelPage = model.getPage();
                }
                // read model.page == 2
                modelPageEquals2 = (modelPage) == (2);

                if ((dirtyFlags & 0x1081L) != 0) {
                    if(modelPageEquals2) {
                            dirtyFlags |= 0x414000L;
                    }
                    else {
                            dirtyFlags |= 0x20a000L;
                    }
                }
                // Bit 0x20000 marks that page is not 2, which makes the completed0 read below
                // happen.
                if ((dirtyFlags & 0x1981L) != 0) {
                    if(modelPageEquals2) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // These page-derived values are computed only when page, the model or everything
                // changed. For example, page 2 gives back visibility 8 and the check icon.
                if ((dirtyFlags & 0x1081L) != 0) {
                    // read model.page == 2 ? View.GONE : View.VISIBLE
                    backButtonVisibility = (modelPageEquals2) ? (8) : (0);
                    // read model.page == 2 ? R.drawable.ic_check_white : R.drawable.ic_arrow_forward
                    buttonNextImage = (modelPageEquals2) ? (com.galraro.app.market.R.drawable.ic_check_white) : (com.galraro.app.market.R.drawable.ic_arrow_forward);
                    // read model.page == 0
                    modelPageEquals0 = (modelPage) == (0);
                    // read model.page == 1
                    modelPageEquals1 = (modelPage) == (1);

                    if(modelPageEquals0) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                    if(modelPageEquals1) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                if (model != null) {
                    // read model.completed1
                    modelCompleted1 = model.getCompleted1();
                }
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                if (model != null) {
                    // read model.userName
                    modelUserName = model.getUserName();
                }
            }
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            if ((dirtyFlags & 0x1040L) != 0) {
                if(progress) {
                        dirtyFlags |= 0x101000000L;
                }
                else {
                        dirtyFlags |= 0x80800000L;
                }
            }
            // read progress ? View.VISIBLE : View.GONE
            progressVisibility = (progress) ? (0) : (8);
            // read progress ? View.INVISIBLE : View.VISIBLE
            buttonNextVisibility = (progress) ? (4) : (0);
        }
        // only set when model.page != 2
        if ((dirtyFlags & 0x20000L) != 0) {
            if (model != null) {
                // read model.completed0
                modelCompleted0 = model.getCompleted0();
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                // Bit 0x40000000 marks that completed0 is true.
                if(modelCompleted0) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        // Only when completed0 is true does pageDone become page == 0; page is read again from the
        // model for this.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (model != null) {
                // read model.page
                modelPage = model.getPage();
            }
            pageDone = (modelPage) == (0);
            if ((dirtyFlags & 0x1081L) != 0) {
                if(pageDone) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        // pageDone survives only if completed0 was read and is true.
        if ((dirtyFlags & 0x20000L) == 0 || !modelCompleted0) {
            pageDone = false;
        }
        if ((dirtyFlags & 0x1981L) != 0) {
            // Page 2 forces pageDone to true. Bit 0x4000000 or 0x2000000 then records the outcome,
            // and 0x2000000 makes completed1 get read below.
            if (modelPageEquals2) {
                pageDone = true;
            }
            if ((dirtyFlags & 0x1981L) != 0) {
                if(pageDone) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        else {
            pageDone = false;
        }
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (model != null) {
                // read model.completed1
                modelCompleted1 = model.getCompleted1();
            }
        }
        // next is enabled on the last page, on the first page once completed0 is set, or once completed1 is set
        if ((dirtyFlags & 0x1981L) != 0) {
            // Trace: page 0 with completed0 true gives pageDone true, so next is enabled. Page 1
            // with completed0 true and completed1 false gives pageDone false, so next is disabled.
            // Page 2 is always enabled.
            buttonNextEnabled = (pageDone) ? (true) : (modelCompleted1);
        }

        // One-time setup, done only on a full rebind: the click callbacks, the divider visibility
        // read from an integer resource, and the header image set to 8 (gone).
        if ((dirtyFlags & 0x1000L) != 0) {
            this.buttonBack.setOnClickListener(mCallback38);
            this.buttonNext.setOnClickListener(mCallback39);
            this.dividerBottom.setVisibility(this.dividerBottom.getResources().getInteger(com.galraro.app.market.R.integer.gonePortrait_visibleLandscape));
            this.headerImage.setVisibility(8);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            this.buttonBack.setVisibility(backButtonVisibility);
            this.buttonNext.setImageResource(buttonNextImage);
            // Page is passed straight to the ViewAnimator as the index of the displayed child.
            this.content.setDisplayedChild(modelPage);
            this.indicator0.setActive(modelPageEquals0);
            this.indicator1.setActive(modelPageEquals1);
            this.indicator2.setActive(modelPageEquals2);
            // The toolbar shares the back button's visibility, so both hide on page 2.
            this.toolbar.setVisibility(backButtonVisibility);
        }
        if ((dirtyFlags & 0x1981L) != 0) {
            this.buttonNext.setEnabled(buttonNextEnabled);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            this.buttonNext.setVisibility(buttonNextVisibility);
            this.mboundView8.setVisibility(progressVisibility);
        }
        // The same scroll listener goes to all three includes.
        if ((dirtyFlags & 0x1008L) != 0) {
            this.complete.setScrollListener(scrollListener);
            this.mboundView12.setScrollListener(scrollListener);
            this.register.setScrollListener(scrollListener);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            // Only the completion include shows the user name.
            this.complete.setUserName(modelUserName);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            this.mboundView12.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.mboundView12.setCompleted(modelCompleted1);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            this.mboundView12.setEmail(modelEmail);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            this.register.setTextWatcher(textWatcher);
        }
        // The includes execute after their variables are set, so they bind this pass's values.
        executeBindingsOn(register);
        executeBindingsOn(mboundView12);
        executeBindingsOn(complete);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids forward the tapped view to the same mClickListener, so the listener
        // tells back (1) from next (2) by the view. The field is copied to a local before the null
        // check; with no listener set, the tap is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
