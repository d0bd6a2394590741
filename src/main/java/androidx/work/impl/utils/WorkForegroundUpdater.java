/*
 * Handles foreground-update requests for work identified by a UUID. It holds a foreground
 * processor, a task executor and a DAO taken from the work database. Each request is packed into
 * an m0_2 task and handed to o_2.a together with the task executor's executor, and the caller
 * receives the returned future.
 */
package androidx.work.impl.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.compose.animation.core.m0_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.impl.WorkDatabase;

import foreground.ForegroundProcessor;
import model.WorkSpecDao;
import taskexecutor.WorkTaskExecutor;

import java.util.UUID;

public final class WorkForegroundUpdater implements androidx.work.i_2 {
    public final ForegroundProcessor foregroundProcessor;
    public final WorkTaskExecutor taskExecutor;
    public final WorkSpecDao workSpecDao;

    static {
        androidx.work.q_2.b("WMFgUpdater");
    }

    @SuppressLint({"LambdaLast"})
    public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundProcessor foregroundProcessor, WorkTaskExecutor taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        // The DAO is fetched once, at construction, so later calls keep using the DAO that this
        // database returned then.
        this.workSpecDao = workDatabase.z();
    }

    @Override // androidx.work.i_2
    public final CallbackToFutureAdapter.c_2 a(Context context, UUID id, androidx.work.h_2 info) {
        return androidx.work.o_2.a(this.taskExecutor.executor, "setForegroundAsync",
                new m0_2(this, id, info, context, 2));
    }
}
