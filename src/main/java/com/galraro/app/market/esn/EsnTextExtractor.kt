/*
 * Pulls ESN/IMEI candidates out of recognized text by stripping a leading label, widening the set
 * on retries, then deduplicating and filtering.
 */
package com.galraro.app.market.esn

import com.google.mlkit.vision.text.Text

/** A label printed before the number on a device or its box, with what follows it up to the digits. */
private val esnLabel = Regex("^.*?\\b(IMEI|MEID|ESN)\\s*\\d?\\s*(\\(.*?\\))?\\s*[:#.]?\\s*", RegexOption.IGNORE_CASE)

/**
 * The ESN/IMEI candidates in text read from a photo: each line with its label taken off. After the
 * first attempt the reading is looser: punctuation inside a line is dropped and single words count
 * too, so a number split by dashes or printed alone is found.
 */
fun extractEsnFromText(text: Text, firstAttempt: Boolean): Array<String> {
    val lines = text.textBlocks.flatMap { it.lines }
    val candidates = lines.map { it.text.replace(esnLabel, "").trim() }.toMutableList()
    if (!firstAttempt) {
        // Example: the line "IMEI: 12-34" gives "12-34" on every attempt, and a retry also adds
        // "1234".
        candidates += candidates.map { it.replace(Regex("[^0-9A-Za-z]"), "") }
        candidates += lines.flatMap { it.elements }.map { it.text }
    }
    // Blank results are dropped and repeats removed before EsnExternalManager filters them.
    return EsnExternalManager.filterListForEsnCandidates(candidates.filter { it.isNotEmpty() }.distinct())
}
