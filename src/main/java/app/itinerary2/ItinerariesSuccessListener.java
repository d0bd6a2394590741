/*
 * Receives a task's Bundle result and passes its "itineraries" list to the activity's
 * showItineraries, together with the index and scroll flag captured at construction.
 */
package app.itinerary2;

import android.os.Bundle;

import com.google.android.gms.tasks.OnSuccessListener;
import com.cytadex.app.itinerary.nogroup.ItineraryNoGroupActivity;

public final class ItinerariesSuccessListener implements OnSuccessListener {
    public final ItineraryNoGroupActivity activity;
    public final int itineraryIndex;
    public final boolean needScroll;

    public ItinerariesSuccessListener(ItineraryNoGroupActivity itineraryNoGroupActivity, int itineraryIndex, boolean needScroll) {
        this.activity = itineraryNoGroupActivity;
        this.itineraryIndex = itineraryIndex;
        this.needScroll = needScroll;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException if the result is not a Bundle.
        Bundle bundle = (Bundle) obj;
        int requestCode = ItineraryNoGroupActivity.REQUEST_CODE;
        ItineraryNoGroupActivity itineraryNoGroupActivity = this.activity;
        // Giving the bundle the activity's class loader lets the app's Parcelable classes be
        // unmarshalled when the list is read below.
        bundle.setClassLoader(itineraryNoGroupActivity.getClassLoader());
        itineraryNoGroupActivity.showItineraries(this.itineraryIndex, bundle.getParcelableArrayList("itineraries"), this.needScroll);
    }
}
