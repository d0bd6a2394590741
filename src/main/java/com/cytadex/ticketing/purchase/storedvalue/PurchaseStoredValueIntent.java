package com.cytadex.ticketing.purchase.storedvalue;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.network.model.ServerId;
import com.cytadex.ticketing.purchase.PurchaseIntent;

/**
 * PurchaseIntent for topping up a stored value. The ticketing provider is optional: the callers in the sources pass null, which leaves the
 * choice to the purchase flow.
 */
public class PurchaseStoredValueIntent implements PurchaseIntent {

	public static final Creator<PurchaseStoredValueIntent> CREATOR = new Creator<PurchaseStoredValueIntent>() {
		@Override
		public PurchaseStoredValueIntent createFromParcel(Parcel source) {
			return new PurchaseStoredValueIntent((ServerId) source.readParcelable(ServerId.class.getClassLoader()));
		}

		@Override
		public PurchaseStoredValueIntent[] newArray(int size) {
			return new PurchaseStoredValueIntent[size];
		}
	};

	@Nullable
	public final ServerId providerId;

	public PurchaseStoredValueIntent(@Nullable ServerId providerId) {
		this.providerId = providerId;
	}

	@Override
	public <R> R accept(@NonNull PurchaseIntentVisitor<R> visitor) {
		return visitor.visitStoredValue(this);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(providerId, flags);
	}
}
