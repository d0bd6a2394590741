package app.stop.lines;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.util.time.Time;

import common.Checks;
import config.AppConfiguration;
import app.resources4.MetroContext;
import requests.BaseRequestTask;
import requests.RequestExecutor;
import requests.RequestProvider;

/**
 * A request task that works on a single stop.
 *
 * @param <R>  The result type of the task this one continues.
 * @param <CR> The result type of this task.
 */
public abstract class StopRequestTask<R, CR> extends BaseRequestTask<R, CR> {
    /**
     * Every subclass reads this to say which stop its requests are for.
     */
    @NonNull
    public final ServerId stopId;

    public StopRequestTask(@NonNull RequestExecutor executor, @NonNull RequestProvider provider,
        @NonNull RequestContext requestContext, @NonNull MetroContext metroContext,
        @NonNull AppConfiguration appConfiguration, Time time, @NonNull ServerId stopId) {
        super(executor, provider, requestContext, metroContext, appConfiguration, time);
        // The check comes after super(...) because Java requires that call to be the first
        // statement.
        Checks.notNull(stopId, "stopId");
        this.stopId = stopId;
    }
}
