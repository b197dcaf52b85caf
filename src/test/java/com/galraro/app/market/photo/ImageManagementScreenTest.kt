package com.galraro.app.market.photo

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.galraro.app.market.sell.SellServer
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.UploadImage
import com.galraro.sdk.network.listing.ListingFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.galraro.app.market.sell.settleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 17: the seller's photos are shown, one is selected in delete mode and deleted with Done. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageManagementScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: SellServer

    @Before
    fun start() {
        server = SellServer()
    }

    @After
    fun stop() = server.close()

    @Test
    fun aSelectedPhotoIsDeletedFromTheListing() {
        val ann = server.token("ann@example.com", "ann-pass")
        val code = server.createListing(ann)
        val repo = ListingFactory(server.client(ann)).listingRepo
        val listing = MutableStateFlow<Listing?>(null)
        val model = ImageManagementViewModel(repo, code, listing)
        runBlocking {
            model.upload(listOf(UploadImage(byteArrayOf(1), "a.jpg"), UploadImage(byteArrayOf(2), "b.jpg")))
            listing.value = repo.getListing(code)
        }
        val ids = listing.value!!.images!!.map { it.id }

        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val scope = rememberCoroutineScope()
            val deleteMode by model.deleteMode.collectAsState()
            val reorderMode by model.reorderMode.collectAsState()
            Column {
                Row {
                    ImageManagementActions(model, deleteMode, reorderMode) {
                        scope.launch { if (model.deleteSelected()) listing.value = repo.getListing(code) }
                    }
                }
                ImageManagementContent(model) {}
            }
        }
        settleUntil { model.images.value?.size == 2 }
        compose.onNodeWithContentDescription("Delete photos").performClick()
        settleUntil { true }
        compose.onNodeWithTag("photo-0").performClick()
        settleUntil { true }
        compose.onNodeWithContentDescription("Done").performClick()
        settleUntil { true }
        settleUntil { model.images.value?.size == 1 }
        assertEquals(listOf(ids[1]), runBlocking { repo.getListing(code) }.images!!.map { it.id })
    }
}
