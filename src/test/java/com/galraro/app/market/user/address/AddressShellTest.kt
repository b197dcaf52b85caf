/*
 * Adds an address through the older shell's Compose form as the bob account, then checks that both
 * the new address and the existing one show in the list it returns to. Fields are found by their
 * label text together with a text-input action. After saving, the test waits until AddressFragment
 * is the screen again and then looks for both streets.
 */
package com.galraro.app.market.user.address

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.OlderShell
import com.galraro.app.market.OlderShell.open
import com.galraro.app.market.OlderShell.screen
import com.galraro.app.market.R
import com.galraro.app.market.sell.see
import com.galraro.app.market.sell.settleUntil
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The older shell's address form opens for a new address with id 0 (its argument's default): saving
 * it must add the address, not edit one with id 0, and the list it returns to shows it.
 */
@RunWith(RobolectricTestRunner::class)
class AddressShellTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    @Test
    fun aNewAddressIsAddedAndListed() = OlderShell.start(AppLaunch.bob).use { scenario ->
        scenario.open(R.id.nav_address)
        compose.see("12 Elm St")
        compose.onNodeWithText("Add an address").performScrollTo().performClick()
        compose.see("Street *")
        mapOf("Name *" to "Bob Office", "Street *" to "9 Pine", "City *" to "Austin", "State *" to "TX", "ZIP *" to "73301")
            .forEach { (label, value) -> compose.onNode(hasText(label) and hasSetTextAction()).performTextInput(value) }
        compose.onNodeWithText("Save").performScrollTo().performClick()
        // onActivity runs its lambda on the main thread. The flag is set inside it and returned
        // afterwards.
        settleUntil { var list = false; scenario.onActivity { list = it.screen() is AddressFragment }; list }
        compose.see("9 Pine")
        compose.see("12 Elm St")
    }
}
