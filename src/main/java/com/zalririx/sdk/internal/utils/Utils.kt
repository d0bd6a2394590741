/*
 * Turns HTTP call outcomes into Kotlin Result values. toErrorResponse parses a Retrofit error body
 * into an ErrorResponseImpl, and mapResult and toResult turn a Left ErrorResponseImpl into a
 * failure while passing Right values through a mapper. The other helpers stand alone: awaiting a
 * Task, seeded selection, ANSI-coloured text and Instant arithmetic.
 */
package com.zalririx.sdk.internal.utils

import android.content.Context
import android.location.LocationManager
import com.zalririx.sdk.api.domains.Duration
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.exceptions.ApiException
import com.zalririx.sdk.internal.adapters.https.model.ErrorResponseImpl
import com.google.android.gms.tasks.Task
import app.functional.Either
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.serialization.builtins.nullable
import retrofit2.Response

internal fun <B> Either<ErrorResponseImpl, B>.mapResult(mapper: (B) -> Any?): Result<Any?> =
    when (this) {
        is Either.Left -> {
            val errorResponse = this.value
            // A throwable carried by the error wins; otherwise the code and message become an
            // ApiException.
            Result.failure(errorResponse.throwable ?: ApiException(errorResponse.code, errorResponse.message))
        }
        is Either.Right -> {
            val maybeMapped = mapper(this.value)
            // A null from the mapper counts as a failure, so a Right holding null also fails when
            // toResult maps it with identity.
            if (maybeMapped != null) {
                Result.success(maybeMapped)
            } else {
                Result.failure(IllegalArgumentException("Couldn't map ${this.value}"))
            }
        }
    }

private fun <T> identity(value: T): T = value

internal fun <B> Either<ErrorResponseImpl, B>.toResult(): Result<Any?> = mapResult(::identity)

/**
 * Parses the error body of this response, falling back to a generic error when the body is
 * missing, blank or malformed.
 */
@Throws(IOException::class)
internal fun Response<*>.toErrorResponse(): ErrorResponseImpl {
    val rawResponse = raw()
    return errorBody()
        ?.string()
        ?.takeUnless { it.isBlank() }
        ?.let { body ->
            try {
                // Decoding a JSON null body gives null, which falls through to the Empty error
                // body fallback, as a missing or blank body does.
                JsonSupport.json().decodeFromString(ErrorResponseImpl.serializer().nullable, body)
            } catch (e: Exception) {
                // A body that fails to parse still yields an error carrying the HTTP status code
                // and the parser's message.
                ErrorResponseImpl(
                    rawResponse.code,
                    -1,
                    e.message ?: "Error body does not contain a well formed error"
                )
            }
        }
        ?: ErrorResponseImpl(rawResponse.code, -1, "Empty error body")
}

internal fun Context.getLocationManager(): LocationManager? =
    getSystemService(Context.LOCATION_SERVICE) as? LocationManager

/**
 * Suspends the caller until the task reports failure or success, and returns the exception or the
 * value as Either instead of throwing.
 */
internal suspend fun <T> Task<T>.awaitTask(): Either<Exception, T> =
    suspendCoroutine { continuation ->
        addOnFailureListener {
            continuation.resume(Either.Left(it))
        }.addOnSuccessListener {
            continuation.resume(Either.Right(it))
        }
    }

/**
 * Returns the element with the greatest [selector] value, or [initial] if no element is greater.
 */
internal fun <T, R : Comparable<R>> Iterable<T>.maxBySelector(initial: T, selector: (T) -> R): T {
    // An empty iterable returns initial. Only a strictly greater value replaces the candidate, so
    // ties keep the earlier one; for example, values 3, 5, 5 with initial 4 return the first 5.
    var result = initial
    for (element in this) {
        if (selector(element) > selector(result)) {
            result = element
        }
    }
    return result
}

internal fun String.ansiRed() = "\u001B[31m$this\u001B[0m"

internal fun String.ansiGreen() = "\u001B[32m$this\u001B[0m"

internal fun String.ansiYellow() = "\u001B[33m$this\u001B[0m"

internal fun Instant.addMillis(millis: Long): Instant = add(Duration.ofMillis(millis))

internal fun Instant.plusDuration(duration: Duration): Instant = add(duration)

/**
 * Duration.between(instant, this) measures from the argument to the receiver, so a - b is the span
 * from b to a.
 */
internal operator fun Instant.minus(instant: Instant): Duration = Duration.between(instant, this)

internal fun Instant.minusMillis(millis: Long): Instant = subtract(Duration.ofMillis(millis))

// One week (in milliseconds) before this instant.
internal val Instant.minusWeek get() = minusMillis(604800000)
