/*
 * Seven ordered congestion levels, from EMPTY to PACKED, with a shared coder that serializes them
 * as enum values.
 */
package com.cytadex.util.time;

import androidx.annotation.NonNull;

import serialization.EnumCoder;
import serialization.ValueSerializer;

public enum CongestionLevel {
    EMPTY,
    FEW,
    LOW,
    MED,
    HIGH,
    FULL,
    PACKED;

    @NonNull
    public static ValueSerializer<CongestionLevel> CODER = new EnumCoder<>(CongestionLevel.class, values());
}
