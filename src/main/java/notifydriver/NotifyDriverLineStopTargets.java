/*
 * Builds notify driver targets from the host's single transit line and stop, so there is at most
 * one of each. describeLineStop makes the key for both buildTargets and buildKey, which keeps the
 * cache lookup in step with the stored key.
 */
package notifydriver;

import androidx.annotation.NonNull;

import com.cytadex.app.actions.HasTransitLine;
import com.cytadex.app.actions.HasTransitStop;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.TransitLine;
import com.cytadex.transit.TransitStop;

import java.util.ArrayList;

/**
 * Generates targets for the notify driver actions from the host's transit line and stop.
 */
public class NotifyDriverLineStopTargets extends NotifyDriverActionBase {

    @NonNull
    public static String describeLineStop(TransitLine line, TransitStop stop) {
        ServerId lineId = line != null ? line.serverId : null;
        ServerId stopId = stop != null ? stop.serverId : null;
        return "line#" + lineId + "@" + stopId;
    }

    @Override
    @NonNull
    public final Targets buildTargets() {
        TransitLine line = findHost(HasTransitLine.class).getTransitLine();
        TransitStop stop = findHost(HasTransitStop.class).getTransitStop();
        // Only when both are missing are the shared empty targets returned. With one missing, one
        // list stays empty, and checkAppData then hides the button.
        if (stop == null && line == null) {
            return Targets.empty();
        }
        // Mutable lists of capacity one, so getTargets can remove an entry from another agency.
        ArrayList<TransitLine> lines = new ArrayList<>(1);
        if (line != null) {
            lines.add(line);
        }
        ArrayList<TransitStop> stops = new ArrayList<>(1);
        if (stop != null) {
            stops.add(stop);
        }
        return new Targets(describeLineStop(line, stop), stops, lines);
    }

    @Override
    @NonNull
    public final String buildKey() {
        return describeLineStop(findHost(HasTransitLine.class).getTransitLine(), findHost(HasTransitStop.class).getTransitStop());
    }

}
