/*
 * A parcelable purchase intent with no fields for intercity tickets. Its only role is to send the
 * visitor to its intercity case.
 */
package com.cytadex.ticketing.purchase.web;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.purchase.PurchaseIntent;

/**
 * PurchaseIntent for buying intercity tickets.
 */
public class PurchaseIntercityIntent implements PurchaseIntent {

	public static final Creator<PurchaseIntercityIntent> CREATOR = new Creator<PurchaseIntercityIntent>() {
		@Override
		public PurchaseIntercityIntent createFromParcel(Parcel source) {
			// Nothing is written for this intent, so nothing is read, and a new instance stands
			// for the parceled one.
			return new PurchaseIntercityIntent();
		}

		@Override
		public PurchaseIntercityIntent[] newArray(int size) {
			return new PurchaseIntercityIntent[size];
		}
	};

	@Override
	public <R> R accept(@NonNull PurchaseIntentVisitor<R> visitor) {
		// Sends this intent to the visitor's intercity case.
		return visitor.visitIntercity(this);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/** This intent has no state, so nothing is written. */
	@Override
	public void writeToParcel(Parcel dest, int flags) {}
}
