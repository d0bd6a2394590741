/*
 * Hands out the next job scheduler id from a counter kept as a preference in the work database.
 * Each call returns the stored value and saves the next one. A stored value outside the range 0 to
 * b makes the call return 0 and store 1 instead.
 */
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;

import model.Preference;

import java.util.concurrent.Callable;

public final class h_2 implements Callable {
    public final i_2 a;
    public final int b;

    public h_2(i_2 a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int nextId;
        // The counter is read and written through separate calls, so callers must keep concurrent
        // calls from interleaving.
        WorkDatabase workDatabase = this.a.a;
        Long storedId = workDatabase.v().getLongValue("next_job_scheduler_id");
        int i = 0;
        // A missing preference counts as 0, so the first call returns 0 and stores 1. The long is
        // narrowed to int by truncation.
        int currentId = storedId != null ? (int) storedId.longValue() : 0;
        // Wrap around instead of overflowing
        if (currentId == Integer.MAX_VALUE) {
            nextId = 0;
        } else {
            nextId = Integer.valueOf(currentId + 1).intValue();
        }
        workDatabase.v().insertPreference(new Preference("next_job_scheduler_id", (long) nextId));
        // An id outside [0, b] restarts the sequence: 0 is handed out, 1 is stored next
        if (currentId >= 0 && currentId <= this.b) {
            i = currentId;
        } else {
            workDatabase.v().insertPreference(new Preference("next_job_scheduler_id", (long) 1));
        }
        return Integer.valueOf(i);
    }
}
