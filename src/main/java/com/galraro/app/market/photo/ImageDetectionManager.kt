/*
 * Runs ML Kit text recognition or barcode scanning on an image read from a Uri, and hands back a
 * CompletableDeferred that the ML Kit task fills in later. Each method builds a client and an
 * InputImage on Dispatchers.Default, then attaches success and failure listeners to the task. It
 * returns as soon as the listeners are attached, not when the task ends, so callers must await the
 * deferred to get the result or the exception.
 */
package com.galraro.app.market.photo

import android.content.Context
import android.net.Uri
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageDetectionManager {

    /** Gets ML Kit's text recognizer ready before a photo is read (extractTextFromPhoto asks for the same one). */
    fun initializeDetector() {
        com.google.mlkit.vision.text.TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    }

    suspend fun extractTextFromPhoto(context: Context,uri: Uri): CompletableDeferred<Any?>{
        val job = CompletableDeferred<Any?>()
        withContext(Dispatchers.Default){
            val textRecognition =
                com.google.mlkit.vision.text.TextRecognition.getClient(
                    TextRecognizerOptions.DEFAULT_OPTIONS
                )
            // fromFilePath throws IOException when the Uri cannot be read; that exception leaves
            // this suspend call directly and does not fail the deferred.
            val imageProcess = InputImage.fromFilePath(context,uri)
            textRecognition.process(imageProcess).addOnSuccessListener {
                // On success the value is ML Kit's recognized Text, typed as Any?, so callers must
                // cast it.
                job.complete(it)
            }.addOnFailureListener {
                job.completeExceptionally(it)
            }
        }
        return job

    }

    suspend fun scanBarcode(context: Context, uri:Uri,option:Int): CompletableDeferred<Any?>{
        val job = CompletableDeferred<Any?>()
        withContext(Dispatchers.Default){
            // Formats follow option: 0 scans only UPC-A, 1 and 2 both scan only Code 39, and any
            // other value, e.g. -1, sets no format and keeps ML Kit's default.
            val barcodeOption =  when(option){
                0->{
                    BarcodeScannerOptions.Builder()
                        .setBarcodeFormats(Barcode.FORMAT_UPC_A)
                        .build()
                }
                1->{
                    BarcodeScannerOptions.Builder()
                        .setBarcodeFormats(Barcode.FORMAT_CODE_39)
                        .build()
                }
                2->{
                    BarcodeScannerOptions.Builder()
                        .setBarcodeFormats(Barcode.FORMAT_CODE_39)
                        .build()

                }else->BarcodeScannerOptions.Builder()
                    .build()
            }
            val barcodeScanner  = BarcodeScanning.getClient(barcodeOption)
            val inputImage: InputImage = InputImage.fromFilePath(context, uri)
            barcodeScanner.process(inputImage)
                .addOnSuccessListener {
                    // Completes with the list of detected Barcode objects, which is empty when
                    // nothing is found.
                    job.complete(it)
                }.addOnFailureListener {
                    job.completeExceptionally(it)
                }
        }
        return job
    }
}
