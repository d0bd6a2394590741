/*
 * Acts as a payment gateway for a payment method the user already has. It is always reported as
 * available. createTokenizer visits the payment method, with the request's verification type as
 * the visit data. A credit card that needs CVV gets a PaymentMethodCvvTokenizer. Every other case
 * gets a SimpleTokenizer that wraps a token with the method's id and no extra. Equality, hashing
 * and parceling all rest on the wrapped payment method alone.
 */
package com.cytadex.payment.gateway.paymentmethod;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.payment.account.balance.BalancePaymentMethod;
import com.cytadex.payment.account.bank.BankPaymentMethod;
import com.cytadex.payment.account.creditcard.CreditCardPaymentMethod;
import com.cytadex.payment.account.externalpayment.ExternalPaymentMethod;
import com.cytadex.payment.account.paymentmethod.PaymentMethod;
import com.cytadex.payment.gateway.PaymentGateway;
import com.cytadex.payment.gateway.PaymentGatewayInfo;
import com.cytadex.payment.gateway.PaymentGatewayType;

import app.util3.Preconditions2;

import hashing.HashUtils;

/**
 * The class is its own visitor over payment method kinds. Each visit method returns the tokenizer
 * for that kind.
 */
public class PaymentMethodGateway implements PaymentGateway, PaymentMethod.PaymentMethodVisitor<Object, PaymentGateway.Tokenizer> {

    @NonNull
    public final PaymentMethod paymentMethod;

    public PaymentMethodGateway(@NonNull PaymentMethod paymentMethod) {
        Preconditions2.checkNotNull(paymentMethod, "paymentMethod");
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final <V, R> R accept(@NonNull PaymentGateway.PaymentGatewayVisitor<V, R> visitor, V value) {
        return visitor.visitPaymentMethod(this, value);
    }

    @NonNull
    @Override
    public final PaymentGatewayType getType() {
        return PaymentGatewayType.PAYMENT_METHOD;
    }

    @Override
    public final @NonNull Task<Boolean> checkAvailability(@NonNull Context context, PaymentGatewayInfo gatewayInfo) {
        // No check is made. The returned task is already complete with true, whatever the context
        // or gatewayInfo.
        return Tasks.forResult(true);
    }

    @Override
    public final @NonNull Tokenizer createTokenizer(@NonNull TokenizeRequest request) {
        // accept calls back exactly one of the visit methods below. The request's verificationType
        // travels as the data argument; for example, a credit card with CVV ends up in
        // visitCreditCard with CVV.
        return paymentMethod.accept(this, request.verificationType);
    }

    @Override
    public final Tokenizer visitBalance(@NonNull BalancePaymentMethod paymentMethod, @NonNull Object data) {
        // A balance needs no extra step. The token carries the method id and a null extra.
        return new PaymentGateway.SimpleTokenizer(new PaymentMethodGatewayToken(paymentMethod.paymentMethodId, null));
    }

    @Override
    public final Tokenizer visitBank(@NonNull BankPaymentMethod paymentMethod, Object data) {
        return new PaymentGateway.SimpleTokenizer(new PaymentMethodGatewayToken(paymentMethod.paymentMethodId, null));
    }

    @Override
    public final Tokenizer visitCreditCard(@NonNull CreditCardPaymentMethod paymentMethod, @NonNull Object data) {
        // data must be a PurchaseVerificationType. A null data makes the switch throw
        // NullPointerException, and any other type fails this cast.
        PurchaseVerificationType verificationType = (PurchaseVerificationType) data;
        switch (verificationType) {
            case CVV:
                return new PaymentMethodCvvTokenizer(paymentMethod);
            case NONE:
            // NONE, and any constant added later, falls through to the plain token path, the same
            // result the non-card kinds get.
            default:
                return new PaymentGateway.SimpleTokenizer(new PaymentMethodGatewayToken(paymentMethod.paymentMethodId, null));
        }
    }

    @Override
    public final Tokenizer visitExternal(@NonNull ExternalPaymentMethod paymentMethod, Object data) {
        return new PaymentGateway.SimpleTokenizer(new PaymentMethodGatewayToken(paymentMethod.paymentMethodId, null));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null. A subclass instance can match this check.
        if (!(o instanceof PaymentMethodGateway)) return false;

        PaymentMethodGateway that = (PaymentMethodGateway) o;

        // Two gateways are equal exactly when their payment methods are equal.
        return paymentMethod.equals(that.paymentMethod);
    }

    @Override
    public final int hashCode() {
        // The hash comes only from paymentMethod, which keeps it consistent with equals.
        return HashUtils.hash(paymentMethod);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the payment method is written. The Parcel constructor reads it back with
        // PaymentMethod's class loader and null-checks it.
        dest.writeParcelable(paymentMethod, flags);
    }

    public PaymentMethodGateway(Parcel in) {
        PaymentMethod paymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
        Preconditions2.checkNotNull(paymentMethod, "PaymentMethod");
        this.paymentMethod = paymentMethod;
    }

    public static final Parcelable.Creator<PaymentMethodGateway> CREATOR = new Parcelable.Creator<PaymentMethodGateway>() {
        @Override
        public PaymentMethodGateway createFromParcel(Parcel in) {
            return new PaymentMethodGateway(in);
        }

        @Override
        public PaymentMethodGateway[] newArray(int size) {
            return new PaymentMethodGateway[size];
        }
    };
}
