/*
 * Creates schema version 1 through an open delegate, tracks the users and Fee tables for change
 * notices, and hands out lazily built DAOs. Room calls the delegate on open: a new file runs
 * createAllTables, which also stores the identity hash, and every open starts the invalidation
 * tracker. The DAO getters lock on this instance and cache each DAO in a volatile field.
 */
package com.galraro.sdk.data.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.galraro.sdk.data.database.dao.FeeDao;
import com.galraro.sdk.data.database.dao.FeeDao_Impl;
import com.galraro.sdk.data.database.dao.ProductDao;
import com.galraro.sdk.data.database.dao.ProductDao_Impl;
import com.galraro.sdk.data.database.dao.UserDao;
import com.galraro.sdk.data.database.dao.UserDao_Impl;

import java.util.HashMap;

/**
 * The implementation of GalraroDatabase, in the form Room generates it (this build runs no Room
 * annotation processor): schema version 1 with the tables the DAO implementations use, `users`
 * (UserDao_Impl) and `Fee` (FeeDao_Impl). Room.databaseBuilder finds it by its name.
 */
public final class GalraroDatabase_Impl extends GalraroDatabase {
  /**
   * Written into room_master_table on creation. When opening, Room compares the stored value with
   * this one to tell whether the schema changed.
   */
  private static final String IDENTITY_HASH = "5d1e0c3a7f4b2a9e8c6d4b2a0f1e3c5d";

  /**
   * Volatile, so a DAO published inside the lock is fully visible to threads that read it without
   * locking.
   */
  private volatile UserDao _userDao;

  private volatile FeeDao _feeDao;

  private volatile ProductDao _productDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    return new RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Every users column is nullable, the key `bull` included, because no column here is
        // declared NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `users` (`bull` TEXT, `code` TEXT, `location` TEXT, `country` TEXT, `flag` TEXT, `displayName` TEXT, `profileImage` TEXT, `trusted` INTEGER, `joinDate` TEXT, `currentUser` INTEGER, `height` INTEGER, `width` INTEGER, `image_url` TEXT, `image_action` TEXT, `id` INTEGER, `sort` INTEGER, `galraroRating` REAL, `boneyardRating` REAL, `galraroCount` INTEGER, `boneyardCount` INTEGER, `swappasold` INTEGER, `swappacompleted` INTEGER, `swappabought` INTEGER, `swappaactive` INTEGER, `swappacomments` INTEGER, PRIMARY KEY(`bull`))");
        // price is the key, so each price holds one fee row, and a second insert for the same
        // price conflicts.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Fee` (`price` INTEGER NOT NULL, `fee` REAL NOT NULL, PRIMARY KEY(`price`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row even if this runs again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `users`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Fee`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts change tracking on each open, so queries that observe users and Fee are notified
        // of writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    // There are no shadow tables or views, so only writes to users and Fee trigger notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users", "Fee");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of users and Fee but leaves room_master_table; false marks that no foreign
    // keys need handling.
    super.performClear(false, "users", "Fee");
  }

  @Override
  public UserDao userDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check
    // inside the lock keeps two threads from building two DAOs.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public FeeDao feeDao() {
    if (_feeDao != null) {
      return _feeDao;
    } else {
      synchronized(this) {
        if(_feeDao == null) {
          _feeDao = new FeeDao_Impl(this);
        }
        return _feeDao;
      }
    }
  }

  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl();
        }
        return _productDao;
      }
    }
  }
}
