/*
 * Hosts the barcode camera screen. On creation it starts one shared CameraX initialization or
 * reuses the pending one, transforms that future, and then runs a runnable given the fragment and
 * the transformed future on the main thread. On view creation it inflates the scanner layout,
 * aligns a guideline to the overlay's viewport after layout, and wires the torch view's click.
 */
package app.barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraX
import androidx.compose.animation.core.d2_2
import androidx.compose.ui.graphics.j1_2
import app.camerax.BoundCamera
import app.camerax.CameraInitCallback
import app.camerax.CameraProviders
import app.clicks.MultiListener
import app.factories.LazyProvider
import app.futures.ChainedFuture
import app.futures.FutureUtils
import app.ids2.LayoutIds
import app.ids2.ViewIds
import app.init.CameraXTask
import app.mapping.ResultAdapter
import app.tasks.FragmentRunnable
import app.tasks.FunctionAdapter
import app.transforms.AsyncAdapter
import app.util3.ThreadPools
import com.google.common.util.concurrent.ListenableFuture
import com.cytadex.CytadexActivity
import com.cytadex.CytadexExecutors
import com.cytadex.CytadexFragment2
import com.cytadex.barcode.scan.BarcodeOverlayView
import com.cytadex.commons.utils.UiUtils
import java.util.concurrent.ThreadPoolExecutor

class ScanCameraFragment : CytadexFragment2<CytadexActivity>(CytadexActivity::class.java) {

    var cameraProvider: BoundCamera? = null
    val analysisExecutor: ThreadPoolExecutor = ThreadPools.newWorkThreadPool(1, "analyzer")
    /**
     * Created on first access rather than in the constructor; the frame analyzer casts its value
     * to BarcodeDetector.
     */
    val viewModel: Lazy<Any?> = lazy(LazyProvider(this, 9))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val providers = CameraProviders.INSTANCE
        val context = requireContext()
        val state = CameraProviders.INSTANCE.provider
        var cameraFuture: ListenableFuture<*>?
        // The camera is initialized only once; later calls reuse the pending future.
        synchronized(state.lock) {
            cameraFuture = state.initFuture
            if (cameraFuture == null) {
                val cameraX = CameraX(context, null)
                state.cameraXConfig = cameraX.r
                // Initialization is chained after the shared shutdownFuture, so a new CameraX
                // starts only once that future has completed.
                val chain = ChainedFuture.from(state.shutdownFuture)
                val initTask = CameraXTask(cameraX, 18)
                val initFuture = FutureUtils.transformAsync(chain, AsyncAdapter(initTask, 21), j1_2.k())
                state.initFuture = initFuture
                val callback = CameraInitCallback(state, cameraX, context)
                val directExecutor = j1_2.k()
                initFuture.addListener(FutureUtils.CallbackListener(initFuture, callback), directExecutor)
                cameraFuture = FutureUtils.nonCancellationPropagating(initFuture)
            }
        }
        val transform = FunctionAdapter(d2_2(24))
        val directExecutor = j1_2.k()
        val providerFuture = FutureUtils.transformAsync(cameraFuture, ResultAdapter(transform), directExecutor)
        // The listener runs on the main thread, where fragment state can be touched, after the
        // provider future completes, whether it succeeded or failed.
        providerFuture.addListener(FragmentRunnable(5, this, providerFuture), CytadexExecutors.MAIN_THREAD)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.mlkit_barcode_scanner_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val overlay = view.findViewById<BarcodeOverlayView>(ViewIds.qrOverlay)
        // The listener moves the guideline after a layout pass, once the overlay's viewport has
        // been laid out; kind 0 selects that path.
        UiUtils.addGlobalLayoutListener(overlay, LayoutListener(view, 0, overlay))
        view.findViewById<View>(ViewIds.torch_view).setOnClickListener(MultiListener(this, 2))
    }
}
