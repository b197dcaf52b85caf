/*
 * Maps NextStep to and from a JSON object whose keys are step, action_name and text, all required
 * strings. Reading matches names against the key list and ignores unknown keys. It throws on a
 * null value, or after the object closes if any key is absent. Writing emits the three keys in
 * list order.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NextStepJsonAdapter(moshi: Moshi) : JsonAdapter<NextStep>() {

  private val options: JsonReader.Options = JsonReader.Options.of("step", "action_name", "text")

  /**
   * This one String adapter decodes and encodes all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "step")

  /**
   * Capacity 30 equals the text's length: 21 for the prefix, 8 for NextStep and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("NextStep").append(')') }

  override fun fromJson(reader: JsonReader): NextStep {
    var step: String? = null
    var actionName: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> step = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step", "step",
            reader)
        // The JSON key action_name fills the Kotlin property actionName, and errors report both
        // names.
        1 -> actionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionName",
            "action_name", reader)
        2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"step":"s","text":"t"} passes the loop but throws here because action_name never
    // appeared.
    return NextStep(
        step = step ?: throw Util.missingProperty("step", "step", reader),
        actionName = actionName ?: throw Util.missingProperty("actionName", "action_name", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NextStep?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("step")
    stringAdapter.toJson(writer, value.step)
    writer.name("action_name")
    stringAdapter.toJson(writer, value.actionName)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
