/*
 * Visitor that turns a payment method into the short accessory text shown beside the payment menu
 * item. A balance method yields its balance preview's amount as a string. External, bank and
 * credit card methods yield null, which means no text.
 */
package com.cytadex.payment.account;

import androidx.annotation.NonNull;

import com.cytadex.payment.account.balance.BalancePaymentMethod;
import com.cytadex.payment.account.bank.BankPaymentMethod;
import com.cytadex.payment.account.creditcard.CreditCardPaymentMethod;
import com.cytadex.payment.account.externalpayment.ExternalPaymentMethod;
import com.cytadex.payment.account.paymentmethod.PaymentMethod;

public final class PaymentMethodDescriber implements PaymentMethod.PaymentMethodVisitor<Void, String> {
    @Override
    public final String visitExternal(@NonNull ExternalPaymentMethod externalPaymentMethod, Void additionalData) {
        return null;
    }

    @Override
    public final String visitBalance(@NonNull BalancePaymentMethod balancePaymentMethod, Void additionalData) {
        // Reads balancePreview.balance without any null checks, so a balance method must have both
        // values set.
        return balancePaymentMethod.balancePreview.balance.toString();
    }

    @Override
    public final String visitBank(@NonNull BankPaymentMethod bankPaymentMethod, Void additionalData) {
        return null;
    }

    @Override
    public final String visitCreditCard(@NonNull CreditCardPaymentMethod creditCardPaymentMethod, Void additionalData) {
        return null;
    }
}
