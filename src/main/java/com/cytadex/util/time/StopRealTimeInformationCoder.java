/*
 * Version 0 binary coder for StopRealTimeInformation that works on untyped Objects. encode writes
 * the congestion map with ValueSerializer.STRING keys and StopRealTimeCongestion.CODER values, and
 * decode reads it back with the same two serializers.
 */
package com.cytadex.util.time;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import serialization.ValueSerializer;
import serialization.BinaryWriter;
import serialization.EnvironmentSource;
import serialization.ParcelReader;

public final class StopRealTimeInformationCoder extends EnvironmentSource {

    public StopRealTimeInformationCoder(int version, Class cls) {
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
        // A fresh HashMap is supplied for the entries, so decoded objects never share a map. The
        // constructor then wraps it read-only.
        Map<String, StopRealTimeCongestion> congestionInformation = parcelReader.readMap(ValueSerializer.STRING, StopRealTimeCongestion.CODER, new HashMap());
        return new StopRealTimeInformation(congestionInformation);
    }

    @Override
    public final void encode(@NonNull Object obj, BinaryWriter binaryWriter) throws IOException {
        // The cast assumes obj is a StopRealTimeInformation. Any other type throws
        // ClassCastException before anything is written.
        binaryWriter.writeMap(((StopRealTimeInformation) obj).congestionInformation, ValueSerializer.STRING, StopRealTimeCongestion.CODER);
    }
}
