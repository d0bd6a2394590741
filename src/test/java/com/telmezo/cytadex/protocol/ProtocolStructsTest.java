package com.telmezo.cytadex.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telmezo.cytadex.protocol.common.MVCurrencyAmount;
import com.telmezo.cytadex.protocol.paymentaccount.MVAccountFlowStepResult;
import com.telmezo.cytadex.protocol.paymentaccount.MVAccountFlowWebStepResult;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivationPrice;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetPriceResponse;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.junit.Test;

import java.util.Arrays;

/**
 * Hand-written structs carry generated ones on the wire: what one side writes, the other reads back.
 */
public class ProtocolStructsTest {

    @SuppressWarnings("rawtypes")
    private static <T extends TBase> T roundTrip(TBase written, T read) throws Exception {
        byte[] bytes = new TSerializer(new TBinaryProtocol.Factory()).serialize(written);
        new TDeserializer(new TBinaryProtocol.Factory()).deserialize(read, bytes);
        return read;
    }

    @Test
    public void structReadsBackItsNestedStructsAndLeavesUnsetFieldsUnset() throws Exception {
        MVPTBActivationPrice discounted = new MVPTBActivationPrice(new MVCurrencyAmount("EUR", 550));
        discounted.fullPrice = new MVCurrencyAmount("EUR", 700);
        discounted.discountReasons = Arrays.asList("student");
        MVPTBGetPriceResponse sent = new MVPTBGetPriceResponse(discounted, new MVPTBActivationPrice(new MVCurrencyAmount("EUR", 700)));

        MVPTBGetPriceResponse read = roundTrip(sent, new MVPTBGetPriceResponse());

        assertEquals(sent, read);
        assertEquals(550, read.mainUserPrice.price.balance);
        assertEquals(Arrays.asList("student"), read.mainUserPrice.discountReasons);
        assertFalse(read.anonymousPrice.isSetFullPrice());
    }

    @Test
    public void unionReadsBackTheMemberThatWasSet() throws Exception {
        MVAccountFlowStepResult sent = MVAccountFlowStepResult.forWebStepResult(new MVAccountFlowWebStepResult("https://return.example/done"));

        MVAccountFlowStepResult read = roundTrip(sent, new MVAccountFlowStepResult());

        assertEquals(sent, read);
        assertTrue(read.getFieldValue() instanceof MVAccountFlowWebStepResult);
        assertEquals("https://return.example/done", ((MVAccountFlowWebStepResult) read.getFieldValue()).returnUrl);
    }
}
