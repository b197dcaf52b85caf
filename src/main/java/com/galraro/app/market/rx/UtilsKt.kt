/*
 * Extension helpers that pick an image variant by night mode, open a maps app at a location, and
 * let `+=` add a subscription to a CompositeDisposable; they share no state.
 */
package com.galraro.app.market.rx

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri

import com.galraro.sdk.logic.AddressFormatter
import com.galraro.sdk.model.Location
import com.galraro.sdk.model.TempBrowse

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun TempBrowse.nightCompatImage(resources: Resources): String?
{
	// Night mode together with a non-null accessibility image selects that image; any other
	// combination returns the regular image, which may itself be null.
	if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES || accessibilityImage == null)
		return image

	return accessibilityImage
}

fun Location.launchMapsForLocalMeeting(context: Context)
{
	val uri = Uri.parse("geo:${geo.lat},${geo.long}?q=${Uri.encode(with(AddressFormatter) { address.mailing() })}")
	val intent = Intent(Intent.ACTION_VIEW, uri)

	val componentName = intent.resolveActivity(context.packageManager)

	// Without an app that resolves the geo URI, startActivity would throw
	// ActivityNotFoundException, so the launch is skipped silently.
	if (componentName != null)
		context.startActivity(intent)
}

/** `disposables += observable.subscribe(...)`: the subscription is added to the composite. */
operator fun CompositeDisposable.plusAssign(disposable: Disposable)
{
	add(disposable)
}
