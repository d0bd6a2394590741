/*
 * Keeps each PopupType's last shown time and threshold in memory, loaded from SharedPreferences
 * the first time the map is used, and writes changes back. On that first use, every enum entry
 * gets a PopupInfo decoded from a stored Base64 string of PopupEntity bytes, or zeros if nothing
 * is stored. logImpression and updateTimeThreshold change the shared PopupInfo objects in place,
 * then launch a save on an IO coroutine. The save re-encodes the info under the same key the
 * loader reads.
 */
package com.cytadex.popup

import android.content.Context
import android.util.Base64

import com.cytadex.extension.getSharedPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import nu.SerializationUtils

import logging.Logger

import app.util3.Preconditions
import app.util3.SingletonHolder

/**
 * A singleton class that resides in memory and acts as a registry of popup types to their display information
 */
class PopupManager(private val context: Context) {
    /**
     * A lazy Map that holds popup types and their related data, saved in SharedPreferences
     */
    private val popupInfoByType by lazy {
        // associateWith gives every enum entry a value, either saved or default.
        PopupType.entries.associateWith { type ->
            val key = "${type.name}_${POPUP_INFO_POSTFIX}"
            val prefs =
                context.getSharedPreferences(POPUP_MANAGER_PREFERENCES)
            val defaultPopupInfo = PopupInfo(type, 0, 0)
            // Reverses the save: Base64 text to bytes, then bytes to a PopupEntity with the same
            // codec; null when no string is stored.
            val savedEntity = prefs.getString(key, null)?.let {
                SerializationUtils.fromBytes(Base64.decode(it, Base64.DEFAULT), PopupEntity.codec)
            }
            // Only the two times come from storage; the type is taken from the enum entry, not
            // from the stored typeName.
            val savedValue = savedEntity?.let {
                PopupInfo(type, it.lastShownTime, it.timeThreshold)
            } ?: defaultPopupInfo
            savedValue
        }
    }

    /**
     * Synchronized so saves running concurrently on IO threads do not interleave.
     */
    @Synchronized
    private fun savePopupInfo(info: PopupInfo) {
        val key = "${info.type.name}_$POPUP_INFO_POSTFIX"
        val codec = PopupEntity.codec
        Preconditions.checkNotNull(key, "name")
        Preconditions.checkNotNull(codec, "reader")
        val prefs = context.getSharedPreferences(POPUP_MANAGER_PREFERENCES)
        val entity = PopupEntity(
            typeName = info.type.name,
            lastShownTime = info.lastShownTime,
            timeThreshold = info.timeThreshold
        )
        val editor = prefs.edit()
        editor.putString(key, Base64.encodeToString(SerializationUtils.toBytes(entity, codec), Base64.DEFAULT))
        // apply returns without waiting for the write to disk.
        editor.apply()
    }

    /**
     * SupervisorJob keeps one failed save from cancelling the scope, so later saves still run.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Called when a popup of the given type is shown.
     * Updates the last shown time in memory and saves it to SharedPreferences.
     */
    fun logImpression(type: PopupType) {
        // The first call here triggers the lazy load, which reads preferences on the caller's
        // thread.
        val info = popupInfoByType[type] ?: return
        info.lastShownTime = System.currentTimeMillis()
        Logger.log(TAG, "logImpression: type=$type, lastShownTime=${info.lastShownTime}")
        // The coroutine holds the same mutable object, so it saves whatever values it has when it
        // runs, including any later changes.
        scope.launch { savePopupInfo(info) }
    }

    /**
     * Updates the [PopupInfo.timeThreshold] for the given type
     */
    fun updateTimeThreshold(type: PopupType, newTimeThreshold: Long) {
        val info = popupInfoByType[type] ?: return
        info.timeThreshold = newTimeThreshold
        Logger.log(TAG, "updateTimeThreshold: type=$type, newTimeThreshold=$newTimeThreshold")
        scope.launch { savePopupInfo(info) }
    }

    class PopupManagerFactory : SingletonHolder<PopupManager, Context>() {
        override fun create(arg: Context) = PopupManager(arg)
    }

    companion object {
        private const val TAG = "PopupManager"
        private const val POPUP_MANAGER_PREFERENCES = "POPUP_MANAGER_PREFERENCES"
        private const val POPUP_INFO_POSTFIX = "popup_info"

        @JvmField
        val factory = PopupManagerFactory()

        @JvmStatic
        fun getInstance(arg: Context): PopupManager = factory.getInstance(arg)
    }
}
