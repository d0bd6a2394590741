package com.cytadex.gcm.payload;

import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * What a push message opens or does, carried with the message. Each kind names its type string and
 * hands itself to the matching method of a {@link Visitor}.
 */
public abstract class GcmPayload implements Parcelable {

    /** The push message's tag, its push id, written first by every kind's serializer. */
    public final String tag;

    public GcmPayload(String tag) {
        this.tag = tag;
    }

    public abstract String getType();

    public abstract <T> T accept(@NonNull Visitor<T> visitor);

    /**
     * One method per payload kind. The visitor's tag names it in the log when a kind it does not
     * handle reaches it.
     */
    public interface Visitor<T> {
        String getTag();

        T visitSpreadTheLove();

        T visitSurvey(SurveyPayload payload);

        T visitTransitStop(TransitStopPayload payload);

        T visitTransportationMaps();

        T visitTripConfirmationNotification(TripConfirmationNotificationPayload payload);

        T visitTripPlan(TripPlanPayload payload);

        T visitUrl(UrlPayload payload);

        T visitUserReinstall();
    }
}
