/*
 * Builds views for an itinerary's legs by visiting each leg as a Leg.Visitor and appending the
 * results to legViews in visit order. Each visit picks the view class that matches the leg type,
 * then addLegView initializes the view with the shared dependencies, binds it to the itinerary,
 * the leg and the current legIndex, and stores it. Most leg types whose endLocationType is
 * EXPLICIT also get an ItineraryIntermediateLegView right after their main view. Pathway walks get
 * no view, and carpool or event legs throw. Every view binds to whatever legIndex holds at the
 * moment it is created.
 */
package seldador

import android.content.Context
import config.AppConfiguration
import app.favorites.FavoritesProvider
import app.itinerary.leg.ItineraryLegView
import app.resources4.MetroContext
import com.cytadex.app.itinerary2.view.leg.ItineraryIntermediateLegView
import com.cytadex.app.itinerary2.view.leg.bicycle.ItineraryBicycleLegView
import com.cytadex.app.itinerary2.view.leg.bicycle.ItineraryBicycleRentalLegView
import com.cytadex.app.itinerary2.view.leg.car.ItineraryCarLegView
import com.cytadex.app.itinerary2.view.leg.dockless.ItineraryDocklessBicycleLegView
import com.cytadex.app.itinerary2.view.leg.dockless.ItineraryDocklessCarLegView
import com.cytadex.app.itinerary2.view.leg.dockless.ItineraryDocklessMopedLegView
import com.cytadex.app.itinerary2.view.leg.dockless.ItineraryDocklessScooterLegView
import com.cytadex.app.itinerary2.view.leg.line.ItineraryMultiTransitLineLegView
import com.cytadex.app.itinerary2.view.leg.line.ItineraryTransitLineLegView
import com.cytadex.app.itinerary2.view.leg.line.ItineraryWaitToMultiTransitLineLegView
import com.cytadex.app.itinerary2.view.leg.line.ItineraryWaitToTransitLineLegView
import com.cytadex.app.itinerary2.view.leg.taxi.ItineraryTaxiLegView
import com.cytadex.app.itinerary2.view.leg.taxi.ItineraryWaitToTaxiLegView
import com.cytadex.app.itinerary2.view.leg.walk.ItineraryWalkLegView
import com.cytadex.app.taxi.providers.TaxiProvidersManager
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.BicycleLeg
import com.cytadex.itinerary.model.leg.BicycleRentalLeg
import com.cytadex.itinerary.model.leg.CarLeg
import com.cytadex.itinerary.model.leg.CarpoolLeg
import com.cytadex.itinerary.model.leg.DocklessBicycleLeg
import com.cytadex.itinerary.model.leg.DocklessCarLeg
import com.cytadex.itinerary.model.leg.DocklessMopedLeg
import com.cytadex.itinerary.model.leg.DocklessScooterLeg
import com.cytadex.itinerary.model.leg.EventLeg
import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.itinerary.model.leg.MultiTransitLinesLeg
import com.cytadex.itinerary.model.leg.PathwayWalkLeg
import com.cytadex.itinerary.model.leg.TaxiLeg
import com.cytadex.itinerary.model.leg.TransitLineLeg
import com.cytadex.itinerary.model.leg.WaitToMultiTransitLinesLeg
import com.cytadex.itinerary.model.leg.WaitToTaxiLeg
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg
import com.cytadex.itinerary.model.leg.WalkLeg
import com.cytadex.tripplanner.TripPlannerIntermediateLocationType
import melrerex.StopImagesManagerFragment

/**
 * A creator of the leg views for an itinerary.
 * The caller sets [legIndex] before visiting each leg and reads the created views from [legViews].
 */
class ItineraryLegViewCreator(
    @JvmField val context: Context,
    @JvmField val simf: StopImagesManagerFragment,
    @JvmField val metroContext: MetroContext,
    @JvmField val taxiProvidersManager: TaxiProvidersManager,
    @JvmField val configuration: AppConfiguration,
    @JvmField val userFavoritesManager: FavoritesProvider,
    @JvmField val itinerary: Itinerary,
    @JvmField val disabledLegs: Set<Int>,
) : Leg.Visitor<Unit> {
    /**
     * Holds views in creation order, one per addLegView call, and nothing here clears it. Its size
     * can exceed the number of legs: a walk leg with an EXPLICIT end, then a wait-to-transit leg,
     * then a transit leg without one add four views.
     */
    @JvmField
    val legViews = ArrayList<ItineraryLegView<Leg>>()

    /**
     * Starts at -1, so any view built before an index is assigned binds with -1.
     */
    @JvmField
    var legIndex = -1

    /**
     * Pathway walks add nothing, so legViews holds no entry for them.
     */
    override fun visit(leg: PathwayWalkLeg) {}

    /**
     * The main view is added first and the intermediate view, bound to the same leg and index,
     * second; swapping the two blocks would reverse their order in legViews.
     */
    override fun visit(leg: WalkLeg) {
        // Inside apply the new view is the innermost receiver, so the labelled this reads legIndex
        // and itinerary from the creator.
        val view = ItineraryWalkLegView(context).apply {
            addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
        }
        // Any other end location type leaves the leg with only its main view.
        if (leg.endLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
            ItineraryIntermediateLegView(context).apply {
                addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
            }
        }
    }

    /**
     * Follows the walk pattern with a bicycle main view, plus the intermediate view for an
     * EXPLICIT end.
     */
    override fun visit(leg: BicycleLeg) {
        val view = ItineraryBicycleLegView(context).apply {
            addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
        }
        if (leg.endLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
            ItineraryIntermediateLegView(context).apply {
                addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
            }
        }
    }

    /**
     * Dockless bicycles use their own main view rather than the bicycle one; the EXPLICIT check is
     * the same.
     */
    override fun visit(leg: DocklessBicycleLeg) {
        val view = ItineraryDocklessBicycleLegView(context).apply {
            addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
        }
        if (leg.endLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
            ItineraryIntermediateLegView(context).apply {
                addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
            }
        }
    }

    /**
     * Scooters follow the same pattern with the dockless scooter view.
     */
    override fun visit(leg: DocklessScooterLeg) {
        val view = ItineraryDocklessScooterLegView(context).apply {
            addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
        }
        if (leg.endLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
            ItineraryIntermediateLegView(context).apply {
                addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
            }
        }
    }

    /**
     * Mopeds reuse the pattern with the dockless moped view.
     */
    override fun visit(leg: DocklessMopedLeg) {
        val view = ItineraryDocklessMopedLegView(context).apply {
            addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
        }
        if (leg.endLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
            ItineraryIntermediateLegView(context).apply {
                addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
            }
        }
    }


    /**
     * Rental legs get the rental view; unlike the wait legs below, they can still add an
     * intermediate view.
     */
    override fun visit(leg: BicycleRentalLeg) {
        val view = ItineraryBicycleRentalLegView(context).apply {
            addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
        }
        if (leg.endLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
            ItineraryIntermediateLegView(context).apply {
                addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
            }
        }
    }

    /**
     * One transit view per line leg, followed by an intermediate view when the leg itself ends at
     * an EXPLICIT location.
     */
    override fun visit(leg: TransitLineLeg) {
        val view = ItineraryTransitLineLegView(context).apply {
            addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
        }
        if (leg.endLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
            ItineraryIntermediateLegView(context).apply {
                addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
            }
        }
    }

    override fun visit(leg: MultiTransitLinesLeg) {
        val view = ItineraryMultiTransitLineLegView(context).apply {
            addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
        }
        // Here the check reads the type from the primary leg, not from the multi-lines leg itself.
        if (leg.primaryLeg.endLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
            // The intermediate view is still bound to the multi-lines leg, not to its primary leg,
            // so that leg's type decides isLegEnabled.
            ItineraryIntermediateLegView(context).apply {
                addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
            }
        }
    }

    /**
     * Wait legs add exactly one view and never an intermediate one, whatever their end location.
     */
    override fun visit(leg: WaitToTransitLineLeg) {
        ItineraryWaitToTransitLineLegView(context).apply {
            addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
        }
    }

    /**
     * The same single-view rule applies to waits before a multi-line leg.
     */
    override fun visit(leg: WaitToMultiTransitLinesLeg) {
        ItineraryWaitToMultiTransitLineLegView(context).apply {
            addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
        }
    }

    /**
     * Taxi waits also add one view only.
     */
    override fun visit(leg: WaitToTaxiLeg) {
        ItineraryWaitToTaxiLegView(context).apply {
            addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
        }
    }

    /**
     * Car legs follow the main-plus-intermediate pattern.
     */
    override fun visit(leg: CarLeg) {
        val view = ItineraryCarLegView(context).apply {
            addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
        }
        if (leg.endLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
            ItineraryIntermediateLegView(context).apply {
                addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
            }
        }
    }

    /**
     * Taxi legs follow the same pattern; taxiProvidersManager reaches the view through addLegView,
     * not here.
     */
    override fun visit(leg: TaxiLeg) {
        val view = ItineraryTaxiLegView(context).apply {
            addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
        }
        if (leg.endLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
            ItineraryIntermediateLegView(context).apply {
                addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
            }
        }
    }

    /**
     * Dockless cars are the last of the two-view cases.
     */
    override fun visit(leg: DocklessCarLeg) {
        val view = ItineraryDocklessCarLegView(context).apply {
            addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
        }
        if (leg.endLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
            ItineraryIntermediateLegView(context).apply {
                addLegView(this@ItineraryLegViewCreator.legIndex, this@ItineraryLegViewCreator.itinerary, leg, this)
            }
        }
    }

    /**
     * Throws instead of adding a view; the exception leaves the visit of the whole itinerary
     * unfinished, and views already added stay in legViews.
     */
    override fun visit(leg: CarpoolLeg) {
        throw UnsupportedOperationException("CarpoolLeg isn't supported!")
    }

    /**
     * Event legs fail the same way, so an itinerary holding one cannot be turned into views by
     * this creator.
     */
    override fun visit(leg: EventLeg) {
        throw UnsupportedOperationException("EventLeg isn't supported!")
    }

    /**
     * Every visit passes the creator's own legIndex and itinerary, so from here the two parameters
     * always match the fields.
     */
    fun addLegView(index: Int, itinerary: Itinerary, leg: Leg, view: ItineraryLegView<Leg>) {
        val legType = leg.type
        // Enablement depends on the leg's type, not its position: with disabledLegs = {2}, every
        // leg whose type is 2 gets false and a leg of type 5 gets true.
        val isLegEnabled = !disabledLegs.contains(legType)
        // Initialization comes before bind, so the view already has its dependencies and enabled
        // flag when it receives the leg.
        view.initialize(simf, metroContext, taxiProvidersManager, configuration, userFavoritesManager, isLegEnabled)
        view.bind(itinerary, leg, index)
        // The view is appended only after both calls return; if either throws, legViews is left
        // unchanged.
        legViews.add(view)
    }
}
