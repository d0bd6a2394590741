/*
 * Fills a server-supplied form template with the entered card details and sends it to obtain a
 * card token, which becomes the callable's result. Variant 0 takes a RequestContext as input and
 * posts through CreateCreditGuardTokenRequest; any other variant takes a Context and posts through
 * GatewayTokenRequest. Both flows read the URL and the template from the ClientSessionResponse.
 * Request failures escape call() as exceptions.
 */
package payment.clearance.creditcard;

import android.content.Context;

import app.util3.StringUtils2;
import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.clearance.creditguard.CreateCreditGuardTokenResponse;
import com.cytadex.payment.clearance.gateway.GatewayTokenRequest;
import com.cytadex.payment.clearance.gateway.GatewayTokenResponse;
import payment.clearance.web.ClientSessionResponse;
import com.cytadex.request.RequestContext;
import com.cytadex.view.address.Address;
import com.cytadex.view.cc.CardFormData;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class CreditCardTokenCallable implements Callable {

    // Selects which of the merged callables runs
    public final int variant;
    public final CardFormData cardInfo;
    public final ClientSessionResponse template;
    /**
     * Its type depends on variant: a RequestContext for variant 0 and a Context otherwise; a wrong
     * type throws ClassCastException in call().
     */
    public final Object input;

    public CreditCardTokenCallable(Object input, ClientSessionResponse template, CardFormData cardInfo, int variant) {
        this.variant = variant;
        this.input = input;
        this.template = template;
        this.cardInfo = cardInfo;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws ServerException, IOException {
        switch (this.variant) {
            case 0: {
                RequestContext requestContext = (RequestContext) this.input;
                ClientSessionResponse clientSessionResponse = this.template;
                CardFormData cardFormData = this.cardInfo;
                String url = clientSessionResponse.url;
                String sessionId = clientSessionResponse.sessionId;
                String formTemplate = clientSessionResponse.template;
                String number = cardFormData.number;
                String month = cardFormData.expirationMonth;
                // The expiration built next pads a one-digit month and keeps the last two year
                // digits: month "7" and year "2030" give "0730". A year of two or fewer characters
                // is used as it is.
                String year = cardFormData.expirationYear;
                // Expiration is sent as MMYY
                String expiration = (month.length() == 1 ? "0".concat(month) : month)
                    + (year.length() > 2 ? year.substring(year.length() - 2) : year);
                String verificationValue = cardFormData.verificationValue;
                String holderId = cardFormData.holderId;
                // String.replace swaps every occurrence of a placeholder and leaves the template
                // unchanged where a placeholder is absent. A null holder id becomes an empty
                // string, while the other values must be non-null or replace throws
                // NullPointerException.
                String formData = formTemplate.replace("{{credit_card_number}}", number).replace("{{credit_card_expiration}}", expiration).replace("{{credit_card_verification_value}}", verificationValue).replace("{{credit_card_holder_id}}", holderId == null ? "" : holderId).replace("{{credit_card_holder_name}}", cardFormData.holderName);
                // The filled template goes into the interactionId argument, so it is posted as the
                // int_in value alongside the session id.
                CreateCreditGuardTokenRequest createCreditGuardTokenRequest = new CreateCreditGuardTokenRequest(requestContext.context, url, sessionId, formData);
                return ((CreateCreditGuardTokenResponse) createCreditGuardTokenRequest.execute()).token;
            }
            default: {
                Context context = (Context) this.input;
                ClientSessionResponse clientSessionResponse = this.template;
                CardFormData cardFormData = this.cardInfo;
                String url = clientSessionResponse.url;
                String formTemplate = clientSessionResponse.template;
                Address address = cardFormData.address;
                // Address placeholders are filled first, and each becomes an empty string when
                // there is no address; city is read without a null check, so an address needs a
                // non-null city.
                String withAddressLine1 = formTemplate.replace("{{credit_card_address_1}}", address != null ? address.addressLine1 : "");
                String holderId = "";
                String withAddressLine2 = withAddressLine1.replace("{{credit_card_address_2}}", (address == null || StringUtils2.isEmpty(address.addressLine2)) ? "" : address.addressLine2);
                String withCity = withAddressLine2.replace("{{credit_card_city}}", (address == null || address.city.isEmpty()) ? "" : address.city);
                String withState = withCity.replace("{{credit_card_state}}", (address == null || StringUtils2.isEmpty(address.state)) ? "" : address.state);
                // Zip and country use the address value when it is non-empty, then the card form's
                // own field, then an empty string: with no address and a form zipCode of "12345",
                // the placeholder becomes "12345".
                String withZip = withState.replace("{{credit_card_zip}}", (address == null || StringUtils2.isEmpty(address.zipCode)) ? (cardFormData.zipCode == null ? "" : cardFormData.zipCode) : address.zipCode);
                String withCountry = withZip.replace("{{credit_card_country}}", (address == null || StringUtils2.isEmpty(address.country)) ? (cardFormData.country == null ? "" : cardFormData.country) : address.country);
                String holderName = cardFormData.holderName;
                String number = cardFormData.number;
                String verificationValue = cardFormData.verificationValue;
                String month = cardFormData.expirationMonth;
                String year = cardFormData.expirationYear;
                String cardHolderId = cardFormData.holderId;
                if (cardHolderId != null) {
                    holderId = cardHolderId;
                }
                // Unlike variant 0, this flow puts the raw expiration month and year into separate
                // placeholders instead of one MMYY value.
                GatewayTokenRequest gatewayTokenRequest = new GatewayTokenRequest(context, url, withCountry.replace("{{credit_card_holder_name}}", holderName).replace("{{credit_card_number}}", number).replace("{{credit_card_verification_value}}", verificationValue).replace("{{credit_card_expiration_month}}", month).replace("{{credit_card_expiration_year}}", year).replace("{{credit_card_holder_id}}", holderId));
                return ((GatewayTokenResponse) gatewayTokenRequest.execute()).token;
            }
        }
    }
}
