/*
 * Round-trips the cached user and fee table through an in-memory Room build of GalraroDatabase.
 * Each test instance builds its own database, and close() shuts it after the test, so no rows
 * carry over between tests. The user test stores nested values (images, the join instant, ratings
 * and stats) and checks that they all survive storage. It also checks that loadCurrent picks only
 * the row flagged as current. The fee test checks that a second insert replaces the first table
 * and that rows come back ordered by price.
 */
package com.galraro.sdk.data.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.galraro.sdk.data.database.dao.insert
import com.galraro.sdk.data.database.dao.loadMap
import com.galraro.sdk.model.Fees
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.Ratings
import com.galraro.sdk.model.StatsItem
import com.galraro.sdk.model.User
import com.galraro.sdk.model.UserStats
import com.galraro.sdk.model.UserWrapper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.util.TreeMap
import kotlin.time.Instant

/** The Room database the legacy DataRepository caches the signed-in user and the fee table in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GalraroDatabaseTest {

    /**
     * Main-thread queries are allowed because the fee test calls the DAO directly on the test
     * thread, outside any coroutine.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), GalraroDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun currentUserRoundTripsAndOthersAreNotCurrent() = runBlocking {
        val me = User("U200", location = "Austin", flag = Image(url = "/flag.png"), displayName = "bob",
            image = Image(url = "/bob.png"), trusted = true, joinDate = Instant.parse("2020-01-02T03:04:05Z"),
            ratings = Ratings(galraroRating = 4.5f, galraroCount = 7)).apply { isCurrentUser = true }
        val wrapper = UserWrapper("bull", me).apply { stats = UserStats(StatsItem(sold = 3, soldCompleted = 2, bought = 1, active = 4, comments = 5)) }
        db.userDao().insert(wrapper)
        // A second, non-current user shows that loadCurrent filters on the flag rather than
        // returning any stored row.
        db.userDao().insert(UserWrapper("other", User("U100", displayName = "ann")))

        val loaded = db.userDao().loadCurrent()!!
        assertEquals("U200", loaded.profile.code)
        assertTrue(loaded.profile.isCurrentUser)
        assertEquals("/flag.png", loaded.profile.flag?.url)
        assertEquals("/bob.png", loaded.profile.image?.url)
        assertEquals(Instant.parse("2020-01-02T03:04:05Z"), loaded.profile.joinDate)
        assertEquals(4.5f, loaded.profile.ratings!!.galraroRating)
        assertEquals(7, loaded.profile.ratings!!.galraroCount)
        assertEquals(StatsItem(sold = 3, soldCompleted = 2, bought = 1, active = 4, comments = 5), loaded.stats?.galraro)

        assertFalse(db.userDao().load("U100")!!.profile.isCurrentUser)
        // With the current user deleted only the other user remains, and it is not flagged, so
        // loadCurrent has nothing to return.
        db.userDao().delete(wrapper)
        assertNull(db.userDao().loadCurrent())
    }

    @Test
    fun feeTableIsReplacedAndReadBackSorted() {
        val dao = db.feeDao()
        // Before any insert the loaded result is empty rather than an error.
        assertFalse(dao.loadMap().blockingGet().isPresent)
        dao.insert(Fees(TreeMap(mapOf(100 to BigDecimal("5.00"), 50 to BigDecimal("3.00")))))
        // Only the second table's prices 20 and 200 come back, in ascending order, so the 50 and
        // 100 rows of the first insert are gone.
        dao.insert(Fees(TreeMap(mapOf(200 to BigDecimal("9.00"), 20 to BigDecimal("1.00")))))

        val fees = dao.loadMap().blockingGet().get()!!
        assertEquals(listOf(20, 200), fees.fees.map { it.price })
        // compareTo is used because BigDecimal.equals also compares scale, under which 9.00 and
        // 9.0 differ.
        assertEquals(0, BigDecimal("9.00").compareTo(fees.fees.last().fee))
    }
}
