/*
 * Contract for starting a ride with a taxi provider for an order from an activity; only screenName
 * is not marked @NonNull.
 */
package app.config.dispatch;

import androidx.annotation.NonNull;

import com.cytadex.CytadexBaseComponentActivity;
import com.cytadex.app.taxi.TaxiOrder;
import com.cytadex.app.taxi.providers.TaxiProvider;

public interface RideLauncher {
    void launch(@NonNull CytadexBaseComponentActivity activity, @NonNull TaxiProvider provider, @NonNull TaxiOrder order, String screenName);
}
