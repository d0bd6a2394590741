package com.cytadex.itinerary.model.leg;

import com.cytadex.commons.geo.Polyline;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.util.time.Time;

/**
 * One leg of an itinerary. {@link #getType()} tells the kind of leg by number, and a
 * {@link Visitor} gets each kind of leg through its own method.
 */
public interface Leg {

    /**
     * The kind of leg: 1 walk, 2 transit line, 3 wait for a transit line, 4 wait for a taxi,
     * 5 taxi, 6 carpool, 7 event, 8 pathway walk, 9 transit line with alternatives, 10 wait for
     * one of several lines, 11 bicycle, 12 bicycle rental, 14 dockless bicycle, 15 dockless
     * scooter, 16 dockless moped, 17 dockless car, 18 car.
     */
    int getType();

    <V> V accept(Visitor<V> visitor);

    Time getStartTime();

    Time getEndTime();

    LocationDescriptor getOrigin();

    LocationDescriptor getDestination();

    /** The path of the leg, or null when the leg does not move (waiting). */
    Polyline getPolyline();

    interface Visitor<V> {
        V visit(WalkLeg leg);

        V visit(TransitLineLeg leg);

        V visit(WaitToTransitLineLeg leg);

        V visit(WaitToTaxiLeg leg);

        V visit(TaxiLeg leg);

        V visit(CarpoolLeg leg);

        V visit(EventLeg leg);

        V visit(PathwayWalkLeg leg);

        V visit(MultiTransitLinesLeg leg);

        V visit(WaitToMultiTransitLinesLeg leg);

        V visit(BicycleLeg leg);

        V visit(BicycleRentalLeg leg);

        V visit(DocklessBicycleLeg leg);

        V visit(DocklessScooterLeg leg);

        V visit(DocklessMopedLeg leg);

        V visit(DocklessCarLeg leg);

        V visit(CarLeg leg);
    }
}
