/*
 * Moshi-mapped price data for one device: lists of Price entries and a price history. The
 * getPriceIndex overloads pick which entry of the prices list to use. One matches an exact size
 * string; the other picks the smallest numeric size strictly above the storage capacity from
 * Util.INSTANCE.
 */
package com.galraro.sdk.model;

import android.text.TextUtils;

import com.squareup.moshi.Json;
import com.galraro.sdk.model.util.Util;

import java.util.List;

@Deprecated
public class DevicePrice {

  @Json(name = "device_name")
  private String name;

  @Json(name = "device_slug")
  private String slug;

  private List<Price> prices;

  private List<Price> average;

  private List<Price> lastSold;

  @Json(name = "price_history")
  private List<PriceHistory> priceHistory;

  public String getName() {
    return name;
  }

  public String getSlug() {
    return slug;
  }

  public List<Price> getPrices() {
    return prices;
  }

  public void setPrices(List<Price> prices) {
    this.prices = prices;
  }

  public void setAverage(List<Price> average) {
    this.average = average;
  }

  public void setLastSold(List<Price> lastSold) {
    this.lastSold = lastSold;
  }

  public List<Price> getAverage() {
    return average;
  }

  public List<Price> getLastSold() {
    return lastSold;
  }

  public List<PriceHistory> getPriceHistory() {
    return priceHistory;
  }

  /**
   * Returns the index of the first Price whose size equals the given string. A null or empty size,
   * or no match, gives 0.
   */
  public int getPriceIndex(String size) {
    if (TextUtils.isEmpty(size)) {
      return 0;
    } else {
      for (int i = 0; i < getPrices().size(); i++) {
        if (size.equals(getPrices().get(i).getSize())) {
          return i;
        }
      }
    }
    return 0;
  }

  /**
   * Keeps the entry with the smallest numeric size strictly greater than capacity. Entries with an
   * empty size are skipped, and 0 is returned when none qualifies.
   */
  private int getPriceIndex(int capacity) {
    int result = 0;
    int max = Integer.MAX_VALUE;
    for (int i = 0; i < getPrices().size(); i++) {
      Price price = getPrices().get(i);
      if (!TextUtils.isEmpty(price.getSize())) {
        // Strips every non-digit, so "64GB" becomes 64 and a size with no digits counts as 0. With
        // capacity 32 and sizes "16GB", "64GB", "128GB", index 1 is returned.
        String sizeString = price.getSize().replaceAll("[\\D]", "");
        int size = TextUtils.isEmpty(sizeString) ? 0 : Integer.parseInt(sizeString);
        if (capacity < size && max > size) {
          result = i;
          max = size;
        }
      }
    }
    return result;
  }

  public int getPriceIndex() {
    return getPriceIndex(Util.INSTANCE.getStorageCapacity());
  }
}
