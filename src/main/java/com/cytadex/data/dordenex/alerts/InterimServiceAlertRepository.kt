package com.cytadex.data.dordenex.alerts

import com.cytadex.core.model.metro.MetroEntityId
import app.servicealert.ServiceAlert2

/**
 * Interim, until DefaultDordeNexRepository builds: its remote source reads the service alert by-id
 * answer (MVGetServiceAlertByIdResponse, MVServiceAlertDetails), which is not in the sources. Every
 * lookup fails here, saying so.
 */
class InterimServiceAlertRepository : ServiceAlertRepository {

    override suspend fun getServiceAlert(alertId: MetroEntityId): ServiceAlert2? =
        throw IllegalStateException("The service alert answer (MVGetServiceAlertByIdResponse) is not in the build")
}
