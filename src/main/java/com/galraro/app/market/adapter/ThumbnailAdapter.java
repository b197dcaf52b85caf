/*
 * Binds each ListingImage of a fixed list to a thumbnail row and hands the click listener to the
 * base adapter. The list reference is final and has no setter, so showing other images takes a new
 * adapter. A null list shows no rows.
 */
package com.galraro.app.market.adapter;

import androidx.annotation.NonNull;

import com.galraro.app.market.R;
import com.galraro.app.market.util.BindAdapterHelperKt;
import com.galraro.sdk.model.ListingImage;
import com.galraro.sdk.ui.list.AdapterViewHolder;
import com.galraro.sdk.ui.list.BoundAdapter;
import com.galraro.sdk.ui.list.OnAdapterItemClickedListener;

import java.util.List;

public class ThumbnailAdapter extends BoundAdapter {

  private final List<ListingImage> images;

  public ThumbnailAdapter(List<ListingImage> images, OnAdapterItemClickedListener clickListener) {
    super(clickListener);
    this.images = images;
  }

  @Override
  public void onBindViewHolder(@NonNull AdapterViewHolder holder, int position) {
    BindAdapterHelperKt.bindData(holder, images.get(position));
  }

  @Override
  public int getItemCount() {
    return images == null ? 0 : images.size();
  }

  @Override
  protected int getLayoutResId(int position) {
    return R.layout.item_thumbnail;
  }
}
