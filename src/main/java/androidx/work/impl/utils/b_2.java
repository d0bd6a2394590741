/*
 * Holds one deferred action, chosen by an int kind, over three untyped argument slots. The
 * constructor fills the slots, and run() casts them to the types its case expects. Mismatched
 * arguments therefore fail with a ClassCastException only when the action runs. Kinds 0 to 3 have
 * their own branches, and every other value falls through to the retrofit failure callback.
 */
package androidx.work.impl.utils;

import android.util.Size;

import androidx.camera.core.SurfaceRequest;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.o0_2;

import camera.Logger;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

import futures.FutureTracker;

import java.util.Objects;

import retrofit2.Callback;
import retrofit2.i_2$a_2$a;

public final class b_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The kind comes last in the parameter list but selects the behaviour; the three objects keep
     * their order in b, c and d.
     */
    public b_2(Object first, Object second, Object third, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                WorkDatabase workDatabase = (WorkDatabase) this.b;
                String tag = (String) this.c;
                o0_2 target = (o0_2) this.d;
                // Resolves all ids under the tag at run time and passes each to e_2.a with the
                // same target; an empty result does nothing.
                for (String id : workDatabase.z().getWorkIdsWithTag(tag)) {
                    e_2.a(target, id);
                }
                return;
            case 1:
                FutureTracker tracker = (FutureTracker) this.b;
                FutureTracker.Entry entry = (FutureTracker.Entry) this.c;
                com.google.common.util.concurrent.n_2 future = (com.google.common.util.concurrent.n_2) this.d;
                tracker.getClass();
                // The entry's string form is computed and discarded, so only the removal of the
                // future from the tracked collection has an effect.
                Objects.toString(entry);
                tracker.tracked.remove(future);
                return;
            case 2:
                androidx.camera.view.d_2 view = (androidx.camera.view.d_2) this.b;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.c;
                androidx.camera.core.impl.o0_2 listener = (androidx.camera.core.impl.o0_2) this.d;
                androidx.camera.view.d_2.a_2 surfaceCallback = view.f;
                // The callback's a() is called before the flag check, so it runs on both paths.
                surfaceCallback.a();
                // When g is set, the flag is cleared and the request is completed through c() and
                // i.b(null) instead of being stored.
                if (surfaceCallback.g) {
                    surfaceCallback.g = false;
                    surfaceRequest.c();
                    surfaceRequest.i.b(null);
                    return;
                }
                // Otherwise the request, listener and size are recorded and f is reset before b()
                // decides whether the holder also needs the request's fixed size.
                surfaceCallback.b = surfaceRequest;
                surfaceCallback.d = listener;
                Size size = surfaceRequest.b;
                surfaceCallback.a = size;
                surfaceCallback.f = false;
                if (!surfaceCallback.b()) {
                    Logger.log("SurfaceViewImpl");
                    surfaceCallback.this$0.e.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    return;
                }
                return;
            case 3:
                GaugeManager.a((GaugeManager) this.b, (String) this.c, (ApplicationProcessState) this.d);
                return;
            default:
                // Reached for any kind other than 0 to 3. It reports the throwable to the
                // callback, passing the wrapper's outer instance as the failed call.
                i_2$a_2$a wrapper = (i_2$a_2$a) this.b;
                Callback callback = (Callback) this.c;
                Throwable failure = (Throwable) this.d;
                callback.onFailure(wrapper.this$0, failure);
                return;
        }
    }
}
