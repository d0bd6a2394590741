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

/**
 * Supplies a Retrofit built from the parameters and four interceptors. ApiServiceFactory produces
 * Retrofit from the same inputs without the ServerDateInterceptor, so the two differ by that
 * interceptor.
 */
public final class RetrofitClientFactory implements Factory<Retrofit> {
    /**
     * Fields are matched by type, not by name. This one yields the ServerDateInterceptor,
     * retryInterceptorProvider the HeadersInterceptor, and loggingInterceptorProvider the
     * SdkHeadersInterceptor.
     */
    private final Provider<ServerDateInterceptor> authInterceptorProvider;
    private final ApplicationComponent component;
    private final Provider<SdkHeadersInterceptor> loggingInterceptorProvider;
    private final Provider<ZalririxSdkParameters> parametersProvider;
    private final Provider<HeadersInterceptor> retryInterceptorProvider;
    private final Provider<Interceptor> interceptorProvider;

    public RetrofitClientFactory(ApplicationComponent component, Provider<ZalririxSdkParameters> parametersProvider, Provider<Interceptor> interceptorProvider, Provider<ServerDateInterceptor> authInterceptorProvider, Provider<HeadersInterceptor> retryInterceptorProvider, Provider<SdkHeadersInterceptor> loggingInterceptorProvider) {
        this.component = component;
        this.parametersProvider = parametersProvider;
        this.interceptorProvider = interceptorProvider;
        this.authInterceptorProvider = authInterceptorProvider;
        this.retryInterceptorProvider = retryInterceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    @Override
    public Retrofit get() {
        // The argument order must match provideRetrofitClient. The providers are queried left to
        // right on every call.
        return provideRetrofitClient(this.component, this.parametersProvider.get(), this.interceptorProvider.get(), this.authInterceptorProvider.get(), this.retryInterceptorProvider.get(), this.loggingInterceptorProvider.get());
    }

    public static RetrofitClientFactory create(ApplicationComponent component, Provider<ZalririxSdkParameters> parametersProvider, Provider<Interceptor> interceptorProvider, Provider<ServerDateInterceptor> authInterceptorProvider, Provider<HeadersInterceptor> retryInterceptorProvider, Provider<SdkHeadersInterceptor> loggingInterceptorProvider) {
        return new RetrofitClientFactory(component, parametersProvider, interceptorProvider, authInterceptorProvider, retryInterceptorProvider, loggingInterceptorProvider);
    }

    /**
     * Static form for callers holding all five dependencies. The module result is passed through
     * Preconditions2.checkNotNull.
     */
    public static Retrofit provideRetrofitClient(ApplicationComponent component, ZalririxSdkParameters parameters, Interceptor interceptor, ServerDateInterceptor authInterceptor, HeadersInterceptor retryInterceptor, SdkHeadersInterceptor loggingInterceptor) {
        Retrofit retrofit = component.provideRetrofitClient(parameters, interceptor, authInterceptor, retryInterceptor, loggingInterceptor);
        Preconditions2.checkNotNull(retrofit);
        return retrofit;
    }
}
