/*
 * Moshi-mapped bundle for one purchase: the ListingDeprecated, its Sale, lists of Feedback and
 * Comment, and the buyer and seller Users, exposed through getters with no setters.
 */
package com.galraro.sdk.model;

import java.util.List;

@Deprecated
public class PurchasedListing {

  private ListingDeprecated listing;

  private Sale sale;

  private List<Feedback> feedback;

  private List<Comment> comments;

  private User buyer;

  private User seller;

  public ListingDeprecated getListing() {
    return listing;
  }

  public Sale getSale() {
    return sale;
  }

  public List<Feedback> getFeedback() {
    return feedback;
  }

  public List<Comment> getComments() {
    return comments;
  }

  public User getBuyer() {
    return buyer;
  }

  public User getSeller() {
    return seller;
  }
}
