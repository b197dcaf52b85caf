package com.galraro.app.market.sell

// Coroutine body launched from CreateListingFormFields: processes the current form page.
internal suspend fun processCreateFormPage(model: CreateFormViewModel) {
    // Suspends in the caller's coroutine until processPage returns, and any exception it throws
    // passes up to the caller.
    model.processPage()
}
