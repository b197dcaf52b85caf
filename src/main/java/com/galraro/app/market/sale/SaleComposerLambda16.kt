/*
 * Packs one of four composable calls into a (Composer, Int) lambda. Each constructor stores its
 * arguments in the shared fields and fixes classId, and invoke casts the fields back to the types
 * its branch needs. The same field holds different arguments per constructor, so a constructor and
 * its branch must agree on the slot order. The stored flags get their low bit set and pass through
 * updateChangedFlags before each call.
 */
package com.galraro.app.market.sale

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.galraro.app.market.compose.FormComponentDropdown
import com.galraro.sdk.model.FormComponent

@Suppress("KotlinFunctionalInterface")
class SaleComposerLambda16: (Composer, Int) -> Unit {
    // The captured values are shared by all four calls; classId selects which call they feed.
    private val classId: Int
    /**
     * Holds the detail string, the pinned item list, composable content or the FormComponent,
     * depending on which constructor ran.
     */
    private val secondary: Any?
    private val tertiary: Any?
    private val primary: Any?
    private val firstInt: Int
    /**
     * Defaults mask for classIds 0, 2 and 3. For classId 1 it holds the change flags instead,
     * while firstInt holds the item index.
     */
    private val secondInt: Int

    constructor(
        component: FormComponent,
        onChange: (String?) -> Unit,
        label: String,
        flags: Int,
        default: Int
    ) {
        // Dropdown variant: the component goes in secondary and the callback in tertiary, the same
        // slots branch 2 casts them back from.
        this.classId = 2
        this.secondary = component
        this.tertiary = onChange
        this.primary = label
        this.firstInt = flags
        this.secondInt = default
    }

    /**
     * The incoming changed value is not forwarded. Each branch sends its stored flags with the low
     * bit set, adjusted by updateChangedFlags for the nested call.
     */
    override fun invoke(composer: Composer, changed: Int): Unit {
        when (classId) {
            0 -> {
                LabelDetailRow(
                    primary as String, secondary as String, tertiary as Modifier, composer,
                    updateChangedFlags(firstInt or 1), secondInt
                )
            }
            1 -> {
                // Here primary is the item key and firstInt its index, so the flags come from
                // secondInt rather than firstInt.
                LazyLayoutPinnableItem(
                    primary, firstInt, secondary as LazyLayoutPinnedItemList,
                    tertiary as ComposableLambdaImpl, composer, updateChangedFlags(secondInt or 1)
                )
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                FormComponentDropdown(
                    secondary as FormComponent, tertiary as (String?) -> Unit,
                    primary as String, composer, updateChangedFlags(firstInt or 1), secondInt
                )
            }
            else -> {
                // Same target as classId 0, but tertiary holds the Modifier and secondary the
                // composable content. This matches the constructor that sets classId 3.
                LabelDetailRow(
                    primary as String, tertiary as Modifier, secondary as ComposableLambdaImpl,
                    composer, updateChangedFlags(firstInt or 1), secondInt
                )
            }
        }
    }

    constructor(
        key: Any?,
        index: Int,
        pinnedItemList: LazyLayoutPinnedItemList,
        content: ComposableLambdaImpl,
        flags: Int
    ) {
        // Key, index, list and content fill the slots that branch 1 reads. A mismatch would make
        // its casts throw.
        this.classId = 1
        this.primary = key
        this.firstInt = index
        this.secondary = pinnedItemList
        this.tertiary = content
        this.secondInt = flags
    }

    constructor(
        label: String,
        modifier: Modifier,
        content: ComposableLambdaImpl,
        flags: Int,
        default: Int
    ) {
        this.classId = 3
        this.primary = label
        this.tertiary = modifier
        this.secondary = content
        this.firstInt = flags
        this.secondInt = default
    }

    constructor(
        label: String,
        detail: String,
        modifier: Modifier,
        flags: Int,
        default: Int
    ) {
        // For classId 0, secondary must be a String, since branch 0 casts it as the detail text.
        this.classId = 0
        this.primary = label
        this.secondary = detail
        this.tertiary = modifier
        this.firstInt = flags
        this.secondInt = default
    }
}
