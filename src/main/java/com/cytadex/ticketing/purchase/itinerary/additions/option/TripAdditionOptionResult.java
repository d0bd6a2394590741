/*
 * Holds the user's answer to an option addition: an id and analyticKey plus an optional
 * description. It joins the TripAdditionResult visitor scheme by calling visitOption, and it
 * parcels through an inline ObjectSerializer whose read accepts versions 0 and 1.
 */
package com.cytadex.ticketing.purchase.itinerary.additions.option;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.purchase.itinerary.additions.TripAdditionResult;

import java.io.IOException;

import app.util3.Preconditions2;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

public class TripAdditionOptionResult implements TripAdditionResult {

    @NonNull
    public final String id;

    @NonNull
    public final String analyticKey;

    public final String description;

    /**
     * id and analyticKey are checked with Preconditions2; description may be null.
     */
    public TripAdditionOptionResult(@NonNull String id, @NonNull String analyticKey, String description) {
        Preconditions2.checkNotNull(id, "id");
        this.id = id;
        Preconditions2.checkNotNull(analyticKey, "analyticKey");
        this.analyticKey = analyticKey;
        this.description = description;
    }

    //region TripAdditionResult
    @Override
    public <R> R accept(@NonNull Visitor<R> visitor) {
        // Sends this result to visitOption, so callers handle each result type in its own visitor
        // method without instanceof checks.
        return visitor.visitOption(this);
    }
    //endregion

    //region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, CODER);
    }

    public static final Creator<TripAdditionOptionResult> CREATOR = new Creator<TripAdditionOptionResult>() {
        @Override
        public TripAdditionOptionResult createFromParcel(Parcel source) {
            return ParcelUtils.readFromParcel(source, CODER);
        }

        @Override
        public TripAdditionOptionResult[] newArray(int size) {
            return new TripAdditionOptionResult[size];
        }
    };

    /**
     * Built with version 1; isVersionSupported also admits 0 so older stored data still reads.
     */
    public static final ObjectSerializer<TripAdditionOptionResult> CODER = new ObjectSerializer<TripAdditionOptionResult>(1, TripAdditionOptionResult.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version >= 0 && version <= 1;
        }

        @NonNull
        @Override
        public TripAdditionOptionResult read(@NonNull ParcelReader r, int version) throws IOException {
            String id = r.readNonNullString();
            String analyticKey = r.readNonNullString();

            String description;

            // Version 0 data had its description read with readNonNullString; version 1 and later
            // read it with readString, the counterpart of writeBody's writeString.
            if(version >= 1) {
                description = r.readString();
            } else {
                description = r.readNonNullString();
            }

            return new TripAdditionOptionResult(id, analyticKey, description);
        }

        @Override
        public void writeBody(@NonNull TripAdditionOptionResult value, @NonNull BinaryWriter w) throws IOException {
            // Writes id, analyticKey and then description, the order read expects.
            w.writeNonNullString(value.id);
            w.writeNonNullString(value.analyticKey);
            w.writeString(value.description);
        }
    };
    //endregion
}
