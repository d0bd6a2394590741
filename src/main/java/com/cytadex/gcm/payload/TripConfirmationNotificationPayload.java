/*
 * A payload of type "confirmation_notification" that holds an optional trip name, an optional
 * description and a required confirmation string, alongside the tag.
 * visitTripConfirmationNotification receives the object. The Serializer writes four strings in the
 * order tag, name, description, confirmation. The Deserializer reads the same four in the same
 * order and passes them to the constructor, which runs checkNotNullWithMessage on the confirmation
 * string before storing it.
 */
package com.cytadex.gcm.payload;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;

import app.util3.Preconditions2;

public class TripConfirmationNotificationPayload extends GcmPayload {

	private static final String TYPE = "confirmation_notification";

	/**
	 * Both optional strings are stored without any check, unlike confirmationPayload.
	 */
	@Nullable
	public final String tripName;
	@Nullable
	public final String tripDescription;
	@NonNull
	public final String confirmationPayload;

	public TripConfirmationNotificationPayload(@NonNull String tag, @Nullable String tripName, @Nullable String tripDescription, @NonNull String confirmationPayload)
	{
		super(tag);
		this.tripName = tripName;
		this.tripDescription = tripDescription;
		// The check runs after the two optional fields are assigned but before confirmationPayload
		// itself is set.
		Preconditions2.checkNotNullWithMessage(confirmationPayload, "confirmationPayload");
		this.confirmationPayload = confirmationPayload;
	}

	@Override
	public final <T> T accept(@NonNull Visitor<T> visitor) {
		return visitor.visitTripConfirmationNotification(this);
	}

	@Override
	public final String getType() {
		return TYPE;
	}

	public static final Serializer serializer = new Serializer();

	public static final Deserializer deserializer = new Deserializer();

	public static final Parcelable.Creator<TripConfirmationNotificationPayload> CREATOR = new Parcelable.Creator<TripConfirmationNotificationPayload>() {
		@Override
		public TripConfirmationNotificationPayload createFromParcel(Parcel in) {
			return ParcelUtils.readFromParcel(in, deserializer);
		}

		@Override
		public TripConfirmationNotificationPayload[] newArray(int size) {
			return new TripConfirmationNotificationPayload[size];
		}
	};

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(@NonNull Parcel dest, int flags) {
		ParcelWriter.writeToParcel(dest, this, serializer);
	}

	private static class Serializer extends ObjectWriter<TripConfirmationNotificationPayload>
	{
		public Serializer()
		{
			super(0);
		}

		@Override
		public void writeObject(TripConfirmationNotificationPayload value, BinaryWriter writer) throws IOException
		{
			// All four fields are strings, so reordering these calls without changing readObject
			// would not fail to compile or to parse; it would silently swap values between fields.
			// Keep this order identical to the reader.
			writer.writeString(value.tag);
			writer.writeString(value.tripName);
			writer.writeString(value.tripDescription);
			writer.writeString(value.confirmationPayload);
		}
	}

	private static class Deserializer extends ObjectReader<TripConfirmationNotificationPayload>
	{
		public Deserializer()
		{
			super(TripConfirmationNotificationPayload.class);
		}
		@Override
		public boolean isVersionSupported(int version)
		{
			// Only version 0 is accepted, which is the same number passed to ObjectWriter by the
			// Serializer.
			return version == 0;
		}
		@Override
		public TripConfirmationNotificationPayload readObject(ParcelReader reader, int version) throws IOException
		{
			String tag = reader.readString();
			String tripName = reader.readString();
			String tripDescription = reader.readString();
			String confirmationPayload = reader.readString();
			return new TripConfirmationNotificationPayload(tag, tripName, tripDescription, confirmationPayload);
		}
	}
}
