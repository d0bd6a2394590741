/*
 * Writes and reads QuestionButton as two strings, id then text. read must follow the same order as
 * writeBody.
 */
package com.cytadex.payment.registration.steps.question;

import androidx.annotation.NonNull;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

public final class QuestionButtonSerializer extends ObjectSerializer {

    public QuestionButtonSerializer(int dataVersion, Class<? extends QuestionButton> encodedClass) {
        super(dataVersion, encodedClass);
    }

    @Override
    public final boolean isVersionSupported(int dataVersion) {
        // Only version 0 is accepted, which is the version QuestionButton.SERIALIZER is built
        // with.
        return dataVersion == 0;
    }

    @NonNull
    @Override
    public final QuestionButton read(ParcelReader reader, int formatVersion) throws IOException {
        String id = reader.readString();
        String text = reader.readString();
        // A null string from the stream fails the constructor's non-null checks instead of
        // yielding a partial button.
        return new QuestionButton(id, text);
    }

    @Override
    public final void writeBody(@NonNull Object object, BinaryWriter writer) throws IOException {
        QuestionButton value = (QuestionButton) object;
        writer.writeString(value.id);
        writer.writeString(value.text);
    }
}
