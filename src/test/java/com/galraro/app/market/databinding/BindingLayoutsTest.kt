/*
 * Checks data-binding layouts one level below DataBindingUtil. A layout is inflated with a plain
 * LayoutInflater, its root is checked for the tag the binding maps, and the generated Impl class
 * is constructed directly on the inflated views with null as the binding component. The bindings
 * are then given variables, including observable ones, to check that later changes reach the views
 * and that click listeners fire with the clicked view.
 */
package com.galraro.app.market.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.test.core.app.ApplicationProvider
import com.galraro.app.market.BR
import com.galraro.app.market.R
import com.galraro.sdk.model.Question
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The generated layouts inflate with the tags and ids their bindings map, and the bindings bind
 * their variables onto those views (built as the app's DataBinderMapperImpl builds them).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun faqQuestionRowShowsTheQuestionTitle() {
        val root = inflater.inflate(R.layout.item_question, null)
        // The generated binding finds its root by this tag, so the inflated layout must carry it.
        assertEquals("layout/item_question_0", root.tag)
        // The Impl constructor takes a binding component, here null, and the root view.
        val binding = ItemQuestionBindingImpl(null, root)
        assertTrue(binding.setVariable(BR.question, Question("How do I ship?", "ship", 1, false)))
        binding.executePendingBindings()
        assertEquals("How do I ship?", (root as TextView).text.toString())
        // Constructing the binding attaches it to the root, so getBinding returns the same
        // instance.
        assertSame(binding, DataBindingUtil.getBinding<ItemQuestionBinding>(root))
    }

    @Test
    fun progressIncludeShowsProgressUntilLoadedAndEmptyForAnEmptyList() {
        val parent = FrameLayout(context)
        inflater.inflate(R.layout.include_progress, parent, true)
        // This binding takes its root views as an array, built here from every child that the
        // inflation added to parent.
        val binding = IncludeProgressBindingImpl(null, Array(parent.childCount) { parent.getChildAt(it) })
        binding.executePendingBindings()
        // Before any list is set, the progress view is visible.
        assertEquals(View.VISIBLE, binding.progress.visibility)
        // An empty list counts as loaded: progress hides and the empty view shows.
        binding.setList(emptyList<Any>())
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.progress.visibility)
        assertEquals(View.VISIBLE, binding.empty.visibility)
    }

    @Test
    fun completeSaleDialogBindsCommentReceivedAndSubmit() {
        val binding = DialogCompleteSaleBindingImpl(null, inflater.inflate(R.layout.dialog_complete_sale, null))
        val checked = ObservableBoolean(true)
        var clicked: View? = null
        // The observable lets the binding follow later changes without setChecked being called
        // again.
        binding.setChecked(checked)
        binding.setCommentText(ObservableField("Arrived fine"))
        binding.setListener { clicked = it }
        binding.executePendingBindings()
        assertTrue(binding.received.isChecked)
        assertEquals("Arrived fine", binding.comment.text.toString())

        // Changing the observable and rebinding unchecks the box without setChecked being called
        // again.
        checked.set(false)
        binding.executePendingBindings()
        assertFalse(binding.received.isChecked)

        // The thumb buttons share radioGroup, so checking one updates the group's
        // checkedRadioButtonId.
        binding.thumbDown.isChecked = true
        assertEquals(R.id.thumb_down, binding.radioGroup.checkedRadioButtonId)
        // The submit view is the root's fourth child, at index 3.
        val submit = (binding.root as android.view.ViewGroup).getChildAt(3)
        submit.performClick()
        assertNotNull(clicked)
        // The listener must receive the clicked view itself, not just any view.
        assertSame(submit, clicked)
    }
}
