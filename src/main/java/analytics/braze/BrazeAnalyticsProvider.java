/*
 * Sends marketing events to the Braze SDK as a feature module that a Factory creates. register
 * logs a custom event and unregister logs a purchase. Each does nothing unless the shared
 * BrazeManager instance reports brazeEnabled. Both turn the event's attribute map into
 * BrazeProperties through toBrazeProperties, which copies non-null values of seven boxed types and
 * throws on any other type. Any throwable from either path reaches the caller unchanged through
 * rethrow.
 */
package analytics.braze;

import android.app.Application;

import androidx.annotation.NonNull;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;
import com.cytadex.braze.BrazeManager;

import app.analytics.tap.MarketingAttributes;
import app.analytics.tap.MarketingEvent;
import app.module.FeatureModule;
import app.resources4.FeatureFlagResources;
import clearance.CallbackDispatcher;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

public final class BrazeAnalyticsProvider extends FeatureModule {

    public static final class Factory implements FeatureModule.FeatureFactory {
        @Override
        public final boolean isSupported(@NonNull Application application) {
            // Availability comes from a boolean resource read through the BrazeManager singleton's
            // application, not through the application passed in.
            return BrazeManager.getInstance().application.getResources().getBoolean(FeatureFlagResources.is_braze_supported);
        }

        @Override
        @NonNull
        public final FeatureModule create(@NonNull Application application) {
            return new BrazeAnalyticsProvider(application);
        }
    }

    /**
     * Holds the four attribute keys that unregister reads into logPurchase's own arguments.
     */
    @NonNull
    public final HashSet standardKeys = new HashSet(Arrays.asList(new String[]{"feature", "currency", "price", "number_of_items"}));

    public BrazeAnalyticsProvider(@NonNull Application application) {
        super(application);
    }

    @NonNull
    public static BrazeProperties toBrazeProperties(@NonNull MarketingAttributes marketingAttributes, CallbackDispatcher callbackDispatcher) throws Exception, Exception {
        BrazeProperties brazeProperties = new BrazeProperties();
        for (Map.Entry entry : marketingAttributes.values.entrySet()) {
            String str = (String) entry.getKey();
            Object value = entry.getValue();
            if (value != null) {
                if (callbackDispatcher == null || callbackDispatcher.test(str)) {
                    // Values are matched by exact boxed type. A Byte, a Character or any other
                    // object reaches the final branch and throws, which discards the properties
                    // built so far.
                    if (value instanceof Integer) {
                        brazeProperties.addProperty(str, ((Number) value).intValue());
                    } else if (value instanceof String) {
                        brazeProperties.addProperty(str, value.toString());
                    } else if (value instanceof Double) {
                        brazeProperties.addProperty(str, ((Number) value).doubleValue());
                    } else if (value instanceof Short) {
                        brazeProperties.addProperty(str, ((Number) value).shortValue());
                    } else if (value instanceof Float) {
                        brazeProperties.addProperty(str, ((Number) value).floatValue());
                    } else if (value instanceof Long) {
                        brazeProperties.addProperty(str, ((Number) value).longValue());
                    } else if (value instanceof Boolean) {
                        brazeProperties.addProperty(str, ((Boolean) value).booleanValue());
                    } else {
                        throw new IllegalStateException("Unsupported value: " + value.getClass());
                    }
                }
            }
        }
        return brazeProperties;
    }

    @Override
    public final void register(@NonNull MarketingEvent marketingEvent) {
        try {
            if (BrazeManager.getInstance().brazeEnabled) {
                // Passing null keeps every non-null attribute as an event property.
                BrazeProperties brazeProperties = toBrazeProperties(marketingEvent.attributes, null);
                Braze.getInstance(this.application).logCustomEvent(marketingEvent.name, brazeProperties);
            }
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only satisfies flow analysis. The original
            // throwable, checked or not, reaches the caller unchanged, although this override
            // cannot declare throws Exception.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void unregister(@NonNull MarketingEvent marketingEvent) {
        try {
            if (BrazeManager.getInstance().brazeEnabled) {
                MarketingAttributes attributes = marketingEvent.attributes;
                Map<String, Object> values = attributes.values;
                Object feature = values.get("feature");
                // Each standard key is used only if it holds the expected boxed type and is
                // otherwise replaced by a default, so a feature stored as a non-String becomes a
                // null product id.
                String str = feature instanceof String ? (String) feature : null;
                Object currency = values.get("currency");
                String str2 = currency instanceof String ? (String) currency : null;
                // Falls back to the currency of the default locale, for example USD when the
                // default is Locale.US.
                String currencyCode = str2 != null ? str2 : Currency.getInstance(Locale.getDefault()).getCurrencyCode();
                Object price = values.get("price");
                Double priceValue = price instanceof Double ? (Double) price : null;
                // Only a Double price counts, so a Float or Integer price gives 0.0.
                // BigDecimal.valueOf goes through Double.toString, so 9.99 becomes exactly 9.99
                // rather than its binary expansion.
                BigDecimal valueOf = BigDecimal.valueOf(priceValue != null ? priceValue.doubleValue() : 0.0d);
                Object numberOfItems = values.get("number_of_items");
                Integer num = numberOfItems instanceof Integer ? (Integer) numberOfItems : null;
                // A missing or non-Integer count, such as a Long 3, defaults to one item.
                int intValue = num != null ? num.intValue() : 1;
                // Unlike in register, the properties here are filtered by a dispatcher built from
                // this provider.
                Braze.getInstance(this.application).logPurchase(str, currencyCode, valueOf, intValue, toBrazeProperties(attributes, new CallbackDispatcher(this, 3)));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows the throwable unchanged without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the throwable is thrown as
        // it is.
        throw (T) thrown;
    }
}
