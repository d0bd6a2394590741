/*
 * A payload of type "transportation_maps" that carries only the inherited tag. accept calls
 * visitTransportationMaps for its effect and always returns null, whatever T the visitor is typed
 * with. The Serializer writes the tag alone and the Deserializer reads it back to rebuild the
 * payload. Both are wired into Parcelable through writeToParcel and CREATOR.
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

public class TransportationMapsPayload extends GcmPayload {

	public TransportationMapsPayload(String tag) {
		super(tag);
	}

	@NonNull
	@Override
	public final String getType() {
		return "transportation_maps";
	}

	@Override
	public final <T> T accept(@NonNull Visitor<T> visitor) {
		// Any result the visitor produces is discarded, so callers of accept always get null from
		// this payload.
		visitor.visitTransportationMaps();
		return null;
	}

	public static final Serializer serializer = new Serializer();

	public static final Deserializer deserializer = new Deserializer();

	public static final Parcelable.Creator<TransportationMapsPayload> CREATOR = new Parcelable.Creator<TransportationMapsPayload>() {
		@Override
		public TransportationMapsPayload createFromParcel(Parcel in) {
			return ParcelUtils.readFromParcel(in, deserializer);
		}

		@Override
		public TransportationMapsPayload[] newArray(int size) {
			return new TransportationMapsPayload[size];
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

	private static class Serializer extends ObjectWriter<TransportationMapsPayload>
	{
		public Serializer()
		{
			super(0);
		}
		@Override
		public void writeObject(TransportationMapsPayload value, BinaryWriter writer) throws IOException
		{
			writer.writeString(value.tag);
		}
	}

	private static class Deserializer extends ObjectReader<TransportationMapsPayload>
	{
		public Deserializer()
		{
			super(TransportationMapsPayload.class);
		}
		@Override
		public boolean isVersionSupported(int version)
		{
			// Any version other than 0 is rejected; 0 is the value the Serializer hands to its
			// ObjectWriter base.
			return version == 0;
		}
		@Override
		public TransportationMapsPayload readObject(ParcelReader reader, int version) throws IOException
		{
			String tag = reader.readString();
			return new TransportationMapsPayload(tag);
		}
	}
}
