/*
 * Moshi-mapped feedback record with an order code, comment, response, star count, and visible,
 * counted and from-staff flags. It also holds the User who wrote it, the User it is about, the
 * related ListingDeprecated sale and a Device. The class has getters only, no setters.
 */
package com.galraro.sdk.model;

import com.squareup.moshi.Json;

@Deprecated
public class Feedback {

  private String order;
  private String comment;

  private String response;

  private int stars;

  @Json(name = "is_visible")
  private boolean visible;

  @Json(name = "is_counted")
  private boolean counted;

  @Json(name = "is_from_staff")
  private boolean fromStaff;

  @Json(name = "from_user")
  private User fromUser;

  @Json(name = "about_user")
  private User aboutUser;

  @Json(name = "about_sale")
  private ListingDeprecated sale;

  private Device device;

  public String getOrder() {
    return order;
  }

  public String getComment() {
    return comment;
  }

  public String getResponse() {
    return response;
  }

  public int getStars() {
    return stars;
  }

  public boolean isVisible() {
    return visible;
  }

  public boolean isCounted() {
    return counted;
  }

  public boolean isFromStaff() {
    return fromStaff;
  }

  public User getFromUser() {
    return fromUser;
  }

  public User getAboutUser() {
    return aboutUser;
  }

  public ListingDeprecated getSale() {
    return sale;
  }

  public Device getDevice() {
    return device;
  }
}
