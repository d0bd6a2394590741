/*
 * Holds one stop id and one line id, read by StopLineDataProvider.
 */
package com.cytadex.app.actions.tripOnMap

import com.cytadex.network.model.ServerId

data class LineData(val stopId: ServerId, val lineId: ServerId)
