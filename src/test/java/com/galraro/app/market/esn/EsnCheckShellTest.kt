/*
 * Runs an IMEI check through the older view-based shell as the ann account. The class hooks start
 * the shared server once before all tests and stop it after them. The test opens the ESN screen,
 * waits for the field to enable, types the number and clicks check. It then polls the view tree
 * until the status, the product and the lowered credit count all show together.
 */
package com.galraro.app.market.esn

import android.view.View
import android.widget.EditText
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.OlderShell
import com.galraro.app.market.OlderShell.activity
import com.galraro.app.market.OlderShell.open
import com.galraro.app.market.OlderShell.texts
import com.galraro.app.market.R
import com.galraro.app.market.sell.settleUntil
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 19 in the older shell: ann checks an IMEI on the ESN screen and sees its status, its product and a credit spent. */
@RunWith(RobolectricTestRunner::class)
class EsnCheckShellTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    @Test
    fun aCheckedImeiShowsItsReport() {
        OlderShell.start(AppLaunch.ann).use { scenario ->
            scenario.open(R.id.esnCheckFragment)
            val activity = scenario.activity()
            // The field opens once the credits are in
            settleUntil { activity.findViewById<EditText>(R.id.esn)?.isEnabled == true }
            // The !! fails the test at once if the field is gone after the wait above.
            activity.findViewById<EditText>(R.id.esn)!!.setText("353911100000018")
            activity.findViewById<View>(R.id.buttonCheckEsn)!!.performClick()
            // The result and the credit update arrive asynchronously, so this polls the decor
            // view's texts until all three strings appear in the same pass.
            settleUntil {
                val shown = activity.window.decorView.texts()
                "Status:DANGER" in shown && "Pixel 8" in shown && "Remaining credits: 1" in shown
            }
        }
    }
}
