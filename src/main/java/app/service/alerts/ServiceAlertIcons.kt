package app.service.alerts

import app.res2.DrawableRes
import com.cytadex.data.dordenex.model.ServiceAlertCategory

/**
 * Gets the icon resource for the ServiceAlertCategory. If no icon is defined for this type, returns null.
 */
val ServiceAlertCategory.iconRes: Int?
    get() = when (this) {
        // No else branch: a new category will not compile until it is mapped here.
        ServiceAlertCategory.CRITICAL  -> DrawableRes.img_service_critical_16
        ServiceAlertCategory.MODIFIED  -> DrawableRes.img_service_modified_16
        ServiceAlertCategory.INFO      -> DrawableRes.img_service_info_16
        ServiceAlertCategory.REGULAR   -> DrawableRes.img_service_regular_16
        // UNKNOWN has no icon, so callers must handle a null result.
        ServiceAlertCategory.UNKNOWN   -> null
    }
