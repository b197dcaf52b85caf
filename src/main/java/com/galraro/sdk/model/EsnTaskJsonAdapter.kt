/*
 * Converts EsnTask to and from a JSON object whose snake_case keys differ from the property names:
 * task_id, wait_time and is_paid fill taskId, waitTimeMillis and paid. fromJson reads values into
 * nullable locals, skips unknown keys and requires all three once the object closes. toJson writes
 * them back under the same snake_case names, so its output reads back through fromJson.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EsnTaskJsonAdapter(moshi: Moshi) : JsonAdapter<EsnTask>() {
    private val options: JsonReader.Options = JsonReader.Options.of("task_id", "wait_time", "is_paid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "taskId")

    /**
     * wait_time is taken as a whole JSON number and stored without any scaling, so the JSON value
     * becomes the waitTimeMillis figure as is.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "waitTimeMillis")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "paid")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("EsnTask").append(')') }

    override fun fromJson(reader: JsonReader): EsnTask {
        var taskId: String? = null
        var waitTimeMillis: Long? = null
        var paid: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Errors name both the property and the JSON key, such as taskId and task_id, so a
                // failure points at the raw field.
                0 -> taskId = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("taskId", "task_id", reader)
                1 -> waitTimeMillis = this.longAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("waitTimeMillis", "wait_time", reader)
                // A JSON null for is_paid throws rather than defaulting to false.
                2 -> paid = this.booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("paid", "is_paid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"task_id":"t1","wait_time":500} throws missingProperty for paid here, because
        // is_paid never appeared.
        return EsnTask(
            taskId = taskId ?: throw Util.missingProperty("taskId", "task_id", reader),
            waitTimeMillis = waitTimeMillis ?: throw Util.missingProperty("waitTimeMillis",
                "wait_time", reader),
            paid = paid ?: throw Util.missingProperty("paid", "is_paid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EsnTask?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("task_id")
        this.stringAdapter.toJson(writer, value.taskId)
        writer.name("wait_time")
        this.longAdapter.toJson(writer, value.waitTimeMillis)
        writer.name("is_paid")
        this.booleanAdapter.toJson(writer, value.paid)
        writer.endObject()
    }
}
