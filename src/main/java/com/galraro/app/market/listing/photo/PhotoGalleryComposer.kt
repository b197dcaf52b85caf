/*
 * Provides a full-screen media gallery reached through navigation, plus thumbnail carousels that
 * lead into it. routeGallery builds a PhotoGallery route from a listing, a purchase or an image
 * list, and NavController.navigate receives it. The destination registered in photoGalleryGraph
 * reads the route back, using a custom NavType that moves the parameters as JSON text in routes
 * and as a Parcelable in bundles. PhotoGalleryScreen puts videos first and images after them in
 * one pager, so startIndex and every page index count videos before images. ThumbnailCarousel
 * reports clicks in the same order.
 */
package com.galraro.app.market.listing.photo

import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.carousel.HorizontalUncontainedCarousel
import androidx.compose.material3.carousel.rememberCarouselState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import coil3.compose.AsyncImage
import com.galraro.app.market.R
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.photo.PlayVideos
import com.galraro.app.market.photo.VideoThumbnail
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.Purchase
import com.galraro.sdk.model.VideoLink
import kotlinx.serialization.json.Json
import kotlin.math.PI
import kotlin.math.abs
import kotlin.reflect.typeOf

/**
 * Carries PhotoGalleryParameters in a route string as URI-escaped JSON and in a Bundle as a
 * Parcelable.
 */
private val GalleryParametersType: NavType<PhotoGalleryParameters> = object: NavType<PhotoGalleryParameters>(
	isNullableAllowed = true
) {
	// Reverses the JSON step of serializeAsValue; a malformed string makes decodeFromString throw.
	override fun parseValue(value: String) =
		Json.decodeFromString<PhotoGalleryParameters>(value)

	// Uri.encode escapes characters in the JSON, such as slashes, question marks and ampersands,
	// that would otherwise break the route string.
	override fun serializeAsValue(value: PhotoGalleryParameters): String =
		Uri.encode(Json.encodeToString(value))

	override fun put(bundle: Bundle, key: String, value: PhotoGalleryParameters) {
		bundle.putParcelable(key, value)
	}

	override fun get(bundle: Bundle, key: String): PhotoGalleryParameters {
		// The !! turns a missing key into a NullPointerException rather than returning null.
		return bundle.getParcelable<PhotoGalleryParameters>(key)!!
	}
}

/**
 * Shows the image at url and lets the user pinch to scale it. Scale multiplies up across gestures:
 * pinches of 1.5 and then 2 give 3. This code sets no lower or upper bound on scale.
 */
@Composable fun ZoomableImage(
	url: String,
	modifier: Modifier = Modifier,
	contentDescription: String? = "Photo of the device for sale"
) {
	var scale = remember { mutableFloatStateOf(1f) }
	var rotation = remember { mutableFloatStateOf(0f) }
	var offset = remember { mutableStateOf(Offset.Zero) }
	AsyncImage(
		model = url,
		contentDescription = contentDescription,
		Modifier.graphicsLayer(
			scaleX = scale.floatValue,
			scaleY = scale.floatValue,
			translationX = offset.value.x,
			translationY = offset.value.y,
			rotationZ = rotation.floatValue
		).pointerInput(Unit) {
			// The constant key starts the gesture coroutine once and does not restart it when url
			// changes. A one-finger drag has zoom 1, so it stays unconsumed and other handlers,
			// such as the enclosing pager, still see it.
			detectTransformGestures { centroid, pan, zoom, rot ->
				scale.floatValue *= zoom
				// only zoom is applied; the change is consumed while the zoom changes
				zoom != 1f
			}
		}.then(modifier)
	)
}

/**
 * Pages hold all videos, then all images. With 2 videos and 3 images there are 5 pages, and
 * startIndex 3 opens images[1]. The default videoModel is built by a factory, so its ExoPlayer and
 * video list are created only when the ViewModel is first made for the current owner.
 */
@Composable fun PhotoGalleryScreen(
	appState: SharedAppState,
	images: List<String>,
	videos: List<String>? = null,
	startIndex: Int,
	@Suppress("UNUSED_PARAMETER") listingCode: String?,
	videoModel: VideoGalleryModel = LocalContext.current.let { context ->
		viewModel(factory = viewModelFactory {
			initializer {
				VideoGalleryModel(
					videos ?: emptyList(),
					ExoPlayer.Builder(context).build()
				)
			}
		})
	}
) {
	// Keying on Unit runs this once when the screen enters composition, not on each recomposition.
	LaunchedEffect(Unit) {
		appState.viewModel.updateScreenOptions {
			update(
				topAppBarDisplay = TopAppBarDisplay(
					title = null
				)
			)
		}
	}
	// initialPage is used only when the state is first remembered; the page count is read from the
	// lambda.
	val pagerState = rememberPagerState(initialPage = startIndex) { (videos?.size ?: 0) + images.size }
	Box(
		modifier = Modifier
			.fillMaxSize()
			.nestedScroll(rememberNestedScrollInteropConnection()),
		contentAlignment = Alignment.BottomStart
	) {
		// Image pages subtract the video count, so page 3 with 2 videos reads images[1]. With null
		// videos the offset is 0.
		HorizontalPager(
			state = pagerState,
			modifier = Modifier
				.fillMaxSize()
				.align(Alignment.Center)
		) { page: Int ->
			if (videos != null && page < videos.size)
				// settledPage changes only once a swipe has come to rest, not while pages are
				// moving.
				PlayVideos(videos, page, videoModel, pagerState.settledPage)
			else ZoomableImage(
				url = images[page - (videos?.size ?: 0)],
				modifier = Modifier
					.fillMaxSize()
			)
		}
	}
}

/**
 * With no onClick the clickable is disabled, so the thumbnail takes no clicks.
 */
@Composable fun PhotoThumbnail(
	image: Image,
	modifier: Modifier = Modifier,
	onClick: (() -> Unit)? = null,
) {
	AsyncImage(
		model = image.url,
		modifier = Modifier
			.height(205.dp)
			.then(modifier)
			.clickable(enabled = onClick != null) { onClick?.invoke() },
		contentScale = ContentScale.Crop,
		contentDescription = "Photo of the device for sale"
	)
}

/**
 * The index sent to imageClicked is the position in images.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun PhotoThumbnailCarousel(
	images: List<Image>,
	modifier: Modifier = Modifier,
	imageClicked: (imageNo: Int) -> Unit
) {
	val carouselState = rememberCarouselState { images.size }
	HorizontalUncontainedCarousel(
		state = carouselState,
		itemWidth = 220.dp,
		modifier = Modifier
			.height(dimensionResource(R.dimen.listing_thumbnail_height))
			.then(modifier),
		itemSpacing = 8.dp,
		contentPadding = PaddingValues(horizontal = 16.dp)
	) { i ->
		PhotoThumbnail(
			image = images[i],
			modifier = Modifier.maskClip(MaterialTheme.shapes.large),
			onClick = { imageClicked(i) }
		)
	}
}

/**
 * Indices cover videos first and images after, matching the gallery pager. A click index can
 * therefore serve as startIndex when the gallery gets the same videos. With 1 video, index 2 shows
 * images[1].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun ThumbnailCarousel(
	videos: List<VideoLink>,
	images: List<Image>,
	modifier: Modifier = Modifier,
	imageClicked: (imageNo: Int) -> Unit
) {
	val carouselState = rememberCarouselState { videos.size + images.size }
	HorizontalUncontainedCarousel(
		state = carouselState,
		itemWidth = 200.dp,
		modifier = Modifier
			.height(dimensionResource(R.dimen.listing_thumbnail_height))
			.then(modifier),
		itemSpacing = 8.dp,
		contentPadding = PaddingValues(horizontal = 16.dp)
	) { i ->
		when {
			// Video items are drawn without the maskClip shape that photo items get.
			i < videos.size -> VideoThumbnail(
				onClicked = { imageClicked(i) },
				videoLink = videos[i]
			)
			else -> PhotoThumbnail(
				image = images[i - videos.size],
				modifier = Modifier.maskClip(MaterialTheme.shapes.large),
				onClick = { imageClicked(i) }
			)
		}
	}
}

/**
 * Shows only videos, so the click index is the position in images, which here holds VideoLink
 * items.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun VideoThumbnailCarousel(
	images: List<VideoLink>,
	modifier: Modifier = Modifier,
	imageClicked: (imageNo: Int) -> Unit
) {
	val carouselState = rememberCarouselState { images.size }
	HorizontalUncontainedCarousel(
		state = carouselState,
		itemWidth = 220.dp,
		modifier = Modifier
			.height(dimensionResource(R.dimen.listing_thumbnail_height))
			.then(modifier),
		itemSpacing = 8.dp,
		contentPadding = PaddingValues(horizontal = 16.dp)
	) { i ->
		VideoThumbnail(
			onClicked = { imageClicked(i) },
			videoLink = images[i]
		)
	}
}


// Transform detector whose onGesture result decides whether the changes get consumed
suspend fun PointerInputScope.detectTransformGestures(
	panZoomLock: Boolean = false,
	pass: PointerEventPass = PointerEventPass.Main,
	onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Boolean
) {
	// The block runs once per gesture, so the accumulators below start fresh for each new touch.
	awaitEachGesture {
		var rotation = 0f
		var zoom = 1f
		var pan = Offset.Zero
		var pastTouchSlop = false
		val touchSlop = viewConfiguration.touchSlop
		var lockedToPanZoom = false

		// requireUnconsumed = false lets a gesture start even when another handler has already
		// consumed the down event.
		awaitFirstDown(requireUnconsumed = false, pass = pass)
		do {
			val event = awaitPointerEvent(pass = pass)
			// A change consumed by another handler ends the loop after this event, so the gesture
			// stops without calling onGesture.
			val canceled = event.changes.any { it.isConsumed }
			if (!canceled) {
				val zoomChange = event.calculateZoom()
				val rotationChange = event.calculateRotation()
				val panChange = event.calculatePan()

				// Until slop is passed, changes add up and are turned into pixel distances. Zoom
				// 1.1 with a centroid size of 200 px gives 20 px. A 10° rotation at 200 px gives
				// an arc of about 34.9 px. Each distance is compared with touchSlop.
				if (!pastTouchSlop) {
					zoom *= zoomChange
					rotation += rotationChange
					pan += panChange

					val centroidSize = event.calculateCentroidSize(useCurrent = false)
					val zoomMotion = abs(1 - zoom) * centroidSize
					val rotationMotion = abs(rotation * PI.toFloat() * centroidSize / 180f)
					val panMotion = pan.getDistance()

					if (zoomMotion > touchSlop ||
						rotationMotion > touchSlop ||
						panMotion > touchSlop
					) {
						pastTouchSlop = true
						// With panZoomLock set, a gesture that crossed slop with little rotation
						// keeps its rotation at 0 until it ends.
						lockedToPanZoom = panZoomLock && rotationMotion < touchSlop
					}
				}

				// The event that crosses slop is also delivered, with only that event's change and
				// not the accumulated total.
				if (pastTouchSlop) {
					val centroid = event.calculateCentroid(useCurrent = false)
					val effectiveRotation = if (lockedToPanZoom) 0f else rotationChange
					// Events with no effective change skip the callback and consume nothing.
					if (effectiveRotation != 0f ||
						zoomChange != 1f ||
						panChange != Offset.Zero
					) {
						// Only moved pointers are consumed, and only when onGesture returns true.
						if (onGesture(centroid, panChange, zoomChange, effectiveRotation)) {
							event.changes.forEach {
								if (it.positionChanged()) {
									it.consume()
								}
							}
						}
					}
				}
			}
		} while (!canceled && event.changes.any { it.pressed })
	}
}

/**
 * Nothing happens when the listing's images are null, because routeGallery then returns null.
 */
fun NavController.navigateToPhotoGallery(listing: Listing, startIndex: Int, videos: List<VideoLink>?) {
	routeGallery(listing, startIndex, videos)?.also(::navigate)
}

/**
 * Purchases pass no videos and no listing code.
 */
fun NavController.navigateToPhotoGallery(sale: Purchase, startIndex: Int) {
	routeGallery(sale, startIndex)?.also(::navigate)
}

fun NavGraphBuilder.photoGalleryGraph(
	appState: SharedAppState
) {
	// The typeMap entry is required for toRoute to rebuild the custom parameter type from the
	// route.
	composable<PhotoGallery>(
		typeMap = mapOf(
			typeOf<PhotoGalleryParameters>() to GalleryParametersType
		)
	) {
		it.toRoute<PhotoGallery>().parameters.apply {
			PhotoGalleryScreen(
				appState = appState,
				images = images,
				videos = videos,
				startIndex = startIndex,
				listingCode = listingCode
			)
		}
	}
}

/** The same, for graph builders that pass the builder as an argument. */
@JvmName("photoGalleryGraphOf")
fun photoGalleryGraph(builder: NavGraphBuilder, appState: SharedAppState) = builder.photoGalleryGraph(appState)

/**
 * A null image url becomes an empty string rather than being dropped. This keeps positions
 * aligned, so startIndex still points at the intended item. A null video list stays null, and the
 * screen then shows images only.
 */
fun routeGallery(
	images: List<Image>,
	startIndex: Int,
	videos: List<VideoLink>? = null,
	listingCode: String? = null
): PhotoGallery = PhotoGallery(
	PhotoGalleryParameters(
		listingCode = listingCode,
		startIndex = startIndex,
		images = images.map { it.url ?: "" },
		videos = videos?.map { it.url }
	)
)

/**
 * Only null images give a null route; an empty list still yields a gallery with no image pages.
 */
fun routeGallery(listing: Listing, startIndex: Int, videos: List<VideoLink>?): PhotoGallery? =
	listing.images?.let {
		routeGallery(it, startIndex, videos, listing.code)
	}

fun routeGallery(purchase: Purchase, startIndex: Int): PhotoGallery? =
	purchase.images?.let {
		routeGallery(it, startIndex)
	}
