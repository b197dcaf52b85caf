/*
 * Abstract Room database type with no members of its own.
 */
package com.galraro.app.market.sdk.data.database;

import androidx.room.RoomDatabase;

public abstract class GalraroDatabase extends RoomDatabase {
}
