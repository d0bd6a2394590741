/*
 * Builds the request that updates payment account settings, sent to the secured settings path. The
 * marketing consent is optional and is copied into the protocol body only when given.
 */
package payment;

import androidx.annotation.NonNull;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVUpdatePaymentAccountSettingsRequest;

import app.request.RequestBase;
import app.resources.StringIds;

public final class UpdateAccountSettingsRequest extends RequestBase<UpdateAccountSettingsRequest, UpdateAccountSettingsResponse, MVUpdatePaymentAccountSettingsRequest>
{
    public final Boolean marketingConsent;

    public UpdateAccountSettingsRequest(@NonNull RequestContext ctx, Boolean marketingConsent)
    {
        super(ctx, StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_update_settings, true, UpdateAccountSettingsResponse.class);
        this.marketingConsent = marketingConsent;
        MVUpdatePaymentAccountSettingsRequest protocolRequest = new MVUpdatePaymentAccountSettingsRequest();
        // A null consent leaves the protocol field unset, so no value is sent. Thrift tracks
        // primitive fields through an is-set flag, so assigning the value alone would not mark it
        // for sending.
        if (marketingConsent != null)
        {
            protocolRequest.marketingConsent = marketingConsent;
            protocolRequest.setMarketingConsentIsSet(true);
        }
        this.thriftRequest = protocolRequest;
    }
}
