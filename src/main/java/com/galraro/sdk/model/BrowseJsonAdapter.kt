/*
 * Maps a Browse JSON object with eleven snake_case keys to the Browse model and back. fromJson
 * reads the keys in any order and records which were present with one mask bit per constructor
 * parameter. It passes the values and the mask to the synthetic defaults constructor, which is
 * cached after its first reflective lookup. The image key holds a plain URL string, which fromJson
 * wraps in an Image and toJson unwraps. extra_icon is a full Image object that goes through the
 * Image adapter.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BrowseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Browse>() {

    /**
     * The option index picks the case in fromJson but is not the mask bit. The bits follow the
     * constructor parameter order, so link is index 8 here but bit 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "slug", "type", "image", "accessibility_image", "height", "width", "background",
        "link", "extra_text", "extra_icon"
    )

    /**
     * Shared by the seven string keys, including image, which arrives as a string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Int::class.java is the primitive int type, so height and width cannot be null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "height")

    private val nullableLinkAdapter: JsonAdapter<Link?> =
        moshi.adapter(Link::class.java, emptySet(), "link")

    /**
     * Used only for extra_icon; the image key never goes through it.
     */
    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "extraIcon")

    @Volatile
    private var constructorRef: Constructor<Browse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Browse)"

    override fun fromJson(reader: JsonReader): Browse {
        var name: String? = null
        var slug: String? = null
        var type: String? = null
        var image: String? = null
        var accessibilityImage: String? = null
        // Zero placeholders fill the primitive int slots. When height or width is absent, its bit
        // stays set and the constructor ignores this 0 in favour of the model default.
        var height = 0
        var width = 0
        var background: String? = null
        var link: Link? = null
        var extraText: String? = null
        var extraIcon: Image? = null
        // With every bit set, every parameter starts on its default. Bits 0 to 10 follow the
        // constructor order: name, slug, type, link, image, accessibilityImage, height, width,
        // background, extraText, extraIcon.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Each key clears its parameter's bit. ~1 clears bit 0 for name.
                    mask = mask and 4294967294L.toInt()
                }
                1 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    // ~2 and, below, ~4 clear bits 1 and 2 for slug and type.
                    mask = mask and 4294967293L.toInt()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4294967291L.toInt()
                }
                3 -> {
                    // An explicit JSON null still clears the bit, so the constructor receives a
                    // null image and not its default.
                    image = nullableStringAdapter.fromJson(reader)
                    // ~16 (0xFFFFFFEF) clears bit 4 for image.
                    mask = mask and 4294967279L.toInt()
                }
                4 -> {
                    accessibilityImage = nullableStringAdapter.fromJson(reader)
                    // ~32 clears bit 5. The JSON key accessibility_image maps to
                    // accessibilityImage.
                    mask = mask and 4294967263L.toInt()
                }
                5 -> {
                    // A JSON null here fails the read and does not fall back to the default.
                    height = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("height", "height", reader)
                    // ~64 (0xFFFFFFBF) clears bit 6 for height.
                    mask = mask and 4294967231L.toInt()
                }
                6 -> {
                    width = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("width", "width", reader)
                    // ~128 clears bit 7 for width.
                    mask = mask and 4294967167L.toInt()
                }
                7 -> {
                    background = nullableStringAdapter.fromJson(reader)
                    // ~256 (0xFFFFFEFF) clears bit 8 for background.
                    mask = mask and 4294967039L.toInt()
                }
                8 -> {
                    // link is the ninth key but the fourth constructor parameter, which is why it
                    // clears bit 3 and not bit 8.
                    link = nullableLinkAdapter.fromJson(reader)
                    // ~8 clears bit 3 for link.
                    mask = mask and 4294967287L.toInt()
                }
                9 -> {
                    extraText = nullableStringAdapter.fromJson(reader)
                    // ~512 clears bit 9 for extraText.
                    mask = mask and 4294966783L.toInt()
                }
                10 -> {
                    extraIcon = nullableImageAdapter.fromJson(reader)
                    // ~1024 clears bit 10 for extraIcon. After all eleven keys are read, the mask
                    // is 0xFFFFF800.
                    mask = mask and 4294966271L.toInt()
                }
                -1 -> {
                    // selectName leaves an unknown name unread, so skipName and skipValue consume
                    // both the name and its value to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: an object with only name and height ends with mask at 0xFFFFFFBE, so the other
        // nine parameters, width included, take their defaults. The types must match the synthetic
        // constructor exactly, with primitive int for height, width and the mask.
        val ctor = constructorRef ?: Browse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Link::class.java,
            Image::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Image::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // This passes the eleven parameters in the declared order, the image URL as an Image, then
        // the mask, then null for the DefaultConstructorMarker.
        return ctor.newInstance(name, slug, type, link, image?.let { Image(url = it) }, accessibilityImage, height, width, background, extraText, extraIcon, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Browse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("image")
        // Only the url is written, so reading this output back rebuilds an Image from its url
        // alone.
        nullableStringAdapter.toJson(writer, value.image?.url)
        writer.name("accessibility_image")
        nullableStringAdapter.toJson(writer, value.accessibilityImage)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("background")
        nullableStringAdapter.toJson(writer, value.background)
        writer.name("link")
        nullableLinkAdapter.toJson(writer, value.link)
        writer.name("extra_text")
        nullableStringAdapter.toJson(writer, value.extraText)
        writer.name("extra_icon")
        // extra_icon goes through the full Image adapter, unlike image above.
        nullableImageAdapter.toJson(writer, value.extraIcon)
        writer.endObject()
    }
}
