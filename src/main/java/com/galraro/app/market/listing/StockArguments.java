/*
 * Holds a stock quantity and whether sales tax applies, both set once in the constructor and only
 * read afterwards.
 */
package com.galraro.app.market.listing;

public class StockArguments {
    private int quantity;
    private boolean applySalesTax;

    public StockArguments(int quantity, boolean applySalesTax) {
        this.quantity = quantity;
        this.applySalesTax = applySalesTax;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isApplySalesTax() {
        return applySalesTax;
    }
}
