/*
 * Moshi-mapped sale record that also works with Android data binding. Amounts, payment details and
 * status flags are read-only. carrier and trackingNumber have @Bindable getters, and their setters
 * call notifyPropertyChanged with the generated BR ids, so bound views refresh when either value
 * changes.
 */
package com.galraro.sdk.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.squareup.moshi.Json;
import com.galraro.sdk.BR;

@Deprecated
public class Sale extends BaseObservable {

  private String status;

  /**
   * The three amounts are parsed from separate keys, and no code here derives one from another.
   */
  @Json(name = "amount_seller")
  private double sellerAmount;

  @Json(name = "amount_galraro")
  private double galraroAmount;

  @Json(name = "amount_total")
  private double totalAmount;

  @Json(name = "payment_provider")
  private String paymentProvider;

  @Json(name = "payment_status")
  private String paymentStatus;

  @Json(name = "is_buyer")
  private boolean buyer;

  @Json(name = "is_seller")
  private boolean seller;

  @Json(name = "is_completed")
  private boolean completed;

  @Json(name = "is_confirmed_address")
  private boolean addressConfirmed;

  @Json(name = "shipping_address")
  private Address shippingAddress;

  @Json(name = "is_shipped")
  private boolean shipped;

  @Json(name = "shipping_carrier")
  private String carrier;

  @Json(name = "shipping_number")
  private String trackingNumber;

  /**
   * Comes from requires_confirmed_address, a different key from is_confirmed_address above; the
   * two flags are not linked here.
   */
  @Json(name = "requires_confirmed_address")
  private boolean requireConfirmedAddress;

  public String getStatus() {
    return status;
  }

  public double getSellerAmount() {
    return sellerAmount;
  }

  public double getGalraroAmount() {
    return galraroAmount;
  }

  public double getTotalAmount() {
    return totalAmount;
  }

  public String getPaymentProvider() {
    return paymentProvider;
  }

  public String getPaymentStatus() {
    return paymentStatus;
  }

  public boolean isBuyer() {
    return buyer;
  }

  public boolean isSeller() {
    return seller;
  }

  public boolean isCompleted() {
    return completed;
  }

  public boolean isAddressConfirmed() {
    return addressConfirmed;
  }

  public Address getShippingAddress() {
    return shippingAddress;
  }

  public boolean isShipped() {
    return shipped;
  }

  @Bindable
  public String getCarrier() {
    return carrier;
  }

  @Bindable
  public String getTrackingNumber() {
    return trackingNumber;
  }

  public boolean isRequireConfirmedAddress() {
    return requireConfirmedAddress;
  }

  /**
   * Assigns first and then notifies, so observers that read getCarrier during the notification see
   * the new value.
   */
  public void setCarrier(String carrier) {
    this.carrier = carrier;
    notifyPropertyChanged(BR.carrier);
  }

  public void setTrackingNumber(String trackingNumber) {
    this.trackingNumber = trackingNumber;
    notifyPropertyChanged(BR.trackingNumber);
  }
}
