package navigation

import alertnavigation.ServiceAlertNavigator
import android.content.Context
import com.cytadex.app.dordenex.ServiceAlertDetailsActivity
import com.cytadex.app.reports.list.LinesReportsListActivity
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.network.model.ServerId

/**
 * The screens the Compose alert digests open, started by intent as the view screens start them: an
 * alert's details, and for a line group with several alerts or a Twitter feed its reports list
 * (the line's alerts screen, as the lines tab's alert rows open it).
 */
class DeprecatedNavigator : ServiceAlertNavigator, LineDordeNexNavigator {

    override fun openServiceAlert(context: Context, alertId: MetroEntityId, lineGroupId: MetroEntityId?) {
        context.startActivity(ServiceAlertDetailsActivity.createStartIntent(context, lineGroupId?.let { ServerId(it.id.toInt()) }, alertId.id))
    }

    override fun openLineDordeNex(context: Context, lineGroupId: MetroEntityId) {
        context.startActivity(LinesReportsListActivity.createStartIntent(context, null, null, ServerId(lineGroupId.id.toInt())))
    }
}
