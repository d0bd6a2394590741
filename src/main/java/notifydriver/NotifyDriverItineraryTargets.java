/*
 * Builds notify driver targets from the itinerary of the ItineraryInfo host. Each leg is visited
 * by LegTargetCollector, which collects stops and lines from transit line legs, including those
 * nested in multi-line legs, and ignores every other kind of leg. The key is "itinerary#" with the
 * itinerary id. The base class filters these targets by agency and caches them by that key.
 */
package notifydriver;

import app.dispatch3.ObjectConverter;

import androidx.annotation.NonNull;

import com.cytadex.app.actions.ItineraryInfo;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.leg.BicycleLeg;
import com.cytadex.itinerary.model.leg.BicycleRentalLeg;
import com.cytadex.itinerary.model.leg.CarLeg;
import com.cytadex.itinerary.model.leg.CarpoolLeg;
import com.cytadex.itinerary.model.leg.DocklessBicycleLeg;
import com.cytadex.itinerary.model.leg.DocklessCarLeg;
import com.cytadex.itinerary.model.leg.DocklessMopedLeg;
import com.cytadex.itinerary.model.leg.DocklessScooterLeg;
import com.cytadex.itinerary.model.leg.EventLeg;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.itinerary.model.leg.MultiTransitLinesLeg;
import com.cytadex.itinerary.model.leg.PathwayWalkLeg;
import com.cytadex.itinerary.model.leg.TaxiLeg;
import com.cytadex.itinerary.model.leg.TransitLineLeg;
import com.cytadex.itinerary.model.leg.WaitToMultiTransitLinesLeg;
import com.cytadex.itinerary.model.leg.WaitToTaxiLeg;
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg;
import com.cytadex.itinerary.model.leg.WalkLeg;
import com.cytadex.transit.TransitLine;
import com.cytadex.transit.TransitStop;

import java.util.HashSet;

/** Produces targets for the notify driver actions from the host's itinerary. */
public class NotifyDriverItineraryTargets extends NotifyDriverActionBase {

    @Override
    @NonNull
    public final Targets buildTargets() {
        // findHost is assumed to return a host here and in buildKey.
        Itinerary itinerary = findHost(ItineraryInfo.class).getItinerary();
        // Without an itinerary there is nothing to collect, and the shared empty targets are
        // returned.
        if (itinerary == null) {
            return Targets.empty();
        }

        LegTargetCollector targetCollector = new LegTargetCollector();
        // Legs are visited in order; the hash sets collapse a stop or line that appears in several
        // legs into one entry.
        for (Leg leg : itinerary.legs) {
            leg.accept(targetCollector);
        }

        // The collector's HashSets are passed directly; they satisfy the AbstractCollection
        // parameter and support the iterator removal used by getTargets.
        return new Targets("itinerary#" + itinerary.id, targetCollector.stops, targetCollector.lines);
    }

    @Override
    @NonNull
    public final String buildKey() {
        Itinerary itinerary = findHost(ItineraryInfo.class).getItinerary();
        // Must produce the same string as the key at the end of buildTargets; otherwise each
        // getTargets call misses the cache and rebuilds.
        return ObjectConverter.concat("itinerary#", itinerary != null ? itinerary.id : null);
    }

    /**
     * Visitor that fills the two sets as a side effect; every visit returns null, and a fresh
     * collector is made for each build.
     */
    public static final class LegTargetCollector implements Leg.Visitor {
        @NonNull
        public final HashSet<TransitStop> stops = new HashSet<>();

        @NonNull
        public final HashSet<TransitLine> lines = new HashSet<>();

        /**
         * Car legs carry no transit line, so they add nothing; the other visits with an empty body
         * behave the same way.
         */
        @Override
        public final Object visitCarLeg(@NonNull CarLeg leg) {
            return null;
        }

        @Override
        public final Object visitWaitToMultiTransitLinesLeg(@NonNull WaitToMultiTransitLinesLeg leg) {
            return null;
        }

        @Override
        public final Object visitTaxiLeg(@NonNull TaxiLeg leg) {
            return null;
        }

        @Override
        public final Object visitMultiTransitLinesLeg(@NonNull MultiTransitLinesLeg leg) {
            // Each alternative line leg inside a multi-line leg is collected as if visited
            // directly. With three alternatives, up to three lines and their stops are added.
            for (TransitLineLeg l : leg.legs) {
                visitTransitLineLeg(l);
            }

            return null;
        }

        @Override
        public final Object visitWalkLeg(@NonNull WalkLeg leg) {
            return null;
        }

        @Override
        public final Object visitBicycleRentalLeg(@NonNull BicycleRentalLeg leg) {
            return null;
        }

        @Override
        public final Object visitWaitToTransitLineLeg(@NonNull WaitToTransitLineLeg leg) {
            return null;
        }

        @Override
        public final Object visitCarpoolLeg(@NonNull CarpoolLeg leg) {
            return null;
        }

        @Override
        public final Object visitBicycleLeg(@NonNull BicycleLeg leg) {
            return null;
        }

        @Override
        public final Object visitEventLeg(@NonNull EventLeg leg) {
            return null;
        }

        @Override
        public final Object visitDocklessBicycleLeg(@NonNull DocklessBicycleLeg leg) {
            return null;
        }

        @Override
        public final Object visitWaitToTaxiLeg(@NonNull WaitToTaxiLeg leg) {
            return null;
        }

        @Override
        public final Object visitDocklessCarLeg(@NonNull DocklessCarLeg leg) {
            return null;
        }

        @Override
        public final Object visitTransitLineLeg(@NonNull TransitLineLeg leg) {
            // The stop and line refs are resolved one at a time; an unresolved ref adds nothing
            // but does not stop the other from being added.
            TransitStop stop = (TransitStop) leg.getStopRef().get();
            if (stop != null) {
                stops.add(stop);
            }

            TransitLine line = leg.lineRef.get();
            if (line != null) {
                lines.add(line);
            }

            return null;
        }

        @Override
        public final Object visitDocklessScooterLeg(@NonNull DocklessScooterLeg leg) {
            return null;
        }

        @Override
        public final Object visitPathwayWalkLeg(@NonNull PathwayWalkLeg leg) {
            return null;
        }

        @Override
        public final Object visitDocklessMopedLeg(@NonNull DocklessMopedLeg leg) {
            return null;
        }
    }
}
