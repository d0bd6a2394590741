package com.cytadex.commons.appdata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Loaded app-data parts, by part id. */
public final class AppDataParts {

    @NonNull
    public final Map<String, Object> parts;

    public AppDataParts(@NonNull Map<String, ?> parts) {
        this.parts = Collections.unmodifiableMap(new HashMap<>(parts));
    }

    /** The part's value; null when the part is not among these. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull String partId) {
        return (T) parts.get(partId);
    }

    public boolean contains(@NonNull String partId) {
        return parts.containsKey(partId);
    }
}
