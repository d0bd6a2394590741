/*
 * Stand-in for Firebase Performance Monitoring's Trace (com.google.firebase:firebase-perf), which
 * no registry here serves. A trace measures the time from start to stop and keeps its attributes;
 * on stop it writes them to the log instead of sending them to a server.
 */
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named, timed piece of work. */
public final class Trace {

    @NonNull
    private final String name;

    private final Map<String, String> attributes = new LinkedHashMap<>();

    private final Map<String, Long> metrics = new LinkedHashMap<>();

    private long startTime = -1;

    private long stopTime = -1;

    private Trace(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public static Trace create(@NonNull String name) {
        return new Trace(name);
    }

    public synchronized void putAttribute(@NonNull String attribute, @NonNull String value) {
        attributes.put(attribute, value);
    }

    public synchronized void putMetric(@NonNull String metricName, long value) {
        metrics.put(metricName, value);
    }

    /** Starts the clock; a trace starts once. */
    public synchronized void start() {
        if (startTime < 0) {
            startTime = SystemClock.elapsedRealtime();
        }
    }

    /** Stops the clock and logs the trace; a trace that was not started, or was stopped, is left. */
    public synchronized void stop() {
        if (startTime < 0 || stopTime >= 0) {
            return;
        }
        stopTime = SystemClock.elapsedRealtime();
        Log.d("Trace", name + " " + (stopTime - startTime) + " ms " + attributes + " " + metrics);
    }
}
