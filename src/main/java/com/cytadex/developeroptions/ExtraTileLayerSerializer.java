/*
 * Reads and writes ExtraTileLayer for the serialization framework in one fixed field order: id,
 * minZoom, maxZoom, baseUrl, extension, isOverlay. read and writeBody must keep that same order
 * because the stream carries no field names. Only version 0 is accepted, matching the 0 passed to
 * super.
 */
package com.cytadex.developeroptions;

import androidx.annotation.NonNull;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

public final class ExtraTileLayerSerializer extends ObjectSerializer<ExtraTileLayer> {
    public ExtraTileLayerSerializer() {
        super(0, ExtraTileLayer.class);
    }

    @Override
    public boolean isVersionSupported(int version) {
        return version == 0;
    }

    @NonNull
    @Override
    public ExtraTileLayer read(@NonNull ParcelReader in, int version) throws IOException {
        String id = in.readString();
        int minZoom = in.readInt();
        int maxZoom = in.readInt();
        String baseUrl = in.readString();
        String extension = in.readString();
        boolean isOverlay = in.readBoolean();
        // The constructor takes minZoom before id, unlike the stream order, so the values are
        // reordered here.
        return new ExtraTileLayer(minZoom, id, baseUrl, maxZoom, isOverlay, extension);
    }

    @Override
    public void writeBody(@NonNull ExtraTileLayer value, @NonNull BinaryWriter out) throws IOException {
        out.writeString(value.layerId);
        out.writeInt(value.minZoom);
        out.writeInt(value.maxZoom);
        out.writeString(value.baseUrl);
        out.writeString(value.extension);
        out.writeBoolean(value.isOverlay);
    }
}
