/*
 * Decides what to show when the user asks for live navigation on a transit line, and hosts the
 * confirmation dialog for that case. If nothing is being navigated, create returns a benefits
 * dialog until its tracked display count reaches the limit. After that, it asks for location
 * permission and starts navigation directly. If something is already being navigated, create
 * resumes a check-in of the same line, or else returns this fragment with the line and destination
 * stop in its arguments. onCreateView reads those arguments back and wires up the dialog buttons.
 */
package app.navigation.ui

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.app.R
import app.ads.AdManager
import com.cytadex.lib.ads.AdSource
import com.cytadex.app.navigation.MultiLegNavActivity
import com.cytadex.app.navigation.NavigationBenefitsDialogFragment
import com.cytadex.app.navigation.checkin.Checkin
import app.resources4.SimpleDialogFragment
import com.cytadex.app.tracking.TrackingEvent
import app.util3.ActivityLauncher
import app.util3.CompatUtils
import com.cytadex.commons.extension.BundleExtensions
import com.cytadex.design.view.AlertMessageView
import com.cytadex.location.LocationSettingsFixer
import com.cytadex.navigation.NavigationEventListener
import com.cytadex.network.model.ServerId
import com.cytadex.transit.TransitLine

class LiveNavigationDialogFragment : SimpleDialogFragment() {

    companion object {

        @JvmStatic
        fun create(
            activity: CytadexBaseComponentActivity,
            navigationHelper: NavigationEventListener,
            line: TransitLine,
            destinationStopId: ServerId?
        ): SimpleDialogFragment? {
            // Returns null when there is no navigation service, so callers must handle a null
            // dialog.
            val navigationService = navigationHelper.navigationService ?: return null
            val navigables = navigationService.getNavigables()
            if (navigables.isEmpty()) {
                // The benefits dialog is shown until it reached its maximum number of occurrences
                val event = TrackingEvent.LIVE_DIRECTION_NOTIFICATION_DIALOG_DISPLAYED
                // The display count comes from this preferences store under the event's key, and
                // defaults to 0. For example, with maxOccurrences 3, counts 0 to 2 show the
                // benefits dialog and counts of 3 or more skip it.
                if (activity.getSharedPreferences("events_tracker_store", 0).getInt(event.prefsKey, 0) < event.maxOccurrences) {
                    val fragment = NavigationBenefitsDialogFragment()
                    val args = Bundle()
                    // Only a line is being navigated here, so the itinerary key is set to null
                    // explicitly.
                    args.putParcelable("itinerary", null)
                    args.putParcelable("line", line)
                    args.putParcelable("destinationStopId", destinationStopId)
                    fragment.arguments = args
                    return fragment
                }
                // Once the benefits dialog has run out, navigation starts straight after the
                // permission flow, and no dialog is returned.
                NavigationPermissionHelper.start(activity, line, destinationStopId)
                return null
            }

            // Resume an existing check-in of the same line
            for (navigable in navigables) {
                // Only a check-in on an equal line is resumed. The first match opens its
                // navigation screen in place of any dialog.
                if (navigable is Checkin && navigable.line == line) {
                    val navIntent = MultiLegNavActivity.createNavigableIntent(activity, navigable.navigableId)
                    ActivityLauncher.startActivity(activity, navIntent)
                    return null
                }
            }

            // Reached only when something is already being navigated but none of it is a check-in
            // of this line.
            return LiveNavigationDialogFragment().apply {
                arguments = bundleOf(
                    "line" to line,
                    "destinationStopId" to destinationStopId
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = cytadexActivity
        val line: TransitLine? = arguments?.run { BundleExtensions.getParcelableCompat(this, "line", TransitLine::class.java) }
        val destinationStopId: ServerId? = arguments?.run { BundleExtensions.getParcelableCompat(this, "destinationStopId", ServerId::class.java) }

        // Without a host activity or a line the dialog cannot work, so it closes itself.
        // Dismissing with state loss allowed avoids failing if state has already been saved.
        if (activity == null || line == null) {
            dismissAllowingStateLoss()
            return null
        }

        return (inflater.inflate(R.layout.live_navigation_dialog, container, false) as AlertMessageView).apply {
            // The positive button passes the fragment, activity, line and stop to
            // TransitLineClickListener. The negative button only closes the dialog.
            setPositiveButtonClickListener(TransitLineClickListener(this@LiveNavigationDialogFragment, activity, line, destinationStopId))
            setNegativeButtonClickListener { dismiss() }
        }
    }

    private object NavigationPermissionHelper {

        fun start(activity: CytadexBaseComponentActivity, line: TransitLine, destinationStopId: ServerId?) {
            // On API 30 and later the rationale includes the system's label for the
            // background-location option.
            val message: CharSequence = if (CompatUtils.isSdkAtLeast(30)) {
                activity.getString(R.string.location_rational_start_itinerary_navigation_message_new,
                    activity.packageManager.backgroundPermissionOptionLabel
                )
            } else {
                activity.getText(R.string.location_rational_start_line_navigation_message)
            }

            LocationSettingsFixer.Builder(activity).apply {
                // Both background location and a rationale screen are required before the location
                // fix completes.
                backgroundPermissionRequired = true
                rationaleRequired = true
                rationaleTitle = activity.getText(R.string.location_rational_start_itinerary_navigation_title)
                rationaleMessage = message
            }.fix(object : LocationSettingsFixer.LocationFixCallback(activity, R.string.location_rational_start_itinerary_navigation_not_permitted_message) {
                override fun onLocationFixed(location: Location) {
                    // Prefetches the navigation banner ad before the navigation screen opens.
                    AdManager.getInstance().prefetchAd(AdSource.NAVIGATION_SCREEN_BANNER)
                    ActivityLauncher.startActivity(activity, MultiLegNavActivity.createStartingIntent(activity, line.serverId, destinationStopId).apply {
                        // CLEAR_TOP together with SINGLE_TOP reuses a running navigation activity
                        // in the task rather than stacking a new one.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    })
                }
            })
        }
    }
}
