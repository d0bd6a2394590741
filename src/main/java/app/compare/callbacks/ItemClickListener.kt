/*
 * Handles a click on an item by casting the stored target and data according to type, then acting
 * on them. For an itinerary row it gives haptic feedback, logs a button-click event with the
 * itinerary guid and index, and shows a navigation dialog. For a bicycle leg it toggles the leg's
 * expansion. For a shuttle trip it moves the adapter's selection, redraws the affected rows, logs
 * the trip id and enables the activity's action button. All fields are fixed at construction.
 */
package app.compare.callbacks

import android.os.Parcelable
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent
import app.navigation.ui.ItineraryActionsDialogFragment.ItineraryNavigationDialogs
import app.tod.shuttle.TodShuttleTripsFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.compare.ItineraryCompareOnMapActivity
import com.cytadex.app.itinerary2.view.leg.bicycle.ItineraryBicycleLegView
import com.cytadex.app.tod.shuttle.model.TodShuttleTrip
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.Leg

/**
 * Click listener shared by several lists; [type] selects which target and data the click is handled with:
 * 0 - itinerary adapter, 1 - bicycle leg view, otherwise - shuttle trip adapter.
 */
class ItemClickListener : View.OnClickListener {

    private val type: Int
    private val target: Any
    private val data: Parcelable
    private val position: Int

    /**
     * Type must match the adapter and data: 0 needs an ItineraryCompareOnMapActivity.ItemAdapter
     * with an Itinerary, and any value other than 0 or 1 needs a
     * TodShuttleTripsFragment.TripAdapter with a TodShuttleTrip, or the casts in onClick throw
     * ClassCastException.
     */
    constructor(adapter: RecyclerView.Adapter<*>, data: Parcelable, position: Int, type: Int) {
        this.type = type
        this.target = adapter
        this.data = data
        this.position = position
    }

    /**
     * Always sets type 1, so onClick casts the target back to the leg view and the data back to a
     * Leg.
     */
    constructor(c: ItineraryBicycleLegView, position: Int, d: Leg) {
        this.type = 1
        this.target = c
        this.position = position
        this.data = d
    }

    override fun onClick(root: View?) {
        when (type) {
              0 -> {
                  val childAdapter = target as ItineraryCompareOnMapActivity.ItemAdapter
                  val itinerary = data as Itinerary
                  // The clicked view must be non-null here, because the !! throws otherwise.
                  root!!.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                  with(childAdapter.activity) {
                      var analyticsEvent = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                      analyticsEvent.putString(AnalyticsAttributeKey.TYPE, "live_direction_button_type")
                      analyticsEvent.putString(AnalyticsAttributeKey.ITINERARY_GUID, itinerary.guid)
                      analyticsEvent.putInt(AnalyticsAttributeKey.ITINERARY_INDEX, position)
                      submit(analyticsEvent.build())

                      // Create can return null, and then no dialog is shown.
                      val navigationDialog = ItineraryNavigationDialogs.create(this, navigationHelper, itinerary)
                      navigationDialog?.show(this.supportFragmentManager, "ITINERARY_NAVIGATION_DIALOG")
                  }
              }
              1 -> {
                  // This bare cast smart-casts target, so toggleExpanded can be called on it
                  // below.
                  target as ItineraryBicycleLegView
                  val leg = data as Leg
                  target.toggleExpanded(position, leg)
              }
            else -> {
                val childAdapter = target as TodShuttleTripsFragment.TripAdapter
                val trip = data as TodShuttleTrip
                // Keeping the old selection lets both rows rebind: moving from row 2 to row 5
                // notifies row 2, then row 5. With no prior selection (NO_POSITION), only the new
                // row is notified.
                val oldSelection = childAdapter.selectedPosition
                childAdapter.selectedPosition = position
                if (oldSelection != RecyclerView.NO_POSITION) {
                    childAdapter.notifyItemChanged(oldSelection)
                }
                childAdapter.notifyItemChanged(childAdapter.selectedPosition)

                with(childAdapter.activity) {
                    val event = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                    event.putString(AnalyticsAttributeKey.TYPE, "list_item_clicked")
                    event.putString(AnalyticsAttributeKey.TRIP_ID, trip.tripId)
                    submit(event.build())

                    // Enables the activity's action button once a trip is selected.
                    actionButton.setEnabled(true)
                }
            }
        }
    }
}
