/*
 * Holds the fixed details of a stop image (server id, path, pixel size, modification time, content
 * type) and carries them across Android Parcels through its own binary format, version 0.
 * SERIALIZER writes the fields in a fixed order with a presence flag ahead of the id; DESERIALIZER
 * reads them back in the same order and accepts only version 0. writeToParcel and CREATOR route
 * Android parceling through these two objects.
 */
package com.cytadex.app.stopdetail;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;

import java.io.IOException;

import serialization.ParcelUtils;
import serialization.ParcelWriter;
import serialization.ParcelReader;
import serialization.BinaryWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;

public class StopImage implements Parcelable {
    public final ServerId serverId;
    public final String path;
    public final int width;
    public final int height;
    public final long lastModified;
    public final String contentType;

    public StopImage(@NonNull ServerId id, @NonNull String path, int width, int height,
            long lastModified, @NonNull String contentType) {

        serverId = id;
        this.path = path;
        this.width = width;
        this.height = height;
        this.lastModified = lastModified;
        this.contentType = contentType;
    }

    /**
     * The write order here must match readObject field for field; changing either side alone
     * breaks reading stored data.
     */
    public static final ObjectWriter SERIALIZER = new ObjectWriter<StopImage>(0) {

        @Override
        public final void writeObject(@NonNull StopImage o, @NonNull BinaryWriter out) throws IOException {

            ServerId id = o.serverId;
            // The id is written as a flag and then its int, so id 42 becomes true followed by 42,
            // while a null id writes only false.
            if(id == null) {
                out.writeBoolean(false);
            }
            else {
                out.writeBoolean(true);
                out.writeInt(id.value);
            }

            out.writeString(o.path);
            out.writeInt(o.width);
            out.writeInt(o.height);
            out.writeLong(o.lastModified);
            out.writeString(o.contentType);
        }
    };

    public static final ObjectReader DESERIALIZER =
            new ObjectReader<StopImage>(StopImage.class) {

                @Override
                public final boolean isVersionSupported(int currentVersion) {
                    // Data from any other format version is rejected.
                    return currentVersion == 0;
                }

                @Override
                @NonNull
                public final StopImage readObject(@NonNull ParcelReader in, int version)
                        throws IOException {

                    ServerId id;

                    boolean hasValue = in.readBoolean();
                    if(!hasValue) {
                        id = null;
                    } else {
                        int sid = in.readInt();
                        id = new ServerId(sid);
                    }

                    String path = in.readString();
                    int width = in.readInt();
                    int height = in.readInt();
                    long lastModified = in.readLong();
                    String contentType = in.readString();

                    return new StopImage(id, path, width, height, lastModified, contentType);
                }
            };

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the flags are zero.
        return 0;
    }

    @Override
    public final int hashCode() {

        // The hash is the id's raw int, so images with equal id values hash alike whatever their
        // other fields.
        return  serverId.value;
    }

    public static final Parcelable.Creator<StopImage> CREATOR =
            new Parcelable.Creator() {

                @Override
                public final Object createFromParcel(Parcel in) {

                    // Rebuilds the image from the parcel through DESERIALIZER, mirroring
                    // writeToParcel.
                    return ParcelUtils.readFromParcel(in, StopImage.DESERIALIZER);
                }

                @Override
                public final Object[] newArray(int size) {

                    return new StopImage[size];
                }
            };

    @Override
    public final void writeToParcel(Parcel target, int flags) {

        ParcelWriter.writeToParcel(target, this, StopImage.SERIALIZER);
    }
}
