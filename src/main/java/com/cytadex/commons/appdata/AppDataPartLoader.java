/*
 * Base for loaders of one named app-data part: subclasses override the hooks, which by default
 * return null or an empty set. loadPart opens a performance trace for the part when a trace
 * registry is present, then runs loadWithFallback, which tries loadLocal before loadRemote and
 * tags the trace with the source that answered. endTrace then records success or failure and stops
 * the trace. The registry's partTraces map, keyed by part id, is the state these steps share.
 */
package com.cytadex.commons.appdata;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.cytadex.CytadexApplication;
import com.cytadex.commons.request.ServerException;
import com.cytadex.tracing.TraceRegistry;

import java.io.IOException;
import java.util.HashSet;

public abstract class AppDataPartLoader<T> {
    public static volatile TraceRegistry defaultTraces;
    /**
     * Read from the static default once, when the loader is constructed, so setting defaultTraces
     * later does not change loaders that already exist.
     */
    public final TraceRegistry traces = defaultTraces;

    @Nullable
    public Object onPrepare(@NonNull CytadexApplication app, @NonNull AppDataManager storage) throws AppDataPartLoadFailedException, IOException, ServerException {
        return null;
    }

    @Nullable
    public Object loadWithConfiguration(@NonNull CytadexApplication app, @NonNull Configuration config, @NonNull AppDataManager storage) {
        return null;
    }

    @NonNull
    public HashSet createInitialSet(@NonNull Context context) {
        return new HashSet<>();
    }

    @Nullable
    public T loadLocal(@NonNull Context context, @NonNull AppDataManager storage, @NonNull String part) throws IOException, AppDataPartLoadFailedException, ServerException {
        return null;
    }

    @Nullable
    public Object loadRemote(@NonNull Context context, @NonNull AppDataManager storage) throws IOException, AppDataPartLoadFailedException, ServerException {
        return null;
    }

    // Tries the local copy first and falls back to the remote one.
    @Nullable
    public T loadWithFallback(@NonNull Context context, @NonNull AppDataManager storage, @NonNull String part) throws IOException, AppDataPartLoadFailedException, ServerException {
        T localData = loadLocal(context, storage, part);
        if (localData != null) {
            if (traces != null) {
                Trace localTrace = traces.partTraces.get(part);
                if (localTrace != null) {
                    localTrace.putAttribute("type", "locally");
                }
            }
            return localData;
        }
        // Remote is tried only when local returned null; an exception from loadLocal propagates
        // without a remote attempt.
        Object remoteData = loadRemote(context, storage);
        if (remoteData != null) {
            if (traces != null) {
                Trace remoteTrace = traces.partTraces.get(part);
                if (remoteTrace != null) {
                    remoteTrace.putAttribute("type", "remotely");
                }
            }
        }
        // Unchecked cast of the remote result; if both sources return null, the result is null and
        // the trace's type stays "unknown".
        return (T) remoteData;
    }

    @Nullable
    public final Object loadPart(@NonNull CytadexApplication app, @NonNull AppDataManager storage, @NonNull String part)
            throws AppDataPartLoadFailedException {
        if (traces != null) {
            FirebasePerformance.getInstance();
            Trace currentPartTrace = Trace.create("app_data_part_loader");
            currentPartTrace.putAttribute("part_id", part);
            currentPartTrace.putAttribute("type", "unknown");
            currentPartTrace.start();
            // Stored under the part id so that loadWithFallback can tag this trace and endTrace
            // can find and stop it.
            traces.partTraces.put(part, currentPartTrace);
        }
        boolean success = false;
        try {
            Object ret = loadWithFallback(app, storage, part);
            // Set only after a result is obtained, so any exception leaves it false and the trace
            // records "failure".
            success = true;
            return ret;
        } catch (IOException | ServerException e) {
            // Only IOException and ServerException are wrapped; an AppDataPartLoadFailedException
            // from the loader passes through unchanged, and the finally block ends the trace in
            // every case.
            throw new AppDataPartLoadFailedException(e, null, e);
        } finally {
            endTrace(part, success);
        }
    }

    public final void endTrace(@NonNull String part, boolean success) {
        if (traces != null) {
            // Removing the trace means a second endTrace for the same part finds nothing, so each
            // trace is stopped once.
            Trace currentPartTrace = traces.partTraces.remove(part);
            if (currentPartTrace != null) {
                currentPartTrace.putAttribute("result", success ? "success" : "failure");
                currentPartTrace.stop();
            }
        }
    }
}
