package com.galraro.app.market.util

import android.view.View
import com.galraro.app.market.BR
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

// The ids passed to bindData are generated data binding variable ids.

fun AdapterViewHolder.bindData(listing: Listing) {
    bindData(BR.listing, listing)
}

/**
 * The older listing row (item_listing_deprecated), whose binding takes the listing under id 57.
 */
internal fun com.galraro.sdk.ui.list.AdapterViewHolder.bindData(listing: ListingDeprecated) {
    bindData(57, listing)
}

/** A listing photo thumbnail (item_thumbnail), whose binding takes the image under BR.image. */
internal fun com.galraro.sdk.ui.list.AdapterViewHolder.bindData(image: ListingImage) {
    bindData(BR.image, image)
}

/** A step of a server form (item_form_group): the group under BR.group, its errors under BR.errors, the listener under BR.listener. */
internal fun com.galraro.sdk.ui.list.AdapterViewHolder.bindData(group: FormGroup) {
    bindData(BR.group, group)
}

internal fun com.galraro.sdk.ui.list.AdapterViewHolder.bindData(errors: FormErrors?) {
    bindData(BR.errors, errors)
}

internal fun com.galraro.sdk.ui.list.AdapterViewHolder.bindListener(listener: View.OnClickListener?) {
    bindData(BR.listener, listener)
}

/** A comment row (item_comment), whose binding takes the comment under BR.comment. */
internal fun com.galraro.sdk.ui.list.AdapterViewHolder.bindData(comment: Comment?) {
    bindData(BR.comment, comment)
}

/** The add-comment footer (item_comment_footer): its position under BR.position, whether comments are open under BR.editable. */
internal fun com.galraro.sdk.ui.list.AdapterViewHolder.bindData(position: Int) {
    bindData(BR.position, position)
}

internal fun com.galraro.sdk.ui.list.AdapterViewHolder.bindData(editable: Boolean) {
    bindData(BR.editable, editable)
}

fun AdapterViewHolder.bindData(row: TempRow) {
    bindData(BR.row, row)
}

fun AdapterViewHolder.bindData(component: FormComponent) {
    bindData(BR.component, component)
}

fun AdapterViewHolder.bindData(rating: Rating) {
    bindData(BR.rating, rating)
}

fun AdapterViewHolder.bindData(browse: TempBrowse) {
    bindData(BR.browse, browse)
}

/** A video card (view_video), whose binding takes the video under BR.video. */
fun AdapterViewHolder.bindData(video: VideoLink) {
    bindData(BR.video, video)
}

/**
 * Uses its own id, separate from the selection listeners, so both kinds can be set on one holder.
 */
fun AdapterViewHolder.bindPassThroughListener(listener: PassThroughListener) {
    bindData(BR.passThroughListener, listener)
}

/**
 * All three bindListener overloads share BR.listener, so the layout's declared type for that variable
 * decides which one fits.
 */
fun AdapterViewHolder.bindListener(listener: OnBrowseItemSelectedListener) {
    bindData(BR.listener, listener)
}

fun AdapterViewHolder.bindListener(listener: View.OnClickListener) {
    bindData(BR.listener, listener)
}

fun AdapterViewHolder.bindListener(listener: OnProductSelectedListener) {
    bindData(BR.listener, listener)
}
