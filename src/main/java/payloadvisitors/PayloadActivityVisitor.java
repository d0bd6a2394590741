package payloadvisitors;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.cytadex.app.carbon.TripConfirmationActivity;
import com.cytadex.app.stopdetail.StopDetailActivity;
import com.cytadex.core.model.time.UtcTime;
import com.cytadex.data.tripplan.model.TripPlanTime;
import com.cytadex.feature.tripplan.TripPlanActivity;
import com.cytadex.feature.tripplan.TripPlanArgs;
import com.cytadex.feature.tripplan.TripPlanLocationMapper;
import com.cytadex.gcm.payload.GcmPayload;
import com.cytadex.gcm.payload.SurveyPayload;
import com.cytadex.gcm.payload.TransitStopPayload;
import com.cytadex.gcm.payload.TripConfirmationNotificationPayload;
import com.cytadex.gcm.payload.TripPlanPayload;
import com.cytadex.gcm.payload.UrlPayload;
import com.cytadex.suggestedroutes.TripPlanParams;
import com.cytadex.web.WebViewActivity;

/**
 * Opens what a payload names from the given activity: a url in the app's screen for it, else in the
 * web screen, a survey in the web screen, a stop in its details, a trip plan in the trip plan screen
 * with its places and time, a trip confirmation in its screen. A kind that names nothing opens the
 * app's launcher.
 */
public final class PayloadActivityVisitor implements GcmPayload.Visitor<Void> {

    @NonNull
    private final Activity activity;

    public PayloadActivityVisitor(@NonNull Activity activity) {
        this.activity = activity;
    }

    @Override
    public String getTag() {
        return "PayloadActivityVisitor";
    }

    /** The app's launcher, as the trip plan's way home opens it; none when the package has no launcher. */
    public static void startLauncher(@NonNull Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    @Override
    public Void visitSpreadTheLove() {
        startLauncher(activity);
        return null;
    }

    @Override
    public Void visitSurvey(SurveyPayload payload) {
        activity.startActivity(WebViewActivity.createIntent(activity, payload.url, payload.title));
        return null;
    }

    @Override
    public Void visitTransitStop(TransitStopPayload payload) {
        activity.startActivity(StopDetailActivity.createIntent(activity, payload.stopId, null, null, null));
        return null;
    }

    @Override
    public Void visitTransportationMaps() {
        startLauncher(activity);
        return null;
    }

    @Override
    public Void visitTripConfirmationNotification(TripConfirmationNotificationPayload payload) {
        activity.startActivity(new Intent(activity, TripConfirmationActivity.class)
                .putExtra("CONFIRMATION_PAYLOAD_PARAM", payload.confirmationPayload)
                .putExtra("TITLE_PARAM", payload.tripName)
                .putExtra("SUBTITLE_PARAM", payload.tripDescription));
        return null;
    }

    /** The older planner's params as the trip plan screen's args; a plan with a destination is searched at once, as the trip plan link's is. */
    @Override
    public Void visitTripPlan(TripPlanPayload payload) {
        TripPlanParams params = payload.params;
        TripPlanTime time = params.time == null ? TripPlanTime.now()
                : new TripPlanTime(new UtcTime(params.time.time), TripPlanTime.Type.valueOf(params.time.type.name()), true);
        TripPlanArgs args = new TripPlanArgs(
                params.origin == null ? null : TripPlanLocationMapper.INSTANCE.fromLocationDescriptor(params.origin),
                params.destination == null ? null : TripPlanLocationMapper.INSTANCE.fromLocationDescriptor(params.destination),
                null, time, params.destination != null);
        activity.startActivity(new Intent(activity, TripPlanActivity.class).putExtra("trip_plan_args", args));
        return null;
    }

    @Override
    public Void visitUrl(UrlPayload payload) {
        Intent intent = payload.createIntent(activity);
        activity.startActivity(intent != null ? intent : WebViewActivity.createIntent(activity, payload.url, payload.title));
        return null;
    }

    @Override
    public Void visitUserReinstall() {
        startLauncher(activity);
        return null;
    }
}
