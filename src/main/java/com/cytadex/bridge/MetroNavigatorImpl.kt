/*
 * Handles user session changes by restarting or relaunching the app. Clearing a user restarts the
 * app into the environment's activity. Logging in switches to the given metro id. Refreshing
 * starts that activity on a new task stack without a restart.
 */
package com.cytadex.bridge

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.cytadex.CytadexApplication
import com.cytadex.app.AppContextWrapper
import com.cytadex.data.user.UserSessionHandler
import com.cytadex.network.model.ServerId

internal class MetroNavigatorImpl : UserSessionHandler {
    override fun clearUser(context: Context) {
        val contextWrapper = AppContextWrapper.fromContext(context, CytadexApplication::class.java)
        val switchIntent = Intent(context, contextWrapper.environmentManager.activityClass)
        CytadexApplication.getInstance().restartApp(switchIntent, null, null)
    }

    override fun loginUser(context: Context, newMetroId: String, activity: Activity?) {
        // newMetroId must be numeric text, or toInt throws NumberFormatException.
        CytadexApplication.getInstance().switchMetro(ServerId(newMetroId.toInt()), activity, null)
    }

    override fun refreshUser(context: Context) {
        val contextWrapper = AppContextWrapper.fromContext(context, CytadexApplication::class.java)
        val switchIntent = Intent(context, contextWrapper.environmentManager.activityClass)
        // Unlike clearUser, no restart happens here; the activity is only launched through a
        // freshly built task stack.
        TaskStackBuilder.create(context).addNextIntent(switchIntent).startActivities()
    }
}
