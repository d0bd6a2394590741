/*
 * Versioned binary form of QuantityInstructions, whose body is one int holding the maximum
 * quantity.
 */
package com.cytadex.ticketing.purchase.cart;

import androidx.annotation.NonNull;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

public final class QuantityInstructionsSerializer extends ObjectSerializer {

	public QuantityInstructionsSerializer(int currentVersion, Class<QuantityInstructions> objectClass) {
		super(currentVersion, objectClass);
	}

	@Override
	public boolean isVersionSupported(int version) {
		// Only version 0 exists, so any other version number is reported as unsupported.
		return version == 0;
	}

	@Override
	@NonNull
	public Object read(ParcelReader reader, int version) throws IOException {
		// Goes through the public constructor, so a non-positive value read here meets its
		// checkPositive check.
		int maxAllowedQuantity = reader.readInt();
		return new QuantityInstructions(maxAllowedQuantity);
	}

	@Override
	public void writeBody(@NonNull Object _object, BinaryWriter writer) throws IOException {
		QuantityInstructions object = (QuantityInstructions) _object;
		writer.writeInt(object.maxAllowedQuantity);
	}
}
