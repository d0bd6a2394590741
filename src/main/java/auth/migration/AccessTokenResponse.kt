/*
 * Declares the response type paired with AccessTokenRequest, with no members of its own.
 */
package auth.migration

import app.request.RequestResponse

class AccessTokenResponse : RequestResponse<AccessTokenRequest, AccessTokenResponse>()
