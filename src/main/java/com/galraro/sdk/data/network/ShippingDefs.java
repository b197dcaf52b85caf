/*
 * Holds a fixed, ordered list of four shipping carriers as (lowercase key, capitalised name)
 * pairs, reached through the single INSTANCE and its getter.
 */
package com.galraro.sdk.data.network;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class ShippingDefs {
    private static final Pair<String, String> USPS_PAIR = new Pair<String, String>("usps", "USPS");
    private static final Pair<String, String> UPS_PAIR = new Pair<String, String>("ups", "UPS");
    private static final Pair<String, String> FEDEX_PAIR = new Pair<String, String>("fedex", "FedEx");
    private static final Pair<String, String> OTHER_PAIR = new Pair<String, String>("other", "Other");

    /**
     * Static fields initialise in textual order, so the four pairs above exist before this list is
     * built; placing the list first would fill it with nulls.
     */
    private static final ArrayList<Pair<String, String>> CARRIER_LIST = CollectionsKt.arrayListOf(
            USPS_PAIR,
            UPS_PAIR,
            FEDEX_PAIR,
            OTHER_PAIR
    );

    /**
     * Returns the shared list itself, so a caller that adds or removes entries changes what every
     * later caller sees.
     */
    public final ArrayList<Pair<String, String>> getCARRIER_LIST() {
        return CARRIER_LIST;
    }

    public static final ShippingDefs INSTANCE = new ShippingDefs();

    private ShippingDefs() {
    }
}
