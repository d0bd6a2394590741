/*
 * Nests an MLKitBarcodeScannerFragment inside this fragment's own view once camera permission is
 * available. addScannerFragment runs from both onViewCreated and onResume; its tag and permission
 * checks make repeated calls harmless and let onResume add the scanner after permission is granted
 * later. The formats from ARG_FORMATS are turned into an int array under "formats" for the child.
 * BarcodeReadListener is the callback that BarcodeScannerActivity implements.
 */
package com.cytadex.barcode.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.cytadex.CytadexActivity
import com.cytadex.CytadexFragment2
import com.cytadex.barcode.Barcode
import com.cytadex.barcode.BarcodeFormat
import com.cytadex.commons.utils.ApplicationBugException
import app.util3.PermissionUtils2
import res.Layouts
import app.ids2.ViewIds
import com.cytadex.barcode.scan.engines.MLKitBarcodeScannerFragment

class BarcodeScannerFragment : CytadexFragment2<CytadexActivity>(CytadexActivity::class.java) {
    fun addScannerFragment() {
        val fragmentManager: FragmentManager = childFragmentManager

        // The tag check keeps repeated calls, and a child restored from saved state, from adding a
        // second scanner.
        if (fragmentManager.findFragmentByTag(
                FRAGMENT_QR_CODE
            ) != null
        ) return

        // Without camera permission this returns silently; the next onResume call tries again.
        if (!PermissionUtils2.arePermissionsGranted(
                requireContext(),
                android.Manifest.permission.CAMERA
            )
        )
            return

        val formats = arguments?.getParcelableArrayList<BarcodeFormat>(ARG_FORMATS)
        val fragment = MLKitBarcodeScannerFragment()
        // When ARG_FORMATS is null, formatFlags is null and a null array is stored under
        // "formats".
        fragment.arguments = Bundle().apply {
            // Maps each format to the scanner's format flag
            val formatFlags = formats
                ?.map { format ->
                    when (format) {
                        // The when has no else branch, so a new BarcodeFormat constant does not
                        // compile until it is given its own flag here.
                        BarcodeFormat.AZTEC -> 4096
                        BarcodeFormat.CODABAR -> 8
                        BarcodeFormat.CODE_39 -> 2
                        BarcodeFormat.CODE_93 -> 4
                        BarcodeFormat.CODE_128 -> 1
                        BarcodeFormat.DATA_MATRIX -> 16
                        BarcodeFormat.EAN_8 -> 64
                        BarcodeFormat.EAN_13 -> 32
                        BarcodeFormat.ITF -> 128
                        BarcodeFormat.PDF_417 -> 2048
                        BarcodeFormat.QR_CODE -> 256
                        BarcodeFormat.UPC_A -> 512
                        BarcodeFormat.UPC_E -> 1024
                    }
                }
                ?.toIntArray()

            putIntArray("formats", formatFlags)
        }

        val transaction = fragmentManager.beginTransaction()
        transaction.add(ViewIds.qr_fragment, fragment, FRAGMENT_QR_CODE)
        // commitNow registers the child immediately, so the onResume call that follows
        // onViewCreated finds it by tag and adds nothing.
        transaction.commitNow()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The child is added into the container ViewIds.qr_fragment looked up in this fragment's
        // view, and the check requires that id to be on the root view itself.
        if (requireView().id != ViewIds.qr_fragment)
            throw ApplicationBugException("BarcodeScannerFragment id must be R.id.qr_fragment!")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        Layouts.barcode_scanner_fragment,
        container, false
    )

    override fun onResume() {
        super.onResume()
        addScannerFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addScannerFragment()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {
        const val ARG_FORMATS = "formats"

        /**
         * The class name serves as the tag that BarcodeScannerActivity checks before adding this
         * fragment.
         */
        @JvmField
        val FRAGMENT_TAG: String = BarcodeScannerFragment::class.java.name

        private const val FRAGMENT_QR_CODE = "scanner"
    }

    /**
     * As a fun interface it can be implemented with a lambda; BarcodeScannerActivity implements it
     * to receive each scanned barcode.
     */
    fun interface BarcodeReadListener {
        fun onBarcodeScanned(barcode: Barcode)
    }
}
