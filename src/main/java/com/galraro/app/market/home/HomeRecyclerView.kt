/*
 * A vertical list for the home screen that owns its HomeRowAdapter and relays row clicks.
 * setListeners only stores the callbacks. The data setter builds the adapter on the first non-null
 * list and hands it the callbacks stored at that moment, so setListeners must run before the first
 * data assignment for the adapter to receive them. The adapter reports clicks back through this
 * view as its OnAdapterItemClickedListener, and the view turns the position into a row for the
 * OnRowSelectedListener.
 */
package com.galraro.app.market.home

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.app.market.sdk.ui.list.divider.SpacingDividerItemDecoration
import com.galraro.app.market.sdk.ui.listener.OnBrowseItemSelectedListener
import com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener
import com.galraro.app.market.sdk.ui.listener.PassThroughListener
import com.galraro.app.market.view.listener.OnRowSelectedListener
import com.galraro.sdk.model.TempRow

class HomeRecyclerView(context: Context, attrs: AttributeSet?): RecyclerView(context, attrs),
  OnAdapterItemClickedListener {

  private var listener: OnRowSelectedListener? = null
  private var productSelectedListener: OnProductSelectedListener? = null
  private var browseItemSelectedListener: OnBrowseItemSelectedListener? = null
  private var passThroughListener: PassThroughListener? = null

  init {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    addItemDecoration(SpacingDividerItemDecoration(context, R.dimen.dividerVerticalMarginHome, VERTICAL))
  }

  fun setListeners(
    listener: OnRowSelectedListener?,
    productListener: OnProductSelectedListener?,
    browseListener: OnBrowseItemSelectedListener?,
    passThroughListener: PassThroughListener?
  ) {
    this.listener = listener
    productSelectedListener = productListener
    browseItemSelectedListener = browseListener
    this.passThroughListener = passThroughListener
  }

  fun createAdapter(
    rows: List<TempRow>?,
    productListener: OnProductSelectedListener?,
    browseListener: OnBrowseItemSelectedListener?,
    passThroughListener: PassThroughListener?
  ) {
    adapter = HomeRowAdapter(rows, productListener, browseListener, passThroughListener, this)
  }

  /**
   * Looks up the row at the clicked position in the current adapter and forwards it. If no row
   * listener is set, the click is dropped.
   */
  override fun onAdapterItemClicked(position: Int) {
    if (listener != null) {
      val adapter = this.adapter as HomeRowAdapter
      listener!!.onHomeRowSelected(adapter.getItemAt(position))
    }
  }

  var data: List<TempRow>?
    get() {
      val adapter = this.adapter as HomeRowAdapter?
      return if (null != adapter) adapter.data else null
    }
    set(devices) {
      val adapter = this.adapter as HomeRowAdapter?
      if (null == adapter && null != devices) {
        createAdapter(devices, productSelectedListener, browseItemSelectedListener, passThroughListener)
      } else if (null != adapter) {
        adapter.data = devices
      }
    }
}
