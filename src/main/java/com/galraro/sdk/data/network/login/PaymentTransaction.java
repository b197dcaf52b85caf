/*
 * Holds a confirmation flag and two sale codes, all fixed at construction; only saleCode has a
 * getter.
 */
package com.galraro.sdk.data.network.login;

public final class PaymentTransaction {

    public PaymentTransaction(boolean userConfirmationRequired, String saleCode, String tempSaleCode) {
        this.userConfirmationRequired = userConfirmationRequired;
        this.saleCode = saleCode;
        this.tempSaleCode = tempSaleCode;
    }
    private final boolean userConfirmationRequired;
    private final String saleCode;
    private final String tempSaleCode;

    /**
     * Returns the value given to the constructor, which may be null since nothing checks it.
     */
    public final String getSaleCode() {
        return this.saleCode;
    }

}
