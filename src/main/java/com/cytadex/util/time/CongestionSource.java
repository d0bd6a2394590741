/*
 * Three sources a congestion value can come from, with a shared serializer for writing and reading
 * them.
 */
package com.cytadex.util.time;

import androidx.annotation.NonNull;

import serialization.EnumSerializer;
import serialization.ValueSerializer;

public enum CongestionSource {
    SENSOR,
    USER,
    PREDICTION;

    @NonNull
    public static ValueSerializer<CongestionSource> CODER = new EnumSerializer<>(CongestionSource.class, values());
}
