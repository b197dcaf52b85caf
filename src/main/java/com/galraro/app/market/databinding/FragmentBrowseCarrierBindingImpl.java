/*
 * Implements the browse-carrier binding. It maps the inflated view tree into four slots, stores
 * loading and carrier in setters that set bits in a shared dirty mask, and pushes only the changed
 * values in executeBindings. The mask is read and cleared while holding the lock on this instance,
 * so setters called during a pass leave their bits for the next pass. Loading drives the progress
 * bar's visibility, and carrier goes to the list's section label.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public class FragmentBrowseCarrierBindingImpl extends FragmentBrowseCarrierBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the toolbar is found by id, at slot 3; slots 0 to 2 are found by their binding tags,
    // which the constructor then clears.
    sViewsWithIds.put(R.id.toolbar, 3);
  }
  // views
  @NonNull
  private final CoordinatorLayout mboundView0;

  public FragmentBrowseCarrierBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 4 must cover every slot read below, since bindings[3] is the highest index used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentBrowseCarrierBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (ProgressBar) bindings[2]
      , (com.galraro.app.market.search.SectionProductRecyclerView) bindings[1]
      , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
      );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progress.setTag(null);
    this.rv.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass sets both the visibility and the label even if no
    // setter has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit; it falls inside both the 0x5 and 0x6 masks tested in
        // executeBindings, so one bit refreshes both views.
        mDirtyFlags = 0x4L;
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
    // 67 and 13 are the same ids that the setters pass to notifyPropertyChanged; any other id
    // returns false, so a caller learns the variable does not belong to this layout.
    if (67 == variableId) {
      setLoading((boolean) variable);
    }
    else if (13 == variableId) {
      setCarrier((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      // OR keeps any pending carrier bit; overwriting the mask here would drop a label update that
      // is still waiting.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }
  @Override
  public void setCarrier(@Nullable String Carrier) {
    this.mCarrier = Carrier;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking a snapshot and clearing the mask under the lock means a setter running mid-pass sets
    // fresh bits for the next pass instead of losing them.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean loading = mLoading;
    java.lang.String carrier = mCarrier;
    boolean getLoading0;
    getLoading0 = loading;
    int viewsGone0 = 0;

    // Example: after only setLoading(false), the mask is 0x1; 0x1 & 0x5 is nonzero, so the
    // progress bar becomes GONE, while 0x1 & 0x6 is zero, so the label is left as it was.
    if ((dirtyFlags & 0x5L) != 0) {
      if (getLoading0) {
          dirtyFlags |= 0x10L;
      }
      else {
          dirtyFlags |= 0x8L;
      }
      // progress is only shown while loading
      viewsGone0 = ((getLoading0) ? (0) : (android.view.View.GONE));
    }

    if ((dirtyFlags & 0x5L) != 0) {
      this.progress.setVisibility(viewsGone0);
    }
    if (((dirtyFlags & 0x6L)) != 0) {
      this.rv.setSectionLabel(carrier);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loading
      flag 1 (0x2L): carrier
      flag 2 (0x4L): null
      flag 3 (0x8L): loading false
      flag 4 (0x10L): loading true
    flag mapping end*/
}
