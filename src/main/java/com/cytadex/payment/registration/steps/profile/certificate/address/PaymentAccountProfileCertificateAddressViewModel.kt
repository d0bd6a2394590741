/*
 * Holds the certificate address form state and checks user input against a list of eligible
 * cities, streets and numbers loaded by a resource request. fetchEligibleAddresses stores that
 * list in the SavedStateHandle beside the screen info given to setScreenInfo, and validateInput
 * reads both back on every check. Each check walks city, then street, then number, and publishes
 * one AddressForm to the state flow, stopping at the first level that fails or has no further
 * data. Screen info must be set before validation, since without it a check returns early and
 * leaves the state unchanged.
 */
package com.cytadex.payment.registration.steps.profile.certificate.address

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cytadex.extension.requestContext2
import request.cdn.CdnResourcesRequest
import com.cytadex.commons.request.execute
import com.cytadex.payment.registration.steps.profile.certificate.address.PaymentAccountProfileCertificateAddressViewModel.AddressFormState.AddressForm
import com.cytadex.payment.registration.steps.profile.certificate.address.PaymentAccountProfileCertificateAddressViewModel.AddressFormState.Loading
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateAddressCity
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateAddressData
import com.cytadex.payment.registration.steps.profile.certificate.address.model.ProfileCertificateAddressScreenInfo
import com.cytadex.request.RequestContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger

class PaymentAccountProfileCertificateAddressViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    companion object {
        /**
         * validateInput reads these entries with the same literal strings, so renaming a key means
         * changing those reads as well.
         */
        private const val KEY_ELIGIBLE_ADDRESSES: String = "eligibleAddresses"
        private const val KEY_SCREEN_INFO: String = "screenInfo"
    }

    private val mutableState = MutableStateFlow<AddressFormState>(Loading)
    /**
     * Read-only view of mutableState that starts in Loading and stays shared for 5 seconds after
     * the last collector stops.
     */
    val state = mutableState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        Loading
    )

    fun setScreenInfo(screenInfo: ProfileCertificateAddressScreenInfo) {
        // Kept in the SavedStateHandle rather than a field; both fetchEligibleAddresses and
        // validateInput read it back from there.
        savedStateHandle[KEY_SCREEN_INFO] = screenInfo
    }

    /**
     * Fetch the eligible addresses for the current user.
     * The list is saved in the state handle.
     */
    fun fetchEligibleAddresses(externalServicePath: String) {
        viewModelScope.launch {
            val requestContext = getApplication<Application>().requestContext2

            sendEligibleAddressesRequest(
                requestContext,
                externalServicePath
            ).onSuccess { addresses ->
                // Save the eligible addresses in the saved state handle
                savedStateHandle[KEY_ELIGIBLE_ADDRESSES] = addresses

                val addressData =
                    savedStateHandle.get<ProfileCertificateAddressScreenInfo>(KEY_SCREEN_INFO)?.currentAddressData

                // Without a current address a blank form is shown; otherwise the known address is
                // checked at once, with a missing street or number passed as an empty string,
                // which never matches.
                if (addressData == null) {
                    // Only city names are offered at first; street and number options appear once
                    // validateInput matches a city.
                    val cityIdentifier = addresses.map { address ->
                        address.cityIdentifier.name
                    }

                    // Initialize the form with the list of cities
                    val cityField = AddressField(null, cityIdentifier, null)

                    // The form starts ineligible with no text; for example, cities A and B give
                    // city options [A, B] and no street or number options.
                    mutableState.value = AddressFormState.AddressForm(
                        cityField,
                        AddressField(null, null, null),
                        AddressField(null, null, null),
                        false
                    )
                } else {
                    // An address is already known, validate it
                    validateAddress(
                        addressData.cityIdentifier.name,
                        addressData.streetIdentifier?.name ?: "",
                        addressData.additionalDetails ?: ""
                    )
                }
            }.onFailure {
                // Any exception from the request is caught by runCatching in
                // sendEligibleAddressesRequest and ends here; this is the only place Error is set.
                mutableState.value = AddressFormState.Error
            }
        }
    }

    /**
     * Requests the eligible addresses, wrapping any failure in the returned result.
     */
    suspend fun sendEligibleAddressesRequest(
        requestContext: RequestContext, relativeResourcePath: String,
    ): Result<List<ProfileCertificateAddressCity>> = runCatching {
        val certificate = CdnResourcesRequest(requestContext, relativeResourcePath).execute()
        certificate.addresses
    }

    /**
     * Validates the form input against the eligible addresses, updates the form state
     * and returns the matched address data, or null when the address is not eligible.
     */
    private fun validateInput(
        cityName: String,
        streetName: String,
        streetNumber: String
    ): ProfileCertificateAddressData? {
        Logger.d(
            "PaymentAccountProfileCertificateAddressViewModel",
            "validateInput(), city=$cityName, street=$streetName, number=$streetNumber"
        )
        // Without loaded addresses or screen info nothing is published, so the visible state stays
        // as it was.
        val addresses = savedStateHandle.get<List<ProfileCertificateAddressCity>>("eligibleAddresses") ?: return null
        val screenInfo = savedStateHandle.get<ProfileCertificateAddressScreenInfo>("screenInfo") ?: return null
        val specId = screenInfo.addressSpecId
        // Matching is exact and case-sensitive, and an empty name never matches, even if an
        // eligible city has an empty name.
        val isValidCity = if (cityName.isNotEmpty()) {
            addresses.firstOrNull { it.cityIdentifier.name == cityName }
        } else {
            null
        }
        val availableCityNames = addresses.map { city -> city.cityIdentifier.name }
        // Unmatched city: only the city field gets the error from screen info, its options are
        // kept, and the address is ineligible.
        val city = isValidCity ?: run {
            mutableState.value = AddressForm(
                city = AddressField(cityName, availableCityNames, screenInfo.cityInputField.error),
                street = AddressField(streetName),
                number = AddressField(streetNumber),
                isEligibleAddress = false
            )
            return null
        }
        val cityId = city.cityIdentifier
        // A city without a street list counts as complete: for example, city X with null streets
        // yields data with null street and number and isEligibleAddress true, whatever street and
        // number were typed.
        val streets = city.streets ?: run {
            mutableState.value = AddressForm(
                city = AddressField(cityName, availableCityNames),
                street = AddressField(streetName),
                number = AddressField(streetNumber),
                isEligibleAddress = true
            )
            return ProfileCertificateAddressData(specId, cityId, null, null)
        }

        val isValidStreet = if (streetName.isNotEmpty()) {
            streets.firstOrNull { it.streetIdentifier.name == streetName }
        } else {
            null
        }
        val availableStreetNames = streets.map { street -> street.streetIdentifier.name }
        // Unmatched street: the error moves to the street field and the city field is shown
        // without one.
        val street = isValidStreet ?: run {

            mutableState.value = AddressForm(
                city = AddressField(cityName, availableCityNames),
                street = AddressField(streetName, availableStreetNames, screenInfo.streetInputField.error),
                number = AddressField(streetNumber),
                isEligibleAddress = false
            )
            return null
        }
        val streetId = street.streetIdentifier

        // names holds the allowed numbers for the street; when it is null any number is accepted
        // and the street alone makes the address eligible.
        val availableNumbers = street.names ?: run {
            mutableState.value = AddressForm(
                city = AddressField(cityName, availableCityNames),
                street = AddressField(streetName, availableStreetNames),
                number = AddressField(streetNumber),
                isEligibleAddress = true
            )
            return ProfileCertificateAddressData(specId, cityId, streetId, null)
        }

        val isValidNumber = if (streetNumber.isNotEmpty()) {
            // The typed number must equal a listed value exactly, so "12" does not match "12a".
            availableNumbers.firstOrNull { it == streetNumber }
        } else {
            null
        }
        // Unmatched number: only the number field carries the error, while city and street keep
        // their options.
        if (isValidNumber == null) {
            mutableState.value = AddressForm(
                city = AddressField(cityName, availableCityNames),
                street = AddressField(streetName, availableStreetNames),
                number = AddressField(streetNumber, availableNumbers, screenInfo.numberInputField.error),
                isEligibleAddress = false
            )
            return null
        }
        // All fields are valid and complete

        mutableState.value = AddressForm(
            city = AddressField(cityName, availableCityNames),
            street = AddressField(streetName, availableStreetNames),
            number = AddressField(streetNumber, availableNumbers),
            isEligibleAddress = true
        )
        // The matched number string itself becomes the last part of the returned data.
        return ProfileCertificateAddressData(
            specId,
            cityId,
            streetId,
            isValidNumber
        )
    }

    /**
     * UI state for the certificate address form.
     */
    sealed interface AddressFormState {
        /**
         * Shown until the first fetch publishes a form or fails.
         */
        data object Loading : AddressFormState

        data object Error : AddressFormState
        /**
         * options feed each field's suggestion list; error is set on at most one field, the first
         * level that failed.
         */
        data class AddressForm(
            val city: AddressField,
            val street: AddressField,
            val number: AddressField,
            val isEligibleAddress: Boolean
        ) : AddressFormState
    }

    /**
     * Represents a single form field, holding its text, its selectable options and an optional error message.
     */

    data class AddressField(
        val text: String?,
        val options: List<String>? = null,
        val error: String? = null
    )

    /**
     * Entry point for both listeners; the address data returned by validateInput is dropped, so
     * callers see the result only through state.
     */
    fun validateAddress(city: String, street: String, number: String) {
        validateInput(city, street, number)
    }
}
