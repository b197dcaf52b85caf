package com.galraro.app.market.user.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.galraro.app.market.R
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.view.ComposeScreenOptions
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import com.galraro.sdk.model.Address
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.launch

/** The signed-in user's addresses, with the shell's top bar. */
@Composable
fun AddressListScreen(
    state: SharedAppState,
    model: AddressViewModel = viewModel { AddressViewModel(state.marketComponent.provideUserRepo()) },
) {
    val options by state.viewModel.screenOptions.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        state.viewModel.updateScreenOptions {
            update(
                topAppBarDisplay = TopAppBarDisplay(
                    title = context.getString(R.string.title_addresses),
                    icon = addressListNavIcon,
                )
            )
        }
    }
    AddressListScreen(state.navController, options, model)
}
