/*
 * Holds one MOT activation as immutable public fields and moves it through the app in one binary
 * layout. SERIALIZER writes the fields in a fixed order and reads them back in that same order.
 * The Parcelable CREATOR and writeToParcel both go through that serializer, so a parcel and a
 * serialized copy share the layout. Enums are stored by their ordinal, and optional parts are
 * written behind a presence flag. Equality and hashing use only the id.
 */
package com.cytadex.app.mot.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.core.model.image.Image;
import com.cytadex.core.model.image.ImageTypeRegistry;
import com.cytadex.database.DbEntityRef;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.TransitAgency;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

/**
 * A MOT activation, as the server's activation answers give it (see ActivationMapper): a fare
 * activation either by fare (no origin stop) or between stations.
 */
public class MotActivation implements Parcelable {

    /**
     * Writes every field; the agency and the stations go as their server ids and are read back
     * unresolved.
     */
    public static final ObjectSerializer<MotActivation> SERIALIZER = new ObjectSerializer<MotActivation>(0, MotActivation.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // The serializer is built with version 0 and reports only that version as supported.
            // read never looks at the version it is given, so any change to the order or types of
            // the fields has to be made in both read and writeBody.
            return version == 0;
        }

        @Override
        public MotActivation read(ParcelReader source, int version) throws IOException {
            // Each read here consumes exactly what the matching step of writeBody wrote, in the
            // same order. A read that falls out of step shifts every later field.
            ServerId id = new ServerId(source.readInt());
            String title = source.readString();
            String profileName = source.readString();
            String agencyName = source.readString();
            String parentPriceReference = source.readString();
            String priceReference = source.readString();
            // The status comes back by ordinal: 1 gives COMPLETED, and an ordinal past the end of
            // the enum throws ArrayIndexOutOfBoundsException. Reordering or removing constants
            // would therefore change the meaning of data already written.
            Status status = Status.values()[source.readInt()];
            Image image = (Image) source.readNullableObject(ImageTypeRegistry.registry);
            String qrCode = source.readString();
            // A boolean flag tells whether an agency id follows. When it is false, nothing more is
            // read for the agency and agencyRef stays null.
            DbEntityRef<TransitAgency> agencyRef = source.readBoolean() ? new DbEntityRef<>(new ServerId(source.readInt()), null) : null;
            ActivationTransitType transitType = ActivationTransitType.values()[source.readInt()];
            MotActivationPrice price = source.readNullableObject(MotActivationPrice.SERIALIZER);
            // Java evaluates constructor arguments left to right, so the fare type is read before
            // the fare id, matching the order in writeBody.
            MotActivationFareInfo fareInfo = source.readBoolean() ? new MotActivationFareInfo(source.readInt(), new ServerId(source.readInt())) : null;
            // Inside station info, the entry stop is always written as an object. The exit stop is
            // written as a nullable object and may come back null.
            MotActivationStationInfo stationInfo = source.readBoolean()
                    ? new MotActivationStationInfo(source.readObject(DbEntityRef.TRANSIT_STOP_REF_CODER), source.readNullableObject(DbEntityRef.TRANSIT_STOP_REF_CODER))
                    : null;
            // The last four values are read inline as constructor arguments. Left-to-right
            // evaluation keeps them in their written order: activation time, completion time,
            // anonymity flag, passenger name.
            return new MotActivation(id, title, profileName, agencyName, parentPriceReference, priceReference, status, image, qrCode,
                    agencyRef, transitType, price, fareInfo, stationInfo, source.readLong(), source.readLong(), source.readBoolean(),
                    source.readString());
        }

        @Override
        public void writeBody(MotActivation obj, BinaryWriter target) throws IOException {
            // Only the id's int value is written; read wraps it in a new ServerId.
            target.writeInt(obj.id.value);
            target.writeString(obj.title);
            target.writeString(obj.profileName);
            target.writeString(obj.agencyName);
            target.writeString(obj.parentPriceReference);
            target.writeString(obj.priceReference);
            // The status goes as its ordinal, which read decodes through Status.values().
            target.writeInt(obj.status.ordinal());
            target.writeNullableObject(obj.image, ImageTypeRegistry.registry);
            target.writeString(obj.qrCode);
            // The presence flag comes first, then the agency's server id only when there is a
            // reference. Nothing else of the reference is written.
            target.writeBoolean(obj.agencyRef != null);
            if (obj.agencyRef != null) {
                target.writeInt(obj.agencyRef.serverId.value);
            }
            target.writeInt(obj.transitType.ordinal());
            target.writeNullableObject(obj.price, MotActivationPrice.SERIALIZER);
            // Same flag-then-values pattern as the agency: the fare type, then the fare id's int
            // value.
            target.writeBoolean(obj.fareInfo != null);
            if (obj.fareInfo != null) {
                target.writeInt(obj.fareInfo.fareType);
                target.writeInt(obj.fareInfo.fareId.value);
            }
            // Station info follows the same pattern: a flag, then the entry stop and the nullable
            // exit stop, both through the stop reference coder.
            target.writeBoolean(obj.stationInfo != null);
            if (obj.stationInfo != null) {
                target.writeObject(obj.stationInfo.stopRef, DbEntityRef.TRANSIT_STOP_REF_CODER);
                target.writeNullableObject(obj.stationInfo.exitStopRef, DbEntityRef.TRANSIT_STOP_REF_CODER);
            }
            // The two times, the anonymity flag and the passenger name close the record, in the
            // order read takes them as constructor arguments.
            target.writeLong(obj.activationTime);
            target.writeLong(obj.completionTime);
            target.writeBoolean(obj.isAnonymous);
            target.writeString(obj.passengerName);
        }
    };

    /**
     * Unparceling goes through the same serializer that writeToParcel uses, so both ends share the
     * layout of writeBody.
     */
    public static final Creator<MotActivation> CREATOR = new Creator<MotActivation>() {
        @Override
        public MotActivation createFromParcel(Parcel source) {
            return ParcelUtils.readFromParcel(source, SERIALIZER);
        }

        @Override
        public MotActivation[] newArray(int size) {
            return new MotActivation[size];
        }
    };

    /** Where the activation stands. */
    public enum Status {
        /**
         * Stored by ordinal in the serialized form, so the position of each constant is part of
         * the stored data; adding a constant at the end leaves earlier ordinals unchanged.
         */
        ACTIVE,
        COMPLETED,
        HISTORICAL
    }

    /** The kind of ride the activation is for. */
    public enum ActivationTransitType {
        /**
         * Also stored by ordinal: a stored 3 reads back as TRAIN, so these constants must keep
         * their order.
         */
        BUS,
        LIGHT_RAIL,
        CARMELIT,
        TRAIN
    }

    @NonNull
    public final ServerId id;
    public final String title;
    public final String profileName;
    public final String agencyName;
    /** The price reference of the group the activation came in. */
    public final String parentPriceReference;
    public final String priceReference;
    @NonNull
    public final Status status;
    @Nullable
    public final Image image;
    @Nullable
    public final String qrCode;
    /** Null when the metro has no agency with the activation's agency id. */
    @Nullable
    public final DbEntityRef<TransitAgency> agencyRef;
    @NonNull
    public final ActivationTransitType transitType;
    @Nullable
    public final MotActivationPrice price;
    /** Set only for an activation with no origin stop. */
    @Nullable
    public final MotActivationFareInfo fareInfo;
    /** Set only for an activation with an origin stop. */
    @Nullable
    public final MotActivationStationInfo stationInfo;
    public final long activationTime;
    /** -1 when the activation has no completion time. */
    public final long completionTime;
    public final boolean isAnonymous;
    @Nullable
    public final String passengerName;

    public MotActivation(@NonNull ServerId id, String title, String profileName, String agencyName,
                         String parentPriceReference, String priceReference, @NonNull Status status,
                         @Nullable Image image, @Nullable String qrCode, @Nullable DbEntityRef<TransitAgency> agencyRef,
                         @NonNull ActivationTransitType transitType, @Nullable MotActivationPrice price,
                         @Nullable MotActivationFareInfo fareInfo, @Nullable MotActivationStationInfo stationInfo,
                         long activationTime, long completionTime, boolean isAnonymous, @Nullable String passengerName) {
        this.id = id;
        this.title = title;
        this.profileName = profileName;
        this.agencyName = agencyName;
        this.parentPriceReference = parentPriceReference;
        this.priceReference = priceReference;
        this.status = status;
        this.image = image;
        this.qrCode = qrCode;
        this.agencyRef = agencyRef;
        this.transitType = transitType;
        this.price = price;
        this.fareInfo = fareInfo;
        this.stationInfo = stationInfo;
        this.activationTime = activationTime;
        this.completionTime = completionTime;
        this.isAnonymous = isAnonymous;
        this.passengerName = passengerName;
    }

    /** An activation is known by its id, as the retry screen compares a retry's answer with what it had. */
    @Override
    public boolean equals(Object o) {
        return o instanceof MotActivation && id.equals(((MotActivation) o).id);
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, in line with equals, so two answers for the same activation land in
        // the same hash bucket and match in sets and maps.
        return id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, SERIALIZER);
    }
}
