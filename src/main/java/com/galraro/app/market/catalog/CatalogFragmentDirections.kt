/*
 * Builds the navigation actions that lead away from the catalog screen. The private constructor
 * means callers use only the companion factories. The section home action carries a slug and a
 * name, the metro and ESN check actions carry no arguments, and search is passed on to the
 * graph-wide action.
 */
package com.galraro.app.market.catalog

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galraro.app.market.NavGraphDirections
import com.galraro.app.market.R

abstract class CatalogFragmentDirections private constructor()
{
	/**
	 * A data class, so two actions with the same slug and name are equal.
	 */
	private data class ActionCatalogFragmentToSectionHomeFragment(
			val slug: String,
			val name: String?) : NavDirections
	{
		override val actionId: Int =
				R.id.action_catalogFragment_to_sectionHomeFragment

		// Builds a new Bundle on each read, and stores a null name as a null string.
		override val arguments: Bundle
			get()
			{
				val result = Bundle()
				result.putString("slug", this.slug)
				result.putString("name", this.name)
				return result
			}
	}

	companion object
	{
		fun actionCatalogFragmentToSectionHomeFragment(slug: String, name: String?): NavDirections =
				ActionCatalogFragmentToSectionHomeFragment(slug, name)

		fun actionCatalogFragmentToMetroFragment(): NavDirections =
				ActionOnlyNavDirections(R.id.action_catalogFragment_to_metroFragment)

		fun actionCatalogFragmentToEsnCheckFragment(): NavDirections =
				ActionOnlyNavDirections(R.id.action_catalogFragment_to_esnCheckFragment)

		// Global action; the query may be null.
		fun actionGlobalSearchFragment(query: String?): NavDirections =
				NavGraphDirections.actionGlobalSearchFragment(query)
	}
}
