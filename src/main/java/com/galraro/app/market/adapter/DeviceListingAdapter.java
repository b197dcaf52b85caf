/*
 * Shows the active listings of a DeviceListings object, one row per listing, all with the same
 * layout. Both the count and the item lookup read getActiveListings(). setListings swaps the whole
 * object and asks the list to redraw every row.
 */
package com.galraro.app.market.adapter;

import androidx.annotation.NonNull;

import com.galraro.app.market.R;
import com.galraro.app.market.util.BindAdapterHelperKt;
import com.galraro.sdk.model.DeviceListings;
import com.galraro.sdk.model.ListingDeprecated;
import com.galraro.sdk.ui.list.AdapterViewHolder;
import com.galraro.sdk.ui.list.BoundAdapter;
import com.galraro.sdk.ui.list.OnAdapterItemClickedListener;

public class DeviceListingAdapter extends BoundAdapter {

  private DeviceListings deviceListings;

  public DeviceListingAdapter(DeviceListings deviceListings, OnAdapterItemClickedListener clickListener) {
    super(clickListener);
    this.deviceListings = deviceListings;
  }

  @Override
  public void onBindViewHolder(@NonNull AdapterViewHolder holder, int position) {
    BindAdapterHelperKt.bindData(holder, getItemAt(position));
  }

  /**
   * Has no null check of its own; it relies on getItemCount returning 0 while deviceListings is
   * null, so no position is bound in that state.
   */
  public ListingDeprecated getItemAt(int position) {
    return deviceListings.getActiveListings().get(position);
  }

  @Override
  public int getItemCount() {
    if (deviceListings == null) {
      return 0;
    } else {
      return deviceListings.getActiveListings().size();
    }
  }

  /**
   * A null argument is accepted and empties the list, since getItemCount then returns 0.
   */
  public void setListings(DeviceListings listings) {
    deviceListings = listings;
    notifyDataSetChanged();
  }

  @Override
  protected int getLayoutResId(int position) {
    return R.layout.item_listing_deprecated;
  }
}
