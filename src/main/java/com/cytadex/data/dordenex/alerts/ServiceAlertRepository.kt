/*
 * Declares a lookup of one service alert by its id, whose result may be null.
 */
package com.cytadex.data.dordenex.alerts

import com.cytadex.core.model.metro.MetroEntityId
import app.servicealert.ServiceAlert2

interface ServiceAlertRepository {

    suspend fun getServiceAlert(alertId: MetroEntityId): ServiceAlert2?
}
