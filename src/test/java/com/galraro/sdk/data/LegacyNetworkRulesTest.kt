/*
 * Builds OkHttp clients whose last interceptor answers every request itself and records it in
 * seen, so the headers HeaderInterceptor adds can be read off each request without any network.
 * The tests check which Authorization and uuid headers are sent as the interceptor's fields
 * change, and that UrlModule's three base URLs follow the galraro.host property. They also check
 * that ErrorUrlWrapperCallAdapter, registered before the RxJava2 factory, wraps an HTTP failure in
 * an HttpUrlException that carries the request URL.
 */
package com.galraro.sdk.data

import com.galraro.sdk.UrlModule
import com.galraro.sdk.data.network.HttpUrlException
import com.galraro.sdk.data.network.interceptor.HeaderInterceptor
import com.galraro.sdk.data.rx.ErrorUrlWrapperCallAdapter

import io.reactivex.Observable

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The legacy Retrofit layer: the headers every call carries, the base URLs, and how a failed
 * call reports its URL. The server is an interceptor that answers in place of the network.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LegacyNetworkRulesTest {

    interface ListingApi {
        @GET("listing/view/{code}")
        fun getListing(@Path("code") code: String): Observable<ResponseBody>
    }

    /**
     * Every request that reached the answering interceptor, in order. Indexes 0, 1 and 2 match the
     * three calls in the header test.
     */
    private val seen = mutableListOf<Request>()

    /**
     * Never calls proceed, so no request leaves the process; the reply's status and body come from
     * code and body.
     */
    private fun answering(code: Int, body: String) = Interceptor { chain ->
        seen += chain.request()
        Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(code)
            .message("status $code")
            .body(body.toResponseBody("application/json".toMediaType()))
            .build()
    }

    /**
     * The header interceptor is added first, so the request that gets recorded already carries its
     * headers.
     */
    private fun client(headers: HeaderInterceptor, code: Int = 200, body: String = "{}") =
        OkHttpClient.Builder()
            .addInterceptor(headers)
            .addInterceptor(answering(code, body))
            .build()

    private fun get(client: OkHttpClient) =
        client.newCall(Request.Builder().url(UrlModule().provideBaseUrlVersion1().resolve("logout")!!).build())
            .execute().close()

    @Test
    fun headersFollowTheStoredTokenAndUuid() {
        val headers = UrlModule().provideHeaderInterceptor()
        val client = client(headers)

        // No token, no uuid yet, and the module's client id is empty: nothing is added.
        get(client)
        assertNull(seen[0].header("Authorization"))
        assertNull(seen[0].header("uuid"))

        // A uuid and token set after the client was built apply to the next call.
        headers.uuid = "u-1"
        headers.authToken = "tok"
        get(client)
        assertEquals("u-1", seen[1].header("uuid"))
        assertEquals("Bearer tok", seen[1].header("Authorization"))

        // Without a token the client id and secret authorize the call.
        headers.authToken = null
        headers.username = "id"
        headers.password = "secret"
        get(client)
        assertEquals(okhttp3.Credentials.basic("id", "secret"), seen[2].header("Authorization"))
    }

    @Test
    fun baseUrlsComeFromTheConfiguredHost() {
        // Reads the same property with a fallback, so the test holds whether or not another class
        // left galraro.host set.
        val host = System.getProperty("galraro.host", "https://marketplace.example")
        val module = UrlModule()
        assertEquals("$host/api/app/v1/", module.provideBaseUrlVersion1().toString())
        assertEquals("$host/api/app/v2/", module.provideBaseUrlVersion2().toString())
        assertEquals("$host/api/app/v3/", module.provideBaseUrlVersion3().toString())
    }

    /**
     * The error-wrapping factory is registered first, so Retrofit asks it before the RxJava2
     * factory.
     */
    private fun api(code: Int, body: String) = Retrofit.Builder()
        .baseUrl(UrlModule().provideBaseUrlVersion2())
        .client(client(HeaderInterceptor(), code, body))
        .addCallAdapterFactory(ErrorUrlWrapperCallAdapter())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ListingApi::class.java)

    @Test
    fun failedCallNamesItsUrlAndKeepsTheHttpError() {
        val failed = api(500, "{}").getListing("L123").test()
        // Blocks until the error arrives, before the errors are read.
        failed.awaitTerminalEvent()
        val e = failed.errors().single() as HttpUrlException
        // The reported URL is the full resolved request: the v2 base plus listing/view/L123.
        assertEquals(UrlModule().provideBaseUrlVersion2().resolve("listing/view/L123"), e.url)
        // The HttpException is kept as the cause, so the 500 status can still be read from it.
        assertTrue(e.cause is HttpException)
        assertEquals(500, (e.cause as HttpException).code())

        // A success passes through unchanged.
        assertEquals("{\"code\":\"L1\"}", api(200, "{\"code\":\"L1\"}").getListing("L1").blockingFirst().string())
    }
}
