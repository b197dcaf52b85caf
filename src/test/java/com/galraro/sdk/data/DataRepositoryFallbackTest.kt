/*
 * Tests DataRepository.retrieveData in its two modes and PaymentStatusErrorMapper's retry rule,
 * with RxJava made synchronous. Before each test the io and main schedulers are replaced with
 * trampoline, so blockingFirst and TestObserver get their results on the calling thread. After
 * each test the plugins are reset. A subclass opens up retrieveData, while apiCalls, cached and
 * stored record which sources were read and which setters ran.
 */
package com.galraro.sdk.data

import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.observers.TestObserver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The legacy repository's lookup orders (memory cache, database, server) and the payment status
 * poll, which retries while the server answers 202 and stops on any other failure.
 */
class DataRepositoryFallbackTest {

    /**
     * The mode values the tests pass; each name follows the behaviour the tests check for it.
     */
    private val cacheFirst = 0
    private val fresh = 1

    /** Opens the protected lookup helpers to the test. */
    private class Repo : DataRepository() {
        fun <T> retrieve(api: Observable<T>, cache: T?, cacheSetter: (T) -> Unit, db: Observable<T>, dbInserter: (T) -> Unit, mode: Int) =
            retrieveData(api, cache, cacheSetter, db, dbInserter, mode)
    }

    private val repo = Repo()
    /**
     * Raised inside the callable, so it counts subscriptions to the API observable, not how many
     * observables were built.
     */
    private var apiCalls = 0
    private var cached: String? = null
    private var stored: String? = null

    private fun api(value: String) = Observable.fromCallable { apiCalls++; value }
    private fun failingApi(e: Throwable) = Observable.fromCallable<String> { apiCalls++; throw e }

    @Before
    fun synchronous() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun cacheFirstCallsTheServerOnlyWhenCacheAndDatabaseAreEmpty() {
        // With a memory value present, that value is returned, and neither the database nor the
        // server is read.
        val fromCache = repo.retrieve(api("server"), "memory", { cached = it }, Observable.just("disk"), { stored = it }, cacheFirst).blockingFirst()
        assertEquals("memory", fromCache)
        val fromDisk = repo.retrieve(api("server"), null, { cached = it }, Observable.just("disk"), { stored = it }, cacheFirst).blockingFirst()
        assertEquals("disk", fromDisk)
        // The two lookups answered from memory and from the database never subscribed to the API.
        assertEquals(0, apiCalls)

        // No cache and an empty database: the server value is returned and passed to both the
        // cache setter and the database inserter.
        val fromServer = repo.retrieve(api("server"), null, { cached = it }, Observable.empty(), { stored = it }, cacheFirst).blockingFirst()
        assertEquals("server", fromServer)
        assertEquals("server", cached)
        assertEquals("server", stored)
    }

    @Test
    fun freshFallsBackToStoredDataAndOtherwiseKeepsTheServerError() {
        val down = IOException("offline")
        // In fresh mode a failing server falls back to the database value. stored stays null, so
        // the database value is not written back.
        val fallback = repo.retrieve(failingApi(down), null, { cached = it }, Observable.just("disk"), { stored = it }, fresh).blockingFirst()
        assertEquals("disk", fallback)
        assertNull(stored)

        val observer = TestObserver<String>()
        repo.retrieve(failingApi(down), null, { cached = it }, Observable.empty(), { stored = it }, fresh).subscribe(observer)
        // With an empty database, the original exception instance reaches the subscriber.
        observer.assertError(down)
    }

    @Test
    fun paymentStatusRetriesOnlyWhilePending() {
        val clock = TestScheduler()
        // Computation work runs on a TestScheduler, so the retry delay moves forward only through
        // advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Builds an HttpException: codes of 400 and above come from an error response, and the
        // rest, such as 202, from a success response with that status.
        fun status(code: Int) = HttpException(
            if (code >= 400) Response.error<Any>(code, "{}".toResponseBody(null))
            else Response.success<Any>(code, "pending")
        )

        val pending = TestObserver<Long>()
        // A 202 emits nothing until two seconds of virtual time have passed, then emits one value,
        // which is the signal to retry.
        PaymentStatusErrorMapper.apply(status(202)).subscribe(pending)
        pending.assertNoValues()
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        pending.assertValueCount(1)

        val refused = TestObserver<Long>()
        val error = status(402)
        PaymentStatusErrorMapper.apply(error).subscribe(refused)
        // A 402 is passed on as the same exception, with no retry.
        refused.assertError(error)
    }
}
