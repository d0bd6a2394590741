/*
 * Empty response type paired with TicketCustomerCareRequest, with no fields of its own.
 */
package com.cytadex.ticketing.ticket

import app.request.RequestResponse

class TicketCustomerCareResponse : RequestResponse<TicketCustomerCareRequest, TicketCustomerCareResponse>()
