/*
 * Shows a back-camera CameraX preview and passes its frames to an ML Kit barcode scanner,
 * reporting the first non-empty raw value to a BarcodeReadListener. onViewCreated sets up the
 * overlay and torch button, then requests the camera provider. When the provider is ready on the
 * main thread, bindCamera binds the preview and analysis use cases to the view lifecycle. analyze
 * then runs on a single analyzer thread for each frame. The formats argument must come from
 * newInstance, because requireArguments throws without it.
 */
package com.cytadex.barcode.scan.engines

import app.accessibility.AccessibilityHelper
import app.analytics2.AnalyticsEvent
import android.annotation.SuppressLint
import android.graphics.RectF
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.Guideline
import barcode.R
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode as MLKitBarcode
import com.google.mlkit.vision.common.InputImage
import com.cytadex.CytadexActivity
import com.cytadex.CytadexExecutors
import com.cytadex.CytadexFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.barcode.Barcode
import com.cytadex.barcode.BarcodeFormat
import com.cytadex.barcode.scan.BarcodeOverlayView
import com.cytadex.barcode.scan.BarcodeScannerFragment
import com.cytadex.commons.utils.UiUtils
import java.util.concurrent.ExecutorService
import kotlin.math.roundToInt
import logging.Logger
import threads.ThreadPools

class MLKitBarcodeScannerFragment : CytadexFragment<CytadexActivity>(CytadexActivity::class.java) {

    /**
     * The builder takes the first format separately and the rest as varargs, so [a, b, c] becomes
     * a plus (b, c). A null or empty array falls back to the default client.
     */
    private val scanner by lazy {
        val intArray = requireArguments().getIntArray(KEY_FORMATS)
        if (intArray != null && intArray.isNotEmpty()) {
            val options = BarcodeScannerOptions.Builder()
                .setBarcodeFormats(intArray[0], *intArray.copyOfRange(1, intArray.size))
                .build()
            BarcodeScanning.getClient(options)
        } else BarcodeScanning.getClient()
    }

    /**
     * A single thread, so frames are analyzed one at a time; it is shut down in onDestroy.
     */
    private val analyzerExecutor: ExecutorService = ThreadPools.newWorkThreadPool(1, "analyzer")

    /**
     * Set only after a successful bind, so until then toggleFlashlight only changes the button
     * state.
     */
    private var camera: Camera? = null

    private fun setupViews(view: View) {
        val qrOverlayView: BarcodeOverlayView = view.findViewById<BarcodeOverlayView>(R.id.qrOverlay)!!

        // The overlay viewport is only known once the overlay has been laid out, so the guideline is updated afterwards.
        UiUtils.runOnLayout(qrOverlayView) { updateGuideline(qrOverlayView, view) }
        view.findViewById<View>(R.id.torch_view)!!.setOnClickListener(::toggleFlashlight)
    }

    /**
     * Wraps the raw string in a Barcode and hands it to the listener through notifyCallback.
     */
    private fun onBarcodeFound(barcode: String) {
        notifyCallback(BarcodeScannerFragment.BarcodeReadListener::class.java) {
            it.onBarcodeScanned(Barcode(barcode))
            true
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun analyze(imageAnalyzer: ImageAnalysis, imageProxy: ImageProxy) {
        // Every early exit closes the proxy, because CameraX delivers no further frames until the
        // current one is closed. The activity scopes the success listener.
        val activity = activity ?: run { imageProxy.close(); return }

        val mediaImage = imageProxy.image ?: run { imageProxy.close(); return }
        val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

        // The success listener takes the first barcode with a non-empty raw value. It clears the
        // analyzer so that only one result is reported. The complete listener closes the frame on
        // success and on failure alike.
        scanner.process(inputImage)
            .addOnSuccessListener(activity) { list: List<MLKitBarcode> ->
                list.asSequence()
                    .map { it.rawValue }
                    .filter { !it.isNullOrEmpty() }
                    .firstOrNull()?.let { barcode ->
                        imageAnalyzer.clearAnalyzer()
                        onBarcodeFound(barcode)
                    }
            }
            .addOnCompleteListener { imageProxy.close() }
    }

    private fun bindCamera(cameraProvider: ProcessCameraProvider) {
        val view: PreviewView = requireView().findViewById<PreviewView>(R.id.previewView)!!

        val preview = Preview.Builder()
            .setTargetResolution(Size(1080, 1920))
            .build()

        preview.setSurfaceProvider(view.surfaceProvider)

        // KEEP_ONLY_LATEST drops frames that arrive while the scanner is still busy, rather than
        // queueing them.
        val imageAnalyzer = ImageAnalysis.Builder()
            .setTargetResolution(Size(1080, 1920))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        imageAnalyzer.setAnalyzer(analyzerExecutor) { analyze(imageAnalyzer, it) }

        try {
            // Unbinding first clears use cases left over from an earlier binding. If binding
            // throws, the error is logged and camera stays null.
            cameraProvider.unbindAll()
            camera = cameraProvider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalyzer)
        } catch (exc: Exception) {
            Logger.error("MLKitBarcodeScannerFragment", exc, "Unable to bind to the camera provider!")
        }
    }

    /**
     * The view's activated flag holds the torch state; each click flips it, updates the spoken
     * description, sets the torch and sends an analytics event.
     */
    private fun toggleFlashlight(flashlightView: View) {
        val flashlightActivated = !flashlightView.isActivated
        flashlightView.isActivated = flashlightActivated

        val contentDescription = getString(if (flashlightActivated) R.string.voiceover_flashlight_on else R.string.voiceover_flashlight_off)
        AccessibilityHelper.setContentDescriptionFrom(flashlightView, contentDescription)

        // turn flashlight on and off
        camera?.cameraControl?.enableTorch(flashlightActivated)

        val event = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            .putString(AnalyticsAttributeKey.TYPE, "flashlight_clicked")
            .putBoolean(AnalyticsAttributeKey.STATE, flashlightActivated)
            .build()
        submit(event)
    }

    private fun requestCameraProvider() {
        val future = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main thread because bindCamera reads views and the view
        // lifecycle owner.
        future.addListener({ onCameraProviderReady(future) }, CytadexExecutors.MAIN_THREAD)
    }

    private fun onCameraProviderReady(future: ListenableFuture<ProcessCameraProvider>) {
        // get() returns at once because the future has completed by the time its listener runs; it
        // throws if the provider failed to initialise.
        bindCamera(future.get())
    }

    // Aligns the guideline with the top of the overlay viewport.
    private fun updateGuideline(view: BarcodeOverlayView, parent: View) {
        val guidCropRect: RectF = view.getViewport(null)
        val guideline: Guideline = parent.findViewById<Guideline>(R.id.guideline)!!
        // The viewport top is rounded to whole pixels, so 312.6 becomes 313.
        guideline.setGuidelineBegin(guidCropRect.top.roundToInt())
    }

    override fun onDestroy() {
        super.onDestroy()
        analyzerExecutor.shutdown()
        scanner.close()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.mlkit_barcode_scanner_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        requestCameraProvider()
    }

    companion object {

        /**
         * Each format is mapped through MLKitFormats.toInt. A null collection stores a null array,
         * and an empty one stores an empty array; both give the default scanner.
         */
        fun newInstance(formats: Collection<BarcodeFormat>?): MLKitBarcodeScannerFragment {
            val frag = MLKitBarcodeScannerFragment()

            val args = Bundle()

            val intArray = formats?.map { MLKitFormats.toInt(it) }?.toIntArray()
            args.putIntArray(KEY_FORMATS, intArray)

            frag.arguments = args
            return frag
        }

        /**
         * Shared by newInstance, which writes the formats, and scanner, which reads them.
         */
        private const val KEY_FORMATS = "formats"

    }

}
