package navigation

import android.content.Context
import com.cytadex.core.model.metro.MetroEntityId

/** Opens the service alerts screen of one line group. */
interface LineDordeNexNavigator {

    fun openLineDordeNex(context: Context, lineGroupId: MetroEntityId)
}
