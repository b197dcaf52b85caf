/*
 * Moshi-mapped stub record with a name, slug, description, featured flag, high and low prices, a
 * listing count and a list of Device entries. Values come from JSON keys such as price_high,
 * price_low and listing_count, and the class has only getters.
 */
package com.galraro.sdk.model;

import com.squareup.moshi.Json;

import java.util.List;

@Deprecated
public class DeviceStub {

  private String name;
  private String slug;
  private String description;
  @Json(name = "is_featured")
  private boolean featured;
  @Json(name = "price_high")
  private int highPrice;
  @Json(name = "price_low")
  private int lowPrice;
  @Json(name = "listing_count")
  private int count;
  private List<Device> devices;

  public String getName() {
    return name;
  }

  public String getSlug() {
    return slug;
  }

  public String getDescription() {
    return description;
  }

  public boolean isFeatured() {
    return featured;
  }

  public int getHighPrice() {
    return highPrice;
  }

  public int getLowPrice() {
    return lowPrice;
  }

  public int getCount() {
    return count;
  }

  public List<Device> getDevices() {
    return devices;
  }
}
