/*
 * Requests tariff pages, tariff pages filtered by community, and single tariffs through an
 * authorized Retrofit client. Each method builds a Call from TariffApi and enqueues it at once, so
 * results and failures reach the caller's callback asynchronously rather than through a return
 * value.
 */
package com.zalririx.sdk.internal.adapters.https.adapters

import com.zalririx.sdk.api.domains.Page
import com.zalririx.sdk.api.domains.pass.tariff.Tariff
import com.zalririx.sdk.api.domains.pass.tariff.TariffId
import com.zalririx.sdk.api.services.tracking.domain.CommunityId
import com.zalririx.sdk.internal.adapters.https.model.HttpCallback
import com.zalririx.sdk.internal.adapters.https.model.PagedHttpCallback
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal class TariffHttpService(authorized: Retrofit) : TariffService {

    interface TariffApi {

        /**
         * A null after is left out of the query by Retrofit, so the request carries only items.
         */
        @GET("v2/tariffs")
        fun tariffPage(
            @Query("items") items: Int,
            @Query("after") after: String?,
        ): Call<List<Tariff>>

        /**
         * Same endpoint as tariffPage, narrowed by the extra communityId query parameter.
         */
        @GET("v2/tariffs")
        fun communityTariffPage(
            @Query("items") items: Int,
            @Query("after") after: String?,
            @Query("communityId") communityId: String
        ): Call<List<Tariff>>

        @GET("v2/tariffs/{tariffId}")
        fun tariff(@Path("tariffId") tariffId: String): Call<Tariff>
    }

    private val api = authorized.create(TariffApi::class.java)

    /**
     * The page supplies the page size and the cursor that the request sends as items and after.
     */
    override fun fetchTariffs(page: Page, callback: PagedHttpCallback) =
        api.tariffPage(page.items(), page.after()).enqueue(callback)

    override fun fetchCommunityTariffs(communityId: CommunityId, page: Page, callback: PagedHttpCallback) =
        api.communityTariffPage(page.items(), page.after(), communityId.value()).enqueue(callback)

    /**
     * The raw tariff id value fills the path segment, e.g. an id with value "abc" requests
     * v2/tariffs/abc.
     */
    override fun fetchTariff(tariffId: TariffId, callback: HttpCallback) = api.tariff(tariffId.value()).enqueue(callback)
}
