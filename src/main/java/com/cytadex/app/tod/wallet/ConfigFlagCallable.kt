/*
 * Reports whether the TOD wallet flag is on, reading it from the app's configuration part on each
 * call and returning false when that part is absent.
 */
package com.cytadex.app.tod.wallet

import com.cytadex.app.CytadexAppApplication

import java.util.concurrent.Callable

import config.AppConfiguration
import app.converters.ConfigKeys

class ConfigFlagCallable : Callable<Boolean> {
    override fun call(): Boolean {
        val appConfiguration = CytadexAppApplication.getInstance().appDataManager.getPart("CONFIGURATION") as AppConfiguration?
            ?: return false

        return appConfiguration.get(ConfigKeys.TOD_WALLET_ENABLED)
    }
}
