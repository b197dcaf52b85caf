/*
 * Lets screens pick images from the device and upload them in the background with WorkManager.
 * Fragment and activity callers start a GET_CONTENT picker, forward onActivityResult here, and
 * await a CompletableDeferred of URIs kept in one instance field, so only one pick is awaited at a
 * time. The chosen URIs go as strings into a one-time request for ImageUploadWorker, which reads
 * their bytes and posts them to the profile, a listing or a sale, depending on the code and sale
 * flag in its input data. Compose screens use the companion's launcher and upload instead, and
 * ImageUploadViewModel uploads one profile image directly in a coroutine.
 */
package com.galraro.app.market.sdk.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.app.Application
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.sdk.GalraroApplication
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.UploadImage
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.sale.SaleRepo
import com.galraro.sdk.network.user.UserRepo
import dagger.Lazy
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.reactivex.Observable
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.rx2.rxObservable

class ImageChoosingManager {

    /**
     * Each run returns success to end the work, failure to end it without retrying, or retry to
     * have WorkManager run it again later.
     */
    class ImageUploadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

        @Inject
        lateinit var listingRepo: Lazy<ListingRepo>

        @Inject
        lateinit var saleRepo: Lazy<SaleRepo>

        @Inject
        lateinit var userRepo: Lazy<UserRepo>

        override suspend fun doWork(): Result {
            (applicationContext as GalraroApplication).applicationComponent.inject(this)

            // A missing sale flag reads as false, and a missing code reads as null, which selects
            // the profile branch below.
            val saleUpload = inputData.getBoolean(SALE_KEY, false)

            val code = inputData.getString(CODE_KEY)

            // The URI array must be present in the input data; without it this line throws.
            val fileUriArray = inputData.getStringArray(DATA_ARRAY_KEY)!!
            val fileUris = fileUriArray.map { Uri.parse(it) }

            if (fileUris.isEmpty())
                return Result.success()

            // Progress carries the image count and the raw URI strings, so observers of the
            // WorkInfo can see what is being uploaded.
            val progressData = Data.Builder().put(COUNT_ARRAY_KEY, fileUris.size).put(DATA_ARRAY_KEY, fileUriArray).build()
            setProgress(progressData)

            try {
                val imageBodies = createImageBody(fileUris)
                // With no code, only the first body is sent to the profile, so for three URIs all
                // three are read but two are dropped; otherwise the sale flag picks the sale or
                // the listing repo.
                val response: HttpResponse = if (code == null) {
                    userRepo.get().uploadImage(imageBodies[0])
                } else if (saleUpload) {
                    saleRepo.get().uploadImages(code, imageBodies)
                } else {
                    listingRepo.get().uploadImages(code, imageBodies)
                }

                return Result.success()
            } catch (throwable: Throwable) {
                // Repo errors may arrive wrapped in NetworkError; unwrapping exposes the ktor
                // exception whose status is checked below.
                val error = (throwable as? NetworkError)?.cause ?: throwable

                if (error is ClientRequestException || error is ServerResponseException) {
                    val errorCode = (error as? ClientRequestException)?.response?.status?.value
                        ?: (error as? ServerResponseException)?.response?.status?.value

                    // Only 400, 403 and 404 end the work as failed; any other status, such as 500,
                    // and any other error, including an image whose bytes could not be read,
                    // returns retry.
                    if (errorCode == 400 || errorCode == 403 || errorCode == 404)
                        return Result.failure()
                }

                return Result.retry()
            }
        }

        private fun createImageBody(fileUris: List<Uri>): Array<UploadImage> {
            return fileUris.map {
                createFormData(it)
            }.toTypedArray()
        }

        private fun createFormData(fileUri: Uri): UploadImage {
            val body = DeviceUtils.getImageBytes(applicationContext, fileUri)
                ?: throw IllegalAccessException("Unable to get the image bytes from URI: ${fileUri.path}")

            // The name sent is the URI's last path segment, or images when the URI has none.
            return UploadImage(body, fileUri.lastPathSegment ?: "images")
        }
    }

    /**
     * Holds the profile image upload in progress for the Compose screens; the repo is injected on
     * first upload.
     */
    class ImageUploadViewModel(application: Application) : AndroidViewModel(application) {
        var uploadingImage: Flow<Any?> = emptyFlow()

        @Inject
        lateinit var userRepo: Lazy<UserRepo>

        suspend fun upload(context: Context, uri: Uri): Image {
            if (!this::userRepo.isInitialized)
                // The market app's application is MarketApplication, whose graph holds the user repo.
                when (val app = context.applicationContext) {
                    is MarketApplication -> userRepo = dagger.Lazy { app.marketComponent.provideUserRepo() }
                    else -> (app as GalraroApplication).applicationComponent.inject(this)
                }
            val body = DeviceUtils.getImageBytes(context, uri)
                ?: throw IllegalAccessException("Unable to get the image bytes from URI: ${uri.path}")
            // The response body is decoded into the uploaded Image; unlike in the worker, errors
            // are not caught and reach the caller.
            return userRepo.get().uploadImage(UploadImage(body, uri.lastPathSegment ?: "images")).body()
        }
    }

    companion object {
        /**
         * These keys are shared by uploadRequest, which writes the input data, and
         * ImageUploadWorker, which reads it and writes its progress.
         */
        const val COUNT_ARRAY_KEY = "count"
        const val DATA_ARRAY_KEY = "uri_array"
        const val CODE_KEY = "code"
        const val SALE_KEY = "sale"

        /**
         * Matched in onActivityResult to tell this class's picker results from any others.
         */
        private const val CHOOSE_IMAGE_REQUEST_CODE = 943

        val TYPE_IMAGE = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)

        /**
         * Picks one image; the callback gets an empty list when nothing was chosen.
         */
        @Composable
        fun createLauncherSingle(onResult: (List<Uri>) -> Unit): ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?> =
            rememberLauncherForActivityResult(
                contract = ActivityResultContracts.PickVisualMedia(),
                onResult = { onResult(listOfNotNull(it)) },
            )

        /**
         * Enqueues the upload of [fileUris] to the listing, or the sale when [isSaleUpload] is set,
         * and returns the flow of the work's state.
         */
        fun upload(context: Context, fileUris: Array<Uri>, code: String?, isSaleUpload: Boolean = false): Flow<WorkInfo?> {
            // A null code sends the work down the worker's profile branch, which uploads only the
            // first URI whatever the sale flag.
            val work = uploadRequest(fileUris, code, isSaleUpload)
            val workManager = WorkManager.getInstance(context)
            workManager.enqueue(work)
            // The WorkInfo in this flow is nullable; it is null while no work with this id is
            // stored.
            return workManager.getWorkInfoByIdFlow(work.id)
        }

        /**
         * URIs travel as strings because Data holds only primitives, strings and their arrays; the
         * worker parses them back.
         */
        private fun uploadRequest(fileUris: Array<Uri>, code: String?, isSaleUpload: Boolean) =
            OneTimeWorkRequestBuilder<ImageUploadWorker>()
                .setInputData(Data.Builder()
                    .putStringArray(DATA_ARRAY_KEY, fileUris.map { it.toString() }.toTypedArray())
                    .putString(CODE_KEY, code)
                    .putBoolean(SALE_KEY, isSaleUpload)
                    .build())
                .build()
    }

    /**
     * The pick being awaited; each new pick replaces it, and onActivityResult completes or cancels
     * whichever one is current.
     */
    private var deferredImageUri: CompletableDeferred<Array<Uri>>? = null

    private fun chooseImageIntent(mimeTypes: Array<String> = arrayOf("image/jpeg"), allowMultiple: Boolean = true) = Intent(Intent.ACTION_GET_CONTENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)

        if (DeviceUtils.isValidApi(Build.VERSION_CODES.JELLY_BEAN_MR2))
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)

        type = if (mimeTypes.size == 1) mimeTypes[0] else "image/*"

        if (mimeTypes.size > 1) {
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
    }

    private fun startChooseImageIntent(intent: Intent, fragment: Fragment) {
        fragment.startActivityForResult(intent, CHOOSE_IMAGE_REQUEST_CODE)
    }

    /**
     * The host's onActivityResult must forward its arguments here, or a pending deferred is never
     * completed.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Foreign results are ignored; a cancelled pick cancels the pending deferred, so any await
        // on it throws a CancellationException.
        if (CHOOSE_IMAGE_REQUEST_CODE == requestCode) {
            if (Activity.RESULT_OK == resultCode && intent != null)
                transformDataToUris(intent)
            else
                deferredImageUri?.cancel()
        }
    }

    private fun transformDataToUris(intent: Intent) {
        // A multiple pick returns its URIs in clipData; a single pick leaves clipData null and
        // puts its URI in data, which must then be present.
        val uriList = intent.clipData?.run {
            return@run Array(itemCount) { index ->
                getItemAt(index).uri
            }
        } ?: arrayOf(intent.data!!)

        deferredImageUri?.complete(uriList)
    }

    /**
     * Unlike the companion upload, the returned states are tied to the fragment's view lifecycle
     * through getWorkInfoAsFlow.
     */
    private fun upload(fragment: Fragment, fileUris: Array<Uri>, code: String?, isSaleUpload: Boolean = false): Flow<WorkInfo> {
        val compressionWork = uploadRequest(fileUris, code, isSaleUpload)
        WorkManager.getInstance(fragment.requireContext()).enqueue(compressionWork)
        return getWorkInfoAsFlow(fragment, compressionWork.id)
    }

    /**
     * Uses the default intent, jpeg only with multiple allowed; its result completes a deferred
     * only if an earlier chooseImage left one pending.
     */
    fun startChooseImageIntent(fragment: Fragment) {
        startChooseImageIntent(chooseImageIntent(), fragment)
    }

    /**
     * Choose one image to use
     */
    suspend fun chooseImage(fragment: Fragment): Deferred<Array<Uri>> {
        return chooseImage(fragment, false)
    }

    /**
     * Choose one or more images to use
     * @param allowMultiple If `true`, multiple images can be chosen. If `false`, only one image
     * will be returned
     */
    suspend fun chooseImage(fragment: Fragment, allowMultiple: Boolean): Deferred<Array<Uri>> {
        val intent = chooseImageIntent(arrayOf("image/jpeg", "image/png"), allowMultiple)
        startChooseImageIntent(intent, fragment)
        // The result arrives later through onActivityResult, which reads this field at that time.
        deferredImageUri = CompletableDeferred()
        Log.d("MARLO", "Start completable")
        return deferredImageUri!!
    }

    /**
     * Choose multiple images to use
     */
    suspend fun chooseImages(fragment: Fragment): Deferred<Array<Uri>> {
        return chooseImage(fragment, true)
    }

    /**
     * A null code makes the worker send the single chosen image to the user repo.
     */
    suspend fun uploadProfileImage(fragment: Fragment): Flow<WorkInfo> {
        return uploadImage(fragment, null)
    }

    /**
     * A null listingCode also takes the worker's profile branch.
     */
    suspend fun uploadListingImages(fragment: Fragment, listingCode: String?): Flow<WorkInfo> {
        return uploadImages(fragment, listingCode, false)
    }

    suspend fun uploadSaleImages(fragment: Fragment, saleCode: String?): Flow<WorkInfo> {
        return uploadImages(fragment, saleCode, true)
    }

    private suspend fun uploadImages(fragment: Fragment, code: String?, isSaleUpload: Boolean = false): Flow<WorkInfo> {
        // If the pick is cancelled, await throws CancellationException and no work is enqueued.
        val images = chooseImages(fragment).await()
        return upload(fragment, images, code, isSaleUpload)
    }

    /**
     * The older activities' form: picks images from [activity] (its onActivityResult hands the
     * result here), then emits the states of their upload to the listing.
     */
    fun uploadImages(activity: Activity, code: String?): Observable<WorkInfo> = rxObservable(Dispatchers.Main) {
        // The activity must pass its onActivityResult arguments to this same instance for the
        // deferred below to complete.
        activity.startActivityForResult(chooseImageIntent(arrayOf("image/jpeg", "image/png"), true), CHOOSE_IMAGE_REQUEST_CODE)
        val images = CompletableDeferred<Array<Uri>>().also { deferredImageUri = it }.await()
        // Activity is a Context, so this calls the companion upload; null states are dropped
        // before being sent to subscribers.
        upload(activity, images, code).collect { workInfo -> workInfo?.let { send(it) } }
    }

    private suspend fun uploadImage(fragment: Fragment, code: String? = null): Flow<WorkInfo> {
        val image = chooseImage(fragment).await()
        return upload(fragment, image, code)
    }

    /**
     * Must be called while the fragment has a view, as viewLifecycleOwner throws otherwise;
     * observation stops when that view is destroyed.
     */
    fun getWorkInfoAsFlow(fragment: Fragment, uuid: UUID): Flow<WorkInfo> {
        // A replay of one gives a collector that starts late the latest state at once.
        val flow = MutableSharedFlow<WorkInfo>(replay = 1)
        WorkManager.getInstance(fragment.requireContext()).getWorkInfoByIdLiveData(uuid).observe(fragment.viewLifecycleOwner) { workInfo ->
            // The id is unknown to WorkManager until the request is stored; nothing is emitted then.
            workInfo?.let { flow.tryEmit(it) }
        }
        return flow
    }

}
