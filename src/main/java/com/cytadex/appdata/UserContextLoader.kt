package com.cytadex.appdata

import android.content.Context
import app.resources4.ComponentHolder
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.domain.user.GetUserSyncUseCase
import com.cytadex.network.model.ServerId
import com.cytadex.request.RequestContext
import user.UserInfo
import user.session.UserSession

/**
 * Loads the "USER_CONTEXT" app-data part: the stored user; on the first run, none is stored, so
 * the user is created ([loadUserContext]) and the install steps run ([onInstall]).
 */
abstract class UserContextLoader : AppDataPartLoader<ComponentHolder>() {

    /** Why no user could be created; the part's load fails with it. */
    enum class FailureReason {
        UNSUPPORTED_METRO,
        LOCATION_PERMISSION_MISSING,
        LOCATION_NOT_DETECTED
    }

    /** Creates the user; runs on the app-data manager's executor. */
    abstract fun loadUserContext(context: RequestContext): UserSession

    /** Runs once, right after the user is created. */
    abstract fun onInstall(context: Context, uniforms: ComponentHolder)

    override fun loadLocal(context: Context, storage: AppDataManager, part: String): ComponentHolder? =
        GetUserSyncUseCase.getUser(context)?.let { ComponentHolder(toUserInfo(it)) }

    override fun loadRemote(context: Context, storage: AppDataManager): Any {
        val userContext = ComponentHolder(toUserInfo(loadUserContext(RequestContext(context, null, null))))
        onInstall(context, userContext)
        return userContext
    }

    companion object {
        @JvmStatic
        fun toUserInfo(session: UserSession) =
            UserInfo(session.userId, session.userPercentageBucket, ServerId(session.metroId.toInt()), session.installVersion)
    }
}
