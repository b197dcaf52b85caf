/*
 * Routes an incoming launch intent. When its data URI's host contains "url9978", the whole link
 * goes to ResolveViewModel.performLongLink on a coroutine. Any other intent with data is sanitized
 * and handed to the next activity that matches it. onCreate ends by finishing the activity in
 * every case, including when the intent has no data.
 */
package com.galraro.app.market.navigation

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.core.content.IntentSanitizer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.galraro.app.market.MarketApplication
import com.galraro.sdk.network.resolve.ResolveUrlRepo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RedirectActivity : ComponentActivity() {
    lateinit var resolveUrlRepo: ResolveUrlRepo

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("MORGAN", "Redirect Activity launched")
        super.onCreate(savedInstanceState)

        // The cast requires the application object to be a MarketApplication.
        val resolveRepo = (application as MarketApplication).marketComponent.resolveRepo()


        if(intent?.data != null){
            //App launched through URL link

            Log.d("MORGAN", "Check invalid deep links")
            //Check invalid deep links
            if(intent.data?.host?.contains("url9978") == true){
                val viewModel: ResolveViewModel = ViewModelProvider(this@RedirectActivity).get()
                // This is set before the launch below, so the view model already holds the
                // repository when performLongLink runs.
                viewModel.repo = resolveRepo
                val link = intent?.data.toString()
                GlobalScope.launch {
                    viewModel.performLongLink(link, this@RedirectActivity)
                }
            }
            else{
                // The sanitizer lets the intent target any component, and the empty callback
                // ignores each report of a dropped part.
                startNextMatchingActivity(
                    IntentSanitizer.Builder()
                        .allowAnyComponent()
                        .build()
                        .sanitize(intent){flag -> }
                )
                finish()
            }

        }
        finish()
    }
}
