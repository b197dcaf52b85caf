/*
 * Inflates the app's data-binding layouts under Robolectric, sets their variables, runs the
 * pending bindings at once and checks the views they produce. Every test shares one inflater whose
 * context is wrapped in a Material Components theme. Each binding is tested alone with made-up
 * models; nested lists are measured and laid out when a test needs their rows.
 */
package com.galraro.app.market.databinding

import android.app.Application
import android.text.InputType
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.galraro.app.market.BR
import com.galraro.app.market.OlderShell.texts
import com.galraro.app.market.R
import com.galraro.app.market.listing.CommentRecyclerView
import com.galraro.app.market.sdk.ui.listener.OnBrowseItemSelectedListener
import com.galraro.app.market.view.HomeSectionRecyclerView
import com.galraro.sdk.model.Address
import com.galraro.sdk.model.Comment
import com.galraro.sdk.model.DeprecatedUser
import com.galraro.sdk.model.FormComponent
import com.galraro.sdk.model.FormComponentChoice
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.ListingDeprecated
import com.galraro.sdk.model.Purchase
import com.galraro.sdk.model.Shipment
import com.galraro.sdk.model.TempBrowse
import com.galraro.sdk.model.TempRow
import com.galraro.sdk.model.VideoLink
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * DataBindingUtil finds the app's bindings through the app's DataBinderMapperImpl: the form's
 * radio choice (FormRadioGroup, selling), the address affirmation dialog (buying) and the
 * listing's price with the buyer's and seller's fees (selling), and the home sections row (browsing),
 * whose list binds through the app SDK's BoundAdapter; the video card and the older listing's
 * discussion page, whose comment rows and add-comment footer bind through the SDK's BoundAdapter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {
    /**
     * Material widgets such as TextInputLayout refuse to inflate without a Material Components
     * theme, so the application context is wrapped in one.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun formChoiceRadioBindsTheChoiceTextAndCheckedState() {
        // The FrameLayout only supplies layout params; attachToParent is false, so the root stays
        // detached.
        val binding = DataBindingUtil.inflate<ItemFormComponentChoiceRadioBinding>(
            inflater, R.layout.item_form_component_choice_radio, FrameLayout(context), false)
        val choice = FormComponentChoice(text = "Like new", value = "like_new")
        // setVariable returns true only when the layout declares that variable, so this also
        // checks the variable's name.
        assertTrue(binding.setVariable(BR.choice, choice))
        // Bindings otherwise wait for the next frame; this runs them now so the views can be read.
        binding.executePendingBindings()
        val button = binding.root as RadioButton
        assertEquals("Like new", button.text.toString())
        // Compares with the model's own flag rather than a fixed value.
        assertEquals(choice.isChecked, button.isChecked)
    }

    @Test
    fun addressAffirmationShowsTheAddressToConfirm() {
        val binding = DataBindingUtil.inflate<DialogAddressAffirmationBinding>(
            inflater, R.layout.dialog_address_affirmation, null, false)
        binding.setAddress(Address().apply { name = "Ann Buyer"; street1 = "1 Main St"; city = "Austin" })
        binding.executePendingBindings()
        assertEquals("1 Main St", binding.addressStreet1.text.toString())
        assertEquals("Ann Buyer", binding.addressName.text.toString())
    }

    @Test
    fun addressAffirmationButtonFollowsTheTypedPhone() {
        val binding = DataBindingUtil.inflate<DialogAddressAffirmationBinding>(
            inflater, R.layout.dialog_address_affirmation, null, false)
        binding.setAddress(Address().apply { name = "Ann Buyer"; street1 = "1 Main St"; city = "Austin" })
        binding.executePendingBindings()
        val root = binding.root as LinearLayout
        // Takes the root's direct children and fails unless exactly one is a Button.
        val button = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<Button>().single()
        // With no phone typed the button starts disabled; typing one and rebinding must enable it.
        assertFalse(button.isEnabled)
        binding.addressPhone.setText("555 0100")
        binding.executePendingBindings()
        assertTrue(button.isEnabled)
    }

    @Test
    fun emailFieldGetsTheEmailKeyboard() {
        val binding = DataBindingUtil.inflate<ItemFormComponentEdittextBinding>(
            inflater, R.layout.item_form_component_edittext, FrameLayout(context), false)
        assertTrue(binding.setVariable(BR.component, FormComponent(label = "Email", widget = FormComponent.Widget.EDITTEXT_EMAIL)))
        binding.executePendingBindings()
        val edit = (binding.root as com.google.android.material.textfield.TextInputLayout).editText!!
        // The email widget's input type is the text class combined with the email address
        // variation.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, edit.inputType)
    }

    @Test
    fun priceComponentShowsTheFeeAndBothTotals() {
        val binding = DataBindingUtil.inflate<ItemFormComponentPriceBinding>(
            inflater, R.layout.item_form_component_price, FrameLayout(context), false)
        // Price 100 with a 0.05 fee: fee 100 × 0.05 = 5.00, buyer total 100 + 5 = 105.00, seller
        // total 100 - 5 = 95.00.
        assertTrue(binding.setVariable(BR.component, FormComponent(label = "Price", value = "100")))
        assertTrue(binding.setVariable(BR.fees, BigDecimal.parseString("0.05")))
        binding.executePendingBindings()
        assertEquals("$5.00", binding.buyerFee.text.toString())
        assertEquals("$105.00", binding.buyerTotal.text.toString())
        assertEquals("$95.00", binding.sellerTotal.text.toString())
    }

    @Test
    fun homeSectionsRowListsTheRowsBrowseItemsAndReportsTheTappedOne() {
        val binding = DataBindingUtil.inflate<ItemHomeRowSectionsBinding>(
            inflater, R.layout.item_home_row_sections, FrameLayout(context), false)
        val items = listOf(TempBrowse(name = "Phones", slug = "phones"), TempBrowse(name = "Tablets", slug = "tablets"))
        var browsed: TempBrowse? = null
        assertTrue(binding.setVariable(BR.row, TempRow(text = "Shop by type", browseItems = items)))
        assertTrue(binding.setVariable(BR.listener, object : OnBrowseItemSelectedListener {
            override fun onBrowse(browse: TempBrowse) { browsed = browse }
        }))
        binding.executePendingBindings()
        // The section list is the root's first child.
        val sections = (binding.root as android.view.ViewGroup).getChildAt(0) as HomeSectionRecyclerView
        assertEquals(2, sections.adapter!!.itemCount)
        // Index 1 is the second browse item, so the listener must get the "tablets" one.
        sections.onAdapterItemClicked(1)
        assertEquals("tablets", browsed?.slug)
    }

    @Test
    fun videoCardLoadsTheVideosThumbnail() {
        val binding = DataBindingUtil.inflate<ViewVideoBinding>(
            inflater, R.layout.view_video, FrameLayout(context), false)
        assertTrue(binding.setVariable(BR.video, VideoLink(url = "http://localhost/v.mp4", thumbnail = "http://localhost/v.gif")))
        binding.executePendingBindings()
        // Glide tags the view it loads into, so a tag here shows the thumbnail request was
        // started.
        assertNotNull(binding.thumbnail.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
    }

    @Test
    fun discussionPageListsTheCommentsAboveTheAddCommentFooter() {
        val binding = DataBindingUtil.inflate<PageListingCommentsBinding>(
            inflater, R.layout.page_listing_comments, FrameLayout(context), false)
        val listing = ListingDeprecated()
        // The comments field is set by reflection, regardless of its declared visibility.
        ListingDeprecated::class.java.getDeclaredField("comments").apply { isAccessible = true }
            .set(listing, listOf(Comment(comment = "Is it unlocked?"), Comment(comment = "Yes")))
        assertTrue(binding.setVariable(BR.listingDeprecated, listing))
        binding.executePendingBindings()
        // The comment list is the first child of the message-seller button's parent.
        val comments = (binding.buttonMessageSeller.parent as android.view.ViewGroup).getChildAt(0) as CommentRecyclerView
        val exactly = android.view.View.MeasureSpec.EXACTLY
        // The RecyclerView creates row views only after measure and layout; without these,
        // findViewHolderForAdapterPosition returns null.
        comments.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, exactly), android.view.View.MeasureSpec.makeMeasureSpec(2000, exactly))
        comments.layout(0, 0, 1000, 2000)
        // Two comments plus the add-comment footer make 3 rows.
        assertEquals(3, comments.adapter!!.itemCount)
        assertEquals(android.view.View.GONE, binding.buttonMessageSeller.visibility)
        val first = comments.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup
        assertTrue("Is it unlocked?" in first.texts())
    }

    @Test
    fun discussionRowsLabelTheSellersAndTheStaffsComments() {
        // Each flag gets its own binding so the two tags are checked independently.
        val seller = DataBindingUtil.inflate<ItemCommentBinding>(inflater, R.layout.item_comment, FrameLayout(context), false)
        assertTrue(seller.setVariable(BR.comment, Comment(comment = "Yes", isSeller = true)))
        seller.executePendingBindings()
        assertEquals(context.getString(R.string.comment_tag_seller), seller.tag.text.toString())
        val staff = DataBindingUtil.inflate<ItemCommentBinding>(inflater, R.layout.item_comment, FrameLayout(context), false)
        assertTrue(staff.setVariable(BR.comment, Comment(comment = "Sold out", isStaff = true)))
        staff.executePendingBindings()
        assertEquals(context.getString(R.string.comment_tag_staff), staff.tag.text.toString())
    }

    @Test
    fun saleShowsTheSellerToTheBuyerWithTheAffirmedAddressAndTheFirstShipment() {
        val binding = DataBindingUtil.inflate<ActivitySaleBinding>(inflater, R.layout.activity_sale, null, false)
        // A fixed instant; the expected text below is built with the same pattern in the default
        // locale, so the assertion does not depend on where the test runs.
        val shipped = Date(1_700_000_000_000)
        binding.setBuyer(true)
        binding.setSale(Purchase(code = "S-1", seller = DeprecatedUser(displayName = "Sam Seller"),
            address = Address().apply { affirmed = true; name = "Ann Buyer"; street1 = "1 Main St" },
            shipments = listOf(Shipment(date = shipped).apply { carrier = "UPS" })))
        binding.executePendingBindings()
        assertEquals("Sam Seller", binding.sellerName.text.toString())
        // An affirmed address shows the affirmed label and hides the affirm action.
        assertEquals(context.getString(R.string.affirmed), binding.labelAffirmed.text.toString())
        assertEquals(android.view.View.GONE, binding.actionAffirm.visibility)
        assertEquals("UPS", binding.shipSender.text.toString())
        assertEquals(SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(shipped), binding.shipDate.text.toString())
    }

    @Test
    fun commentsViewBindsASaleWithNoItems() {
        // Uses the generated binding's own inflate instead of DataBindingUtil.
        val binding = ViewCommentsBinding.inflate(inflater, FrameLayout(context), false)
        // An empty item list must still bind, with the code shown.
        binding.setSale(Purchase(code = "S-1", items = emptyList()))
        binding.executePendingBindings()
        assertTrue(binding.code.text.toString().contains("S-1"))
    }

    @Test
    fun saleRowLoadsTheBuyersPictureFromItsWebAddress() {
        val binding = DataBindingUtil.inflate<ItemWhichSaleBinding>(
            inflater, R.layout.item_which_sale, FrameLayout(context), false)
        // The buyer's picture is given as a web url; the Glide tag below shows a load was started.
        assertTrue(binding.setVariable(BR.sale, Purchase(code = "S-1", buyer = DeprecatedUser(image = Image(url = "http://localhost/ann.png")))))
        binding.executePendingBindings()
        assertNotNull(binding.userImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
    }
}
