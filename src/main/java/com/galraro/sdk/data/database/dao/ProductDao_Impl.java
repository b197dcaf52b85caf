/*
 * Implements ProductDao without adding any query method, and reports that it needs no converters.
 */
package com.galraro.sdk.data.database.dao;

import java.util.Collections;
import java.util.List;

public final class ProductDao_Impl implements ProductDao {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
