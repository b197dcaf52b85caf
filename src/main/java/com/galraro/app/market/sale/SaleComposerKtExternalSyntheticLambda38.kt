/*
 * Marks the view model's sale action as Loading, launches SaleActionCoroutine in the view model's
 * scope and then runs callback. It does not wait for the coroutine to finish.
 */
package com.galraro.app.market.sale

import androidx.lifecycle.viewModelScope
import com.galraro.sdk.network.error.LoadingState

import kotlinx.coroutines.launch

/**
 * Starts a sale action on the view model and then runs [callback]; [classId] selects the action.
 */
class SaleComposerKtExternalSyntheticLambda38(
    val model: SaleViewModel,
    val callback: () -> Any?,
    val classId: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                model.saleActionLoadingState.value = LoadingState.Loading
                // classId 0 passes 2 as the coroutine's last argument and any other classId passes
                // 1. Because callback runs right after launch, it sees the Loading state rather
                // than the outcome.
                model.viewModelScope.launch(block = SaleActionCoroutine(model, null, 2))
                callback.invoke()
            }
            else -> {
                model.saleActionLoadingState.value = LoadingState.Loading
                model.viewModelScope.launch(block = SaleActionCoroutine(model, null, 1))
                callback.invoke()
            }
        }
        return Unit
    }
}
