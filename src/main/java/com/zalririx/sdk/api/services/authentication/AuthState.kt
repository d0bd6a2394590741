package com.zalririx.sdk.api.services.authentication

import com.zalririx.sdk.api.Session

/** Whether the SDK holds a user token: authorized (with the user's session, once known) or not. */
sealed interface AuthState {
    data class Authorized(val session: Session?) : AuthState

    data class Unauthorized(val unauthorizedContext: UnauthorizedContext) : AuthState
}
