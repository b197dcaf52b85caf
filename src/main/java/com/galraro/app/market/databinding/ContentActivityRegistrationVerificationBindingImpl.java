/*
 * Binds the verification layout: a completed flag switches which views show, an email is merged
 * into a colored subtitle, a scroll listener goes to the root scroll view, and clicks on one text
 * view pass through a fixed callback to the current click listener. Each setter records a value,
 * sets its dirty bit and requests a rebind; executeBindings copies and clears the bits and updates
 * only the affected views. The callback is created once in the constructor and attached only on a
 * full pass. Later setClickListener calls therefore change what a click does without touching the
 * view.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public class ContentActivityRegistrationVerificationBindingImpl extends ContentActivityRegistrationVerificationBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 are found by view id. Slots 0 to 4 are the views this binding writes, so
        // the constructor clears their tags.
        sViewsWithIds.put(R.id.constraintLayout, 5);
        sViewsWithIds.put(R.id.space, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.image, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.galraro.app.market.view.ScrollAwareScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ContentActivityRegistrationVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContentActivityRegistrationVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.legacy.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.check.setTag(null);
        this.mboundView0 = (com.galraro.app.market.view.ScrollAwareScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.resend.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate bit. It is part of the masks 0x11, 0x12 and 0x18, and it
                // is the only bit that attaches the click callback.
                mDirtyFlags = 0x10L;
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
        // Ids 24, 38, 19 and 104 route to completed, email, the click listener and the scroll
        // listener. Any other id returns false.
        if (24 == variableId) {
            setCompleted((java.lang.Boolean) variable);
        }
        else if (38 == variableId) {
            setEmail((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (104 == variableId) {
            setScrollListener((com.galraro.app.market.view.listener.ScrollableViewScrolledListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCompleted(@Nullable java.lang.Boolean Completed) {
        this.mCompleted = Completed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setEmail(@Nullable java.lang.String Email) {
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * The stored listener is read at click time by _internalCallbackOnClick, so a new one takes
     * effect on the next click.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setScrollListener(@Nullable com.galraro.app.market.view.listener.ScrollableViewScrolledListener ScrollListener) {
        this.mScrollListener = ScrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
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
        // Copying and zeroing the flags in one locked step keeps bits set by concurrent setters
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean completed = mCompleted;
        java.lang.String email = mEmail;
        com.galraro.app.market.view.listener.ScrollableViewScrolledListener ScrollListener = mScrollListener;

        int completedViewGONEViewVISIBLE = 0;
        boolean completedBoolean = false;
        int completedViewVISIBLEViewGONE = 0;

        // 0x11 is the completed bit or the invalidate bit. safeUnbox turns a null completed into
        // false, so null behaves like not completed.
        if ((dirtyFlags & 0x11L) != 0) {



                // read completed
                completedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(completed);
            // Sets branch bits 0x140 or 0xa0 in the local copy only. Example: completed true gives
            // VISIBLE for the first value and GONE for the second; false or null gives the
            // reverse.
            if((dirtyFlags & 0x11L) != 0) {
                if(completedBoolean) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }
                // read ((completed) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                completedViewGONEViewVISIBLE = ((completedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ((completed) ? (android.view.View.GONE) : (android.view.View.VISIBLE))
                completedViewVISIBLEViewGONE = ((completedBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        int subtitleGetColoredTextSubtitleAndroidResourcesGetStringLoginRegisterVerifySubtitle = 0;
        java.lang.String subtitleAndroidResourcesGetStringLoginRegisterVerifySubtitle = null;

        // 0x12 is the email bit or the invalidate bit. Loads the subtitle template string and the
        // text_87 color that setColoredText combines with the email.
        if ((dirtyFlags & 0x12L) != 0) {



                // read (subtitle).getResources()
                subtitleAndroidResourcesGetStringLoginRegisterVerifySubtitle = (subtitle.getResources().getString(R.string.login_register_verify_subtitle));

                // read androidx.databinding.ViewDataBinding.getColorFromResource(subtitle, R.color.text_87)
                subtitleGetColoredTextSubtitleAndroidResourcesGetStringLoginRegisterVerifySubtitle = (androidx.databinding.ViewDataBinding.getColorFromResource(subtitle, R.color.text_87));
        }
        // The check mark and the slot-4 text view show together when completed, and resend shows
        // only when not completed. The two sides are never visible at the same time.
        if ((dirtyFlags & 0x11L) != 0) {

            this.check.setVisibility(completedViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(completedViewGONEViewVISIBLE);
            this.resend.setVisibility(completedViewVISIBLEViewGONE);
        }
        // 0x18 is the scroll-listener bit 0x8 or the invalidate bit 0x10.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView0.setScrollListener(ScrollListener);
        }
        // Only a full pass attaches the callback, and it is the same object each time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView4.setOnClickListener(mCallback1);
        }
        // Uses the same 0x12 mask as the string and color loaded above, so both values are always
        // fresh when this runs.
        if ((dirtyFlags & 0x12L) != 0) {

            com.galraro.app.market.util.BindingUtils.setColoredText(this.subtitle, subtitleAndroidResourcesGetStringLoginRegisterVerifySubtitle, email, subtitleGetColoredTextSubtitleAndroidResourcesGetStringLoginRegisterVerifySubtitle);
        }
    }
    /**
     * Reached through mCallback1 with source id 1; sourceId is not consulted. mClickListener is
     * read once into a local, so a setter running at the same time cannot null it between the
     * check and the call. With no listener set, the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): completed
        flag 1 (0x2L): email
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): scrollListener
        flag 4 (0x10L): null
        flags 5-8 (0x20L-0x100L): completed branches
    flag mapping end*/
}
