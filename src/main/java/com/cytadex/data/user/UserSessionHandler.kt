/*
 * Declares login, refresh and clearing of the user session, each of which needs an Android
 * Context.
 */
package com.cytadex.data.user

import android.app.Activity
import android.content.Context

interface UserSessionHandler {

    fun loginUser(context: Context, userId: String, activity: Activity?)

    fun refreshUser(context: Context)

    fun clearUser(context: Context)
}
