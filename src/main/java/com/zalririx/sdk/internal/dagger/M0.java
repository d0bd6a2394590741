package com.zalririx.sdk.internal.dagger;

import af0.b_2;
import cc0.d_2;
import com.zalririx.sdk.internal.adapters.https.adapters.TrackingHttpAdapter;
import com.zalririx.sdk.internal.services.device.DeviceInfo;
import com.zalririx.sdk.internal.services.tracking.TrackingService;
import gd0.a_2;
import kotlinx.coroutines.g0_2;

/**
 * Supplies the TrackingService, built from the tracking HTTP adapter, the device info and the g0_2
 * value taken from dispatcherProvider.
 */
public final class M0 implements d_2<TrackingService> {
  private final ApplicationComponent component;

  private final a_2<TrackingHttpAdapter> apiProvider;

  private final a_2<DeviceInfo> deviceProvider;

  private final a_2<g0_2> dispatcherProvider;

  public M0(ApplicationComponent component, a_2<TrackingHttpAdapter> apiProvider,
      a_2<DeviceInfo> deviceProvider, a_2<g0_2> dispatcherProvider) {
    this.component = component;
    this.apiProvider = apiProvider;
    this.deviceProvider = deviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TrackingService get() {
    // Arguments are evaluated left to right, so on each call the adapter, the device info and the
    // g0_2 value are fetched in that order.
    return proxyTrackingService(component, apiProvider.get(), deviceProvider.get(), dispatcherProvider.get());
  }

  public static M0 create(ApplicationComponent component,
      a_2<TrackingHttpAdapter> apiProvider, a_2<DeviceInfo> deviceProvider,
      a_2<g0_2> dispatcherProvider) {
    return new M0(component, apiProvider, deviceProvider, dispatcherProvider);
  }

  /**
   * The g0_2 argument is named tScope here but comes from the field dispatcherProvider.
   */
  public static TrackingService proxyTrackingService(ApplicationComponent instance,
      TrackingHttpAdapter api, DeviceInfo device, g0_2 tScope) {
    TrackingService service = instance.trackingService(api, device, tScope);
    b_2.k(service);
    return service;
  }
}
