/*
 * Sends the user's payment profiles and profile certificates to the secured server to update them.
 * The constructor converts both lists into protocol values. The certificate transformer receives
 * this instance as its handler, which encodes each certificate kind (address, photo or text) as
 * the matching required-info value. An optional contact id goes to the transformer and is set on
 * the message only when given.
 */
package payment;

import androidx.annotation.NonNull;

import com.cytadex.payment.registration.steps.profile.PaymentProfile;
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificateData;
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificatePhotoData;
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificateTextData;
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateAddressData;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationSetProfileRequest;
import com.telmezo.cytadex.protocol.payments.MVProfileCertificateInfo;
import com.telmezo.cytadex.protocol.payments.MVProfileRequiredInfoValue;

import java.util.List;

import app.clicks.CertificateTransformer;
import collections.ListTransformer;
import app.request.AppDeepLinkConverter;
import app.request.RequestBase;
import app.resources.StringIds;

public final class SetProfileRequest extends RequestBase<SetProfileRequest, ProfileCertificateHandler, MVPaymentRegistrationSetProfileRequest> implements ProfileCertificateData.Handler {

    @NonNull
    public final List<PaymentProfile> profiles;

    @NonNull
    public final List<ProfileCertificateData> certificates;

    /**
     * May be null. It is passed to the certificate transformer in every case, and placed on the
     * message only when non-null.
     */
    public final String paymentAccountContactId;

    public SetProfileRequest(@NonNull RequestContext requestContext, @NonNull List<PaymentProfile> profiles,
                             @NonNull List<ProfileCertificateData> certificates, String paymentAccountContactId) {
        super(requestContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_update_profiles,
                true, ProfileCertificateHandler.class);
        this.certificates = certificates;
        this.profiles = profiles;
        this.paymentAccountContactId = paymentAccountContactId;

        // The callbacks below read only their arguments and none of the fields set above, so their
        // results do not depend on how far construction has got when the transformer uses them.
        final MVPaymentRegistrationSetProfileRequest request = new MVPaymentRegistrationSetProfileRequest(
                ListTransformer.transform(profiles, null, new com.google.android.material.textfield.v_2(20)),
                ListTransformer.transform(certificates, null, new CertificateTransformer(9, this, paymentAccountContactId))
        );
        if (paymentAccountContactId != null) request.paymentAccountContactId = paymentAccountContactId;
        this.thriftRequest = request;
    }

    @Override
    public final Object onAddress(@NonNull ProfileCertificateAddressData certificate) {
        // The address is encoded by the shared decoder before being wrapped as a required-info
        // value.
        return MVProfileRequiredInfoValue.fromAddress(PaymentRegistrationDecoder.encodeAddress(certificate));
    }

    @Override
    public final Object onPhoto(@NonNull ProfileCertificatePhotoData certificate, String paymentAccountContactId) {
        // Wraps the photo in certificate info, then in a required-info value.
        return MVProfileRequiredInfoValue.fromCertificateInfo(new MVProfileCertificateInfo(certificate.photo));
    }

    @Override
    public final Object onText(@NonNull ProfileCertificateTextData certificate) {
        // The text is encoded through AppDeepLinkConverter before being wrapped.
        return MVProfileRequiredInfoValue.fromText(AppDeepLinkConverter.encodeText(certificate.text));
    }
}
