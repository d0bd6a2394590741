/*
 * Defines the binary layout of ProfileCertificateAddressData. Fields go in a fixed order: id, city
 * identifier, nullable street identifier, then additional details. read must consume exactly what
 * writeBody produces, in the same order, so any change to one method needs the matching change in
 * the other. Only data version 0 is accepted.
 */
package com.cytadex.payment.registration.steps.profile.certificate.address.model;

import androidx.annotation.NonNull;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

public final class ProfileCertificateAddressDataSerializer extends ObjectSerializer {
    public ProfileCertificateAddressDataSerializer(final int currentVersion, final Class<? extends ProfileCertificateAddressData> encodedClass) {
        super(currentVersion, encodedClass);
    }

    @Override
    public final boolean isVersionSupported(int dataVersion) {
        // Any other version is rejected, matching the version 0 that
        // ProfileCertificateAddressData.SERIALIZER is built with.
        return dataVersion == 0;
    }

    @NonNull
    @Override
    public final ProfileCertificateAddressData read(@NonNull ParcelReader r, int formatVersion) throws IOException {
        String id = r.readString();
        // The city is read through the CODER itself, which also consumes the version int that
        // writeBody puts before the city body.
        ProfileCertificateCityIdentifier cityIdentifier = (ProfileCertificateCityIdentifier) ProfileCertificateCityIdentifier.CODER.read(r);
        // The street may be absent, so it goes through the nullable-object path that pairs with
        // writeNullableObject in writeBody.
        ProfileCertificateStreetIdentifier streetIdentifier = (ProfileCertificateStreetIdentifier) r.readNullableObject(ProfileCertificateStreetIdentifier.CODER);
        String additionalDetails = r.readString();
        // The constructor's check turns a null city into a failure here rather than producing a
        // half-built object.
        return new ProfileCertificateAddressData(id, cityIdentifier, streetIdentifier, additionalDetails);
    }

    @Override
    public final void writeBody(@NonNull Object object, @NonNull BinaryWriter w) throws IOException {
        ProfileCertificateAddressData value = (ProfileCertificateAddressData) object;
        w.writeString(value.id);
        ObjectSerializer citySerializer = ProfileCertificateCityIdentifier.CODER;
        // The city identifier is written as its serializer's version followed by the object. Keep
        // this layout in step with the CODER.read call in read.
        w.writeInt(citySerializer.version);
        citySerializer.writeBody(value.cityIdentifier, w);
        w.writeNullableObject(value.streetIdentifier, ProfileCertificateStreetIdentifier.CODER);
        w.writeString(value.additionalDetails);
    }
}
