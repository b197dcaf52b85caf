/*
 * Exposes the tables of DatabaseOpenHelper as a ContentProvider. Each incoming URI is matched
 * against the UriType paths registered in a static UriMatcher, which picks the table. For slug
 * paths the last path segment becomes a leading slug = ? condition. query, update and delete go
 * through applyUriTransformations, while insert only matches the table and replaces any
 * conflicting row; every write notifies the content resolver for the same URI. AUTHORITY and
 * uriMatcher are initialized before the static block that forces UriType to load, because static
 * initializers run in source order and UriType's constructors need both.
 */
package com.galraro.sdk.data.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.Field;

@Deprecated
public class GalraroProvider extends ContentProvider {


    /**
     * Computed once at class load. If reflection fails it becomes deprecated, and CONTENT_URI and
     * every registered pattern use that value.
     */
    private static final String
            AUTHORITY = initAuthority();

    public static final Uri
            CONTENT_URI = Uri.parse("content://" + AUTHORITY);
    /**
     * Must be initialized before the static block below, because UriType's constructors call
     * addURI on it with their ordinal as the match code.
     */
    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private DatabaseOpenHelper databaseOpenHelper;

    static {
        // Loads UriType so its constants register their paths with uriMatcher
        UriType.values();
    }

    /**
     * Reads the static AUTHORITY field of com.galraro.sdk.AuthorityContract by reflection; a
     * missing class or field, or denied access, falls back to "deprecated".
     */
    private static String initAuthority() throws IllegalStateException {
        try {
            final Class<?> clazz = GalraroProvider.class.getClassLoader().loadClass("com.galraro.sdk.AuthorityContract");
            final Field authField = clazz.getDeclaredField("AUTHORITY");
            return authField.get(null).toString();
        } catch (IllegalAccessException e) {
        } catch (NoSuchFieldException e) {
        } catch (ClassNotFoundException e) {
        }
        return "deprecated";
    }

    private static UriType matchUri(Uri uri) {
        int ordinal = uriMatcher.match(uri);
        if (ordinal < 0) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        } else {
            return UriType.class.getEnumConstants()[ordinal];
        }
    }

    @Override
    public boolean onCreate() {
        databaseOpenHelper = new DatabaseOpenHelper(getContext());
        return true;
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        UriTransformation uriTransformation = applyUriTransformations(uri, selection, selectionArgs);
        SQLiteDatabase database = databaseOpenHelper.getReadableDatabase();

        Cursor cursor = database.query(true, uriTransformation.getType().getTableName(), projection, uriTransformation.getSelection(), uriTransformation.getSelectionArgs(), null, null, sortOrder, null);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        SQLiteDatabase database = databaseOpenHelper.getWritableDatabase();
        // CONFLICT_REPLACE deletes any existing row that breaks a uniqueness constraint, such as a
        // repeated _id, and then inserts the new row.
        long rowId = database.insertWithOnConflict(matchUri(uri).getTableName(), null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        notifyChange(uri);
        return Uri.parse(uri + "/" + rowId);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        UriTransformation uriTransformation = applyUriTransformations(uri, selection, selectionArgs);
        SQLiteDatabase database = databaseOpenHelper.getWritableDatabase();
        int affectedRows = database.delete(uriTransformation.getType().getTableName(), uriTransformation.getSelection(), uriTransformation.getSelectionArgs());
        notifyChange(uri);
        return affectedRows;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        UriTransformation uriTransformation = applyUriTransformations(uri, selection, selectionArgs);
        SQLiteDatabase database = databaseOpenHelper.getWritableDatabase();
        int affectedRows = database.update(uriTransformation.getType().getTableName(), values, uriTransformation.getSelection(), uriTransformation.getSelectionArgs());
        notifyChange(uri);
        return affectedRows;
    }

    private void notifyChange(Uri uri) {
        if (getContext() != null) getContext().getContentResolver().notifyChange(uri, null);
    }

    /**
     * For example, delete on devices/abc with selection 'active = ?' and args ['1'] becomes
     * selection 'slug = ? AND (active = ?)' with args ['abc', '1'], so the args follow the order
     * of the placeholders.
     */
    private UriTransformation applyUriTransformations(Uri uri, String selection, String[] selectionArgs) {
        UriType uriType = matchUri(uri);
        // Set only for the three slug path types; the list types and USERS pass the selection and
        // args through unchanged.
        boolean include = false;
        switch (uriType) {
            case DEVICES:
                break;
            case DEVICE_SLUG:
                selection = addSlugToSelection(selection);
                include = true;
                break;
            case PROVIDERS:
                break;
            case PROVIDER_SLUG:
                selection = addSlugToSelection(selection);
                include = true;
                break;
            case MANUFACTURERS:
                break;
            case MANUFACTURER_SLUG:
                selection = addSlugToSelection(selection);
                include = true;
                break;
            case USERS:
                break;
        }
        // Slug to selection args
        if (include) selectionArgs = prependValueToSelectionArgs(uri.getLastPathSegment(), selectionArgs);

        return new UriTransformation(uriType, selection, selectionArgs);
    }

    private String addSlugToSelection(String selection) {
        return addColumnToSelection(DeviceTable.Columns.SLUG.getName(), selection);
    }

    private String addColumnToSelection(String column, String selection) {
        StringBuilder builder = new StringBuilder(256);
        builder.append(column).append(" = ?");
        // The caller's selection is wrapped in parentheses so that an OR inside it cannot escape
        // the slug condition; a null or empty selection leaves just slug = ?.
        if (!TextUtils.isEmpty(selection)) builder.append(" AND (").append(selection).append(')');
        return builder.toString();
    }

    private String[] prependValueToSelectionArgs(String value, String[] selectionArgs) {
        // The slug value must come first because its placeholder comes first in the selection
        // built by addColumnToSelection.
        if (selectionArgs == null) return new String[]{value};
        String[] newSelectionArgs = new String[selectionArgs.length + 1];
        newSelectionArgs[0] = value;
        System.arraycopy(selectionArgs, 0, newSelectionArgs, 1, selectionArgs.length);
        return newSelectionArgs;
    }

    /**
     * Each constructor registers its path pattern with uriMatcher under its own ordinal. A *
     * matches exactly one path segment, so devices/abc matches DEVICE_SLUG while devices/abc/def
     * matches nothing and matchUri throws.
     */
    enum UriType {
        DEVICES("devices", "devices"),
        DEVICE_SLUG("devices/*", "devices"),
        PROVIDERS("providers", "providers"),
        PROVIDER_SLUG("providers/*", "providers"),
        MANUFACTURERS("manufacturers", "manufacturers"),
        MANUFACTURER_SLUG("manufacturers/*", "manufacturers"),
        USERS("users", "users");

        private String tableName;

        UriType(String pathPattern, String tableName) {
            this.tableName = tableName;
            uriMatcher.addURI(AUTHORITY, pathPattern, ordinal());
        }

        String getTableName() {
            return tableName;
        }
    }

}
