/*
 * Assigns the given PermissionsManager to the permissionsManager field of a ScannerActivity
 * instance by a direct field write.
 */
package com.galraro.app.market.sale;

import com.galraro.app.market.sdk.util.PermissionsManager;

public abstract class ScannerActivity_MembersInjector {
  public static void injectPermissionsManager(ScannerActivity instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }
}
