/*
 * Price for one size, with optional low and high bounds, where a negative value means a bound is
 * absent. getPriceRange(Context) formats the bounds with string resources and falls back to a
 * no-range text. getKey turns the size into an int key and uses sentinels for null and empty
 * sizes.
 */
package com.galraro.sdk.model;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.moshi.Json;
import com.galraro.app.market.R;

@Deprecated
public class Price {

  public static final int INVALID_KEY = -1;
  public static final int SIZE_NULL = -2;

  private String size;

  /**
   * Starts at INVALID_KEY (-1), which createPriceRange treats as absent because it is negative.
   */
  private int price = INVALID_KEY;

  private int low = INVALID_KEY;

  private int high = INVALID_KEY;

  @Json(name = "price_range")
  private String priceRange;

  protected Price() {
  }

  public Price(String size, int price) {
    this.size = size;
    this.price = price;
  }

  public String getSize() {
    return size;
  }

  public int getPrice() {
    return price;
  }

  public int getLow() {
    return low;
  }

  public int getHigh() {
    return high;
  }

  public String getPriceRange() {
    return priceRange;
  }

  /**
   * If only high is set (low -1, high 300), it uses dollar_sign with 300. If both are set, it uses
   * price_range with low then high. If both are negative, it returns null.
   */
  private String createPriceRange(Context context) {
    String priceRange = null;
    if (low >= 0 || high >= 0) {
      if (low < 0) {
        priceRange = context.getString(R.string.dollar_sign, high);
      } else if (high < 0) {
        priceRange = context.getString(R.string.dollar_sign, low);
      } else {
        priceRange = context.getString(R.string.price_range, low, high);
      }
    }
    return priceRange;
  }

  public String getPriceRange(Context context) {
    String priceRange = createPriceRange(context);
    return priceRange == null ? context.getString(R.string.price_no_range) : priceRange;
  }

  /**
   * A null size gives SIZE_NULL (-2) and an empty one gives INVALID_KEY (-1). Any other size gives
   * the string's hashCode, which may be any int, including negatives.
   */
  public int getKey() {
    if (getSize() == null) {
      return SIZE_NULL;
    } else if (TextUtils.isEmpty(getSize())) {
      return INVALID_KEY;
    } else {
      return getSize().hashCode();
    }
  }
}
