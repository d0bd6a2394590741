package payment;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;
import com.cytadex.payment.account.deposit.DepositInstructions;
import com.cytadex.payment.account.model.PaymentAccountCertificatePreview;
import com.cytadex.payment.account.model.PaymentAccountProfile;
import com.cytadex.payment.account.paymentmethod.PaymentMethodId;
import com.cytadex.payment.clearance.ClearanceProviderType;
import com.cytadex.payment.registration.AccountAuthType;
import com.cytadex.payment.registration.AccountRegistrationData;
import com.cytadex.payment.registration.AccountType;
import com.cytadex.payment.registration.PaymentRegistrationInstructions;
import com.cytadex.payment.registration.steps.cc.PaymentRegistrationStep;
import com.cytadex.payment.registration.steps.profile.PaymentProfile;
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus;
import com.cytadex.image.ImageUtils;
import com.telmezo.cytadex.protocol.payments.MVCertificateStatus;
import com.telmezo.cytadex.protocol.payments.MVClearanceProviderType;
import com.telmezo.cytadex.protocol.payments.MVDepositInstructions;
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountCertificate;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountInfo;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountProfile;
import com.telmezo.cytadex.protocol.payments.MVPaymentMethodId;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationStep;

import java.util.ArrayList;
import java.util.Collections;

import app.request.AppDeepLinkConverter;
import auth.AuthenticationMappingKt;

/**
 * Turns the server's payment registration answers into the app's model, and the app's payment
 * values into the protocol's.
 */
public final class PaymentRegistrationDecoder {

    private PaymentRegistrationDecoder() {
    }

    /**
     * The registration steps still missing for a payment context, in the server's order. The
     * answer holds no instructions of the steps, so none are set.
     */
    @NonNull
    public static PaymentRegistrationInstructions toRegistrationInstructions(@NonNull MVMissingPaymentRegistrationSteps missingSteps) {
        ArrayList<PaymentRegistrationStep> steps = new ArrayList<>(missingSteps.steps.size());
        for (MVPaymentRegistrationStep step : missingSteps.steps) {
            steps.add(toRegistrationStep(step));
        }
        return new PaymentRegistrationInstructions(missingSteps.paymentContext, steps,
                null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * The app's step for a protocol step; the server's MOT profile step is the app's profile step.
     * A protocol value with no app counterpart throws rather than mapping to a default.
     */
    @NonNull
    public static PaymentRegistrationStep toRegistrationStep(@NonNull MVPaymentRegistrationStep step) {
        switch (step) {
            case TERMS_OF_USE:
                return PaymentRegistrationStep.TERMS_OF_USE;
            case PHONE:
                return PaymentRegistrationStep.PHONE;
            case NAME:
                return PaymentRegistrationStep.NAME;
            case EMAIL:
                return PaymentRegistrationStep.EMAIL;
            case BIRTH_DATE:
                return PaymentRegistrationStep.BIRTH_DATE;
            case ID:
                return PaymentRegistrationStep.ID;
            case ID_VERFICATION:
                return PaymentRegistrationStep.ID_VERIFICATION;
            case CREDIT_CARD:
                return PaymentRegistrationStep.CREDIT_CARD;
            case MOT_PAYMENT_METHOD:
                return PaymentRegistrationStep.MOT_PAYMENT_METHOD;
            case MOT_PROFILE:
                return PaymentRegistrationStep.PROFILE;
            case EXTERNAL_ACCOUNT:
                return PaymentRegistrationStep.EXTERNAL_ACCOUNT;
            case RECONNECT:
                return PaymentRegistrationStep.RECONNECT;
            case ADDRESS:
                return PaymentRegistrationStep.ADDRESS;
            case EMAIL_VERIFICATION:
                return PaymentRegistrationStep.EMAIL_VERIFICATION;
            case WEB:
                return PaymentRegistrationStep.WEB;
            case QUESTION:
                return PaymentRegistrationStep.QUESTION;
            case INPUT:
                return PaymentRegistrationStep.INPUT;
            case CVV:
                return PaymentRegistrationStep.CVV;
            default:
                throw new IllegalStateException("Unknown registration step: " + step);
        }
    }

    @NonNull
    public static MVPaymentMethodId toMvPaymentMethodId(@NonNull PaymentMethodId paymentMethodId) {
        return new MVPaymentMethodId(paymentMethodId.value);
    }

    @NonNull
    public static MVClearanceProviderType toMvClearanceProviderType(@NonNull ClearanceProviderType type) {
        switch (type) {
            case CREDITGUARD:
                return MVClearanceProviderType.CREDITGUARD;
            case GENFARE:
                return MVClearanceProviderType.GENFARE;
            case SPREEDLY:
                return MVClearanceProviderType.SPREEDLY;
            case STRIPE:
                return MVClearanceProviderType.STRIPE;
            default:
                throw new IllegalStateException("Unknown clearance provider type: " + type);
        }
    }

    @NonNull
    public static PaymentMethodId toPaymentMethodId(@NonNull MVPaymentMethodId paymentMethodId) {
        return new PaymentMethodId(paymentMethodId.id);
    }

    /**
     * A deposit into the account balance: its amount and the payment methods it may be paid with,
     * in the server's order.
     */
    @NonNull
    public static DepositInstructions decodeDepositInstructions(@NonNull MVDepositInstructions instructions) {
        ArrayList<PaymentMethodId> paymentMethodIds = new ArrayList<>(instructions.paymentMethodIds.size());
        for (MVPaymentMethodId paymentMethodId : instructions.paymentMethodIds) {
            paymentMethodIds.add(toPaymentMethodId(paymentMethodId));
        }
        return new DepositInstructions(instructions.id, instructions.paymentContext,
                AppDeepLinkConverter.toCurrencyAmount(instructions.depositAmount), paymentMethodIds);
    }

    /**
     * The payment account a registration answer signs the user in to, as the phone verification
     * and the alternate provider answers build it: a regular account, its migrated-user flag as
     * the new-account flag, and the missing steps and authentication info when the server sent
     * them.
     */
    @NonNull
    public static AccountRegistrationData decodeAccountInfo(@NonNull AccountAuthType accountAuthType, @NonNull MVPaymentAccountInfo accountInfo) {
        PaymentRegistrationInstructions instructions = accountInfo.isSetMissingSteps()
                ? toRegistrationInstructions(accountInfo.missingSteps) : null;
        return new AccountRegistrationData(accountAuthType, accountInfo.accountId, AccountType.REGULAR,
                accountInfo.isMigratedUser, instructions,
                accountInfo.isSetAuthenticationInfo() ? AuthenticationMappingKt.toAuthenticationInfo(accountInfo.authenticationInfo) : null);
    }

    /**
     * A profile the payment account holds: the profile itself (no fields: the account answer lists
     * none), its certificate's state and the time the certificate is valid to (-1: no end date);
     * its id orders the account's profiles.
     */
    @NonNull
    public static PaymentAccountProfile decodePaymentProfile(@NonNull MVPaymentAccountProfile profile) {
        PaymentProfile paymentProfile = new PaymentProfile(new ServerId(profile.profileId), profile.name,
                profile.description, Collections.emptyList(), false, true, true, profile.readOnly);
        return new PaymentAccountProfile(paymentProfile, PaymentCertificateStatus.valueOf(profile.certificateStatus.name()),
                profile.validTo, profile.profileId);
    }

    /** A certificate's state; null when the server gives none. */
    public static PaymentCertificateStatus toCertificateStatus(MVCertificateStatus status) {
        return status != null ? PaymentCertificateStatus.valueOf(status.name()) : null;
    }

    /**
     * A certificate of the payment account as its list shows it (the converter's case 11): each
     * field the server leaves unset is null.
     */
    @NonNull
    public static PaymentAccountCertificatePreview decodeCertificate(@NonNull MVPaymentAccountCertificate certificate) {
        return new PaymentAccountCertificatePreview(
                certificate.isSetPaymentContext() ? certificate.paymentContext : null,
                certificate.isSetImage() ? ImageUtils.toImage(certificate.image) : null,
                certificate.isSetTitle() ? certificate.title : null,
                certificate.isSetSubtitle() ? certificate.subtitle : null,
                certificate.isSetCta() ? certificate.cta : null,
                toCertificateStatus(certificate.status), certificate.certificateId, certificate.isRemovable);
    }
}
