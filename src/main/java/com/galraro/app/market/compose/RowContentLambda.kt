/*
 * Composable dispatch that renders one home row in the layout picked by classId, passing the row
 * and the HomeViewModel to each row composable. Cases 8 and 10 draw the row's browse entries
 * directly as wide layouts whose clicks go through BrowseNavigationAction to the view model. Any
 * classId outside 0 to 14, negatives included, falls through to the survey row.
 */
package com.galraro.app.market.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.galraro.app.market.home.HomeViewModel
import com.galraro.app.market.summary.BrowseLayoutWide
import com.galraro.sdk.model.Row
import androidx.compose.foundation.layout.Row as LayoutRow

/**
 * Composes one piece of home row content; [classId] selects which one.
 */
class RowContentLambda(
    private val classId: Int,
    private val model: HomeViewModel,
    private val row: Row,
) {
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> GenericRow(row, model)

            1 -> SectionsRow(row, model)

            2 -> UpdateRow(row, model)

            3 -> BrowseRow(row, model)

            4 -> ProductsRow(row, model)

            5 -> IdentifyRow(row, model)

            6 -> BrowseRowLayoutRow(row, model)

            7 -> SectionsRowLayoutColumn(row, model)

            // A null browseItems list composes nothing; each entry gets its own padded horizontal
            // row.
            8 -> row.browseItems?.forEach { browse ->
                LayoutRow(modifier = Modifier.padding(horizontal = 4.dp).padding(bottom = 8.dp)) {
                    // Keyed on model and browse, remember returns the same action object across
                    // recompositions until either changes.
                    val onClick = remember(model, browse) { BrowseNavigationAction(model, browse) }
                    BrowseLayoutWide(browse, Modifier.clickable(onClick = onClick))
                }
            }

            9 -> BrowseRowLayoutGrid(row, model)

            // Each entry gets a full-width ConstraintLayout holding the entry and, except for the
            // last, a divider.
            10 -> row.browseItems?.forEachIndexed { index, browse ->
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    val (item, divider) = createRefs()
                    BrowseLayoutWide(
                        browse,
                        Modifier
                            .constrainAs(item) { top.linkTo(parent.top) }
                            .clickable(onClick = BrowseNavigationAction(model, browse)),
                    )
                    // Separator between consecutive entries of the row
                    if (index < row.browseItems.orEmpty().lastIndex) {
                        // With three entries lastIndex is 2, so dividers sit under entries 0 and 1
                        // only; each divider's top is linked to its entry's bottom.
                        HorizontalDivider(Modifier.constrainAs(divider) { top.linkTo(item.bottom) })
                    }
                }
            }

            11 -> SectionsRowLayoutGrid(row, model)

            12 -> UserProductsRow(row, model)

            13 -> BannerRow(row, model)

            14 -> CarrierRow(row, model)

            else -> SurveyRow(row, model)
        }
    }
}
