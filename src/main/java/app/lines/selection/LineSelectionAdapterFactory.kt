/*
 * Adapter factory for line selection that builds a plain ItineraryAdapter over the given itinerary
 * and declares the binders that adapter may use. The factory holds no state: createAdapter passes
 * its arguments straight through, and getItemTypes builds a new list on each call. Every binder
 * except SimpleItineraryBinder receives a numeric argument, and no two numbers in the list are
 * equal (9, 10, 11, 12, 15 through 21).
 */
package app.lines.selection

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.itinerary.adapter.ItineraryAdapter
import app.itinerary.adapter.ItineraryAdapterFactory
import app.itinerary.legs2.ItineraryBinder
import app.itinerary.legs2.SimpleItineraryBinder
import app.itinerary.legs2.TypedItineraryBinder
import app.tripplanner.itinerary.BicycleLegBinder
import app.tripplanner.itinerary.BicycleRentalLegBinder
import app.tripplanner.itinerary.DefaultItineraryBinder
import app.tripplanner.itinerary.Leg14Binder
import app.tripplanner.itinerary.Leg15Binder
import app.tripplanner.itinerary.Leg16Binder
import app.tripplanner.itinerary.Leg17Binder
import app.tripplanner.itinerary.NoFareLegBinder
import app.tripplanner.itinerary.TaxiLegBinder
import app.tripplanner.itinerary.WalkLegBinder
import com.cytadex.itinerary.model.Itinerary

class LineSelectionAdapterFactory : ItineraryAdapterFactory {

    override fun createAdapter(context: Context, itinerary: Itinerary): RecyclerView.Adapter<*> =
        ItineraryAdapter(context, itinerary)

    /**
     * When adding a binder with a numeric argument, pick a value not already used in this list so
     * the numbers stay distinct.
     */
    override fun getItemTypes(): List<ItineraryBinder> = listOf(
        TypedItineraryBinder(17),
        TaxiLegBinder(10),
        WalkLegBinder(11),
        BicycleLegBinder(15),
        BicycleRentalLegBinder(16),
        Leg14Binder(18),
        Leg15Binder(19),
        Leg16Binder(20),
        Leg17Binder(21),
        NoFareLegBinder(12),
        SimpleItineraryBinder(),
        DefaultItineraryBinder(9),
    )
}
