package auth.migration

import com.cytadex.commons.request.Response2

/**
 * Adds no response processing beyond what Response2 provides.
 */
class AccessTokenResponse : Response2<AccessTokenRequest, AccessTokenResponse>()
