/*
 * Shows a dark full-screen video player that hides the bottom navigation. On attach it paints the
 * status bar black, and on detach it restores the theme's colorPrimaryDark. Navigation arguments
 * are parsed lazily, and the view model is built from the videos string and a new ExoPlayer. A
 * ComposeView hosts ExoPlayerVideo bound to the view model's player.
 */
package com.galraro.app.market.listing.photo

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.media3.exoplayer.ExoPlayer
import com.galraro.app.market.R
import com.galraro.app.market.ui.theme.MonoTheme
import com.galraro.app.market.view.BottomNavShowIndicator

class VideoGalleryFragment : Fragment(), BottomNavShowIndicator {

    /**
     * Holds the start index, copied from the arguments in onCreateView.
     */
    private var index: Int = 0

    /**
     * Parsed once, on first access; requireArguments throws if the fragment has no arguments.
     */
    private val args: VideoGalleryFragmentArgs by lazy {
        VideoGalleryFragmentArgs.fromBundle(requireArguments())
    }
    /**
     * The initializer runs only when no model exists in this fragment's store. The ExoPlayer is
     * therefore created once per model, not once per view.
     */
    private val viewModel: VideoGalleryModel by viewModels {
        viewModelFactory {
            initializer {
                VideoGalleryModel(
                    listOf(args.videos),
                    ExoPlayer.Builder(requireContext()).build()
                )
            }
        }
    }


    override fun showBottomNav(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.BLACK
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        index = args.index
        args.videos.apply {
            setCurrentPhoto(index)
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MonoTheme(isDarkTheme = true) {
                    val scope = rememberCoroutineScope()

                    ExoPlayerVideo(exoPlayer = viewModel.exoPlayer)
                }
            }
        }
    }

    private fun setCurrentPhoto(index: Int) {

    }

    /**
     * Before super.onDetach, reads colorPrimaryDark from the activity theme and writes its raw
     * data as the status bar color. requireActivity throws if no activity is attached.
     */
    override fun onDetach() {
        val window = activity?.window
        val outValue = TypedValue()
        requireActivity().theme.resolveAttribute(R.attr.colorPrimaryDark, outValue, true)
        window?.statusBarColor = outValue.data
        super.onDetach()
    }


}
