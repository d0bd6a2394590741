package com.cytadex.ticketing.purchase.storedvalue;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.network.model.ServerId;
import com.cytadex.ticketing.purchase.PurchaseIntent;

/**
 * PurchaseIntent for loading a pay as you go balance. The ticketing provider is optional: the callers in the sources pass null, which leaves the
 * choice to the purchase flow.
 */
public class PayAsYouGoPurchaseIntent implements PurchaseIntent {

	public static final Creator<PayAsYouGoPurchaseIntent> CREATOR = new Creator<PayAsYouGoPurchaseIntent>() {
		@Override
		public PayAsYouGoPurchaseIntent createFromParcel(Parcel source) {
			return new PayAsYouGoPurchaseIntent((ServerId) source.readParcelable(ServerId.class.getClassLoader()));
		}

		@Override
		public PayAsYouGoPurchaseIntent[] newArray(int size) {
			return new PayAsYouGoPurchaseIntent[size];
		}
	};

	@Nullable
	public final ServerId providerId;

	public PayAsYouGoPurchaseIntent(@Nullable ServerId providerId) {
		this.providerId = providerId;
	}

	@Override
	public <R> R accept(@NonNull PurchaseIntentVisitor<R> visitor) {
		return visitor.visitPayAsYouGo(this);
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
