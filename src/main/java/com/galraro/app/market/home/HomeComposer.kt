package com.galraro.app.market.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable

/**
 * The home tab's destinations: the graph that the bottom navigation selects and its first screen.
 */
class HomeComposer {

    @Serializable
    data object HomeGraph

    @Serializable
    data object Home
}

// Icon and label content for the home top bar actions.
val searchIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Search, contentDescription = "Search Icon")
}

val moreIcon: @Composable () -> Unit = {
    Icon(Icons.Default.MoreVert, contentDescription = "Menu Icon")
}

val settingsMenuItem: @Composable () -> Unit = {
    Text("Settings")
}

