/*
 * Moshi-mapped pair of strings for one listing image: a url and a thumbnail.
 */
package com.galraro.sdk.model;

@Deprecated
public class ListingImage {

  private String url;

  private String thumbnail;

  public String getUrl() {
    return url;
  }

  public String getThumbnail() {
    return thumbnail;
  }
}
