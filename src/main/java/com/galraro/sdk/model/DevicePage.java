/*
 * Moshi-mapped model holding a slug_type string. The Type annotation limits strings annotated with
 * it to the three constants below.
 */
package com.galraro.sdk.model;

import androidx.annotation.StringDef;

import com.squareup.moshi.Json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Deprecated
public class DevicePage {

  public static final String CATEGORY = "landing";
  public static final String SPECIFIC = "device";
  public static final String STUB = "stub";

  /**
   * Source retention only: the check runs when the code is built, and nothing checks parsed JSON
   * against it.
   */
  @StringDef({CATEGORY, SPECIFIC, STUB})
  @Retention(RetentionPolicy.SOURCE)
  public @interface Type {
  }

  @Json(name = "slug_type")
  private String type;

  public String getType() {
    return type;
  }
}
