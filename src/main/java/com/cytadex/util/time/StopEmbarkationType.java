/*
 * Four ways a stop can support boarding or leaving a trip, with a shared enum coder used by
 * StopEmbarkationCoder.
 */
package com.cytadex.util.time;

import androidx.annotation.NonNull;

import serialization.EnumCoder;
import serialization.ValueSerializer;

public enum StopEmbarkationType {
    AVAILABLE,
    NOT_AVAILABLE,
    CONTACT_AGENCY,
    CONTACT_DRIVER;

    @NonNull
    public static ValueSerializer<StopEmbarkationType> CODER = new EnumCoder<>(StopEmbarkationType.class, values());
}
