package com.cytadex.metroentities;

/**
 * The kinds of metro entities the app loads by id.
 */
public enum MetroEntityType {
    TRANSIT_STOP,
    BICYCLE_STOP,
    TRANSIT_LINE,
    TRANSIT_LINE_GROUP,
    TRANSIT_PATTERN,
    SHAPE,
    SHAPE_SEGMENT,
    TRANSIT_FREQUENCIES
}
