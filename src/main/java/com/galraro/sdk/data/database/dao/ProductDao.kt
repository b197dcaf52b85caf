/*
 * Room data-access interface that declares no query methods.
 */
package com.galraro.sdk.data.database.dao

import androidx.room.Dao

@Dao
interface ProductDao
