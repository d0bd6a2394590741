/*
 * Keeps the work database and task executor passed to its constructor in final fields for later
 * use; no other behaviour is defined here.
 */
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;

import taskexecutor.WorkTaskExecutor;

public final class WorkProgressUpdater {
    public final WorkDatabase database;
    public final WorkTaskExecutor taskExecutor;

    static {
        androidx.work.q_2.b("WorkProgressUpdater");
    }

    public WorkProgressUpdater(WorkDatabase workDatabase, WorkTaskExecutor taskExecutor) {
        this.database = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
