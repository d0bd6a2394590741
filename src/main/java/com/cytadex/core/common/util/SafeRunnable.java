package com.cytadex.core.common.util;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import logging.Logger;

/**
 * A {@link Runnable} that wraps {@link #safeRun()} in a try-catch so the exception can be propagated
 * by the implementation, and then processed in a {@link #onError(Throwable)} callback.
 */
@Keep
public interface SafeRunnable extends Runnable {
	@Override
	default void run() {
		// Catches every Throwable, including Errors, so nothing thrown by safeRun leaves run().
		try {
			safeRun();
		} catch (Throwable t) {
			onError(t);
		}
	}

	/**
	 * By default the failure is only logged.
	 */
	default void onError(@NonNull Throwable t) {
		Logger.i("SafeRunnable", t, "Unable to run safely!");
	}

	void safeRun() throws Throwable;
}
