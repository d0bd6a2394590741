/*
 * Sets up the external web payment form for Genfare. It builds the web instruction from the given
 * URL and content type, then wraps that instruction in a tokenize request tagged with the GENFARE
 * provider type. It finishes the hosting activity when the form is closed, cancelled or fails.
 */
package app.clearance.genfare;

import androidx.annotation.NonNull;

import com.cytadex.payment.clearance.ClearanceProviderType;
import com.cytadex.payment.registration.steps.cc.WebInstruction;
import com.cytadex.request.RequestContext;

import constants.RequestConstants;
import payment.clearance.web.ExternalPaymentFormFragment;
import payment.clearance.web.ExternalTokenizeRequest;

public class GenfareRegistrationFragment
        extends ExternalPaymentFormFragment {

    @Override
    public final @NonNull WebInstruction createWebInstruction(@NonNull String url, @NonNull String method, @NonNull String contentType) {
        return WebInstruction.create(url, contentType);
    }

    @Override
    public final @NonNull ExternalTokenizeRequest createRequest(@NonNull RequestContext context,
                                                                @NonNull WebInstruction instruction) {
        // The provider type and RequestConstants.TOKENIZE_PARAMETER identify this tokenize call;
        // the two nulls and the true flag are passed as fixed values.
        return new ExternalTokenizeRequest(context, ClearanceProviderType.GENFARE, instruction, null, null, true, RequestConstants.TOKENIZE_PARAMETER);
    }

    @Override
    public final void onClose() {
        // Close, cancel and error all have the same effect: the whole hosting activity is
        // finished, not just this fragment.
        requireActivity().finish();
    }

    @Override
    public final void onCancel() {
        requireActivity().finish();
    }

    @Override
    public final void onError() {
        requireActivity().finish();
    }
}
