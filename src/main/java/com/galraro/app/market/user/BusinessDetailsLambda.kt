/*
 * Supplies composable content chosen by i, taking all input from state and ignoring the three Any?
 * parameters. For 0 it lays out a padded column of up to three titled business sections; for any
 * other value it shows a single read more/less label. The type held in state must match i, or the
 * cast throws a ClassCastException when the content is composed.
 */
package com.galraro.app.market.user

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galraro.app.market.sale.SaleLabelTitle
import com.galraro.sdk.model.Business

/**
 * For 0 the state holds a [Business] whose about, shipping and returns texts are shown;
 * otherwise it holds the expanded flag for the read more/less label.
 */
class BusinessDetailsLambda(
    val state: MutableState<*>,
    val i: Int,
) : @Composable (Any?, Any?, Any?) -> Unit {

    @Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (i) {
            0 -> {
                // Each section appears only when its field is non-null, so a business with only
                // shipping set shows just the shipping title and its text.
                Column(
                    modifier = Modifier.padding(
                        horizontal = 16.dp
                    ).padding(bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    (state.value as Business).about?.let { about ->
                        SaleLabelTitle("About")
                        Text(
                            text = about,
                        )

                    }
                    (state.value as Business).shipping?.let { shipping ->
                        SaleLabelTitle("Shipping & handling")
                        Text(
                            text = shipping,
                        )

                    }
                    (state.value as Business).returns?.let { returns ->
                        SaleLabelTitle("Returns & refunds")
                        Text(
                            text = returns,
                        )

                    }
                }
            }

            else -> {
                // A true state shows Read less and false shows Read more; reading state.value here
                // ties this label to changes of the MutableState.
                Text(text = if (state.value as Boolean) "Read less" else "Read more")
            }
        }
    }
}
