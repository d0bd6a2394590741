/*
 * Bundles the list of payment gateways with optional credit card and registration instructions so
 * the set can cross Android component boundaries as a Parcelable. The constructor from a Parcel
 * reads the gateway list, then the credit card instructions, then the registration instructions,
 * which is the order writeToParcel writes them. The nested visitor answers whether a given gateway
 * belongs to a requested gateway type, and descends into the payment method when a gateway wraps
 * one.
 */
package com.cytadex.payment.gateway;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.payment.account.balance.BalancePaymentMethod;
import com.cytadex.payment.account.bank.BankPaymentMethod;
import com.cytadex.payment.account.creditcard.CreditCardPaymentMethod;
import com.cytadex.payment.account.externalpayment.ExternalPaymentMethod;
import com.cytadex.payment.account.paymentmethod.PaymentMethod;
import com.cytadex.payment.gateway.cash.CashGateway;
import com.cytadex.payment.gateway.clearanceprovider.ClearanceProviderGateway;
import com.cytadex.payment.gateway.googlepay.GooglePayGateway;
import com.cytadex.payment.gateway.paymentmethod.PaymentMethodGateway;
import com.cytadex.payment.registration.PaymentRegistrationInstructions;
import com.cytadex.payment.registration.steps.cc.CreditCardInstructions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util3.CommonUtils2;
import app.util3.ParcelUtils;

import hashing.HashUtils;

/**
 * The payment gateways, together with credit card and registration instructions.
 */
public class PaymentGatewayInstructions implements Parcelable
{
    /**
     * Read-only view over the list handed in, so holders of this object cannot add or remove
     * gateways through it.
     */
    @NonNull
    public final List<PaymentGateway> gateways;

    /**
     * Can hold null, since equals compares it null-safely and readParcelable can return null for
     * an entry written as null.
     */
    public final CreditCardInstructions creditCardInstructions;

    /**
     * Same nullability as creditCardInstructions: equals treats it null-safely and it is restored
     * from the parcel last.
     */
    public final PaymentRegistrationInstructions registrationInstructions;

    /**
     * One visitor instance is shared per object; it has no fields, so reusing it across calls
     * carries no state between them.
     */
    @NonNull
    public final GatewayTypeVisitor typeVisitor = new GatewayTypeVisitor();

    /**
     * Takes an ArrayList and keeps it only behind an unmodifiable wrapper, so the field type stays
     * List while reads of the gateways go through that view.
     */
    public PaymentGatewayInstructions(@NonNull ArrayList<PaymentGateway> gateways, CreditCardInstructions creditCardInstructions,
                                      PaymentRegistrationInstructions registrationInstructions) {
        this.gateways = Collections.unmodifiableList(gateways);
        this.creditCardInstructions = creditCardInstructions;
        this.registrationInstructions = registrationInstructions;
    }

    @Override
    public final int describeContents() {
        // Zero because none of the written fields are flagged as holding file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaymentGatewayInstructions)) return false;

        PaymentGatewayInstructions that = (PaymentGatewayInstructions) o;
        // The gateway lists are compared element by element in order, so the same gateways in a
        // different order make two instances unequal.
        return gateways.equals(that.gateways)
                && CommonUtils2.equalsNullSafe(creditCardInstructions, that.creditCardInstructions)
                && CommonUtils2.equalsNullSafe(registrationInstructions, that.registrationInstructions);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, keeping equal instances on equal hash
        // codes.
        return HashUtils.hashAll(HashUtils.hashOf(gateways), HashUtils.hashOf(creditCardInstructions), HashUtils.hashOf(registrationInstructions));
    }

    /**
     * Android looks up this static field by name to rebuild instances, and it delegates to the
     * Parcel constructor below.
     */
    public static final Creator<PaymentGatewayInstructions> CREATOR = new Creator<PaymentGatewayInstructions>() {
        @Override
        public final PaymentGatewayInstructions createFromParcel(Parcel source) {
            return new PaymentGatewayInstructions(source);
        }

        @Override
        public final PaymentGatewayInstructions[] newArray(int size) {
            return new PaymentGatewayInstructions[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor, otherwise
        // fields are read from the wrong positions.
        ParcelUtils.writeParcelableList(gateways, dest, flags);
        dest.writeParcelable(creditCardInstructions, flags);
        dest.writeParcelable(registrationInstructions, flags);
    }

    public PaymentGatewayInstructions(Parcel parcel) {
        // The unchecked cast narrows the list that is read back to PaymentGateway, then wraps it
        // read-only just as the other constructor does.
        this.gateways = Collections.unmodifiableList((List<PaymentGateway>) ParcelUtils.readParcelableList(parcel, PaymentGateway.class));
        // Each nested Parcelable is read with its own class's loader so its CREATOR can be
        // resolved.
        this.creditCardInstructions = parcel.readParcelable(CreditCardInstructions.class.getClassLoader());
        this.registrationInstructions = parcel.readParcelable(PaymentRegistrationInstructions.class.getClassLoader());
    }

   //**************************************************  Visitors  ***********************************************************

    /**
     * Tells whether a gateway matches the given gateway type.
     */
    public static final class GatewayTypeVisitor implements PaymentGateway.PaymentGatewayVisitor<PaymentGatewayType, Boolean>,
                                                            PaymentMethod.PaymentMethodVisitor<PaymentGatewayType, Boolean>
    {
        @Override
        public final Boolean visitCash(@NonNull CashGateway gateway, PaymentGatewayType gatewayType) {
            return CommonUtils2.equalsNullSafe(gatewayType, PaymentGatewayType.CASH);
        }

        @Override
        public final Boolean visitPaymentMethod(@NonNull PaymentMethodGateway gateway, PaymentGatewayType gatewayType) {
            // A wrapped payment method is only inspected when PAYMENT_METHOD was asked for; for
            // example, asking for CASH on a payment method gateway returns FALSE without visiting
            // the method.
            if (CommonUtils2.equalsNullSafe(gatewayType, PaymentGatewayType.PAYMENT_METHOD)) {
                // Double dispatch into the payment method's accept: for a bank method, visitBank
                // compares PAYMENT_METHOD with PAYMENT_METHOD and returns true.
                return gateway.paymentMethod.accept(this, gatewayType);
            }
            return Boolean.FALSE;
        }

        @Override
        public final Boolean visitGooglePay(@NonNull GooglePayGateway gateway, PaymentGatewayType gatewayType) {
            return CommonUtils2.equalsNullSafe(gatewayType, PaymentGatewayType.GOOGLE_PAY);
        }

        @Override
        public final Boolean visitClearanceProvider(@NonNull ClearanceProviderGateway gateway, PaymentGatewayType gatewayType) {
            return CommonUtils2.equalsNullSafe(gatewayType, PaymentGatewayType.CLEARANCE_PROVIDER);
        }

        @Override
        public final Boolean visitCreditCard(@NonNull CreditCardPaymentMethod paymentMethod, PaymentGatewayType gatewayType) {
            // Every payment method kind maps to PAYMENT_METHOD, so the result is the same for
            // credit card, balance, bank and external methods.
            return CommonUtils2.equalsNullSafe(gatewayType, PaymentGatewayType.PAYMENT_METHOD);
        }

        @Override
        public final Boolean visitBalance(@NonNull BalancePaymentMethod paymentMethod, PaymentGatewayType gatewayType) {
            return CommonUtils2.equalsNullSafe(gatewayType, PaymentGatewayType.PAYMENT_METHOD);
        }

        @Override
        public final Boolean visitBank(@NonNull BankPaymentMethod paymentMethod, PaymentGatewayType gatewayType) {
            return CommonUtils2.equalsNullSafe(gatewayType, PaymentGatewayType.PAYMENT_METHOD);
        }

        @Override
        public final Boolean visitExternal(@NonNull ExternalPaymentMethod paymentMethod, PaymentGatewayType gatewayType) {
            return CommonUtils2.equalsNullSafe(gatewayType, PaymentGatewayType.PAYMENT_METHOD);
        }
    }
}
