/*
 * Gives Room access to the Fee table: a single-row insert, a delete-all that returns the row
 * count, and a load of all rows.
 */
package com.galraro.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.galraro.sdk.model.Fees.Fee

import io.reactivex.Single

/**
 * The fee table: one row per price step (price, fee).
 */
@Dao
interface FeeDao {

    @Insert
    fun insert(entry: Fee)

    /**
     * SQLite table names ignore case, so fee names the Fee table.
     */
    @Query("DELETE FROM fee")
    fun delete(): Int

    @Query("SELECT * FROM fee")
    fun load(): Single<Array<Fee>>
}
