/*
 * Creates PriorityThreads that run at background priority and, when a name prefix is given, carry
 * numbered names.
 */
package com.cytadex.core.common.util;

import androidx.annotation.NonNull;

import text.StringBuilders;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link ThreadFactory} that creates threads with background thread priority.
 */
public final class PriorityThreadFactory implements ThreadFactory {
	public final int priority;
	public final String namePrefix;
	public final AtomicInteger threadCounter;

	public PriorityThreadFactory(String namePrefix) {
		threadCounter = new AtomicInteger();
		this.namePrefix = namePrefix;
		priority = android.os.Process.THREAD_PRIORITY_BACKGROUND;
	}

	@Override
	public final Thread newThread(@NonNull Runnable r) {
		final int priority = this.priority;
		final String namePrefix = this.namePrefix;

		// A null prefix gives an unnamed thread and leaves the counter unchanged; otherwise names
		// run "prefix-0", "prefix-1" and so on, and the atomic counter gives each concurrent call
		// its own number.
		return namePrefix == null
				? new PriorityThread(r, priority)
				: new PriorityThread(r, StringBuilders.concat(namePrefix, "-").append(threadCounter.getAndIncrement()).toString(), priority);
	}
}
