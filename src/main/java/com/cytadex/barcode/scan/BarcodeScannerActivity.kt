/*
 * Hosts BarcodeScannerFragment in a screen that is configured entirely through the extras written
 * by newIntent: title, instruction text and icon, accepted formats and an action identifier.
 * onReady builds the view on every start but adds the scanner fragment only when none is present.
 * Camera permission is requested with CAMERA_PERMISSION_REQUEST_CODE, and a denied answer closes
 * the screen. A scan sends an analytics event, returns RESULT_OK carrying the barcode and the
 * caller's action identifier, and finishes.
 */
package com.cytadex.barcode.scan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.cytadex.CytadexActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.barcode.Barcode
import com.cytadex.barcode.BarcodeFormat
import com.cytadex.commons.utils.UiUtils
import com.cytadex.core.model.image.Image
import app.analytics2.AnalyticsEvent
import app.image.glide2.ImageLoader
import app.util3.PermissionUtils2
import res.Layouts
import app.ids2.ViewIds
import collections.CollectionUtils

class BarcodeScannerActivity :
    CytadexActivity(), BarcodeScannerFragment.BarcodeReadListener {
    /**
     * Empties the superclass set in place and returns it, so this screen declares no app data part
     * dependencies; the cast requires that set to be a HashSet.
     */
    override fun getAppDataPartDependencies(): Set<String> =
        (super.getAppDataPartDependencies() as HashSet<String>).apply { clear() }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST_CODE -> {
                // Only the camera permission is requested under this code, so index 0 is its
                // result; an empty array or a denial finishes the activity.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // After a reported grant, the permission is checked again and requested a
                    // second time only if it still reads as not granted.
                    if (!PermissionUtils2.arePermissionsGranted(
                            this,
                            android.Manifest.permission.CAMERA
                        )
                    )
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(android.Manifest.permission.CAMERA),
                            CAMERA_PERMISSION_REQUEST_CODE
                        )
                } else finish()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onBarcodeScanned(barcode: Barcode) {
        submit(
            AnalyticsEvent.Builder(AnalyticsEventKey.QR_READ)
                .apply { addAttribute(AnalyticsAttributeKey.SUCCESS, true) }
                .build()
        )

        // RESULT_EXTRA and EXTRA_RESULT share the key "actionId", so the caller receives back the
        // same action identifier it passed to newIntent.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(RESULT_BARCODE, barcode)
            putExtra(
                RESULT_EXTRA,
                intent.getStringExtra(EXTRA_RESULT)
            )
        })

        finish()
    }

    override fun onReady(savedInstanceState: Bundle?) {
        super.onReady(savedInstanceState)

        setContentViewWithWindowInsets(Layouts.barcode_scanner_activity)
        initializeDefaultActionBar()
        // If the extra is absent the title becomes null.
        title = intent.getStringExtra(EXTRA_TITLE)

        val instructions = findViewById<TextView>(ViewIds.instructions)!!

        // Text and icon may each be null when newIntent was given null; both are handed on
        // unchanged.
        intent.getStringExtra(EXTRA_INSTRUCTION_TEXT).let { text ->
            val icon = intent.getParcelableExtra<Image?>(EXTRA_INSTRUCTION_ICON)

            UiUtils.setText(instructions, text)
            ImageLoader.setTextImage(instructions, UiUtils.Edge.TOP, icon)
        }

        val fragmentManager = supportFragmentManager
        val fragmentTag = BarcodeScannerFragment.FRAGMENT_TAG

        // After recreation the fragment manager restores the fragment under this tag, so adding it
        // again would duplicate it; the view setup above still has to run on every start.
        if (fragmentManager.findFragmentByTag(
                fragmentTag
            ) != null
        ) return // Fragment already added

        // Null when no formats were passed, in which case ARG_FORMATS is stored as null.
        val formats = intent.getParcelableArrayListExtra<BarcodeFormat>(EXTRA_FORMATS)

        val transaction = supportFragmentManager.beginTransaction()
        val fragment = BarcodeScannerFragment()
        fragment.arguments = Bundle().apply {
            putParcelableArrayList(
                BarcodeScannerFragment.ARG_FORMATS,
                formats?.let { CollectionUtils.toArrayList(it) }
            )
        }
        transaction.add(ViewIds.container, fragment, fragmentTag)
        transaction.commit()
    }

    /**
     * Reuses the same request code, so the answer is handled by onRequestPermissionsResult above.
     */
    override fun requestCameraPermission() {
        super.requestCameraPermission()
        if (!PermissionUtils2.arePermissionsGranted(
                this,
                android.Manifest.permission.CAMERA
            )
        )
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST_CODE
            )
    }

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {
        const val CAMERA_PERMISSION_REQUEST_CODE = 1001
        private const val EXTRA_FORMATS = "formats"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_RESULT = "actionId"
        private const val EXTRA_INSTRUCTION_ICON = "icon"
        private const val EXTRA_INSTRUCTION_TEXT = "instructions"
        const val RESULT_BARCODE = "barcode"
        /**
         * Aliases the input key so the result extra and the launch extra use the same name.
         */
        const val RESULT_EXTRA = EXTRA_RESULT
        const val RESULT_NONE = 0

        /**
         * Create a new intent to open this activity.
         *
         * @param context  Context.
         * @param formats  Formats the scanner will look for.
         * @param title    Activity title.
         * @param actionId Action identifier.
         * @param icon     Top icon.
         * @param instructions Top instructions.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            formats: Set<BarcodeFormat>?,
            title: String?,
            actionId: String?,
            icon: Image?,
            instructions: String?
        ): Intent = Intent(
            context,
            BarcodeScannerActivity::class.java
        ).apply {
            // The optional set is converted to a list because onReady reads it back with
            // getParcelableArrayListExtra.
            putExtra(EXTRA_FORMATS, formats?.let { CollectionUtils.toArrayList(it) })
            putExtra(EXTRA_TITLE, title)
            putExtra(EXTRA_RESULT, actionId)
            putExtra(EXTRA_INSTRUCTION_ICON, icon)
            putExtra(EXTRA_INSTRUCTION_TEXT, instructions)
        }
    }
}
