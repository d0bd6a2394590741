/*
 * Holds one deferred action, chosen by an int kind, over three untyped argument slots. It uses the
 * same constructor layout as b_2, with ten branches where any value other than 0 to 8 reaches the
 * default. Most cases cast their slots and delegate at once. Case 3 merges a request result into a
 * keyed cache and notifies a snapshot of listeners. Cases 4 and 5 turn failures into a rethrow or
 * a failed task instead of letting them escape unconditionally.
 */
package androidx.work.impl.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.o0_2;

import camera.Logger;
import camera.TripPlanPreferencesEvent;
import camera2.Camera2CapturePipeline;

import com.appsflyer.internal.AFi1aSDK;
import com.appsflyer.internal.AFj1sSDK;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.cytadex.commons.request.Request2;
import com.cytadex.request.RequestOptions;
import com.cytadex.transit.LocationDescriptor;

import crash.CrashReporter;
import app.dispatch.TaskRunnable2;
import executors.DelegatingExecutor;
import executors.TaskQueue;
import geocoding.PlaceResolver;
import perf.MetricDispatcher;
import places.PlaceRequest;
import places.PlaceResponse;
import requests.RequestManager;
import app.callbacks4.SearchRequest;
import selection.ToggleState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class c_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public c_2(Object first, Object second, Object third, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The slots are read once into locals, so every branch sees the values fixed at
        // construction.
        int i = this.a;
        Object third = this.d;
        Object second = this.c;
        Object first = this.b;
        switch (i) {
            case 0:
                WorkDatabase workDatabase = (WorkDatabase) first;
                String name = (String) second;
                o0_2 target = (o0_2) third;
                // Looks up the ids by unique name when run rather than when built, so work added
                // under the name in between is included.
                for (String id : workDatabase.z().getWorkIdsWithName(name)) {
                    e_2.a(target, id);
                }
                return;
            case 1:
                DelegatingExecutor executor = (DelegatingExecutor) first;
                Runnable command = (Runnable) second;
                TaskQueue.Worker worker = (TaskQueue.Worker) third;
                // Does not run the command here; it wraps the command and worker as a
                // TaskRunnable2 of kind 2 and hands it to the delegate executor.
                executor.delegate.execute(new TaskRunnable2(2, command, worker));
                return;
            case 2:
                AFj1sSDK aFj1sSDK = (AFj1sSDK) first;
                AFi1aSDK aFi1aSDK = (AFi1aSDK) second;
                Runnable runnable = (Runnable) third;
                AFj1sSDK.d(aFj1sSDK, aFi1aSDK, runnable);
                return;
            case 3:
                RequestManager.PendingRequest pendingRequest = (RequestManager.PendingRequest) first;
                RequestManager manager = (RequestManager) second;
                RequestManager.RequestResult result = (RequestManager.RequestResult) third;
                // A canceled request is dropped entirely: no caching, no cache removal and no
                // listener notification.
                if (!pendingRequest.isCanceled()) {
                    String key = pendingRequest.key;
                    RequestOptions requestOptions = pendingRequest.options;
                    manager.getClass();
                    Request2 request2 = result.request;
                    // Only results that are not done and whose options allow caching are stored. A
                    // non-groupable result replaces the key's entry, while a groupable one is
                    // appended to a ResultGroup created on first use.
                    if (!result.isDone() && !requestOptions.noCache) {
                        if (!request2.isGroupable()) {
                            manager.cache.put(key, result);
                        } else {
                            RequestManager.ResultGroup group = (RequestManager.ResultGroup) manager.cache.get(key);
                            if (group == null) {
                                manager.cache.put(key, new RequestManager.ResultGroup(request2, result));
                            } else {
                                group.results.add(result);
                            }
                        }
                    }
                    // A done groupable result clears the key. For example, two unfinished
                    // groupable results give a group of two, and a third that is done removes the
                    // whole group.
                    if (result.isDone() && request2.isGroupable()) {
                        manager.cache.remove(key);
                    }
                    RequestManager.ListenerRegistry registry = manager.registry;
                    ArrayList arrayList;
                    // Registered and then pending listeners are copied under the registry lock, so
                    // notification runs on a snapshot outside the lock and a null list adds
                    // nothing.
                    synchronized (registry) {
                        List list = registry.registered.get(key);
                        List list2 = registry.pending.get(key);
                        arrayList = new ArrayList();
                        if (list != null) {
                            arrayList.addAll(list);
                        }
                        if (list2 != null) {
                            arrayList.addAll(list2);
                        }
                    }
                    manager.notifyListeners(result, arrayList, true);
                    // Listeners for the key are dropped only after a final result; non-final
                    // results leave them registered for later updates.
                    if (result.isFinal()) {
                        manager.registry.removeAll(key);
                    }
                    return;
                }
                return;
            case 4:
                CrashReporter crashReporter = (CrashReporter) first;
                String entryKey = (String) second;
                String entryValue = (String) third;
                com.google.firebase.crashlytics.internal.common.b_2 core = crashReporter.core;
                core.getClass();
                try {
                    // Stores the key/value pair in the crash reporter's data. Any exception other
                    // than IllegalArgumentException propagates unchanged.
                    core.d.d.a(entryKey, entryValue);
                    return;
                } catch (IllegalArgumentException e) {
                    // Only rethrown when the app is debuggable
                    Context context = core.a;
                    // Bit 2 of the application flags is the debuggable flag, and a null context
                    // also swallows the exception.
                    if (context == null || (context.getApplicationInfo().flags & 2) == 0) {
                        return;
                    }
                    throw e;
                }
            case 5:
                PlaceResolver placeResolver = (PlaceResolver) first;
                SearchRequest request = (SearchRequest) second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) third;
                try {
                    // Runs the place request synchronously on the calling thread, so this case
                    // must not be run where blocking is not allowed.
                    LocationDescriptor locationDescriptor = ((PlaceResponse) new PlaceRequest(placeResolver.requestContext, placeResolver.configuration, request).execute()).location;
                    // A response without a location fails the task with the place id in the
                    // message rather than completing it with null.
                    if (locationDescriptor == null) {
                        taskCompletionSource.trySetException(new IllegalStateException("Unable to find place id: " + request.placeId));
                    } else {
                        taskCompletionSource.trySetResult(locationDescriptor);
                    }
                    return;
                } catch (Exception e2) {
                    // The trySet calls do not throw if the task was already completed elsewhere; a
                    // later outcome is simply ignored.
                    taskCompletionSource.trySetException(e2);
                    return;
                }
            case 6:
                MetricDispatcher metricDispatcher = (MetricDispatcher) first;
                com.google.firebase.perf.v1.f_2 metric = (com.google.firebase.perf.v1.f_2) second;
                ApplicationProcessState applicationProcessState = (ApplicationProcessState) third;
                // Wraps the single metric in a freshly built g_2 message before dispatching it
                // with the process state.
                com.google.firebase.perf.v1.g_2.b_2 builder = com.google.firebase.perf.v1.g_2.n();
                builder.i(metric);
                metricDispatcher.dispatch(builder, applicationProcessState);
                return;
            case 7:
                ToggleState toggleState = (ToggleState) first;
                Runnable runnable2 = (Runnable) second;
                Runnable runnable3 = (Runnable) third;
                // The toggle is read when the action runs, not when it was built, and exactly one
                // of the two runnables runs.
                if (toggleState.enabled) {
                    runnable2.run();
                    return;
                } else {
                    runnable3.run();
                    return;
                }
            case 8:
                Camera2CapturePipeline.CaptureTask captureTask = (Camera2CapturePipeline.CaptureTask) first;
                AtomicReference atomicReference = (AtomicReference) second;
                CallbackToFutureAdapter.a_2 completer = (CallbackToFutureAdapter.a_2) third;
                Logger.log("Camera2CapturePipeline");
                TripPlanPreferencesEvent.TimedRequest timedRequest = captureTask.timedRequest;
                // The deadline is three seconds from now: with a current time t, the request is
                // started with t + 3000 milliseconds. The listener is whatever the reference holds
                // at this moment.
                timedRequest.start(TimeUnit.SECONDS.toMillis(3L) + System.currentTimeMillis(), (TripPlanPreferencesEvent.Listener) atomicReference.get());
                // The completer is resolved with null right after the timed request starts, not
                // when that request finishes.
                completer.b(null);
                return;
            default:
                // Reached for any kind other than 0 to 8; it forwards the view, the base view and
                // the parent to d.
                InAppMessageImmersiveBaseView.d((View) first, (InAppMessageImmersiveBaseView) second, (ViewParent) third);
                return;
        }
    }
}
