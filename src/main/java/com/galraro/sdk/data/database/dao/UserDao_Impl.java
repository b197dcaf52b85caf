/*
 * Maps UserWrapper objects to rows of the `users` table and back, with one flat row per user. The
 * constructor sets up two statement adapters: an INSERT OR REPLACE that spreads the profile, its
 * image, its ratings and the galraro stats over 25 columns, and a DELETE keyed on the username.
 * insert and delete run those adapters inside a write transaction as suspending calls. load and
 * loadCurrent each read at most one row and rebuild the nested objects, treating a group of
 * columns that are all NULL as an absent object. Nested fields that have no column come back as
 * fixed defaults.
 */
package com.galraro.sdk.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galraro.sdk.model.Image;
import com.galraro.sdk.model.Ratings;
import com.galraro.sdk.model.StatsItem;
import com.galraro.sdk.model.User;
import com.galraro.sdk.model.UserStats;
import com.galraro.sdk.model.UserWrapper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.time.Instant;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database handle shared by both adapters and by every query below; all work in this class goes
  // through it.
  private final RoomDatabase __db;

  // Writes one UserWrapper as one row; its bind method must fill all 25 placeholders in the column
  // order of its INSERT text.
  private final EntityInsertionAdapter<UserWrapper> __insertionAdapterOfUserWrapper;

  // Deletes by username alone, so any other field of the passed UserWrapper has no effect on which
  // row goes.
  private final EntityDeletionOrUpdateAdapter<UserWrapper> __deletionAdapterOfUserWrapper;

  // Only builds the two adapters; nothing is read or written until a DAO method runs.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserWrapper = new EntityInsertionAdapter<UserWrapper>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here is the contract for bind below: index 1 is bull, 2 to 20 hold
        // the profile, image and ratings, and 21 to 25 hold the galraro stats. A row that clashes
        // with a uniqueness constraint on users is replaced, not rejected.
        return "INSERT OR REPLACE INTO `users` (`bull`,`code`,`location`,`country`,`flag`,`displayName`,`profileImage`,`trusted`,`joinDate`,`currentUser`,`height`,`width`,`image_url`,`image_action`,`id`,`sort`,`galraroRating`,`boneyardRating`,`galraroCount`,`boneyardCount`,`swappasold`,`swappacompleted`,`swappabought`,`swappaactive`,`swappacomments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each index is bound exactly once on every path, so a null sub-object writes NULLs rather
      // than leaving a value behind from the previous row bound on the same statement.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserWrapper value) {
        // The username goes into the bull column, which is also the key that delete and the read
        // methods hand back as the wrapper's username.
        if (value.getUsername() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUsername());
        }
        final User _tmpProfile = value.getProfile();
        // When the profile exists, trusted and currentUser are always written as 0 or 1, never
        // NULL. The read side relies on this: a stored profile can never have all of its columns
        // NULL, so it always reads back as a profile.
        if (_tmpProfile != null) {
          if (_tmpProfile.getCode() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpProfile.getCode());
          }
          if (_tmpProfile.getLocation() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpProfile.getLocation());
          }
          if (_tmpProfile.getCountry() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpProfile.getCountry());
          }
          // Only the flag's URL is kept. On read the flag becomes an Image with that URL and zero
          // or null in every other field, so a flag with height 20 comes back with height 0.
          if (_tmpProfile.getFlag() == null || _tmpProfile.getFlag().getUrl() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpProfile.getFlag().getUrl());
          }
          if (_tmpProfile.getDisplayName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpProfile.getDisplayName());
          }
          // The profile image URL is written both here and again at index 13 from the same Image,
          // so the two columns hold the same value whenever an image is present.
          if (_tmpProfile.getImage() == null || _tmpProfile.getImage().getUrl() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpProfile.getImage().getUrl());
          }
          final int _tmp;
          // Booleans are stored as integers, and the readers turn any nonzero value back into
          // true.
          _tmp = _tmpProfile.getTrusted() ? 1 : 0;
          stmt.bindLong(8, _tmp);
          if (_tmpProfile.getJoinDate() == null) {
            stmt.bindNull(9);
          } else {
            // joinDate is stored as the Instant's text form. load parses it back with
            // Instant.parse, so that text must stay in a form parse accepts.
            stmt.bindString(9, _tmpProfile.getJoinDate().toString());
          }
          final int _tmp_1;
          _tmp_1 = _tmpProfile.isCurrentUser() ? 1 : 0;
          stmt.bindLong(10, _tmp_1);
          final Image _tmpImage = _tmpProfile.getImage();
          // A present image always binds height, width, id and sort as numbers. Those columns are
          // therefore non-NULL, and the read side rebuilds the Image. A missing image leaves all
          // six NULL and reads back as null.
          if (_tmpImage != null) {
            stmt.bindLong(11, _tmpImage.getHeight());
            stmt.bindLong(12, _tmpImage.getWidth());
            if (_tmpImage.getUrl() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmpImage.getUrl());
            }
            if (_tmpImage.getAction() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpImage.getAction());
            }
            stmt.bindLong(15, _tmpImage.getId());
            stmt.bindLong(16, _tmpImage.getSort());
          } else {
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
          // Ratings are floats widened to double for SQLite. getFloat on read narrows them again,
          // and a float converted to double and back keeps its exact value.
          final Ratings _tmpRatings = _tmpProfile.getRatings();
          if (_tmpRatings != null) {
            stmt.bindDouble(17, _tmpRatings.getGalraroRating());
            stmt.bindDouble(18, _tmpRatings.getBoneyardRating());
            stmt.bindLong(19, _tmpRatings.getGalraroCount());
            stmt.bindLong(20, _tmpRatings.getBoneyardCount());
          } else {
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
        } else {
          // A null profile writes NULL into every profile, image and ratings column, including
          // trusted and currentUser. That all-NULL pattern is exactly what the readers test for to
          // return a null profile.
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // Both a null stats object and a null galraro item store five NULLs. Because of this, both
        // read back as null stats.
        final UserStats _tmpStats = value.getStats();
        if (_tmpStats != null) {
          final StatsItem _tmpGalraro = _tmpStats.getGalraro();
          if (_tmpGalraro != null) {
            // A present galraro item always writes all five counters. The readers see at least one
            // non-NULL stats column and rebuild it.
            stmt.bindLong(21, _tmpGalraro.getSold());
            stmt.bindLong(22, _tmpGalraro.getSoldCompleted());
            stmt.bindLong(23, _tmpGalraro.getBought());
            stmt.bindLong(24, _tmpGalraro.getActive());
            stmt.bindLong(25, _tmpGalraro.getComments());
          } else {
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
          }
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    this.__deletionAdapterOfUserWrapper = new EntityDeletionOrUpdateAdapter<UserWrapper>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on bull alone. A null username binds NULL, and because `bull = NULL` is
        // never true in SQL, nothing is deleted.
        return "DELETE FROM `users` WHERE `bull` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserWrapper value) {
        // Same username-to-bull mapping as the insert, so a wrapper deletes the row that its own
        // insert wrote.
        if (value.getUsername() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUsername());
        }
      }
    };
  }

  // Suspending insert. The work runs on Room's query executor and the coroutine resumes with Unit
  // once the row is committed.
  @Override
  public Object insert(final UserWrapper user, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // An explicit transaction wraps the single statement. If the adapter throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
        // write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserWrapper.insert(user);
          // Must come after the insert and before endTransaction. Without it the finally block
          // would roll back even a successful write.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure so the transaction is never left open on this
          // connection.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending delete with the same transaction pattern as insert. Deleting a username that has no
  // row still commits and returns Unit.
  @Override
  public Object delete(final UserWrapper user, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUserWrapper.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the first row whose code column equals the argument, rebuilt as a UserWrapper, or null
  // when no row matches.
  @Override
  public Object load(final String code, final Continuation<? super UserWrapper> continuation) {
    final String _sql = "SELECT * FROM users WHERE code = ? LIMIT 1";
    // The statement comes from a shared pool and holds one argument. It is returned by release in
    // the finally block of the callable, after the cursor is done with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL. `code = NULL` matches no row, so the result is null.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    // Lets cancelling the calling coroutine cancel the running query as well.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserWrapper>() {
      @Override
      public UserWrapper call() throws Exception {
        // The query runs only when the callable runs, on Room's executor, not when load is called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name, so a column missing from the table makes the
          // read throw instead of reading the wrong position.
          final int _cursorIndexOfBull = CursorUtil.getColumnIndexOrThrow(_cursor, "bull");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
          final int _cursorIndexOfTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfJoinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joinDate");
          final int _cursorIndexOfCurrentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUser");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "image_action");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfGalraroRating = CursorUtil.getColumnIndexOrThrow(_cursor, "galraroRating");
          final int _cursorIndexOfBoneyardRating = CursorUtil.getColumnIndexOrThrow(_cursor, "boneyardRating");
          final int _cursorIndexOfGalraroCount = CursorUtil.getColumnIndexOrThrow(_cursor, "galraroCount");
          final int _cursorIndexOfBoneyardCount = CursorUtil.getColumnIndexOrThrow(_cursor, "boneyardCount");
          final int _cursorIndexOfSold = CursorUtil.getColumnIndexOrThrow(_cursor, "swappasold");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "swappacompleted");
          final int _cursorIndexOfBought = CursorUtil.getColumnIndexOrThrow(_cursor, "swappabought");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "swappaactive");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "swappacomments");
          final UserWrapper _result;
          // Only the first row is used. An empty cursor gives a null result, not an exception.
          if(_cursor.moveToFirst()) {
            final String _tmpBull;
            // bull is read as-is and may be NULL, which gives a wrapper with a null username.
            _tmpBull = _cursor.getString(_cursorIndexOfBull);
            final User _tmpProfile;
            // The profile is null only when all 19 profile, image and ratings columns are NULL. A
            // single non-NULL column, such as trusted, is enough to build a User.
            if (! (_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfFlag) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfProfileImage) && _cursor.isNull(_cursorIndexOfTrusted) && _cursor.isNull(_cursorIndexOfJoinDate) && _cursor.isNull(_cursorIndexOfCurrentUser) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfGalraroRating) && _cursor.isNull(_cursorIndexOfBoneyardRating) && _cursor.isNull(_cursorIndexOfGalraroCount) && _cursor.isNull(_cursorIndexOfBoneyardCount))) {
              final String _tmpCode;
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
              final String _tmpLocation;
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
              final String _tmpCountry;
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              final String _tmpFlag;
              _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
              final String _tmpDisplayName;
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
              final String _tmpProfileImage;
              _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
              final boolean _tmpTrusted;
              final int _tmp;
              // Any nonzero stored value counts as true.
              _tmp = _cursor.getInt(_cursorIndexOfTrusted);
              _tmpTrusted = _tmp != 0;
              final String _tmpJoinDate;
              _tmpJoinDate = _cursor.getString(_cursorIndexOfJoinDate);
              final boolean _tmpCurrentUser;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentUser);
              _tmpCurrentUser = _tmp_1 != 0;
              final Image _tmpImage;
              // An Image is built if any one of its six columns is non-NULL. Each field is then
              // read directly, so a field that is NULL in an otherwise present image comes back as
              // whatever getInt or getLong returns for NULL.
              if (! (_cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSort))) {
                _tmpImage = new Image();
                _tmpImage.setHeight(_cursor.getInt(_cursorIndexOfHeight));
                _tmpImage.setWidth(_cursor.getInt(_cursorIndexOfWidth));
                _tmpImage.setUrl(_cursor.getString(_cursorIndexOfUrl));
                _tmpImage.setAction(_cursor.getString(_cursorIndexOfAction));
                _tmpImage.setId(_cursor.getLong(_cursorIndexOfId));
                _tmpImage.setSort(_cursor.getInt(_cursorIndexOfSort));
              } else {
                _tmpImage = null;
              }
              final Ratings _tmpRatings;
              // Ratings are rebuilt if any of their four columns is non-NULL, using the same rule
              // as the image.
              if (! (_cursor.isNull(_cursorIndexOfGalraroRating) && _cursor.isNull(_cursorIndexOfBoneyardRating) && _cursor.isNull(_cursorIndexOfGalraroCount) && _cursor.isNull(_cursorIndexOfBoneyardCount))) {
                final float _tmpGalraroRating;
                _tmpGalraroRating = _cursor.getFloat(_cursorIndexOfGalraroRating);
                final float _tmpBoneyardRating;
                _tmpBoneyardRating = _cursor.getFloat(_cursorIndexOfBoneyardRating);
                final int _tmpGalraroCount;
                _tmpGalraroCount = _cursor.getInt(_cursorIndexOfGalraroCount);
                final int _tmpBoneyardCount;
                _tmpBoneyardCount = _cursor.getInt(_cursorIndexOfBoneyardCount);
                // Only galraro rating and count have columns. The remaining constructor arguments
                // are fixed at -1 and null, and the boneyard values are applied afterwards through
                // setters.
                _tmpRatings = new Ratings(_tmpGalraroRating, _tmpGalraroCount, -1, -1, -1, -1, null);
                _tmpRatings.setBoneyardRating(_tmpBoneyardRating);
                _tmpRatings.setBoneyardCount(_tmpBoneyardCount);
              } else {
                _tmpRatings = null;
              }
              // Flag and profile image come back as Images holding only a URL. If the image
              // columns produced an Image it is used. If they did not but profileImage has a URL,
              // a URL-only Image with zero dimensions stands in. joinDate text is parsed back to
              // an Instant, and the last User argument is always null.
              _tmpProfile = new User(_tmpCode, _tmpLocation, _tmpCountry, _tmpFlag == null ? null : new Image(0, 0, _tmpFlag, null, null, 0L, 0), _tmpDisplayName,
                  _tmpImage != null || _tmpProfileImage == null ? _tmpImage : new Image(0, 0, _tmpProfileImage, null, null, 0L, 0), _tmpTrusted,
                  _tmpJoinDate == null ? null : Instant.Companion.parse(_tmpJoinDate), _tmpRatings, null);
              // currentUser is not a constructor argument, so it is applied after the User is
              // built.
              _tmpProfile.setCurrentUser(_tmpCurrentUser);
            } else {
              _tmpProfile = null;
            }
            final UserStats _tmpStats;
            // Stats are treated as absent only when all five stats columns are null. A row saved
            // with stats that held no galraro item reads back with null stats, not with an empty
            // UserStats.
            if (! (_cursor.isNull(_cursorIndexOfSold) && _cursor.isNull(_cursorIndexOfCompleted) && _cursor.isNull(_cursorIndexOfBought) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfComments))) {
              final StatsItem _tmpGalraro;
              // This repeats the outer test, so inside this branch the galraro item is always
              // built. UserStats is therefore never created here with a null item.
              if (! (_cursor.isNull(_cursorIndexOfSold) && _cursor.isNull(_cursorIndexOfCompleted) && _cursor.isNull(_cursorIndexOfBought) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfComments))) {
                final int _tmpSold;
                _tmpSold = _cursor.getInt(_cursorIndexOfSold);
                final int _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                final int _tmpBought;
                _tmpBought = _cursor.getInt(_cursorIndexOfBought);
                final int _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                final int _tmpComments;
                _tmpComments = _cursor.getInt(_cursorIndexOfComments);
                // Only sold, completed, bought, active and comments are stored. The three other
                // counter arguments are always 0 on read, whatever was saved.
                _tmpGalraro = new StatsItem(_tmpSold, 0, _tmpCompleted, 0, _tmpBought, 0, _tmpActive, _tmpComments);
              } else {
                _tmpGalraro = null;
              }
              _tmpStats = new UserStats(_tmpGalraro);
            } else {
              _tmpStats = null;
            }
            // The third wrapper argument has no column and is always null here. Stats are applied
            // afterwards through setStats.
            _result = new UserWrapper(_tmpBull, _tmpProfile, null);
            _result.setStats(_tmpStats);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released on every path, including
          // exceptions from column lookups or Instant.parse.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the row flagged as the current user, rebuilt exactly as in load, or null when no row
  // has currentUser set to 1.
  @Override
  public Object loadCurrent(final Continuation<? super UserWrapper> continuation) {
    // SQLite column names ignore case, so currentuser matches the currentUser column. There is no
    // ORDER BY, so if several rows carry the flag, which one LIMIT 1 returns is left to SQLite.
    final String _sql = "SELECT * FROM users WHERE currentuser = 1 LIMIT 1";
    // No placeholders, so the pooled statement is acquired with zero arguments and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserWrapper>() {
      @Override
      public UserWrapper call() throws Exception {
        // As in load, the query runs on the executor, and the finally block below closes the
        // cursor and releases the statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBull = CursorUtil.getColumnIndexOrThrow(_cursor, "bull");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
          final int _cursorIndexOfTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfJoinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joinDate");
          final int _cursorIndexOfCurrentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUser");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "image_action");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfGalraroRating = CursorUtil.getColumnIndexOrThrow(_cursor, "galraroRating");
          final int _cursorIndexOfBoneyardRating = CursorUtil.getColumnIndexOrThrow(_cursor, "boneyardRating");
          final int _cursorIndexOfGalraroCount = CursorUtil.getColumnIndexOrThrow(_cursor, "galraroCount");
          final int _cursorIndexOfBoneyardCount = CursorUtil.getColumnIndexOrThrow(_cursor, "boneyardCount");
          final int _cursorIndexOfSold = CursorUtil.getColumnIndexOrThrow(_cursor, "swappasold");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "swappacompleted");
          final int _cursorIndexOfBought = CursorUtil.getColumnIndexOrThrow(_cursor, "swappabought");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "swappaactive");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "swappacomments");
          final UserWrapper _result;
          // An empty result, meaning no flagged user, returns null.
          if(_cursor.moveToFirst()) {
            final String _tmpBull;
            _tmpBull = _cursor.getString(_cursorIndexOfBull);
            final User _tmpProfile;
            // Same all-NULL test as load: only a row whose 19 profile columns are all NULL gives a
            // null profile.
            if (! (_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfFlag) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfProfileImage) && _cursor.isNull(_cursorIndexOfTrusted) && _cursor.isNull(_cursorIndexOfJoinDate) && _cursor.isNull(_cursorIndexOfCurrentUser) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfGalraroRating) && _cursor.isNull(_cursorIndexOfBoneyardRating) && _cursor.isNull(_cursorIndexOfGalraroCount) && _cursor.isNull(_cursorIndexOfBoneyardCount))) {
              final String _tmpCode;
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
              final String _tmpLocation;
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
              final String _tmpCountry;
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              final String _tmpFlag;
              _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
              final String _tmpDisplayName;
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
              final String _tmpProfileImage;
              _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
              final boolean _tmpTrusted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfTrusted);
              _tmpTrusted = _tmp != 0;
              final String _tmpJoinDate;
              _tmpJoinDate = _cursor.getString(_cursorIndexOfJoinDate);
              final boolean _tmpCurrentUser;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentUser);
              _tmpCurrentUser = _tmp_1 != 0;
              final Image _tmpImage;
              // The image is rebuilt when any of its six columns is non-NULL, as in load.
              if (! (_cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSort))) {
                _tmpImage = new Image();
                _tmpImage.setHeight(_cursor.getInt(_cursorIndexOfHeight));
                _tmpImage.setWidth(_cursor.getInt(_cursorIndexOfWidth));
                _tmpImage.setUrl(_cursor.getString(_cursorIndexOfUrl));
                _tmpImage.setAction(_cursor.getString(_cursorIndexOfAction));
                _tmpImage.setId(_cursor.getLong(_cursorIndexOfId));
                _tmpImage.setSort(_cursor.getInt(_cursorIndexOfSort));
              } else {
                _tmpImage = null;
              }
              final Ratings _tmpRatings;
              // Ratings are rebuilt when any of their four columns is non-NULL. As in load, the
              // unstored constructor arguments are set to -1 and null.
              if (! (_cursor.isNull(_cursorIndexOfGalraroRating) && _cursor.isNull(_cursorIndexOfBoneyardRating) && _cursor.isNull(_cursorIndexOfGalraroCount) && _cursor.isNull(_cursorIndexOfBoneyardCount))) {
                final float _tmpGalraroRating;
                _tmpGalraroRating = _cursor.getFloat(_cursorIndexOfGalraroRating);
                final float _tmpBoneyardRating;
                _tmpBoneyardRating = _cursor.getFloat(_cursorIndexOfBoneyardRating);
                final int _tmpGalraroCount;
                _tmpGalraroCount = _cursor.getInt(_cursorIndexOfGalraroCount);
                final int _tmpBoneyardCount;
                _tmpBoneyardCount = _cursor.getInt(_cursorIndexOfBoneyardCount);
                _tmpRatings = new Ratings(_tmpGalraroRating, _tmpGalraroCount, -1, -1, -1, -1, null);
                _tmpRatings.setBoneyardRating(_tmpBoneyardRating);
                _tmpRatings.setBoneyardCount(_tmpBoneyardCount);
              } else {
                _tmpRatings = null;
              }
              // Builds the User the same way as load, including the URL-only flag, the fallback
              // profile image and the parsed joinDate.
              _tmpProfile = new User(_tmpCode, _tmpLocation, _tmpCountry, _tmpFlag == null ? null : new Image(0, 0, _tmpFlag, null, null, 0L, 0), _tmpDisplayName,
                  _tmpImage != null || _tmpProfileImage == null ? _tmpImage : new Image(0, 0, _tmpProfileImage, null, null, 0L, 0), _tmpTrusted,
                  _tmpJoinDate == null ? null : Instant.Companion.parse(_tmpJoinDate), _tmpRatings, null);
              _tmpProfile.setCurrentUser(_tmpCurrentUser);
            } else {
              _tmpProfile = null;
            }
            final UserStats _tmpStats;
            // The same duplicated test as in load applies here, so a UserStats built here always
            // holds a galraro item.
            if (! (_cursor.isNull(_cursorIndexOfSold) && _cursor.isNull(_cursorIndexOfCompleted) && _cursor.isNull(_cursorIndexOfBought) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfComments))) {
              final StatsItem _tmpGalraro;
              if (! (_cursor.isNull(_cursorIndexOfSold) && _cursor.isNull(_cursorIndexOfCompleted) && _cursor.isNull(_cursorIndexOfBought) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfComments))) {
                final int _tmpSold;
                _tmpSold = _cursor.getInt(_cursorIndexOfSold);
                final int _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                final int _tmpBought;
                _tmpBought = _cursor.getInt(_cursorIndexOfBought);
                final int _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                final int _tmpComments;
                _tmpComments = _cursor.getInt(_cursorIndexOfComments);
                // The three unstored counter arguments are 0, as in load.
                _tmpGalraro = new StatsItem(_tmpSold, 0, _tmpCompleted, 0, _tmpBought, 0, _tmpActive, _tmpComments);
              } else {
                _tmpGalraro = null;
              }
              _tmpStats = new UserStats(_tmpGalraro);
            } else {
              _tmpStats = null;
            }
            // Assembled like load's result: the third argument is null and stats are set
            // afterwards.
            _result = new UserWrapper(_tmpBull, _tmpProfile, null);
            _result.setStats(_tmpStats);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Releasing the statement returns it to the pool. The cursor must not be used after
          // this.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converter classes are needed, because booleans, the Instant and the nested objects are
  // all converted inline in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
