/*
 * Converts InputFieldValue to and from version 0 binary data as two strings: field id first, then
 * value.
 */
package com.cytadex.inputfields;

import androidx.annotation.NonNull;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

/**
 * A coder that is used to serialize/deserialize InputFieldValue object.
 */
public final class InputFieldValueSerializer extends ObjectSerializer<InputFieldValue> {
    public InputFieldValueSerializer(int version, Class type) {
        super(version, type);
    }

    @Override
    public boolean isVersionSupported(int version) {
        // Only version 0 exists, so any other version is refused.
        return (version >= 0) && (version <= 0);
    }

    @Override
    public void writeBody(@NonNull InputFieldValue value, BinaryWriter writer) throws IOException {
        // Order must match read.
        writer.writeString(value.fieldId);
        writer.writeString(value.value);
    }

    @NonNull
    @Override
    public InputFieldValue read(ParcelReader reader, int version) throws IOException {
        // Read order must follow writeBody: id, then value.
        String fieldId = reader.readString();
        String value = reader.readString();
        // The constructor rejects nulls, so both strings read here must be present.
        return new InputFieldValue(fieldId, value);
    }
}
