package com.cytadex.payment.account.paymentmethod;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.payment.account.balance.BalancePaymentMethod;
import com.cytadex.payment.account.bank.BankPaymentMethod;
import com.cytadex.payment.account.creditcard.CreditCardPaymentMethod;
import com.cytadex.payment.account.externalpayment.ExternalPaymentMethod;

import app.util3.Preconditions2;
import hashing.HashUtils;

/**
 * A payment method of the user's payment account: a credit card, a balance, a bank account or a
 * method of an outside provider. Each kind is handed to a {@link PaymentMethodVisitor} through
 * {@link #accept}. A method with no status is usable.
 */
public abstract class PaymentMethod implements Parcelable {

    @NonNull
    public final PaymentMethodId paymentMethodId;

    public final boolean isDefault;

    @Nullable
    public final PaymentMethodStatus status;

    public PaymentMethod(@NonNull PaymentMethodId paymentMethodId, boolean isDefault, @Nullable PaymentMethodStatus status) {
        Preconditions2.checkNotNullWithMessage(paymentMethodId, "paymentMethodId");
        this.paymentMethodId = paymentMethodId;
        this.isDefault = isDefault;
        this.status = status;
    }

    public abstract <V, R> R accept(@NonNull PaymentMethodVisitor<V, R> visitor, V value);

    /**
     * Two payment methods are the same when they are of the same kind and the server gives them the
     * same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o != null && o.getClass() == getClass() && paymentMethodId.equals(((PaymentMethod) o).paymentMethodId);
    }

    @Override
    public int hashCode() {
        return HashUtils.hash(paymentMethodId);
    }

    /**
     * One method for each kind of payment method, given the value that was passed to accept.
     */
    public interface PaymentMethodVisitor<V, R> {
        R visitCreditCard(@NonNull CreditCardPaymentMethod paymentMethod, V value);

        R visitBalance(@NonNull BalancePaymentMethod paymentMethod, V value);

        R visitBank(@NonNull BankPaymentMethod paymentMethod, V value);

        R visitExternal(@NonNull ExternalPaymentMethod paymentMethod, V value);
    }
}
