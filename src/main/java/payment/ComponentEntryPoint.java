package payment;

import androidx.annotation.NonNull;

import com.cytadex.payment.account.model.PaymentAccount;
import com.cytadex.payment.account.model.PaymentAccountContextStatus;
import com.cytadex.payment.account.model.PaymentAccountProfile;
import com.cytadex.payment.account.model.PersonalDetails;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountContextStatus;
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
public final class ComponentEntryPoint extends ThriftRequest<PaymentEmptyWithTypeRequest, ComponentEntryPoint, MVPaymentAccountResponse> {

    public String accountId;

    public PaymentAccount account;

    public ComponentEntryPoint() {
        super(MVPaymentAccountResponse.class);
    }

    @Override
    public final void onResponse(@NonNull PaymentEmptyWithTypeRequest request, @NonNull MVPaymentAccountResponse rsp) {
        Map<String, PaymentAccountContextStatus> statuses = new HashMap<>();
        if (rsp.isSetContextStatuses()) {
            for (Map.Entry<String, MVPaymentAccountContextStatus> entry : rsp.contextStatuses.entrySet()) {
                statuses.put(entry.getKey(), PaymentAccountContextStatus.valueOf(entry.getValue().name()));
            }
        }
        List<PaymentAccountProfile> profiles = new ArrayList<>();
        if (rsp.isSetProfiles()) {
            for (MVPaymentAccountProfile profile : rsp.profiles) {
                profiles.add(PaymentRegistrationDecoder.decodePaymentProfile(profile));
            }
        }
        accountId = rsp.accountId;
        account = new PaymentAccount(statuses, rsp.isSetMarketingConsent() ? rsp.marketingConsent : null,
                rsp.isSetEmail() ? new PersonalDetails(rsp.email) : null, profiles);
    }
}
