/*
 * Lets the user attach a photo for one certificate whose spec comes from the fragment arguments,
 * and answers the CertificateInputProvider queries from the chosen file. The spec is read from the
 * arguments in each onCreate, while the chosen file survives recreation through the saved-state
 * bundle. An image result reaching onImageProvided is matched to the spec id, recorded as an
 * analytics event, stored, shown as pending, announced for accessibility and passed to any
 * CertificateCallback. updateView needs itemView, which is assigned in onViewCreated, so it should
 * only run once the view exists.
 */
package app.payment.certificate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.extension.AnalyticsBridgeExt;
import com.cytadex.image.ImageProviderFragment;
import com.cytadex.core.model.image.Image;
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus;
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificateData;
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificatePhotoData;
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificationPhotoSpec;

import java.io.File;

import app.accessibility.AccessibilityHelper;
import app.analytics2.AnalyticsEvent;
import app.clicks6.ClickListener;
import app.converter.ProfileCertificateHelper;
import app.resources.LayoutIds;

/**
 * A photograph type certificate fragment
 */
public class CertificatePhotoFragment extends ImageProviderFragment implements CertificateInputProvider {

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The photo specification
     */
    public ProfileCertificationPhotoSpec photoSpec;

    /**
     * A photo file
     */
    @Nullable
    public File photoFile;

    /**
     * The root view
     */
    public ListItemView itemView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get arguments
        Bundle args = requireArguments();
        // Reread from the arguments even on recreation; requireArguments throws if the fragment
        // was created without arguments.
        photoSpec = args.getParcelable("certification");

        // On first creation no photo has been chosen yet, so photoFile stays null.
        if (savedInstanceState == null) {
            return;
        }
        // The key must match the one written in onSaveInstanceState; a null saved there restores
        // as null.
        photoFile = (File)savedInstanceState.getSerializable("selected_photo");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.profile_certificate_item_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The inflated layout's root must be a ListItemView, or this cast throws.
        itemView = (ListItemView)view;
        itemView.setOnClickListener(new ClickListener(this, 13));

        // Update the view
        updateView(null);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null when no photo is chosen, which onCreate restores as "no value".
        outState.putSerializable("selected_photo", photoFile);
    }

    @Override
    public boolean hasValue() {
        return photoFile != null;
    }

    @Override
    public ProfileCertificateData createCertificateData() {
        // Without a photo there is nothing to submit, so null is returned; otherwise the data
        // pairs the file with the spec id.
        return photoFile == null
                ? null
                : new ProfileCertificatePhotoData(photoFile, photoSpec.id);
    }

    @Override
    public void clearValue() {
        // The file is deleted from storage before the reference is dropped; a second call finds
        // null and only refreshes the view.
        if (photoFile != null) {
            photoFile.delete();
            photoFile = null;
        }

        // A null status makes the item fall back to the spec's own status.
        updateView(null);
    }

    public final void updateView(@Nullable PaymentCertificateStatus status) {
        String title = photoSpec.title;
        String subtitle = photoSpec.subtitle;
        Image image = photoSpec.image;
        // A null status means "use the status from the spec".
        if (status == null) {
            status = photoSpec.status;
        }

        ProfileCertificateHelper.bindCertificateItem(itemView, title, subtitle, image, status);
    }

    @Override
    public void onImageProvided(@NonNull File file, boolean canceled, @Nullable Bundle args) {
        // Cleared before any checks, so even an ignored result ends the pending request.
        pendingRequest = null;
        // Canceled results, and results that arrive while detached or without the request
        // arguments, are ignored.
        if (canceled || getContext() == null || args == null) {
            return;
        }

        String certificateId = args.getString("certificate_id");
        // Results meant for another certificate, or with no certificate_id at all, are dropped
        // because the spec id never equals them.
        if (!photoSpec.id.equals(certificateId)) {
            return;
        }

        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.PHOTO_TAKEN);
        builder.put(AnalyticsAttributeKey.ID, certificateId);
        AnalyticsBridgeExt.recordEventInFragment(this, builder.build());

        photoFile = file;

        // Shows PENDING instead of the spec status; once the view is recreated, onViewCreated
        // binds the spec status again.
        updateView(PaymentCertificateStatus.PENDING);

        AccessibilityHelper.announceText(itemView, itemView.getContentDescription());

        // Each callback gets a new data object built from the stored file and the matched
        // certificate id.
        notifyCallback(CertificateCallback.class, (callback) -> {
            callback.onCertificateChanged(new ProfileCertificatePhotoData(photoFile, certificateId));
        });
    }

}
