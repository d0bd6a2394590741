/*
 * Holds what a list row shows for an outside provider's payment method and moves it through
 * parcels. The icon is written and read by ImageTypeRegistry's shared registry rather than a fixed
 * coder, and the two optional strings follow it. writeToParcel and CREATOR both route through
 * CODER, so the parcel keeps that layout.
 */
package com.cytadex.payment.account.externalpayment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.core.model.image.Image;
import com.cytadex.core.model.image.ImageTypeRegistry;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

import app.util3.Preconditions2;

/**
 * What the list shows for an outside provider's payment method: its icon, and a title and subtitle
 * that may each be missing.
 */
public class ExternalPaymentMethodPreview implements Parcelable {

    /** Format version 0: icon, nullable title, nullable subtitle. */
    public static final ObjectSerializer<ExternalPaymentMethodPreview> CODER = new ObjectSerializer<ExternalPaymentMethodPreview>(0, ExternalPaymentMethodPreview.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Accepts version 0 only, matching the version given to the coder's constructor.
            return version == 0;
        }

        @Override
        public ExternalPaymentMethodPreview read(ParcelReader source, int version) throws IOException {
            // The registry's read result is cast to Image. Arguments are evaluated left to right,
            // so icon, title and subtitle are read in writeBody's order.
            return new ExternalPaymentMethodPreview((Image) ImageTypeRegistry.registry.read(source), source.readString(), source.readString());
        }

        @Override
        public void writeBody(ExternalPaymentMethodPreview obj, BinaryWriter target) throws IOException {
            ImageTypeRegistry.registry.write(obj.icon, target);
            target.writeString(obj.title);
            target.writeString(obj.subtitle);
        }
    };

    public static final Parcelable.Creator<ExternalPaymentMethodPreview> CREATOR = new Parcelable.Creator<ExternalPaymentMethodPreview>() {
        @Override
        public ExternalPaymentMethodPreview createFromParcel(Parcel parcel) {
            return ParcelUtils.readFromParcel(parcel, CODER);
        }

        @Override
        public ExternalPaymentMethodPreview[] newArray(int size) {
            return new ExternalPaymentMethodPreview[size];
        }
    };

    @NonNull
    public final Image icon;

    @Nullable
    public final String title;

    @Nullable
    public final String subtitle;

    public ExternalPaymentMethodPreview(@NonNull Image icon, @Nullable String title, @Nullable String subtitle) {
        // Only the icon is checked; title and subtitle stay null when absent, and CODER writes
        // them with writeString in either case.
        Preconditions2.checkNotNullWithMessage(icon, "icon");
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.writeToParcel(parcel, this, CODER);
    }
}
