package com.cytadex.app.request

import com.cytadex.core.network.HeadersProvider
import com.cytadex.data.gtfs.metrorevision.MetroRevisionInfoRepository
import com.cytadex.data.user.UserRepository
import app.userconfig.AppConfig
import hc0.c0_2
import io.ktor.util.w_2
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest

class AppHeadersProvider(
    private val appProperties: AppConfig,
    private val userRepository: gd0.a_2<UserRepository>,
    private val metroRevisionInfoRepository: gd0.a_2<MetroRevisionInfoRepository>
) : HeadersProvider {

    override suspend fun configureHeaders(builder: c0_2, isOptionalContextHeadersAllowed: Boolean) {
        w_2.c(builder, "CLIENT_VERSION", "5.185.0.1756")
        w_2.c(builder, "PHONE_TYPE", appProperties.phoneType.toString())
        w_2.c(builder, "API_KEY", "YOUR_API_KEY")

        // User headers are always attempted; metro revision headers only when optional context
        // headers are allowed.
        appendUserHeadersIfMissing(builder)

        if (isOptionalContextHeadersAllowed) {
            appendMetroRevisionHeadersIfMissing(builder)
        }
    }

    /**
     * Append the required user headers to the request headers if missing.
     * If headers are set it will not set them.
     * - USER_KEY
     * - only metro id - Metro-Revision-Metro-Id
     * @param builder The http request headers builder.
     */
    private suspend fun appendUserHeadersIfMissing(builder: c0_2) {
        // A preset USER_KEY skips this whole block, so Metro-Revision-Metro-Id is not added here
        // either.
        if (builder.e("USER_KEY")) return

        // With no user, no user headers are added and the request proceeds without them.
        val user = userRepository.get().user.first() ?: return

        builder.c("USER_KEY", user.userId)
        w_2.c(builder, "Metro-Revision-Metro-Id", user.metroId)
    }

    /**
     * Append the optional metro revision headers to the request headers if missing.
     * If headers are set it will not set them.
     * @param builder The http request headers builder.
     */
    private suspend fun appendMetroRevisionHeadersIfMissing(builder: c0_2) {
        // A caller-set Metro-Revision-Number is kept as is.
        if (builder.e("Metro-Revision-Number")) return

        // filterNotNull suspends until a user exists; then the first revision info for that user's
        // metro is used, and null adds nothing.
        val metroInfo = userRepository.get().user
            .filterNotNull()
            .flatMapLatest { user -> metroRevisionInfoRepository.get().getRevisionInfo(user.metroId) }
            .first()
            ?: return

        w_2.c(builder, "Metro-Revision-Metro-Id", metroInfo.metroId)
        w_2.c(builder, "Metro-Revision-Number", metroInfo.revisionNumber)
    }
}
