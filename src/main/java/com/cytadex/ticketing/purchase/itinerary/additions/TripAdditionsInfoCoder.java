/*
 * Serializes TripAdditionsInfo as title, subtitle and then the additions list, and readObject
 * rebuilds it in that same order. Each list element is handed to
 * TripAdditionFactory.ServiceContainer rather than to one fixed subclass coder.
 */
package com.cytadex.ticketing.purchase.itinerary.additions;

import dispatch.TripAdditionFactory;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

/**
 * {@link serialization.ValueSerializer} for {@link TripAdditionsInfo}.
 */
public final class TripAdditionsInfoCoder extends ObjectSerializer<TripAdditionsInfo> {

    public TripAdditionsInfoCoder(int version, Class<TripAdditionsInfo> type) {
        super(version, type);
    }

    @Override
    public boolean isSupportedVersion(int version) {
        // Only version 0 is accepted, the version TripAdditionsInfo builds CODER with.
        return version == 0;
    }

    @NonNull
    @Override
    public TripAdditionsInfo readObject(@NonNull ParcelReader r, int version) throws IOException {
        // This order must mirror writeObject exactly; swapping title and subtitle would load each
        // value into the other field without any error.
        String title = r.readNullableString();
        String subtitle = r.readNullableString();
        ArrayList<TripAddition> tripAdditions = r.readList(TripAdditionFactory.ServiceContainer);

        return new TripAdditionsInfo(title, subtitle, tripAdditions);
    }

    @Override
    public void writeObject(@NonNull TripAdditionsInfo value, @NonNull BinaryWriter w) throws IOException {
        w.writeNullableString(value.title);
        w.writeNullableString(value.subtitle);
        w.writeList(value.tripAdditions, TripAdditionFactory.ServiceContainer);
    }
}
