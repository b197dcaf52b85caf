/*
 * Holds composable lambdas, each built once when the object initializes, so every reference
 * returns the same instance. Their receiver types (RowScope, ColumnScope, LazyItemScope or none)
 * decide which content slots they can be passed to. The button contents stack an icon above a
 * centered label, and the headers are lazy-list items.
 */
package com.galraro.app.market.esn

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galraro.app.market.R

/**
 * Shared composable lambdas used by the ESN check screen.
 */
internal object ComposableSingletons {

  /**
   * Empty on purpose: passing it to an actions slot adds no action buttons.
   */
  val topAppBarActions: @Composable RowScope.() -> Unit = {
  }

  /**
   * The contentDescription describes the glyph for accessibility services, not what tapping it
   * does.
   */
  val helpIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.AutoMirrored.Filled.HelpOutline,
      contentDescription = "Question mark with a circle around it",
    )
  }

  /**
   * The body ignores RowScope, but the receiver lets this fill row-scoped slots such as Material3
   * Button content. The inner Column puts the image above the label.
   */
  val findInSettingsButtonContent: @Composable RowScope.() -> Unit = {
    Column(
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Image(
        painter = painterResource(R.drawable.ic_esn_settings),
        contentDescription = "Setting cog with a magnifying glass over it",
      )
      Text(
        text = "Find in settings",
        textAlign = TextAlign.Center,
      )
    }
  }

  /**
   * Same layout as findInSettingsButtonContent, with its own drawable and label.
   */
  val extractFromImageButtonContent: @Composable RowScope.() -> Unit = {
    Column(
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Image(
        painter = painterResource(R.drawable.ic_esn_image),
        contentDescription = "The outline of a phone or tablet with a camera over it",
      )
      Text(
        text = "Extract from image",
        textAlign = TextAlign.Center,
      )
    }
  }

  val readBarcodeButtonContent: @Composable RowScope.() -> Unit = {
    Column(
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Image(
        painter = painterResource(R.drawable.ic_esn_barcode),
        contentDescription = "Barcode with a magnifying glass over it",
      )
      Text(
        text = "Read barcode from image",
        textAlign = TextAlign.Center,
      )
    }
  }

  val searchBarContent: @Composable ColumnScope.() -> Unit = {}

  /**
   * The 16.dp top padding separates this header from the items above it in the lazy list.
   */
  val likelyProductMatchHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = "Likely product match",
      modifier = Modifier.padding(top = 16.dp),
      style = MaterialTheme.typography.headlineSmall,
    )
  }

  val relatedDealsHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = "Related deals",
      modifier = Modifier.padding(top = 16.dp),
      style = MaterialTheme.typography.headlineSmall,
    )
  }

  /**
   * A no-op for slots whose type requires a composable.
   */
  val emptyContent: @Composable () -> Unit = {}

  val chooseImeiTitle: @Composable () -> Unit = {
    Text(
      text = "Choose your IMEI",
    )
  }
}
