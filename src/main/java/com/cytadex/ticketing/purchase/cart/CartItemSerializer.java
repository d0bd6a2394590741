/*
 * Reads and writes CartItem as a versioned binary record for parcelling. Fields sit in a fixed
 * order, and each field added later is appended at the end behind a version check in readObject,
 * so data at versions 0 through 5 can still be read. writeObject always emits the full layout, and
 * readObject must keep exactly the same order, since the stream carries no field names.
 */
package com.cytadex.ticketing.purchase.cart;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.cytadex.image.ImageCoders;
import com.cytadex.core.model.image.Image;
import com.cytadex.util.CurrencyAmount;
import com.cytadex.util.InfoBoxData;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.SparseArrayReader;
import serialization.SparseArrayWriter;

public final class CartItemSerializer extends ObjectSerializer {

	public CartItemSerializer(int currentVersion, Class<CartItem> objectClass) {
		super(currentVersion, objectClass);
	}

	@Override
	public boolean isVersionSupported(int version) {
		return version >= 0 && version <= 5;
	}

	@Override
	@NonNull
	public Object readObject(ParcelReader reader, int version) throws IOException {
		// Every version starts with these eight fields, in the order writeObject emits them.
		String id = reader.readString();

		String name = reader.readString();

		int quantity = reader.readInt();

		String priceLabel = reader.readNullableString();

		CurrencyAmount price = (CurrencyAmount) CurrencyAmount.CODER.read(reader);

		CurrencyAmount originalPrice = (CurrencyAmount) reader.readNullable(CurrencyAmount.CODER);

		boolean enabled = reader.readBoolean();

		InfoBoxData infoBox = reader.readNullable(InfoBoxData.CODER);

		// Fields absent from an older version stay null; for example, data at version 2 yields
		// quantity instructions and attributes but a null top section, image and subtitle.
		QuantityInstructions quantityInstructions = null;
		if (version >= 1) {
			quantityInstructions = reader.readNullable(QuantityInstructions.SERIALIZER);
		}

		SparseArray<String> attributes = null;
		if (version >= 2) {
			attributes = reader.readSparseArray(SparseArrayReader.STRING);
		}

		CartItemTopSection topSection = null;
		if (version >= 3) {
			topSection = reader.readNullable(CartItemTopSection.SERIALIZER);
		}

		Image image = null;
		if (version >= 4) {
			image = (Image) reader.readNullable(ImageCoders.getInstance().resourceCoder);
		}

		String subtitle = null;
		if (version >= 5) {
			subtitle = reader.readNullableString();
		}

		//noinspection ConstantConditions
		return new CartItem(id, image, name, subtitle, quantity, priceLabel, price, originalPrice, enabled, infoBox, quantityInstructions, topSection, attributes);
	}

	@Override
	public void writeObject(@NonNull Object _object, BinaryWriter writer) throws IOException {
		// Writes every field, using nullable writers where readObject uses nullable reads; the
		// order must mirror readObject step by step.
		CartItem object = (CartItem) _object;

		writer.writeString(object.id);

		writer.writeString(object.name);

		writer.writeInt(object.quantity);

		writer.writeNullableString(object.priceLabel);

		// The serializer version precedes the price body
		writer.writeInt(CurrencyAmount.CODER.version);
		CurrencyAmount.CODER.writeBody(object.price, writer);

		writer.writeNullable(object.originalPrice, CurrencyAmount.CODER);

		writer.writeBoolean(object.enabled);

		writer.writeNullable(object.infoBox, InfoBoxData.CODER);

		writer.writeNullable(object.quantityInstructions, QuantityInstructions.SERIALIZER);

		writer.writeSparseArray(object.attributes, SparseArrayWriter.STRING);

		writer.writeNullable(object.topSection, CartItemTopSection.SERIALIZER);

		writer.writeNullable(object.image, ImageCoders.getInstance().resourceCoder);

		writer.writeNullableString(object.subtitle);
	}
}
