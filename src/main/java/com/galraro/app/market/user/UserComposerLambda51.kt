/*
 * A two-argument callback that ignores both arguments and draws StarRating for the rating captured
 * at construction.
 */
package com.galraro.app.market.user

@Suppress("LambdaName", "NOTHING_TO_INLINE", "KotlinRedundantDiagnosticSuppress")
class UserComposerLambda51 private constructor(
    private val rating: Float
) : (Any?, Any?) -> Unit {
    constructor(unused: Int, rating: Float) : this(rating)

    override fun invoke(p1: Any?, p2: Any?) {
        StarRating(rating)
    }

}
