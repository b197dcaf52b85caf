/*
 * Draws a fade over the tail of the fifth line of collapsed text that overflows. The two functions
 * share six MutableState holders: the text layout callback writes the overflow flag and the fade
 * rectangle, and the draw block reads them. A layout pass must run before the fade lands in the
 * right place. The gradient runs from transparent to opaque, and DstOut keeps text where the brush
 * is transparent, so the text fades out toward the line end.
 */
package com.galraro.app.market.listing

import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult

/**
 * Draws the text and fades out the tail of its last visible line while the text
 * is collapsed and overflowing.
 */
internal fun collapsedTextFade(
    fadeStartX: MutableState<Float>,
    fadeWidth: MutableState<Float>,
    isOverflowing: MutableState<Boolean>,
    isExpanded: MutableState<Boolean>,
    fadeTop: MutableState<Float>,
    fadeHeight: MutableState<Float>,
): CacheDrawScope.() -> DrawResult = {
    val gradient = Brush.horizontalGradient(
        0f to Color.Transparent,
        0.9f to Color.Black,
        1f to Color.Black,
        startX = fadeStartX.value,
        endX = fadeStartX.value + fadeWidth.value,
    )
    onDrawWithContent {
        // Content is drawn first so the DstOut rectangle has text to erase.
        drawContent()
        // The fade shows only while the text is collapsed and overflowing.
        if (isOverflowing.value && !isExpanded.value) {
            drawRect(
                brush = gradient,
                topLeft = Offset(fadeStartX.value, fadeTop.value),
                size = Size(fadeWidth.value, fadeHeight.value),
                blendMode = BlendMode.DstOut,
            )
        }
    }
}

/**
 * Records whether the collapsed text overflows and, if so, the area covering the
 * last 19 characters of its fifth line, where the fade is drawn.
 */
internal fun collapsedTextLayout(
    isExpanded: MutableState<Boolean>,
    isOverflowing: MutableState<Boolean>,
    fadeStartX: MutableState<Float>,
    fadeWidth: MutableState<Float>,
    fadeTop: MutableState<Float>,
    fadeHeight: MutableState<Float>,
): (TextLayoutResult) -> Unit = { result ->
    if (!isExpanded.value) {
        // The overflow flag is refreshed only from collapsed layouts, so an expanded layout keeps
        // the last collapsed value.
        isOverflowing.value = result.hasVisualOverflow
    }
    if (isOverflowing.value) {
        // Index 4 is the fifth line, and visibleEnd leaves out trailing whitespace.
        val lineEnd = result.getLineEnd(4, visibleEnd = true)
        val lineStart = result.getLineStart(4)
        // The fade starts 19 characters before the line end but never before the line start, so
        // for characters 200 to 240 it starts at 221, and for 100 to 110 it starts at 100.
        fadeStartX.value = result.getHorizontalPosition((lineEnd - 19).coerceAtLeast(lineStart), usePrimaryDirection = true)
        fadeWidth.value = result.getHorizontalPosition(lineEnd, usePrimaryDirection = true) - fadeStartX.value
        fadeTop.value = result.getLineTop(4)
        fadeHeight.value = result.getLineBottom(4) - fadeTop.value
    }
}
