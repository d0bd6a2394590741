/*
 * Holds a stop id and line id pair and makes it Parcelable by sending parcel reads and writes
 * through a versioned binary writer and reader pair. writeToParcel hands the object and WRITER to
 * ParcelWriter, and CREATOR hands the parcel and READER to ParcelUtils to rebuild it. The two
 * fields travel as two strings: stopId first, then lineId.
 */
package com.cytadex.app.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;

public class StopLineAlerts implements Parcelable {

    public static final Parcelable.Creator<StopLineAlerts> CREATOR = new Parcelable.Creator<StopLineAlerts>() {
        @Override
        public StopLineAlerts createFromParcel(Parcel in) {
            return ParcelUtils.readFromParcel(in, READER);
        }

        @Override
        public StopLineAlerts[] newArray(int size) {
            return new StopLineAlerts[size];
        }
    };

    public final String stopId;
    public final String lineId;

    public StopLineAlerts(String stopId, String lineId) {
        this.stopId = stopId;
        this.lineId = lineId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object carries only two strings and no special contents such as
        // file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, WRITER);
    }

    /**
     * Data is written with version 0, and READER accepts only version 0, so raising this version
     * needs READER.isVersionSupported to accept the new value too.
     */
    public static final ObjectWriter<StopLineAlerts> WRITER = new ObjectWriter<StopLineAlerts>(0) {
        @Override
        public void writeObject(StopLineAlerts value, BinaryWriter writer)
                throws IOException {
            // Write order is the wire format: readObject reads the strings back in this same
            // order, so swapping these lines would swap the fields on read.
            writer.writeString(value.stopId);
            writer.writeString(value.lineId);
        }
    };

    public static final ObjectReader<StopLineAlerts> READER = new ObjectReader<StopLineAlerts>(StopLineAlerts.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public StopLineAlerts readObject(ParcelReader reader, int version)
                throws IOException {
            // Java evaluates arguments left to right, so the first readString becomes stopId and
            // the second lineId, matching the write order in WRITER.
            return new StopLineAlerts(reader.readString(), reader.readString());
        }
    };
}
