package notifydriver;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.commons.appdata.AppDataParts;

/**
 * Itinerary based notify driver action whose button is never shown.
 */
public class NotifyDriverNoItinerary extends NotifyDriverItineraryTargets {
    @Override
    public final @NonNull Task<Boolean> checkAppData(@NonNull AppDataParts appData) {
        // Always false, so the button stays hidden whatever the targets or configuration.
        return Tasks.forResult(false);
    }
}
