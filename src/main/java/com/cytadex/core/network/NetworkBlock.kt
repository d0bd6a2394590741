/*
 * Builds the Ktor client setup and a SQLite reader for bicycle stops. HttpClientConfig returns a
 * configuration block rather than a client. Applying that block installs timeouts, gzip, cookies,
 * response validation, a request interceptor, token auth, a file-backed cache, Thrift content
 * negotiation and logging. bicycleStopsQuery likewise returns a function of an open connection; it
 * binds the metro key and a set of ids to the given SQL and maps each row to a BicycleStopEntity.
 */
package com.cytadex.core.network

import android.content.Context
import androidx.room.util.getColumnIndexOrThrow
import com.cytadex.core.network.auth.AccessTokenAuthProvider
import com.cytadex.core.network.auth.TokenSource
import androidx.sqlite.SQLiteConnection
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpRedirect
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.cache.storage.FileStorage
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.request.HttpRequest
import io.ktor.http.HttpHeaders
import transit.metro.BicycleStopEntity
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

/**
 * An empty customValidation becomes a null handler. expectSuccess makes non-2xx responses throw,
 * and those exceptions reach the handler registered through ResponseValidationBlock.
 */
fun HttpClientConfig(
    customValidation: Optional<suspend (Throwable, HttpRequest) -> Unit>,
    requestInterceptor: Optional<*>,
    appHeaders: AppHeadersProvider,
    tokenSource: TokenSource,
    context: Context,
): HttpClientConfig<*>.() -> Unit = {
    followRedirects = false
    install(HttpRedirect)
    install(HttpTimeout)
    install(ContentEncoding) {
        // Responses with gzip Content-Encoding are decompressed, and requests advertise gzip as
        // accepted.
        gzip()
    }
    install(HttpCookies)
    val validation = customValidation.getOrNull()
    expectSuccess = true
    HttpResponseValidator(ResponseValidationBlock(validation))
    install(createClientPlugin("RequestInterceptor", RequestInterceptorBlock(requestInterceptor, appHeaders)))
    install(Auth) {
        // Registers the provider built from tokenSource as the only auth provider added here.
        providers.add(AccessTokenAuthProvider(tokenSource))
    }
    install(HttpCache) {
        // Cacheable responses are stored as files in the app cache directory; publicStorage keeps
        // the ones not marked private.
        publicStorage(FileStorage(context.cacheDir))
    }
    install(ContentNegotiation) {
        // Enables encoding and decoding of Thrift bodies for the binary and compact content types.
        thriftSerializer()
    }
    install(Logging) {
        // Authorization header values print as *** in every request log line.
        redactedHeaders.add(HttpHeaders.Authorization)
    }
}

/**
 * The SQL must bind metro id, revision and language as parameters 1 to 3, then one parameter per
 * id. With ids {a, b}, those go to 4 and 5, so the placeholder count must be 3 + ids.size.
 */
fun bicycleStopsQuery(
    sql: String,
    metroId: String,
    metroRevision: String,
    metroLanguage: String,
    ids: Set<String>,
): (SQLiteConnection) -> List<BicycleStopEntity> = { connection ->
    val statement = connection.prepare(sql)
    try {
        statement.bindText(1, metroId)
        statement.bindText(2, metroRevision)
        statement.bindText(3, metroLanguage)
        // The id arguments follow the three fixed ones
        var index = 4
        // Set iteration order decides which id lands on which parameter.
        for (id in ids) {
            statement.bindText(index, id)
            index++
        }
        // Columns are looked up by name, so the SELECT may list them in any order but must include
        // all nine.
        val metroIdColumn = getColumnIndexOrThrow(statement, "metro_id")
        val metroRevisionColumn = getColumnIndexOrThrow(statement, "metro_revision")
        val metroLanguageColumn = getColumnIndexOrThrow(statement, "metro_language")
        val idColumn = getColumnIndexOrThrow(statement, "id")
        val providerIdColumn = getColumnIndexOrThrow(statement, "bicycle_provider_id")
        val latitudeColumn = getColumnIndexOrThrow(statement, "latitude")
        val longitudeColumn = getColumnIndexOrThrow(statement, "longitude")
        val nameColumn = getColumnIndexOrThrow(statement, "name")
        val addressColumn = getColumnIndexOrThrow(statement, "address")
        val result = ArrayList<BicycleStopEntity>()
        // step() returns false after the last row, so a query with no matches yields an empty
        // list.
        while (statement.step()) {
            val rowMetroId = statement.getText(metroIdColumn)
            val rowMetroRevision = statement.getText(metroRevisionColumn)
            val rowMetroLanguage = statement.getText(metroLanguageColumn)
            val rowId = statement.getText(idColumn)
            val providerId = statement.getText(providerIdColumn)
            // Coordinates are read as 64-bit integers and narrowed with toInt, so values outside
            // the Int range do not survive intact.
            val latitude = statement.getLong(latitudeColumn).toInt()
            val longitude = statement.getLong(longitudeColumn).toInt()
            val name = statement.getText(nameColumn)
            // Address is the only column checked for SQL NULL before it is read.
            val address = if (statement.isNull(addressColumn)) null else statement.getText(addressColumn)
            result.add(
                BicycleStopEntity(
                    rowMetroId,
                    rowMetroRevision,
                    rowMetroLanguage,
                    rowId,
                    providerId,
                    latitude,
                    longitude,
                    name,
                    address
                )
            )
        }
        result
    } finally {
        // Closing in finally releases the statement whether mapping succeeds or a lookup or read
        // throws.
        statement.close()
    }
}
