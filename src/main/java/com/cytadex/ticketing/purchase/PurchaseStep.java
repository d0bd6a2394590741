/*
 * Base class for parcelable purchase flow steps, each identified by a context id, with an
 * analytics key and an optional extra string. Subclasses implement perform, which receives the
 * hosting PurchaseTicketActivity and the id of the step before it.
 */
package com.cytadex.ticketing.purchase;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.util3.Preconditions2;

import hashing.HashUtils;

/**
 * An abstraction for a step in the purchase flow.
 */
public abstract class PurchaseStep implements Parcelable {

	/**
	 * The context id of the step.
	 */
	@NonNull
	public final String contextId;

	@NonNull
	public final String analyticKey;

	public final String extra;

	public PurchaseStep(@NonNull String contextId, @NonNull String analyticKey, String extra) {
		Preconditions2.checkNotNull(contextId, "contextId");
		this.contextId = contextId;
		Preconditions2.checkNotNull(analyticKey, "analyticKey");
		this.analyticKey = analyticKey;
		this.extra = extra;
	}

	/**
	 * Called to perform the purchase step flow.
	 */
	public abstract void perform(@NonNull PurchaseTicketActivity callbacks, @NonNull String previousStepId);

	/**
	 * Final so subclasses cannot change it: two steps are equal only when they are of exactly the
	 * same class and share a contextId, while analyticKey and extra are ignored.
	 */
	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof PurchaseStep)) {
			return false;
		}

		PurchaseStep step = (PurchaseStep) o;
		if (!getClass().equals(step.getClass())) {
			return false;
		}

		return contextId.equals(step.contextId);
	}

	@Override
	public final int hashCode() {
		// Mixes in the class, as equals compares it, and hashes only contextId among the fields.
		int hashCode = getClass().hashCode();
		hashCode = HashUtils.combine(hashCode, HashUtils.hashCode(contextId));
		return hashCode;
	}
}
