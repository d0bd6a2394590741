/*
 * Fetches stations near a point or matching a beacon, plus the user's station lookup
 * configuration, through an authorized Retrofit client. Each public method builds a suspend call
 * on StationApi and passes it to safeApiCall. safeApiCall runs the call and folds thrown errors,
 * unsuccessful responses and missing bodies into one Either with ErrorResponseImpl on the left. A
 * right value therefore always holds a non-null body.
 */
package com.zalririx.sdk.internal.adapters.https.adapters

import com.zalririx.sdk.api.domains.GeoJsonPoint
import com.zalririx.sdk.api.domains.Station
import com.zalririx.sdk.internal.adapters.https.model.ErrorResponseImpl
import com.zalririx.sdk.internal.domains.StationLookupConfiguration
import com.zalririx.sdk.internal.utils.toErrorResponse
import app.functional.Either
import app.functional.flatten
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

internal class StationHttpService(authorized: Retrofit) : StationService {

    interface StationApi {

        @GET("v3/stations/nearby")
        suspend fun nearby(
            @Header("Longitude") lon: Double,
            @Header("Latitude") lat: Double,
            @Query("userWithCommunities") userWithCommunities: Boolean?
        ): Response<List<Station>>

        @GET("v3/stations/beacon")
        suspend fun beacon(
            @Header("uuid") uuid: String,
            @Header("major") major: Int,
            @Header("minor") minor: Int,
            @Query("userWithCommunities") userWithCommunities: Boolean?
        ): Response<List<Station>>

        @GET("v1/users/me/stationLookupConfiguration")
        suspend fun lookupConfiguration(): Response<StationLookupConfiguration>

    }

    /**
     * The Retrofit proxy is built once per service instance and shared by every call below.
     */
    private val api = authorized.create(StationApi::class.java)

    override suspend fun nearbyStations(
        point: GeoJsonPoint,
        userWithCommunities: UserWithCommunitiesFlag
    ): Either<ErrorResponseImpl, List<Station>> =
        safeApiCall {
            // Index 0 goes into the Longitude header and index 1 into Latitude, following
            // GeoJSON's longitude-first order. Swapping them would query a different place.
            api.nearby(point.coordinates()[0], point.coordinates()[1], userWithCommunities.asBoolean())
        }

    override suspend fun beaconStations(
        uuid: String,
        major: Int,
        minor: Int,
        userWithCommunities: UserWithCommunitiesFlag
    ): Either<ErrorResponseImpl, List<Station>> =
        safeApiCall {
            api.beacon(uuid, major, minor, userWithCommunities.asBoolean())
        }

    override suspend fun stationLookupConfiguration(): Either<ErrorResponseImpl, StationLookupConfiguration> =
        safeApiCall {
            api.lookupConfiguration()
        }

    /**
     * Runs the call, turning thrown errors, unsuccessful responses and empty bodies into error responses.
     */
    private inline fun <T : Any> safeApiCall(call: () -> Response<T>): Either<ErrorResponseImpl, T> {
        // The outer Either keeps thrown failures apart from completed responses, so both can be
        // mapped to ErrorResponseImpl below.
        val result: Either<Throwable, Either<ErrorResponseImpl, T?>> = try {
            val response = call()
            val body: Either<ErrorResponseImpl, T?> = if (response.isSuccessful) {
                // A successful response can still have a null body, hence the nullable T until the
                // final step.
                Either.Right(response.body())
            } else {
                Either.Left(response.toErrorResponse())
            }
            Either.Right(body)
        } catch (e: Throwable) {
            // Any throwable from the call, such as a network exception, lands here instead of
            // escaping.
            Either.Left(e)
        }
        val mapped: Either<ErrorResponseImpl, Either<ErrorResponseImpl, T?>> = when (result) {
            is Either.Right -> Either.Right(result.value)
            is Either.Left -> Either.Left(ErrorResponseImpl(result.value))
        }
        // flatten merges both layers. A right holding null becomes Left(204, -1, "Empty body"), so
        // a 200 with no body is also reported with code 204.
        return when (val flat = mapped.flatten()) {
            is Either.Right -> flat.value?.let { Either.Right(it) }
                ?: Either.Left(ErrorResponseImpl(204, -1, "Empty body"))
            is Either.Left -> flat
        }
    }
}
