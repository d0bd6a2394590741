/*
 * Base activity for payment gateways that passes activity results to its attached gateway
 * fragment, if any, before the usual superclass handling.
 */
package com.cytadex.payment.gateway;

import android.content.Intent;

import com.cytadex.payment.CytadexPaymentActivity;

import app.resource.TypeMarker;

@TypeMarker
public abstract class AbstractPaymentGatewayActivity extends CytadexPaymentActivity {

    /**
     * While this is null, results are not forwarded to any fragment.
     */
    public PaymentGatewayFragment fragment = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
