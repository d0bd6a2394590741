package com.cytadex.feature.environment

/**
 * User roles chosen on screen, mapped one-to-one onto UserType by setEnvironment.
 */
public enum class UserTypeOption {
    DEVELOPER,
    REGULAR,
}
