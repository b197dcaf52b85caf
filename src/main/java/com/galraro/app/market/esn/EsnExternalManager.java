package com.galraro.app.market.esn;

import android.content.Context;
import android.content.Intent;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.text.Text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.text.CharsKt;

public final class EsnExternalManager {
    /** The device's own "about" settings, which show its IMEI; nothing happens where no app handles them. */
    public static void showEsnSettings(Context context) {
        Intent intent = new Intent("android.settings.DEVICE_INFO_SETTINGS");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    // Keeps entries with 14 or 15 non-whitespace characters, sorted.
    public static String[] filterListForEsnCandidates(List<String> list) {
        ArrayList<String> imeiCandidates = new ArrayList<>();
        for (String candidate : list) {
            int length = candidate.length();
            int nonWhitespaceCount = 0;
            for (int index = 0; index < length; index++) {
                if (!CharsKt.isWhitespace(candidate.charAt(index))) {
                    nonWhitespaceCount++;
                }
            }
            // Only non-whitespace characters count. For example, "35 2099 1234 5678" has 15 and is
            // kept, although its length is 17.
            if (nonWhitespaceCount == 14 || nonWhitespaceCount == 15) {
                imeiCandidates.add(candidate);
            }
        }
        Collections.sort(imeiCandidates);
        return imeiCandidates.toArray(new String[0]);
    }

    /** The raw values of the barcodes that look like an ESN/IMEI. */
    public static String[] filterForEsnCandidates(List<Barcode> barcodes) {
        ArrayList<String> values = new ArrayList<>();
        for (Barcode barcode : barcodes) {
            String value = barcode.getRawValue();
            if (value != null && !value.trim().isEmpty()) {
                values.add(value);
            }
        }
        return filterListForEsnCandidates(values);
    }

    /** The ESN/IMEI candidates read from recognised text (see {@link EsnTextExtractorKt}). */
    public static String[] filterForEsnCandidates(Text text) {
        return EsnTextExtractorKt.extractEsnFromText(text, true);
    }
}
