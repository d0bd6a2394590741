/*
 * Sets a full-screen dialog style and reads ticket and validation parameters from its arguments.
 * When those arguments are present, it records an impression analytics event, sets the progress
 * text and starts createValidation in a coroutine tied to the fragment's lifecycle, passing the QR
 * container view. When arguments are absent, it dismisses itself. onValidationFailed logs the
 * error and dismisses. The companion holds logValidationResult, which records the outcome together
 * with a validation type derived from the mode, and errorResourceIds, a fixed table of four error
 * codes.
 */
package com.cytadex.ticketing.activation.zensarel

import app.analytics2.AnalyticsEvent.AnalyticsEventBuilder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.cytadex.CytadexFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.barcode.scan.BarcodeOverlayView
import com.cytadex.commons.extension.BundleExtensions
import com.cytadex.commons.extension.ViewExtensions
import com.cytadex.core.common.extension.applyPaddingInsets
import com.cytadex.design.view.ProgressView
import com.cytadex.payment.account.actions.ActionCallback
import com.cytadex.ticketing.activation.BaseTicketActivationActivity
import com.cytadex.ticketing.ticket.TicketId
import kotlinx.coroutines.launch
import logging.Logger
import app.resources9.Layouts
import app.resources9.StringIds
import resources.Styles
import app.resources9.ViewIds

class ZensarelValidationDialogFragment :
    CytadexFragment<BaseTicketActivationActivity>(BaseTicketActivationActivity::class.java) {

    private lateinit var qrView: FrameLayout
    private lateinit var qrOverlay: BarcodeOverlayView

    init {
        // setStyle must run before the dialog is created, so calling it in the constructor ensures
        // every instance gets the full-screen overlay theme.
        setStyle(DialogFragment.STYLE_NORMAL, Styles.ThemeOverlay_Cytadex_Dialog_FullScreen)
    }

    fun onValidationFailed(throwable: Throwable) {
        Logger.error("ZensarelValidationDialogFragment", throwable, "Zensarel validation failed")
        // dismissAllowingStateLoss does not throw when the host has already saved its state, so a
        // failure that arrives late can still close the dialog.
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // manager attaches the view itself.
        return inflater.inflate(Layouts.zensarel_validation_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyPaddingInsets(view, false)
        // Both lateinit views are assigned before the coroutine below is launched, because
        // createValidation receives qrView.
        qrView = ViewExtensions.findView(ViewIds.qr_view, view)
        qrOverlay = ViewExtensions.findView(ViewIds.qr_overlay, view)
        arguments?.let { args ->
            val tariffId = args.getString("tariffId")!!
            val contractSerialNumber = args.getString("contractSerialNumber")!!
            val ticketId = BundleExtensions.getParcelable(args, "ticketId", TicketId::class.java)!!
            // getInt returns 0 when the key is absent, so a missing mode becomes 0, and
            // logValidationResult then passes a null validation type for it.
            val validationMode = args.getInt("validationMode")

            // Defaults to 0 when the key is missing, just like validationMode.
            val numberOfActivations = args.getInt("numberOfActivations")
            sendEvent(
                AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
                    .putString(AnalyticsAttributeKey.TYPE, "zensarel_validation_impression")
                    .build()
            )
            // lifecycleScope cancels this coroutine when the fragment is destroyed, so an
            // unfinished validation does not outlive the screen.
            lifecycleScope.launch {
                createValidation(
                    qrView, this@ZensarelValidationDialogFragment, tariffId,
                    contractSerialNumber, numberOfActivations, validationMode, ticketId
                )
            }
            // Validation mode 3 is a BLE validation
            ViewExtensions.findView<ProgressView>(ViewIds.loading_view, view).setText(if (validationMode == 3) StringIds.ble_validation_progress else StringIds.ble_in_progress)
        } ?: run {
            // Without arguments nothing is logged or launched; the dialog just closes.
            dismissAllowingStateLoss()
        }
    }

    private val dismissListener = ActionCallback(this, 1)

    companion object {
        // Validation error code to its title and message string resources
        val errorResourceIds = mapOf(
            30 to Pair(StringIds.ble_no_validator_error_title, StringIds.ble_no_validator_error_message),
            31 to Pair(StringIds.ble_corrupt_data_error_title, StringIds.ble_corrupt_data_error_message),
            32 to Pair(StringIds.ble_not_activated_error_title, StringIds.ble_not_activated_error_message),
            33 to Pair(StringIds.ble_permission_refused_title, StringIds.ble_permission_refused_message)
        )

        // The validation type follows from the mode: 1 gives "auto_validation", 2 gives
        // "barcode_validation" and 3 gives "ble_validation". Any other value, such as the default
        // 0, passes null to putOptionalString.
        fun logValidationResult(fragment: ZensarelValidationDialogFragment, success: Boolean, validationMode: Int) {
            fragment.sendEvent(
                AnalyticsEventBuilder(AnalyticsEventKey.RESPONSE)
                .putString(AnalyticsAttributeKey.TYPE, "zensarel_validation")
                .putBoolean(AnalyticsAttributeKey.SUCCESS, success)
                .putOptionalString(AnalyticsAttributeKey.VALIDATION_TYPE,           if (validationMode == 1) "auto_validation" else if (validationMode == 2) "barcode_validation" else if (validationMode == 3) "ble_validation" else null)
                .build()
            )
        }
    }

}
