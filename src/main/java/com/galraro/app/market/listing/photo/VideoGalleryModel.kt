/*
 * Builds the listing media UI in Jetpack Compose: a full-screen horizontal pager of zoomable
 * images followed by video players, and several thumbnail carousels that report which item was
 * tapped. routeGallery reduces Image and VideoLink lists to URL lists inside a PhotoGallery route.
 * photoGalleryGraph registers that route on a navigation graph and passes its decoded parameters
 * to PhotoGalleryScreen. PhotoGalleryScreen gets a VideoGalleryModel from the current
 * ViewModelStoreOwner and shows its players on the pages after the images. Each composable keeps
 * its lambdas and state in composer slots that are rebuilt only when their inputs change, and it
 * registers a restart block that calls itself again with the same arguments.
 */
package com.galraro.app.market.listing.photo

import android.content.Context
import androidx.collection.internal.LruHashMap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.pager.PagerKt
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerStateKt
import androidx.compose.material3.carousel.CarouselItemScope
import androidx.compose.material3.carousel.CarouselKt
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.CarouselStateKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.InvertMatrixKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavGraphBuilderKt
import androidx.navigation.toRoute
import androidx.work.impl.model.WorkTagDao
import coil3.compose.AsyncImageKt
import com.galraro.app.market.R
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.photo.VideoParametersType
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.VideoLink
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.typeOf

/**
 * Navigation argument type for PhotoGalleryParameters; photoGalleryGraph puts it in its type map
 * under that type so the route's parameters can be encoded and decoded.
 */
val GalleryParametersType = VideoParametersType<PhotoGalleryParameters>(true)

/**
 * Shows the given ExoPlayer in a PlayerView with its controller enabled, filling the available
 * width.
 */
fun ExoPlayerVideo(player: ExoPlayer, composer: Composer, `$changed`: Int) {
   val `$composer` = composer as GapComposer
   `$composer`.startRestartGroup(-1467910269)
   // The player contributes 4 when its instance changed and 2 when it did not; the caller's bits
   // are ORed on top.
   val `$dirty` = (if (`$composer`.changedInstance(player)) 4 else 2) or `$changed`
   // The body is skipped only when the player bits read 2, meaning unchanged. With $changed 0 and
   // the same player, $dirty is 2, (2 and 3) == 2, so the first argument is false.
   if (`$composer`.shouldExecute((`$dirty` and 3) != 2, `$dirty` and 1)) {
      val playerChanged = `$composer`.changedInstance(player)
      var factory = `$composer`.rememberedValue()
      // The factory closes over the player, so a new one is remembered whenever a different player
      // instance arrives.
      if (playerChanged || factory === Composer.Companion.Empty) {
         factory = { ctx: Context ->
            val view = PlayerView(ctx)
            view.useController = true
            view.player = player
            view
         }
         `$composer`.updateRememberedValue(factory)
      }

      AndroidView_androidKt.AndroidView(factory as Function1<Context, PlayerView>, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), null, `$composer`, 48, 4)
   } else {
      `$composer`.skipToGroupEnd()
   }

   val scope: RecomposeScopeImpl? = `$composer`.endRestartGroup()
   if (scope != null) {
      // The restart block sets the low bit of $changed, which reaches shouldExecute through $dirty
      // and 1.
      scope.block = { c: Composer, _: Int -> ExoPlayerVideo(player, c, `$changed` or 1) }
   }
}

/**
 * Full-screen gallery: images come first, then videos, and the pager opens on selectedImage. When
 * graphViewModel is null, a VideoGalleryModel is resolved from the current ViewModelStoreOwner.
 */
fun PhotoGalleryScreen(
   state: SharedAppState,
   bitmaps: List<String>,
   videos: List<String>?,
   selectedImage: Int,
   selectedVideo: String?,
   graphViewModel: VideoGalleryModel?,
   composer: Composer,
   `$changed`: Int
) {
   val `$composer` = composer as GapComposer
   `$composer`.startRestartGroup(-1047546059)
   // Change bits per argument: state 4/2, bitmaps 32/16, videos 256/128 and selectedImage
   // 2048/1024. 0x10000 is always set for the model slot.
   val `$dirty` = `$changed` or (if (`$composer`.changedInstance(state)) 4 else 2) or
      (if (`$composer`.changedInstance(bitmaps)) 32 else 16) or
      (if (`$composer`.changedInstance(videos)) 256 else 128) or
      (if (`$composer`.changed(selectedImage)) 2048 else 1024) or 0x10000
   var blockModel: VideoGalleryModel? = graphViewModel
   // Skipping requires every unchanged bit plus 0x10000 and a clear low bit. With $changed 0 and
   // no argument changed, $dirty is 2|16|128|1024|0x10000 = 66706, so the body is skipped.
   if (`$composer`.shouldExecute((`$dirty` and 0x10493) != 66706, `$dirty` and 1)) {
      `$composer`.startDefaults()
      val empty = Composer.Companion.Empty
      val `$dirty1`: Int
      val model: VideoGalleryModel?
      if ((`$changed` and 1) != 0 && !`$composer`.defaultsInvalid) {
         `$composer`.skipToGroupEnd()
         `$dirty1` = `$dirty` and 0x70000.inv()
         model = graphViewModel
      } else {
         val initializers = LruHashMap(1)
         val context = `$composer`.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
         val initializerChanged = `$composer`.changedInstance(videos) or `$composer`.changedInstance(context)
         var initializer = `$composer`.rememberedValue()
         // The initializer captures videos and context, so it is rebuilt when either instance
         // changes and any newly created model gets the current values.
         if (initializerChanged || initializer === empty) {
            initializer = { _: CreationExtras -> VideoGalleryModel(videos, context) }
            `$composer`.updateRememberedValue(initializer)
         }

         val factory: InitializerViewModelFactory = WorkTagDao.m(
            VideoGalleryModel::class.java,
            initializers,
            initializer as Function1<CreationExtras, VideoGalleryModel>
         )
         // Without an owner in the composition there is nowhere to store the model, so this fails
         // immediately.
         val owner: ViewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(`$composer`)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

         // Owners that supply default creation extras have them passed through; any other owner
         // gets empty extras.
         val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
         } else {
            CreationExtras.Empty
         }

         // viewModel returns the instance already held in the owner's store for this class, so the
         // initializer runs only when the store has none. The model therefore outlives
         // recompositions for as long as the owner lives.
         model = ViewModelKt.viewModel(VideoGalleryModel::class, owner, null, factory, extras, `$composer`) as VideoGalleryModel
         `$dirty1` = `$dirty` and 0x70000.inv()
      }

      `$composer`.endDefaults()
      val stateChanged = `$composer`.changedInstance(state)
      var effect = `$composer`.rememberedValue()
      // The effect only hides the bottom bar. Because LaunchedEffect is keyed on Unit, it runs
      // once when the screen enters composition and is not relaunched when state changes.
      if (stateChanged || effect === empty) {
         val galleryEffect: suspend CoroutineScope.() -> Unit = { state.hideBottomBar() }
         effect = galleryEffect
         `$composer`.updateRememberedValue(effect)
      }

      Updater.LaunchedEffect(`$composer`, Unit, effect as suspend CoroutineScope.() -> Unit)
      val listsChanged = `$composer`.changedInstance(videos) or `$composer`.changedInstance(bitmaps)
      var pageCount = `$composer`.rememberedValue()
      if (listsChanged || pageCount === empty) {
         // Images come first, followed by the videos
         pageCount = { bitmaps.size + (videos?.size ?: 0) }
         `$composer`.updateRememberedValue(pageCount)
      }

      // The last argument carries selectedImage's change bits: 2048 shr 9 is 4 and 1024 shr 9 is
      // 2, and the 0xe mask keeps them in the low argument position.
      val pagerState: DefaultPagerState = PagerStateKt.rememberPagerState(
         selectedImage,
         pageCount as Function0<Int>,
         `$composer`,
         (`$dirty1` shr 9) and 0xe
      )
      val fillMaxSize: FillElement = SizeKt.FillWholeMaxSize
      // The interop connection passes the pager's nested scroll to any enclosing View-based
      // scrolling parent.
      val boxModifier = NestedScrollModifierKt.nestedScroll(
         fillMaxSize,
         InvertMatrixKt.rememberNestedScrollInteropConnection(`$composer`),
         null
      )
      // The following steps emit a Box layout node whose children align to the bottom start by
      // default.
      val measurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.BottomStart, false)
      val compositeKeyHashCode = `$composer`.compositeKeyHashCode
      // Folds the 64-bit key hash into an Int by XORing its high and low halves.
      val keyHash = ((compositeKeyHashCode ushr 32) xor compositeKeyHashCode).toInt()
      val localScope: PersistentCompositionLocalHashMap = `$composer`.currentCompositionLocalScope()
      val materialized = AbsoluteAlignment.materializeModifier(`$composer`, boxModifier)
      val constructor = ComposeUiNode.Companion.Constructor
      `$composer`.startReusableNode()
      // A new node is created only on the first insertion; later passes reuse the existing node
      // and update its properties.
      if (`$composer`.inserting) {
         `$composer`.createNode(constructor)
      } else {
         `$composer`.useNode()
      }

      Updater.set_impl(`$composer`, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
      Updater.set_impl(`$composer`, localScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
      Updater.init_impl(`$composer`, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
      Updater.reconcile_impl(`$composer`, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
      Updater.set_impl(`$composer`, materialized, ComposeUiNode.Companion.SetModifier)
      val pagerModifier = BoxScopeInstance.align(fillMaxSize, Alignment.Companion.Center)
      val pageContent: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
         -633274674,
         { _: PagerScope, page: Int, c: Composer, _: Int ->
            if (page < bitmaps.size) {
               ZoomableImage(bitmaps[page], Modifier.Companion, null, c, 0)
            } else if (model != null) {
               ExoPlayerVideo(model.players[page - bitmaps.size], c, 0)
            }
         },
         `$composer`
      )
      // Keeps the resolved model so the restart block can pass it back in as graphViewModel.
      blockModel = model
      PagerKt.HorizontalPager__8jOkeI(pagerState, pagerModifier, null, null, 0.0F, null, null, false, null, null, null, pageContent, `$composer`, 0, 16380)
      // Closes the Box node opened by startReusableNode.
      `$composer`.end(true)
   } else {
      `$composer`.skipToGroupEnd()
   }

   val recomposeModel = blockModel
   val scope: RecomposeScopeImpl? = `$composer`.endRestartGroup()
   if (scope != null) {
      scope.block = { c: Composer, _: Int ->
         PhotoGalleryScreen(state, bitmaps, videos, selectedImage, selectedVideo, recomposeModel, c, `$changed` or 1)
      }
   }
}

/**
 * A 205 dp tall image of the listing photo, with the caller's modifier applied after the height.
 * It is clickable only when openGallery is non-null.
 */
fun PhotoThumbnail(
   model: Image,
   modifier: Modifier,
   openGallery: (() -> Unit)?,
   composer: Composer,
   `$changed`: Int
) {
   val `$composer` = composer as GapComposer
   `$composer`.startRestartGroup(-1192014228)
   var `$dirty`: Int = (if (`$composer`.changedInstance(model)) 4 else 2) or `$changed`
   if (`$composer`.changed(modifier)) {
      `$dirty` = `$dirty` or 32
   } else {
      `$dirty` = `$dirty` or 16
   }

   `$dirty` = `$dirty` or (if (`$composer`.changedInstance(openGallery)) 256 else 128)
   // Mask 147 covers the model, modifier and openGallery bits plus the low bit. A value of 146
   // means all three are unchanged, so the body can be skipped.
   if (`$composer`.shouldExecute((`$dirty` and 147) != 146, `$dirty` and 1)) {
      val sizedModifier: Modifier = SizeKt.height_3ABfNKs(Modifier.Companion, 205.0F).then(modifier)
      val clickEnabled: Boolean = openGallery != null
      // The openGallery bits within 0x380 read 256 only when the callback instance changed, and
      // only then is the click lambda rebuilt.
      val openGalleryChanged = (`$dirty` and 0x380) == 256
      var onClick = `$composer`.rememberedValue()
      if (openGalleryChanged || onClick === Composer.Companion.Empty) {
         onClick = { openGallery?.invoke() }
         `$composer`.updateRememberedValue(onClick)
      }

      AsyncImageKt.AsyncImage_10Xjiaw(
         model.url,
         "Photo of the device for sale",
         ImageKt.`clickable_oSLSa3U$default`(sizedModifier, clickEnabled, null, onClick as Function0<Unit>, 14),
         null,
         `$composer`,
         1572912,
         1976
      )
   } else {
      `$composer`.skipToGroupEnd()
   }

   val scope: RecomposeScopeImpl? = `$composer`.endRestartGroup()
   if (scope != null) {
      scope.block = { c: Composer, _: Int -> PhotoThumbnail(model, modifier, openGallery, c, `$changed` or 1) }
   }
}

/**
 * Carousel of photo thumbnails that calls openGallery with the tapped Image. Its item count is
 * read from model.size through a lambda remembered on the list instance.
 */
fun PhotoThumbnailCarousel(
   model: List<Image>,
   modifier: Modifier,
   openGallery: Function1<Image, Unit>,
   composer: Composer,
   `$changed`: Int
) {
   val `$composer` = composer as GapComposer
   `$composer`.startRestartGroup(1784500682)
   val `$dirty`: Int = (if (`$composer`.changedInstance(model)) 4 else 2) or `$changed` or 0x30 or
      (if (`$composer`.changedInstance(openGallery)) 256 else 128)
   val carouselModifier: Modifier
   if (`$composer`.shouldExecute((`$dirty` and 147) != 146, `$dirty` and 1)) {
      val modelChanged = `$composer`.changedInstance(model)
      var itemCount = `$composer`.rememberedValue()
      if (modelChanged || itemCount === Composer.Companion.Empty) {
         itemCount = { model.size }
         `$composer`.updateRememberedValue(itemCount)
      }

      val carouselState: CarouselState = CarouselStateKt.rememberCarouselState(itemCount as Function0<Int>, `$composer`)
      // 16 dp of content padding around the carousel items.
      val padding: PaddingValuesImpl = OffsetKt.`PaddingValues_YgX7TsA$default`(2, 16.0F)
      val thumbnailHeight: Float = PrimitiveResources_androidKt.dimensionResource(`$composer`, R.dimen.listing_thumbnail_height)
      val companion = Modifier.Companion
      // The carousel's height comes from the listing_thumbnail_height dimension resource.
      val heightModifier: Modifier = SizeKt.height_3ABfNKs(companion, thumbnailHeight).then(companion)
      val itemContent: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
         -1218614278,
         { _: CarouselItemScope, index: Int, c: Composer, _: Int ->
            PhotoThumbnail(model[index], Modifier.Companion, { openGallery(model[index]) }, c, 0)
         },
         `$composer`
      )
      // Preferred item width is 220 dp, with 8 dp between items.
      CarouselKt.HorizontalUncontainedCarousel_VUP9l70(
         carouselState,
         220.0F,
         heightModifier,
         8.0F,
         null,
         false,
         padding,
         itemContent,
         `$composer`,
         14158904
      )
      carouselModifier = companion
   } else {
      `$composer`.skipToGroupEnd()
      carouselModifier = modifier
   }

   val scope: RecomposeScopeImpl? = `$composer`.endRestartGroup()
   if (scope != null) {
      scope.block = { c: Composer, _: Int -> PhotoThumbnailCarousel(model, carouselModifier, openGallery, c, `$changed` or 1) }
   }
}

/**
 * Carousel of photos followed by video thumbnails. openGallery receives the combined index, which
 * matches the page order of PhotoGalleryScreen.
 */
fun ThumbnailCarousel(
   listingVideos: ArrayList<VideoLink>,
   images: List<Image>,
   modifier: Modifier,
   openGallery: Function1<Int, Unit>,
   composer: Composer,
   `$changed`: Int
) {
   val `$composer` = composer as GapComposer
   `$composer`.startRestartGroup(-1012118042)
   val `$dirty`: Int = `$changed` or (if (`$composer`.changedInstance(listingVideos)) 4 else 2) or
      (if (`$composer`.changedInstance(images)) 32 else 16) or 0x180 or
      (if (`$composer`.changedInstance(openGallery)) 2048 else 1024)
   val carouselModifier: Modifier
   // Mask 1171 is 147 plus the openGallery bits at 1024 and 2048. The comparison to 1170 is the
   // same all-unchanged test used elsewhere in this file.
   if (`$composer`.shouldExecute((`$dirty` and 1171) != 1170, `$dirty` and 1)) {
      val listsChanged: Boolean = `$composer`.changedInstance(listingVideos) or `$composer`.changedInstance(images)
      var itemCount = `$composer`.rememberedValue()
      if (listsChanged || itemCount === Composer.Companion.Empty) {
         // For example, 2 images and 1 video give 3 items.
         itemCount = { images.size + listingVideos.size }
         `$composer`.updateRememberedValue(itemCount)
      }

      val carouselState: CarouselState = CarouselStateKt.rememberCarouselState(itemCount as Function0<Int>, `$composer`)
      val padding: PaddingValuesImpl = OffsetKt.`PaddingValues_YgX7TsA$default`(2, 16.0F)
      val thumbnailHeight: Float = PrimitiveResources_androidKt.dimensionResource(`$composer`, R.dimen.listing_thumbnail_height)
      val companion = Modifier.Companion
      val heightModifier: Modifier = SizeKt.height_3ABfNKs(companion, thumbnailHeight).then(companion)
      val itemContent: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
         279734294,
         { _: CarouselItemScope, index: Int, c: Composer, _: Int ->
            // Photos are shown first, then the videos
            if (index < images.size) {
               // The same index is passed on, so tapping the second photo calls openGallery(1).
               PhotoThumbnail(images[index], Modifier.Companion, { openGallery(index) }, c, 0)
            } else {
               // With 2 images, index 2 shows listingVideos[0] and calls openGallery(2). The video
               // URL is handed to the image loader as the thumbnail model.
               AsyncImageKt.AsyncImage_10Xjiaw(
                  listingVideos[index - images.size].url,
                  null,
                  ImageKt.`clickable_oSLSa3U$default`(SizeKt.height_3ABfNKs(Modifier.Companion, 205.0F), true, null, { openGallery(index) }, 14),
                  null,
                  c,
                  48,
                  2040
               )
            }
         },
         `$composer`
      )
      // Items here prefer 200 dp, narrower than the 220 dp used by the other carousels.
      CarouselKt.HorizontalUncontainedCarousel_VUP9l70(
         carouselState,
         200.0F,
         heightModifier,
         8.0F,
         null,
         false,
         padding,
         itemContent,
         `$composer`,
         14158904
      )
      carouselModifier = companion
   } else {
      `$composer`.skipToGroupEnd()
      carouselModifier = modifier
   }

   val scope: RecomposeScopeImpl? = `$composer`.endRestartGroup()
   if (scope != null) {
      scope.block = { c: Composer, _: Int ->
         ThumbnailCarousel(listingVideos, images, carouselModifier, openGallery, c, `$changed` or 1)
      }
   }
}

/**
 * Carousel of video thumbnails that calls openGallery with the tapped VideoLink rather than an
 * index.
 */
fun VideoThumbnailCarousel(
   videos: ArrayList<VideoLink>,
   modifier: Modifier,
   openGallery: Function1<VideoLink, Unit>,
   composer: Composer,
   `$changed`: Int
) {
   val `$composer` = composer as GapComposer
   `$composer`.startRestartGroup(-560690975)
   val `$dirty`: Int = (if (`$composer`.changedInstance(videos)) 4 else 2) or `$changed` or 0x30 or
      (if (`$composer`.changedInstance(openGallery)) 256 else 128)
   val carouselModifier: Modifier
   if (`$composer`.shouldExecute((`$dirty` and 147) != 146, `$dirty` and 1)) {
      val videosChanged = `$composer`.changedInstance(videos)
      var itemCount = `$composer`.rememberedValue()
      if (videosChanged || itemCount === Composer.Companion.Empty) {
         itemCount = { videos.size }
         `$composer`.updateRememberedValue(itemCount)
      }

      val carouselState: CarouselState = CarouselStateKt.rememberCarouselState(itemCount as Function0<Int>, `$composer`)
      val padding: PaddingValuesImpl = OffsetKt.`PaddingValues_YgX7TsA$default`(2, 16.0F)
      val thumbnailHeight: Float = PrimitiveResources_androidKt.dimensionResource(`$composer`, R.dimen.listing_thumbnail_height)
      val companion = Modifier.Companion
      val heightModifier: Modifier = SizeKt.height_3ABfNKs(companion, thumbnailHeight).then(companion)
      val itemContent: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
         731161361,
         { _: CarouselItemScope, index: Int, c: Composer, _: Int ->
            val video = videos[index]
            AsyncImageKt.AsyncImage_10Xjiaw(
               video.url,
               null,
               ImageKt.`clickable_oSLSa3U$default`(SizeKt.height_3ABfNKs(Modifier.Companion, 205.0F), true, null, { openGallery(video) }, 14),
               null,
               c,
               48,
               2040
            )
         },
         `$composer`
      )
      CarouselKt.HorizontalUncontainedCarousel_VUP9l70(
         carouselState,
         220.0F,
         heightModifier,
         8.0F,
         null,
         false,
         padding,
         itemContent,
         `$composer`,
         14158904
      )
      carouselModifier = companion
   } else {
      `$composer`.skipToGroupEnd()
      carouselModifier = modifier
   }

   val scope: RecomposeScopeImpl? = `$composer`.endRestartGroup()
   if (scope != null) {
      scope.block = { c: Composer, _: Int -> VideoThumbnailCarousel(videos, carouselModifier, openGallery, c, `$changed` or 1) }
   }
}

/**
 * Image that can be pinch-zoomed. Its scale, rotation and offset are kept in remembered snapshot
 * state and applied through a graphics layer.
 */
fun ZoomableImage(model: String, modifier: Modifier, contentDescription: String?, composer: Composer, `$changed`: Int) {
   val `$composer` = composer as GapComposer
   `$composer`.startRestartGroup(1348228651)
   val `$dirty`: Int = `$changed` or (if (`$composer`.changed(model)) 4 else 2) or 0x180
   val description: String?
   if (`$composer`.shouldExecute((`$dirty` and 147) != 146, `$dirty` and 1)) {
      val empty = Composer.Companion.Empty
      var scaleSlot = `$composer`.rememberedValue()
      // Each state object is created once, on first composition, and survives recompositions; a
      // new model URL does not reset them.
      if (scaleSlot === empty) {
         scaleSlot = ParcelableSnapshotMutableFloatState(1.0F)
         `$composer`.updateRememberedValue(scaleSlot)
      }

      val scale = scaleSlot as ParcelableSnapshotMutableFloatState
      var rotationSlot = `$composer`.rememberedValue()
      if (rotationSlot === empty) {
         rotationSlot = ParcelableSnapshotMutableFloatState(0.0F)
         `$composer`.updateRememberedValue(rotationSlot)
      }

      val rotation = rotationSlot as ParcelableSnapshotMutableFloatState
      var offsetSlot = `$composer`.rememberedValue()
      if (offsetSlot === empty) {
         // Offset(0L) packs both coordinates as zero-bit floats, so the starting translation is
         // (0, 0).
         offsetSlot = Updater.`mutableStateOf$default`(Offset(0L))
         `$composer`.updateRememberedValue(offsetSlot)
      }

      val offset: State<*> = offsetSlot as MutableState<*>
      val scaleX: Float = scale.floatValue
      val scaleY: Float = scale.floatValue
      val rotationZ: Float = rotation.floatValue
      // The offset is packed as two floats: x in the high 32 bits, y in the low 32 bits
      val translationX: Float = Float.fromBits(((offset.value as Offset).packedValue shr 32).toInt())
      val translationY: Float = Float.fromBits(((offset.value as Offset).packedValue and 0xffffffffL).toInt())
      // Scale is applied equally on both axes, so the image zooms without distortion.
      val layerModifier: Modifier = ColorKt.`graphicsLayer__6ThJ44$default`(
         Modifier.Companion,
         scaleX,
         scaleY,
         0.0F,
         translationX,
         translationY,
         rotationZ,
         null,
         524004
      )
      var handlerSlot = `$composer`.rememberedValue()
      // The handler is remembered without keys. That is sufficient because the scale state it
      // writes to is itself remembered once.
      if (handlerSlot === empty) {
         handlerSlot = PointerInputEventHandler {
            // Each gesture event multiplies the scale by the zoom factor with no bounds. Two
            // events of 1.5 leave the scale at 2.25.
            detectTransformGestures { _, _, zoom, _ -> scale.floatValue = scale.floatValue * zoom }
         }
         `$composer`.updateRememberedValue(handlerSlot)
      }

      val handler = handlerSlot as PointerInputEventHandler
      // pointerInput is keyed on Unit, so the gesture coroutine is not restarted by
      // recompositions.
      AsyncImageKt.AsyncImage_10Xjiaw(
         model,
         "Photo of the device for sale",
         SuspendingPointerInputFilterKt.pointerInput(layerModifier, Unit, handler).then(modifier),
         null,
         `$composer`,
         (`$dirty` and 0xe) or 0x30,
         2040
      )
      // On the executed path, the restart block passes this fixed description back in.
      description = "Photo of the device for sale"
   } else {
      `$composer`.skipToGroupEnd()
      description = contentDescription
   }

   val scope: RecomposeScopeImpl? = `$composer`.endRestartGroup()
   if (scope != null) {
      scope.block = { c: Composer, _: Int -> ZoomableImage(model, modifier, description, c, `$changed` or 1) }
   }
}

/**
 * Registers the PhotoGallery destination. Each back stack entry decodes its route parameters and
 * opens PhotoGalleryScreen with a null model, so the screen looks up the model from the entry's
 * owner.
 */
fun photoGalleryGraph(builder: NavGraphBuilder, state: SharedAppState) {
   // Without this mapping, navigation could not convert the custom PhotoGalleryParameters field to
   // and from route arguments.
   val typeMap = mapOf(typeOf<PhotoGalleryParameters>() to GalleryParametersType)
   val content = ComposableLambdaImpl(
      1011166620,
      true,
      { _: AnimatedContentScope, entry: NavBackStackEntry, c: Composer, _: Int ->
         val parameters = entry.toRoute<PhotoGallery>().parameters
         PhotoGalleryScreen(state, parameters.images, parameters.videos, parameters.galleryImage, parameters.galleryVideo, null, c, 0)
      }
   )

   NavGraphBuilderKt.composable(
      builder,
      PhotoGallery::class,
      typeMap,
      emptyList(),
      content
   )
}

/**
 * Builds a PhotoGallery route from images, an optional video list, the starting image index and an
 * optional video string.
 */
fun routeGallery(gallery: List<Image>, galleryImage: Int, videos: ArrayList<VideoLink>?, galleryVideo: String?): PhotoGallery {
   val imageUrls = ArrayList<String>(gallery.size)

   for (image in gallery) {
      val url = image.url
      // A null URL becomes an empty string rather than being dropped, so the list keeps the same
      // length as gallery and galleryImage still points at the intended photo.
      val imageUrl = if (url == null) "" else url
      imageUrls.add(imageUrl)
   }

   // A null videos argument stays null, and the screen then counts zero video pages.
   val videoUrls: ArrayList<String>?
   if (videos != null) {
      val urls = ArrayList<String>(videos.size)

      for (videoLink in videos) {
         urls.add(videoLink.url)
      }

      videoUrls = urls
   } else {
      videoUrls = null
   }

   return PhotoGallery(PhotoGalleryParameters(galleryVideo, galleryImage, imageUrls, videoUrls))
}
