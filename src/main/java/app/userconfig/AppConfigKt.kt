package app.userconfig

import com.cytadex.data.core.environment.UserType

/**
 * Returns the id mapped to the given user type; throws if there is none.
 */
public fun AppConfig.getUserTypeId(userType: UserType): Int =
    userTypeIds[userType] ?: throw IllegalArgumentException("Unknown user type: $userType")
