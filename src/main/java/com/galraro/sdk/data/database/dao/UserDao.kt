/*
 * Room data-access interface that loads, upserts and deletes UserWrapper rows in the userinfo
 * table, all as suspend calls.
 */
package com.galraro.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.galraro.sdk.model.UserWrapper

@Dao
interface UserDao {

    /**
     * Returns null when no row has the given code.
     */
    @Query("select * from userinfo where code = :code")
    suspend fun load(code: String): UserWrapper?

    @Query("select * from userinfo where is_current_user = 1")
    suspend fun loadCurrent(): UserWrapper?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: UserWrapper)

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    suspend fun delete(user: UserWrapper)
}
