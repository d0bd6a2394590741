/*
 * Collects a CVV for a stored credit card before tokenizing. start shows a CVV dialog fragment
 * that carries the card in its arguments and points back to this tokenizer. onCancelled dismisses
 * that dialog. Only the base state and the card are parceled, so a tokenizer rebuilt from a Parcel
 * has no dialog until start runs again.
 */
package com.cytadex.payment.gateway.paymentmethod;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.CytadexActivity;
import com.cytadex.payment.account.creditcard.CreditCardPaymentMethod;
import com.cytadex.payment.gateway.PaymentGateway;

import cvv.CvvDialog;

import app.util3.Preconditions2;

public class PaymentMethodCvvTokenizer extends PaymentGateway.Tokenizer {

    @NonNull
    public final CreditCardPaymentMethod paymentMethod;

    /**
     * Set by start and cleared by onCancelled. It is not parceled, so after restoration it is
     * null.
     */
    public CvvDialog dialog = null;

    public PaymentMethodCvvTokenizer(@NonNull CreditCardPaymentMethod paymentMethod) {
        // Unlike the Parcel constructor, this one does not null-check the card.
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final void start(@NonNull CytadexActivity activity) {
        CvvDialog dialog = new CvvDialog();
        Bundle args = new Bundle();
        // The dialog gets the card through its argument Bundle under the key "paymentMethod".
        args.putParcelable("paymentMethod", paymentMethod);
        dialog.setArguments(args);
        this.dialog = dialog;
        // The back reference lets the dialog reach this tokenizer.
        this.dialog.tokenizer = this;
        this.dialog.show(activity.getSupportFragmentManager(), "payment_extra_info_cvv");
    }

    @Override
    public final void onCancelled() {
        if (dialog != null) {
            // Allowing state loss lets the dismissal go through even after the activity has saved
            // its state. Clearing the field turns a second cancel into a no-op.
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The base class fields go first and the card after them. The Parcel constructor reads in
        // the same order, calling super(in) before reading the card.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(paymentMethod, flags);
    }

    public PaymentMethodCvvTokenizer(Parcel in) {
        super(in);
        // The card class's loader is passed so the Parcel can create the card object.
        CreditCardPaymentMethod paymentMethod = in.readParcelable(CreditCardPaymentMethod.class.getClassLoader());
        Preconditions2.checkNotNull(paymentMethod, "paymentMethod");
        this.paymentMethod = paymentMethod;
    }

    public static final Parcelable.Creator<PaymentMethodCvvTokenizer> CREATOR = new Parcelable.Creator<PaymentMethodCvvTokenizer>() {
        @Override
        public PaymentMethodCvvTokenizer createFromParcel(Parcel in) {
            return new PaymentMethodCvvTokenizer(in);
        }

        @Override
        public PaymentMethodCvvTokenizer[] newArray(int size) {
            return new PaymentMethodCvvTokenizer[size];
        }
    };
}
