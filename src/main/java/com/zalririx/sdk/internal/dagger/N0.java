package com.zalririx.sdk.internal.dagger;

import af0.b_2;
import cc0.d_2;
import com.zalririx.sdk.internal.services.ServerClock;
import com.zalririx.sdk.internal.services.monitor.TrackingMonitor;
import com.zalririx.sdk.internal.services.tracking.TrackerController;
import com.zalririx.sdk.internal.services.tracking.TrackerGateway;
import gd0.a_2;

/**
 * Supplies the TrackerController, built from a TrackerGateway, the ServerClock and a
 * TrackingMonitor.
 */
public final class N0 implements d_2<TrackerController> {
  private final ApplicationComponent component;

  private final a_2<TrackerGateway> trackingProvider;

  private final a_2<ServerClock> servicesProvider;

  private final a_2<TrackingMonitor> monitorProvider;

  public N0(ApplicationComponent component, a_2<TrackerGateway> trackingProvider,
      a_2<ServerClock> servicesProvider, a_2<TrackingMonitor> monitorProvider) {
    this.component = component;
    this.trackingProvider = trackingProvider;
    this.servicesProvider = servicesProvider;
    this.monitorProvider = monitorProvider;
  }

  @Override
  public TrackerController get() {
    // The gateway, clock and monitor are fetched left to right on every call. The controller
    // receives whatever each provider yields at that moment.
    return proxyTrackingCoordinator(component, trackingProvider.get(), servicesProvider.get(), monitorProvider.get());
  }

  public static N0 create(ApplicationComponent component,
      a_2<TrackerGateway> trackingProvider, a_2<ServerClock> servicesProvider,
      a_2<TrackingMonitor> monitorProvider) {
    return new N0(component, trackingProvider, servicesProvider, monitorProvider);
  }

  /**
   * The names differ from the types: tracking is the TrackerGateway and services is the
   * ServerClock.
   */
  public static TrackerController proxyTrackingCoordinator(ApplicationComponent instance,
      TrackerGateway tracking, ServerClock services, TrackingMonitor monitor) {
    TrackerController controller = instance.trackerController(tracking, services, monitor);
    b_2.k(controller);
    return controller;
  }
}
