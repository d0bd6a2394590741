/*
 * Renders an itinerary's carpool leg as a CarpoolLegDetailsView inside a list. createView builds
 * the view that bindViewHolder later casts itemView back to, and isSupported decides which
 * itineraries this binder accepts: the leg must be of type 7 and its carpool type must be in
 * CARPOOL_TYPES.
 */
package app.itinerary.legs2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.app.carpool.CarpoolLegDetailsView;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.leg.CarpoolLeg;
import com.cytadex.tripplanner.TripPlannerLocations;

import java.util.EnumSet;

import carpool.CarpoolProviders;
import app.converters2.ItineraryUtils;
import ticketholder.SparseViewHolder;
import app.util3.CommonUtils2;

/**
 * Item binder for {@link CarpoolLeg} items.
 */
final public class CarpoolLegItem extends ItineraryBinder
{
    /**
     * Only legs whose carpoolType is in this set pass isSupported; any other carpool type is
     * rejected.
     */
    @NonNull
    final public static EnumSet<CarpoolLeg.CarpoolType> CARPOOL_TYPES = EnumSet.of(CarpoolLeg.CarpoolType.ANONYMOUS, CarpoolLeg.CarpoolType.SINGLE_DRIVER);

    public CarpoolLegItem(int itemType) {
        super(itemType);
    }

    @Override
    public final void bindViewHolder(@NonNull SparseViewHolder viewHolder, @NonNull Itinerary itinerary,
                        @Nullable TripPlannerLocations requestExtra) {
        super.bindViewHolder(viewHolder, itinerary, requestExtra);

        // The cast throws ClassCastException for any other leg type, so this must only run for
        // itineraries that isSupported accepted.
        CarpoolLeg leg = (CarpoolLeg)getLeg(itinerary);
        Context context = viewHolder.itemView.getContext();
        //noinspection ConstantConditions
        boolean isCarpoolMissingApp = CarpoolProviders.LEG_TYPES.contains(leg.provider) && (leg.deepLink != null) && !CommonUtils2.isPackageInstalled(context, leg.deepLink.packageName);
        // The flag above is true only when the provider is one of CarpoolProviders.LEG_TYPES, the
        // leg has a deep link, and that link's package is not installed; a leg without a deep link
        // never counts as missing its app.
        CarpoolLegDetailsView carpoolLegDetails = (CarpoolLegDetailsView)viewHolder.itemView;
        carpoolLegDetails.bind(itinerary, leg, isCarpoolMissingApp);
        bindCommonViews(viewHolder, itinerary);
    }

    @NonNull
    @Override
    public final View createView(@NonNull ViewGroup parent) {
        View carpoolLegDetails = new CarpoolLegDetailsView(parent.getContext(), null);
        // Layout params are set here because the view is constructed in code rather than inflated
        // into the parent.
        carpoolLegDetails.setLayoutParams(UiUtils.defaultItemLayoutParams());
        return carpoolLegDetails;
    }

    @Override
    public final int getLegType() {
        return 7;
    }

    @Override
    public final boolean isSupported(@NonNull Itinerary itinerary) {
        // The leg-type check runs first, so && reaches the CarpoolLeg cast only for type 7 legs;
        // getLegType returns the same 7, keeping the two in step.
        return ItineraryUtils.isLegOfType(itinerary, 7) && CARPOOL_TYPES.contains(((CarpoolLeg)getLeg(itinerary)).carpoolType);
    }
}
