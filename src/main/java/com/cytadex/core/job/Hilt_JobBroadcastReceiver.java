/*
 * Fills JobBroadcastReceiver's jobManager from the application component's JobEntryPoint when the
 * first broadcast arrives, with double-checked locking so that concurrent broadcasts inject only
 * once.
 */
package com.cytadex.core.job;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Injects JobBroadcastReceiver's members from the application's component on its first broadcast,
 * before its own onReceive goes on.
 */
public abstract class Hilt_JobBroadcastReceiver extends BroadcastReceiver {
    /**
     * Volatile, so a thread that reads true without taking the lock also sees the jobManager
     * assigned before it was set.
     */
    private volatile boolean injected = false;

    private final Object injectedLock = new Object();

    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }

    protected void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    // The cast of this below throws ClassCastException if the receiver is not a
                    // JobBroadcastReceiver.
                    JobEntryPoint entryPoint = (JobEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((JobBroadcastReceiver) this).jobManager = entryPoint.getJobManager();
                    injected = true;
                }
            }
        }
    }
}
