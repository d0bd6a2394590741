/*
 * Holds one chosen LocationDescriptor for two callbacks. As a task success continuation, it wraps
 * the first TodLocation of a result list, with that descriptor as the selected location, in an
 * already-completed TodBookingPickupLocationState whose failure reason is NONE. As an item
 * predicate, it passes the descriptor to a SetOriginResult's onLocationSelected.
 */
package app.prefs2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.app.tod.bookingflow.model.FailureReason;
import com.cytadex.app.tod.bookingflow.model.TodBookingPickupLocationState;
import com.cytadex.app.tod.bookingflow.model.TodLocation;
import com.cytadex.transit.LocationDescriptor;

import app.aldetor.LocationInfoDialogFragment;
import app.util3.ItemPredicate;
import collections.CollectionUtils;

import java.util.List;

public final class PickupLocationContinuation implements SuccessContinuation, ItemPredicate {

    public final LocationDescriptor location;

    public PickupLocationContinuation(LocationDescriptor location) {
        this.location = location;
    }

    @Override
    public boolean invoke(Object t) {
        LocationDescriptor location = this.location;
        ((LocationInfoDialogFragment.SetOriginResult) t).onLocationSelected(location);
        // The result is always false, so the predicate never reports a match. Its effect is the
        // onLocationSelected call.
        return false;
    }

    @Override
    public Task then(Object o) {
        List<TodLocation> list = (List) o;
        // Only the first element becomes the pickup location, and any later candidates are
        // dropped.
        TodLocation itemOrNull = (TodLocation) CollectionUtils.firstOrNull(list);
        // Tasks.forResult returns a task that is already complete, so the chain continues without
        // waiting.
        return Tasks.forResult(
                new TodBookingPickupLocationState(
                        FailureReason.NONE, itemOrNull, location
                )
        );
    }

}
