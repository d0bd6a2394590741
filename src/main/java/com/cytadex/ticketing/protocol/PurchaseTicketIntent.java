/*
 * Carries an optional provider id as a parcelable purchase intent and hands itself to the
 * visitor's ticket case. The parcel holds only that id, so a null id is written as null and read
 * back as null.
 */
package com.cytadex.ticketing.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.network.model.ServerId;
import com.cytadex.ticketing.purchase.PurchaseIntent;

/**
 * PurchaseIntent for buying tickets. The ticketing provider is optional: the callers in the sources pass null, which leaves the
 * choice to the purchase flow.
 */
public class PurchaseTicketIntent implements PurchaseIntent {

	public static final Creator<PurchaseTicketIntent> CREATOR = new Creator<PurchaseTicketIntent>() {
		@Override
		public PurchaseTicketIntent createFromParcel(Parcel source) {
			// Reads the provider id back in the same single step writeToParcel wrote it, using
			// ServerId's class loader to rebuild it.
			return new PurchaseTicketIntent((ServerId) source.readParcelable(ServerId.class.getClassLoader()));
		}

		@Override
		public PurchaseTicketIntent[] newArray(int size) {
			return new PurchaseTicketIntent[size];
		}
	};

	@Nullable
	public final ServerId providerId;

	public PurchaseTicketIntent(@Nullable ServerId providerId) {
		this.providerId = providerId;
	}

	@Override
	public <R> R accept(@NonNull PurchaseIntentVisitor<R> visitor) {
		// The visitor's visitTicket method, not this class, chooses what a ticket purchase leads
		// to.
		return visitor.visitTicket(this);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Passes the flags on unchanged, so the id is written the way the caller asked.
		dest.writeParcelable(providerId, flags);
	}
}
