package com.zalririx.sdk.internal.dagger;

import android.content.Context;

import androidx.work.WorkManager;

/**
 * Supplies WorkManager through AndroidModule from a Context. The Context provider is read on each
 * get(), so construction never touches WorkManager.
 */
public final class WorkManagerFactory implements cc0.d_2 {
    private final gd0.a_2 contextProvider;
    private final AndroidModule module;

    public WorkManagerFactory(AndroidModule module, gd0.a_2 context) {
        this.module = module;
        this.contextProvider = context;
    }

    @Override
    public WorkManager get() {
        return provideWorkManager(this.module, (Context) this.contextProvider.get());
    }

    public static WorkManagerFactory create(AndroidModule module, gd0.a_2 context) {
        return new WorkManagerFactory(module, context);
    }

    public static WorkManager provideWorkManager(AndroidModule instance, Context context) {
        WorkManager workManager = instance.provideWorkManager(context);
        af0.b_2.k(workManager);
        return workManager;
    }
}
