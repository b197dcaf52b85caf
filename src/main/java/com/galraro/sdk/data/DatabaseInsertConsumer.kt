/*
 * An RxJava Consumer that passes each emitted value, null included, to the function given at
 * construction.
 */
package com.galraro.sdk.data

import io.reactivex.functions.Consumer

private class DatabaseInsertConsumer(private val databaseInserter: (Any?) -> Unit) : Consumer<Any?> {

    override fun accept(t: Any?) {
        return databaseInserter(t)
    }
}
