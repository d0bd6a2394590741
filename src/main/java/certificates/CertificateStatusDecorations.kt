package certificates

import app.resources4.DrawableIds
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus

/**
 * The decoration a passenger row's icon shows for the profile's certificate status, the status icons
 * of `ProfileCertificateHelper.getStatusIcon`: a pending one, a critical one for a missing, expired
 * or refused certificate; 0 (none) for an approved certificate or none.
 */
fun PaymentCertificateStatus.toDecorationDrawableRes(): Int = when (this) {
    PaymentCertificateStatus.PENDING -> DrawableIds.ic_alert_pending_16_problem
    PaymentCertificateStatus.EXPIRED,
    PaymentCertificateStatus.NOT_VALID,
    PaymentCertificateStatus.NOT_UPLOADED,
    -> DrawableIds.ic_alert_ring_16_critical
    PaymentCertificateStatus.APPROVED,
    PaymentCertificateStatus.NONE,
    -> 0
}
