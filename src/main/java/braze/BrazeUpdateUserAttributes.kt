package braze

import com.cytadex.app.braze.model.BrazeUpdateUserAttributesReason

/**
 * Holds an update reason, current Braze ID and nullable previous ID.
 */
data class BrazeUpdateUserAttributes(
    val reason: BrazeUpdateUserAttributesReason,
    val brazeUniqueId: String,
    val oldBrazeUniqueId: String?,
)
