package com.cytadex.util.time;

import androidx.annotation.NonNull;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.EnvironmentSource;
import serialization.ParcelReader;

/**
 * Writes pickup, dropOff, pickupMessage, dropOffMessage in that order; decode must read them back
 * in exactly the same order.
 */
public final class StopEmbarkationCoder extends EnvironmentSource {

    public StopEmbarkationCoder(int version, Class cls) {
        super(version, cls);
    }

    /** Only version 0 is supported */
    @Override
    public final boolean isVersionSupported(int n) {
        return n == 0;
    }

    @NonNull
    @Override
    public final Object decode(ParcelReader parcelReader, int n) throws IOException {
        StopEmbarkationType pickup = StopEmbarkationType.CODER.read(parcelReader);
        StopEmbarkationType dropOff = StopEmbarkationType.CODER.read(parcelReader);
        String pickupMessage = parcelReader.readString();
        String dropOffMessage = parcelReader.readString();
        // A null type here fails the constructor's non-null check rather than producing a partial
        // object.
        return new StopEmbarkation(pickup, dropOff, pickupMessage, dropOffMessage);
    }

    @Override
    public final void encode(@NonNull Object obj, BinaryWriter binaryWriter) throws IOException {
        StopEmbarkation embarkation = (StopEmbarkation) obj;
        StopEmbarkationType.CODER.write(embarkation.pickup, binaryWriter);
        StopEmbarkationType.CODER.write(embarkation.dropOff, binaryWriter);
        binaryWriter.writeString(embarkation.pickupMessage);
        binaryWriter.writeString(embarkation.dropOffMessage);
    }
}
