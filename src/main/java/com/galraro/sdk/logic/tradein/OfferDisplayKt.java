package com.galraro.sdk.logic.tradein;

import com.galraro.sdk.model.Property;

import java.util.List;

import kotlin.text.StringsKt;

public abstract class OfferDisplayKt {

    /**
     * Create a variant string using the variant list.
     * If the [variantList] is empty we return an empty string.
     */
    public static final String createVariantString(final List<Property> variantList) {
        if (variantList.isEmpty()) {
            return "";
        }
        
        String varString = "";
        // Names "A" and "B" build "A • B • "; cutting three characters gives "A • B".
        for (Property propertyVariants : variantList) {
            varString += propertyVariants.getName() + " \u2022 ";
        }
        // drop the trailing separator
        return StringsKt.take(varString, (varString.length() - 3) < 0 ? 0 : (varString.length() - 3));
    }
}
