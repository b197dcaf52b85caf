/*
 * Runs a three-page registration flow through one data-bound layout. The activity gives the
 * binding a single observable model and passes itself as click listener and text watcher, so every
 * edit, tap and page change goes through the model and re-binds the layout. Typing recomputes
 * whether the four form fields are filled. Next on the form page calls the injected AuthManager in
 * the lifecycle scope, and only a null error map moves on to the verification page. Injection
 * happens in onCreate, before any tap can reach register, because authManager is lateinit.
 */
package com.galraro.app.market.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.databinding.ActivityRegistrationBinding
import com.galraro.app.market.view.listener.ScrollableViewScrolledListener
import com.galraro.sdk.logic.login.AuthManager
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The older generation's registration screen, written from its binding: page 0 is the form, page 1
 * the e-mail verification, page 2 the welcome. Registers through [AuthManager.register].
 */
class RegistrationActivity : AppCompatActivity(), View.OnClickListener, TextWatcher {

    @Inject
    lateinit var authManager: AuthManager

    private lateinit var binding: ActivityRegistrationBinding
    /**
     * Created with the activity and never replaced, so the binding always observes this one
     * instance.
     */
    private val model = RegistrationViewModel()

    /** What the binding reads; every change re-binds all of it (field id 0). */
    class RegistrationViewModel : BaseObservable() {
        // Stays within 0 to 2, because onClick moves it by one step at a time and finishes instead
        // of going past 2.
        var page = 0
            set(value) { field = value; notifyChange() }
        var completed0 = false
            set(value) { field = value; notifyChange() }
        var completed1 = false
            set(value) { field = value; notifyChange() }
        var email: String? = null
            set(value) { field = value; notifyChange() }
        var userName: String? = null
            set(value) { field = value; notifyChange() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as MarketApplication).marketComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration)
        binding.setVariable(com.galraro.app.market.BR.model, model)
        binding.setVariable(com.galraro.app.market.BR.clickListener, this)
        binding.setVariable(com.galraro.app.market.BR.textWatcher, this)
        binding.setVariable(com.galraro.app.market.BR.scrollListener, object : ScrollableViewScrolledListener {
            override fun onScrolled(isScrolled: Boolean) {
                binding.appbar.elevation = if (isScrolled) 0f else 12f
            }
        })
    }

    override fun onClick(v: View) {
        when {
            // Back steps down one page and closes the screen from the form page. For example, page
            // 2 goes to 1, page 1 goes to 0, and page 0 finishes.
            v.id == R.id.buttonBack -> if (model.page > 0) model.page-- else finish()
            v.id != R.id.buttonNext -> Unit // the verification screen's resend: no resend call in AuthManager
            model.page == 0 -> register()
            model.page == 1 -> model.page = 2
            else -> finish()
        }
    }

    private fun register() {
        // With no form in the layout there is nothing to submit, so the tap does nothing.
        val form = binding.register ?: return
        // Progress is shown before the launch and cleared after the call returns or throws, since
        // the catch turns a failure into a value.
        binding.setVariable(com.galraro.app.market.BR.progress, true)
        lifecycleScope.launch {
            val errors = try {
                authManager.register(
                    form.firstNameEdittext.text.toString(),
                    form.lastNameEdittext.text.toString(),
                    form.emailEdittext.text.toString(),
                    form.passwordEdittext.text.toString(),
                    form.checkboxPromotions.isChecked
                )
            } catch (e: Exception) {
                // A thrown failure is shown as an e-mail error, and because errors is then
                // non-null the user stays on the form page.
                mapOf("email" to listOf(e.message ?: e.toString()))
            }
            binding.setVariable(com.galraro.app.market.BR.progress, false)
            // Each field gets its joined messages or null, and null clears an error left from an
            // earlier attempt, so a key missing from the map also clears its field.
            form.firstNameLayout.error = errors?.get("first_name")?.joinToString("\n")
            form.lastNameLayout.error = errors?.get("last_name")?.joinToString("\n")
            form.emailLayout.error = errors?.get("email")?.joinToString("\n")
            // Both password keys feed one field. One message under password1 and one under
            // password2 give two lines, and none gives null rather than an empty string.
            form.passwordLayout.error = (errors?.get("password1").orEmpty() + errors?.get("password2").orEmpty())
                .joinToString("\n").ifEmpty { null }
            // Only a null map counts as success, so an empty map still leaves the user on page 0.
            if (errors == null) {
                model.email = form.emailEdittext.text.toString()
                model.userName = form.firstNameEdittext.text.toString()
                model.completed1 = true
                model.page = 1
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        val form = binding.register ?: return
        // True only when all four text fields hold non-blank text, and the promotions checkbox is
        // not counted.
        model.completed0 = listOf(form.firstNameEdittext, form.lastNameEdittext, form.emailEdittext, form.passwordEdittext)
            .all { !it.text.isNullOrBlank() }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
