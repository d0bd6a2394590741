package com.cytadex.payment.registration.steps.profile.certificate.address

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cytadex.extension.getRequestContext
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateAddressCity
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateAddressScreenInfo
import com.cytadex.request.RequestContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the address form for the certificate step and publishes it through mutableState as
 * AddressFormState.
 */
class PaymentAccountProfileCertificateAddressViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        /**
         * Keys for values kept in savedStateHandle, which outlives process recreation; renaming
         * one drops the stored value.
         */
        private const val KEY_ELIGIBLE_ADDRESSES: String = "eligibleAddresses"
        private const val KEY_SCREEN_INFO: String = "screenInfo"
    }

    private lateinit var savedStateHandle: SavedStateHandle

    private lateinit var mutableState: MutableStateFlow<AddressFormState>

    /**
     * Fetch the eligible addresses for the current user.
     * The list is saved in the state handle.
     */
    fun fetchEligibleAddresses(externalServicePath: String) {
        viewModelScope.launch {
            val requestContext = getApplication<Application>().getRequestContext()

            sendEligibleAddressesRequest(
                requestContext,
                externalServicePath
            ).onSuccess { addresses ->
                // Save the eligible addresses in the saved state handle
                savedStateHandle[KEY_ELIGIBLE_ADDRESSES] = addresses

                // A known address in the screen info is revalidated instead of resetting the form;
                // a missing street or number is passed as an empty string.
                val addressData =
                    savedStateHandle.get<ProfileCertificateAddressScreenInfo>(KEY_SCREEN_INFO)?.addressData

                if (addressData == null) {
                    // Only city names become options; street and number start with no options.
                    val cityIdentifier = addresses.map { address ->
                        address.identifier.name
                    }

                    // Initialize the form with the list of cities
                    val cityField = AddressField(null, cityIdentifier, null)

                    // isValid starts false because no field holds text yet.
                    mutableState.value = AddressFormState.AddressForm(
                        cityField,
                        AddressField(null, null, null),
                        AddressField(null, null, null),
                        false
                    )
                } else {
                    // An address is already known, validate it
                    validateAddress(
                        addressData.city.name,
                        addressData.street?.name ?: "",
                        addressData.number ?: ""
                    )
                }
            }.onFailure {
                // Any request failure replaces the whole form with Error.
                mutableState.value = AddressFormState.Error
            }
        }
    }

    private suspend fun sendEligibleAddressesRequest(
        requestContext: RequestContext,
        externalServicePath: String
    ): Result<List<ProfileCertificateAddressCity>> = TODO()

    fun validateAddress(city: String, street: String, number: String) {

    }

    sealed class AddressFormState {

        data class AddressForm(
            val city: AddressField,
            val street: AddressField,
            val number: AddressField,
            val isValid: Boolean,
        ) : AddressFormState()

        object Error : AddressFormState()
    }

    data class AddressField(
        val text: String? = null,
        val options: List<String>? = null,
        val error: String? = null
    )
}
