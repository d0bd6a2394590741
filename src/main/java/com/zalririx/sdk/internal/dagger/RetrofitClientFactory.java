/*
 * Builds a Retrofit instance through ApplicationComponent.provideRetrofitClient from the SDK
 * parameters, a generic Interceptor, a ServerDateInterceptor and the two header interceptors. Each
 * get() resolves all five providers in constructor order and passes the values to the static
 * provideRetrofitClient, which null-checks the component's result. ApiServiceFactory also produces
 * a Retrofit from the same inputs minus the ServerDateInterceptor, through a different component
 * method. The binding that uses each factory decides which Retrofit a consumer receives.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.interceptors.HeadersInterceptor;
import com.zalririx.sdk.internal.adapters.https.interceptors.SdkHeadersInterceptor;
import com.zalririx.sdk.internal.adapters.https.interceptors.ServerDateInterceptor;
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters;

import dagger.internal.Provider;
import okhttp3.Interceptor;
import retrofit2.Retrofit;
import app.util3.Preconditions2;
import dagger.internal.Factory;

public final class RetrofitClientFactory implements Factory<Retrofit> {
    /**
     * Of the two Retrofit factories in this package, only this one takes a ServerDateInterceptor;
     * it is passed to the component third.
     */
    private final Provider<ServerDateInterceptor> serverDateInterceptorProvider;
    private final ApplicationComponent component;
    private final Provider<SdkHeadersInterceptor> sdkHeadersInterceptorProvider;
    private final Provider<ZalririxSdkParameters> parametersProvider;
    private final Provider<HeadersInterceptor> headersInterceptorProvider;
    private final Provider<Interceptor> interceptorProvider;

    /**
     * The constructor order is parameters, interceptor, serverDate, headers, sdkHeaders, which
     * differs from the field declaration order. create() and get() follow this constructor order.
     */
    public RetrofitClientFactory(ApplicationComponent component, Provider<ZalririxSdkParameters> parametersProvider, Provider<Interceptor> interceptorProvider, Provider<ServerDateInterceptor> serverDateInterceptorProvider, Provider<HeadersInterceptor> headersInterceptorProvider, Provider<SdkHeadersInterceptor> sdkHeadersInterceptorProvider) {
        this.component = component;
        this.parametersProvider = parametersProvider;
        this.interceptorProvider = interceptorProvider;
        this.serverDateInterceptorProvider = serverDateInterceptorProvider;
        this.headersInterceptorProvider = headersInterceptorProvider;
        this.sdkHeadersInterceptorProvider = sdkHeadersInterceptorProvider;
    }

    @Override
    public Retrofit get() {
        // Values are pulled fresh from every provider on each call, and no Retrofit instance is
        // kept between calls.
        return provideRetrofitClient(this.component, this.parametersProvider.get(), this.interceptorProvider.get(), this.serverDateInterceptorProvider.get(), this.headersInterceptorProvider.get(), this.sdkHeadersInterceptorProvider.get());
    }

    public static RetrofitClientFactory create(ApplicationComponent component, Provider<ZalririxSdkParameters> parametersProvider, Provider<Interceptor> interceptorProvider, Provider<ServerDateInterceptor> serverDateInterceptorProvider, Provider<HeadersInterceptor> headersInterceptorProvider, Provider<SdkHeadersInterceptor> sdkHeadersInterceptorProvider) {
        return new RetrofitClientFactory(component, parametersProvider, interceptorProvider, serverDateInterceptorProvider, headersInterceptorProvider, sdkHeadersInterceptorProvider);
    }

    /**
     * Static form for callers holding all five dependencies. The module result is passed through
     * Preconditions2.checkNotNull.
     */
    public static Retrofit provideRetrofitClient(ApplicationComponent component, ZalririxSdkParameters parameters, Interceptor interceptor, ServerDateInterceptor serverDateInterceptor, HeadersInterceptor headersInterceptor, SdkHeadersInterceptor sdkHeadersInterceptor) {
        // The five values reach the component in the same order as this method's parameters, with
        // none of them checked for null.
        Retrofit retrofit = component.provideRetrofitClient(parameters, interceptor, serverDateInterceptor, headersInterceptor, sdkHeadersInterceptor);
        Preconditions2.checkNotNull(retrofit);
        return retrofit;
    }
}
