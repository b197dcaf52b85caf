/*
 * Keeps a listing's image gallery in step with a listing object and a click listener. Setters
 * store a value, set a dirty bit and request a rebind, and executeBindings later pushes only the
 * affected values into the label and thumbnail list. Bit 0x1 marks the listener, 0x2 the data and
 * 0x4 a full refresh, so a full refresh passes both the 0x6 and 0x5 tests.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.listing.photo.ThumbnailRecyclerView;
import com.galraro.sdk.model.ListingDeprecated;
import com.galraro.sdk.ui.listener.PassThroughListener;

public class StubListingGalleryBindingImpl extends StubListingGalleryBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  private final LinearLayout mboundView0;

  private final ThumbnailRecyclerView mboundView1;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with the single
   * full-refresh bit 0x4.
   */
  private long mDirtyFlags = -1L;

  public StubListingGalleryBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Collects the three tagged views into an array: slot 0 is the root LinearLayout, 1 the
    // thumbnail list and 2 the gallery label. Views are located by binding tag only, so no include
    // or id table is passed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private StubListingGalleryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        );
    this.gallery.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.galraro.app.market.listing.photo.ThumbnailRecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 22: listener
    if (22 == variableId) {
      setListener((com.galraro.sdk.ui.listener.PassThroughListener) variable);
    }
    // 79: data
    else if (79 == variableId) {
      setData((com.galraro.sdk.model.ListingDeprecated) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(PassThroughListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  public void setData(ListingDeprecated Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the pending bits in one locked step, so a setter called during this pass
    // sets its bit for the next pass instead of having it wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.galraro.sdk.ui.listener.PassThroughListener listener = mListener;
    com.galraro.sdk.model.ListingDeprecated data = mData;
    java.lang.String dataCode = null;
    boolean dataImagesSizeInt0 = false;
    int gallery0 = 0;
    java.util.List<com.galraro.sdk.model.ListingImage> dataImages = null;
    int dataImagesSize = 0;

    if ((dirtyFlags & 0x6L) != 0) {



        // Example: a listing with 3 images gives size 3, so the label becomes VISIBLE. A null
        // listing or a null image list gives size 0, so the label is GONE and the thumbnail list
        // receives null images and a null code.
        if (data != null) {
          // read data.images
          dataImages = data.getImages();
          // read data.code
          dataCode = data.getCode();
        }


        // read data.images.size()
        dataImagesSize = dataImages != null ? dataImages.size() : 0;

        // read (data.images.size()) > 0
        dataImagesSizeInt0 = (dataImagesSize) > (0);
      if((dirtyFlags & 0x6L) != 0) {
        if(dataImagesSizeInt0) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }


        // read (data.images.size()) > (0) ? View.VISIBLE : View.GONE
        gallery0 = ((dataImagesSizeInt0) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.gallery.setVisibility(gallery0);
      this.mboundView1.setThumbnails(dataImages);
      this.mboundView1.setListingCode(dataCode);
    }
    // The listener reaches the thumbnail list only on a listener change (0x1) or a full refresh
    // (0x4), not when just the data changes.
    if ((dirtyFlags & 0x5L) != 0) {

      this.mboundView1.setListener(listener);
    }
  }
}
