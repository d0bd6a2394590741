package com.cytadex.data.auth

/**
 * Provides access to the [AuthenticationRepository] instance.
 */
public interface AuthenticationProvider {

    public val authenticationRepository: AuthenticationRepository
}
