/*
 * Loads the edit-profile form once, caches it in form, and posts its filled-in values back through
 * the repository. loadingState carries both load and submit status, and submitIsLoading is true
 * while sendForm runs. getForm has to succeed before sendForm, which returns null with no cached
 * form. submit runs sendForm in the screen's coroutine scope and calls onSaved only when the state
 * ends as Completed.
 */
package com.galraro.app.market.user.edit

import androidx.lifecycle.ViewModel
import com.galraro.app.market.navigation.SharedViewModel
import com.galraro.sdk.model.Form
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.listing.FormComponentMapper
import com.galraro.sdk.network.networkFunction
import com.galraro.sdk.network.user.UserRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.galraro.app.market.view.ComposeScreenOptions

class EditProfileViewModel(
    val repo: UserRepo,
    model: SharedViewModel
): ViewModel() {
    private var form: Form? = null
    val profile = model.profile
    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    val submitIsLoading = MutableStateFlow(false)

    suspend fun getForm(): Form {
        // Later calls return the cached form with no request and no state change. If the fetch
        // throws, form stays null, so the next call tries again.
        return form?.let { it }
            ?: run {
                loadingState.emit(LoadingState.Loading)
                val response = networkFunction(repo.getEditProfileForm())
                form = response
                loadingState.emit(LoadingState.Loaded)
                response
            }
    }

    /** A form that could not be loaded shows as an error. */
    fun onFormError(e: Throwable) {
        // A NetworkError shows its displayString and anything else shows its message; a Throwable
        // that is not an Exception is passed on with a null cause.
        loadingState.value = LoadingState.Error((e as? NetworkError)?.displayString ?: e.message, e as? Exception)
    }

    /** Sends the form in the screen's scope; [onSaved] runs once the server took it. */
    fun submit(options: ComposeScreenOptions, onSaved: () -> Unit) {
        options.coroutineScope.launch {
            sendForm()
            // After a failed send the state is Error, so onSaved is not called.
            if (loadingState.value is LoadingState.Completed) onSaved()
        }
    }

    suspend fun sendForm(): Form? {
        // Nothing to submit before the form has been loaded
        form ?: return null
        submitIsLoading.emit(true)
        form?.let { form ->
            try {
                // The form shows its groups and then its own fields; both are sent.
                val data = FormComponentMapper.createFieldMap(form.groups).also { FormComponentMapper.createFieldMap(form.fields, it) } as HashMap<String, String>
                networkFunction(repo.postPrivateAddress(data))
                loadingState.emit(LoadingState.Completed)
            } catch (networkError: NetworkError) {
                // Server field errors are stored on the cached form, so the next getForm returns
                // the form with them.
                form.error = networkError.errors
                val message = if (networkError.errors != null) "Form errors" else networkError.displayString
                loadingState.emit(LoadingState.Error(message, networkError))
            } catch (e: Exception) {
                loadingState.emit(LoadingState.Error(e.message, e))
            }
        }
        // Every exception is caught above, so this reset is reached after both success and
        // failure.
        submitIsLoading.emit(false)
        return form
    }
}
