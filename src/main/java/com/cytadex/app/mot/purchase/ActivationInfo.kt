package com.cytadex.app.mot.purchase

import android.os.Parcelable
import com.cytadex.app.mot.model.MotActivationPrice
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus
import kotlinx.parcelize.Parcelize

/**
 * Holds information regarding the current activation session.
 */
@Parcelize
data class ActivationInfo(
    val contactId: String? = null,
    val icon: Int,
    val name: String? = null,
    val title: String?,
    val subtitle: CharSequence?,
    val price: MotActivationPrice?,
    val mostSevereProfileStatus: PaymentCertificateStatus? = null,
) : Parcelable
