package com.cytadex.tracing;

import androidx.annotation.NonNull;

import com.google.firebase.perf.metrics.Trace;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The traces running for the app-data parts being loaded, by part id; loaders on several threads
 * add and end them.
 */
public final class TraceRegistry {

    @NonNull
    public final Map<String, Trace> partTraces = new ConcurrentHashMap<>();
}
