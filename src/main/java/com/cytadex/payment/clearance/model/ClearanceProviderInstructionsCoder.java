/*
 * Serializer for ClearanceProviderInstructions that writes the server key, then the type through
 * its own coder, then a string-to-string map. read consumes the fields in that same order.
 * Versions 0 and 1 are accepted, and version 0 data carries no map.
 */
package com.cytadex.payment.clearance.model;

import androidx.annotation.NonNull;

import com.cytadex.payment.clearance.ClearanceProviderType;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import serialization.ObjectSerializer;
import serialization.ValueSerializer;
import serialization.ParcelReader;
import serialization.BinaryWriter;

public final class ClearanceProviderInstructionsCoder extends ObjectSerializer<ClearanceProviderInstructions> {

    private static final int VERSION_1_PROPERTIES = 1;
    private static final int CURRENT_VERSION = VERSION_1_PROPERTIES;

    /**
     * The version comes from the caller, and ClearanceProviderInstructions passes 1.
     */
    public ClearanceProviderInstructionsCoder(int version, Class<ClearanceProviderInstructions> clazz) {
        super(version, clazz);
    }

    @Override
    public final boolean isVersionSupported(int version) {
        return version >= 0 && version <= CURRENT_VERSION;
    }

    @NonNull
    @Override
    public final ClearanceProviderInstructions read(ParcelReader in, int version) throws IOException {
        String serverKey = in.readString();
        ClearanceProviderType type = in.readObject(ClearanceProviderType.CODER);
        // For version 0 nothing more is read and the map is empty; from version 1 the map is read
        // with string keys and values.
        Map<String, String> properties = (version >= VERSION_1_PROPERTIES) ? in.readMap(ValueSerializer.STRING, ValueSerializer.STRING) : Collections.<String, String>emptyMap();
        return new ClearanceProviderInstructions(serverKey, type, properties);
    }

    @Override
    public final void writeBody(@NonNull ClearanceProviderInstructions value, BinaryWriter out) throws IOException {
        // The write order must match read above, or fields would be read from the wrong positions.
        out.writeString(value.serverKey);
        ClearanceProviderType.CODER.write(value.type, out);
        out.writeMap(value.properties, ValueSerializer.STRING, ValueSerializer.STRING);
    }
}
