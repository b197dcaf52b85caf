/*
 * Feeds ExtractUserFunc maps shaped like a parsed log-in reply and checks both outcomes. A map
 * with a profile becomes a UserWrapper flagged as the current user. A map with only a message is
 * thrown as a UserError carrying that text. The Moshi instance comes from ApiModule.provideMoshi,
 * built here from the Robolectric application context.
 */
package com.galraro.sdk.data.rx

import androidx.test.core.app.ApplicationProvider
import com.galraro.sdk.ApiModule
import com.galraro.sdk.model.UserError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The legacy log-in answer: a profile becomes the signed-in user (read through the Moshi adapters
 * of the legacy graph), a message becomes the error shown to the user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExtractUserFuncTest {

    private val extract = ExtractUserFunc(ApiModule(ApplicationProvider.getApplicationContext()).provideMoshi())

    @Test
    fun profileBecomesTheCurrentUser() {
        // Numbers are given as doubles, e.g. 7.0, the way a generic JSON parse yields them. The
        // conversion must still produce the Int count 7 and turn profile_image into the image URL.
        val wrapper = extract.apply(mapOf("profile" to mapOf(
            "code" to "U200", "display_name" to "bob", "profile_image" to "/media/bob.png",
            "date_joined" to "2020-01-02T03:04:05Z", "ratings" to mapOf("galraro_rating" to 4.5, "galraro_count" to 7.0))))

        assertTrue(wrapper.profile.isCurrentUser)
        assertEquals("U200", wrapper.profile.code)
        assertEquals("/media/bob.png", wrapper.profile.image?.url)
        assertEquals(7, wrapper.profile.ratings?.galraroCount)
    }

    @Test
    fun messageWithoutProfileIsTheUsersError() {
        // runCatching captures the thrown error so that its type and message can be checked
        // afterwards.
        val error = runCatching { extract.apply(mapOf("message" to "Wrong password.")) }.exceptionOrNull()
        assertTrue(error is UserError)
        assertEquals("Wrong password.", error!!.message)
    }
}
