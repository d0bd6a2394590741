/*
 * Base row view for trip-plan suggestions, plus a visitor that turns an itinerary leg into such a
 * row. The constructor inflates a shared layout holding an item view, a title and a subtitle, and
 * subclasses fill these in bindSuggestion for their leg type. LegViewFactory dispatches on the
 * leg's runtime type. It creates the matching subclass for wait-to-transit-line,
 * wait-to-multi-transit-lines and carpool legs, and returns null for every other leg kind it
 * visits. bindView stores the itinerary and leg on the view before binding, and drops the view
 * when binding reports it cannot be shown.
 */
package com.cytadex.app.itinerary.suggestion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.AlignContent;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.ViewIds;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.design.view.list.ListItemView;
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

import app.converters2.AbstractItineraryUpdater;

import app.util3.Preconditions2;

/**
 * Generic in the leg type, so each subclass binds only the leg kind that LegViewFactory creates it
 * for.
 */
public abstract class TripPlanSuggestionView<L extends Leg> extends FlexboxLayout {

    /**
     * Style passed to FlexboxLayout when none is given; each subclass's two-argument constructor
     * uses it too.
     */
    static final int DEFAULT_STYLE = 0;

    /**
     * This view and the two below are looked up in the inflated layout and are the targets handed
     * to bindSuggestion.
     */
    @NonNull
    public final ListItemView itemView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Assigned by bindView just before binding, so it is null until then; getItinerary returns it
     * as is.
     */
    public Itinerary itinerary;

    /**
     * Assigned together with itinerary in bindView, and null before that.
     */
    public L leg;

    public TripPlanSuggestionView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_STYLE);
    }

    public Itinerary getItinerary() {
        return itinerary;
    }

    /**
     * Lays children out in wrapping rows with the wrapped lines centered, and adds 6dp of top and
     * bottom padding converted to pixels for the screen density.
     */
    public TripPlanSuggestionView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setAlignContent(AlignContent.CENTER);
        setFlexDirection(FlexDirection.ROW);
        setFlexWrap(FlexWrap.WRAP);

        int verticalPadding = UiUtils.dpToPx(context, 6.0f);
        setPadding(0, verticalPadding, 0, verticalPadding);

        // Inflation attaches the layout to this view and must come before the findViewById calls
        // below, which would otherwise find nothing.
        LayoutInflater.from(getContext()).inflate(LayoutIds.trip_plan_suggestion_view, this, true);

        this.itemView = findViewById(ViewIds.item);
        this.titleView = findViewById(ViewIds.title);
        this.subtitleView = findViewById(ViewIds.subtitle);
    }

    /**
     * Fills the suggestion views for the given leg.
     *
     * @return whether the suggestion can be shown
     */
    public abstract boolean bindSuggestion(
            @NonNull ListItemView itemView,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull Itinerary itinerary,
            @NonNull L leg,
            @Nullable AbstractItineraryUpdater.ItineraryCache itineraryCache);

    /**
     * Builds and binds the suggestion view for one leg; the Context creates the views, and the
     * itinerary is bound into each one.
     */
    public static final class LegViewFactory implements Leg.Visitor<TripPlanSuggestionView> {
        @NonNull
        public final Context context;

        @NonNull
        public final Itinerary itinerary;

        public LegViewFactory(@NonNull Context context, @NonNull Itinerary itinerary) {
            // Both arguments are checked for null here, so every visit can use them without checks
            // of its own.
            Preconditions2.checkNotNull(context, "context");
            this.context = context;
            Preconditions2.checkNotNull(itinerary, "itinerary");
            this.itinerary = itinerary;
        }

        @Nullable
        @Override
        public final TripPlanSuggestionView visit(@NonNull CarLeg carLeg) {
            // Like every visit method here except the three that build a view, this yields no
            // suggestion for the leg.
            return null;
        }

        @Nullable
        @Override
        public final TripPlanSuggestionView visit(@NonNull WaitToMultiTransitLinesLeg leg) {
            // Views are created in code with null attributes, so the two-argument constructor
            // applies DEFAULT_STYLE.
            TripPlanMultiTransitLineSuggestionView planView = new TripPlanMultiTransitLineSuggestionView(context, null);
            return bindView(planView, itinerary, leg);
        }

        @Nullable
        @Override
        public final TripPlanSuggestionView visit(@NonNull TaxiLeg taxiLeg) {
            return null;
        }

        @Nullable
        @Override
        public final TripPlanSuggestionView visit(@NonNull MultiTransitLinesLeg multiTransitLinesLeg) {
            return null;
        }

        @Nullable
        @Override
        public final TripPlanSuggestionView visit(@NonNull WalkLeg walkLeg) {
            return null;
        }

        @Nullable
        @Override
        public final TripPlanSuggestionView visit(@NonNull BicycleRentalLeg bicycleRentalLeg) {
            return null;
        }

        @Nullable
        @Override
        public final TripPlanSuggestionView visit(@NonNull WaitToTransitLineLeg transitLeg) {
            // The single-line view shows this leg directly, because its selectWaitLeg returns its
            // input.
            TripPlanSingleTransitLineSuggestionView inflatedView = new TripPlanSingleTransitLineSuggestionView(context, null);
            return bindView(inflatedView, itinerary, transitLeg);
        }

        @Nullable
        @Override
        public final TripPlanSuggestionView visit(@NonNull CarpoolLeg carpoolLeg) {
            TripPlanCarpoolSuggestionView planView = new TripPlanCarpoolSuggestionView(context, null);
            return bindView(planView, itinerary, carpoolLeg);
        }

        @Nullable
        @Override
        public final TripPlanSuggestionView visit(@NonNull BicycleLeg bicycleLeg) {
            return null;
        }

        @Nullable
        @Override
        public final TripPlanSuggestionView visit(@NonNull EventLeg eventLeg) {
            return null;
        }

        @Nullable
        @Override
        public final TripPlanSuggestionView visit(@NonNull DocklessBicycleLeg docklessBicycleLeg) {
            return null;
        }

        @Nullable
        @Override
        public final TripPlanSuggestionView visit(@NonNull WaitToTaxiLeg waitToTaxiLeg) {
            return null;
        }

        @Nullable
        @Override
        public final TripPlanSuggestionView visit(@NonNull DocklessCarLeg docklessCarLeg) {
            return null;
        }

        @Nullable
        @Override
        public final TripPlanSuggestionView visit(@NonNull TransitLineLeg transitLeg) {
            return null;
        }

        @Nullable
        @Override
        public final TripPlanSuggestionView visit(@NonNull DocklessScooterLeg docklessScooterLeg) {
            return null;
        }

        @Nullable
        @Override
        public final TripPlanSuggestionView visit(@NonNull PathwayWalkLeg pathwayWalkLeg) {
            return null;
        }

        @Nullable
        @Override
        public final TripPlanSuggestionView visit(@NonNull DocklessMopedLeg docklessMopedLeg) {
            return null;
        }

        /**
         * Generic on both leg and view, so the compiler pairs each view subclass with its own leg
         * type. For example, a TripPlanCarpoolSuggestionView binds a CarpoolLeg and is returned
         * still typed as the carpool view.
         */
        @Nullable
        public static <L extends Leg, V extends TripPlanSuggestionView<L>> V bindView(@NonNull V suggestionView,
                                                                                      @NonNull Itinerary itinerary,
                                                                                      @NonNull L leg) {
            Preconditions2.checkNotNull(itinerary, "itinerary");
            // The fields are set before bindSuggestion and stay set even when the view is then
            // dropped.
            suggestionView.itinerary = itinerary;
            suggestionView.leg = leg;
            // Binding from here always passes a null cache to the subclass.
            boolean fit = suggestionView.bindSuggestion(suggestionView.itemView, suggestionView.titleView, suggestionView.subtitleView, itinerary, leg, null);
            // A false result discards the view, so factory callers get null both for unsupported
            // legs and for legs whose binding failed.
            return fit ? suggestionView : null;
        }
    }
}
