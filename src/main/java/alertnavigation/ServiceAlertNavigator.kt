package alertnavigation

import android.content.Context
import com.cytadex.core.model.metro.MetroEntityId

/** Opens one service alert's details. */
interface ServiceAlertNavigator {

    /** The alert of [alertId], opened from the line group of [lineGroupId] when there is one. */
    fun openServiceAlert(context: Context, alertId: MetroEntityId, lineGroupId: MetroEntityId?)
}
