/*
 * Supplies the home screen's rows to a RecyclerView, picking each row's layout from its type
 * string and wiring per-row callbacks at bind time. Item count, layout lookup and binding all read
 * the same data field, so a null list shows zero rows and nothing is bound. Replacing the list
 * triggers a full refresh only when the new list differs by equality.
 */
package com.galraro.app.market.home

import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.app.market.sdk.ui.listener.OnBrowseItemSelectedListener
import com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener
import com.galraro.app.market.sdk.ui.listener.PassThroughListener
import com.galraro.app.market.util.bindData
import com.galraro.app.market.util.bindListener
import com.galraro.app.market.util.bindPassThroughListener
import com.galraro.sdk.model.TempRow

class HomeRowAdapter(
  data: List<TempRow>?,
  private val productSelectedListener: OnProductSelectedListener?,
  private val browseItemSelectedListener: OnBrowseItemSelectedListener?,
  private var passThroughListener: PassThroughListener?,
  private val listener: OnAdapterItemClickedListener
) : BoundAdapter(listener) {

  var data: List<TempRow>? = data
    set(value) {
      // Compared with ==, so assigning a list equal in contents to the current one skips
      // notifyDataSetChanged.
      if (field == value) {
        return
      }
      field = value
      notifyDataSetChanged()
    }

  override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
    val holder = viewHolder as AdapterViewHolder
    // The !! relies on getItemCount returning 0 for null data, so a position is only bound while a
    // list is present.
    val rowData = data!![position]

    holder.bindData(rowData)
    // Product and browse callbacks are attached only to rows that carry those collections. The
    // pass-through callback goes to every row whenever one is set.
    if (rowData.products != null) {
      productSelectedListener?.let { holder.bindListener(it) }
    }
    if (rowData.browseItems != null) {
      browseItemSelectedListener?.let { holder.bindListener(it) }
    }
    passThroughListener?.let { holder.bindPassThroughListener(it) }

    // Rows are only clickable when they have a link or a target
    holder.view.isClickable = rowData.link != null || !rowData.target.isNullOrBlank()
  }

  /**
   * Maps a row's type to the layout resource inflated for it. For example, type "products" gives
   * item_home_row_products. A null list, or a position at or past the end, gives 0.
   */
  override fun getLayoutResId(position: Int): Int {
    if (null != data) {
      if (position >= data!!.size) {
        return 0
      }
      when (data!![position].type) {
        "banner" -> {
          return VIEW_TYPE_BANNER
        }
        "sections" -> {
          return VIEW_TYPE_SECTIONS
        }
        "products" -> {
          return VIEW_TYPE_PRODUCTS
        }
        "provider" -> {
          return VIEW_TYPE_PROVIDER
        }
        "identify" -> {
          return VIEW_TYPE_IDENTIFY
        }
        "browse" -> {
          return VIEW_TYPE_BROWSE
        }
        "own_devices" -> {
          return VIEW_TYPE_OWN_DEVICES
        }
        "update" -> {
          return VIEW_TYPE_UPDATE_WARNING
        }
        "unsupported" -> {
          return VIEW_TYPE_UNSUPPORTED_VERSION
        }
        "survey" -> return VIEW_TYPE_SURVEY
      }
      // Reached only when no branch returned, so any type outside the ten listed ends here with an
      // exception naming it.
      throw IllegalStateException("All rows must have a valid type. Invalid type: ${data!![position].type}")
    }
    return 0
  }

  override fun getItemCount(): Int {
    return if (null != data) {
      data!!.size
    } else {
      0
    }
  }

  /**
   * Throws if data is null or the position is out of range. HomeRecyclerView calls it with clicked
   * positions.
   */
  fun getItemAt(position: Int): TempRow {
    return data!![position]
  }

  companion object {

    /**
     * Layout resource ids returned by getLayoutResId, one for each of the ten row types.
     */
    private val VIEW_TYPE_BANNER = R.layout.item_home_row_banner
    private val VIEW_TYPE_SECTIONS = R.layout.item_home_row_sections
    private val VIEW_TYPE_PRODUCTS = R.layout.item_home_row_products
    private val VIEW_TYPE_PROVIDER = R.layout.item_home_row_provider
    private val VIEW_TYPE_IDENTIFY = R.layout.item_home_row_identify
    private val VIEW_TYPE_OWN_DEVICES = R.layout.item_home_row_own
    private val VIEW_TYPE_BROWSE = R.layout.item_home_row_browse
    private val VIEW_TYPE_UPDATE_WARNING = R.layout.item_home_row_update
    private val VIEW_TYPE_UNSUPPORTED_VERSION = R.layout.item_home_row_unsupported
    private val VIEW_TYPE_SURVEY = R.layout.item_home_row_survey
  }
}
