/*
 * Keeps in-memory per-event rules for restricted parameters, parsed from fetched app settings,
 * plus the names of events flagged for processing. loadRules rebuilds both collections from the
 * settings JSON and findRestrictiveParam reads the rules, so lookups return null until a load
 * succeeds. Both methods return early when FacebookReflection reports this object disabled.
 * Exceptions are silently swallowed, while other Throwables go to its handler. The copy-on-write
 * collections let lookups run while a reload replaces the contents.
 */
package app.events.restrictive

import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.e0_2
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject
import safety.FacebookReflection
import sdk.AppContextHolder

object RestrictiveParamsCache {
    // Variables used for restrictive data setting and filtering
    val restrictiveRules: MutableList<RestrictiveRule> = CopyOnWriteArrayList<RestrictiveRule>()
    /**
     * Holds event keys whose settings entry contains "process_event_name", whether or not they
     * also carry restrictive params.
     */
    val processEventNames: MutableSet<String> = CopyOnWriteArraySet<String>()
    var initialized = false
    fun findRestrictiveParam(eventName: String?, paramName: String?): String? {
        if (FacebookReflection.isDisabled(this)) {
            return null
        }
        try { // Get restrictions with thread safety
            // Iterates over a copy, so a concurrent loadRules clearing the list does not disturb
            // this pass.
            val restrictions = ArrayList(restrictiveRules)
            for (restrictiveRule in restrictions) {
                if (restrictiveRule == null || eventName != restrictiveRule.eventName) {
                    continue
                }
                val restrictiveParams =
                    restrictiveRule.restrictiveParams
                // Returns the first matching rule's value; for rules of event "a" with params
                // {"email": "x"}, ("a","email") gives "x" and ("a","phone") ends in null.
                for (key in restrictiveParams.keys) {
                    if (paramName == key) {
                        return restrictiveRule.restrictiveParams[key]
                    }
                }
            }
        } catch (e: Exception) {
        } catch (t: Throwable) {
            FacebookReflection.handleThrowable(this, t)
        }
        return null
    }


    fun loadRules() {
        if (FacebookReflection.isDisabled(this)) {
            return
        }
        try {
            val settings: FetchedAppSettings =
                FetchedAppSettingsManager.queryAppSettings(AppContextHolder.getApplicationId(), false)
                    ?: return
            val restrictiveParamJsonStr = settings.m
            // Missing or empty settings leave the previously loaded rules in place.
            if (restrictiveParamJsonStr == null || restrictiveParamJsonStr.length == 0) {
                return
            }
            val restrictiveParamJson = JSONObject(restrictiveParamJsonStr)
            // The collections are cleared only after the JSON parses, so malformed JSON keeps the
            // old rules, while an exception later in the loop leaves them partly rebuilt.
            restrictiveRules.clear()
            processEventNames.clear()
            val keys = restrictiveParamJson.keys()
            var key: String? = null
            while (keys.hasNext()) {
                key = keys.next() as String
                val event: JSONObject = restrictiveParamJson.getJSONObject(key)
                if (event == null) {
                    continue
                }
                var specificParams = event.optJSONObject("restrictive_param")
                val restrictiveRule = RestrictiveRule(key, HashMap())
                // An event is stored as a rule only if it has a restrictive_param object; events
                // without one can still be added to processEventNames.
                if (specificParams != null) {
                    restrictiveRule.restrictiveParams = e0_2.h(specificParams)
                    restrictiveRules.add(restrictiveRule)
                }
                if (event.has("process_event_name")) {
                    processEventNames.add(key)
                }
            }
        } catch (e: Exception) {
        } catch (t: Throwable) {
            FacebookReflection.handleThrowable(this, t)
        }
    }

    class RestrictiveRule(
        var eventName: String,
        var restrictiveParams: HashMap<String, String>
    )
}
