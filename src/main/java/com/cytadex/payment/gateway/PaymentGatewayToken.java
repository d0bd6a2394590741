/*
 * Declares parcelable gateway tokens that are told apart through a visitor taking extra data of
 * type V and returning R, with one case for each of four token kinds.
 */
package com.cytadex.payment.gateway;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.payment.gateway.cash.CashGatewayToken;
import com.cytadex.payment.gateway.clearanceprovider.ClearanceProviderGatewayToken;
import com.cytadex.payment.gateway.googlepay.GooglePayGatewayToken;
import com.cytadex.payment.gateway.paymentmethod.PaymentMethodGatewayToken;

public interface PaymentGatewayToken extends Parcelable {

    <V, R> R accept(@NonNull PaymentGatewayTokenVisitor<V, R> visitor, V data);

    /**
     * Adding a token kind means adding a method here, which every implementing visitor then has to
     * provide.
     */
    interface PaymentGatewayTokenVisitor<V, R> {
        R visitCash(@NonNull CashGatewayToken token, V data);
        R visitPaymentMethod(@NonNull PaymentMethodGatewayToken token, V data);
        R visitGooglePay(@NonNull GooglePayGatewayToken token, V data);
        R visitClearanceProvider(@NonNull ClearanceProviderGatewayToken token, V data);
    }
}
