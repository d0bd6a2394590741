package app.payment.certificate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificateData;

/**
 * Interface implemented by child Fragments to provide input data.
 */
public interface CertificateInputProvider {

    /**
     * Returns whether a certificate value has been provided.
     */
    boolean hasValue();

    /**
     * Create certificate data containing user's input.
     *
     * @return Profile certificate data
     */
    @Nullable
    ProfileCertificateData createCertificateData();

    /**
     * Clear the certificate input.
     */
    void clearValue();

    /**
     * The class may implement this interface to be notified on certificate changes.
     */
    public interface CertificateCallback {

        /**
         * Called when the user sets or updates value for a certain certificate. Note: Does not get called when cleared.
         *
         * @param data New certificate data. Never null.
         */
        default void onCertificateChanged(@NonNull ProfileCertificateData data) {
        }
    }
}
