/*
 * Acts as the one entry point through which screens load and change marketplace data, combining
 * injected network services, the local database, preferences and an in-memory cache. Rx methods go
 * through tryApi, so work is subscribed on the io scheduler and results arrive on the Android main
 * thread. retrieveData picks the order of cache, database and API from a mode constant. Suspend
 * methods move their blocking work to Dispatchers.IO, and paging methods return Pager flows cached
 * in the caller's scope. Form flows keep the fetched form in the shared cache between calls, so
 * each "get form" call must come before its matching submit call.
 */
package com.galraro.sdk.data

import android.app.Application
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.ExecutionException
import retrofit2.HttpException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.galraro.app.market.R
import com.galraro.sdk.data.database.GalraroDatabase
import com.galraro.sdk.data.database.dao.insert
import com.galraro.sdk.data.database.dao.loadMap
import com.galraro.sdk.data.network.DataUtils
import com.galraro.sdk.data.network.HttpUrlException
import com.galraro.sdk.data.network.interceptor.HeaderInterceptor
import com.galraro.sdk.data.network.service.AuthService
import com.galraro.sdk.data.network.service.CatalogService
import com.galraro.sdk.data.network.service.CreateListingService
import com.galraro.sdk.data.network.service.ListingService
import com.galraro.sdk.data.network.service.LocalService
import com.galraro.sdk.data.network.service.MobileService
import com.galraro.sdk.data.network.service.ProfileListingService
import com.galraro.sdk.data.network.service.ProfileService
import com.galraro.sdk.data.network.service.SupportService
import com.galraro.sdk.data.network.service.GalraroService
import com.galraro.sdk.data.network.worker.InitialDataWorker
import com.galraro.sdk.data.paging.CarrierProductsDataSource
import com.galraro.sdk.data.paging.FeedbackDataSource
import com.galraro.sdk.data.paging.FilterSet
import com.galraro.sdk.data.paging.ListingDataSource
import com.galraro.sdk.data.paging.LocalListingDataSource
import com.galraro.sdk.data.paging.ProductDataSource
import com.galraro.sdk.data.paging.SectionProductsDataSource
import com.galraro.sdk.data.paging.UserListingDataSource
import com.galraro.sdk.data.preferences.SharedPreferencesManager
import com.galraro.sdk.data.repository.RepoCache
import com.galraro.sdk.data.rx.ExtractUserFunc
import com.galraro.sdk.data.rx.FormComponentFunc
import com.galraro.sdk.data.rx.FormErrorCheckAction
import com.galraro.sdk.model.Address
import com.galraro.sdk.model.Answer
import com.galraro.sdk.model.ApiResult
import com.galraro.sdk.model.Browse
import com.galraro.sdk.model.BuyForm
import com.galraro.sdk.model.FeedbackWrapper
import com.galraro.sdk.model.Fees
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.FormComponent
import com.galraro.sdk.model.FormGroup
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.ListingDashboard
import com.galraro.sdk.model.MessageResponse
import com.galraro.sdk.model.Metro
import com.galraro.sdk.model.PaymentInfo
import com.galraro.sdk.model.PaymentSuccess
import com.galraro.sdk.model.PaypalLink
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.ProductPrice
import com.galraro.sdk.model.Purchase
import com.galraro.sdk.model.Question
import com.galraro.sdk.model.QuestionCategory
import com.galraro.sdk.model.Rating
import com.galraro.sdk.model.Row
import com.galraro.sdk.model.SalesTax
import com.galraro.sdk.model.UserListing
import com.galraro.sdk.model.UserWrapper
import com.galraro.sdk.model.util.Optional
import com.galraro.sdk.util.DeviceUtils
import com.galraro.sdk.util.reportErrorToFirebase
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.math.BigDecimal
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Every injected field is lateinit, so calling any method before injection has filled the fields
 * throws UninitializedPropertyAccessException.
 */
open class DataRepository {

    @Inject
    protected lateinit var application: Application

    @Inject
    internal lateinit var preferencesManager: SharedPreferencesManager

    @Inject
    protected lateinit var database: GalraroDatabase

    @Inject
    protected lateinit var moshi: Moshi

    @Inject
    protected lateinit var cache: RepoCache

    /**
     * Holds the uuid used by requests; setUpUuid and postInitialDataTryOnce are the only methods
     * here that write it.
     */
    @Inject
    protected lateinit var headerInterceptor: HeaderInterceptor

    /**
     * Each service sits behind dagger Lazy, so it is built on the first get() and later get()
     * calls return that same instance.
     */
    @Inject
    protected lateinit var galraroService: Lazy<GalraroService>

    @Inject
    protected lateinit var authService: Lazy<AuthService>

    @Inject
    protected lateinit var catalogService: Lazy<CatalogService>

    @Inject
    protected lateinit var createListingService: Lazy<CreateListingService>

    @Inject
    internal lateinit var listingService: Lazy<ListingService>

    @Inject
    protected lateinit var localService: Lazy<LocalService>

    @Inject
    protected lateinit var profileListingService: Lazy<ProfileListingService>

    @Inject
    protected lateinit var profileService: Lazy<ProfileService>

    @Inject
    protected lateinit var supportService: Lazy<SupportService>

    @Inject
    protected lateinit var mobileService: Lazy<MobileService>


    /**
     * Registers the install in the background. App name and GCM id go into the worker's input, and
     * InitialDataWorker.inputMetaData adds the device metadata to the same builder. Unlike
     * postInitialDataTryOnce, this method does not store any uuid itself.
     */
    fun postInitialData(): LiveData<WorkInfo?> {
        val inputData = Data.Builder()
            .putString(InitialDataWorker.APP_NAME, application.getString(R.string.galraro_server_app_name))
            .putString(InitialDataWorker.GCM_ID, preferencesManager.gcmId)

        val metaData = DeviceUtils.getDeviceMetaData(DeviceUtils.getTelephonyManager(application))
        InitialDataWorker.inputMetaData(inputData, metaData)

        val workRequest = OneTimeWorkRequest.Builder(InitialDataWorker::class.java)
            .setInputData(inputData.build()).build()

        WorkManager.getInstance(application).enqueue(workRequest)
        // The request id is fixed when the request is built, so the returned LiveData follows this
        // exact job from enqueued to finished.
        return WorkManager.getInstance(application).getWorkInfoByIdLiveData(workRequest.id)
    }

    /**
     * Copies the uuid saved by an earlier postInitialDataTryOnce into the interceptor. The stored
     * value lives only in preferences until this runs.
     */
    fun setUpUuid() {
        headerInterceptor.uuid = preferencesManager.uuid
    }

    //Cache -> Database -> API
    protected fun <T> tryCacheDatabaseApi(
        apiCall: Observable<T>,
        cacheCall: T?,
        cacheSetter: (T) -> Unit,
        databaseQuery: Observable<T>,
        databaseInserter: (T) -> Unit
    ): Observable<T> {
        // The cache value goes first. It is wrapped in Optional so a null cache skips to
        // databaseQuery, and null database items are dropped. The API observable is subscribed
        // only when both earlier sources complete without an item. Example: cache null and
        // databaseQuery empty means one API call whose result is written to cache and database. A
        // cache hit means no database or network access at all.
        return tryApi(
            Observable.just(Optional(cacheCall))
                .filter { it.isPresent }
                .map { it.get() }
                .switchIfEmpty(databaseQuery)
                .filter { it != null }
                .map { it!! }
                .switchIfEmpty(callApiAndStore(apiCall, cacheSetter, databaseInserter))
        )
    }

    /**
     * Each API item is passed to cacheSetter and then to databaseInserter on the io thread, before
     * observeOn hands it to the main thread. An exception thrown by either setter ends the stream
     * with onError.
     */
    protected fun <T> callApiAndStore(
        apiCall: Observable<T>,
        cacheSetter: (T) -> Unit,
        databaseInserter: (T) -> Unit
    ): Observable<T> {
        return tryApi(
            apiCall.doOnNext {
                cacheSetter(it)
            }.doOnNext {
                databaseInserter(it)
            }
        )
    }

    /**
     * Same as the overload above, but without a cache stage, for data that is kept only in the
     * database.
     */
    private fun <T> callApiAndStore(
        apiCall: Observable<T>, databaseInserter: (T) -> Unit
    ): Observable<T> {
        return tryApi(
            apiCall.doOnNext {
                databaseInserter(it)
            }
        )
    }

    /**
     * Network first. Any API error, including one thrown by the setters, switches to the cache
     * value and then to databaseQuery. If neither yields an item, the original error is
     * re-emitted. Unlike tryCacheDatabaseApi, database items are not null-filtered here.
     */
    protected fun <T> tryApiCacheDatabase(
        apiCall: Observable<T>,
        cacheCall: T?,
        cacheSetter: (T) -> Unit,
        databaseQuery: Observable<T>,
        databaseInserter: (T) -> Unit
    ): Observable<T> {
        return tryApi(
            callApiAndStore(apiCall, cacheSetter, databaseInserter)
                .onErrorResumeNext { error: Throwable ->
                    Observable.just(Optional(cacheCall))
                        .filter { it.isPresent }
                        .map { it.get() }
                        .switchIfEmpty(databaseQuery)
                        .switchIfEmpty(Observable.error(error))
                }
        )
    }

    //Database -> API
    protected fun <T> tryDatabaseApi(
        apiCall: Observable<T>,
        databaseQuery: Observable<Optional<T>>,
        databaseInserter: (T) -> Unit
    ): Observable<T> {
        // databaseQuery emits Optionals; only present values pass. If the query completes having
        // emitted only absent values or nothing, the API is called and its result inserted. When
        // databaseQuery is Observable.empty(), every call goes straight to the API.
        return tryApi(
            databaseQuery.filter { it.isPresent }
                .map { it.get() }
                .flatMap {
                    Observable.just(it)
                }
                .switchIfEmpty(callApiAndStore(apiCall, databaseInserter))
        )
    }

    protected fun <T> tryApiDatabase(
        apiCall: Observable<T>,
        databaseQuery: Observable<Optional<T>>,
        databaseInserter: (T) -> Unit
    ): Observable<T> {
        // The fallback is attached after callApiAndStore's observeOn, so on an API error the
        // database query is subscribed from the main thread unless databaseQuery sets its own
        // scheduler. If no present value is found, the API error is re-emitted.
        return callApiAndStore(apiCall, databaseInserter)
            .onErrorResumeNext { error: Throwable ->
                databaseQuery.filter { it.isPresent }
                    .map { it.get() }
                    .switchIfEmpty(Observable.error<T>(error))
            }
    }

    /**
     * When wrapped observables are nested, the subscribeOn closest to the source decides the
     * thread, so wrapping twice does no harm.
     */
    protected fun <T> tryApi(
        apiCall: Observable<T>
    ): Observable<T> {
        return apiCall
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Mode RETRIEVE_FRESH (1) tries the network first with fallback, and RETRIEVE_API (2) calls
     * the network only and stores nothing. Any other value, including RETRIEVE_CACHE (0), reads
     * cache and database before the network. Example: getProduct(slug, 2) skips the product cache
     * and never fills it.
     */
    protected fun <T> retrieveData(
        apiCall: Observable<T>,
        cacheCall: T?,
        cacheSetter: (T) -> Unit,
        databaseQuery: Observable<T>,
        databaseInserter: (T) -> Unit,
        mode: Int
    ) = when (mode) {
        RETRIEVE_FRESH ->
            tryApiCacheDatabase(apiCall, cacheCall, cacheSetter, databaseQuery, databaseInserter)
        RETRIEVE_API -> tryApi(apiCall)
        else ->
            tryCacheDatabaseApi(apiCall, cacheCall, cacheSetter, databaseQuery, databaseInserter)
    }

    /**
     * Same mode choice for data kept only in the database, where the query emits Optional values.
     */
    private fun <T> retrieveData(
        apiCall: Observable<T>,
        databaseQuery: Observable<Optional<T>>,
        databaseInserter: (T) -> Unit,
        mode: Int
    ) = when (mode) {
        RETRIEVE_FRESH ->
            tryApiDatabase(apiCall, databaseQuery, databaseInserter)
        RETRIEVE_API -> tryApi(apiCall)
        else ->
            tryDatabaseApi(apiCall, databaseQuery, databaseInserter)
    }

    /**
     * A single direct registration call, unlike the WorkManager path. If the server returns a
     * uuid, it is saved to preferences and the interceptor, so later requests and launches use it.
     * Returns that uuid or null, and network errors propagate to the caller.
     */
    suspend fun postInitialDataTryOnce() = withContext(Dispatchers.IO) {
        val response = galraroService.get().postInitialData(
            application.getString(R.string.galraro_server_app_name),
            null,
            preferencesManager.gcmId,
            DeviceUtils.getDeviceMetaData(DeviceUtils.getTelephonyManager(application))
        )

        response.uuid?.let { uuid ->
            preferencesManager.uuid = uuid
            headerInterceptor.uuid = uuid
        }

        response.uuid
    }

    suspend fun refreshGcmToken() {
        // If no token could be fetched, nothing is stored or sent.
        retrieveGcmString()?.let { token ->
            onNewGcmToken(token)
        }
    }

    /**
     * The token is stored and marked unsent before the upload. gcmSent turns true only after
     * updateGcmId's server call returns.
     */
    suspend fun onNewGcmToken(token: String) =
        withContext(Dispatchers.IO) {
            preferencesManager.gcmId = token
            preferencesManager.gcmSent = false
            updateGcmId()
        }

    /**
     * Any exception is reported to Firebase and swallowed, so callers cannot see a failure.
     * gcmSent false is the only trace it leaves.
     */
    internal suspend fun updateGcmId() {
        try {
            galraroService.get().updateGcmId(preferencesManager.gcmId)
            preferencesManager.gcmSent = true
        } catch (e: Exception) {
            preferencesManager.gcmSent = false
            e.reportErrorToFirebase()
        }
    }

    /**
     * Blocks on the Firebase Task inside the IO dispatcher. Only an ExecutionException caused by
     * IOException becomes null; other causes are rethrown.
     */
    private suspend fun retrieveGcmString(): String? {
        return withContext(Dispatchers.IO) {
            try {
                Tasks.await(FirebaseMessaging.getInstance().token)
            } catch (e: ExecutionException) {
                if (e.cause !is IOException) throw e
                Log.e("GCM Token", "Could not retrieve GCM Token from Firebase", e)
                null
            }
        }
    }

    /**
     * Checks the current user against the server (RETRIEVE_API). An HttpUrlException is unwrapped
     * to its cause after its URL is logged to Crashlytics. HTTP 400 triggers a new registration
     * and 403 removes the local user. The original throwable is rethrown in every failure case, so
     * callers see the error even after a recovery step. If the recovery call itself throws, that
     * exception replaces it.
     */
    suspend fun validateInstallation(): UserWrapper? {
        try {
            return userData(null, RETRIEVE_API)
        } catch (throwable: Throwable) {
            val error = if (throwable is HttpUrlException) {
                FirebaseCrashlytics.getInstance().log(throwable.url.toString())
                throwable.cause!!
            } else {
                throwable
            }

            if (error is HttpException) {
                when (error.code()) {
                    400 -> {
                        postInitialDataTryOnce()
                    }
                    403 -> {
                        deleteCurrentUser()
                    }
                }
            }

            throw throwable
        }
    }

    /**
     * A null userCode selects the current user: the database is read with loadCurrent and the
     * network call gets "". The sentinel "CURRENT" is never sent. The database row is read before
     * the mode is checked. Example: callUser(null) with a stored user returns it without network.
     * With none stored, the server result is marked as current and saved. A fresh server result is
     * not written back when a current row already exists.
     */
    private suspend fun userData(userCode: String?, mode: Int): UserWrapper? {
        val code = userCode ?: DATA_CURRENT_USER_CODE
        val databaseUser = if (code == DATA_CURRENT_USER_CODE) {
            database.userDao().loadCurrent()
        } else {
            database.userDao().load(code)
        }

        val user = when {
            mode == RETRIEVE_FRESH -> try {
                authService.get().getUser(userCode ?: "")
            } catch (exception: Exception) {
                // RETRIEVE_FRESH falls back to the stored row and rethrows only when there is
                // none.
                databaseUser ?: throw exception
            }
            mode == RETRIEVE_API -> authService.get().getUser(userCode ?: "")
            databaseUser != null -> databaseUser
            else -> authService.get().getUser(userCode ?: "")
        }

        if (code == DATA_CURRENT_USER_CODE) {
            user.profile.isCurrentUser = true
        }

        if (databaseUser == null && user != null && code == DATA_CURRENT_USER_CODE) {
            saveUser(user)
        }

        return user
    }

    /**
     * Database first, network only when no row exists.
     */
    suspend fun callUser(code: String?): UserWrapper? {
        return userData(code, RETRIEVE_CACHE)
    }

    /**
     * Network first; the stored row is used only if the call fails.
     */
    suspend fun callUserFresh(code: String?): UserWrapper? {
        return userData(code, RETRIEVE_FRESH)
    }

    suspend fun getListingDashboard(): ListingDashboard {
        return profileService.get().getListingDashboard()
    }

    /**
     * No database stage here (Observable.empty() and a no-op inserter). After one successful
     * fetch, the form groups in cache.formGroups are reused until clearForm resets them.
     */
    fun retrieveEditProfileForm(): Observable<List<FormGroup>> {
        return tryCacheDatabaseApi(
            authService.get().getProfileForm().map(FormComponentFunc()),
            cache.formGroups,
            { cache.formGroups = it },
            Observable.empty(),
            {}
        )
    }

    /**
     * Sends the field map built from cache.formGroups, so retrieveEditProfileForm must have filled
     * it first. FormErrorCheckAction gets the cache and every response.
     */
    fun editProfile(): Observable<Form> {
        return tryApi(
            authService.get().editProfile(DataUtils.createFieldMap(cache.formGroups))
                .doOnNext(FormErrorCheckAction(cache))
        )
    }

    suspend fun getSubscribedListings(): List<UserListing> {
        return withContext(Dispatchers.IO) {
            profileListingService.get().getSubscribedListings(null)
        }
    }

    fun getUserListings(
        scope: CoroutineScope,
        type: Int,
        userCode: String?
    ): Flow<PagingData<UserListing>> {
        // Pager calls the factory again on each invalidation, so every refresh gets a new data
        // source. cachedIn keeps loaded pages shared between collectors until the scope is
        // cancelled. With the paging library's default initial load of three pages, the first
        // request asks for 30 items.
        return Pager(PagingConfig(pageSize = NETWORK_PAGE_SIZE)) {
            UserListingDataSource(profileListingService.get(), type, userCode)
        }.flow
            .cachedIn(scope)
    }

    private suspend fun subscribedProductsData(): List<Product> {
        return withContext(Dispatchers.IO) {
            // Entries whose product is null are dropped, so the list can be shorter than the
            // server response.
            profileListingService.get().getSubscribedProducts()
                .map { it.product }
                .filterNotNull()
        }
    }

    suspend fun getSubscribedProducts(): List<Product> {
        return subscribedProductsData()
    }

    suspend fun getUserFeedbackSummary(userCode: String?): FeedbackWrapper {
        return withContext(Dispatchers.IO) {
            // Only the first page is requested, as a summary; a null userCode is sent as "".
            profileService.get().getUserFeedbackReceived(userCode ?: "", 1)
        }
    }

    fun getUserFeedbackReceived(
        scope: CoroutineScope,
        userCode: String?
    ): Flow<PagingData<Rating>> {
        return Pager(PagingConfig(pageSize = NETWORK_PAGE_SIZE)) {
            FeedbackDataSource(profileService.get(), userCode)
        }.flow
            .cachedIn(scope)
    }

    /**
     * Emits one of three kinds of value. "authed" means already linked. The server status passes
     * through when it equals "emailVerification". Otherwise a second request fetches the link and
     * emits its url.
     */
    fun getPaypalMarketplacesLink(): Observable<String?> {
        return tryApi(
            profileService.get().isPaypalAccountLinked().flatMap { response ->
                if (response.success) {
                    Observable.just("authed")
                } else {
                    if (response.status == "emailVerification") {
                        Observable.just(response.status)
                    } else {
                        profileService.get().getPaypalMarketplacesLink()
                            .map { it.url }
                    }
                }
            }
        )
    }

    fun getAddressList(): Observable<List<Address>> {
        return tryApi(
            profileService.get().getAddressList()
                .map { it.addresses }
        )
    }

    /**
     * Stores the form fields in cache.formComponents. addAddress reads them, so this call must
     * come first.
     */
    fun getNewAddressForm(): Observable<Form> {
        return tryApi(
            profileService.get().getNewAddressForm()
                .doOnNext { cache.formComponents = it.fields }
        )
    }

    /**
     * On success the stored fields are cleared, so a second addAddress without a new form sends a
     * map built from null.
     */
    fun addAddress(): Observable<Address> {
        return tryApi(
            profileService.get().postAddressFromForm(
                DataUtils.createFormFieldMap(cache.formComponents)
            ).doOnNext { cache.formComponents = null }
        )
    }

    fun removeAddress(addressId: Int): Observable<ResponseBody> {
        return tryApi(
            profileService.get().removeAddress(addressId)
        )
    }

    /**
     * The address id is kept as a string in cache.currentSlug. The subscribe-product flow uses the
     * same slot, so starting it in between replaces the id.
     */
    fun getEditAddressForm(addressId: Int): Observable<Form> {
        return tryApi(
            profileService.get().getEditAddressForm(addressId)
                .doOnNext {
                    cache.currentSlug = addressId.toString()
                    cache.formComponents = it.fields
                }
        )
    }

    /**
     * Parses the id stored by getEditAddressForm, and throws if that call never ran. Both cache
     * slots are cleared after success.
     */
    fun editAddress(): Observable<Address> {
        return tryApi(
            profileService.get().editAddressFromForm(
                cache.currentSlug!!.toInt(),
                DataUtils.createFormFieldMap(cache.formComponents)
            ).doOnNext {
                cache.formComponents = null
                cache.currentSlug = null
            }
        )
    }

    /**
     * Edits directly from the model instead of a cached form. id must be non-null, the state is
     * sent uppercased, and the stream emits the id from the response.
     */
    fun editAddress(address: Address): Observable<Int> {
        return tryApi(
            profileService.get().editAddress(address.id!!,
                address.name,
                address.street1,
                address.street2,
                address.city,
                address.state?.uppercase(),
                address.postal,
                address.phone,
                address.label,
                address.main
            ).map {
                it.id
            }
        )
    }

    /**
     * The user is saved in a coroutine launched in the given scope. The save runs apart from the
     * Rx stream, so the UserWrapper may reach the subscriber before the database row and userCode
     * are written. If the scope is cancelled first, the save may not run.
     */
    fun login(email: String, password: String, coroutineScope: CoroutineScope): Observable<UserWrapper> {
        return callApiAndStore(
            authService.get().login(email, password).map(ExtractUserFunc(moshi))
        ) { user ->
            coroutineScope.launch { saveUser(user) }
        }
    }

    fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        subscribe: Boolean
    ): Observable<ApiResult> {
        // The same password value is passed for two parameters. subscribe false is sent as null.
        return tryApi(
            authService.get().register(
                firstName,
                lastName,
                email,
                password,
                password,
                if (subscribe) true else null
            ))
    }

    fun resendVerificationEmail(email: String): Observable<ApiResult> {
        return tryApi(authService.get().resendVerificationEmail(email))
    }

    /**
     * A null or empty email selects the code-only verification call.
     */
    fun verifyEmail(code: String, email: String? = null): Observable<ApiResult> {
        return tryApi(
            if (TextUtils.isEmpty(email)) {
                authService.get().verifyEmail(code)
            } else {
                authService.get().verifyEmail(email!!, code)
            }
        )
    }

    /**
     * Same storage path as login: the extracted user is saved from a coroutine in the given scope.
     */
    fun socialLogin(socialService: String, token: String, coroutineScope: CoroutineScope): Observable<UserWrapper> {
        return callApiAndStore(
            authService.get().socialLogin(socialService, token)
                .map(ExtractUserFunc(moshi))
        ) { user ->
            coroutineScope.launch { saveUser(user) }
        }
    }

    /**
     * The local user and userCode are removed whether the server call succeeds or fails. The
     * server error is rethrown after that removal.
     */
    suspend fun logout(): ResponseBody {
        return withContext(Dispatchers.IO) {
            try {
                val body = authService.get().logout()
                deleteCurrentUser()
                body
            } catch (e: Exception) {
                deleteCurrentUser()
                throw e
            }
        }
    }

    /**
     * The preference is cleared before the database row. Nothing is deleted if no current row
     * exists.
     */
    private suspend fun deleteCurrentUser() {
        preferencesManager.userCode = null
        database.userDao().loadCurrent()?.let { database.userDao().delete(it) }
    }

    /**
     * Inserts the row and then records its code as the current user in preferences.
     */
    internal suspend fun saveUser(user: UserWrapper) {
        database.userDao().insert(user)
        preferencesManager.userCode = user.profile.code
    }

    /**
     * A cache-first or network-first product, with no database stage. compareTo ignores scale, so
     * a lowPrice of 0.00 counts as not positive. Example: lowPrice 0 triggers
     * getProductPriceLimits and its lowPrice is copied into the product before emission. A
     * lowPrice of 12.50 is emitted unchanged.
     */
    fun getProduct(slug: String, freshness: Int): Observable<Product> {
        return retrieveData(
            catalogService.get().getProduct(slug), cache.getProduct(slug),
            { cache.putProduct(slug, it) },
            Observable.empty(), {}, freshness
        )
            .flatMap {
                if (it.lowPrice.compareTo(BigDecimal.valueOf(0L)) <= 0) {
                    Observable.just(it).zipWith(catalogService.get().getProductPriceLimits(slug),
                        { product, priceLimits ->
                            product.lowPrice = priceLimits.lowPrice
                            product
                        })
                } else {
                    Observable.just(it)
                }
            }
    }

    suspend fun search(query: String?, byod: String?): List<Row> {
        // A BYOD search and a text query are mutually exclusive. An empty query is sent as null.
        if (!TextUtils.isEmpty(byod) && !TextUtils.isEmpty(query)) {
            throw IllegalArgumentException("BYOD search may not include a query.")
        }
        return catalogService.get().search(
            if (TextUtils.isEmpty(query)) null else query,
            null,
            null,
            byod
        )
    }

    fun searchPaginated(
        scope: CoroutineScope,
        query: String?,
        sectionType: String
    ): Flow<PagingData<Product>> {
        return Pager(PagingConfig(pageSize = NETWORK_PAGE_SIZE)) {
            ProductDataSource(catalogService.get(), query, sectionType)
        }.flow
            .cachedIn(scope)
    }

    fun browseCarrier(scope: CoroutineScope, slug: String): Flow<PagingData<Product>> {
        // Carrier and section pages use size 20 instead of NETWORK_PAGE_SIZE (10).
        return Pager(PagingConfig(pageSize = CARRIER_PAGE_SIZE)) {
            CarrierProductsDataSource(mobileService.get(), slug)
        }.flow
            .cachedIn(scope)
    }

    fun getPrice(deviceSlug: String): Observable<ProductPrice> {
        return tryApi(catalogService.get().getProductPrices(deviceSlug))
    }

    fun getSections(): Observable<List<Browse>> {
        return tryApi(catalogService.get().getSections())
    }

    fun getSectionHome(sectionSlug: String): Observable<List<Row>> {
        return tryApi(catalogService.get().getSectionHome(sectionSlug))
    }

    fun getSectionProducts(
        scope: CoroutineScope,
        filterMap: Map<String, String>
    ): Flow<PagingData<Product>> {
        return Pager(PagingConfig(pageSize = SECTION_PAGE_SIZE)) {
            SectionProductsDataSource(catalogService.get(), filterMap)
        }.flow
            .cachedIn(scope)
    }

    fun getListingsPaginated(
        scope: CoroutineScope,
        productSlug: String,
        variantMap: HashMap<String, Set<String>>?
    ): Flow<PagingData<Listing>> {
        return Pager(PagingConfig(pageSize = NETWORK_PAGE_SIZE)) {
            ListingDataSource(catalogService.get(), productSlug, variantMap)
        }.flow
            .cachedIn(scope)
    }

    /**
     * With an empty database query and a no-op inserter, every mode reaches the API and nothing is
     * stored. getListing and getListingFresh therefore both make a network request.
     */
    private fun listingDetailData(listingId: String, freshness: Int): Observable<Listing> {
        return retrieveData(
            listingService.get().getListing(listingId), Observable.empty(), {},
            freshness
        )
    }

    fun getListing(listingId: String): Observable<Listing> {
        return listingDetailData(listingId, RETRIEVE_CACHE)
    }

    fun getListingFresh(listingId: String): Observable<Listing> {
        return listingDetailData(listingId, RETRIEVE_API)
    }

    fun postListingComment(listingCode: String, comment: String, subscribe: Boolean, staffHelp: Boolean): Observable<ResponseBody> {
        return tryApi(
            listingService.get().postListingComment(listingCode, comment,
                if (subscribe) true else null,
                if (staffHelp) true else null))
    }

    fun getEstimatedSalesTax(listingCode: String, addressId: Int): Observable<SalesTax> {
        return tryApi(listingService.get().getSalesTaxEstimate(listingCode, addressId))
    }

    /**
     * Local deals go through localService, which takes no address. Shipped deals pass addressId.
     * Each false flag is sent as null.
     */
    fun getPaypalLink(listingCode: String, local: Boolean, addressId: Int?, expressShipping: Boolean, salesTax: Boolean, warranty: Boolean): Observable<PaypalLink> {
        return tryApi(
            if(local){
                localService.get().getPaypalLink(
                    listingCode,
                    if (warranty) true else null,
                    if (expressShipping) true else null,
                    if (salesTax) true else null
                )
            } else {
                listingService.get().getPaypalLink(
                    listingCode,
                    addressId,
                    if (warranty) true else null,
                    if (expressShipping) true else null,
                    if (salesTax) true else null
                )
            }
        )
    }

    fun getPaymentInfo(tempSaleCode: String): Observable<PaymentInfo> {
        return tryApi(listingService.get().getPaymentInfo(tempSaleCode))
    }

    fun confirmPayment(tempSaleCode: String): Observable<ResponseBody> {
        return tryApi(listingService.get().confirmPayment(tempSaleCode))
    }

    /**
     * Polls the payment status. An HTTP 202, or a body that fails JSON parsing directly or inside
     * HttpUrlException, waits 2 seconds and resubscribes. Any other error ends the stream. There
     * is no retry limit here, so polling stops only on success, another error or disposal.
     */
    fun checkPaymentStatus(tempSaleCode: String): Observable<PaymentSuccess> {
        return tryApi(
            listingService.get().checkPaymentStatus(tempSaleCode)
                .retryWhen { errors ->
                    // Keep polling while the payment is still being processed
                    errors.flatMap { throwable ->
                        if (throwable is HttpException && throwable.code() == 202
                            || throwable is JsonDataException
                            || throwable is HttpUrlException && throwable.cause is JsonDataException) {
                            Observable.timer(2, TimeUnit.SECONDS)
                        } else {
                            Observable.error<Long>(throwable)
                        }
                    }
                }
        )
    }

    fun subscribeListing(listingCode: String, subscribe: Boolean): Observable<ResponseBody> {
        // The boolean becomes the action string "subscribe" or "unsubscribe".
        return tryApi(listingService.get().subscribe(listingCode, if (subscribe) "subscribe" else "unsubscribe"))
    }

    /**
     * Stores the product slug and form fields that subscribeProduct reads.
     */
    fun getSubscribeProductForm(slug: String): Observable<Form> {
        return tryApi(
            catalogService.get().getSubscribeForm(slug)
                .doOnNext {
                    cache.currentSlug = slug
                    cache.formComponents = it.fields
                }
        )
    }

    /**
     * Requires getSubscribeProductForm to have run, because currentSlug is dereferenced with !!.
     * The cached fields become a multi-value map wrapped in FilterSet.
     */
    fun subscribeProduct(): Observable<Form> {
        return tryApi(
            catalogService.get().sendSubscribeForm(
                cache.currentSlug!!,
                FilterSet(@Suppress("UNCHECKED_CAST") (DataUtils.createMultiCapableFieldMap(cache.formComponents) as HashMap<String, Set<String>>))
            ).doOnNext(FormErrorCheckAction(cache))
        )
    }

    fun unsubscribeProduct(slug: String): Observable<ResponseBody> {
        return tryApi(catalogService.get().unsubscribe(slug))
    }

    fun reportComment(commentId: String, reason: String, comment: String?): Observable<ResponseBody> {
        return tryApi(listingService.get().reportComment(commentId, reason, comment))
    }

    fun getBuyForm(code: String, local: Boolean): Observable<BuyForm> {
        // local selects localService; otherwise listingService serves the buy form.
        return tryApi(
            if (local) {
                localService.get().getBuyForm(code)
            } else {
                listingService.get().getBuyForm(code)
            }
        )
    }

    fun getEditListingForm(code: String): Observable<Form> {
        return tryApi(listingService.get().getListingForm(code, "edit"))
    }

    fun getCreateListingForm(code: String): Observable<Form> {
        return tryApi(createListingService.get().getListingForm(code))
    }

    fun validateListingFormGroup(code: String, formGroup: FormGroup): Observable<Form> {
        // The group title must be non-null; only this group's fields are sent.
        return tryApi(createListingService.get().validateListingFormGroup(
            code,
            formGroup.title!!,
            DataUtils.createFormFieldMap(formGroup.fields))
        )
    }

    /**
     * Edits go to listingService with the "edit" action. New listings go to createListingService,
     * which takes no action string.
     */
    fun sendListing(deviceSlug: String, edit: Boolean, groups: List<FormGroup>?): Observable<Form> {
        return tryApi(
            if(edit){
                listingService.get().sendListingForm(deviceSlug, "edit",
                    DataUtils.createFieldMap(groups)
                )
            } else {
                createListingService.get().sendListingForm(
                    deviceSlug,
                    DataUtils.createFieldMap(groups)
                )
            })
    }

    /**
     * Both cases use listingService with "edit" or "new". FormErrorCheckAction is attached after
     * tryApi, so it runs on the main thread, unlike in editProfile.
     */
    fun sendListingForm(deviceSlug: String, edit: Boolean, fields: List<FormComponent>?): Observable<Form> {
        return tryApi(
            listingService.get().sendListingForm(
                deviceSlug,
                if (edit) "edit" else "new",
                DataUtils.createFormFieldMap(fields)
            )
        ).doOnNext(FormErrorCheckAction(cache))
    }

    /**
     * Resets the slug, edit flag and form groups. cache.formComponents is left as it is.
     */
    fun clearForm() {
        cache.currentSlug = null
        cache.currentEdit = false
        cache.formGroups = null
    }

    suspend fun changeListingStatus(code: String, active: Boolean): ResponseBody {
        return withContext(Dispatchers.IO) {
            listingService.get().changeListingStatus(code, if (active) "reactivate" else "cancel")
        }
    }

    suspend fun extendListing(code: String): MessageResponse {
        return withContext(Dispatchers.IO) {
            listingService.get().extendListing(code)
        }
    }

    suspend fun uploadImages(
        code: String,
        sale: Boolean,
        uris: Array<Uri>
    ): ResponseBody {
        // The upload runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            uploadImagesRequest(uris, sale, code)
        }
    }

    /**
     * Builds one part per URI in the same order. Where createFormData returned null, the matching
     * array entry is null despite the element type.
     */
    internal fun createImageBody(fileUris: Array<Uri>): Array<MultipartBody.Part> {
        @Suppress("UNCHECKED_CAST")
        return Array(fileUris.size) { i -> createFormData(fileUris[i]) } as Array<MultipartBody.Part>
    }

    /**
     * Returns null when the image bytes cannot be read. Each part uses field name "images" and the
     * URI's last path segment as the file name.
     */
    private fun createFormData(fileUri: Uri): MultipartBody.Part? {
        val imageBytes = DeviceUtils.getImageBytes(application, fileUri)
        if (imageBytes != null) {
            val body = imageBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            return MultipartBody.Part.createFormData("images", fileUri.lastPathSegment, body)
        }
        return null
    }

    /**
     * Deletes one image per request, one after another in list order. The first failure throws and
     * skips the rest; earlier deletions stay done.
     */
    suspend fun deleteImages(code: String, imageIds: List<Long>): List<Unit> {
        return withContext(Dispatchers.IO) {
            imageIds.map { listingService.get().deleteListingImage(code,
                it) }
        }
    }

    suspend fun reorderImages(code: String, images: List<Image>): ResponseBody {
        return withContext(Dispatchers.IO) {
            listingService.get().reorderListingImages(code, images)
        }
    }

    /**
     * Network first; if the request fails, the fee map stored in the database is used.
     */
    fun refreshFeeTable(): Observable<Fees> {
        return getFeeTable(RETRIEVE_FRESH)
    }

    private fun getFeeTable(freshness: Int): Observable<Fees> {
        val databaseQuery =
            database.feeDao()
                .loadMap()
                .toObservable()
        val apiCall =
            listingService.get().getFees()
                .map {
                    // TreeMap keeps the fee entries sorted by key.
                    Fees(TreeMap(it))
                }
        return retrieveData(
            apiCall,
            databaseQuery,
            { fees -> database.feeDao().insert(fees) },
            freshness
        )
    }

    /**
     * No database stage, so the purchase is always fetched from the API and not stored.
     */
    private fun purchaseData(purchaseCode: String, freshness: Int): Observable<Purchase> {
        return retrieveData(listingService.get().getPurchase(purchaseCode), Observable.empty(),
            {}, freshness)
    }

    fun getPurchase(purchaseCode: String): Observable<Purchase> {
        return purchaseData(purchaseCode, RETRIEVE_CACHE)
    }

    fun postPurchasedListingComment(listingCode: String, comment: String, staffHelp: Boolean): Observable<ResponseBody> {
        return tryApi(
            listingService.get().postPurchasedListingComment(listingCode, comment,
                if (staffHelp) true else null))
    }

    /**
     * The role sent with shipping info is always "seller".
     */
    fun postShippingInfo(listingCode: String, carrier: String, trackingNumber: String, comment: String?): Observable<ResponseBody> {
        return tryApi(
            listingService.get().postShippingInfo(listingCode, carrier, trackingNumber, comment,"seller"))
    }

    fun postCompleteSale(listingCode: String, rating: Int, comment: String?, receivedDevice: Boolean): Observable<ResponseBody> {
        // receivedDevice false is sent as null.
        return tryApi(
            listingService.get().postCompleteSale(listingCode, rating, comment,
                if (receivedDevice) true else null))
    }

    fun getMetros(): Observable<List<Metro>> {
        return tryApi(localService.get().getMetros())
    }

    fun getLocalListings(scope: CoroutineScope, metroSlug: String): Flow<PagingData<Listing>> {
        // Local listings are paged by metro slug with NETWORK_PAGE_SIZE.
        return Pager(PagingConfig(pageSize = NETWORK_PAGE_SIZE)) {
            LocalListingDataSource(localService.get(), metroSlug)
        }.flow
            .cachedIn(scope)
    }

    fun getQuestionCategories(): Observable<List<QuestionCategory>> {
        // With Observable.empty() as the database stage and a no-op inserter, every support call
        // here goes to the API and nothing is kept locally.
        return tryDatabaseApi(
            supportService.get().getCategories(),
            Observable.empty()
        ) {}
    }

    fun getQuestions(slug: String): Observable<List<Question>> {
        return tryDatabaseApi(
            supportService.get().getQuestions(slug),
            Observable.empty()
        ) {}
    }

    fun searchFaq(query: String): Observable<List<Question>> {
        return tryDatabaseApi(
            supportService.get().search(query),
            Observable.empty()
        ) {}
    }

    fun getAnswer(slug: String): Observable<Answer> {
        return tryDatabaseApi(
            supportService.get().getAnswer(slug),
            Observable.empty()
        ) {}
    }

    fun rateAnswer(slug: String, ratedUp: Boolean): Observable<ResponseBody> {
        // The rating is sent as 1 for up and -1 for down.
        return tryApi(supportService.get().rateAnswer(slug, if (ratedUp) 1 else -1))
    }

    companion object {
        /**
         * Mode values read by retrieveData: 0 reads cache and database first, 1 tries the network
         * first with fallback, and 2 uses the network only. Values other than 1 and 2 act like 0.
         */
        private const val RETRIEVE_CACHE = 0
        private const val RETRIEVE_FRESH = 1
        private const val RETRIEVE_API = 2

        private const val NETWORK_PAGE_SIZE = 10
        private const val CARRIER_PAGE_SIZE = 20
        private const val SECTION_PAGE_SIZE = 20

        /**
         * Sentinel meaning the current user in userData; it selects loadCurrent and is never sent
         * to the server.
         */
        private const val DATA_CURRENT_USER_CODE = "CURRENT"
    }
}
