/*
 * Runs one of three deferred calls, chosen by an integer code given at construction. Code 0 builds
 * a Google Pay IsReadyToPayRequest from a gateway's JSON; code 1 and every other code call static
 * helpers on fields of the source.
 */
package com.cytadex.payment.gateway.googlepay;

import com.google.android.gms.wallet.IsReadyToPayRequest;

import java.util.concurrent.Callable;

import app.resources9.ExecutorHolder;

import app.ids.ConfigLoader;

/**
 * Runs one of several deferred computations on the given source, selected by {@code kind}.
 */
public final class PayloadCallable implements Callable {
    public final int kind;
    public final Object source;

    public PayloadCallable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                // This branch only works when source is a GooglePayGateway. Any other source
                // throws ClassCastException here. The request is parsed from that gateway's
                // isReadyToPayRequestJson.
                return IsReadyToPayRequest.fromJson(((GooglePayGateway) source).isReadyToPayRequestJson);
            case 1:
                return ExecutorHolder.compute(((ExecutorHolder) source).value);
            // Every code except 0 and 1 ends up here, so source must then be a ConfigLoader.
            default:
                return ConfigLoader.load(((ConfigLoader) source).source);
        }
    }
}
