/*
 * Binds a product model onto a product-specs layout. For each of the product's platform, brand,
 * description and screenshots, a non-null value shows that part's views and a null value hides
 * them with GONE; the whole content container hides when there is no product. Setters store a
 * variable, raise a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and pushes only the affected values to the views. The
 * thumbnail list also receives the click listener, and an included progress layout gets the same
 * product and is flushed at the end of each pass.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

@SuppressWarnings("unchecked")
public class ViewProductSpecsBindingImpl extends ViewProductSpecsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in all; the include rule attaches include_progress under the root at
        // index 0 and puts its binding in slot 12, which the constructor casts to
        // IncludeProgressBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"include_progress"},
            new int[] {12},
            new int[] {R.layout.include_progress});
        // Null because no view here is looked up by id; every bound view is reached through its
        // slot in the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.galraro.app.market.databinding.IncludeProgressBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.galraro.app.market.view.NestedScrollableHost mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.view.View mboundView9;

    public ViewProductSpecsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a 13-element array, which the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewProductSpecsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, so onFieldChange never has anything to react
        // to; slot 11 becomes the inherited screenshots field.
        super(bindingComponent, root, 0
            , (com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been captured in its field.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.galraro.app.market.databinding.IncludeProgressBinding) bindings[12];
        // Links the included progress binding to this one as its container; hasPendingBindings and
        // executeBindings both consult it later.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.galraro.app.market.view.NestedScrollableHost) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.screenshots.setTag(null);
        setRootTag(root);
        // Must stay last, after every field is assigned, because it schedules the first binding
        // pass that reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 stands for everything: it passes both the 0x5 product test and the 0x6 listener
        // test in executeBindings, so the next pass rewrites every view. The included binding
        // keeps its own flags, so it is invalidated separately.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending when this object has any dirty bit or the included progress binding
            // still has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 86 (product) and 63 (listener), so a caller can tell
        // the variable does not belong to this layout; a value of the wrong type fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        if (86 == variableId) {
            setProduct((com.galraro.sdk.model.Product) variable);
        }
        else if (63 == variableId) {
            setListener((com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView.OnThumbnailClickedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.galraro.sdk.model.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x1 selects the whole product branch of executeBindings but not the listener
            // update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public void setListener(@Nullable com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView.OnThumbnailClickedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 alone makes executeBindings skip all product reads and only re-set the
            // thumbnail click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change notification ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one synchronized block means a setter called during
        // this pass sets a fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productBrandName = null;
        java.lang.String productPlatformName = null;
        com.galraro.sdk.model.Property productPlatform = null;
        int productBrandVISIBLEVISIBLEGONE = 0;
        boolean productPlatformNull = false;
        java.util.List<com.galraro.sdk.model.Image> productScreenshots = null;
        com.galraro.sdk.model.Property productBrand = null;
        com.galraro.sdk.model.Product product = mProduct;
        boolean productScreenshotsNull = false;
        boolean productBrandNull = false;
        java.lang.String productDescription = null;
        boolean productNull = false;
        int productNullViewGONEViewVISIBLE = 0;
        int productScreenshotsVISIBLEVISIBLEGONE = 0;
        int productDescriptionVISIBLEVISIBLEGONE = 0;
        int productPlatformViewGONEViewVISIBLE = 0;
        com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView.OnThumbnailClickedListener listener = mListener;
        boolean productDescriptionNull = false;

        // 0x5 is product (0x1) or full invalidation (0x4). With a null product every getter is
        // skipped, so all four parts read as null and their views go GONE, along with container
        // view 1.
        if ((dirtyFlags & 0x5L) != 0) {


            if (product != null) {
                // read product.brand
                productBrand = product.getBrand();
                // read product.screenshots
                productScreenshots = product.getScreenshots();
                // read product.description
                productDescription = product.getDescription();
                // read product.platform
                productPlatform = product.getPlatform();
            }


            // read product == null
            productNull = (product) == (null);
            // These bits record which side of each null test was taken, following the flag mapping
            // at the end of the class.
            if((dirtyFlags & 0x5L) != 0) {
                if(productNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read product.brand == null
            productBrandNull = (productBrand) == (null);
            // read product.screenshots == null
            productScreenshotsNull = (productScreenshots) == (null);
            // read product.description == null
            productDescriptionNull = (productDescription) == (null);
            // read product.platform == null
            productPlatformNull = (productPlatform) == (null);
            // read product == null ? View.GONE : View.VISIBLE
            productNullViewGONEViewVISIBLE = ((productNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x5L) != 0) {
                if(productBrandNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(productScreenshotsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(productDescriptionNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(productPlatformNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read product.brand == null ? View.GONE : View.VISIBLE
            productBrandVISIBLEVISIBLEGONE = ((productBrandNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read product.screenshots == null ? View.GONE : View.VISIBLE
            productScreenshotsVISIBLEVISIBLEGONE = ((productScreenshotsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read product.description == null ? View.GONE : View.VISIBLE
            productDescriptionVISIBLEVISIBLEGONE = ((productDescriptionNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read product.platform == null ? View.GONE : View.VISIBLE
            productPlatformViewGONEViewVISIBLE = ((productPlatformNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Names are read only for a non-null brand or platform. Example: platform set and
            // brand null shows views 2 and 3 with the platform name and hides views 4 and 5.
            if (productBrand != null) {
                // read product.brand.name
                productBrandName = productBrand.getName();
            }
            if (productPlatform != null) {
                // read product.platform.name
                productPlatformName = productPlatform.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The included progress layout receives the same product, null included.
            this.mboundView01.setObject(product);
            this.mboundView1.setVisibility(productNullViewGONEViewVISIBLE);
            this.mboundView10.setVisibility(productScreenshotsVISIBLEVISIBLEGONE);
            this.mboundView2.setVisibility(productPlatformViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productPlatformName);
            this.mboundView3.setVisibility(productPlatformViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(productBrandVISIBLEVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, productBrandName);
            this.mboundView5.setVisibility(productBrandVISIBLEVISIBLEGONE);
            this.mboundView6.setVisibility(productDescriptionVISIBLEVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, productDescription);
            this.mboundView7.setVisibility(productDescriptionVISIBLEVISIBLEGONE);
            this.mboundView8.setVisibility(productScreenshotsVISIBLEVISIBLEGONE);
            this.mboundView9.setVisibility(productScreenshotsVISIBLEVISIBLEGONE);
            // The list is handed over as is, null included; views 8, 9 and scroll host 10 share
            // its visibility.
            this.screenshots.setThumbnails(productScreenshots);
        }
        // 0x6 is listener (0x2) or full invalidation (0x4), so a product change alone leaves the
        // thumbnail listener untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.screenshots.setOnThumbnailClickedListener(listener);
        }
        // Runs the included binding's pending work in this same pass, after its product was set
        // above.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag 3 (0x8L): product.description != null
        flag 4 (0x10L): product.description == null
        flag 5 (0x20L): product.screenshots != null
        flag 6 (0x40L): product.screenshots == null
        flag 7 (0x80L): product.platform != null
        flag 8 (0x100L): product.platform == null
        flag 9 (0x200L): product != null
        flag 10 (0x400L): product == null
        flag 11 (0x800L): product.brand != null
        flag 12 (0x1000L): product.brand == null
    flag mapping end*/
}
