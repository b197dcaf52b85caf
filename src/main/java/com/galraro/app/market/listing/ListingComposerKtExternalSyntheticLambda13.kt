/*
 * Holds one Function0 in f$0 and defines no behaviour of its own.
 */
package com.galraro.app.market.listing

class `ListingComposerKt$$ExternalSyntheticLambda13`(@JvmField val `f$0`: Function0<*>)
