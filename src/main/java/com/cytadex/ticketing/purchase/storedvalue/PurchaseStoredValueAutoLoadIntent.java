/*
 * A parcelable purchase intent with no fields, for setting up a stored value's automatic load and
 * routed to the visitor's auto-load case.
 */
package com.cytadex.ticketing.purchase.storedvalue;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.purchase.PurchaseIntent;

/**
 * PurchaseIntent for setting up a stored value's automatic load.
 */
public class PurchaseStoredValueAutoLoadIntent implements PurchaseIntent {

	public static final Creator<PurchaseStoredValueAutoLoadIntent> CREATOR = new Creator<PurchaseStoredValueAutoLoadIntent>() {
		@Override
		public PurchaseStoredValueAutoLoadIntent createFromParcel(Parcel source) {
			// Nothing is read here, matching the empty writeToParcel, so unparceling only builds a
			// new instance.
			return new PurchaseStoredValueAutoLoadIntent();
		}

		@Override
		public PurchaseStoredValueAutoLoadIntent[] newArray(int size) {
			return new PurchaseStoredValueAutoLoadIntent[size];
		}
	};

	@Override
	public <R> R accept(@NonNull PurchaseIntentVisitor<R> visitor) {
		// Sends this intent to visitStoredValueAutoLoad.
		return visitor.visitStoredValueAutoLoad(this);
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel carries no file descriptors.
		return 0;
	}

	/** This intent has no state, so nothing is written. */
	@Override
	public void writeToParcel(Parcel dest, int flags) {}
}
