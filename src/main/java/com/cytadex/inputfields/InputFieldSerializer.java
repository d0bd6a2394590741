/*
 * Converts InputField to and from a versioned binary layout. writeBody always writes every field,
 * and read accepts versions 0 to 3. For older payloads, read skips the fields that did not exist
 * yet and fills in defaults.
 */
package com.cytadex.inputfields;

import androidx.annotation.NonNull;

import app.dispatch3.ObjectAdapter;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

/**
 * A coder that is used to serialize/deserialize InputField object.
 */
public final class InputFieldSerializer extends ObjectSerializer<InputField> {

    /**
     * The version given here is the one written; reads accept anything isVersionSupported allows.
     */
    public InputFieldSerializer(int version, Class type) {
        super(version, type);
    }

    @Override
    public boolean isVersionSupported(int version) {
        // Any version above 3 or below 0 is rejected.
        return (version >= 0) && (version <= 3);
    }

    @Override
    public void writeBody(@NonNull InputField value, BinaryWriter writer) throws IOException {
        // This write order is the wire format and must match the read order below.
        writer.writeString(value.fieldId);
        InputFieldType.CODER.write(value.fieldType, writer);
        writer.writeString(value.hint);
        writer.writeString(value.error);
        writer.writeString(value.placeholder);                 // v1+ field
        writer.writeString(value.contentDescription);          // v1+ field
        writer.writeInt(value.maxLength);                      // v2+ field
        writer.writeNullableObject(value.extraInfo, InputFieldExtraInfo.CODER_REGISTRY);  // v3+ field
    }

    @NonNull
    @Override
    public InputField read(ParcelReader reader, int version) throws IOException {
        String fieldId = reader.readString();
        // The type was written with InputFieldType.CODER, so it is read back as an enum with the
        // same coder.
        InputFieldType fieldType = (InputFieldType) ObjectAdapter.readEnum(InputFieldType.CODER, reader);
        String hint = reader.readString();
        String error = reader.readString();
        // A version 0 payload has neither string, so placeholder and contentDescription become
        // null.
        String placeholder = version >= 1 ? reader.readString() : null;
        String contentDescription = version >= 1 ? reader.readString() : null;
        // Below version 2, -1 stands for no limit; bind only enables the counter for values above
        // 0.
        int maxLength = version >= 2 ? reader.readInt() : -1;
        // Below version 3 there is no extra info. Otherwise a nullable object is read, with the
        // registry picking the concrete coder. For example, a version 1 payload gives maxLength -1
        // and extraInfo null.
        InputFieldExtraInfo extraInfo = version >= 3 ? (InputFieldExtraInfo) reader.readNullableObject(InputFieldExtraInfo.CODER_REGISTRY) : null;
        return new InputField(fieldId, fieldType, hint, error, placeholder, contentDescription, maxLength, extraInfo);
    }
}
