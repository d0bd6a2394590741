/*
 * Wraps a quick purchase item id as a parcelable purchase intent that routes to the visitor's
 * quick purchase case. The parcel holds just the id string.
 */
package com.cytadex.ticketing.protocol;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.purchase.PurchaseIntent;

import app.util3.Preconditions2;

/**
 * PurchaseIntent for buying a quick purchase item, named by its id.
 */
public class QuickPurchaseIntent implements PurchaseIntent {

	public static final Creator<QuickPurchaseIntent> CREATOR = new Creator<QuickPurchaseIntent>() {
		@Override
		public QuickPurchaseIntent createFromParcel(Parcel source) {
			// Unparceling goes through the constructor, so the id read back meets the same check
			// as one passed in directly.
			return new QuickPurchaseIntent(source.readString());
		}

		@Override
		public QuickPurchaseIntent[] newArray(int size) {
			return new QuickPurchaseIntent[size];
		}
	};

	/** The id of the quick purchase item. */
	@NonNull
	public final String itemId;

	public QuickPurchaseIntent(@NonNull String itemId) {
		// The id is checked before it is stored, since the field is declared non-null and
		// writeToParcel writes it as is.
		Preconditions2.checkNotNull(itemId, "itemId");
		this.itemId = itemId;
	}

	@Override
	public <R> R accept(@NonNull PurchaseIntentVisitor<R> visitor) {
		// Sends this intent to the visitor's quick purchase case.
		return visitor.visitQuickPurchase(this);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(itemId);
	}
}
