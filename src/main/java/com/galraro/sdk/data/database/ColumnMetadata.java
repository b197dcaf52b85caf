package com.galraro.sdk.data.database;

/**
 * Used internally to look up column metadata
 */
@Deprecated
public interface ColumnMetadata {
}
