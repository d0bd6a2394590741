package com.cytadex.map;

/** A callback a map fragment adds to its {@link MapDelegate} to hear from the map. */
public interface MapCallback {
}
