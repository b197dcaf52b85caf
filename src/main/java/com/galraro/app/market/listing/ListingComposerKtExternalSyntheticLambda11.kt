/*
 * Forwards the four captured values and the given composer to UploadPhotoPrompt. The incoming
 * flags argument is ignored and replaced by Updater.updateChangedFlags(1).
 */
package com.galraro.app.market.listing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import com.galraro.sdk.model.ListingActions

class `ListingComposerKt$$ExternalSyntheticLambda11`(
    @JvmField val `f$0`: Boolean,
    @JvmField val `f$1`: ListingActions,
    @JvmField val `f$2`: Function0<Unit>,
    @JvmField val `f$3`: Function0<Unit>,
    @Suppress("UNUSED_PARAMETER") marker: Int,
    classId: Int,
) : Function2<Any?, Any?, Any?> {
    @JvmField
    val `$r8$classId`: Int = classId

    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        // Both branches make the same call, so classId has no effect on the result.
        when (`$r8$classId`) {
            0 -> {
                val composer = composerArg as Composer
                val updateChangedFlags = Updater.updateChangedFlags(1)
                ListingComposerKt.UploadPhotoPrompt(`f$0`, `f$1`, `f$2`, `f$3`, composer, updateChangedFlags)
            }
            else -> {
                val composer = composerArg as Composer
                val updateChangedFlags = Updater.updateChangedFlags(1)
                ListingComposerKt.UploadPhotoPrompt(`f$0`, `f$1`, `f$2`, `f$3`, composer, updateChangedFlags)
            }
        }
        return Unit
    }
}
