/*
 * Converts a TempRow into a Row, copying its fields and turning each TempBrowse item into a Browse
 * through BrowseKt.toBrowse.
 */
package com.galraro.sdk.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RowKt {

    public static final Row toRow(final TempRow tempRow) {
        final String type = tempRow.getType();
        final String layout = tempRow.getLayout();
        final Image icon = tempRow.getIcon();
        final String text = tempRow.getText();
        final boolean featured = tempRow.getFeatured();
        final String target = tempRow.getTarget();
        final Link link = tempRow.getLink();
        final int count = tempRow.getCount();
        final List<Product> products = tempRow.getProducts();
        final Integer height = tempRow.getHeight();
        final Integer width = tempRow.getWidth();
        final List<TempBrowse> browseItems = tempRow.getBrowseItems();
        ArrayList<Browse> list;
        if (browseItems != null) {
            // Since browseItems is a List, the capacity is its size, so adding every converted
            // item needs no resizing.
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(browseItems, 10));
            for (TempBrowse tempBrowse : browseItems) {
                Browse browse = BrowseKt.toBrowse(tempBrowse);
                list.add(browse);
            }
        }
        else {
            // Null browse items stay null instead of becoming an empty list.
            list = null;
        }
        // The icon fills two Row parameters with the same Image; the queries are passed through
        // unchanged.
        return new Row(type, layout, icon, icon, text, featured, target, link, count, products, height, width, list, tempRow.getQueries());
    }
}
