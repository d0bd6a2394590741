/*
 * Builds a Retrofit instance for the injection graph by calling
 * ApplicationComponent.provideApiService with four inputs: the SDK parameters, a generic OkHttp
 * Interceptor and the two header interceptors. Instances hold only the component and one provider
 * per input. Each get() call resolves all four providers and passes the values to the static
 * provideApiService. Callers that already hold the values can use that static method directly. The
 * non-null check applies only to the component's result, not to the inputs.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.interceptors.HeadersInterceptor;
import com.zalririx.sdk.internal.adapters.https.interceptors.SdkHeadersInterceptor;
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters;

import dagger.internal.Provider;
import okhttp3.Interceptor;
import retrofit2.Retrofit;
import app.util3.Preconditions2;
import dagger.internal.Factory;

public final class ApiServiceFactory implements Factory<Retrofit> {
    private final ApplicationComponent component;
    private final Provider<ZalririxSdkParameters> parametersProvider;
    /**
     * This untyped Interceptor is kept separate from the two header interceptors, and the binding
     * that supplies this provider decides which interceptor arrives here.
     */
    private final Provider<Interceptor> interceptorProvider;
    private final Provider<HeadersInterceptor> headersInterceptorProvider;
    private final Provider<SdkHeadersInterceptor> sdkHeadersInterceptorProvider;

    public ApiServiceFactory(ApplicationComponent component, Provider<ZalririxSdkParameters> parametersProvider, Provider<Interceptor> interceptorProvider, Provider<HeadersInterceptor> headersInterceptorProvider, Provider<SdkHeadersInterceptor> sdkHeadersInterceptorProvider) {
        this.component = component;
        this.parametersProvider = parametersProvider;
        this.interceptorProvider = interceptorProvider;
        this.headersInterceptorProvider = headersInterceptorProvider;
        this.sdkHeadersInterceptorProvider = sdkHeadersInterceptorProvider;
    }

    @Override
    public Retrofit get() {
        // Providers are read left to right in argument order each time get() runs. A provider that
        // builds fresh values therefore yields a new one on every call.
        return provideApiService(this.component, this.parametersProvider.get(), this.interceptorProvider.get(), this.headersInterceptorProvider.get(), this.sdkHeadersInterceptorProvider.get());
    }

    public static ApiServiceFactory create(ApplicationComponent component, Provider<ZalririxSdkParameters> parametersProvider, Provider<Interceptor> interceptorProvider, Provider<HeadersInterceptor> headersInterceptorProvider, Provider<SdkHeadersInterceptor> sdkHeadersInterceptorProvider) {
        // Only forwards to the constructor, keeping the same argument order.
        return new ApiServiceFactory(component, parametersProvider, interceptorProvider, headersInterceptorProvider, sdkHeadersInterceptorProvider);
    }

    public static Retrofit provideApiService(ApplicationComponent component, ZalririxSdkParameters parameters, Interceptor interceptor, HeadersInterceptor headersInterceptor, SdkHeadersInterceptor sdkHeadersInterceptor) {
        // The component receives the four values in the same order as this method's parameters.
        Retrofit retrofit = component.provideApiService(parameters, interceptor, headersInterceptor, sdkHeadersInterceptor);
        Preconditions2.checkNotNull(retrofit);
        return retrofit;
    }
}
