/*
 * Decodes an MVExternalPaymentV2Response union, which carries either payment data or missing
 * registration steps, into two public fields that onResponse rewrites on each call. Each field is
 * read only after checking that the union's active member is that field, and a mismatch throws
 * RuntimeException naming the member actually set. toString hides both fields behind a fixed
 * constant.
 */
package ticketing.payment;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps;
import com.telmezo.cytadex.protocol.ticketingV2.MVExternalPaymentV2Response;

import app.request.ApiRequest;
import app.request.ThriftRequest;

import java.io.IOException;

import org.apache.thrift.TBase;

/**
 * A response carrying the payment data or the missing registration steps of an external payment.
 */
public class ExternalPaymentResponse extends ThriftRequest {

    public String paymentData = null;
    public MVMissingPaymentRegistrationSteps missingSteps = null;

    public ExternalPaymentResponse() {
        super(MVExternalPaymentV2Response.class);
    }

    public ExternalPaymentResponse(String paymentData) {
        this();
        // this() first registers the Thrift response class, then the given data is stored;
        // missingSteps stays null.
        this.paymentData = paymentData;
    }

    @Override
    public final void onResponse(ApiRequest request, TBase baseResponse) throws IOException, BadResponseException, ServerException {
        ExternalPaymentRequest req = (ExternalPaymentRequest) request;
        MVExternalPaymentV2Response response = (MVExternalPaymentV2Response) baseResponse;
        if (response.isSetMissingSteps()) {
            // Reading the union's value is valid only when its active member matches; otherwise
            // the message names the member that is set.
            if (response.getSetField() != MVExternalPaymentV2Response._Fields.MISSING_STEPS) {
                throw new RuntimeException("Cannot get field 'missingSteps' because union is currently set to "
                        .concat(MVExternalPaymentV2Response.getFieldDesc((MVExternalPaymentV2Response._Fields) response.getSetField()).name));
            }
            missingSteps = (MVMissingPaymentRegistrationSteps) response.getFieldValue();
        } else {
            // Clearing here keeps a value from an earlier reply from surviving a reply that lacks
            // it.
            missingSteps = null;
        }
        String data = null;
        if (response.isSetPaymentData()) {
            if (response.getSetField() != MVExternalPaymentV2Response._Fields.PAYMENT_DATA) {
                throw new RuntimeException("Cannot get field 'paymentData' because union is currently set to "
                        .concat(MVExternalPaymentV2Response.getFieldDesc((MVExternalPaymentV2Response._Fields) response.getSetField()).name));
            }
            data = (String) response.getFieldValue();
        }
        // Assigned even when null, so paymentData never keeps a stale value.
        paymentData = data;
    }

    @NonNull
    @Override
    public final String toString() {
        // Returns a fixed string instead of the field values.
        return Obfuscated;
    }

    private static final String Obfuscated = "Obfuscated";
}
