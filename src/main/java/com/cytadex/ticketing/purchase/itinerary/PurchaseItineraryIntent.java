/*
 * Marks a request to buy an itinerary's tickets as a parcelable purchase intent with no fields.
 * The visitor's itinerary case decides what happens.
 */
package com.cytadex.ticketing.purchase.itinerary;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.purchase.PurchaseIntent;

/**
 * PurchaseIntent for buying the tickets of an itinerary.
 */
public class PurchaseItineraryIntent implements PurchaseIntent {

	public static final Creator<PurchaseItineraryIntent> CREATOR = new Creator<PurchaseItineraryIntent>() {
		@Override
		public PurchaseItineraryIntent createFromParcel(Parcel source) {
			// The parcel holds nothing for this intent, so a new instance is built without reading
			// from it, and every instance is alike.
			return new PurchaseItineraryIntent();
		}

		@Override
		public PurchaseItineraryIntent[] newArray(int size) {
			return new PurchaseItineraryIntent[size];
		}
	};

	@Override
	public <R> R accept(@NonNull PurchaseIntentVisitor<R> visitor) {
		// Sends this intent to the visitor's itinerary case.
		return visitor.visitItinerary(this);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/** This intent has no state, so nothing is written. */
	@Override
	public void writeToParcel(Parcel dest, int flags) {}
}
