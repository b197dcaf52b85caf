/*
 * Builds the edit-listing screen in Compose from two view models. The form model supplies the
 * editable form, the fees, the submit actions and a shared submit-loading flag. The listing model
 * supplies the listing itself and the screen's loading state. The content shows the product, then
 * the listing's action buttons, then the form with its continue row, but only while the listing is
 * not offered for reactivation. Every button that changes the listing launches its model call in
 * the screen's coroutine scope.
 */
package com.galraro.app.market.sell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galraro.app.market.compose.ProductImage
import com.galraro.app.market.R
import com.galraro.app.market.compose.StandaloneFormLayout
import com.galraro.app.market.listing.ListingFragment
import com.galraro.app.market.ui.theme.GalraroTheme
import com.galraro.app.market.view.ComposeScreenOptions
import com.galraro.app.market.view.ScreenComposer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * listingModel stays private; besides the listing data, it is the source of loadingState below.
 */
class EditListingFragmentComposer(view: ComposeView, val model: EditListingFragment.ListingViewModel, private val listingModel: ListingFragment.ListingViewModel) : ScreenComposer(view) {
    // The title is always empty; assigned values are ignored.
    override val title: String
        get() = ""
    override fun setTitle(input: String) {}

    /**
     * Navigation up belongs to the form model, not the listing model.
     */
    override fun navigateUp() {
        model.navigateUp()
    }

    @Composable
    override fun createAppBar(behavior: TopAppBarScrollBehavior?) {
        // The back icon disposes this ComposeView's composition before navigating, which ends its
        // collectors and effects first. The bar shows the always-empty title on the theme's
        // background colour.
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = {
                    view.disposeComposition()
                    navigateUp()
                }) {
                    // A null contentDescription leaves the icon without a spoken label.
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            backgroundColor = MaterialTheme.colors.background
        )
    }

    /**
     * Loading state follows the listing model, not the form model, so form loading does not drive
     * the screen's loading indicator.
     */
    override val loadingState get() = listingModel.loadingState

    /**
     * Every value below is read through State objects, so a new form, listing or loading value
     * recomposes this content.
     */
    @Composable
    override fun createContent(screenOptions: ComposeScreenOptions) {
        // Both flows start as null and are collected in the screen's coroutine context; nothing in
        // the listing section or submit row renders until the listing has emitted.
        val form = model.form.collectAsState(initial = null, context = screenOptions.coroutineScope.coroutineContext.minusKey(Job))
        // Removing the Job keeps only the screen scope's other context elements, such as its
        // dispatcher, so the collection stays under the job of the composition's own effect.
        val listing = listingModel.listing.collectAsState(initial = null, context = screenOptions.coroutineScope.coroutineContext.minusKey(Job))
        // One loading flag gates every submitting button, so while any submit is in flight
        // deactivate, reactivate, extend and continue are all disabled together.
        val listingSubmitIsLoading = model.submitIsLoading.collectAsState()
        // When the listing can be reactivated the form is withheld (formValue null), so fields
        // cannot be edited until the listing is reopened.
        val reopenFormVisible = listing.value?.actions?.reactivate == true
        // The layout gets the form, the model's fees, the listing block in its padding slot and
        // the submit row in its footer. A reactivate flag of true removes both the form and the
        // submit row together.
        StandaloneFormLayout(
            form = if (reopenFormVisible) null else form.value,
            fee = model.fees,
            padding = {
                listing.value?.let { listing ->
                    val product = listing.product!!
                    // listing.product was read with !!, so a listing without a product throws
                    // before this row is drawn. The image and the bold name sit 16dp apart.
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                        ProductImage(product)

                        Text(
                            product.name,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // Buttons are centred with 8dp gaps; when every action flag is false or null,
                    // only Manage images remains.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each action button appears only when its flag is exactly true; null
                        // actions show none of them.
                        if (listing.actions?.deactivate == true) {
                            // The model call runs in the screen's scope because it may suspend;
                            // the button itself stays enabled state-driven, not click-driven.
                            Button(onClick = {
                                screenOptions.coroutineScope.launch {
                                    model.deactivate()
                                }
                            }, enabled = !listingSubmitIsLoading.value) {
                                Text(stringResource(R.string.deactivate_listing))
                            }
                        }
                        // A reactivate flag of true also withholds the form and shows the hint, so
                        // this button and an editable form never appear together.
                        if (listing.actions?.reactivate == true) {
                            Button(onClick = {
                                screenOptions.coroutineScope.launch {
                                    // Once the listing emits a reactivate flag other than true,
                                    // this button goes away and the form comes back.
                                    model.reactivate()
                                }
                            }, enabled = !listingSubmitIsLoading.value) {
                                Text(stringResource(R.string.reactivate))
                            }
                        }
                        // Extend follows the same launch pattern and loading gate as deactivate.
                        if (listing.actions?.extend == true) {
                            Button(onClick = {
                                screenOptions.coroutineScope.launch {
                                    model.extend()
                                }
                            }, enabled = !listingSubmitIsLoading.value) {
                                Text(stringResource(R.string.extend_listing))
                            }
                        }
                        // Image management is always offered and ignores the loading flag, unlike
                        // the other buttons.
                        Button(onClick = { model.navigateToImageManagement() }) {
                            Text("Manage images")
                        }
                    }
                    // The hint appears only for statuses outside draft, pending, pending_user and
                    // active, and only when reactivation is offered; an active listing with
                    // reactivate true shows no hint.
                    if (listing.status != "draft" && listing.status != "pending" && listing.status != "pending_user" && listing.status != "active" && listing.actions?.reactivate == true) {
                        Text("Reactivate the listing to edit", modifier = Modifier.padding(16.dp))
                    }
                }
            },
            footer = {
                form.value?.let { form ->
                    listing.value?.let { listing ->
                        if (listing.actions?.reactivate == false) {
                            // Shown only when reactivate is explicitly false; a null
                            // listing.actions or null reactivate hides the submit row, unlike the
                            // action buttons which treat null as absent.
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Marks that starred fields are required; shown beside the
                                // continue button only while the form is editable.
                                Text("* Required")
                                // Continue launches sendForm in the screen scope and uses the
                                // theme's textGreen as its background colour.
                                Button(onClick = {
                                    screenOptions.coroutineScope.launch { model.sendForm() }
                                }, colors = ButtonDefaults.buttonColors(backgroundColor = GalraroTheme.colors.textGreen), enabled = !listingSubmitIsLoading.value) {
                                    Text(stringResource(R.string.sell_continue_button))
                                }
                            }
                        }
                    }
                }
            }
        )
    }

}
