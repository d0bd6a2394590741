/*
 * Runs the address step of payment registration. It inflates the address form and pre-fills it
 * from any address already held in the registration info. The button goes to
 * DispatchingClickListener type 0, which validates the input and sends an UpdateAddressRequest.
 * The outcome returns through requestCallback: success completes the step and an error shows a
 * dialog. In either case the wait dialog is hidden and the pending request is cleared.
 */
package app.ui.click;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.view.k0_2;

import com.cytadex.commons.request.Request;
import com.cytadex.commons.request.RequestCallback;
import com.cytadex.commons.request.Response;
import com.cytadex.payment.registration.PaymentRegistrationInfo;
import com.cytadex.view.address.Address;
import com.cytadex.view.address.AddressInputView;

import app.async.cancel.Cancelable;
import dialogs.AlertDialogFragment;
import paymentrequests.UpdateAddressRequest;
import paymentrequests.UpdateAddressResponse;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import paymentsteps.PaymentStepFragment;
import app.request.ErrorCodes;

public class AddressStepFragment extends PaymentStepFragment {

    public AddressInputView addressInput;

    /**
     * Holds the in-flight update returned by sendRequest. While it is non-null, the click listener
     * ignores further submissions, until onFinished resets it.
     */
    public Cancelable request = null;

    @NonNull
    public final RequestCallback requestCallback = new RequestCallback() {
        @Override
        public void onSuccess(Request request, Response response) {
            UpdateAddressRequest addressRequest = (UpdateAddressRequest) request;
            UpdateAddressResponse addressResponse = (UpdateAddressResponse) response;
            // A successful update finishes this step with no result payload.
            completeStep(null);
        }

        @Override
        public void onFinished(Request request, boolean fail) {
            // Cleared on every finish, whether it succeeded or failed, so the button can send
            // again afterwards.
            AddressStepFragment.this.request = null;

            hideWaitDialog();
        }

        @Override
        public boolean onError(Request request, Exception e) {
            // The dialog is built from the failed request's own context and the exception it
            // raised.
            AlertDialogFragment dialog = ErrorCodes.createErrorDialog(((UpdateAddressRequest) request).context, null, e);

            showAlertDialog(dialog);

            return true;
        }
    };

    @NonNull
    @Override
    public final String getStepId() {
        return "step_address";
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.payment_registration_step_address_fragment, container, false);
        k0_2.s(v.findViewById(ViewIds.title), true);
        ((Button) v.findViewById(ViewIds.button)).setOnClickListener(new DispatchingClickListener(this, 0));
        addressInput = (AddressInputView) v.findViewById(ViewIds.user_address);
        return v;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PaymentRegistrationInfo regInfo = getRegistrationInfo();
        Address address = regInfo.address;
        // Only an address already stored in the registration info is shown; otherwise the input
        // keeps its initial state.
        if (address != null) {
            addressInput.setAddress(address);
        }
    }
}
