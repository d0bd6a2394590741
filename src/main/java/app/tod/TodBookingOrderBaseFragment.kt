/*
 * Base for the booking-flow fragments of one activity, giving them shared map controllers, a
 * shared view model, error dialogs and analytics. The map controllers live on the host activity
 * and the view model is activity-scoped, so every fragment of the flow sees the same instances.
 * onStart is final and reports an impression named by the subclass's getScreenType.
 */
package app.tod

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.prefs2.TodBookingBanner
import app.prefs2.TodPickupMapController
import com.cytadex.CytadexFragment2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.app.tod.bookingflow.TodBookingOrderActivity
import com.cytadex.app.tod.bookingflow.TodBookingOrderViewModel
import com.cytadex.map.MapFragment
import app.request.ErrorCodes
import app.analytics2.AnalyticsEvent

/** Base class of fragments hosted by TodBookingOrderActivity. */
abstract class TodBookingOrderBaseFragment :
    CytadexFragment2<TodBookingOrderActivity>(TodBookingOrderActivity::class.java) {

    @JvmField
    var cachedViewModel: TodBookingOrderViewModel? = null

    /** Created lazily on the host activity and shared by its fragments. */
    val mapController: TodBookingBanner
        get() {
            val host = hostActivity
            // First access needs the activity's map_fragment to be a MapFragment; later fragments
            // reuse the stored controller, which outlives the fragment that created it.
            if (host.mapController == null) {
                host.mapController =
                    TodBookingBanner(host, host.findFragment(R.id.map_fragment) as MapFragment)
            }
            return host.mapController
        }

    /** Created lazily on the host activity and shared by its fragments. */
    val mapOverlayController: TodPickupMapController
        get() {
            val host = hostActivity
            if (host.mapOverlayController == null) {
                host.mapOverlayController =
                    TodPickupMapController(host.findFragment(R.id.map_fragment) as MapFragment)
            }
            return host.mapOverlayController
        }

    val viewModel: TodBookingOrderViewModel
        get() {
            // requireActivity throws when the fragment is detached, so the first access must
            // happen while attached; afterwards the cached instance is returned without that
            // check.
            if (cachedViewModel == null) {
                cachedViewModel =
                    ViewModelProvider(requireActivity())[TodBookingOrderViewModel::class.java]
            }
            return cachedViewModel!!
        }

    /**
     * Show an error dialog, unless a dialog with the same tag is already shown.
     *
     * @param dialogTag Tag for the dialog.
     * @param error The error. Will affect what error message is displayed in the dialog.
     */
    fun showErrorDialog(
        dialogTag: String,
        error: Exception,
    ) {
        // Checked in childFragmentManager, the same manager the dialog is shown in, so repeated
        // errors with one tag show one dialog and send no further impression event.
        if (childFragmentManager.findFragmentByTag(dialogTag) != null) {
            return
        }

        val dialog =
            ErrorCodes
                .createErrorDialogBuilder(
                    requireContext(),
                    dialogTag,
                    error,
                ).apply {
                    // Neither back nor an outside tap dismisses it, so the user must answer
                    // through its buttons.
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                }.build()

        dialog.show(childFragmentManager, dialogTag)

        AnalyticsEvent
            .AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
            .apply {
                putString(AnalyticsAttributeKey.TYPE, "tod_error_dialog_impression")
                addInt(AnalyticsAttributeKey.ERROR_CODE, ErrorCodes.getErrorCode(error))
                putString(AnalyticsAttributeKey.ERROR_MESSAGE, ErrorCodes.getErrorMessage(error))
            }.let { submit(it.build()) }
    }

    open fun goBack() {
        hostActivity.onBackPressed()
    }

    final override fun onAlertDialogButtonClicked(
        dialogTag: String?,
        id: Int,
        arguments: Bundle,
    ): Boolean {
        // Buttons of the "request_error_dialog_fragment" dialog leave the screen via goBack, and
        // true is returned in every case, even when super reports the click unhandled.
        when (dialogTag) {
            "request_error_dialog_fragment" -> goBack()
            else -> super.onAlertDialogButtonClicked(dialogTag, id, arguments)
        }
        return true
    }

    abstract fun getScreenType(): String

    /**
     * Runs on every start, including a return from the background, so one screen can log several
     * impressions.
     */
    final override fun onStart() {
        super.onStart()
        AnalyticsEvent
            .AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
            .apply {
                putString(AnalyticsAttributeKey.TYPE, getScreenType())
            }.let { submit(it.build()) }
    }
}
