/*
 * Declares configuration options for user profile accessibility, read from server-supplied
 * settings. AccessibilityPrefConfig is an enum-list option that turns protocol preference values
 * into the app's AccessibilityType through toValue. SupportedServicesProperty reduces a map of
 * string properties to a single boolean. The two string options have no default.
 */
package app.accessibility.config

import com.cytadex.data.accessibility.AccessibilityType
import com.cytadex.data.configuration.ConfigurationKey
import com.telmezo.cytadex.protocol.conf.MVUserProfileAccessibilityPref
import app.config.EnumListOption
import app.config.StringOption
import kotlin.enums.EnumEntries

object UserProfileAccessibilityConfig {

    val trainAssistanceDeepLink = StringOption("TRAIN_ASSISTANCE_DEEP_LINK", null)

    val supportedServicesConfig = SupportedServicesProperty(false)

    val connectDriverPaymentContext = StringOption("CONNECT_DRIVER_PAYMENT_CONTEXT", null)

    val accessibilityPrefTypes = AccessibilityPrefConfig(
        name = "USER_PROFILE_ACCESSIBILITY_PREFERENCE_TYPES",
        entries = MVUserProfileAccessibilityPref.entries,
        default = emptyList()
    )

    class AccessibilityPrefConfig(
        name: String,
        entries: EnumEntries<MVUserProfileAccessibilityPref>,
        default: List<AccessibilityType>
    ) : EnumListOption<MVUserProfileAccessibilityPref, AccessibilityType>(name, entries, default) {
        // Only four preference values map to a type, and every other value yields null. A new
        // protocol value needs its own branch here before it can produce a type.
        override fun toValue(item: MVUserProfileAccessibilityPref) = when (item) {
            MVUserProfileAccessibilityPref.TRIP_PLAN_ACCESSIBLE_ROUTES -> AccessibilityType.TRIP_PLAN_ACCESSIBILITY_ROUTES
            MVUserProfileAccessibilityPref.TRIP_PLAN_HIDE_MICRO_MOBILITY -> AccessibilityType.TRIP_PLAN_HIDE_MICRO_MOBILITY
            MVUserProfileAccessibilityPref.TRIP_PLAN_TRAIN_ASSISTANCE -> AccessibilityType.TRIP_PLAN_TRAIN_ASSISTANCE
            MVUserProfileAccessibilityPref.SERVICES_NOTIFY_DRIVER -> AccessibilityType.SERVICES_NOTIFY_DRIVER
            else -> null
        }
    }

    // True when any shared, docked or personal mobility service is enabled
    class SupportedServicesProperty(defaultValue: Boolean) : ConfigurationKey<Boolean>(defaultValue) {
        /**
         * Returns true at the first listed key whose value is exactly "1". A missing key, or a
         * value such as "0" or "true", does not count. An empty map therefore falls through to
         * false, and so does {"IS_CAR_SHARING_SUPPORT": "true"}.
         */
        override fun parse(properties: Map<String, String>): Boolean {
            properties["IS_BIKE_SHARING_SUPPORT"]?.let { if (it == "1") return true }
            properties["IS_BIKE_REPAIR_SUPPORT"]?.let { if (it == "1") return true }
            properties["IS_DOCKLESS_BIKES_SUPPORTED"]?.let { if (it == "1") return true }
            properties["IS_DOCKLESS_KICK_SCOOTERS_SUPPORTED"]?.let { if (it == "1") return true }
            properties["IS_DOCKLESS_SCOOTERS_SUPPORTED"]?.let { if (it == "1") return true }
            properties["IS_DOCKLESS_MOPED_SUPPORTED"]?.let { if (it == "1") return true }
            properties["IS_DOCKLESS_CAR_SUPPORTED"]?.let { if (it == "1") return true }
            properties["IS_CAR_SHARING_SUPPORT"]?.let { if (it == "1") return true }
            properties["IS_PARKING_LOT_SUPPORTED"]?.let { if (it == "1") return true }
            properties["IS_PRIVATE_BIKE_SUPPORTED"]?.let { if (it == "1") return true }
            properties["IS_PERSONAL_CAR_SUPPORTED"]?.let { if (it == "1") return true }
            return false
        }
    }
}
