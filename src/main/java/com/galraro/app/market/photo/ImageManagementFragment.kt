/*
 * Shows a listing's photos as thumbnails and lets the user add new ones, delete a selection or
 * reorder them. A ListingViewModel keyed by the navigation argument's listing code supplies the
 * listing, whose images feed the thumbnail list. The binding's reorderMode and deleteMode flags
 * hold the edit mode; the two menu icons switch it on, and it ends through the edit toolbar's done
 * action, its navigation icon or the back button. Deletes and reorders go to ListingRepo in
 * coroutines and then post to the activity's shared updateFragment. Uploads run through
 * ImageChoosingManager, whose WorkInfo updates drive the upload indicator. The nested
 * ImageManagementViewModel keeps the same editing state as StateFlows and reports progress through
 * loadingState.
 */
package com.galraro.app.market.photo

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.widget.ActionMenuView
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.WorkInfo
import com.google.android.material.snackbar.Snackbar
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.dagger.MarketComponent
import com.galraro.app.market.databinding.FragmentImageManagementBinding
import com.galraro.app.market.listing.ListingFragment.ListingViewModel
import com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView
import com.galraro.app.market.NavActivity
import com.galraro.app.market.sdk.util.ImageChoosingManager
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.view.BottomNavShowIndicator
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.VideoLink
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.listing.reorderImages
import dagger.Lazy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Goal is to have this functionality:
 * 1) Add to the end of images
 * 2) Delete a photo
 * 3) Reorder photos
 */
class ImageManagementFragment : Fragment(), View.OnClickListener, BottomNavShowIndicator {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentImageManagementBinding? = null
    internal val binding: FragmentImageManagementBinding
        get() = _binding!!

    val args: ImageManagementFragmentArgs by navArgs()

    /**
     * Filled by the component injection in onCreate. Lazy puts off building the manager until its
     * first get(), which happens in onClick or onActivityResult.
     */
    lateinit var imageChoosingManager: Lazy<ImageChoosingManager>
    lateinit var listingRepo: ListingRepo

    /**
     * Starts disabled and is switched on when an edit mode begins, so that back leaves the mode
     * rather than the screen.
     */
    private var backCallback: OnBackPressedCallback? = null

    /**
     * The factory receives the application's component and the listing code. The viewModels
     * delegate keeps one instance for this fragment across configuration changes.
     */
    val model: ListingViewModel by viewModels {
        val marketComponent = (requireActivity().application as MarketApplication).marketComponent
        ListingViewModel.Factory(marketComponent, args.listingCode)
    }

    /**
     * Injecting here sets listingRepo and imageChoosingManager before any view callback or click
     * can read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as MarketApplication).marketComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentImageManagementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle, so it stops when the binding is released.
        // collectLatest replaces the thumbnails on each new listing, and a null listing passes
        // null images.
        viewLifecycleOwner.lifecycleScope.launch {
            model.listing.collectLatest {
                binding.setThumbnails(it?.images)
            }
        }

        binding.setClickListener(this)
        binding.editToolbar.setNavigationOnClickListener { cancelEditModes() }
        binding.mainToolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.editToolbar.setOnMenuItemClickListener {
            if (it?.itemId == R.id.done) {
                processReorderOrDelete()
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }

        // Each ActionMenuView gets its own single-item menu. Both share menuItemClickListener,
        // which picks the mode by item id.
        requireActivity().menuInflater.inflate(R.menu.toolbar_photo_management_delete, binding.delete.menu)
        requireActivity().menuInflater.inflate(R.menu.toolbar_photo_management_reorder, binding.reorder.menu)
        binding.delete.setOnMenuItemClickListener(menuItemClickListener)
        binding.reorder.setOnMenuItemClickListener(menuItemClickListener)

        // Only image thumbnails open the gallery, and a tap on a video does nothing. idx becomes
        // the gallery's starting position, with editing turned on.
        binding.rv.setOnThumbnailClickedListener(object : ListingThumbnailRecyclerView.OnThumbnailClickedListener {
                override fun onThumbnailClicked(idx: Int, video: VideoLink?, image: Image?) {
                    if (image != null) {
                        val direction = ImageManagementFragmentDirections.actionImageManamgementFragmentToPhotoGalleryFragment(args.listingCode, idx, shouldEditImages = true)
                        findNavController().navigate(direction)
                    }
                }
            }
        )

        // Registered with this fragment as owner and initially disabled. Outside both modes the
        // callback turns itself off before it calls onBackPressed, so the dispatcher passes the
        // press to the next handler instead of back into this one.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            if (!binding.reorderMode && !binding.deleteMode) {
                isEnabled = false
                activity?.onBackPressed()
            } else {
                cancelEditModes()
            }
        }

    }

    /**
     * Clearing both flags and resetting the thumbnails from the model's current listing throws
     * away any unsaved order or selection.
     */
    private fun cancelEditModes() {
        binding.reorderMode = false
        binding.deleteMode = false
        activateDeleteIcon(active = false)
        activateReorderIcon(active = false)
        binding.setThumbnails(model.listing.value?.images)
    }

    /**
     * Runs from the edit toolbar's done action. In reorder mode the list's final order is sent. In
     * delete mode the selected ids are read before the list changes; with thumbnails 1, 2, 3 and 2
     * selected, the UI shows 1 and 3 at once, before the server answers.
     */
    private fun processReorderOrDelete() {
        if (binding.reorderMode) {
            reorder(binding.rv.endReorderMode())
            binding.reorderMode = false
            activateReorderIcon(false)
        } else if (binding.deleteMode) {
            binding.deleteMode = false
            activateDeleteIcon(false)

            // Capture any imageIds to delete now
            val imagesToDelete = binding.rv.getSelectedImages()
            if (imagesToDelete != null && imagesToDelete.isNotEmpty()) {
                // 1) refresh the UI without those image ids
                val modifiedImages = (binding.rv.adapter as ListingThumbnailRecyclerView.ThumbnailAdapter?)?.differ?.currentList?.toMutableList()
                if (modifiedImages != null) {
                    imagesToDelete.forEach { id ->
                        modifiedImages.firstOrNull { id == it.id }?.let { modifiedImages.remove(it) }
                    }
                    binding.setThumbnails(modifiedImages)
                }

                // 2) send a request to the backend
                lifecycleScope.launch {
                    try {
                        // On failure an error dialog appears and the coroutine returns early, so
                        // updateFragment is not posted and no refresh starts.
                        listingRepo.deleteImages(args.listingCode, imagesToDelete.toSet())
                    } catch (err: Exception) {
                        activity?.showErrorDialog(err)
                        return@launch
                    }
                    (activity as NavActivity?)?.sharedViewModel?.updateFragment?.postValue(true)
                    // view is null after onDestroyView, and then the binding would throw, so the
                    // refresh and the snackbar run only while a view exists.
                    view?.let {
                        refreshListing()
                        Snackbar.make(binding.root, "Images deleted", Snackbar.LENGTH_SHORT)
                                .setAnchorView(binding.add)
                                .show()
                    }
                }
            }
        }
    }

    /**
     * The two modes exclude each other, so turning one on clears the other flag and dims its icon.
     */
    private fun setReorderMode() {
        binding.reorderMode = true
        binding.deleteMode = false
        activateReorderIcon(true)
        activateDeleteIcon(false)
        backCallback?.isEnabled = true
    }

    private fun setDeleteMode() {
        binding.deleteMode = true
        binding.reorderMode = false
        activateDeleteIcon(true)
        activateReorderIcon(false)
        backCallback?.isEnabled = true
    }

    private fun activateDeleteIcon(active: Boolean) {
        val menuItem = binding.delete.menu.findItem(R.id.delete)
        activateModeIcon(menuItem, active)
    }

    private fun activateReorderIcon(active: Boolean) {
        val menuItem = binding.reorder.menu.findItem(R.id.reorder)
        activateModeIcon(menuItem, active)
    }

    /**
     * Green marks the active mode and blue-gray the inactive one. The activity theme is used to
     * resolve the color resource.
     */
    private fun activateModeIcon(menuItem: MenuItem, active: Boolean) {
        val color = resources.getColor(if (active) R.color.text_green else R.color.bluegray_600, requireActivity().theme)
        MenuItemCompat.setIconTintList(menuItem, ColorStateList.valueOf(color))
    }

    private val menuItemClickListener: ActionMenuView.OnMenuItemClickListener = object : ActionMenuView.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem?): Boolean {
            if (item?.itemId == R.id.delete) {
                setDeleteMode()
                return true
            } else if (item?.itemId == R.id.reorder) {
                setReorderMode()
                return true
            }
            return false
        }
    }

    /**
     * Only the add button is handled. Every WorkInfo from the upload flow goes to
     * updateUiForImageUpload while the fragment's scope lives.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.add) {
            lifecycleScope.launch {
                imageChoosingManager.get().uploadListingImages(this@ImageManagementFragment, args.listingCode).collectLatest {
                    updateUiForImageUpload(it)
                }
            }
        }
    }

    /**
     * A null list, such as one returned when reorder mode had nothing to end, sends no request.
     */
    private fun reorder(imageList: List<Image>?) {
        binding.reorderMode = false

        // Send the backend request
        if (imageList != null) {
            lifecycleScope.launch {
                try {
                    // reorderImages is an extension function on ListingRepo imported from the
                    // listing network package.
                    listingRepo.reorderImages(args.listingCode, imageList)
                } catch (err: Exception) {
                    activity?.showErrorDialog(err)
                    return@launch
                }
                (activity as NavActivity?)?.sharedViewModel?.updateFragment?.postValue(true)
            }
        }
    }

    /**
     * Runs in the view's lifecycleScope, so a refresh still in flight is cancelled when the view,
     * and with it the binding, is destroyed.
     */
    private fun refreshListing() {
        // CancellationException is rethrown so that cancellation ends the coroutine normally
        // rather than reaching the general handler.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val listing = model.refreshListing()
                binding.setThumbnails(listing.images)
            } catch (err: CancellationException) {
                throw err
            } catch (err: Exception) {
                Snackbar.make(binding.root, "Success", Snackbar.LENGTH_SHORT)
                        .setAnchorView(binding.add)
                        .show()
            }
        }
    }

    /**
     * WorkManager counts SUCCEEDED, FAILED and CANCELLED as finished. In those states the
     * indicator is cleared with 0 and the listing reloaded to pick up new images.
     */
    internal fun updateUiForImageUpload(info: WorkInfo) {
        if (info.state.isFinished) {
            binding.rv.setUploading(0)

            refreshListing()
        } else {
            // ENQUEUED, RUNNING or BLOCKED: show the upload progress
            binding.rv.setUploading(info.progress.getInt("count", -1))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The image chooser's activity was started through this fragment, so its result must be
        // passed on to the manager to finish the upload.
        imageChoosingManager.get().onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Hides the bottom navigation while this screen is showing.
     */
    override fun showBottomNav() = false

    /**
     * Holds the same editing state as StateFlows for a UI that observes them. listingModel
     * supplies the listing, and appComponent injects listingRepo during init.
     */
    class ImageManagementViewModel(appComponent: MarketComponent, val listingCode: String, val listingModel: ListingViewModel) : ViewModel() {

        lateinit var listingRepo : ListingRepo

        /**
         * Mirrors the shared listing's images and is overwritten on every listing emission, so
         * local edits last only until the next one.
         */
        val images = MutableStateFlow<List<Image>?>(null)
        val selectedImages = MutableStateFlow<Set<Long>>(emptySet())

        val deleteMode = MutableStateFlow(false)
        val reorderMode = MutableStateFlow(false)

        /**
         * Starts at Start, moves to Loading when a reorder or delete begins, and ends as Completed
         * or as an Error carrying a display message.
         */
        val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)

        init {
            appComponent.inject(this)

            viewModelScope.launch {
                listingModel.listing.collectLatest { images.emit(it?.images) }
            }
        }

        /**
         * Builds a new set and emits it, because changing the current value in place would never
         * notify collectors. From {4, 7}, toggling 7 gives {4} and toggling 9 gives {4, 9}.
         */
        fun toggleSelection(id: Long) {
            selectedImages.value.toMutableSet().apply {
                if (contains(id)) {
                    remove(id)
                    Log.d("ROBIN COMPOSE", "Remove $id")
                } else {
                    add(id)
                    Log.d("ROBIN COMPOSE", "Add $id")
                }
            }.also { selectedImages.tryEmit(it) }
        }

        fun reorder() {
            reorder(images.value)
        }

        fun delete() {
            delete(selectedImages.value)
        }

        /**
         * Drops the local order by reloading images from the shared listing's current value.
         */
        fun cancelReorder() {
            reorderMode.tryEmit(false)
            val listing = listingModel.listing.value
            images.tryEmit(listing?.images)
        }

        fun cancelDelete() {
            deleteMode.tryEmit(false)
            selectedImages.tryEmit(emptySet())
        }

        /**
         * On success the shared listing is refreshed, which updates images through the init
         * collector. A NetworkError supplies its own display string, and other errors get a fixed
         * message.
         */
        private fun reorder(images: List<Image>?) {
            reorderMode.tryEmit(false)
            loadingState.tryEmit(LoadingState.Loading)

            if (images != null) {
                viewModelScope.launch {
                    try {
                        listingRepo.reorderImages(listingCode, images)
                        listingModel.refreshListing()
                        loadingState.tryEmit(LoadingState.Completed)
                    } catch (err: Exception) {
                        loadingState.tryEmit(LoadingState.Error((err as? NetworkError)?.displayString ?: "Unable to reorder images", err))
                    }
                }
            }
        }

        /**
         * An empty id set returns before any UI change or request.
         */
        private fun delete(imageIds: Set<Long>) {
            deleteMode.tryEmit(false)
            loadingState.tryEmit(LoadingState.Loading)

            if (imageIds.isEmpty()) return

            // Start by immediately removing them from the UI
            val imageList = images.value?.toMutableList()
            // Removes matches from the UI before the request. With images 1, 2, 3 and ids {2, 5},
            // the list becomes 1, 3, and id 5 matches nothing and is skipped.
            imageList?.let {
                imageIds.forEach { id ->
                    imageList.firstOrNull { id == it.id }?.let { img -> it.remove(img) }
                }
                // Emitting a copy keeps the flow's value separate from the list being edited here.
                images.tryEmit(imageList.toList())
            }

            viewModelScope.launch {
                try {
                    listingRepo.deleteImages(listingCode, imageIds)
                    listingModel.refreshListing()
                    // The selection is cleared only after the delete and the refresh both succeed,
                    // so a failure leaves the ids selected.
                    selectedImages.emit(mutableSetOf())
                    loadingState.tryEmit(LoadingState.Completed)
                } catch (err: Exception) {
                    loadingState.tryEmit(LoadingState.Error((err as? NetworkError)?.displayString ?: "Some images may not have been deleted", err))
                }
            }

        }
    }
}
