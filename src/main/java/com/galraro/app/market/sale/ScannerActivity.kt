/*
 * Shows a camera preview and reads barcodes from the back camera, writing the raw value of each
 * newly tracked barcode into the data-bound layout. onCreate injects dependencies, binds the
 * layout with this activity as its value listener, hooks the preview surface, then asks for the
 * camera permission in a coroutine. On grant it builds the detector and camera source; on refusal
 * it shows a toast and closes. The camera source is started on surface creation and on resume,
 * stopped on pause and released on destroy. Starts are skipped while the source or surface is
 * null, so calls made before the grant do nothing. Values handed back through onProcessValue are
 * logged if they are not empty.
 */
package com.galraro.app.market.sale

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.FocusingProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.databinding.ActivityScannerBinding
import com.galraro.sdk.util.DeviceUtils
import com.galraro.app.market.sdk.util.PermissionsManager
import com.galraro.app.market.view.listener.OnProcessSingleValueListener
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch

@Deprecated("")
class ScannerActivity : AppCompatActivity(), OnProcessSingleValueListener {
    private var binding: ActivityScannerBinding? = null

    @Inject
    lateinit var permissionsManager: PermissionsManager

    private var surfaceView: SurfaceView? = null
    private var cameraSource: CameraSource? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        (application as MarketApplication)
            .getMarketComponent()
            .inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_scanner)
        // The layout gets this activity as its OnProcessSingleValueListener, so it can pass values
        // back to onProcessValue.
        binding!!.setListener(this)

        surfaceView = findViewById<View>(R.id.surfaceView) as SurfaceView
        // The surface may become ready after the permission is granted, so starting again here
        // covers that order.
        surfaceView!!.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                startCameraSource()
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Request the permission to access the camera
        lifecycleScope.launch {
            // await suspends the coroutine, which is tied to the activity's lifecycle, until the
            // user answers.
            if (permissionsManager.requestPermission(
                    this@ScannerActivity,
                    android.Manifest.permission.CAMERA,
                    R.string.permission_explanation_camera
                )
                    .await()
            ) {
                // scanBarcode must run first because it assigns cameraSource, and
                // startCameraSource does nothing while that is null.
                scanBarcode()
                startCameraSource()
            } else {
                selfDestruct()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        startCameraSource()
    }

    override fun onPause() {
        super.onPause()

        // Frees the camera while the activity is in the background; onResume starts it again.
        cameraSource?.stop()
    }

    override fun onDestroy() {
        cameraSource?.release()
        super.onDestroy()
    }

    private fun sendShippingData(data: String) {
        Log.d("JORDAN", "sendShippingData: $data")
    }

    private fun startCameraSource() {
        if (DeviceUtils.checkPlayServices(this)) {
            // Stopping first means a source that is already running is restarted on the current
            // holder rather than started twice.
            cameraSource?.stop()

            // An IOException from start is only printed, so the preview stays blank and the
            // activity stays open.
            try {
                if (surfaceView != null && cameraSource != null) {
                    cameraSource!!.start(surfaceView!!.holder)
                }
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
    }

    private fun scanBarcode() {
        val detector: BarcodeDetector = BarcodeDetector.Builder(this)
            .build()
        // If the detector reports it is not operational, scanning cannot work, so the activity
        // shows a toast and closes instead of building a camera source.
        if (!detector.isOperational) selfDestruct() else {
            cameraSource = CameraSource.Builder(this, detector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setAutoFocusEnabled(true)
                .build()
            val barcodeTracker = object : Tracker<Barcode>() {
                override fun onNewItem(id: Int, barcode: Barcode?) {
                    super.onNewItem(id, barcode)

                    // onNewItem fires once per newly tracked barcode id, so a barcode held in view
                    // sets the binding once, not on every frame.
                    binding!!.setBarcodeData(barcode!!.rawValue)
                }
            }
            // Always focus on the first detected barcode
            detector.setProcessor(object : FocusingProcessor<Barcode>(detector, barcodeTracker) {
                override fun selectFocus(detections: Detector.Detections<Barcode>): Int {
                    // SparseArray keys are kept in ascending order, so index 0 is the smallest
                    // tracking id. FocusingProcessor then sends only that barcode's updates to the
                    // tracker until it is lost.
                    return detections.detectedItems.keyAt(0)
                }
            })
        }
    }

    private fun selfDestruct() {
        Toast.makeText(
            this,
            R.string.toast_barcode_scanner_not_available,
            Toast.LENGTH_LONG
        ).show()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow closes the screen, and the event is still passed on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onProcessValue(value: String) {
        // Empty strings are dropped.
        if (!TextUtils.isEmpty(value)) {
            sendShippingData(value)
        }
    }

    companion object
}
