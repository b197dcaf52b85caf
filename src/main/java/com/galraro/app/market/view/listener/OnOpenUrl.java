/*
 * Declares one callback that receives a URL string to open.
 */
package com.galraro.app.market.view.listener;

public interface OnOpenUrl {
  void openUrl(String url);
}
