package com.galraro.app.market.view.decoration

import android.content.Context

/**
 * A divider between the items of a list only (none above the first or below the last), from the
 * list's left edge.
 */
class InternalDividerItemDecoration(context: Context) : DividerItemDecoration(context, 0)
