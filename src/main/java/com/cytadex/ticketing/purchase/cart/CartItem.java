/*
 * Immutable, parcelable description of one cart line: identity, display text and image, quantity,
 * current and original price, enabled flag, and an optional info box, quantity limits, top section
 * and numbered attributes. Parcelling goes through SERIALIZER, a CartItemSerializer at version 5,
 * so writeToParcel and CREATOR share one binary layout.
 */
package com.cytadex.ticketing.purchase.cart;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.cytadex.core.model.image.Image;
import com.cytadex.util.CurrencyAmount;
import com.cytadex.util.InfoBoxData;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

import app.util3.Preconditions2;

/**
 * Represents a single item within a cart.
 */
public class CartItem implements Parcelable {

	@NonNull
	public final String id;

	public final Image image;

	@NonNull
	public final String name;

	public final String subtitle;


	public final int quantity;

	public final String priceLabel;

	@NonNull
	public final CurrencyAmount price;

	public final CurrencyAmount originalPrice;

	public final boolean enabled;

	public final InfoBoxData infoBox;

	public final QuantityInstructions quantityInstructions;

	public final SparseArray<String> attributes;

	public final CartItemTopSection topSection;

	/**
	 * Only id, name and price are checked for null; every other reference may be null, and
	 * quantity is stored as given.
	 */
	public CartItem(@NonNull String id,
					Image image,
					@NonNull String name,
					String subtitle,
					int quantity,
					String priceLabel,
					@NonNull CurrencyAmount price,
					CurrencyAmount originalPrice,
					boolean enabled,
					InfoBoxData infoBox,
					QuantityInstructions quantityInstructions,
					CartItemTopSection topSection,
					SparseArray<String> attributes) {
		Preconditions2.checkNotNull(id, "id");
		this.id = id;
		this.image = image;
		Preconditions2.checkNotNull(name, "name");
		this.name = name;
		this.subtitle = subtitle;
		this.quantity = quantity;
		this.priceLabel = priceLabel;
		Preconditions2.checkNotNull(price, "price");
		this.price = price;
		this.originalPrice = originalPrice;
		this.enabled = enabled;
		this.infoBox = infoBox;
		this.quantityInstructions = quantityInstructions;
		this.topSection = topSection;
		this.attributes = attributes;
	}

	/**
	 * The anonymous creator reads SERIALIZER only when it is called, so declaring SERIALIZER after
	 * CREATOR does not leave it null during class initialisation.
	 */
	public static final Creator<CartItem> CREATOR = new Creator<CartItem>() {
		@Override
		public CartItem createFromParcel(Parcel source) {
			return (CartItem) ParcelUtils.readFromParcel(source, SERIALIZER);
		}

		@Override
		public CartItem[] newArray(int size) {
			return new CartItem[size];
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

	/**
	 * Passed as the current version; isVersionSupported accepts 0 through 5 and readObject reads
	 * subtitle only from version 5, so this number and those checks move together.
	 */
	public static final CartItemSerializer SERIALIZER = new CartItemSerializer(5, CartItem.class);
}
