/*
 * Edits the user's profile through a form screen. onViewCreated loads the form from dataHelper and
 * binds its groups. The save menu item submits through editProfile and binds any returned errors.
 * On success it refreshes the shared profile and pops back. Every Rx subscription goes into one
 * CompositeDisposable, which onStop clears, and onStart reloads the form only if it never finished
 * loading.
 */
package com.galraro.app.market.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.NavActivity
import com.galraro.app.market.R
import com.galraro.app.market.data.MarketDataHelper
import com.galraro.app.market.databinding.ActivityFormBinding
import com.galraro.app.market.rx.plusAssign
import com.galraro.app.market.view.BottomNavShowIndicator
import com.galraro.sdk.util.reportErrorToFirebase
import com.galraro.sdk.util.showErrorDialog
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

/**
 * A NavFragment that allows editing a user's profile.
 */
class EditProfileFragment : Fragment(), BottomNavShowIndicator {
	lateinit var binding: ActivityFormBinding
	lateinit var dataHelper: MarketDataHelper
	
	private val disposable = CompositeDisposable()
	
	private var formLoaded = false
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val application = activity?.application as MarketApplication
		// Injection runs here, before onViewCreated calls loadFormData, which reads dataHelper.
		application.marketComponent.inject(this)
	}
	
	override fun onCreateView(inflater: LayoutInflater,
	                          container: ViewGroup?,
	                          savedInstanceState: Bundle?): View {
		binding = ActivityFormBinding.inflate(inflater, container, false)
		return binding.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		binding.toolbar.inflateMenu(R.menu.activity_profile_edit)
		binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
		binding.toolbar.setOnMenuItemClickListener { item ->
			when (item.itemId) {
				R.id.menu_save -> {
					saveFormData()
					true
				}
				else -> false
			}
		}
		
		// Passes the fragment lifecycle to the RecyclerView through its own setLifecycle method.
		binding.recyclerview.setLifecycle(lifecycle)
		
		loadFormData()
	}
	
	private fun saveFormData() {
		disposable.add(dataHelper.editProfile()
			.subscribe({ form ->
				binding.errors = form.errors
				
				// A non-null error map means the server rejected the edit, so the fragment stays
				// open with the errors bound above.
				if (form.errors?.map != null) {
					//errors occurred
					return@subscribe
				} else {
					Toast.makeText(activity,
						"Profile saved",
						Toast.LENGTH_SHORT).show()
					
					val navActivity = activity as NavActivity
					// Launched in the activity's scope, so the refresh outlives this fragment
					// after popBackStack below.
					navActivity.lifecycleScope.launch {
						try {
							//refresh shared profile
							navActivity
							.sharedViewModel
							.refreshProfile()
						} catch (e: Exception) {
							e.reportErrorToFirebase()
						}
					}
					
					findNavController().popBackStack()
				}
			}) {
				activity?.showErrorDialog(it)
			})
	}
	
	private fun loadFormData() {
		disposable += this.dataHelper
			.retrieveEditProfileForm()
			.subscribe({ form ->
				binding.groups = form
				formLoaded = true
			}) {
				activity?.showErrorDialog(it)
			}
	}
	
	override fun onStart() {
		super.onStart()
		// On the first start, onViewCreated has already added the load subscription, so size is 1
		// and nothing reloads. If onStop cleared an unfinished load, size is 0 and formLoaded is
		// false, so it loads again.
		if (!formLoaded && disposable.size() == 0) {
			loadFormData()
		}
	}
	
	override fun onStop() {
		super.onStop()
		// clear() disposes pending load or save calls but keeps the container usable for later
		// adds.
		disposable.clear()
	}
	
	override fun onDestroy() {
		dataHelper.clearForm()
		super.onDestroy()
	}
	
	override fun showBottomNav() = false
}
