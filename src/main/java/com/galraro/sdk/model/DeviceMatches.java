/*
 * Moshi-mapped response with a list of Product matches read from the JSON key "matches", plus a
 * message and a uuid string.
 */
package com.galraro.sdk.model;

import com.squareup.moshi.Json;

import java.util.List;

@Deprecated
public class DeviceMatches {

  @Json(name = "matches")
  private List<Product> devices;

  private String message;

  private String uuid;

  public String getUuid() {
    return uuid;
  }

  public String getMessage() {
    return message;
  }

  public List<Product> getDevices() {
    return devices;
  }
}
