/*
 * Each test starts the activity from the intent built by newIntent, asking only for QR codes, and
 * then drives it by calling its callbacks directly. Robolectric shadows expose the permissions it
 * requested and the result it set.
 */
package com.cytadex.barcode.scan

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.cytadex.barcode.Barcode
import com.cytadex.barcode.BarcodeFormat
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The scanner asks for the camera and hands the scanned barcode back with the caller's action id; a denial closes it. */
@RunWith(RobolectricTestRunner::class)
class BarcodeScannerActivityTest {

    private fun open(): BarcodeScannerActivity {
        // "pay" is the value the tests expect back under RESULT_EXTRA.
        val intent = BarcodeScannerActivity.newIntent(
            RuntimeEnvironment.getApplication(), setOf(BarcodeFormat.QR_CODE), "Scan", "pay", null, "Point at the code"
        )
        // setup() takes the activity through creation and resume, so the permission request it
        // makes on start is already recorded.
        return Robolectric.buildActivity(BarcodeScannerActivity::class.java, intent).setup().get()
    }

    @Test
    fun theScannedBarcodeGoesBackWithTheActionId() {
        val activity = open()
        // The last permission request asked for the camera and nothing else.
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions)

        // Called directly, with no camera frame involved.
        activity.onBarcodeScanned(Barcode("T-42"))

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals("T-42", result.getParcelableExtra<Barcode>(BarcodeScannerActivity.RESULT_BARCODE)!!.content)
        assertEquals("pay", result.getStringExtra(BarcodeScannerActivity.RESULT_EXTRA))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDeniedCameraClosesTheScreenWithoutAResult() {
        val activity = open()

        // This replays the system's answer to the activity's own request code, with the camera
        // denied.
        activity.onRequestPermissionsResult(
            BarcodeScannerActivity.CAMERA_PERMISSION_REQUEST_CODE,
            arrayOf(Manifest.permission.CAMERA),
            intArrayOf(PackageManager.PERMISSION_DENIED)
        )

        assertTrue(activity.isFinishing)
        // RESULT_CANCELED together with a null intent shows that no result was set before
        // finishing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(shadowOf(activity).resultIntent)
    }
}
