package com.zalririx.sdk.internal.dagger

import com.zalririx.sdk.internal.adapters.https.adapters.StationHttpService
import com.zalririx.sdk.internal.adapters.https.adapters.StationService
import retrofit2.Retrofit

/** The module of the services that call the server through Retrofit. */
internal class RetrofitServices {
    fun provideStationService(retrofit: Retrofit): StationService = StationHttpService(retrofit)
}
