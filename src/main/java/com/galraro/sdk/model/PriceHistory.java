/*
 * One month of price data: a server date string in year-month form and its Price list. getDate
 * parses the string once and caches the Date. The display methods and compareTo all go through
 * getDate, so sorting orders entries by month.
 */
package com.galraro.sdk.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Deprecated
public class PriceHistory implements Comparable<PriceHistory> {

  /**
   * SimpleDateFormat is not thread-safe, and these instances are static, so concurrent calls share
   * each formatter's state.
   */
  private static SimpleDateFormat serverDateFormat =
      new SimpleDateFormat("yyyy'-'MM", Locale.getDefault());
  /**
   * The pattern puts a line break between the full month name and the year.
   */
  private static SimpleDateFormat longDateFormat =
      new SimpleDateFormat("MMMM\nyyyy", Locale.getDefault());
  private static SimpleDateFormat shortDateFormat =
      new SimpleDateFormat("MMM", Locale.getDefault());
  private static SimpleDateFormat monthDateFormat =
      new SimpleDateFormat("MMMM", Locale.getDefault());

  private String date;
  private List<Price> prices;

  private Date parsedDate;

  public PriceHistory() throws ParseException {

  }

  public Date getDate() {
    if (parsedDate == null) {
      try {
        // A failed parse leaves parsedDate null, so this call returns null and the next call
        // parses again.
        parsedDate = serverDateFormat.parse(date);
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    return parsedDate;
  }

  public String getLongDisplayDate() {
    return longDateFormat.format(getDate());
  }

  public String getShortDisplayDate() {
    return shortDateFormat.format(getDate());
  }

  public String getMonth() {
    return monthDateFormat.format(getDate());
  }

  public List<Price> getPrices() {
    return prices;
  }

  @Override
  public int compareTo(PriceHistory another) {
    return getDate().compareTo(another.getDate());
  }
}
