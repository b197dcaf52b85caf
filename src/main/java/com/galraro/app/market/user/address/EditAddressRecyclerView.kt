package com.galraro.app.market.user.address

import android.content.Context
import android.util.AttributeSet

/** The address list whose rows can be edited: AddressRecyclerView shows their main-address star. */
class EditAddressRecyclerView(context: Context, attrs: AttributeSet) : AddressRecyclerView(context, attrs)
