/*
 * Turns the server's line arrivals answer into a ScheduleItem. First, each pattern in the answer
 * is built with its stop ids as transit stop refs in order, keyed by pattern id. Then one Time is
 * made per listed time, linked to its pattern, and the times are wrapped in a Schedule. The
 * constructor gives the base class the answer's type, and onResponse fills both public fields.
 */
package app.schedules;

import com.cytadex.database.DbEntityRef;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.Schedule;
import com.cytadex.transit.TransitPattern;
import com.cytadex.transit.TransitStop;
import com.cytadex.util.time.Time;
import com.telmezo.cytadex.protocol.linearrivals.MVLineArrivalsResponse;
import com.telmezo.cytadex.protocol.linearrivals.MVLineGroupSchedule;
import com.telmezo.cytadex.protocol.linearrivals.MVPatternStops;
import com.telmezo.cytadex.protocol.linearrivals.MVPatternTime;

import org.apache.thrift.TBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.request.ApiRequest;
import app.request.ThriftRequest;

/**
 * The line group's schedule the server gave, if any, each time with its trip's pattern, and the time
 * (epoch milliseconds) at which it says to ask again.
 */
public final class ScheduleFetchResponse extends ThriftRequest {

    /**
     * Stays null when the answer carries no schedule.
     */
    public ScheduleItem scheduleItem;

    public long nextUpdateTime;

    public ScheduleFetchResponse() {
        super(MVLineArrivalsResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase response) {
        MVLineArrivalsResponse arrivals = (MVLineArrivalsResponse) response;
        MVLineGroupSchedule lineSchedule = arrivals.getSchedule();
        if (lineSchedule != null) {
            // Patterns are built before the times so that each time can look up its pattern here;
            // a repeated pattern id keeps the last pattern put.
            Map<Integer, TransitPattern> patterns = new HashMap<>();
            for (MVPatternStops patternStops : lineSchedule.getPatterns()) {
                List<DbEntityRef<TransitStop>> stopRefs = new ArrayList<>(patternStops.getStopIdsSize());
                for (int stopId : patternStops.getStopIds()) {
                    stopRefs.add(DbEntityRef.newTransitStopRef(new ServerId(stopId)));
                }
                patterns.put(patternStops.getPatternId(), new TransitPattern(new ServerId(patternStops.getPatternId()), stopRefs));
            }
            List<Time> times = new ArrayList<>(lineSchedule.getTimesSize());
            for (MVPatternTime patternTime : lineSchedule.getTimes()) {
                Time time = new Time(patternTime.getTime());
                // A time whose pattern id is not among the answer's patterns gets a ref built with
                // a null pattern, because the map lookup yields null.
                time.patternRef = new DbEntityRef<>(new ServerId(patternTime.getPatternId()), patterns.get(patternTime.getPatternId()));
                times.add(time);
            }
            scheduleItem = new ScheduleItem(new ServerId(lineSchedule.getLineId()), new ServerId(lineSchedule.getLineGroupId()),
                    new Schedule(times), null, null);
        }
        // Read even when no schedule came, so a caller still learns when to ask again.
        nextUpdateTime = arrivals.getNextUpdateTime();
    }
}
