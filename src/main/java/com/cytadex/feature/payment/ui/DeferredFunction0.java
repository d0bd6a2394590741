/*
 * Wraps a zero-argument block, and a kind code decides what invoke does with it. Kinds 0 and 1 run
 * the block and return Unit, and kind 2 returns BrazeLogger.a's result for the block. Any other
 * kind returns the block's own result as a List.
 */
package com.cytadex.feature.payment.ui;

import com.braze.support.BrazeLogger;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class DeferredFunction0 implements Function0 {
    // Selects what is done with the wrapped block.
    public final int kind;
    public final Function0 block;
    public DeferredFunction0(int kind, Function0 block) {
        this.kind = kind;
        this.block = block;
    }
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function0 block = this.block;
        switch (kind) {
            case 0:
                block.invoke();
                return Unit.a;
            case 1:
                block.invoke();
                return Unit.a;
            case 2:
                return BrazeLogger.a(block);
            default:
                Handshake.Companion companion = Handshake.e;
                // An unverified peer has no certificates to report.
                try {
                    // A non-List result fails this cast inside the try; that ClassCastException is
                    // not an SSLPeerUnverifiedException, so it is rethrown.
                    return (List) block.invoke();
                } catch (Exception e) {
                    if (!(e instanceof SSLPeerUnverifiedException)) {
                        throw e;
                    }
                    return CollectionsKt.emptyList();
                }
        }
    }
}
