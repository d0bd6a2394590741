/*
 * A single suspending call maps a customer-care request to its result, so callers need a
 * coroutine.
 */
package com.zalririx.sdk.api.services.customerCare

import com.zalririx.sdk.api.domains.customerCare.CustomerCareRequest
import com.zalririx.sdk.api.domains.customerCare.CustomerCareResult

interface CustomerCareProvider {
    suspend fun send(request: CustomerCareRequest): CustomerCareResult
}
