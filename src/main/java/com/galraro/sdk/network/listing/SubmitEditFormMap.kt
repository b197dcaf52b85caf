/*
 * Helpers that turn component lists into form field maps and pick ESN candidates from scanned
 * barcodes.
 */
package com.galraro.sdk.network.listing

import com.google.mlkit.vision.barcode.common.Barcode
import com.galraro.app.market.esn.EsnExternalManager

@Suppress("unused")
fun List<*>.formFieldMap(): MutableMap<String, *> = FormComponentMapper.createFormFieldMap(this) as MutableMap<String, *>
@Suppress("unused")
fun List<*>?.fieldMap(): MutableMap<String, *>? = this?.let { FormComponentMapper.createFieldMap(it) as MutableMap<String, *> }

/**
 * Drops barcodes whose raw value is null or blank before filtering, so only non-empty strings
 * reach EsnExternalManager.
 */
fun List<Barcode>.esnCandidates(): List<String> = mapNotNull { it.rawValue.takeIf { value -> value?.isNotBlank() == true } }
    .let { EsnExternalManager.filterListForEsnCandidates(it).toList() }

/** The ESN/IMEI candidates among the scanned barcodes, offered to the user to choose from. */
fun mapEsnOptions(barcodes: List<Barcode>): Array<String> = barcodes.esnCandidates().toTypedArray()
