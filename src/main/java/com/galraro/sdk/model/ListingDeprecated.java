/*
 * Moshi-mapped record of one marketplace listing: prices, fees and tax figures, seller and
 * shipping details, device facts, images and comments. Most getters just return parsed fields, but
 * a few derive values. getCode falls back from code to invoiceId to the pk id, and getSeller
 * prefers business over seller. setCurrentUser compares the seller's code with a username and
 * stores the result for isCurrentUser. Only subscribed, invoiceId and currentUser can be changed
 * after parsing.
 */
package com.galraro.sdk.model;

import android.text.TextUtils;

import com.squareup.moshi.Json;

import java.util.List;

@Deprecated
public class ListingDeprecated {

  /**
   * First choice for getCode; when it is empty, getCode falls back to invoiceId and then to id.
   */
  private String code;

  private String headline;

  /**
   * Read from total_price. askPrice and fee come from their own keys, and no code here derives one
   * from another.
   */
  @Json(name = "total_price")
  private int price;

  private String condition;

  private String location;
  private String country;

  @Json(name = "is_seller")
  private boolean userSeller;
  @Json(name = "is_subscribed")
  private boolean subscribed;
  private int quantity;
  @Json(name = "is_stock_listing")
  private boolean stock;
  @Json(name = "is_primo")
  private boolean primo;
  @Json(name = "is_featured")
  private boolean featured;
  @Json(name = "is_trusted")
  private boolean trusted;
  @Json(name = "is_paypal_verified")
  private boolean paypalVerified;
  @Json(name = "will_ship_intl")
  private boolean internationalShipping;
  private String icons;
  private int views;
  /**
   * seller and business are both parsed, and getSeller returns business whenever it is non-null.
   */
  private User seller;
  private User business;
  private Device device;
  @Json(name = "device_storage")
  private String storage;

  @Json(name = "date_created")
  private String createdDate;

  @Json(name = "date_expires")
  private String expirationDate;

  @Json(name = "date_purchased")
  private String soldDate;

  @Json(name = "device_color_hex")
  private String colorHex;

  @Json(name = "device_color")
  private String color;
  private String market;

  @Json(name = "ask_price")
  private int askPrice;

  @Json(name = "sale_fee")
  private int fee;

  @Json(name = "share_url")
  private String shareUrl;

  @Json(name = "protection_plan_price")
  private int warrantyPrice;

  @Json(name = "tax_percent")
  private float taxPercent;

  @Json(name = "tax_state")
  private String taxState;

  @Json(name = "tax_rate")
  private float taxRate;

  @Json(name = "is_buyable")
  private boolean buyable;

  @Json(name = "is_active")
  private boolean active;

  @Json(name = "is_visible")
  private boolean visible;


  private ReturnData returns;

  // About this device
  @Json(name = "is_unlocked")
  private boolean unlocked;

  @Json(name = "is_rooted")
  private boolean rooted;
  @Json(name = "is_original_owner")
  private boolean originalOwner;
  @Json(name = "is_refurbished")
  private boolean refurbished;

  private Accessories accessories;

  // Seller's information
  @Json(name = "ship_from_zip")
  private String shipZip;

  @Json(name = "ship_from_location")
  private String shipLocation;

  @Json(name = "shipping_description")
  private String shipDescription;

  @Json(name = "shop_from_country_code")
  private String shipCountryCode;

  @Json(name = "require_confirmed_address")
  private boolean requireConfirmedAddress;

  private String description;

  @Json(name = "damage_description")
  private String descriptionDamage;

  private List<ListingImage> images;

  private List<Comment> comments;

  /**
   * Has no Json annotation, so it is set by setCurrentUser unless the JSON carries a key named
   * exactly currentUser.
   */
  private boolean currentUser;

  /**
   * Second choice in getCode; it can also be replaced through setInvoiceId.
   */
  @Json(name = "invoice_num")
  private String invoiceId;

  public String getCode() {
    // TextUtils.isEmpty treats null and "" alike. With code "", invoiceId null and id "42", the
    // result is "42"; if invoiceId were "A7", the result would be "A7".
    return TextUtils.isEmpty(code) ? (TextUtils.isEmpty(invoiceId) ? id : invoiceId) : code;
  }

  /**
   * Affects getCode only while code is empty.
   */
  public void setInvoiceId(String invoiceId) {
    this.invoiceId = invoiceId;
  }

  public String getHeadline() {
    return headline;
  }

  public int getPrice() {
    return price;
  }

  public String getCondition() {
    return condition;
  }

  public String getLocation() {
    return location;
  }

  public String getCountry() {
    return country;
  }

  public boolean isUserSeller() {
    return userSeller;
  }

  public boolean isSubscribed() {
    return subscribed;
  }

  public int getQuantity() {
    return quantity;
  }

  public boolean isStock() {
    return stock;
  }

  public boolean isPrimo() {
    return primo;
  }

  public boolean isFeatured() {
    return featured;
  }

  public boolean isTrusted() {
    return trusted;
  }

  public boolean isPaypalVerified() {
    return paypalVerified;
  }

  public boolean isInternationalShipping() {
    return internationalShipping;
  }

  public String getIcons() {
    return icons;
  }

  public int getViews() {
    return views;
  }

  public User getSeller() {
    // A non-null business user overrides seller for every caller of this getter.
    return business == null ? seller : business;
  }

  public Device getDevice() {
    return device;
  }

  public String getStorage() {
    return storage;
  }

  public String getCreatedDate() {
    return createdDate;
  }

  public String getExpirationDate() {
    return expirationDate;
  }

  public String getColorHex() {
    return colorHex;
  }

  public String getColor() {
    return color;
  }

  public String getMarket() {
    return market;
  }

  public int getAskPrice() {
    return askPrice;
  }

  public int getFee() {
    return fee;
  }

  public String getShareUrl() {
    return shareUrl;
  }

  public int getWarrantyPrice() {
    return warrantyPrice;
  }

  public float getTaxPercent() {
    return taxPercent;
  }

  public String getTaxState() {
    return taxState;
  }

  public float getTaxRate() {
    return taxRate;
  }

  public boolean isBuyable() {
    return buyable;
  }

  public boolean isActive() {
    return active;
  }

  public boolean isVisible() {
    return visible;
  }

  public boolean isUnlocked() {
    return unlocked;
  }

  public boolean isRooted() {
    return rooted;
  }

  public boolean isOriginalOwner() {
    return originalOwner;
  }

  public boolean isRefurbished() {
    return refurbished;
  }

  public Accessories getAccessories() {
    return accessories;
  }

  public ReturnData getReturns() {
    return returns;
  }

  public String getShipZip() {
    return shipZip;
  }

  public String getShipLocation() {
    return shipLocation;
  }

  public String getShipDescription() {
    return shipDescription;
  }

  public String getShipCountryCode() {
    return shipCountryCode;
  }

  public boolean isRequireConfirmedAddress() {
    return requireConfirmedAddress;
  }

  public String getDescriptionDamage() {
    return descriptionDamage;
  }

  public String getDescription() {
    return description;
  }

  public List<ListingImage> getImages() {
    return images;
  }

  public List<Comment> getComments() {
    return comments;
  }

  public boolean isCurrentUser() {
    return currentUser;
  }

  /**
   * DeviceListings.clone shares ListingDeprecated objects between copies, so a change here shows
   * in both.
   */
  public void setSubscribed(boolean subscribed) {
    this.subscribed = subscribed;
  }

  public void setCurrentUser(String username) {
    // Uses the seller field directly, not getSeller, so a business user plays no part. A null
    // seller throws NullPointerException. isCurrentUser stays false until this runs.
    this.currentUser = seller.getCode().equals(username);
  }

  public String getSoldDate() {
    return soldDate;
  }

  /**
   * Mapped from the "pk" key; getCode returns it only when both code and invoiceId are empty.
   */
  @Json(name = "pk")
  private String id;
}
