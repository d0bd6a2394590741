/*
 * Lets the user enter a text value for one certificate, received from a child fragment's result
 * under "request_input" through resultListener. Unlike the photo fragment, both the spec and the
 * entered value are written to the saved state, and the arguments are only read on first creation.
 * updateView chooses the item subtitle from the value, the hint or the spec subtitle in that
 * order, and clearValue only drops the value.
 */
package app.payment.certificate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexFragment2;
import com.cytadex.commons.extension.BundleExtensions;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.core.model.image.Image;
import com.cytadex.inputfields.InputFieldValue;
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus;
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificateData;
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificateTextData;
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificationTextSpec;

import app.ui.clicks2.ClickHandler;
import app.converter.ProfileCertificateHelper;
import app.cytadex.crash.ConstantSupplier;
import app.resources.LayoutIds;

/**
 * An input type certificate fragment
 */
public class CertificateTextFragment extends CytadexFragment2<CytadexActivity> implements CertificateInputProvider {

    /**
     * The text specification
     */
    public ProfileCertificationTextSpec textSpec;

    /**
     * The input value
     */
    @Nullable
    public InputFieldValue inputValue;

    /**
     * The root view
     */
    public ListItemView itemView;

    /**
     * Created once per fragment instance with this fragment and the number 18, then registered
     * again for each new view in onViewCreated.
     */
    public final ConstantSupplier resultListener = new ConstantSupplier(this, 18);

    public CertificateTextFragment() {
        // Passes the activity class the base fragment is typed for.
        super(CytadexActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get arguments
        Bundle args = getMandatoryArguments();

        // On recreation both the spec and any entered value come from the saved state, so the
        // arguments are not consulted for them.
        if (savedInstanceState != null) {
            textSpec = BundleExtensions.getParcelableCompat(savedInstanceState, "certificateTextSpec", ProfileCertificationTextSpec.class);
            inputValue = BundleExtensions.getParcelableCompat(savedInstanceState,"certificateValue", InputFieldValue.class);
        } else {
            // First creation starts from the spec in the arguments and no value.
            textSpec = args.getParcelable("certificateTextSpec");
            inputValue = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.profile_certificate_item_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tied to the view lifecycle owner, so the registration ends with the view and is made
        // again when a new view is created; a child must post its result under the same
        // "request_input" key.
        getChildFragmentManager().setFragmentResultListener("request_input", getViewLifecycleOwner(), resultListener);

        // The layout root must be a ListItemView, or this cast throws.
        itemView = (ListItemView)view;
        itemView.setOnClickListener(new ClickHandler(this, 9));
        updateView(null);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("certificateTextSpec", textSpec);
        // Stores null when nothing was entered, which onCreate restores as no value.
        outState.putParcelable("certificateValue", inputValue);
    }

    @Override
    public boolean hasValue() {
        return inputValue != null;
    }

    @Override
    public ProfileCertificateData createCertificateData() {
        return  inputValue == null ? null : new ProfileCertificateTextData(inputValue);
    }

    @Override
    public void clearValue() {
        // Unlike the photo fragment, there is no file to delete, only the reference to drop.
        inputValue = null;
        updateView(null);
    }

    public final void updateView(@Nullable PaymentCertificateStatus status) {
        String title = textSpec.title;
        // Example: with an entered value "AB12" the subtitle is "AB12"; with no value but a hint,
        // the hint; with neither, the spec subtitle.
        String subtitle = inputValue != null
                ? inputValue.value
                : textSpec.hint != null
                ? textSpec.hint
                : textSpec.subtitle;
        Image image = textSpec.image;
        // A null status falls back to the status from the spec.
        if (status == null) {
            status = textSpec.status;
        }
        ProfileCertificateHelper.bindCertificateItem(itemView, title, subtitle, image, status);
    }

}
