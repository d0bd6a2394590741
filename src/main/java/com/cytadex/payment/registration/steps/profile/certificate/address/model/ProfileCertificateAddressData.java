/*
 * Holds one address for a certificate: a required city identifier, an optional street identifier
 * and optional free-text details, plus the id passed to ProfileCertificateData. Parcelling goes
 * through a single binary layout in both directions. writeToParcel hands the object and SERIALIZER
 * to ParcelWriter, and CREATOR reads it back through ParcelUtils with that same SERIALIZER. accept
 * is the visitor entry point and routes the object to the handler's address branch.
 */
package com.cytadex.payment.registration.steps.profile.certificate.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificateData;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

import app.util3.Preconditions2;

/**
 * An entity that represents address information to be used as part of a certificate.
 */
public class ProfileCertificateAddressData extends ProfileCertificateData implements Parcelable {

    public static final Creator<ProfileCertificateAddressData> CREATOR = new Creator<ProfileCertificateAddressData>() {

        @Override
        public ProfileCertificateAddressData createFromParcel(Parcel parcel) {
            // SERIALIZER is read only when a parcel is being decoded, after class initialisation,
            // so it is already set even though it is declared below CREATOR.
            return (ProfileCertificateAddressData) ParcelUtils.readFromParcel(parcel, SERIALIZER);
        }

        @Override
        public ProfileCertificateAddressData[] newArray(int size) {
            return new ProfileCertificateAddressData[size];
        }
    };

    /**
     * Built with version 0, the only version its isVersionSupported accepts.
     */
    public static final ProfileCertificateAddressDataSerializer SERIALIZER = new ProfileCertificateAddressDataSerializer(0, ProfileCertificateAddressData.class);
    @NonNull
    public final ProfileCertificateCityIdentifier cityIdentifier;
    public final ProfileCertificateStreetIdentifier streetIdentifier;
    public final String additionalDetails;

    public ProfileCertificateAddressData(@NonNull String id,
                                         @NonNull ProfileCertificateCityIdentifier cityIdentifier,
                                         @Nullable ProfileCertificateStreetIdentifier streetIdentifier,
                                         @Nullable String additionalDetails) {
        super(id);
        // Only the city is required. streetIdentifier and additionalDetails are stored as given
        // and may be null.
        Preconditions2.checkNotNullWithMessage(cityIdentifier, "cityIdentifier");
        this.cityIdentifier = cityIdentifier;
        this.streetIdentifier = streetIdentifier;
        this.additionalDetails = additionalDetails;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, SERIALIZER);
    }

    @Override
    public final Object accept(@NonNull Handler handler, String paymentContext) {
        // paymentContext is not used. The result is whatever handler.onAddress returns for this
        // object.
        return handler.onAddress(this);
    }
}
