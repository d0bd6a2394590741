/*
 * Checks that each gateway's type visitor answers true only for its own gateway type. Also checks
 * that a gateway for a stored payment method picks its tokenizer by the purchase's verification
 * type. With no verification, the tokenizer already holds a token naming the stored method; with
 * CVV, a tokenizer that asks for the code is returned.
 */
package com.cytadex.payment.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytadex.payment.account.creditcard.CreditCardPaymentMethod;
import com.cytadex.payment.account.paymentmethod.PaymentMethodId;
import com.cytadex.payment.gateway.cash.CashGateway;
import com.cytadex.payment.gateway.paymentmethod.PaymentMethodCvvTokenizer;
import com.cytadex.payment.gateway.paymentmethod.PaymentMethodGateway;
import com.cytadex.payment.gateway.paymentmethod.PaymentMethodGatewayToken;
import com.cytadex.payment.gateway.paymentmethod.PurchaseVerificationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Which gateway answers a gateway type, and which tokenizer a stored card gets for a purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentGatewayTest {

    /**
     * A gateway over one stored credit card whose id is card-1; the token assertions below compare
     * against that id.
     */
    private final PaymentMethodGateway card =
            new PaymentMethodGateway(new CreditCardPaymentMethod(new PaymentMethodId("card-1"), true, null));

    @Test
    public void gatewaysMatchOnlyTheirOwnType() {
        // Only the instructions' type visitor is used here, so the list is left empty and the
        // other two arguments are null.
        PaymentGatewayInstructions instructions = new PaymentGatewayInstructions(new ArrayList<>(), null, null);
        CashGateway cash = new CashGateway(null, "Cash", null);

        assertTrue(card.accept(instructions.typeVisitor, PaymentGatewayType.PAYMENT_METHOD));
        assertFalse(card.accept(instructions.typeVisitor, PaymentGatewayType.CASH));
        assertTrue(cash.accept(instructions.typeVisitor, PaymentGatewayType.CASH));
        assertFalse(cash.accept(instructions.typeVisitor, PaymentGatewayType.GOOGLE_PAY));
    }

    @Test
    public void storedCardPaysWithItsIdOrAsksForTheCvv() {
        PaymentGateway.Tokenizer ready = card.createTokenizer(
                new PaymentGateway.TokenizeRequest("wallet", null, null, PurchaseVerificationType.NONE, null));
        // The no-verification case returns the simple tokenizer, whose token field is read
        // directly; the cast fails the test if another kind comes back.
        PaymentMethodGatewayToken token = (PaymentMethodGatewayToken) ((PaymentGateway.SimpleTokenizer) ready).token;
        assertEquals(new PaymentMethodId("card-1"), token.paymentMethodId);
        assertNull(token.extra);

        PaymentGateway.Tokenizer cvv = card.createTokenizer(
                new PaymentGateway.TokenizeRequest("wallet", null, null, PurchaseVerificationType.CVV, null));
        assertTrue(cvv instanceof PaymentMethodCvvTokenizer);
    }
}
