/*
 * Exercises PermissionsManager.requestPermission on a Robolectric ComponentActivity. When the
 * permission is already granted, the returned deferred resolves at once and no prompt is raised.
 * When it is missing, the manager requests it through the activity and the deferred resolves only
 * when the activity receives the result. The helper answer replays that result with a chosen grant
 * and returns what the deferred yields.
 */
package com.galraro.app.market.sdk.util

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PermissionsManagerTest {

    /**
     * setup() creates, starts and resumes the activity; JUnit builds a new test instance per test,
     * so grants do not carry over between tests.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun grantedPermissionAnswersAtOnceWithoutPrompt() = runBlocking {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val result = PermissionsManager().requestPermission(activity, Manifest.permission.CAMERA, 0)
        assertTrue(result.isCompleted)
        assertTrue(result.await())
        // A null last request proves no permission prompt was raised.
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    private fun answer(granted: Boolean) = runBlocking {
        val result = PermissionsManager().requestPermission(activity, Manifest.permission.CAMERA, 0)
        val request = shadowOf(activity).lastRequestedPermission
        // Exactly the one permission was requested.
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // The deferred stays pending until the result is delivered.
        assertFalse(result.isCompleted)
        val grant = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(grant))
        result.await()
    }

    @Test
    fun missingPermissionIsRequestedAndTheUsersAnswerReturned() {
        assertTrue(answer(true))
    }

    @Test
    fun deniedRequestAnswersFalse() {
        assertFalse(answer(false))
    }
}
