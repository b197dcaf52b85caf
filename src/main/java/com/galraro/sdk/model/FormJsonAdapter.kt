/*
 * Converts between a JSON object and Form with Moshi, using one delegate adapter per property and
 * a bit mask that records which keys appeared. fromJson reads keys in any order, clears one mask
 * bit per recognized key and skips unknown ones. It then builds Form through its reflective
 * defaults constructor, which is looked up once and cached. toJson writes all seven properties
 * under their JSON names in a fixed order.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FormJsonAdapter(moshi: Moshi) : JsonAdapter<Form>() {
  /**
   * The index of each name here is what selectName returns, so it must match the case numbers in
   * fromJson. Several JSON names differ from the properties they fill, such as "form_errors" for
   * the error map, "fields" for field and "price_queues" for priceHelp.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groups",
      "fields", "errors", "form_errors", "listing_code",
      "price_queues", "product")

  private val nullableListOfFormGroupAdapter: JsonAdapter<List<FormGroup>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      FormGroup::class.java), emptySet(), "groups")

  private val nullableListOfFormComponentAdapter: JsonAdapter<List<FormComponent>?>
      = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      FormComponent::class.java), emptySet(), "fields")

  private val nullableFormErrorsAdapter: JsonAdapter<FormErrors?> =
      moshi.adapter(FormErrors::class.java, emptySet(), "errors")

  private val nullableMapOfStringListOfStringAdapter:
      JsonAdapter<Map<String, List<String>>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(MutableList::class.java, String::class.java)), emptySet(),
      "error")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "listingCode")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      String::class.java), emptySet(), "priceHelp")

  private val nullableProductAdapter: JsonAdapter<Product?> =
      moshi.adapter(Product::class.java, emptySet(), "product")

  /**
   * Filled on the first fromJson call and reused after that. It is volatile so a reference stored
   * by one thread is seen by others, and a race between threads only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Form>? = null

  override fun fromJson(reader: JsonReader): Form {
    var groups: List<FormGroup>? = null
    var field: List<FormComponent>? = null
    var errors: FormErrors? = null
    var fieldError: Map<String, List<String>>? = null
    var listingCode: String? = null
    var priceHelp: List<String>? = null
    var product: Product? = null
    // Starts with all bits set, and bit n is cleared when option n is read, so each bit still set
    // marks a parameter left to its default. Example: JSON holding only "groups" and "errors"
    // gives -1 and ~1 and ~4 = -6, which leaves bits 1, 3, 4, 5 and 6 set.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          groups = nullableListOfFormGroupAdapter.fromJson(reader)
          // groups has a default in the model, so its bit 0 is cleared like the others.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          field = nullableListOfFormComponentAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          errors = nullableFormErrorsAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          fieldError = nullableMapOfStringListOfStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          listingCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          priceHelp = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          product = nullableProductAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter types are the seven properties, then the Int mask, then the marker type that
    // selects the synthetic defaults constructor. That is why newInstance passes mask and then
    // null as its last two arguments.
    val localConstructor: Constructor<Form> = this.constructorRef ?:
        Form::class.java.getDeclaredConstructor(List::class.java, List::class.java,
        FormErrors::class.java, Map::class.java, String::class.java,
        List::class.java, Product::class.java, Int::class.javaPrimitiveType!!,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        groups,
        field,
        errors,
        fieldError,
        listingCode,
        priceHelp,
        product,
        mask,
        null
    )
  }

  /**
   * Every property is written, null ones included; each null is handed to its delegate adapter,
   * and how it appears in the output depends on the writer's settings.
   */
  override fun toJson(writer: JsonWriter, value: Form?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groups")
    nullableListOfFormGroupAdapter.toJson(writer, value.groups)
    writer.name("fields")
    nullableListOfFormComponentAdapter.toJson(writer, value.fields)
    writer.name("errors")
    nullableFormErrorsAdapter.toJson(writer, value.errors)
    writer.name("form_errors")
    nullableMapOfStringListOfStringAdapter.toJson(writer, value.error)
    writer.name("listing_code")
    nullableStringAdapter.toJson(writer, value.listingCode)
    writer.name("price_queues")
    nullableListOfStringAdapter.toJson(writer, value.priceHelp)
    writer.name("product")
    nullableProductAdapter.toJson(writer, value.product)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "Form" + ")"
}
