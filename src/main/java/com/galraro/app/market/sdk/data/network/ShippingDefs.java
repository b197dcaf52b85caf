/*
 * Holds the shipping carrier choices as code-to-display-label pairs in one public ArrayList shared
 * by every caller.
 */
package com.galraro.app.market.sdk.data.network;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class ShippingDefs {
    public static final ArrayList CARRIER_LIST = CollectionsKt.arrayListOf(new Pair("usps", "USPS"), new Pair("ups", "UPS"), new Pair("fedex", "FedEx"), new Pair("other", "Other"));
}
