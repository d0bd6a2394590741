/*
 * Turns a Thrift eligible-address response into a list of cities, each holding its eligible
 * streets and their eligible house numbers.
 */
package request.cdn

import app.request.ThriftResponse
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateAddressCity
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateAddressStreet
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateCityIdentifier
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateStreetIdentifier
import com.telmezo.cytadex.protocol.payments.MVEligibleAddressInfo

import org.apache.thrift.TBase

/**
 * Converts an [MVEligibleAddressInfo] into a list of [ProfileCertificateAddressCity].
 */
class EligibleAddressInfoConverter : ThriftResponse(MVEligibleAddressInfo::class.java) {
    override fun convert(base: TBase<*, *>): Any? {
        // The cast throws ClassCastException if base is any other Thrift type.
        val response: MVEligibleAddressInfo = base as MVEligibleAddressInfo
        return response.eligibleCities.map {
            ProfileCertificateAddressCity(it.cityIdentifier.run {
                // Only the id and name of each identifier are copied into the model type.
                ProfileCertificateCityIdentifier(id, name)
            }, it.eligibleStreets?.mapTo(ArrayList()) {
                    ProfileCertificateAddressStreet(it.streetIdentifier.run { ProfileCertificateStreetIdentifier(id, name)}, it.eligibleNumbers)
                })
        }
    }
}
