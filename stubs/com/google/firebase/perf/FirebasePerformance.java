/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no
 * registry here serves. It records nothing remotely: traces only measure and log on this device.
 * Only the members the app calls are here.
 */
package com.google.firebase.perf;

import androidx.annotation.NonNull;

import com.google.firebase.perf.metrics.Trace;

/** The performance monitor of the app; one instance. */
public final class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    @NonNull
    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    /** A new trace of the given name, not started yet. */
    @NonNull
    public Trace newTrace(@NonNull String traceName) {
        return Trace.create(traceName);
    }
}
