/*
 * Immutable holder that pairs a provider URI type with a SQL selection and its arguments; the
 * array reference passed in is stored and returned as is.
 */
package com.galraro.sdk.data.database;

@Deprecated
public class UriTransformation {
    private final GalraroProvider.UriType type;
    private final String selection;
    private final String[] selectionArgs;

    public UriTransformation(GalraroProvider.UriType type, String selection, String[] selectionArgs) {
        this.type = type;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }

    public GalraroProvider.UriType getType() {
        return type;
    }

    public String getSelection() {
        return selection;
    }

    public String[] getSelectionArgs() {
        return selectionArgs;
    }
}
