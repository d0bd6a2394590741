/*
 * Implements the companion data source over HTTP. Each operation calls one Retrofit endpoint,
 * wraps anything it throws with catching, and turns a non-successful response into a parsed error.
 * It then reduces the nested Either to a single Left of ErrorResponseImpl or a Right value.
 * Single-companion calls go through settle and then toCompanion, which maps the REST model to a
 * domain Companion. Delete and list take their own shorter paths.
 */
package com.zalririx.sdk.internal.adapters.https.adapters

import app.functional.Either
import app.functional.flatten
import com.zalririx.sdk.api.domains.companion.Companion
import com.zalririx.sdk.api.domains.companion.CompanionDraft
import com.zalririx.sdk.internal.adapters.https.model.CompanionRest
import com.zalririx.sdk.internal.adapters.https.model.CreateCompanionRest
import com.zalririx.sdk.internal.adapters.https.model.ErrorResponseImpl
import com.zalririx.sdk.internal.adapters.https.model.UpdateCompanionRest
import com.zalririx.sdk.internal.services.companion.data.CompanionMapper
import com.zalririx.sdk.internal.utils.parseErrorResponse
import errors.leftOf
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal class CompanionHttpRepository(
    authorized: Retrofit,
    private val mapper: CompanionMapper
): CompanionDataSource {

    /**
     * The Retrofit proxy is built once, when the repository is constructed, and reused by every
     * call.
     */
    private val api = authorized.create(CompanionApi::class.java)

    override suspend fun createCompanion(
        draft: CompanionDraft,
    ): Either<ErrorResponseImpl, Companion> =
        catching { api.createCompanion(mapper.toCreateRest(draft)).toEither() }
            .settle()
            .toCompanion()

    override suspend fun updateCompanion(
        id: String,
        draft: CompanionDraft,
    ): Either<ErrorResponseImpl, Companion> =
        catching { api.updateCompanion(id, mapper.toUpdateRest(id, draft)).toEither() }
            .settle()
            .toCompanion()

    override suspend fun deleteCompanion(id: String): Either<ErrorResponseImpl, Unit> {
        // Delete skips settle, so a successful response with a null body, such as a 204, stays a
        // success instead of becoming the "Empty body" error.
        val raw = catching { api.deleteCompanion(id).toEither() }
            .mapLeftResult { ErrorResponseImpl(it) }
        // flatten merges the thrown-error side with the HTTP-error side, and mapRight drops the
        // response body so the result is Unit.
        return raw.flatten().mapRight { }
    }

    override suspend fun getCompanions(): Either<ErrorResponseImpl, Set<Companion>> {
        val raw = catching { api.listCompanions().toEither() }.settle()
        // Entries of UnknownType are removed before mapping, so the mapper only sees known types.
        // toSet collapses companions that compare equal.
        return raw.mapRight { rest -> rest
            .filter { it !is CompanionRest.UnknownType }
            .map { mapper.toCompanion(it) }
            .toSet() }
    }

    override suspend fun getCompanion(id: String): Either<ErrorResponseImpl, Companion> =
        catching { api.getCompanion(id).toEither() }.settle().toCompanion()

    /**
     * isSuccessful means a 2xx status. A success may still carry a null body, which is why the
     * Right side is T?.
     */
    private fun <T> Response<T>.toEither(): Either<ErrorResponseImpl, T?> = when {
        isSuccessful -> Either.Right(body())
        else -> Either.Left(parseErrorResponse())
    }

    // Turns a thrown error into an error response and a missing body into a 204 error.
    private fun <T> Either<Throwable, Either<ErrorResponseImpl, T?>>.settle():
            Either<ErrorResponseImpl, T> = mapLeftResult { ErrorResponseImpl(it) }
        .flatten()
        .flatMapRight { body -> body?.let { Either.Right(it) }
            ?: Either.Left(ErrorResponseImpl(204, -1, "Empty body")) }

    /**
     * A failure thrown by the mapper is turned into a Left here instead of escaping the call.
     */
    private fun Either<ErrorResponseImpl, CompanionRest>.toCompanion(): Either<ErrorResponseImpl, Companion> =
        flatMapRight { rest ->
            catching { mapper.toCompanion(rest) }.mapLeftResult { ErrorResponseImpl(it) }
        }

    /**
     * Being inline lets the block call the suspending API functions from inside the suspending
     * callers.
     */
    private inline fun <T> catching(block: () -> T): Either<Throwable, T> =
        try {
            Either.Right(block())
        } catch (e: Throwable) {
            leftOf(e, e)
        }

    /**
     * Only the Left side is converted. A Right passes through with its value unchanged.
     */
    private inline fun <T> Either<Throwable, T>.mapLeftResult(
        transform: (Throwable) -> ErrorResponseImpl,
    ): Either<ErrorResponseImpl, T> = when (this) {
        is Either.Right -> Either.Right(value)
        is Either.Left -> Either.Left(transform(value))
    }

    /**
     * A Left short-circuits, so transform runs only on success and may itself return a new Left.
     */
    private inline fun <T, R> Either<ErrorResponseImpl, T>.flatMapRight(
        transform: (T) -> Either<ErrorResponseImpl, R>,
    ): Either<ErrorResponseImpl, R> = when (this) {
        is Either.Right -> transform(value)
        is Either.Left -> Either.Left(value)
    }

    private inline fun <T, R> Either<ErrorResponseImpl, T>.mapRight(
        transform: (T) -> R,
    ): Either<ErrorResponseImpl, R> = when (this) {
        is Either.Right -> Either.Right(transform(value))
        is Either.Left -> Either.Left(value)
    }

    /**
     * Each method returns a Response rather than a bare body, so HTTP error statuses reach
     * toEither instead of being thrown. Paths are resolved against the base URL of the Retrofit
     * instance passed in.
     */
    interface CompanionApi {
        @POST("v1/users/me/companions")
        suspend fun createCompanion(@Body draft: CreateCompanionRest): Response<CompanionRest>

        @PUT("v1/users/me/companions/{id}")
        suspend fun updateCompanion(
            @Path("id") id: String,
            @Body draft: UpdateCompanionRest,
        ): Response<CompanionRest>

        @DELETE("v1/users/me/companions/{id}")
        suspend fun deleteCompanion(@Path("id") id: String): Response<ResponseBody>

        @GET("v1/users/me/companions")
        suspend fun listCompanions(): Response<List<CompanionRest>>

        @GET("v1/users/me/companions/{id}")
        suspend fun getCompanion(@Path("id") id: String): Response<CompanionRest>
    }
}
