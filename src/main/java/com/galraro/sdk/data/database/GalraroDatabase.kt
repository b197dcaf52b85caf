package com.galraro.sdk.data.database

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import com.galraro.sdk.data.database.dao.FeeDao
import com.galraro.sdk.data.database.dao.ProductDao
import com.galraro.sdk.data.database.dao.UserDao

/**
 * Room database of the SDK (its implementation is GalraroDatabase_Impl, written the way Room
 * generates it): the stored users and the fee table.
 */
abstract class GalraroDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    abstract fun feeDao(): FeeDao

    abstract fun productDao(): ProductDao

    companion object {
        private const val DATABASE_NAME = "galraro-sdk"

        fun create(context: Context): GalraroDatabase {
            return Room.databaseBuilder(context, GalraroDatabase::class.java, DATABASE_NAME).build()
        }
    }
}
