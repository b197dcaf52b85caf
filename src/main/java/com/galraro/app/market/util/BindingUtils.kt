/*
 * Static helpers, exposed to Java through @JvmStatic, that write model values into Android views:
 * ESN results, prices and fees, dates, addresses, listing properties, image URLs and HTML. Each
 * one takes the target view first. It then either sets text, drawables, layout params or a
 * background at once, or starts a Glide load whose callback updates the view later. Many of the
 * setters clear the view when the value is null. Shared pieces are the shortDateFormatter field,
 * addCents for price strings, and removeUnderlineFromUrlSpan, which both the linkify path and the
 * HTML path use to swap URL spans. getValue and setValueChangedListener form the two halves of
 * two-way binding for FormSpinner.
 */
package com.galraro.app.market.util

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.util.LinkifyCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import androidx.navigation.findNavController
import androidx.palette.graphics.Palette

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.RoundingMode
import com.galraro.app.market.R
import com.galraro.app.market.databinding.ItemConditionDetailBinding
import com.galraro.app.market.databinding.ItemListingVariantBinding
import com.galraro.app.market.listing.ListingFragmentDirections
import com.galraro.app.market.rx.nightCompatImage
import com.galraro.app.market.sdk.ui.ImageBindingUtils
import com.galraro.app.market.user.CircleImageView
import com.galraro.app.market.view.FaqLinkSpan
import com.galraro.app.market.view.FormSpinner
import com.galraro.app.market.view.ListingRecyclerView
import com.galraro.app.market.view.listener.OnListingSelectedListener
import com.galraro.sdk.logic.AddressFormatter
import com.galraro.sdk.logic.form.FeeDisplay
import com.galraro.sdk.model.Address
import com.galraro.sdk.model.EsnResult
import com.galraro.sdk.model.Property
import com.galraro.sdk.model.TempBrowse
import com.galraro.sdk.model.User

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.datetime.Instant

object BindingUtils {
    private val dateFormatter = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())

    /**
     * The doubled quote is SimpleDateFormat's escape for a literal apostrophe, so the output is
     * the abbreviated month, the unpadded day, a comma, then an apostrophe and the two-digit year.
     */
    private val shortDateFormatter = SimpleDateFormat("MMM d, ''yy", Locale.getDefault())

    @JvmStatic fun setText(textView: TextView, result: EsnResult?) {
        // A null result also takes this branch, because each safe call yields null and
        // isNullOrEmpty() is true for null. So past this point result is non-null.
        if (result?.category.isNullOrEmpty() && result?.summary.isNullOrEmpty() && result?.description.isNullOrEmpty()) {
            textView.text = null
            return
        }
        result?.apply {
            // Only the category gets the larger text size. The span runs from 0 to
            // category.length, so the summary appended after it keeps the view's own size and is
            // only bolded.
            val esnResultText = SpannableStringBuilder(category).apply {
                setSpan(AbsoluteSizeSpan(textView.context.resources
                        .getDimensionPixelSize(R.dimen.sp16)), 0, category.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append("\n").append(summary, StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The description goes on a third line only when it is non-null. An empty
                // description still adds a trailing line break.
                if (description != null) {
                    append("\n").append(description)
                }
            }
            textView.setText(SpannableString.valueOf(esnResultText), TextView.BufferType.SPANNABLE)
        }
    }

    @JvmStatic fun loadImage(textView: TextView, url: String?) {
        val builder = Glide.with(textView.context).asBitmap().load(url)
        builder.into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                val drawable = BitmapDrawable(textView.resources, bitmap)
                val size = textView.resources.getDimensionPixelSize(R.dimen.compound_drawable_size)
                // setCompoundDrawables does not size the drawable itself, so the bounds must be
                // set first. Without them the icon would have zero size and not show. The square
                // is compound_drawable_size on each side, whatever the bitmap's own size.
                drawable.setBounds(0, 0, size, size)
                DrawableCompat.setTint(drawable, ContextCompat.getColor(textView.context, R.color.icon_green))
                // The tinted bitmap goes in the left slot only. Any top, right or bottom compound
                // drawable already on the view is cleared.
                textView.setCompoundDrawables(drawable, null, null, null)
            }
        })
    }

    @JvmStatic fun loadGreenImage(imageView: ImageView, url: String?) {
        val builder = Glide.with(imageView.context).asBitmap().load(url)
        builder.into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                val drawable = BitmapDrawable(imageView.resources, bitmap)
                // The tint covers the whole bitmap, so only the image's alpha shape stays visible,
                // in icon_green.
                DrawableCompat.setTint(drawable, ContextCompat.getColor(imageView.context, R.color.icon_green))
                imageView.setImageDrawable(drawable)
            }
        })
    }

    @JvmStatic fun loadImageWithBackground(view: ImageView, url: String?) {
        val builder = Glide.with(view.context).asBitmap().load(url)
        builder.into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                val background = BitmapDrawable(view.resources, bitmap)
                view.setImageDrawable(background)
                // Palette generates the colors asynchronously. The background keeps its previous
                // color until the callback runs, and galraro_green_light is used when the bitmap
                // has no vibrant swatch.
                Palette.from(bitmap).generate { palette ->
                    val defaultColor = ContextCompat.getColor(view.context, R.color.galraro_green_light)
                    val vibrantColor = palette!!.getVibrantColor(defaultColor)
                    view.setBackgroundColor(vibrantColor)
                }
            }
        })
    }

    @JvmStatic fun loadCroppedImage(view: CircleImageView, url: String?) {
        val requestOptions = RequestOptions()
        // circleCrop shapes the loaded bitmap itself. The ic_profile placeholder below is shown as
        // is while the request is running.
        requestOptions.circleCrop()
        val placeHolder = ContextCompat.getDrawable(view.context, R.drawable.ic_profile)
        requestOptions.placeholder(placeHolder)
        val builder = Glide.with(view.context).load(url)
        builder.apply(requestOptions).into(view)
    }

    @JvmStatic fun loadRoundedCornerImage(view: ImageView, url: String?, cornerRadius: Float?) {
        // A missing URL or radius clears the image instead of loading. Otherwise a recycled view
        // would keep its previous picture.
        if (url == null || cornerRadius == null) {
            view.setImageDrawable(null)
            return
        }
        val builder = Glide.with(view.context).load(url)
        val requestOptions = RequestOptions()
                .transform(RoundedCorners(cornerRadius.toInt()))
        // The placeholder is a flat rounded rectangle with the same radius, so the empty slot has
        // the shape of the final image while it loads.
        val retrieveDrawable = GradientDrawable()
        retrieveDrawable.setColor(view.context.resources.getColor(R.color.background_placeholder_thumbnail))
        retrieveDrawable.cornerRadius = cornerRadius
        requestOptions.placeholder(retrieveDrawable)
        builder.apply(requestOptions).into(view)
    }

    @JvmStatic fun loadBrowseImage(view: ImageView, browse: TempBrowse?) {
        val resources = view.resources
        // When browse is null, or nightCompatImage gives no image, nothing is loaded and the view
        // keeps whatever drawable it already had.
        browse?.let {
            browse.nightCompatImage(resources)?.let { image ->
                ImageBindingUtils.loadImage(view, image)
            }
        }
    }

    @JvmStatic fun setListener(recyclerView: ListingRecyclerView, listener: OnListingSelectedListener?) {
        recyclerView.setListener(listener)
    }

    @JvmStatic fun setListingVariants(variantLayout: LinearLayout, variants: List<Property>?) {
        // Rows are inflated straight into the layout with attachToRoot set to true. The old
        // children are removed first so that rebinding does not stack up copies.
        variantLayout.removeAllViews()
        variants?.forEach {
            // For each property, in order, the layout gets one variant row, then one condition row
            // per attribute, then the criteria link. The groups appear one after another in the
            // list's order.
            val itemBinding = DataBindingUtil.inflate<ItemListingVariantBinding>(
                    LayoutInflater.from(variantLayout.context), R.layout.item_listing_variant, variantLayout, true)
            itemBinding.property = it

            val attributes = it.attributes
            // Only properties with a non-null attribute list get the criteria link. An empty list
            // still gets the link, just with no condition rows above it.
            if (attributes != null) {
                attributes.forEach { attribute ->
                    val attributeBinding = DataBindingUtil.inflate<ItemConditionDetailBinding>(
                            LayoutInflater.from(variantLayout.context), R.layout.item_condition_detail,
                            variantLayout, true)
                    attributeBinding.attribute = attribute
                }

                // The themed context gives the text view the borderless colored button style's
                // attributes. The lines after it then override color, size, padding, caps and
                // typeface.
                val textView = AppCompatTextView(ContextThemeWrapper(variantLayout.context, 
                    R.style.Widget_AppCompat_Button_Borderless_Colored), null, 0).apply {
                    setText(R.string.read_sale_criteria)
                    setTextColor(ContextCompat.getColor(variantLayout.context, R.color.text_green))
                    // TextView.setTextSize takes scaled pixels here, so this is 14sp.
                    textSize = 14F
                    val padding16dp = resources.getDimensionPixelSize(R.dimen.dp16)
                    setPadding(padding16dp, padding16dp, padding16dp, padding16dp)
                    setOnClickListener {
                        // The NavController is looked up from the clicked view. This only works
                        // when the layout sits inside a navigation host. The FAQ slug and the null
                        // second argument are passed to the global FAQ detail action.
                        it.findNavController()
                                .navigate(ListingFragmentDirections.actionGlobalFaqDetailFragment(
                                        "listing-device-criteria", null))
                    }
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                        val indent = resources.getDimensionPixelSize(R.dimen.dp32)
                        // A start margin of 32dp indents the link under the variant. It is set
                        // through the compat helper so that it follows the layout direction.
                        MarginLayoutParamsCompat.setMarginStart(this, indent)
                    }
                    isAllCaps = false
                    textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                }
                variantLayout.addView(textView)
            }
        }
    }

    /**
     * Sets the width of the view.
     */
    @JvmStatic fun setLayoutWidth(view: View, width: Float) {
        // The view must already have layout params, for example from inflation into a parent. The
        // float from the binding is truncated to whole pixels. Assigning the params back makes the
        // view lay itself out again.
        val layoutParams = view.layoutParams
        layoutParams.width = width.toInt()
        view.layoutParams = layoutParams
    }

    /**
     * Sets the height of the view.
     */
    @JvmStatic fun setLayoutHeight(view: View, width: Float) {
        // Same pattern as setLayoutWidth, but for the height, with the value truncated to pixels.
        val layoutParams = view.layoutParams
        layoutParams.height = width.toInt()
        view.layoutParams = layoutParams
    }

    @JvmStatic fun setTextFirstCharCaps(view: TextView, string: String?) {
        if (string == null) {
            view.text = null
            return
        }

        // The whole string is lowercased first, so only the first character ends up capitalized.
        // For example, "IPHONE 12 PRO" becomes "Iphone 12 pro". Both steps use the view's text
        // locale.
        val lowerCaseText = string.lowercase(view.textLocale)
        val titleCaseText = if (lowerCaseText.isNotEmpty()) {
            val firstChar = lowerCaseText[0].let { char ->
                if (char.isLowerCase()) {
                    // titlecase returns a String, because in some locales a character's title case
                    // is more than one character.
                    char.titlecase(view.textLocale)
                } else {
                    char.toString()
                }
            }
            StringBuilder().append(firstChar).append(lowerCaseText.substring(1)).toString()
        } else {
            // An empty string has no first character, so it is shown as is rather than indexed.
            lowerCaseText
        }
        view.text = titleCaseText
    }

    @JvmStatic fun setText(view: TextView, instant: Instant?) {
        if (instant == null) {
            view.text = null
            return
        }
        // A new formatter is made on each call, using the default locale. It gives the abbreviated
        // month, the two-digit day and the four-digit year.
        val simpleDateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        view.text = simpleDateFormat.format(Date(instant.toEpochMilliseconds()))
    }

    /**
     * Displays the value rounded up to whole dollars, or zero when there is no value.
     */
    @JvmStatic fun setText(view: TextView, value: BigDecimal?) {
        // CEILING rounds any fraction up. For example, 12.01 shows as 13 and -12.5 shows as -12. A
        // null value shows as 0.
        val roundedValue = value?.roundToDigitPositionAfterDecimalPoint(0, RoundingMode.CEILING)
        val longValue = roundedValue?.longValue(true) ?: 0L
        view.text = view.context.getString(R.string.dollar_sign, longValue)
    }

    @JvmStatic fun setRoundedPrice(view: TextView, value: BigDecimal?, roundUp: Boolean) {
        // roundUp picks the direction. For example, 12.50 shows as 13 when rounding up and 12 when
        // rounding down. A null value shows as 0.
        val roundingMode = if (roundUp) RoundingMode.CEILING else RoundingMode.FLOOR
        val roundedValue = value?.roundToDigitPositionAfterDecimalPoint(0, roundingMode)
        val longValue = roundedValue?.longValue(true) ?: 0L
        view.text = view.context.getString(R.string.dollar_sign, longValue)
    }

    /**
     * Displays the price with exactly two decimal places.
     */
    @JvmStatic fun setPriceExact(view: TextView, value: BigDecimal?) {
        val scaled = value?.scale(2)
        // ceil guards against a value like 4.995 from showing as 4.99
        val roundUpValue = scaled?.roundToDigitPositionAfterDecimalPoint(2, RoundingMode.ROUND_HALF_CEILING) ?:
                BigDecimal.ZERO.scale(2).roundToDigitPositionAfterDecimalPoint(2, RoundingMode.ROUND_HALF_CEILING)
        // toPlainString may give no decimals or a single one, so addCents pads it. Then 12 becomes
        // 12.00, 12.5 becomes 12.50, and 12.50 is left as it is.
        val dollarEnding = addCents(roundUpValue.toPlainString())
        view.text = view.context.getString(R.string.dollar_sign_string, dollarEnding)
    }

    private fun addCents(string: String): String {
        // The result depends on where the point is. With no point, ".00" is added. When the point
        // is second to last, meaning one decimal digit, a "0" is added. Any other position is
        // returned unchanged.
        val decimalIndex = string.indexOf(".")
        return when (decimalIndex) {
            -1 -> "$string.00"
            string.length - 2 -> "${string}0"
            else -> string
        }
    }

    @JvmStatic fun setFeeTotalText(view: TextView, total: BigDecimal?, quantity: Boolean,
                                   currencyCode: String?) {
        total?.let {
            // currencyCode is parsed as a decimal number and handed to FeeDisplay with total and
            // quantity. An empty code is turned into null, so nothing is parsed or shown.
            val feeTotalText = currencyCode?.ifEmpty { null }?.let { FeeDisplay.setFeeTotalText(total, quantity, BigDecimal.parseString(it)) }
            // A null or empty price (the field cleared) leaves the current text unchanged, as does
            // a null total.
            if (feeTotalText != null) view.text = feeTotalText
        }
    }

    @JvmStatic fun setFeeText(view: TextView, fee: BigDecimal?, currencyCode: String?) {
        fee?.let {
            // The fee is multiplied by the parsed currencyCode and rounded up to cents before
            // formatting. For example, 0.1 × 12.34 = 1.234 becomes 1.24, prefixed with "$". A null
            // fee or an empty code leaves the text unchanged.
            val feeText = currencyCode?.ifEmpty { null }?.let { "$" + FeeDisplay.exactPrice(fee.multiply(BigDecimal.parseString(it))
                    .roundToDigitPositionAfterDecimalPoint(2, RoundingMode.CEILING)) }
            if (feeText != null) view.text = feeText
        }
    }

    @JvmStatic fun setText(view: TextView, address: Address?) {
        if (address == null) {
            view.text = null
            return
        }
        // mailing() is an extension declared inside AddressFormatter, so it is only reachable
        // inside this with block.
        view.text = with(AddressFormatter) { address.mailing() }
    }

    @JvmStatic fun setPublicLocationText(view: TextView, user: User?) {
        if (user == null) {
            view.text = null
            return
        }
        view.text = user.location
    }

    @JvmStatic fun setTextWithLinks(textView: TextView, text: String?) {
        textView.text = text
        // addLinks returns true only when it found at least one web URL. In that case the view's
        // text holds URL spans, so the cast to Spannable is only reached then.
        if (LinkifyCompat.addLinks(textView, Linkify.WEB_URLS)) {
            removeUnderlineFromUrlSpan(textView.text as Spannable)
        }
    }

    @JvmStatic fun setColoredText(textView: TextView, format: String?, value: String?,
                                  @ColorInt color: Int) {
        format ?: return
        value ?: return
        // The color span starts where "%s" sits in the raw format and runs for the length of
        // value. For example, format "Sold by %s" with value "xyz" colors characters 8 to 11. This
        // holds only when format contains "%s" and nothing before it changes length when
        // formatted.
        val start = format.indexOf("%s")
        val formattedString = String.format(format, value)
        val spannableString = SpannableString(formattedString)
        spannableString.setSpan(ForegroundColorSpan(color), start, start + value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    @JvmStatic fun setTextWatcher(editText: EditText, textWatcher: TextWatcher?) {
        editText.addTextChangedListener(textWatcher)
    }

    /**
     * The spinner's selected value, read back into the bound variable (two-way binding).
     */
    @JvmStatic fun getValue(spinner: FormSpinner): String? = spinner.value

    @JvmStatic fun setValueChangedListener(spinner: FormSpinner, listener: InverseBindingListener?) {
        // This bridges FormSpinner's change callback to data binding. Each change calls onChange,
        // and data binding then reads the new value back through getValue. A null listener makes
        // the callback do nothing.
        spinner.setOnValueChangedListener { listener?.onChange() }
    }

    @JvmStatic fun createSummaryForList(textView: TextView, l: List<EsnResult>?) {
        if (l.isNullOrEmpty()) {
            textView.text = null
            return
        }
        // "success" is the starting level. Items whose level equals the current one are skipped.
        // The first differing level replaces "success", and "danger" replaces any level. A
        // differing item whose summary contains "invalid", in any case, sets "invalid" and skips
        // the level checks for that item. For example, levels success, warning, danger give DANGER
        // in red.
        var highestLevel = "success"
        l.forEach {
            if (it.level != highestLevel) {
                val loweredWords = it.summary.lowercase(Locale.ROOT)
                if (loweredWords.contains("invalid")) {
                    highestLevel = "invalid"
                    return@forEach
                }
                when {
                    highestLevel == "success" -> {
                        highestLevel = it.level
                    }
                    it.level == "danger" -> {
                        highestLevel = it.level
                    }
                }
            }
        }
        val esnText = textView.context.getString(R.string.esn_status_summary)
        // Any level other than the three named ones, including unknown strings, is shown as
        // WARNING in blue.
        val levelText = when (highestLevel) {
            "success" -> "CLEAN"
            "danger" -> "DANGER"
            "invalid" -> "INVALID"
            else -> "WARNING"
        }
        val summaryText = "$esnText$levelText"
        val spannableString = SpannableString(summaryText)
        val color = when (highestLevel) {
            "success" -> R.color.text_green
            "danger", "invalid" -> R.color.text_red
            else -> R.color.text_blue
        }
        // Only the level word is colored. The span starts right after the localized prefix and
        // runs to the end of the text.
        spannableString.setSpan(ForegroundColorSpan(textView.context.getColor(color)), esnText.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
    }

    @JvmStatic fun setDrawableTop(textView: TextView, @DrawableRes drawable: Int) {
        // With intrinsic bounds the drawable keeps its own size, so no setBounds is needed as in
        // loadImage. The top slot is set and the other three are cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(textView.context, drawable),
                null,
                null)
    }

    @JvmStatic fun setDrawableStart(textView: TextView, @DrawableRes drawable: Int) {
        val drawableStart = AppCompatResources.getDrawable(textView.context, drawable)
        // The relative variant puts the drawable at the start side, so it moves to the right in
        // right-to-left layouts.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, null, null, null)
    }

    @JvmStatic fun setBackgroundColor(view: View, color: String?) {
        if (color == null) {
            view.background = null
            return
        }
        val background = GradientDrawable().apply {
            // parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
            // IllegalArgumentException on a string it cannot parse. The result is a fill with 4dp
            // rounded corners.
            setColor(Color.parseColor(color))
            cornerRadius = view.resources.getDimension(R.dimen.dp4)
        }
        view.background = background
    }

    @JvmStatic fun setHtml(textView: TextView, textString: String?) {
        // A null string clears the text. Otherwise getHtml also changes the view's link color and
        // movement method as a side effect.
        textView.text = textString?.let { getHtml(textView, it) }
    }

    private fun getHtml(textView: TextView, htmlText: String): SpannableString {
        textView.setLinkTextColor(textView.resources
                .getColor(R.color.text_green, textView.context.theme))
        // Each list-item tag becomes a line break, so "<li>a</li><li>b</li>" turns into
        // "<br>a<br><br>b<br>". This places each item on its own line.
        val spanText = htmlText.replace("</li>", "<br>")
                .replace("<li>", "<br>")
        val spannableString = when {
            // API levels below 24 only have the one-argument fromHtml. On 24 and above,
            // FROM_HTML_MODE_LEGACY is passed explicitly.
            Build.VERSION.SDK_INT < 24 -> SpannableString(Html.fromHtml(spanText))
            else -> SpannableString(Html.fromHtml(spanText, Html.FROM_HTML_MODE_LEGACY))
        }
        removeUnderlineFromUrlSpan(spannableString)
        // LinkMovementMethod makes the spans clickable. It is only set when missing, so an
        // existing instance is not replaced on every bind.
        if (textView.movementMethod !is LinkMovementMethod) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }

        return spannableString
    }

    private fun removeUnderlineFromUrlSpan(spannableString: Spannable) {
        // getSpans returns an array, so removing and adding spans inside the loop does not affect
        // the iteration. Each replacement keeps the original URL and range, and adds a medium
        // sans-serif typeface over the same range.
        val spans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
        spans.forEach {
            val start = spannableString.getSpanStart(it)
            val end = spannableString.getSpanEnd(it)
            spannableString.removeSpan(it)
            spannableString.setSpan(FaqLinkSpan(it.url), start, end, 0)
            spannableString.setSpan(TypefaceSpan("sans-serif-medium"), start, end, 0)
        }
    }

    @JvmStatic fun setVariants(textView: TextView, properties: List<Property>?) {
        if (properties.isNullOrEmpty()) {
            textView.text = null
            return
        }
        val items = StringBuilder()
        properties.forEach {
            // Properties of type "condition" are left out. For example, carrier X, condition good
            // and storage 64GB give "· X" and "· 64GB" on two lines.
            if ("condition" == it.type) return@forEach
            items.append("\u00B7 ")
            items.append(it.name)
            items.append('\n')
        }
        // Only the trailing newline is removed. When every property is a condition, the builder is
        // empty and the view shows an empty string rather than null.
        if (items.isNotEmpty()) {
            items.deleteCharAt(items.length - 1)
        }
        textView.text = items.toString()
    }

    @JvmStatic fun setVariantText(textView: TextView, properties: List<Property>?) {
        if (properties.isNullOrEmpty()) {
            textView.text = null
            return
        }
        // Names are joined in list order, with no filtering by type.
        val variants = StringBuilder()
        properties.forEach {
            variants.append(it.name)
            variants.append(" \u00B7 ")
        }
        if (variants.isNotEmpty()) {
            variants.deleteCharAt(variants.length - 2)
        }
        textView.text = variants.toString()
    }

    @JvmStatic fun setCarrierVariant(textView: TextView, properties: List<Property>?) {
        if (properties.isNullOrEmpty()) {
            textView.text = null
            return
        }
        // When several carriers are present, the last one wins. When there is none, the text is
        // cleared.
        textView.text = null
        properties.forEach {
            if ("carrier" == it.type) {
                textView.text = it.name
            }
        }
    }

    @JvmStatic fun setPriceHelp(textView: TextView, priceHelp: List<String>?) {
        if (priceHelp != null) {
            val tips = StringBuilder()
            // The bullet is an HTML entity and the breaks are tags, so the result only reads
            // correctly through setHtml. An empty list produces an empty string and therefore
            // empty text.
            priceHelp.forEach { tip ->
                tips.append("&#8226; ").append(tip).append("<br>")
            }
            setHtml(textView, tips.toString())
        } else {
            textView.text = null
        }
    }

    @JvmStatic fun setMarginEnd(view: View, marginEnd: Float) {
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            MarginLayoutParamsCompat.setMarginEnd(this, marginEnd.toInt())
            view.layoutParams = this
        }
    }

    @JvmStatic fun setShortDate(textView: TextView, date: Instant?) {
        if (date == null) {
            textView.text = null
            return
        }
        // The date is shown after a leading dash, using the shared short pattern: abbreviated
        // month, unpadded day and the two-digit year after an apostrophe.
        textView.text = "- ${shortDateFormatter.format(Date(date.toEpochMilliseconds()))}"
    }
}
