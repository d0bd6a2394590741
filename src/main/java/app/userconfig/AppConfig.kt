/*
 * Pairs a config id with a map from user type to id; getUserTypeId throws for a missing type.
 */
package app.userconfig

import com.cytadex.data.core.environment.UserType

public class AppConfig(
    public val configId: Int,
    public val userTypeIds: Map<UserType, Int>,
)
