package com.cytadex.core.common.util;

/**
 * A thread that set it's thread priority before doing anything.
 */
public final class PriorityThread extends Thread {
	public final int priority;

	public PriorityThread(Runnable target, String name, int priority) {
		super(target, name);
		this.priority = priority;
	}

	public PriorityThread(Runnable target, int priority) {
		super(target);
		this.priority = priority;
	}

	@Override
	public final void run() {
		// Set here rather than in the constructor, because it applies to the calling thread, which
		// is the new one.
		android.os.Process.setThreadPriority(priority);
		super.run();
	}
}
