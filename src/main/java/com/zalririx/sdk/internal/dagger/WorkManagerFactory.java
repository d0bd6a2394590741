/*
 * Supplies WorkManager through AndroidModule. get() takes a Context from its raw provider, casts
 * it and passes it to provideWorkManager, which throws NullPointerException if the module returns
 * null.
 */
package com.zalririx.sdk.internal.dagger;

import android.content.Context;

import androidx.work.WorkManager;

public final class WorkManagerFactory implements dagger.internal.Factory {
    private final javax.inject.Provider contextProvider;
    private final AndroidModule module;

    public WorkManagerFactory(AndroidModule module, javax.inject.Provider context) {
        this.module = module;
        this.contextProvider = context;
    }

    @Override
    public WorkManager get() {
        // The Context is read from the provider again on every call; this factory stores no
        // WorkManager.
        return provideWorkManager(this.module, (Context) this.contextProvider.get());
    }

    public static WorkManagerFactory create(AndroidModule module, javax.inject.Provider context) {
        return new WorkManagerFactory(module, context);
    }

    public static WorkManager provideWorkManager(AndroidModule instance, Context context) {
        WorkManager workManager = instance.provideWorkManager(context);
        dagger.internal.Preconditions.checkNotNullFromProvides(workManager);
        return workManager;
    }
}
