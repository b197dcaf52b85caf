/*
 * View ids that tell which part of a comment row was tapped.
 */
@file:JvmName("CommentsRecyclerViewKt")

package com.galraro.app.market.listing.comment

import com.galraro.app.market.R

val VIEW_USER = R.id.userImage
val REPORT_COMMENT = R.id.reportButton
