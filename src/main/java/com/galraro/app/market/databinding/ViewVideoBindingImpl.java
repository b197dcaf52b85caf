/*
 * Binds a VideoLink into a card view by loading its thumbnail into an image view. setVideo stores
 * the link, marks bit 0x1 and requests a rebind, and invalidateAll marks 0x2. executeBindings
 * takes and clears the bits under the lock, and if either bit was set it reads the thumbnail and
 * hands it to the image loader.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.app.market.R;
import com.galraro.sdk.model.VideoLink;

public class ViewVideoBindingImpl extends ViewVideoBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The play view has no bound expression, so it is located by id and placed at index 2 of the
    // bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.play, 2);
  }

  // views
  @NonNull
  private final androidx.cardview.widget.CardView cardView;

  private long mDirtyFlags = -1L;

  public ViewVideoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are mapped: index 0 is the card root, 1 is the thumbnail and 2 is the play icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
    );
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    this.cardView.setTag(null);
    this.thumbnail.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-invalidate bit, which the 0x3 mask in executeBindings tests together with
      // the video bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the video variable belongs to this layout, so any other id returns false.
    if (123 == variableId) {
      setVideo((VideoLink) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVideo(@Nullable VideoLink Video) {
    this.mVideo = Video;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(123);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0).
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Clearing under the lock lets a setVideo call made during binding schedule another pass
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VideoLink video = mVideo;
    java.lang.String videoThumbnail = null;

    if ((dirtyFlags & 0x3L) != 0) {


      // A null video leaves the thumbnail null, and that null is still passed to loadGif.
      if (video != null) {
        // read video.thumbnail
        videoThumbnail = video.getThumbnail();
      }

    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.galraro.app.market.sdk.ui.ImageBindingUtils.loadGif(this.thumbnail, videoThumbnail);
    }
  }
  /* flag mapping
      flag 0 (0x1L): video
      flag 1 (0x2L): null
    flag mapping end*/
}
