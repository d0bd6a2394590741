/*
 * Checks PaymentAccount's per-context statuses. hasContextStatus is true only for a context
 * holding that exact status, and false for a null account or a null context. withContextStatuses
 * returns an account with one context set and the other contexts kept.
 */
package com.cytadex.payment.account.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class PaymentAccountTest {

    @Test
    public void contextStatusIsPerContextAndACopyChangesOnlyItsContext() {
        PaymentAccount account = new PaymentAccount(Collections.singletonMap("agency", PaymentAccountContextStatus.INCOMPLETE));
        assertTrue(PaymentAccount.hasContextStatus(account, "agency", PaymentAccountContextStatus.INCOMPLETE));
        assertFalse(PaymentAccount.hasContextStatus(account, "wallet", PaymentAccountContextStatus.INCOMPLETE));
        assertFalse(PaymentAccount.hasContextStatus(null, "agency", PaymentAccountContextStatus.INCOMPLETE));
        assertFalse(PaymentAccount.hasContextStatus(account, null, PaymentAccountContextStatus.INCOMPLETE));

        PaymentAccount connected = PaymentAccount.withContextStatuses(account, "wallet", PaymentAccountContextStatus.CONNECTED);
        assertTrue(PaymentAccount.hasContextStatus(connected, "wallet", PaymentAccountContextStatus.CONNECTED));
        assertEquals(PaymentAccountContextStatus.INCOMPLETE, connected.getPaymentContextStatus("agency"));
        // Checked after the copy is made: the first account still lacks a CONNECTED wallet, so
        // withContextStatuses left it unchanged.
        assertFalse(PaymentAccount.hasContextStatus(account, "wallet", PaymentAccountContextStatus.CONNECTED));
    }
}
