/*
 * Purchase intent that starts a cart purchase for one cart context id. accept routes it to
 * visitCart, and its parcel form is only that id as a string, written by writeToParcel and read
 * back by the Parcel constructor that CREATOR calls.
 */
package com.cytadex.ticketing.purchase.cart;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.purchase.PurchaseIntent;

import app.util3.Preconditions2;

/**
 * Represents an intent to start a cart purchase flow.
 */
public class PurchaseCartIntent implements PurchaseIntent {

	/**
	 * The cart context id.
	 */
	@NonNull
	public final String cartContextId;

	/**
	 * Create new instance of a cart purchase intent.
	 *
	 * @param cartContextId the cart context id
	 */
	public PurchaseCartIntent(@NonNull String cartContextId) {
		Preconditions2.checkNotNull(cartContextId, "cartContextId");
		this.cartContextId = cartContextId;
	}

	@Override
	public <R> R accept(@NonNull PurchaseIntentVisitor<R> visitor) {
		return visitor.visitCart(this);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(cartContextId);
	}

	public static final Creator<PurchaseCartIntent> CREATOR = new Creator<PurchaseCartIntent>() {
		@Override
		public PurchaseCartIntent createFromParcel(Parcel source) {
			return new PurchaseCartIntent(source);
		}

		@Override
		public PurchaseCartIntent[] newArray(int size) {
			return new PurchaseCartIntent[size];
		}
	};

	/**
	 * Reads the string written by writeToParcel; a parcel holding a null string meets the same
	 * not-null check as the public constructor.
	 */
	public PurchaseCartIntent(Parcel source) {
		String cartContextId = source.readString();
		Preconditions2.checkNotNull(cartContextId, "cartContextId");
		this.cartContextId = cartContextId;
	}
}
