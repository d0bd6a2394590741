/*
 * Lets the Hilt base fragment hand a PayFabFragment to its component for injection.
 */
package com.cytadex.feature.payment.ui;

public interface PayFabFragmentInjector {
    void injectFragment(PayFabFragment fragment);
}
