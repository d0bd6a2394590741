/*
 * Parcelable limit on how many units of a cart item may be chosen, held as a single maximum. It is
 * parcelled through SERIALIZER, a QuantityInstructionsSerializer at version 0, which
 * CartItemSerializer also uses to nest it inside cart items from version 1 on.
 */
package com.cytadex.ticketing.purchase.cart;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

import app.util3.Preconditions2;

/**
 * Contains quantity instructions for a cart item.
 */
public class QuantityInstructions implements Parcelable {

	/**
	 * The maximum allowed quantity for the product.
	 */
	public final int maxAllowedQuantity;

	/**
	 * Checked with checkPositive here, and the serializer builds instances through this
	 * constructor, so the same check covers parcelled data.
	 */
	public QuantityInstructions(int maxAllowedQuantity) {
		Preconditions2.checkPositive(maxAllowedQuantity, "maxAllowedQuantity");
		this.maxAllowedQuantity = maxAllowedQuantity;
	}

	public static final Creator<QuantityInstructions> CREATOR = new Creator<QuantityInstructions>() {
		@Override
		public QuantityInstructions createFromParcel(Parcel source) {
			return (QuantityInstructions) ParcelUtils.readFromParcel(source, SERIALIZER);
		}

		@Override
		public QuantityInstructions[] newArray(int size) {
			return new QuantityInstructions[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		ParcelWriter.writeToParcel(dest, this, SERIALIZER);
	}

	public static final QuantityInstructionsSerializer SERIALIZER = new QuantityInstructionsSerializer(0, QuantityInstructions.class);
}
