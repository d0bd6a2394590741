/*
 * A closed set of check-in failures; because the class is sealed, a when over CheckInError can be
 * exhaustive without an else branch.
 */
package com.zalririx.sdk.api.services.tracking

sealed class CheckInError {
    /**
     * Catch-all carrying raw response details; status may be null, while code is always present.
     */
    data class Unknown(val status: Int?, val code: Int, val message: String?, val data: String?, val debugThrowable: Throwable?) : CheckInError()
    data class Network(val networkError: Throwable) : CheckInError()

    object UserAgeMismatch : CheckInError()

    object InvalidState : CheckInError()

    object UserHasFullPass : CheckInError()

    /**
     * requiredFields may be null, so callers must handle both a null list and an empty list.
     */
    data class UserInfoRequired(val requiredFields: List<RequiredField>?) : CheckInError() {
        sealed class RequiredField {
            object Name : RequiredField()
            object DateOfBirth : RequiredField()
            /**
             * Carries any further field as a raw string.
             */
            data class Other(val requiredField: String) : RequiredField()
        }
    }

    /**
     * Like requiredFields, reason is nullable; Other holds any reason as a plain string.
     */
    data class Insolvent(val reason: Reason?) : CheckInError() {
        sealed class Reason {
            object UnsettledTransactions : Reason()
            object InvalidPaymentMethodForSelectedRegion : Reason()
            data class Other(val otherReason: String) : Reason()
        }
    }
}
