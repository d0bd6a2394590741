/*
 * Pairs a payment profile with the state of its certificate, the time that certificate is valid to
 * and a key that orders the account's profiles, and carries all of it through a Parcel.
 * writeToParcel flattens the profile field by field, and CREATOR rebuilds it by reading the same
 * values in the same order, so the two must change together.
 */
package com.cytadex.payment.account.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;
import com.cytadex.payment.registration.steps.profile.PaymentProfile;
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus;

/**
 * A profile held by the payment account, with the state of its certificate and the time the
 * certificate is valid to. A contact's profiles travel as parcelables
 * (PaymentAccountContactAdditionalInfo), so it is one: the profile goes field by field.
 */
public class PaymentAccountProfile implements Parcelable {

    public static final Creator<PaymentAccountProfile> CREATOR = new Creator<PaymentAccountProfile>() {
        @Override
        public PaymentAccountProfile createFromParcel(Parcel source) {
            // Java evaluates these arguments left to right, so the reads happen in the order
            // writeToParcel wrote them: id, name, description, fields, then the four flags. Each
            // flag is written as 1 or 0 and read back as true for any non-zero int.
            PaymentProfile profile = new PaymentProfile(source.readParcelable(ServerId.class.getClassLoader()), source.readString(),
                    source.readString(), source.readArrayList(PaymentAccountProfile.class.getClassLoader()), source.readInt() != 0,
                    source.readInt() != 0, source.readInt() != 0, source.readInt() != 0);
            // The status comes back by its constant name through valueOf, which throws for a name
            // the enum lacks. The two longs follow in the order they were written,
            // validToTimestamp before sortKey.
            return new PaymentAccountProfile(profile, PaymentCertificateStatus.valueOf(source.readString()), source.readLong(), source.readLong());
        }

        @Override
        public PaymentAccountProfile[] newArray(int size) {
            return new PaymentAccountProfile[size];
        }
    };

    @NonNull
    public final PaymentProfile paymentProfile;
    @NonNull
    public final PaymentCertificateStatus certificateStatus;
    public final long validToTimestamp;
    /** Orders the account's profiles; the greatest is the latest. */
    public final long sortKey;

    public PaymentAccountProfile(@NonNull PaymentProfile paymentProfile,
                                 @NonNull PaymentCertificateStatus certificateStatus, long validToTimestamp,
                                 long sortKey) {
        this.paymentProfile = paymentProfile;
        this.certificateStatus = certificateStatus;
        this.validToTimestamp = validToTimestamp;
        this.sortKey = sortKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(paymentProfile.id, flags);
        dest.writeString(paymentProfile.name);
        dest.writeString(paymentProfile.description);
        dest.writeList(paymentProfile.fields);
        dest.writeInt(paymentProfile.isBusiness ? 1 : 0);
        dest.writeInt(paymentProfile.selected ? 1 : 0);
        dest.writeInt(paymentProfile.complete ? 1 : 0);
        dest.writeInt(paymentProfile.readOnly ? 1 : 0);
        // Written as the constant's name so that valueOf in CREATOR can read it back.
        dest.writeString(certificateStatus.name());
        dest.writeLong(validToTimestamp);
        dest.writeLong(sortKey);
    }
}
