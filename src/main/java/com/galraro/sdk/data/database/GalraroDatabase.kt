package com.galraro.sdk.data.database

import androidx.room.RoomDatabase

/**
 * Room database of the SDK.
 */
internal abstract class GalraroDatabase : RoomDatabase() {
    companion object {
        private const val DATABASE_NAME = "galraro-sdk"

    }
}
