/*
 * Shows form groups as a vertical list of numbered steps followed by a fixed image upload step,
 * with a line drawn in the gap between rows. The view creates its StepperAdapter on the first
 * non-null formGroups value. Until then, errors and errorState pass through to nothing. The
 * adapter turns groups into per-row completed flags and errors into per-row error flags, and
 * rebinds every row on each change. StepperItemDecoration spaces the rows and paints the
 * connectors.
 */
package com.galraro.app.market.sell

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.BR
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.sdk.model.FormGroup
import kotlin.properties.Delegates

/**
 * A wrapper around a [RecyclerView]. This is an attempt at making a UI component that uses
 * [RecyclerView], in this particular instance it is to mimic a stepper view.
 */
class StepperRecyclerView(
        context: Context,
        attrs: AttributeSet
): RecyclerView(context, attrs) {

    init {
        isNestedScrollingEnabled = false

        // A plain LinearLayoutManager lays rows out vertically, which the decoration's top and
        // bottom offsets and below-row lines depend on.
        layoutManager = object : LinearLayoutManager(context) {}

        val stepperMarginStart = context.resources.getDimensionPixelSize(R.dimen.margin_start_stepper)
        val colorWhite = context.getColor(R.color.white_100)

        addItemDecoration(StepperItemDecoration(context.resources, stepperMarginStart, colorWhite))
    }

    var formGroups: List<FormGroup>?
        get() = adapterStepper?.groups
        set(value) {
            if (value != null && adapter == null) {
                // The lambda reads listener each time the adapter invokes it, so a listener
                // assigned after formGroups is still used. A null value leaves the current groups
                // in place.
                adapter = StepperAdapter(value) { listener?.invoke(it) }
            } else if (value != null && adapter != null && value != adapterStepper?.groups) {
                // Assigning a different list resets the completed flags through the adapter's
                // observer. An equal list is skipped, so the flags are kept.
                adapterStepper?.groups = value
            }
        }

    var errors: Map<String, List<String>>?
        get() = adapterStepper?.errors
        set(value) {
            // Has no effect until formGroups has created the adapter.
            adapterStepper?.errors = value
        }

    val errorState: BooleanArray?
        get() = adapterStepper?.stepperErrorState

    var listener: ((index: Int) -> Unit)? = null

    private val adapterStepper: StepperAdapter?
        get() = adapter as StepperAdapter?

    class StepperAdapter(
        groups: List<FormGroup>,
        listener: (Int) -> Unit
    ) : BoundAdapter(listener) {

        private val formGroupUploadImages: FormGroup =  FormGroup("Upload Images")

        // Each assignment replaces the completed flags with a fresh all-false array of the new
        // size, so earlier progress is lost. Null clears the flags.
        var groups: List<FormGroup>? by Delegates.observable<List<FormGroup>?>(groups) { _, _, new ->
            stepperCompletedState = new?.let { BooleanArray(it.size) }
            notifyDataSetChanged()
        }

        var errors: Map<String, List<String>>? by Delegates.observable<Map<String, List<String>>?>(null) { _, _, new ->
            stepperErrorState = if (new != null) {
                // Example: groups [A, B{price}, C] with errors {"price": [...]} give [false, true,
                // false].
                createStepperErrorState(errors = new)
            } else {
                null
            }
            notifyDataSetChanged()
        }

        var stepperCompletedState: BooleanArray? = null
        var stepperErrorState: BooleanArray? = null
            private set

        init {
            // Every row starts not completed and without an error.
            stepperCompletedState = BooleanArray(groups.size)
            stepperErrorState = BooleanArray(groups.size)
        }

        @LayoutRes
        override fun getLayoutResId(position: Int): Int = R.layout.item_stepper

        override fun getItemCount(): Int {
            // The extra row is the upload group, so 3 groups give 4 rows and null groups give
            // none.
            return groups?.let { it.size + 1 } ?: 0
        }

        // Binding variable ids for the item layout.
        override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {

            // Positions past the form groups bind the fixed image upload group.
            holder.bindData(BR.formGroup, if (position < groups!!.size) {
                groups!![position]
            } else {
                formGroupUploadImages
            })

            holder.bindData(BR.step, position + 1)
            // The upload row's position equals groups.size, which is past the array, so getOrElse
            // binds false for it.
            holder.bindData(BR.completed, stepperCompletedState?.getOrElse(position) { false } ?: false)
            holder.bindData(BR.error, stepperErrorState?.getOrElse(position) { false } ?: false)
            // Disables every step before the last once the last group is completed; otherwise a
            // row is enabled when it is the first or the row before it is completed. The
            // last-group lookup is made only for rows that belong to a form group.
            holder.bindData(BR.active, if (position < groups!!.size && stepperCompletedState!![groups!!.size - 1]) {
                false
            } else if (position == 0) {
                true
            } else {
                // Example with 3 groups and completed [true, false, false]: rows 0 and 1 are
                // active, while rows 2 and 3 are not. Once completed[2] is true, rows 0 to 2 turn
                // inactive and the upload row turns active.
                stepperCompletedState?.get(position - 1) ?: false
            })
        }

        private fun createStepperErrorState(errors: Map<String, List<String>>): BooleanArray {
            // The local copy lets the null check smart-cast the mutable property.
            val groups = groups
            return if (groups != null) {
                val booleanArray = BooleanArray(groups.size)

                groups.withIndex().forEach { entry ->
                    entry.value.fields?.forEach { formComponent ->
                        if (errors.containsKey(formComponent.name)) {
                            booleanArray[entry.index] = true
                        }
                    }
                }

                booleanArray
            } else {
                BooleanArray(0)
            }
        }
    }

    class StepperItemDecoration(
            resources: Resources,
            private val startMargin: Int,
            private val lineColor: Int
    ) : ItemDecoration() {

        private val lineWidth = resources.getDimensionPixelSize(R.dimen.dp1)
        /**
         * Centres the line inside a 24dp-wide indicator. For example, with dp24 = 48px and dp1 =
         * 2px, the line starts (48 - 2) / 2 = 23px in.
         */
        private val startOfStepperToStartOfLine = (resources.getDimensionPixelSize(R.dimen.dp24) - lineWidth) / 2.0f
        private val itemMarginVertical = resources.getDimensionPixelSize(R.dimen.dp12)
        /**
         * Trims both ends of each line. At 0, the line fills the whole gap.
         */
        private var lineMarginVertical = 0

        private val paint: Paint = Paint().apply {
            color = lineColor
            style = Paint.Style.FILL
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            // Two neighbouring rows each add this margin, so the gap between them is 2 × dp12.
            outRect.top = itemMarginVertical
            outRect.bottom = itemMarginVertical
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)

            val left = startMargin + startOfStepperToStartOfLine
            val right = startMargin + startOfStepperToStartOfLine + lineWidth

            // Stops before the last attached child so no line is drawn below the final visible
            // row.
            for (index in 0 until parent.childCount - 1) {
                val child = parent.getChildAt(index)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val top = child.bottom + params.bottomMargin + lineMarginVertical
                // Example: a child bottom of 200, no margin and dp12 = 24px give a line from 200
                // to 248, which spans the gap exactly.
                val bottom = child.bottom + params.bottomMargin + itemMarginVertical * 2 - lineMarginVertical
                c.drawRect(left, top.toFloat(), right, bottom.toFloat(), paint)
            }

        }
    }
}
