/*
 * Binary coder for StopEmbarkation at version 0. writeBody writes the two embarkation types
 * through StopEmbarkationType.CODER, then the two messages as strings, and read takes them back in
 * that same order.
 */
package com.cytadex.util.time;

import androidx.annotation.NonNull;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

public final class StopEmbarkationCoder extends ObjectSerializer<StopEmbarkation> {

    public StopEmbarkationCoder(int version, Class<StopEmbarkation> cls) {
        super(version, cls);
    }

    /** Only version 0 is supported */
    @Override
    public final boolean isVersionSupported(int version) {
        return version == 0;
    }

    @NonNull
    @Override
    public final StopEmbarkation read(ParcelReader parcelReader, int version) throws IOException {
        // Fields must be read in exactly the order writeBody writes them: pickup, dropOff,
        // pickupMessage, dropOffMessage. Swapping any two reads would misinterpret every stored
        // value.
        StopEmbarkationType pickup = StopEmbarkationType.CODER.read(parcelReader);
        StopEmbarkationType dropOff = StopEmbarkationType.CODER.read(parcelReader);
        String pickupMessage = parcelReader.readString();
        String dropOffMessage = parcelReader.readString();
        // Building the result through the constructor reapplies its non-null checks on the two
        // types.
        return new StopEmbarkation(pickup, dropOff, pickupMessage, dropOffMessage);
    }

    @Override
    public final void writeBody(@NonNull StopEmbarkation embarkation, BinaryWriter binaryWriter) throws IOException {
        StopEmbarkationType.CODER.write(embarkation.pickup, binaryWriter);
        StopEmbarkationType.CODER.write(embarkation.dropOff, binaryWriter);
        binaryWriter.writeString(embarkation.pickupMessage);
        binaryWriter.writeString(embarkation.dropOffMessage);
    }
}
