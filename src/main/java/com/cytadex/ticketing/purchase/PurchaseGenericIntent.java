/*
 * A purchase intent that carries no data: accept routes it to visitGeneric, and its parcel form is
 * empty, so writeToParcel writes nothing and createFromParcel reads nothing and returns a fresh
 * instance.
 */
package com.cytadex.ticketing.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * PurchaseIntent for a generic purchase flow.
 */
public class PurchaseGenericIntent implements PurchaseIntent {

	public static final Creator<PurchaseGenericIntent> CREATOR = new Creator<PurchaseGenericIntent>() {
		@Override
		public PurchaseGenericIntent createFromParcel(Parcel source) {
			return new PurchaseGenericIntent();
		}

		@Override
		public PurchaseGenericIntent[] newArray(int size) {
			return new PurchaseGenericIntent[size];
		}
	};

	@Override
	public <R> R accept(@NonNull PurchaseIntentVisitor<R> visitor) {
		return visitor.visitGeneric(this);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {}
}
