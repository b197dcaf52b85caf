package com.galraro.app.market.util

import android.view.View
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.listener.OnBrowseItemSelectedListener
import com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener
import com.galraro.app.market.sdk.ui.listener.PassThroughListener
import com.galraro.sdk.model.Comment
import com.galraro.sdk.model.FormComponent
import com.galraro.sdk.model.FormErrors
import com.galraro.sdk.model.FormGroup
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.ListingDeprecated
import com.galraro.sdk.model.ListingImage
import com.galraro.sdk.model.Rating
import com.galraro.sdk.model.TempBrowse
import com.galraro.sdk.model.TempRow
import com.galraro.sdk.model.VideoLink

// The numeric arguments are generated data binding variable ids.

fun AdapterViewHolder.bindData(listing: Listing) {
    // The numbers below are fixed variable ids and must match the layouts that declare them.
    bindData(64, listing)
}

/**
 * The older listing row (item_listing_deprecated), whose binding takes the listing under id 57.
 */
internal fun com.galraro.sdk.ui.list.AdapterViewHolder.bindData(listing: ListingDeprecated) {
    bindData(57, listing)
}

/** A listing photo thumbnail (item_thumbnail), whose binding takes the image under id 93. */
internal fun com.galraro.sdk.ui.list.AdapterViewHolder.bindData(image: ListingImage) {
    bindData(93, image)
}

/** A step of a server form (item_form_group): the group under id 51, its errors under 42, the listener under 63. */
internal fun com.galraro.sdk.ui.list.AdapterViewHolder.bindData(group: FormGroup) {
    bindData(51, group)
}

internal fun com.galraro.sdk.ui.list.AdapterViewHolder.bindData(errors: FormErrors?) {
    bindData(42, errors)
}

internal fun com.galraro.sdk.ui.list.AdapterViewHolder.bindListener(listener: View.OnClickListener?) {
    bindData(63, listener)
}

/** A comment row (item_comment), whose binding takes the comment under id 22. */
internal fun com.galraro.sdk.ui.list.AdapterViewHolder.bindData(comment: Comment?) {
    bindData(22, comment)
}

/** The add-comment footer (item_comment_footer): its position under id 81 (position), whether comments are open under 36 (editable). */
internal fun com.galraro.sdk.ui.list.AdapterViewHolder.bindData(position: Int) {
    bindData(81, position)
}

internal fun com.galraro.sdk.ui.list.AdapterViewHolder.bindData(editable: Boolean) {
    bindData(36, editable)
}

fun AdapterViewHolder.bindData(row: TempRow) {
    bindData(99, row)
}

fun AdapterViewHolder.bindData(component: FormComponent) {
    bindData(27, component)
}

fun AdapterViewHolder.bindData(rating: Rating) {
    bindData(95, rating)
}

fun AdapterViewHolder.bindData(browse: TempBrowse) {
    bindData(9, browse)
}

/** A video card (view_video), whose binding takes the video under id 123. */
fun AdapterViewHolder.bindData(video: VideoLink) {
    bindData(123, video)
}

/**
 * Uses its own id, separate from the selection listeners, so both kinds can be set on one holder.
 */
fun AdapterViewHolder.bindPassThroughListener(listener: PassThroughListener) {
    bindData(80, listener)
}

/**
 * All three bindListener overloads share id 63, so the layout's declared type for that variable
 * decides which one fits.
 */
fun AdapterViewHolder.bindListener(listener: OnBrowseItemSelectedListener) {
    bindData(63, listener)
}

fun AdapterViewHolder.bindListener(listener: View.OnClickListener) {
    bindData(63, listener)
}

fun AdapterViewHolder.bindListener(listener: OnProductSelectedListener) {
    bindData(63, listener)
}
