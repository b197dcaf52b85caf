/*
 * Shows a grid of catalog sections loaded from the shared view model, with one fixed cell ahead of
 * them. A click is only acted on while the catalog is still the current destination. The fixed
 * cell opens the ESN check screen, the "local" section opens the metro screen, and any other
 * section opens the section home screen. Sections load in a coroutine after the view is created,
 * and a failure shows an error dialog. A query submitted from the toolbar opens search.
 */
package com.galraro.app.market.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.galraro.app.market.R
import com.galraro.app.market.databinding.FragmentCatalogBinding
import com.galraro.app.market.NavActivity
import com.galraro.app.market.SharedViewModel
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.view.HeaderGridSpanSizeLookup
import com.galraro.app.market.view.decoration.GridSpacingItemDecoration
import com.galraro.sdk.model.Browse
import kotlinx.coroutines.launch

class CatalogFragment : Fragment()
{
	private lateinit var binding: FragmentCatalogBinding

	/**
	 * Lazy, so the activity is read only on first use, once the fragment is attached; the cast
	 * fails if the host is not a NavActivity.
	 */
	private val model: SharedViewModel by lazy { (activity as NavActivity).sharedViewModel }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?): View
	{
		binding = FragmentCatalogBinding.inflate(inflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		binding.toolbar.onSubmitQueryListener = {
			findNavController().navigate(
					CatalogFragmentDirections.actionGlobalSearchFragment(it))
		}

		val margin = resources.getDimensionPixelSize(R.dimen.dp8)
		binding.rv.addItemDecoration(GridSpacingItemDecoration(margin,
				resources.getDimensionPixelSize(R.dimen.dp64), margin))

		binding.rv.adapter =
				CatalogAdapter {
					// Ignores a tap that comes after navigation has already left the catalog, such
					// as a second quick tap.
					if (findNavController().currentDestination?.id == R.id.catalogFragment)
					{
						val item = (binding.rv.adapter as CatalogAdapter).getItem(it)
						// Null only for the fixed cell at position 0, because getItem returns null
						// there.
						if (item == null)
						{
							findNavController().navigate(
									CatalogFragmentDirections.actionCatalogFragmentToEsnCheckFragment())
						}
						else
						{
							// For example, section "local" goes to the metro screen, while a null
							// section goes to section home with slug "phones".
							findNavController().navigate(if (item.section == "local")
							{
								CatalogFragmentDirections.actionCatalogFragmentToMetroFragment()
							}
							else
							{
								CatalogFragmentDirections.actionCatalogFragmentToSectionHomeFragment(
										item.section ?: "phones", item.name)
							})
						}
					}
				}

		(binding.rv.layoutManager as GridLayoutManager).spanSizeLookup =
				HeaderGridSpanSizeLookup()

		// The setter refreshes the list once the sections arrive; until then only the fixed cell
		// is shown.
		lifecycleScope.launch {
			try
			{
				(binding.rv.adapter as CatalogAdapter).categories = model.getCatalogSections()
			}
			catch (e: Exception)
			{
				activity?.let { showErrorDialog(it, e) }
			}
		}
	}

	class CatalogAdapter(clickListener: (position: Int) -> Unit) :
			BoundAdapter(clickListener)
	{
		/**
		 * Every assignment rebinds the whole list; null leaves only the fixed cell.
		 */
		var categories: List<Browse>? = null
			set(value)
			{
				field = value
				notifyDataSetChanged()
			}

		/**
		 * One extra item for the fixed cell, so 5 sections give 6 items.
		 */
		override fun getItemCount() = (categories?.size ?: 0) + 1

		override fun getLayoutResId(position: Int) =
				when (position)
				{
					0 -> R.layout.item_esn_link
					else -> R.layout.item_category_background
				}

		/**
		 * Position 0 has nothing to bind.
		 */
		override fun onBindViewHolder(holder: AdapterViewHolder, position: Int)
		{
			// 60 is the data-binding variable id the item layout binds to
			if (position > 0)
				holder.bindData(60, getItem(position))
		}

		/**
		 * Shifts the adapter position down by one, so position 3 returns the section at index 2.
		 */
		fun getItem(position: Int) =
				if (position > 0) categories?.get(position - 1)
				else null
	}

	companion object
}
