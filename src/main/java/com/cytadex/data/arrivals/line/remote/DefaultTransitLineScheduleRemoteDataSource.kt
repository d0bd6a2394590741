/*
 * Builds an arrivals request from a set of line-stop points and posts it to the app server's
 * "V4/Arrivals" path through the injected HttpClient. Points are grouped by stop id, so each stop
 * becomes one MVRequestedArrivals entry holding all its stop-line id pairs. The Result from
 * createPostRequestStream is returned unchanged.
 */
package com.cytadex.data.arrivals.line.remote

import config.ArrivalsConfig

import app.convert.parseIntString

import com.cytadex.core.network.Backend
import com.cytadex.core.network.createPostRequestStream
import com.cytadex.data.arrivals.line.LineStopPoint
import com.telmezo.cytadex.protocol.linearrivals.MVArrivalTimesConf
import com.telmezo.cytadex.protocol.linearrivals.MVArrivalsRequest
import com.telmezo.cytadex.protocol.linearrivals.MVArrivalsResponse
import com.telmezo.cytadex.protocol.linearrivals.MVRequestedArrivals
import com.telmezo.cytadex.protocol.linearrivals.MVRequestedArrivalsIds
import com.telmezo.cytadex.protocol.linearrivals.MVStopLineIds

import io.ktor.client.HttpClient

/**
 * Fetches transit line arrivals from the backend.
 */
class DefaultTransitLineScheduleRemoteDataSource(private val client: HttpClient) {
  /**
   * Declared as an extension on ArrivalsConfig, so it can only be called with an ArrivalsConfig as
   * receiver.
   */
  suspend fun ArrivalsConfig.getTransitLineSchedule(
    stopsLines: Set<LineStopPoint>
  ): Result<MVArrivalsResponse> {
    val requestedArrival =
      stopsLines.groupBy { it.stopId.id }.map { entry ->
        MVRequestedArrivals(
          MVRequestedArrivalsIds.fromStopAndlineIds(
            entry.value.mapTo(ArrayList()) {
              // Each pair is identified by the line's lineGroupId together with the line id,
              // both turned into ints by parseIntString.
              MVStopLineIds(it.lineGroupId.parseIntString(), it.lineId.id.parseIntString())
            }
          ),
          entry.key.parseIntString(),
        )
      }
    return client
      .createPostRequestStream(
        backend = Backend.APP_SERVER,
        path = "V4/Arrivals",
        body =
          MVArrivalsRequest(
            requestedArrival,
            MVArrivalTimesConf(false, false, true, false)
              .apply {
                // The field is assigned and its set-flag is raised, so the false value is sent
                // explicitly rather than left unset.
                forceAllArrivalsRetrieval = false
                setForceAllArrivalsRetrievalIsSet(true)
              },
          ),
      )
  }
}
