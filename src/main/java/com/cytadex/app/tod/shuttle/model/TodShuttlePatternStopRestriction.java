package com.cytadex.app.tod.shuttle.model;

import serialization.EnumCoder;

/**
 * What a shuttle pattern allows at one of its stops, where it allows only one of the two.
 */
public enum TodShuttlePatternStopRestriction {
    PICKUP_ONLY,
    DROP_OFF_ONLY;

    public static final EnumCoder<TodShuttlePatternStopRestriction> CODER =
            new EnumCoder<>(TodShuttlePatternStopRestriction.class, values());
}
