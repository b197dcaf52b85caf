/*
 * Runs the screen for creating or editing a marketplace listing: the user must be logged in, then
 * the PayPal marketplace link is checked, and only after that are the fee table and listing form
 * loaded into the data-bound layout. onCreate builds the view model from the intent's code and
 * edit flag and either starts the PayPal check or launches login. onActivityResult resumes the
 * check after a successful login or linking, and otherwise finishes. The view model caches the
 * form and fees it fetches, and every Rx subscription goes into one CompositeDisposable that
 * onDestroy clears.
 */
package com.galraro.app.market.sell

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.galraro.app.market.FragmentHoldingActivity
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.databinding.ActivityCreateListingBinding
import com.galraro.app.market.login.BaseLoginActivity
import com.galraro.app.market.login.InitialLoginActivity
import com.galraro.app.market.listing.ListingActivity
import com.galraro.app.market.rx.plusAssign
import com.galraro.app.market.view.listener.ScrollableViewScrolledListener
import com.galraro.sdk.data.DataRepository
import com.galraro.sdk.data.network.login.AuthManager
import com.galraro.sdk.model.Fees
import com.galraro.sdk.model.Form
import com.galraro.sdk.util.Utils

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

class CreateListingActivity : AppCompatActivity() {

    companion object {
        /**
         * The edit flag defaults to false, which makes the view model request the create form
         * rather than the edit form for this code.
         */
        fun startActivity(activity: Activity, code: String, edit: Boolean = false) {
            val intent = Intent(activity, CreateListingActivity::class.java)
            intent.putExtra("product_code", code)
            intent.putExtra("edit", edit)
            activity.startActivity(intent)
        }
    }

    lateinit var authManager: AuthManager

    private val code by lazy {
        // A missing extra yields an empty code, which is still passed on to every repository call.
        intent?.getStringExtra("product_code") ?: ""
    }
    private val edit by lazy {
        intent?.getBooleanExtra("edit", false) ?: false
    }

    lateinit var dataHelper: DataRepository

    lateinit var binding: ActivityCreateListingBinding

    lateinit var model: ListingViewModel

    private val disposable = CompositeDisposable()

    class ListingViewModel(private val dataHelper: DataRepository,
                           private val code: String,
                           private val edit: Boolean) : ViewModel() {
        // These caches live as long as the ViewModel, so a recreated activity reuses the fetched
        // data instead of requesting it again.
        private var fees: Fees? = null
        private var form: Form? = null
        // Returns the cached form if there is one; otherwise it picks the edit or create request
        // and stores each emitted form through doOnNext, so the cache fills only once a value
        // arrives.
        fun getForm(): Observable<Form> {
            return form?.let {
                Observable.just(it)
            } ?: (if (edit) dataHelper.getEditListingForm(code) else dataHelper.getCreateListingForm(code)).doOnNext {
                form = it
            }
        }

        // Returns null until getForm has emitted, so tapping post before the form loads does
        // nothing. It sends only the cached form's fields.
        fun sendForm(): Observable<Form>? {
            return form?.let {
                dataHelper.sendListingForm(code, edit, it.fields)
            }
        }

        // Uses the same cache-or-fetch pattern as getForm, refreshing the fee table only while no
        // fees are stored.
        fun getFees(): Observable<Fees> {
            return fees?.let {
                Observable.just(it)
            } ?: dataHelper.refreshFeeTable().doOnNext {
                fees = it
            }
        }

        fun checkPaypalAccountLinked(): Observable<String?> {
            return dataHelper.getPaypalMarketplacesLink()
        }

        class Factory(private val dataHelper: DataRepository,
                      private val code: String,
                      private val edit: Boolean) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored, so this factory can only produce a ListingViewModel.
                return ListingViewModel(dataHelper, code, edit) as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as MarketApplication).marketComponent.inject(this)
        // The injection above must have set dataHelper and authManager, because reading a lateinit
        // property before assignment throws.
        model = ViewModelProviders.of(this, ListingViewModel.Factory(dataHelper, code, edit)).get(ListingViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_listing)
        binding.setEdit(edit)

        // A logged-out user is sent to login first; the PayPal check then runs from
        // onActivityResult.
        if (authManager.isLoggedIn()) {
            checkPaypalMarketplaceStatus()
        } else {
            InitialLoginActivity.startActivityForResult(this)
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.elevation = 0f

        binding.scrollView.setScrollListener(object : ScrollableViewScrolledListener {
            override fun onScrolled(isScrolled: Boolean) {
                // While isScrolled is true the bar elevation is 0, and otherwise it is 12.
                supportActionBar?.elevation = if (isScrolled) 0f else 12f
            }
        })

        binding.post.setOnClickListener {
            // The list is scrolled back to its top before sending, so any error scroll below
            // starts from a known offset.
            binding.formRecyclerView.scrollTo(0, 0)
            // This subscription is added to the composite disposable, so it is cleared in
            // onDestroy.
            model.sendForm()?.subscribe({ form ->
                if (form.error == null) {
                    finish()
                    // A result with no error is expected to carry listingCode, and the !! throws
                    // if it does not.
                    ListingActivity.startActivity(this, null, form.listingCode!!, true)
                } else {
                    // setErrors returns the position of a child to scroll to, with -1 meaning
                    // none. A child at y 40 inside a recycler at y 300 scrolls the view to 340.
                    val pos = binding.formRecyclerView.setErrors(form.error)
                    if (pos != -1) {
                        binding.scrollView.smoothScrollTo(0, (binding.formRecyclerView.getChildAt(pos).y + binding.formRecyclerView.y).toInt())
                    }
                }
            }, { t ->
                lifecycleScope.launch { Utils.showErrorDialog(this@CreateListingActivity, t) }
            })?.let { disposable.add(it) }
        }
    }

    private fun showPaypalMarketplaceFragment(url: String) {
        FragmentHoldingActivity.startPaypalMarketplaceFragment(this, url)
    }

    private fun checkPaypalMarketplaceStatus() {
        // "authed" (an Rx stream carries no null) means the account is already linked and the form
        // can load; "emailVerification" is a marker value, and any other string is treated as the
        // linking page to open.
        disposable += model.checkPaypalAccountLinked().subscribe({ url ->
            if (url == null) {
                // A null result loads the form the same way "authed" does.
                loadData()
            } else {
                when (url) {
                    "authed" -> loadData()
                    "emailVerification" -> showPaypalEmailVerificationSnackbar()
                    else -> showPaypalMarketplaceFragment(url)
                }
            }
        }, {
            // If the link check fails, the form still loads.
            loadData()
        })
    }

    private fun showPaypalEmailVerificationSnackbar() {
        // LENGTH_INDEFINITE keeps the snackbar visible until it is dismissed, and its action opens
        // the help page in a browser.
        val snackbar = Snackbar.make(binding.root, getString(R.string.snackbar_paypal_email_verification), Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("Info") {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.paypal.com/us/smarthelp/article/how-do-i-confirm-my-email-address-faq1485"))
            startActivity(browserIntent)
        }
        snackbar.show()
        // The form never loads on this branch, so the progress indicator is hidden here.
        binding.progress.progress.visibility = View.GONE
    }

    private fun loadData() {
        // The fees and form requests run independently. A fee failure is only logged, while a form
        // failure shows an error dialog.
        disposable += model.getFees().subscribe({ fees ->
            binding.setFees(fees)
        }, { throwable: Throwable ->
            Log.e("Fee table", "Could not download fee table.", throwable)
        })

        disposable += model.getForm().subscribe({ form ->
            binding.setForm(form)
        }, { throwable: Throwable ->
            lifecycleScope.launch { Utils.showErrorDialog(this@CreateListingActivity, throwable) }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful login result continues to the PayPal check, and any other result for that
        // request code closes the screen.
        if (BaseLoginActivity.CODE_REQUEST == requestCode && Activity.RESULT_OK == resultCode) {
            checkPaypalMarketplaceStatus()
        } else if (BaseLoginActivity.CODE_REQUEST == requestCode) {
            //Login cancelled, close activity
            Toast.makeText(this, R.string.error_login, Toast.LENGTH_LONG).show()
            finish()
        } else if (944 == requestCode) {
            // Result of the PayPal Marketplace linking screen
            if (Activity.RESULT_OK == resultCode) {
                // The link status is checked again after linking reports success rather than
                // assumed, since the check may still return a URL or the email-verification
                // marker.
                checkPaypalMarketplaceStatus()
            } else {
                Toast.makeText(this, "Connect your PayPal account to Galraro Marketplace to create a new listing", Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item != null && item.itemId == android.R.id.home) {
            // The up arrow just finishes this activity.
            finish()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every pending request subscription, so no callback touches the binding
        // after destruction.
        disposable.clear()
    }
}
