/*
 * Binds a form, a step index and a loading state onto a multi-step layout: a stepper, toolbar,
 * step counter, section label, continue button, photo group, scroll view, form fields and an
 * included progress layout. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of those bits and recomputes only the views whose
 * inputs changed. The steps are the form's groups plus one more step past the last group, where
 * the photo group shows and the button reads done. The included progress binding is observed as
 * local field 0, and its own bindings run at the end of every pass.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.app.market.R;

public class FragmentCreateListingBindingImpl extends FragmentCreateListingBinding {

    /**
     * Slot 0, the root, contains the include_progress layout, which is bound at slot 9; 25 slots
     * are mapped in all.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"include_progress"},
            new int[] {9},
            new int[] {R.layout.include_progress});
        // Views with no binding expressions are found by resource id and placed in slots 10 to 24
        // of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.layoutStepper, 11);
        sViewsWithIds.put(R.id.collapseStepper, 12);
        sViewsWithIds.put(R.id.labelScrim, 13);
        sViewsWithIds.put(R.id.titleDivider, 14);
        sViewsWithIds.put(R.id.lastStepCreated, 15);
        sViewsWithIds.put(R.id.lastStepInstructions, 16);
        sViewsWithIds.put(R.id.buttonTakePhotos, 17);
        sViewsWithIds.put(R.id.buttonAddPhotos, 18);
        sViewsWithIds.put(R.id.photoRv, 19);
        sViewsWithIds.put(R.id.contentBarrier, 20);
        sViewsWithIds.put(R.id.labelSkip, 21);
        sViewsWithIds.put(R.id.progressContinue, 22);
        sViewsWithIds.put(R.id.titleDividerCompose, 23);
        sViewsWithIds.put(R.id.foregroundScrim, 24);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Step counter text at slot 3. Its text follows the form and the index, but its visibility
     * depends only on whether the form has a group list.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Walks the inflated view tree once to fill a 25-slot array from the tagged views, sIncludes
     * and sViewsWithIds, then hands that array to the private constructor.
     */
    public FragmentCreateListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentCreateListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the included progress binding is that
        // field, with id 0, as onFieldChange expects. Each slot is cast to the type its superclass
        // field declares.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (android.view.View) bindings[24]
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.galraro.app.market.listing.photo.PhotoUriRecyclerView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (com.galraro.app.market.databinding.IncludeProgressBinding) bindings[9]
            , (android.widget.ProgressBar) bindings[22]
            , (com.galraro.app.market.view.ScrollAwareScrollView) bindings[5]
            , (com.galraro.app.market.sell.StepperRecyclerView) bindings[1]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[23]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        // Slot lookup is finished at this point, so the binding tags are removed from the views
        // that carried them.
        this.buttonContinue.setTag(null);
        this.formFields.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.photoUploadGroup.setTag(null);
        // Registers the included progress binding as a child of this binding; executeBindings also
        // runs it directly at the end of each pass.
        setContainedBinding(this.progress);
        this.scrollView.setTag(null);
        this.stepper.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, the full-refresh bit, and this replaces the all-ones starting value.
     * Every input mask in executeBindings (0x12, 0x16, 0x18, 0x1e) includes 0x10. The included
     * progress binding is invalidated as well, so both bindings redraw fully.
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
     * Work is pending if any dirty bit of this binding is set, or if the included progress binding
     * reports pending work.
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
     * Dispatches by variable id: 49 is the form, 58 the index and 68 the loading state. Any other
     * id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setForm((com.galraro.sdk.model.Form) variable);
        }
        else if (58 == variableId) {
            // The Integer is unboxed for setIndex(int), so a null value throws
            // NullPointerException.
            setIndex((java.lang.Integer) variable);
        }
        else if (68 == variableId) {
            setLoadingState((com.galraro.sdk.network.error.LoadingState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each of the three setters follows the same order. It stores the value, then sets its dirty
     * bit under the lock (form 0x2, index 0x4, loading state 0x8), then notifies observers of the
     * property id. Last, it requests a rebind that runs executeBindings later.
     */
    @Override
    public void setForm(@Nullable com.galraro.sdk.model.Form Form) {
        this.mForm = Form;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setLoadingState(@Nullable com.galraro.sdk.network.error.LoadingState LoadingState) {
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    /**
     * Only local field 0, the included progress binding, is observed; any other id reports no
     * change.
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
     * Field id 0 from the progress binding sets bit 0x1, and returning true causes a rebind; other
     * field ids are ignored. Bit 0x1 is in none of this class's input masks, so such a pass only
     * reruns the progress binding itself.
     */
    private boolean onChangeProgress(com.galraro.app.market.databinding.IncludeProgressBinding ProgressVar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Input bits are 0x1 progress, 0x2 form, 0x4 index, 0x8 loading state and 0x10 full refresh.
     * Masks combine them; for example, 0x16 means form, index or full refresh. Higher bits are set
     * only in the local copy, as markers of which branch was taken, and later blocks test them.
     * For example, 0x20000 means the form has groups, and 0x100000 means a group also exists at
     * index.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // marks a new pass instead of being lost. The fields are then read once into locals.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.Form form = mForm;
        int index = mIndex;
        com.galraro.sdk.network.error.LoadingState loadingState = mLoadingState;
        boolean formFieldsVisible = true;
        java.util.List<com.galraro.sdk.model.FormGroup> groups = null;
        boolean indexAtEnd = false;
        boolean groupsEmpty = false;
        int photoUploadGroupVisibility = 0;
        java.lang.String buttonContinueText = null;
        boolean indexInRange = false;
        java.lang.String stepText = null;
        java.util.Map<java.lang.String, java.util.List<java.lang.String>> formError = null;
        int mboundView3Visibility = 0;
        java.lang.String productName = null;

        // A null form leaves groups null, and later code counts that as zero groups.
        if ((dirtyFlags & 0x1eL) != 0) {
            if (form != null) {
                groups = form.getGroups();
            }
            // The step counter is hidden when the form is null or its group list is null.
            if ((dirtyFlags & 0x12L) != 0) {
                boolean groupsIsNull = groups == null;
                if (groupsIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                mboundView3Visibility = groupsIsNull ? View.GONE : View.VISIBLE;
            }
            int size = 0;
            if (groups != null) {
                size = groups.size();
            }
            java.lang.Integer stepCount = null;
            // Example: with 3 groups and index 3, indexAtEnd is true, the photo group shows, the
            // button reads done and stepCount is 4. With index 1, the button reads continue and
            // the photo group is gone.
            if ((dirtyFlags & 0x16L) != 0) {
                indexAtEnd = index >= size;
                groupsEmpty = size == 0;
                if (indexAtEnd) {
                        // Of these markers, only 0x10000 is tested later, by the scroll view
                        // check. It is set only when the index is at or past the last group.
                        dirtyFlags |= 0x1010040L;
                }
                else {
                        dirtyFlags |= 0x808020L;
                }
                if (groupsEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                photoUploadGroupVisibility = indexAtEnd ? View.VISIBLE : View.GONE;
                buttonContinueText = buttonContinue.getResources()
                        .getString(indexAtEnd ? R.string.button_done : R.string.button_continue);
                stepCount = size + 1;
            }
            // indexInRange is recomputed on any input change because the label and form field
            // checks use it. With an empty list it is false for every index of zero or more.
            indexInRange = index < size;
            if ((dirtyFlags & 0x1eL) != 0) {
                if (indexInRange) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // 0x100000 marks that a group exists at index, and only then is a title read from the
            // list.
            if ((dirtyFlags & 0x20000L) != 0) {
                if (indexInRange) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // The product name and error map are read only when the form changed or a full refresh
            // runs; both stay null for a null form.
            if ((dirtyFlags & 0x12L) != 0) {
                com.galraro.sdk.model.Product product = null;
                if (form != null) {
                    product = form.getProduct();
                    formError = form.getError();
                }
                productName = product != null ? product.getName() : null;
            }
            // Example: index 3 with 3 groups gives 4/4, the step past the last group.
            if ((dirtyFlags & 0x16L) != 0) {
                // e.g. "2/5": current step over group count plus the photo step
                stepText = (index + 1) + "/" + stepCount;
            }
        }

        boolean loadingFailed = false;
        // loadingFailed is true only for an Error state; a null state counts as not failed.
        if ((dirtyFlags & 0x18L) != 0) {
            loadingFailed = loadingState instanceof com.galraro.sdk.network.error.LoadingState.Error;
            if (loadingFailed) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
        }

        boolean formIsNull = false;
        boolean scrollViewVisible = false;
        // Runs when a title lookup (0x100000), the last step (0x10000) or an index outside the
        // groups (0x2000) was marked.
        if ((dirtyFlags & 0x112000L) != 0) {
            if ((dirtyFlags & 0x100000L) != 0 && form != null) {
                groups = form.getGroups();
            }
            // Whether the form is null matters only when the index lies outside the groups. In
            // that case 0x1000 marks a null form for the loading check below.
            if ((dirtyFlags & 0x2000L) != 0) {
                formIsNull = form == null;
                if (formIsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // The scroll view is a candidate for showing only on the last step with a form
            // present. The block below turns it off again when the index is before the end.
            scrollViewVisible = (dirtyFlags & 0x10000L) != 0 && form != null;
        }

        java.lang.String labelTitle = null;
        if ((dirtyFlags & 0x100000L) != 0) {
            com.galraro.sdk.model.FormGroup group = null;
            if (groups != null) {
                // Reached only under 0x100000, so index is below the list size here.
                group = groups.get(index);
            }
            if (group != null) {
                labelTitle = group.getTitle();
            }
        }

        int scrollViewVisibility = 0;
        // The scroll view shows only on the last step with a non-null form; in every other case it
        // is GONE.
        if ((dirtyFlags & 0x16L) != 0) {
            if (!indexAtEnd) {
                scrollViewVisible = false;
            }
            if (scrollViewVisible) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            scrollViewVisibility = scrollViewVisible ? View.VISIBLE : View.GONE;
        }

        // When groups exist and the index is past them, the label becomes the fixed text Upload
        // images. Without the 0x20000 marker, the title is dropped.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (!indexInRange) {
                labelTitle = "Upload images";
            }
        }
        else {
            labelTitle = null;
        }
        // The label gets text only when the form, index or full refresh changed and groups exist;
        // an empty group list blanks it. Example: with 3 groups, index 0 shows the first group's
        // title and index 3 shows Upload images.
        java.lang.String labelText = (dirtyFlags & 0x16L) != 0 && !groupsEmpty ? labelTitle : null;

        // without a form, the fields stay visible unless it is still loading
        boolean notLoading = (dirtyFlags & 0x1000L) != 0 ? !(loadingState instanceof com.galraro.sdk.network.error.LoadingState.Loading) : false;
        // notLoading keeps its value only when the index is outside the groups and the form is
        // null; in every other case it is reset to false.
        if ((dirtyFlags & 0x2000L) == 0 || !formIsNull) {
            notLoading = false;
        }
        int formFieldsVisibility = 0;
        // The form fields show whenever a group exists at index; otherwise they follow notLoading.
        // Example: a null form with a Loading state hides them, and a null form with an Error or
        // null state shows them. A form with 3 groups at index 3 hides them.
        if ((dirtyFlags & 0x1eL) != 0) {
            if (!indexInRange) {
                formFieldsVisible = notLoading;
            }
            if (formFieldsVisible) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
            formFieldsVisibility = formFieldsVisible ? View.VISIBLE : View.GONE;
        }

        // The views that depend on the form or the index are written together, and only when one
        // of those or a full refresh changed.
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonContinue, buttonContinueText);
            com.galraro.app.market.util.BindingUtils.setTextFirstCharCaps(this.label, labelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stepText);
            this.photoUploadGroup.setVisibility(photoUploadGroupVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.formFields.setVisibility(formFieldsVisibility);
        }
        // The same group list feeds the step counter's visibility, the progress binding and the
        // stepper; the form's error map goes to the stepper. A null form passes null to all of
        // them.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.progress.setList(groups);
            this.stepper.setFormGroups(groups);
            this.stepper.setErrors(formError);
            this.toolbar.setTitle(productName);
        }
        // The progress binding receives whether the loading state is an Error.
        if ((dirtyFlags & 0x18L) != 0) {
            this.progress.setLoaded(loadingFailed);
        }
        // Runs the included progress binding's pending work in this same pass, so the list and
        // flag just set on it take effect.
        executeBindingsOn(this.progress);
    }
}
