/*
 * Picks and caches the map view implementation factory and keeps metro bounds and the map type
 * preference up to date from loaded app data. The constructor registers with the app data manager
 * and with an app-data-loaded broadcast, and each broadcast re-registers this config.
 * acquireMapViewFactory resolves a requested type through fallbackTypes, reuses a cached factory
 * or builds one by reflection, and falls back to NUTITEQ when a type cannot be created or is
 * unsupported. onSuccess handles the CONFIGURATION part by saving the configured type name into
 * shared preferences, and handles METRO_CONTEXT by filling metroBounds and defaultLocation. One
 * instance is shared through a companion singleton holder.
 */
package com.cytadex.map

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.i0_2
import androidx.compose.material3.f6_2
import app.prefs.Preference
import com.cytadex.CytadexApplication
import com.cytadex.commons.appdata.PartLoadListener
import com.cytadex.commons.geo.BoxE6
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.extension.appDataManager2
import com.cytadex.extension.getSharedPreferences
import app.map.layer.MapImplProvider
import app.resources4.MetroContext
import config.AppConfiguration
import app.converters.ConfigKeys
import logging.Logger
import app.util3.ArgSingletonHolder
import app.util3.Preconditions2
import java.util.EnumMap

/**
 * Configuration of the map layer. Includes the factory of the map-view to use and the map bounds to use.
 */
class MapConfig(context: Context) : PartLoadListener {

    private val context: Context

    /**
     * Maps a requested type to the type actually used, for example CODER to NUTITEQ after CODER
     * failed once.
     */
    private val fallbackTypes: MutableMap<MapImplType, MapImplType> = EnumMap(MapImplType::class.java)
    /**
     * Per resolved type, updated on every acquire; only the resolved type's entry is touched.
     */
    private val referenceCounts: MutableMap<MapImplType, Int> = EnumMap(MapImplType::class.java)
    /**
     * Holds at most one created, initialized factory per resolved type.
     */
    private val factories: MutableMap<MapImplType, MapImplProvider> = EnumMap(MapImplType::class.java)

    private val mapImplTypePreference = Preference.EnumPreference<MapImplType>("map_impl_type", MapImplType.CODER, MapImplType.NUTITEQ)

    /**
     * The bounds of the current metro. Might be null if not set yet.
     */
    var metroBounds: BoxE6? = null
        private set

    /**
     * The default location of the current metro. Might be null if not set yet.
     */
    var defaultLocation: LatLonE6? = null
        private set

    init {

        this.context = context

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Each load removes this config from the manager's listeners while holding the
                // manager's lock, then registers it again outside the lock.
                Logger.debug(TAG, "new data parts loaded")

                val appDataManager = context.appDataManager2
                val config = this@MapConfig

                // register this config again with the app data manager
                synchronized(appDataManager) {
                    appDataManager.listeners.remove(config)
                }
                appDataManager.register(config)
            }
        }

        val appDataManager = context.appDataManager2

        // Creating the instance has side effects: it registers for part loads here and for
        // broadcasts below.
        appDataManager.register(this)

        CytadexApplication.registerAppDataLoadedReceiver(context, receiver)
    }

    fun acquireMapViewFactory(mapImplType: MapImplType): MapImplProvider {

        // EnumMap is not thread-safe, so the thread check comes before any map access.
        Preconditions2.assertThread(1)

        val fallbackType = fallbackTypes[mapImplType]
        // If no fallback is recorded, the requested type is used as is.
        val actualMapImplType = fallbackType ?: mapImplType

        val existing = factories[actualMapImplType]

        Logger.debug(TAG, "acquireMapViewFactory mapImplType: ${mapImplType} actualMapImplType:$actualMapImplType existing:${existing?.mapImplType?.factoryClassName}")

        if (existing != null) {

            // A cached factory is returned directly without being initialized again.
            referenceCounts.compute(actualMapImplType, f6_2(16, 0.toByte())::invoke)

            Logger.debug(TAG, "acquireMapViewFactory - return existing ${existing.mapImplType.factoryClassName} and updated referencesCountMap[$actualMapImplType] to: ${referenceCounts[actualMapImplType]}")

            return existing

        } else {

            val factory: MapImplProvider? = try {
                // The class must have an accessible no-argument constructor; only the three caught
                // exceptions become null.
                Class.forName(actualMapImplType.factoryClassName)
                        .newInstance() as MapImplProvider

            } catch (e: ClassNotFoundException) {
                Logger.errorFormat(TAG, e, "Unable to find class %s", actualMapImplType.factoryClassName)
                null
            } catch (e: IllegalAccessException) {
                Logger.errorFormat(TAG, e, "Unable to access class %s", actualMapImplType.factoryClassName)
                null
            } catch (e: InstantiationException) {
                Logger.errorFormat(TAG, e, "Unable to instantiate class %s", actualMapImplType.factoryClassName)
                null
            }?.takeIf { it.isSupported(context) }

            if (factory == null) {

                // For example, CODER fails, so CODER→NUTITEQ is stored and NUTITEQ is acquired;
                // later CODER requests go straight to the cached NUTITEQ factory.
                if (actualMapImplType != MapImplType.NUTITEQ) {

                    Logger.debug(TAG, "acquireMapViewFactory - $actualMapImplType not supported - using NUTITEQ")

                    // remember the fallback type for future requests
                    fallbackTypes[mapImplType] = MapImplType.NUTITEQ

                    return acquireMapViewFactory(MapImplType.NUTITEQ)
                }

                // Reached only when NUTITEQ itself cannot be created or is unsupported, so there
                // is nothing left to fall back to.
                throw ApplicationBugException("Unable to create map view implementation factory")
            }

            factory.initialize(context)

            // During the fallback call this stores NUTITEQ→NUTITEQ.
            fallbackTypes[mapImplType] = actualMapImplType

            factories[actualMapImplType] = factory

            referenceCounts.compute(actualMapImplType, i0_2(21)::invoke)

            Logger.debug(TAG, "acquireMapViewFactory - return ${factory.mapImplType.factoryClassName} and updated referencesCountMap[$actualMapImplType] to: ${referenceCounts[actualMapImplType]}")

            return factory
        }
    }

    override fun onFailure(reason: Any?, partId: String?) {
        Logger.error(TAG, "Failed to load partId: $partId, reason: $reason")
    }

    override fun onSuccess(result: Any?, partId: String?) {

        // Any other partId is ignored.
        when (partId) {
            "CONFIGURATION" -> {
                val config = result as AppConfiguration

                val mapImplTypeName = config[ConfigKeys.MAP_IMPL_TYPE]
                val sharedPreferences = context.getSharedPreferences("map_impl_type")

                // The raw configured name is written to the preference file named "map_impl_type".
                mapImplTypePreference.save(sharedPreferences, mapImplTypeName)

                Logger.debug(TAG, "onConfiguration loaded - type: $mapImplTypePreference")
            }
            "METRO_CONTEXT" -> {
                val metroContext = result as MetroContext

                // Both values stay null until a METRO_CONTEXT part loads, and each later load
                // replaces them.
                metroBounds = metroContext.metroInfo.area.bounds
                defaultLocation = metroContext.metroInfo.defaultLocation

                Logger.debug(TAG, "onMetroContextLoaded loaded - metroBounds: $metroBounds defaultLocation: $defaultLocation")
            }
        }
    }

    companion object {
        private const val TAG = "MapConfig"

        /**
         * Get the shared instance of the class.
         */
        @JvmStatic
        fun getInstance(): MapConfig {
            // The holder calls MapConfigFactory.create, so the first creation runs the registering
            // init block.
            return factory.get2()
        }

        class MapConfigFactory : ArgSingletonHolder<Context, MapConfig>() {
            override fun create(arg: Context): MapConfig {
                return MapConfig(arg)
            }
        }

        private val factory = com.cytadex.map.MapConfig.Companion.MapConfigFactory()
    }

}
