/*
 * Holds one stop id with its line ids, read by StopAndLinesDataProvider.
 */
package com.cytadex.app.actions.tripOnMap

import com.cytadex.network.model.ServerId

data class StopAndLines(val stopId: ServerId, val lineIds: List<ServerId>)
