/*
 * Holds an InstallService, throwing NullPointerException when given null.
 */
package com.galraro.sdk.network.notification;

public final class InstallRepo  {
    public final InstallService service;

    public InstallRepo(InstallService service) {
        service.getClass();
        this.service = service;
    }
}
