package com.cytadex.app.request

import com.cytadex.core.network.AppHeadersProvider as HeadersProvider
import com.cytadex.data.gtfs.metrorevision.MetroRevisionInfoRepository
import com.cytadex.data.user.UserRepository
import app.userconfig.AppConfig
import dagger.Lazy
import io.ktor.http.HeadersBuilder
import io.ktor.util.appendIfNameAbsent
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest

class AppHeadersProvider(
    private val appProperties: AppConfig,
    private val userRepository: Lazy<UserRepository>,
    private val metroRevisionInfoRepository: Lazy<MetroRevisionInfoRepository>
) : HeadersProvider {

    override suspend fun addHeaders(builder: HeadersBuilder, isOptionalContextHeadersAllowed: Boolean) {
        builder.appendIfNameAbsent("CLIENT_VERSION", "5.185.0.1756")
        builder.appendIfNameAbsent("PHONE_TYPE", appProperties.configId.toString())
        builder.appendIfNameAbsent("API_KEY", "YOUR_API_KEY")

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
    private suspend fun appendUserHeadersIfMissing(builder: HeadersBuilder) {
        // A preset USER_KEY skips this whole block, so Metro-Revision-Metro-Id is not added here
        // either.
        if (builder.contains("USER_KEY")) return

        // With no user, no user headers are added and the request proceeds without them.
        val user = userRepository.get().user.first() ?: return

        builder.append("USER_KEY", user.userId)
        builder.appendIfNameAbsent("Metro-Revision-Metro-Id", user.metroId)
    }

    /**
     * Append the optional metro revision headers to the request headers if missing.
     * If headers are set it will not set them.
     * @param builder The http request headers builder.
     */
    private suspend fun appendMetroRevisionHeadersIfMissing(builder: HeadersBuilder) {
        // A caller-set Metro-Revision-Number is kept as is.
        if (builder.contains("Metro-Revision-Number")) return

        // With no current user nothing is added; otherwise the first revision info for that user's
        // metro is used, and null adds nothing.
        val user = userRepository.get().user.first() ?: return
        val metroInfo = metroRevisionInfoRepository.get().getMetroRevisionInfo(user.metroId)
            .first()
            ?: return

        builder.appendIfNameAbsent("Metro-Revision-Metro-Id", metroInfo.metroId)
        builder.appendIfNameAbsent("Metro-Revision-Number", metroInfo.metroRevision)
    }
}
