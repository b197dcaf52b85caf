package com.galraro.app.market.search

import com.galraro.app.market.R

/**
 * Every search row uses this one layout, whatever its position.
 */
internal val LAYOUT_ROW = R.layout.item_search;
