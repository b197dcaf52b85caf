package com.galraro.app.market.esn;

import io.sentry.cache.CacheStrategy$$ExternalSyntheticLambda1;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt__CharKt;

public final class EsnExternalManager {
    // Keeps entries with 14 or 15 non-whitespace characters, sorted.
    public static final String[] _access$filterListForEsnCandidates(ArrayList list) {
        ArrayList imeiCandidates = new ArrayList();
        for (Object obj : list) {
            String str = (String) obj;
            int length = str.length();
            int nonWhitespaceCount = 0;
            for (int index = 0; index < length; index++) {
                if (!CharsKt__CharKt.isWhitespace(str.charAt(index))) {
                    nonWhitespaceCount++;
                }
            }
            // Only non-whitespace characters count. For example, "35 2099 1234 5678" has 15 and is
            // kept, although its length is 17.
            if (nonWhitespaceCount == 14 || nonWhitespaceCount == 15) {
                imeiCandidates.add(obj);
            }
        }
        return (String[]) ((Collection) CollectionsKt.sortedWith(imeiCandidates, new CacheStrategy$$ExternalSyntheticLambda1(27))).toArray(new String[0]);
    }
}
