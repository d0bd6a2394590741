/*
 * A notification payload of type "spread_the_love" that carries nothing but the tag inherited from
 * GcmPayload. Visitors are sent to visitSpreadTheLove with no argument, so no data from the
 * payload reaches them. writeToParcel passes the object to ParcelWriter with the nested
 * Serializer, which writes only the tag. CREATOR reads it back through ParcelUtils and the
 * Deserializer, which rebuilds the object from that one string.
 */
package com.cytadex.gcm.payload;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;

public class SpreadTheLovePayload extends GcmPayload
{

	public SpreadTheLovePayload(String tag) {
		super(tag);
	}

	@Override
	public final String getType() {
		return "spread_the_love";
	}

	/**
	 * Calls visitSpreadTheLove, which takes no argument.
	 */
	@Override
	public final <T> T accept(@NonNull Visitor<T> visitor) {
		return visitor.visitSpreadTheLove();
	}

	/**
	 * These shared, stateless instances are used by both writeToParcel and CREATOR, so a parcel
	 * written here is read with the matching reader.
	 */
	public static final Serializer serializer = new Serializer();

	public static final Deserializer deserializer = new Deserializer();

	public static final Parcelable.Creator<SpreadTheLovePayload> CREATOR = new Parcelable.Creator<SpreadTheLovePayload>() {
		@Override
		public SpreadTheLovePayload createFromParcel(Parcel in) {
			return ParcelUtils.readFromParcel(in, deserializer);
		}

		@Override
		public SpreadTheLovePayload[] newArray(int size) {
			return new SpreadTheLovePayload[size];
		}
	};

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		ParcelWriter.writeToParcel(dest, this, serializer);
	}

	private static class Serializer extends ObjectWriter<SpreadTheLovePayload> {
		public Serializer() {
			super(0);
		}

		@Override
		public void writeObject(SpreadTheLovePayload value, BinaryWriter writer) throws IOException {
			writer.writeString(value.tag);
		}
	}

	private static class Deserializer extends ObjectReader<SpreadTheLovePayload>
	{
		public Deserializer()
		{
			super(SpreadTheLovePayload.class);
		}
		@Override
		public boolean isVersionSupported(int version)
		{
			// Only version 0 is read, which is the same number the Serializer passes to its
			// ObjectWriter base.
			return version == 0;
		}
		@Override
		public SpreadTheLovePayload readObject(ParcelReader reader, int version) throws IOException
		{
			String tag = reader.readString();
			return new SpreadTheLovePayload(tag);
		}
	}
}
