/*
 * Produces the TrackingService by handing a TrackingHttpAdapter, a DeviceInfo and a g0_2 value to
 * ApplicationComponent.trackingService. get() resolves the three providers in that order and
 * passes them to proxyTrackingService, which guards against null.
 */
package com.zalririx.sdk.internal.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.zalririx.sdk.internal.adapters.https.adapters.TrackingHttpAdapter;
import com.zalririx.sdk.internal.services.device.DeviceInfo;
import com.zalririx.sdk.internal.services.tracking.TrackingService;
import javax.inject.Provider;
import kotlinx.coroutines.g0_2;

public final class M0 implements Factory<TrackingService> {
  private final ApplicationComponent component;

  private final Provider<TrackingHttpAdapter> apiProvider;

  private final Provider<DeviceInfo> deviceProvider;

  /**
   * Its value reaches the component method as the tScope argument, in the third position.
   */
  private final Provider<g0_2> dispatcherProvider;

  public M0(ApplicationComponent component, Provider<TrackingHttpAdapter> apiProvider,
      Provider<DeviceInfo> deviceProvider, Provider<g0_2> dispatcherProvider) {
    this.component = component;
    this.apiProvider = apiProvider;
    this.deviceProvider = deviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TrackingService get() {
    // Each call resolves all three providers again; if one of them throws, the component method is
    // not called.
    return proxyTrackingService(component, apiProvider.get(), deviceProvider.get(), dispatcherProvider.get());
  }

  public static M0 create(ApplicationComponent component,
      Provider<TrackingHttpAdapter> apiProvider, Provider<DeviceInfo> deviceProvider,
      Provider<g0_2> dispatcherProvider) {
    return new M0(component, apiProvider, deviceProvider, dispatcherProvider);
  }

  public static TrackingService proxyTrackingService(ApplicationComponent instance,
      TrackingHttpAdapter api, DeviceInfo device, g0_2 tScope) {
    TrackingService service = instance.trackingService(api, device, tScope);
    // Throws NullPointerException when the component returns null.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
