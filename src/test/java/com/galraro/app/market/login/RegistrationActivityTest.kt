/*
 * Fills the older registration form with an e-mail address that already has an account, submits it
 * and waits for the server's field error to show under the e-mail field. The activity is launched
 * directly, so settings and Firebase are set up first, and every view access inside onActivity
 * happens on the main thread.
 */
package com.galraro.app.market.login

import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.MarketApplication
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galraro.app.market.databinding.ActivityRegistrationBinding
import com.galraro.app.market.sell.settleUntil
import com.russhwolf.settings.SettingsInitializer
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older registration screen shows the server's field error for a taken e-mail on the form. */
@RunWith(RobolectricTestRunner::class)
class RegistrationActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    @Test
    fun takenEmailShowsOnTheForm() {
        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        // Launching directly skips AppLaunch.start, so the settings store and Firebase are
        // initialised here.
        SettingsInitializer().create(app)
        AppLaunch.firebase(app)
        ActivityScenario.launch(RegistrationActivity::class.java).use { scenario ->
            lateinit var binding: ActivityRegistrationBinding
            scenario.onActivity {
                // The content view's first child is the bound root, from which the binding is
                // recovered.
                binding = DataBindingUtil.getBinding(it.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
                // The form fields sit in an included layout bound as register.
                val form = binding.register!!
                form.firstNameEdittext.setText("Ann")
                form.lastNameEdittext.setText("Seller")
                form.emailEdittext.setText("ann@example.com")
                form.passwordEdittext.setText("new-pass-1")
                binding.buttonNext.performClick()
            }
            // The error appears only after the server replies, so the test polls until it is set.
            settleUntil { binding.register!!.emailLayout.error != null }
            // Matches only a fragment of the message, not its full text.
            assertTrue(binding.register!!.emailLayout.error.toString().contains("exists"))
        }
    }
}
