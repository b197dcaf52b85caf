/*
 * Moshi-mapped holder for active listings, recent orders and a subscription flag. clone copies
 * both lists so that the copy's lists can be changed without touching the original's.
 */
package com.galraro.sdk.model;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DeviceListings {

  @Json(name = "active_listings")
  private List<ListingDeprecated> activeListings;

  @Json(name = "recent_orders")
  private List<ListingDeprecated> recentOrders;

  @Json(name = "is_subscribed")
  private boolean subscribed;

  private DeviceListings(List<ListingDeprecated> activeListings, List<ListingDeprecated> recentOrders, boolean subscribed) {
    this.activeListings = activeListings;
    this.recentOrders = recentOrders;
    this.subscribed = subscribed;
  }

  /**
   * Copies each list into a new ArrayList but shares the ListingDeprecated elements. It throws
   * NullPointerException if either list is null, as when the JSON lacked that key.
   */
  @Override
  public DeviceListings clone() {
    List<ListingDeprecated> activeListings = new ArrayList<>(this.activeListings);
    List<ListingDeprecated> recentOrders = new ArrayList<>(this.recentOrders);
    return new DeviceListings(activeListings, recentOrders, isSubscribed());
  }

  public List<ListingDeprecated> getActiveListings() {
    return activeListings;
  }

  public List<ListingDeprecated> getRecentOrders() {
    return recentOrders;
  }

  public boolean isSubscribed() {
    return subscribed;
  }

  public void setSubscribed(boolean subscribed) {
    this.subscribed = subscribed;
  }
}
