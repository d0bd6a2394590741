/*
 * Acts both as the response handler for SetProfileRequest and as a handler that the request's
 * certificates call back into. After the base class reads the response, a success status makes the
 * code call accept on each certificate with this handler and the request's account contact id.
 * Only the photo case does work: it starts an image upload of the photo file. The text and address
 * cases return null without side effects.
 */
package payment;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.RequestErrors;
import com.cytadex.commons.request.ServerException;
import com.cytadex.image.entity.upload.EntityImageUploadWorker;
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificateData;
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificatePhotoData;
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificateTextData;
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateAddressData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

public class ProfileCertificateHandler extends PaymentRequestType<SetProfileRequest, ProfileCertificateHandler> implements ProfileCertificateData.Handler
{
    @Override
    public final Object onPhoto(@NonNull ProfileCertificatePhotoData data, String paymentContext)
    {
        String entityId = data.entityId;
        File photoFile = data.photoFile;
        // Uploads from the photo file's path for the certificate's entity id and passes the
        // received payment context last. A null photo file would throw here.
        EntityImageUploadWorker.upload(LEG_TYPES.LEG_TYPES, EntityImageUploadWorker.EntityImageType.VERIFICATION, photoFile.getPath(), entityId, null, paymentContext);
        // Returns null right after starting the upload; no result of the upload is awaited here.
        return null;
    }

    @Override
    public final Object onText(@NonNull ProfileCertificateTextData data)
    {
        return null;
    }

    @Override
    public final Object onAddress(@NonNull ProfileCertificateAddressData data)
    {
        return null;
    }

    @Override
    public final void readResponse(SetProfileRequest request, HttpURLConnection urlConnection, BufferedInputStream in) throws IOException, BadResponseException, ServerException
    {
        // Certificate callbacks run only after the base read. A non-success status skips every
        // callback, so no photo is uploaded.
        super.readResponse(request, urlConnection, in);

        // once the request succeeded, let each certificate do its follow-up work (e.g. photo upload)
        if (RequestErrors.isSuccess(request.statusCode))
            for (ProfileCertificateData data : request.certificates)
                data.accept(this, request.paymentAccountContactId);
    }
}
