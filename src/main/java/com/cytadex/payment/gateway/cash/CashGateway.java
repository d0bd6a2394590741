/*
 * Describes a cash payment gateway that reports itself as always available, issues a token
 * carrying no data, and sends visitors to visitCash. Its image, title and description travel
 * through a Parcel in a fixed order. writeToParcel writes them as image, title, description, and
 * the Parcel constructor reads them back in that same order, so both must change together.
 */
package com.cytadex.payment.gateway.cash;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.core.model.image.Image;
import com.cytadex.payment.gateway.PaymentGateway;
import com.cytadex.payment.gateway.PaymentGatewayInfo;
import com.cytadex.payment.gateway.PaymentGatewayType;

/**
 * A {@link com.cytadex.payment.gateway.PaymentGateway} implementation that represents a cash payment gateway.
 */
public class CashGateway implements PaymentGateway {

    public final Image image;

    public final String title;

    public final String description;

    public CashGateway(Image image, String title, String description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }

    @NonNull
    @Override
    public Task<Boolean> checkAvailability(@NonNull Context context, PaymentGatewayInfo paymentGatewayInfo) {
        // Availability is returned as an already-completed task holding true, so callers never
        // wait and cash is offered regardless of context or gateway info.
        return Tasks.forResult(true);
    }

    @Override
    public Tokenizer createTokenizer(@NonNull TokenizeRequest tokenizeRequest) {
        // Each call wraps a fresh CashGatewayToken, which has no fields, so nothing from the
        // request reaches the token.
        return new SimpleTokenizer(new CashGatewayToken());
    }

    @Override
    public <P, R> R accept(@NonNull PaymentGatewayVisitor<P, R> visitor, P params) {
        return visitor.visitCash(this, params);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (image, title, description) must match the reads in the Parcel
        // constructor, or fields would be read back into the wrong slots.
        dest.writeParcelable(image, flags);
        dest.writeString(title);
        dest.writeString(description);
    }

    public static final Parcelable.Creator<CashGateway> CREATOR = new Parcelable.Creator<CashGateway>() {
        @Override
        public CashGateway createFromParcel(Parcel source) {
            return new CashGateway(source);
        }

        @Override
        public CashGateway[] newArray(int size) {
            return new CashGateway[size];
        }
    };

    public CashGateway(@NonNull Parcel source) {
        // Image's class loader is passed so the parcelled image can be rebuilt. If null was
        // written for title or description, readString gives null back.
        image = source.readParcelable(Image.class.getClassLoader());
        title = source.readString();
        description = source.readString();
    }

    @NonNull
    @Override
    public PaymentGatewayType getType() {
        return PaymentGatewayType.CASH;
    }
}
