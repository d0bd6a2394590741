/*
 * Supplies the TrackerController from ApplicationComponent.trackerController, given a
 * TrackerGateway, a ServerClock and a TrackingMonitor. get() resolves them in that order and
 * passes them to proxyTrackingCoordinator, which checks the result for null. ServerClock is also
 * an input of M, so this controller and the events adapter depend on the same binding type.
 */
package com.zalririx.sdk.internal.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.zalririx.sdk.internal.services.ServerClock;
import com.zalririx.sdk.internal.services.monitor.TrackingMonitor;
import com.zalririx.sdk.internal.services.tracking.TrackerController;
import com.zalririx.sdk.internal.services.tracking.TrackerGateway;
import javax.inject.Provider;

public final class N0 implements Factory<TrackerController> {
  private final ApplicationComponent component;

  private final Provider<TrackerGateway> trackingProvider;

  /**
   * Passed as the services argument; its type matches what M receives for its ServerClock.
   */
  private final Provider<ServerClock> servicesProvider;

  private final Provider<TrackingMonitor> monitorProvider;

  public N0(ApplicationComponent component, Provider<TrackerGateway> trackingProvider,
      Provider<ServerClock> servicesProvider, Provider<TrackingMonitor> monitorProvider) {
    this.component = component;
    this.trackingProvider = trackingProvider;
    this.servicesProvider = servicesProvider;
    this.monitorProvider = monitorProvider;
  }

  @Override
  public TrackerController get() {
    // Each provider is asked once per call, left to right, and nothing is stored between calls.
    return proxyTrackingCoordinator(component, trackingProvider.get(), servicesProvider.get(), monitorProvider.get());
  }

  public static N0 create(ApplicationComponent component,
      Provider<TrackerGateway> trackingProvider, Provider<ServerClock> servicesProvider,
      Provider<TrackingMonitor> monitorProvider) {
    return new N0(component, trackingProvider, servicesProvider, monitorProvider);
  }

  public static TrackerController proxyTrackingCoordinator(ApplicationComponent instance,
      TrackerGateway tracking, ServerClock services, TrackingMonitor monitor) {
    TrackerController controller = instance.trackerController(tracking, services, monitor);
    // Throws NullPointerException if the component returned null.
    Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }
}
