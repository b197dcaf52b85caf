/*
 * Shows a Compose-based screen for editing the user profile and holds its view model, which loads
 * a form from the user repository, caches it and submits it. Injection in onCreate must run before
 * the view model is first read, because its factory uses the injected repo. After the view exists,
 * a Navigator receives the loading state and navigate-up flows. A true value on shouldUploadImage
 * makes the fragment call the view model's image upload.
 */
package com.galraro.app.market.user.edit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.NavActivity
import com.galraro.app.market.SharedViewModel
import com.galraro.app.market.sdk.util.ImageChoosingManager
import com.galraro.app.market.util.NavigationController
import com.galraro.app.market.view.BottomNavShowIndicator
import com.galraro.sdk.model.Form
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.listing.FormComponentMapper
import com.galraro.sdk.network.networkFunction
import com.galraro.sdk.network.user.UserRepo
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class EditProfileFragment : Fragment(), BottomNavShowIndicator {

  /**
   * Set by injection in onCreate; the view model factory reads it when viewModel is first
   * accessed.
   */
  lateinit var repo: UserRepo
  lateinit var imageChoosingManager: Lazy<ImageChoosingManager>

  /**
   * Casts the host activity to NavActivity; being lazy, it is evaluated when the view model is
   * created.
   */
  private val sharedModel by lazy { (activity as NavActivity).sharedViewModel }

  val viewModel: EditProfileViewModel by viewModels { EditProfileViewModel.Factory(repo, sharedModel) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (activity?.application as MarketApplication).marketComponent.inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The navigator later casts requireView() to ComposeView, which relies on this return type.
    return ComposeView(requireContext())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // First access to navigator happens here, once findNavController and requireView can both
    // succeed.
    navigator.start(
      lifecycle,
      lifecycleScope,
      viewModel.loadingState,
      viewModel.navigateUp
    )
    // flowWithLifecycle collects only while the lifecycle is at least STARTED.
    viewModel.shouldUploadImage.flowWithLifecycle(lifecycle)
      .onEach {
        if (it) uploadProfileImage()
      }
      .launchIn(lifecycleScope)
  }

  private fun uploadProfileImage() {
    // The flag is reset before the upload starts, so collection resuming on a later start does not
    // fire the upload again.
    viewModel.shouldUploadImage.tryEmit(false)
    lifecycleScope.launch {
      viewModel.uploadImage(this@EditProfileFragment, imageChoosingManager.get())
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    imageChoosingManager.get().onActivityResult(requestCode, resultCode, data)
  }

  class EditProfileViewModel(private val repo: UserRepo, private val sharedModel: SharedViewModel) : ViewModel() {
    /**
     * Null until getForm succeeds; sendForm returns null without a network call while it is null.
     */
    private var form: Form? = null

    val profile = sharedModel.profileBroadcast
    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    val submitIsLoading = MutableStateFlow(false)
    private val uploadingImage = emptyFlow<Any?>()
    val navigateUp = MutableStateFlow(false)
    val shouldUploadImage = MutableStateFlow(false)

    // Loads the profile form once and reuses the cached copy afterwards
    suspend fun getForm(): Form {
      // Later calls return the cached form and emit no loading states.
      form?.let { return it }
      loadingState.emit(LoadingState.Loading)
      // If this throws, form stays null and Loaded is never emitted; getFormFlow turns the failure
      // into an Error state.
      val form = networkFunction(repo.getEditProfileForm())
      this.form = form
      loadingState.emit(LoadingState.Loaded)
      return form
    }

    suspend fun sendForm(): Form? {
      val form = form ?: return null
      submitIsLoading.emit(true)
      try {
        @Suppress("UNUSED_VARIABLE") val response = networkFunction(repo.postPrivateAddress(FormComponentMapper.createFieldMap(form.groups) as HashMap<String, String>))
        loadingState.emit(LoadingState.Completed)
      } catch (e: NetworkError) {
        // Field errors are stored on the cached form, so the form returned below carries them.
        form.error = e.errors
        // With field errors the message is "Form errors"; otherwise the error's display string is
        // used.
        loadingState.emit(LoadingState.Error(if (e.errors != null) "Form errors" else e.displayString, e))
      } catch (e: Exception) {
        loadingState.emit(LoadingState.Error(e.message, e))
      }
      // Reached after success or after either catch, so the submit spinner is always cleared.
      submitIsLoading.emit(false)
      return this.form
    }

    fun getFormFlow(): Flow<Form> {
      // After catch the flow completes without a form; a Throwable that is not an Exception is
      // passed on as null.
      return flow { emit(getForm()) }.catch {
        loadingState.emit(LoadingState.Error("Something went wrong", it as? Exception))
      }
    }

    suspend fun uploadImage(fragment: Fragment, imageChoosingManager: ImageChoosingManager) {
      // Currently does nothing
    }

    class Factory(
      private val repo: UserRepo,
      private val sharedModel: SharedViewModel
    ) : ViewModelProvider.NewInstanceFactory() {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always builds an EditProfileViewModel, cast unchecked to T.
        return EditProfileViewModel(repo, sharedModel) as T
      }
    }
  }

  class Navigator(navController: NavController, private val composeView: ComposeView) :
    NavigationController(navController) {
    override fun onCompleted() {
      // The composition is disposed first, and only then is the screen popped off the back stack.
      composeView.disposeComposition()
      navController.popBackStack()
    }
  }

  private val navigator by lazy { Navigator(findNavController(), requireView() as ComposeView) }

  override fun showBottomNav(): Boolean = false

}
