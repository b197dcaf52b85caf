/*
 * Binds the create-listing screen's views to three variables: a fee set, a form and an edit flag.
 * Each setter stores its value, sets one bit in a shared dirty-flag word and schedules a rebind.
 * executeBindings later snapshots and clears that word, then updates only the views whose bits are
 * set. The form drives the form list, the product header, the post button's visibility and the
 * included progress view; the fees feed the list's rate; the edit flag picks the button label. A
 * full invalidation sets bit 0x10, which every update block tests, so the first pass after
 * construction writes every view.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galraro.app.market.R;

public class ActivityCreateListingBindingImpl extends ActivityCreateListingBinding  {

    /**
     * Describes one included layout, include_progress, placed inside the root view (index 0) and
     * stored at bindings index 6; mapBindings uses it to build the nested progress binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id alone: the scroll view at index 7 and the barrier at index 8. They are
     * handed to the base class, but no block in executeBindings updates them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_progress"},
            new int[] {6},
            new int[] {com.galraro.app.market.R.layout.include_progress});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.productBarrier, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout productLayout;

    /**
     * mapBindings walks the root's view tree and returns an array of 9 slots, indexed as
     * sIncludes, sViewsWithIds and the layout describe; the private constructor then casts each
     * slot into a typed field.
     */
    public ActivityCreateListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the root FrameLayout. The local field count of 1 reserves slot 0 for observing
     * the progress include, which onFieldChange receives as local field 0.
     */
    private ActivityCreateListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.galraro.app.market.sell.FormGroupRecyclerView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.galraro.app.market.databinding.IncludeProgressBinding) bindings[6]
            , (com.galraro.app.market.view.ScrollAwareScrollView) bindings[7]
            );
        // Clears the tag of each bound view once it has been located; setRootTag then makes this
        // binding the root's tag.
        this.container.setTag(null);
        this.formRecyclerView.setTag(null);
        this.productLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.productLayout.setTag(null);
        this.post.setTag(null);
        this.productImage.setTag(null);
        this.productName.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views show their default
        // states even before any setter runs.
        invalidateAll();
    }

    /**
     * Replaces the flag word with the full-rebind bit 0x10 rather than OR-ing it in, because every
     * block in executeBindings tests that bit. Also invalidates the nested progress binding, so
     * both refresh together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        progress.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if any bit is set here or if the progress include has its own pending
     * work. The lock is the same one that setters and executeBindings hold on the flag word.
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
     * Routes a variable by its numeric id to the typed setter: 78 to fees, 126 to form, 40 to
     * edit. Any other id returns false and changes nothing; a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (78 == variableId) {
            setFees((com.galraro.sdk.model.Fees) variable);
        }
        else if (126 == variableId) {
            setForm((com.galraro.sdk.model.Form) variable);
        }
        else if (40 == variableId) {
            setEdit((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same steps: store the value, set its bit under the lock (fees 0x2,
     * form 0x4, edit 0x8), notify observers with the id setVariable uses, then schedule a rebind.
     * The pass reads the fields when it runs, so after several calls it sees only the latest
     * value.
     */
    @Override
    public void setFees(@Nullable com.galraro.sdk.model.Fees Fees) {
        this.mFees = Fees;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setForm(@Nullable com.galraro.sdk.model.Form Form) {
        this.mForm = Form;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setEdit(@Nullable Boolean Edit) {
        this.mEdit = Edit;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the progress include, so the nested binding uses the same lifecycle
     * owner as this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progress.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the progress include; any other local field id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((com.galraro.app.market.databinding.IncludeProgressBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which lets the base class schedule a rebind.
     * No block in executeBindings tests 0x1, so that pass reaches the include only through
     * executeBindingsOn.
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
     * Takes the flag word and resets it under the lock before reading any variable. A setter that
     * runs during the pass then sets fresh bits for the next pass instead of being cleared with
     * this one. Each variable is read once into a local, so every view in the pass sees the same
     * values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String formProductImageUrl = null;
        int productLayoutVISIBLEGONE = 0;
        java.lang.String editListingLiteralPostListingLiteral = null;
        com.galraro.sdk.model.Fees fees = mFees;
        com.galraro.sdk.model.Form form = mForm;
        java.lang.String formProductName = null;
        com.galraro.sdk.model.Image formProductImage = null;
        com.galraro.sdk.model.Product formProduct = null;
        java.util.List<com.galraro.sdk.model.FormComponent> formFields = null;
        java.util.List<java.lang.String> formPriceHelp = null;
        boolean edit = false;
        java.lang.Boolean edit1 = mEdit;

        // Runs on a form change or a full rebind. Every read is null-guarded, so a missing form,
        // product or image leaves its values null. Example: a form whose product is null gives a
        // visible product layout and post button, with a null name and a null image url. A null
        // form gives both views GONE and null field lists.
        if ((dirtyFlags & 0x14L) != 0) {


                if (form != null) {
                    // read form.product
                    formProduct = form.getProduct();
                    // read form.priceHelp
                    formPriceHelp = form.getPriceHelp();
                    // read form.fields
                    formFields = form.getFields();
                }


                // read (form) == (null)
                boolean formJavaLangObjectNull = (form) == (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(formJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                if (formProduct != null) {
                    // read form.product.name
                    formProductName = formProduct.getName();
                    // read form.product.image
                    formProductImage = formProduct.getImage();
                }
                // read (form) == (null) ? View.GONE : View.VISIBLE
                productLayoutVISIBLEGONE = ((formJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                if (formProductImage != null) {
                    // read form.product.image.url
                    formProductImageUrl = formProductImage.getUrl();
                }
        }
        // Runs on an edit change or a full rebind. safeUnbox turns a null Boolean into false, so
        // null or false labels the button "Post listing", and only true gives "Edit listing".
        if ((dirtyFlags & 0x18L) != 0) {



                // read ViewDataBinding.safeUnbox(edit)
                edit = ViewDataBinding.safeUnbox(edit1);
            if((dirtyFlags & 0x18L) != 0) {
                if(edit) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read ViewDataBinding.safeUnbox(edit) ? "Edit listing" : "Post listing"
                editListingLiteralPostListingLiteral = ((edit) ? ("Edit listing") : ("Post listing"));
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.formRecyclerView.setFormComponents(formFields);
            this.formRecyclerView.setPriceHelp(formPriceHelp);
            this.productLayout.setVisibility(productLayoutVISIBLEGONE);
            // The post button shares the product layout's visibility, so it is hidden whenever no
            // form is set.
            this.post.setVisibility(productLayoutVISIBLEGONE);
            com.galraro.sdk.ui.ImageBindingUtils.loadImage(this.productImage, formProductImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, formProductName);
            // Gives the progress include the same form, which the include applies when
            // executeBindingsOn runs below.
            this.progress.setObject(form);
        }
        // 0x12 is fees or full rebind; the fees are pushed, as their one rate, regardless of the form.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            this.formRecyclerView.setFees(fees == null ? null : fees.getRate());
        }
        // Runs only on a full rebind. setNestedScrollingEnabled exists on View from API 21, so
        // older devices skip the call.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 21

            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.formRecyclerView.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.post, editListingLiteralPostListingLiteral);
        }
        // Runs the include's pending bindings after this binding's own, on every pass, whether or
        // not any local block ran.
        executeBindingsOn(progress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): fees
        flag 2 (0x4L): form
        flag 3 (0x8L): edit
        flag 4 (0x10L): null
        flag 5 (0x20L): ViewDataBinding.safeUnbox(edit) ? "Edit listing" : "Post listing"
        flag 6 (0x40L): ViewDataBinding.safeUnbox(edit) ? "Edit listing" : "Post listing"
        flag 7 (0x80L): (form) == (null) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): (form) == (null) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
