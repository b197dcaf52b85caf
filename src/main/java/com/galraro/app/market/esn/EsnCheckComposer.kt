/*
 * Builds the Compose screen that checks a device's ESN, MEID or IMEI, with the view model as the
 * only source of state. EsnCheckContent collects the view model's flows into Compose state. It
 * writes typed text back to viewModel.esn and starts checks with submitEsn. It passes a picked
 * photo to readImage together with a text-or-barcode flag. It then shows credits, loading, errors
 * and the check's reports, products and deals, plus a chooser dialog when a photo yields several
 * numbers. RoundedTextField, EsnResultLayout and EsnDealLayout are the input and row pieces it
 * places.
 */
package com.galraro.app.market.esn

import android.content.Intent
import com.galraro.app.market.sdk.data.repository.EsnRepository
import com.galraro.sdk.network.esn.EsnRepo
import com.galraro.sdk.network.esn.EsnService
import com.galraro.sdk.network.globalClient
import dagger.Lazy
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import coil3.compose.AsyncImage
import com.galraro.app.market.R
import com.galraro.app.market.sdk.util.ImageChoosingManager
import com.galraro.app.market.util.IntentUtils
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.sdk.model.Deal
import com.galraro.sdk.model.EsnResult
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.launch

/**
 * The ESN/IMEI check: the number typed in or read from a photo (its text or its barcode), the
 * credits left, and the results of the check (reports, likely product, related deals).
 */
@Composable
fun EsnCheckContent(
    viewModel: EsnViewModel,
    isAuthenticated: Boolean,
    onLogIn: () -> Unit,
    onProduct: (String) -> Unit
) {
    // The context serves readImage, the settings intent and every launchUrl call on this screen.
    val context = LocalContext.current
    // submitEsn and readImage are suspend calls started from click and picker callbacks. This
    // scope is cancelled when the content leaves composition, so any check still running then is
    // cancelled too.
    val coroutineScope = rememberCoroutineScope()
    // Each collectAsState makes a flow's value Compose state, so any change from the view model
    // recomposes the parts that read it.
    val esnValue by viewModel.esn.collectAsState()
    val credits by viewModel.credits.collectAsState()
    val esnCheckResult by viewModel.esnCheck.collectAsState()
    val loadingState by viewModel.loadingState.collectAsState()
    val extractedEsnOptions by viewModel.extractedEsnOptions.collectAsState()
    // Which kind of reading the picked photo gets: its barcode, or its text
    var preferBarcode by remember { mutableStateOf(false) }

    // Signing in (or out) refreshes the credits that go with the account
    LaunchedEffect(isAuthenticated) {
        // The effect restarts each time isAuthenticated changes, but the call is only made when it
        // becomes true.
        if (isAuthenticated) EsnViewModelCoroutine(viewModel, 0).run()
    }

    // Only the first picked URI is read, and an empty list does nothing. preferBarcode is read
    // when the picker returns, so the flag set by the button that opened it decides the kind of
    // reading.
    val imageLauncher = ImageChoosingManager.createLauncherSingle { uris ->
        uris.firstOrNull()?.let { uri ->
            coroutineScope.launch { viewModel.readImage(context, preferBarcode, uri) }
        }
    }

    Column(Modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The field is only editable while the user has free or paid credits left; signed
            // out, a tap on it leads to the log-in.
            val fieldEnabled = isAuthenticated && credits.let { it != null && (it.free > 0 || it.paid > 0) }
            // The clickable is active only while signed out, when the field itself is disabled, so
            // a tap goes to onLogIn. The trailing icon also needs non-blank input and no load in
            // progress before it calls submitEsn. The keyboard search action calls submitEsn
            // directly.
            RoundedTextField(
                search = esnValue,
                onValueChange = { viewModel.esn.value = it },
                onSearch = { coroutineScope.launch { viewModel.submitEsn() } },
                modifier = Modifier
                    .weight(1f)
                    .clickable(enabled = !isAuthenticated, onClick = onLogIn),
                enabled = fieldEnabled,
                placeholder = { Text(if (isAuthenticated) "ESN, MEID or IMEI" else "Log in to check an ESN") },
                leadingIcon = null,
                trailingIcon = {
                    IconButton(
                        onClick = { coroutineScope.launch { viewModel.submitEsn() } },
                        enabled = fieldEnabled && esnValue.isNotBlank() && loadingState !is LoadingState.Loading
                    ) {
                        Icon(Icons.Default.Search, contentDescription = "Check")
                    }
                }
            )
            // Opens ESN_HELP_URL through IntentUtils.launchUrl.
            IconButton(
                onClick = { IntentUtils.launchUrl(context, ESN_HELP_URL) },
                modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                content = ComposableSingletons.helpIcon
            )
        }

        // A missing credit summary shows 0. Example: free 3 and paid 2 displays "Remaining credits: 5".
        val remaining = credits?.let { it.free + it.paid } ?: 0
        Text(
            "Remaining credits: $remaining",
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.labelMedium
        )

        // The three buttons have equal weight and split the row's width evenly.
        Row(horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
            ElevatedButton(
                onClick = {
                    // The device's own "about" settings show its IMEI; nothing happens where no
                    // app handles them.
                    val intent = Intent("android.settings.DEVICE_INFO_SETTINGS")
                    if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
                },
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp, vertical = 16.dp),
                content = ComposableSingletons.findInSettingsButtonContent
            )
            // Sets text reading before opening the picker, so the callback above passes false to
            // readImage.
            ElevatedButton(
                onClick = {
                    preferBarcode = false
                    imageLauncher.launch(ImageChoosingManager.TYPE_IMAGE)
                },
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp, vertical = 16.dp),
                content = ComposableSingletons.extractFromImageButtonContent
            )
            // Sets barcode reading before opening the picker, so readImage receives true for this
            // photo.
            ElevatedButton(
                onClick = {
                    preferBarcode = true
                    imageLauncher.launch(ImageChoosingManager.TYPE_IMAGE)
                },
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp, vertical = 16.dp),
                content = ComposableSingletons.readBarcodeButtonContent
            )
        }

        (loadingState as? LoadingState.Error)?.let {
            // An error without a display string falls back to a fixed message.
            Text(
                it.displayString ?: "Something went wrong",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.error
            )
        }

        if (loadingState is LoadingState.Loading) {
            // Shown only while loading, centred within the column.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }

        // The list order is: reports, a product header and product rows, then a deals header and
        // deal rows. A null check result leaves the list empty.
        LazyColumn(modifier = Modifier.padding(horizontal = 16.dp)) {
            esnCheckResult?.let { check ->
                items(check.results) { EsnResultLayout(it, Modifier.padding(top = 8.dp)) }
                // The header is added only when there is at least one product, so an empty product
                // list shows no stray heading.
                if (check.products.isNotEmpty()) item(content = ComposableSingletons.likelyProductMatchHeader)
                // A tap passes the product's slug, not its name, to onProduct.
                items(check.products) { product ->
                    Text(
                        product.name,
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onProduct(product.slug) }
                            .padding(vertical = 16.dp)
                    )
                }
                // Same rule as the product header: there is no heading without deals.
                if (check.deals.isNotEmpty()) item(content = ComposableSingletons.relatedDealsHeader)
                items(check.deals) { EsnDealLayout(it, Modifier.padding(top = 8.dp)) }
            }
        }

        // Several numbers were read from the photo: the user picks the one to check
        if (!extractedEsnOptions.isNullOrEmpty()) {
            // Dismissing sets the options to null, which fails the check above and closes the
            // dialog. There is no confirm button, so the only ways out are a tap on an option,
            // handled by onItemClick, or a dismiss.
            AlertDialog(
                onDismissRequest = { viewModel.extractedEsnOptions.value = null },
                confirmButton = {},
                title = ComposableSingletons.chooseImeiTitle,
                text = {
                    LazyColumn {
                        // The delegated state can't be smart-cast, so the null check above is
                        // restated with !!.
                        items(extractedEsnOptions!!) { option ->
                            Text(
                                text = option,
                                style = MaterialTheme.typography.bodyLarge,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { viewModel.onItemClick(option) }
                                    .padding(vertical = 16.dp)
                            )
                        }
                    }
                }
            )
        }
    }
}

/** Where the help button leads: how to find a device's ESN/IMEI. */
const val ESN_HELP_URL = "https://shop.example/esn/help"

/**
 * Wraps a DockedSearchBar that is always collapsed: expanded is false, expansion changes are
 * ignored, and its content is empty. It therefore acts as a single-line field with a search
 * action, elevated 8 dp. onSearch receives the current query from the input field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoundedTextField(
    search: String,
    onValueChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    placeholder: @Composable (() -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?
) {
    DockedSearchBar(
        inputField = {
            SearchBarDefaults.InputField(
                query = search,
                onQueryChange = onValueChange,
                onSearch = onSearch,
                expanded = false,
                onExpandedChange = {},
                enabled = enabled,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon
            )
        },
        expanded = false,
        onExpandedChange = {},
        modifier = modifier,
        shadowElevation = 8.dp
    ) {
    }
}

/**
 * Shows one related deal as a row with its image and text. A tap anywhere on the row opens the
 * deal's URL.
 */
@Composable
fun EsnDealLayout(
    deal: Deal,
    modifier: Modifier
) {
    val context = LocalContext.current
    // The minimum height of 56 dp keeps a row tappable even when the image or text is small. The
    // image is 100 dp wide and scaled to fit inside that width.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .heightIn(min = 56.dp)
            .fillMaxWidth(1.0f)
            .clickable { IntentUtils.launchUrl(context, deal.url) },
        content = {
            AsyncImage(
                model = deal.image.url,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .width(100.dp)
                    .padding(start = 16.dp, end = 4.dp)
            )
            Text(
                text = deal.text,
                modifier = Modifier.fillMaxWidth(1.0f)
            )
        }
    )
}

/**
 * Draws one report as a coloured card whose icon and colours follow its level.
 */
@Composable
fun EsnResultLayout(
    esnResult: EsnResult,
    modifier: Modifier
) {
    // A report with no category, no summary and a null or empty description draws nothing, not an
    // empty card.
    if (esnResult.category.isEmpty() && esnResult.summary.isEmpty() && esnResult.description.isNullOrEmpty()) return
    // Builds the text as a light 16 sp category line, then a bold summary, then an optional
    // description. Example: category "Blacklist", summary "Clean" and a null description give
    // "Blacklist\nClean" with the two styles.
    val title = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Light,
                fontSize = 16.sp
            )
        ) {
            append(esnResult.category)
        }
        append("\n")
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold
            )
        ) {
            append(esnResult.summary)
        }
        // A description is added only when it is non-null, so a null one adds no trailing blank
        // line.
        if (esnResult.description != null) {
            append("\n")
            append(esnResult.description)
        }
    }
    // The level picks the colours and icon: "danger" gives red, "warning" gives yellow, and any
    // other value, including an unknown one, gives green with a check icon. The fill uses the
    // lighter _12 colour and the 3 dp border the fuller one, both with the theme's medium shape.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .background(
                color = colorResource(
                    when (esnResult.level) {
                        "danger" -> R.color.galraro_red_light_12
                        "warning" -> R.color.galraro_yellow_light_12
                        else -> R.color.galraro_green_light_12
                    }
                ),
                shape = MaterialTheme.shapes.medium
            )
            .border(
                width = 3.dp,
                color = colorResource(
                    when (esnResult.level) {
                        "danger" -> R.color.galraro_red_light
                        "warning" -> R.color.galraro_yellow_light
                        else -> R.color.galraro_green_light
                    }
                ),
                shape = MaterialTheme.shapes.medium
            )
            .padding(16.dp),
        content = {
            when (esnResult.level) {
                "danger" -> Icon(
                    imageVector = Icons.Default.ErrorOutline,
                    contentDescription = "Exclamation mark surrounded by circle",
                    tint = LocalGalraroColors.current.textRed
                )

                "warning" -> Icon(
                    imageVector = Icons.Default.WarningAmber,
                    contentDescription = "Exclamation mark surrounded by triangle",
                    tint = LocalGalraroColors.current.textBlue
                )

                else -> Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "Check",
                    tint = LocalGalraroColors.current.textGreen
                )
            }
            Text(
                text = title,
                lineHeight = 20.sp,
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(start = 16.dp)
            )
        }
    )
}
