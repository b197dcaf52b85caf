/*
 * Renders one row of a lazy list by index, choosing by classId between a clickable text row that
 * reports clicks to a view model and a comment row drawn by CommentLayout. The caller must pair
 * classId with the matching item type and view model type.
 */
package com.galraro.app.market.esn

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galraro.app.market.listing.comment.CommentLayout
import com.galraro.sdk.model.Comment

/**
 * Item content for the clickable text list (classId 0, [viewModel] is the
 * [EsnViewModel]) and the comment list (otherwise, [viewModel] is the comment callback).
 */
internal class EsnCheckLazyCommentItems(
    private val classId: Int,
    private val items: List<Any>,
    private val viewModel: Any
) {
    /**
     * Called once per visible index, and index must lie within items, or the list lookup throws
     * IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (classId) {
            // The row fills the width so the whole line is clickable, and the click passes the
            // shown string back to onItemClick; padding comes after clickable, so the touch area
            // includes it.
            0 -> Text(
                text = (items as List<String>)[index],
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        (viewModel as EsnViewModel).onItemClick(
                            items[index]
                        )
                    }
                    .padding(vertical = 16.dp)
            )
            else -> CommentLayout((items as List<Comment>)[index], viewModel as (Comment) -> Unit)
        }
    }
}
