/*
 * A payload of type "user_reinstall" that carries only the inherited tag. accept calls
 * visitUserReinstall for its side effect and returns null instead of a visitor result. The
 * Serializer writes just the tag and the Deserializer reads it back into a new instance. Both
 * serve Parcelable through writeToParcel and CREATOR.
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

public class UserReinstallPayload extends GcmPayload {

	public UserReinstallPayload(String tag)
	{
		super(tag);
	}

	@Override
	public final String getType()
	{
		return "user_reinstall";
	}

	@Override
	public final <T> T accept(@NonNull Visitor<T> visitor) {
		visitor.visitUserReinstall();
		// Any value the visitor produces is dropped, and accept returns null for every T.
		return null;
	}

	public static final UserReinstallPayload.Serializer serializer = new UserReinstallPayload.Serializer();

	public static final UserReinstallPayload.Deserializer deserializer = new UserReinstallPayload.Deserializer();

	/**
	 * Parcelable requires this field. createFromParcel delegates to ParcelUtils with the shared
	 * deserializer, so reading uses the same format the Serializer writes.
	 */
	public static final Parcelable.Creator<UserReinstallPayload> CREATOR = new Parcelable.Creator<UserReinstallPayload>() {
		@Override
		public UserReinstallPayload createFromParcel(Parcel in) {
			return ParcelUtils.readFromParcel(in, deserializer);
		}

		@Override
		public UserReinstallPayload[] newArray(int size) {
			return new UserReinstallPayload[size];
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

	private static class Serializer extends ObjectWriter<UserReinstallPayload> {
		public Serializer() {
			super(0);
		}

		@Override
		public void writeObject(UserReinstallPayload value, BinaryWriter writer) throws IOException {
			writer.writeString(value.tag);
		}
	}

	private static class Deserializer extends ObjectReader<UserReinstallPayload> {
		public Deserializer() {
			super(UserReinstallPayload.class);
		}

		@Override
		public boolean isVersionSupported(int version) {
			// Only version 0 is accepted, which is the number the Serializer passes to its
			// ObjectWriter base.
			return version == 0;
		}

		@Override
		public UserReinstallPayload readObject(ParcelReader reader, int version) throws IOException {
			String tag = reader.readString();
			return new UserReinstallPayload(tag);
		}
	}
}
