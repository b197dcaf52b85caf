package com.galraro.app.market.product.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galraro.app.market.R

/**
 * Shared composable lambdas for the history grid; the same instance is reused at each use.
 */
object `ComposableSingletons$ProductHistoryComposerKt` {
   // Top app bar actions: none are shown.
   internal val `lambda$_1210007585`: @Composable RowScope.() -> Unit = {}

   // Grid cell: divider above the right-aligned "average" label.
   internal val `lambda$_60055087`: @Composable LazyGridItemScope.() -> Unit = {
      Column {
         // Divider sits above the label because Column stacks its children in order.
         HorizontalDivider()
         // The label is right-aligned three ways: wrapContentWidth, align and TextAlign.End.
         // Changing only one still leaves it at the end.
         Text(
            text = stringResource(R.string.device_history_average),
            modifier = Modifier
               .wrapContentWidth(Alignment.End)
               .padding(horizontal = 16.dp, vertical = 16.dp)
               .align(Alignment.End),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.End
         )
      }
   }

   // Grid cell: divider above the right-aligned "last sold" label.
   internal val `lambda$_776444664`: @Composable LazyGridItemScope.() -> Unit = {
      Column {
         // Same layout as the "average" cell; keep padding and font in step so header cells line
         // up.
         HorizontalDivider()
         // Only the string resource differs from the other header cells.
         Text(
            text = stringResource(R.string.device_history_last_sold),
            modifier = Modifier
               .wrapContentWidth(Alignment.End)
               .padding(horizontal = 16.dp, vertical = 16.dp)
               .align(Alignment.End),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.End
         )
      }
   }

   // Grid cell: divider above the right-aligned "low" label.
   internal val `lambda$1513031753`: @Composable LazyGridItemScope.() -> Unit = {
      Column {
         // Same layout as the other header cells; only the label text differs.
         HorizontalDivider()
         Text(
            text = stringResource(R.string.device_history_low),
            modifier = Modifier
               .wrapContentWidth(Alignment.End)
               .padding(horizontal = 16.dp, vertical = 16.dp)
               .align(Alignment.End),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.End
         )
      }
   }
}
