package remote

import android.os.SystemClock
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.arrivals.line.remote.DefaultTransitLineScheduleRemoteDataSource
import com.cytadex.data.arrivals.line.remote.scheduleOf
import com.cytadex.data.arrivals.stop.TransitStopSchedule
import com.cytadex.data.arrivals.stop.TripAwareArrivals
import config.ArrivalsConfig
import configuration.TransitStopScheduleConfig

/** A stop's schedule from the arrivals request (V4/Arrivals) for the configuration's lines. */
class TransitStopScheduleRemoteDataSource(private val remoteDataSource: DefaultTransitLineScheduleRemoteDataSource) {

    /** Each line's arrivals at the stop, by time; a failed request throws. */
    suspend fun getStopSchedule(conf: TransitStopScheduleConfig, stopId: MetroEntityId): TransitStopSchedule {
        val response = with(remoteDataSource) { ArrivalsConfig().getTransitLineSchedule(conf.lines) }.getOrThrow()
        return TransitStopSchedule(
            SystemClock.elapsedRealtimeNanos(),
            stopId,
            TripAwareArrivals(conf.lines.associate { it.lineId to response.scheduleOf(it.lineId, stopId) }),
        )
    }
}
