package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

/**
 * Implements the callback listener interface so the two OnClickListener objects built in the
 * constructor can route clicks back here by a numeric source id.
 */
public class ActivityByodBindingImpl extends ActivityByodBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout includes no other layouts and maps no views by id
     * alone, so mapBindings fills the array from the layout's binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Banner image. Its source comes from byod.banner, and a click on it opens the banner's action
     * through callback 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shows the byod_about string formatted with the Byod name, and is hidden when the name is
     * null.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows the about text, two line breaks, then galraroAbout, and is hidden when byod is null.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    /**
     * Click callback for the more button (source id 2).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public ActivityByodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array. The private constructor casts its slots: 0 scroll
        // view, 1 banner image, 2 recycler view, 3 button, 4 and 5 text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityByodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.galraro.app.market.home.HomeRecyclerView) bindings[2]
            );
        // Once the views are captured, their binding tags have served their purpose in
        // mapBindings, so each is cleared.
        this.buttonMore.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        mCallback53 = new com.galraro.app.market.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind with only the 0x8 flag set. That flag also drives the only pass
        // that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (59 == variableId) {
            setPassThroughListener((com.galraro.sdk.ui.listener.PassThroughListener) variable);
        }
        else if (70 == variableId) {
            setUrlListener((com.galraro.app.market.view.listener.OnOpenUrl) variable);
        }
        else if (49 == variableId) {
            setByod((com.galraro.sdk.model.Byod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassThroughListener(@Nullable com.galraro.sdk.ui.listener.PassThroughListener PassThroughListener) {
        this.mPassThroughListener = PassThroughListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers registered on this binding hear, by variable id, that the value changed.
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setUrlListener(@Nullable com.galraro.app.market.view.listener.OnOpenUrl UrlListener) {
        this.mUrlListener = UrlListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setByod(@Nullable com.galraro.sdk.model.Byod Byod) {
        this.mByod = Byod;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A setter that runs during this pass then
        // sets its flag in the new mask and triggers another pass, instead of having its flag
        // cleared here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mByod once into a local so the whole pass works from one object even if setByod
        // runs meanwhile.
        com.galraro.sdk.model.Byod byod = mByod;
        java.lang.String byodName = null;
        java.lang.String byodGalraroAbout = null;
        java.lang.String byodAbout = null;
        com.galraro.sdk.model.Image byodBanner = null;
        java.util.List<com.galraro.sdk.model.TempRow> byodRows = null;
        boolean byodJavaLangObjectNull = false;
        boolean byodNameJavaLangObjectNull = false;
        java.lang.String byodBannerUrl = null;
        int byodBannerHeight = 0;
        int byodBannerWidth = 0;
        java.lang.String byodAboutN = null;
        java.lang.String byodAboutNByodGalraroAbout = null;
        java.lang.String mboundView4AndroidStringByodAbout = null;
        int byodJavaLangObjectNullInt8Int0 = 0;
        int byodNameJavaLangObjectNullInt8Int0 = 0;

        // 0xc covers the initial flag 0x8 and the byod flag 0x4. If neither is set, no
        // Byod-derived value is computed or applied.
        if ((dirtyFlags & 0xcL) != 0) {

                if (byod != null) {
                    // read byod.galraroAbout
                    byodGalraroAbout = byod.getGalraroAbout();
                    // read byod.banner
                    byodBanner = byod.getBanner();
                    // read byod.rows
                    byodRows = byod.getRows();
                    // read byod.about
                    byodAbout = byod.getAbout();
                    // read byod.name
                    byodName = byod.getName();
                }
            // read byod == null
            byodJavaLangObjectNull = (byod) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(byodJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // With a null byod or banner, the URL stays null and the width and height stay 0,
                // and these values are still passed to loadImage.
                if (byodBanner != null) {
                    // read byod.banner.url
                    byodBannerUrl = byodBanner.getUrl();
                    // read byod.banner.width
                    byodBannerWidth = byodBanner.getWidth();
                    // read byod.banner.height
                    byodBannerHeight = byodBanner.getHeight();
                }
                // read (byod.about) + ("\n\n")
                byodAboutN = (byodAbout) + ("\n\n");
                // read byod.name == null
                byodNameJavaLangObjectNull = (byodName) == (null);
                // read (mboundView4.getResources().getString(R.string.byod_about, byodName))
                mboundView4AndroidStringByodAbout = mboundView4.getResources().getString(R.string.byod_about, byodName);
                // read (byod == null) ? (8) : (0)
                byodJavaLangObjectNullInt8Int0 = ((byodJavaLangObjectNull) ? (8) : (0));
            if((dirtyFlags & 0xcL) != 0) {
                if(byodNameJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read ((byod.about) + ("\n\n")) + (byod.galraroAbout)
                byodAboutNByodGalraroAbout = (byodAboutN) + (byodGalraroAbout);
                // read (byod.name == null) ? (8) : (0)
                byodNameJavaLangObjectNullInt8Int0 = ((byodNameJavaLangObjectNull) ? (8) : (0));
        }
        // Only a pass carrying the initial flag attaches the click callbacks. Later byod updates
        // leave the callbacks as they are.
        if ((0x8L & dirtyFlags) != 0) {

            this.buttonMore.setOnClickListener(mCallback53);
            this.mboundView1.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The button and the fifth view share the byod-null visibility. The fourth view
            // instead follows whether the name is null.
            this.buttonMore.setVisibility(byodJavaLangObjectNullInt8Int0);
            com.galraro.sdk.ui.ImageBindingUtils.loadImage(this.mboundView1, byodBannerUrl, byodBannerHeight, byodBannerWidth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringByodAbout);
            this.mboundView4.setVisibility(byodNameJavaLangObjectNullInt8Int0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, byodAboutNByodGalraroAbout);
            this.mboundView5.setVisibility(byodJavaLangObjectNullInt8Int0);
            // Receives the Byod rows, or null when byod is null.
            this.recyclerview.setData(byodRows);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case first copies the fields it needs into locals, so a setter running at the same
        // time cannot swap them between the null checks and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // byod
                com.galraro.sdk.model.Byod byod = mByod;
                // byod.banner
                com.galraro.sdk.model.Image byodBanner = null;
                // byod.banner != null
                boolean byodBannerJavaLangObjectNull = false;
                // urlListener
                com.galraro.app.market.view.listener.OnOpenUrl urlListener = mUrlListener;
                // byod != null
                boolean byodJavaLangObjectNull = false;
                // urlListener != null
                boolean urlListenerJavaLangObjectNull = false;
                // byod.banner.action
                java.lang.String byodBannerAction = null;



                byodJavaLangObjectNull = (byod) != (null);
                urlListenerJavaLangObjectNull = (urlListener) != (null);
                if (byodJavaLangObjectNull) {


                    byodBanner = byod.getBanner();

                    byodBannerJavaLangObjectNull = (byodBanner) != (null);
                }




                if (byodBannerJavaLangObjectNull) {


                    byodBannerAction = byodBanner.getAction();
                }
                // Nothing happens unless byod, its banner and the URL listener are all non-null.
                // The action itself is not checked and may reach openUrl as null.
                if ((byodBannerJavaLangObjectNull) && (urlListenerJavaLangObjectNull)) {

                    urlListener.openUrl(byodBannerAction);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // passThroughListener != null
                boolean passThroughListenerJavaLangObjectNull = false;
                // passThroughListener
                com.galraro.sdk.ui.listener.PassThroughListener passThroughListener = mPassThroughListener;



                passThroughListenerJavaLangObjectNull = (passThroughListener) != (null);
                // The listener gets only the clicked view's id and decides by it, so it needs both
                // a non-null listener and a non-null view.
                if (passThroughListenerJavaLangObjectNull && callbackArg_0 != null) {


                    passThroughListener.onViewClicked(callbackArg_0.getId());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passThroughListener
        flag 1 (0x2L): urlListener
        flag 2 (0x4L): byod
        flag 3 (0x8L): null
        flag 4 (0x10L): byod == null ? 8 : 0
        flag 5 (0x20L): byod == null ? 8 : 0
        flag 6 (0x40L): byod.name == null ? 8 : 0
        flag 7 (0x80L): byod.name == null ? 8 : 0
    flag mapping end*/
}
