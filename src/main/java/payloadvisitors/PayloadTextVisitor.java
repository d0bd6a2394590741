/*
 * Implements GcmPayload's visitor with CharSequence results, so a caller hands it to a payload and
 * gets back the result of the method for that payload's kind. The held Context is used only to
 * resolve string resources. Some kinds return a fixed app string, others a field of the payload,
 * and two return null.
 */
package payloadvisitors;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.app.R;
import com.cytadex.gcm.payload.GcmPayload;
import com.cytadex.gcm.payload.SurveyPayload;
import com.cytadex.gcm.payload.TransitStopPayload;
import com.cytadex.gcm.payload.TripConfirmationNotificationPayload;
import com.cytadex.gcm.payload.TripPlanPayload;
import com.cytadex.gcm.payload.UrlPayload;

/**
 * The text a payload's notification shows: the payload's own title or text, else the name the app
 * gives what it opens; none for a kind that carries and names nothing.
 */
public final class PayloadTextVisitor implements GcmPayload.Visitor<CharSequence> {

    /**
     * Read only by the getString calls for spread-the-love and transit stop.
     */
    @NonNull
    private final Context context;

    public PayloadTextVisitor(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public String getTag() {
        return "PayloadTextVisitor";
    }

    @Override
    public CharSequence visitSpreadTheLove() {
        return context.getString(R.string.action_spread_the_love);
    }

    @Override
    public CharSequence visitSurvey(SurveyPayload payload) {
        return payload.title;
    }

    @Override
    public CharSequence visitTransitStop(TransitStopPayload payload) {
        // The stop payload's fields are not read, so every stop gives the same screen title.
        return context.getString(R.string.stop_details_activity_title);
    }

    @Override
    public CharSequence visitTransportationMaps() {
        return null;
    }

    @Override
    public CharSequence visitTripConfirmationNotification(TripConfirmationNotificationPayload payload) {
        // The description is used when set and the name otherwise. When both are null, the result
        // is null.
        return payload.tripDescription != null ? payload.tripDescription : payload.tripName;
    }

    @Override
    public CharSequence visitTripPlan(TripPlanPayload payload) {
        // A plan with no destination gives null, the same as a kind with no text.
        return payload.params.destination != null ? payload.params.destination.title : null;
    }

    @Override
    public CharSequence visitUrl(UrlPayload payload) {
        return payload.title;
    }

    @Override
    public CharSequence visitUserReinstall() {
        return null;
    }
}
