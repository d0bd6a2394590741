/*
 * A payload of type "trip_plan" that wraps a TripPlanParams object and a boolean flag, alongside
 * the tag. The constructor runs checkNotNullWithMessage on params, and visitTripPlan receives the
 * whole object. Parceling nests TripPlanParams' own serializer and deserializer between the tag
 * and the flag. The params format is therefore owned by TripPlanParams, and this class only fixes
 * what comes before and after it.
 */
package com.cytadex.gcm.payload;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.suggestedroutes.TripPlanParams;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;

import app.util3.Preconditions2;

public class TripPlanPayload extends GcmPayload {

	@NonNull
	public final TripPlanParams params;
	public final boolean enabled;

	public TripPlanPayload(@NonNull String tag, @NonNull TripPlanParams params, boolean enabled) {
		super(tag);
		Preconditions2.checkNotNullWithMessage(params, "params");
		this.params = params;
		this.enabled = enabled;
	}

	@Override
	@NonNull
	public final String getType() {
		return "trip_plan";
	}

	@Override
	public final <T> T accept(@NonNull Visitor<T> visitor) {
		return visitor.visitTripPlan(this);
	}

	public static final Serializer serializer = new Serializer();

	public static final Deserializer deserializer = new Deserializer();

	public static final Parcelable.Creator<TripPlanPayload> CREATOR = new Parcelable.Creator<TripPlanPayload>() {
		@Override
		public TripPlanPayload createFromParcel(Parcel in) {
			return ParcelUtils.readFromParcel(in, deserializer);
		}

		@Override
		public TripPlanPayload[] newArray(int size) {
			return new TripPlanPayload[size];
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

	private static class Serializer extends ObjectWriter<TripPlanPayload>
	{
		public Serializer()
		{
			super(0);
		}
		@Override
		public void writeObject(TripPlanPayload value, BinaryWriter writer) throws IOException
		{
			writer.writeString(value.tag);
			// version marker written ahead of the nested params
			writer.writeInt(4);
			TripPlanParams.serializer.write(value.params, writer);
			// The flag is written after the nested params, so readObject can only reach it once
			// the params deserializer has consumed its part of the stream.
			writer.writeBoolean(value.enabled);
		}
	}

	private static class Deserializer extends ObjectReader<TripPlanPayload>
	{
		public Deserializer()
		{
			super(TripPlanPayload.class);
		}
		@Override
		public boolean isVersionSupported(int version)
		{
			// Versions other than 0 are refused, matching the 0 the Serializer gives ObjectWriter.
			return version == 0;
		}
		@Override
		public TripPlanPayload readObject(ParcelReader reader, int version) throws IOException
		{
			String tag = reader.readString();
			// Reading is delegated to the params deserializer, and the boolean that follows is
			// read from wherever that deserializer stops.
			TripPlanParams params = (TripPlanParams) TripPlanParams.deserializer.read(reader);
			boolean enabled = reader.readBoolean();
			return new TripPlanPayload(tag, params, enabled);
		}
	}
}
