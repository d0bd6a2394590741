/*
 * Reads the server's payment account answer into two public fields. onResponse converts the
 * optional context statuses, profiles, certificates and products. Each of these is left empty
 * rather than null when the server leaves it unset. It then builds one PaymentAccount from them.
 * Both fields stay null until onResponse has run.
 */
package payment;

import androidx.annotation.NonNull;

import com.cytadex.payment.account.model.PaymentAccount;
import com.cytadex.payment.account.model.PaymentAccountCertificatePreview;
import com.cytadex.payment.account.model.PaymentAccountContextStatus;
import com.cytadex.payment.account.model.PaymentAccountProduct;
import com.cytadex.payment.account.model.PaymentAccountProductType;
import com.cytadex.payment.account.model.PaymentAccountProfile;
import com.cytadex.payment.account.model.PersonalDetails;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountCertificate;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountContextStatus;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountProduct;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountProductType;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountProfile;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.request.ThriftRequest;

/**
 * The answer of the payment account request ({@link PaymentEmptyWithTypeRequest} on
 * api_path_payment_account): the user's payment account and its id.
 */
public final class PaymentAccountResponse extends ThriftRequest<PaymentEmptyWithTypeRequest, PaymentAccountResponse, MVPaymentAccountResponse> {

    public String accountId;

    public PaymentAccount account;

    public PaymentAccountResponse() {
        // Names the protocol type of the answer this class reads.
        super(MVPaymentAccountResponse.class);
    }

    @Override
    public final void onResponse(@NonNull PaymentEmptyWithTypeRequest request, @NonNull MVPaymentAccountResponse rsp) {
        // Keys are kept as the server sends them. Each status maps by enum name, so a protocol
        // name missing from PaymentAccountContextStatus makes valueOf throw
        // IllegalArgumentException.
        Map<String, PaymentAccountContextStatus> statuses = new HashMap<>();
        if (rsp.isSetContextStatuses()) {
            for (Map.Entry<String, MVPaymentAccountContextStatus> entry : rsp.contextStatuses.entrySet()) {
                statuses.put(entry.getKey(), PaymentAccountContextStatus.valueOf(entry.getValue().name()));
            }
        }
        // Profiles keep the server's order, and each is decoded by
        // PaymentRegistrationDecoder.decodePaymentProfile.
        List<PaymentAccountProfile> profiles = new ArrayList<>();
        if (rsp.isSetProfiles()) {
            for (MVPaymentAccountProfile profile : rsp.profiles) {
                profiles.add(PaymentRegistrationDecoder.decodePaymentProfile(profile));
            }
        }
        // Certificates keep the server's order. Fields the server leaves unset become nulls inside
        // each preview.
        List<PaymentAccountCertificatePreview> certificates = new ArrayList<>();
        if (rsp.isSetCertificates()) {
            for (MVPaymentAccountCertificate certificate : rsp.certificates) {
                certificates.add(PaymentRegistrationDecoder.decodeCertificate(certificate));
            }
        }
        List<PaymentAccountProduct> products = new ArrayList<>();
        if (rsp.isSetProducts()) {
            for (MVPaymentAccountProduct product : rsp.products) {
                // Only SUBSCRIPTION is handled, and any other product type throws.
                if (product.paymentType != MVPaymentAccountProductType.SUBSCRIPTION) {
                    throw new IllegalStateException("Unknown product type: " + product.paymentType);
                }
                // Only the identifier is kept from the server's product, since the type was
                // already checked to be SUBSCRIPTION.
                products.add(new PaymentAccountProduct(product.identifier, PaymentAccountProductType.SUBSCRIPTION));
            }
        }
        // Both fields are set only after every conversion above has succeeded. An exception from
        // the enum lookups or the product check therefore leaves them at their previous values.
        accountId = rsp.accountId;
        // Marketing consent and email are null when unset. A set email is wrapped in
        // PersonalDetails.
        account = new PaymentAccount(statuses, rsp.isSetMarketingConsent() ? rsp.marketingConsent : null,
                rsp.isSetEmail() ? new PersonalDetails(rsp.email) : null, profiles, certificates, products);
    }
}
