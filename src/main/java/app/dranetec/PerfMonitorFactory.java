package app.dranetec;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

import core.CoreApp;

import deferred.DeferredProvider;

import inject.ValueProvider;

import installations.InstallationsProvider;

import transport.TransportSource;

/**
 * Builds a new PerfMonitor on every get() and keeps nothing, so any sharing must come from whoever
 * wraps this factory.
 */
public final class PerfMonitorFactory implements ValueProvider<PerfMonitor> {
  private final ValueProvider<CoreApp> logProvider;

  private final ValueProvider<DeferredProvider<com.google.firebase.remoteconfig.RemoteConfigComponent>> remoteConfigProvider;

  private final ValueProvider<InstallationsProvider> clockProvider;

  private final ValueProvider<DeferredProvider<TransportSource>> remoteConfigEventProvider;

  private final ValueProvider<RemoteConfigManager> remoteConfigManagerProvider;

  private final ValueProvider<com.google.firebase.perf.config.ConfigResolver> draneTecProvider;

  private final ValueProvider<GaugeManager> gaugeManagerProvider;

  public PerfMonitorFactory(ValueProvider<CoreApp> logProvider,
      ValueProvider<DeferredProvider<com.google.firebase.remoteconfig.RemoteConfigComponent>> remoteConfigProvider,
      ValueProvider<InstallationsProvider> clockProvider,
      ValueProvider<DeferredProvider<TransportSource>> remoteConfigEventProvider,
      ValueProvider<RemoteConfigManager> remoteConfigManagerProvider,
      ValueProvider<com.google.firebase.perf.config.ConfigResolver> draneTecProvider,
      ValueProvider<GaugeManager> gaugeManagerProvider) {
    this.logProvider = logProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.clockProvider = clockProvider;
    this.remoteConfigEventProvider = remoteConfigEventProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.draneTecProvider = draneTecProvider;
    this.gaugeManagerProvider = gaugeManagerProvider;
  }

  public static PerfMonitorFactory create(ValueProvider<CoreApp> logProvider,
      ValueProvider<DeferredProvider<com.google.firebase.remoteconfig.RemoteConfigComponent>> remoteConfigProvider,
      ValueProvider<InstallationsProvider> clockProvider,
      ValueProvider<DeferredProvider<TransportSource>> remoteConfigEventProvider,
      ValueProvider<RemoteConfigManager> remoteConfigManagerProvider,
      ValueProvider<com.google.firebase.perf.config.ConfigResolver> draneTecProvider,
      ValueProvider<GaugeManager> gaugeManagerProvider) {
    // Static alias for the constructor; it only stores the seven providers.
    return new PerfMonitorFactory(logProvider, remoteConfigProvider, clockProvider, remoteConfigEventProvider, remoteConfigManagerProvider, draneTecProvider, gaugeManagerProvider);
  }

  /**
   * Passes its arguments straight to the PerfMonitor constructor in the same order, so both lists
   * must stay aligned by type.
   */
  public static PerfMonitor newInstance(CoreApp logger,
      DeferredProvider<com.google.firebase.remoteconfig.RemoteConfigComponent> remoteConfig,
      InstallationsProvider installationsProvider, DeferredProvider<TransportSource> clock,
      RemoteConfigManager remoteConfigManager,
      com.google.firebase.perf.config.ConfigResolver configResolver, GaugeManager gaugeManager) {
    return new PerfMonitor(logger, remoteConfig, installationsProvider, clock, remoteConfigManager, configResolver, gaugeManager);
  }

  @Override
  public PerfMonitor get() {
    // Arguments go in by position, not by field name. The order by type is CoreApp, the deferred
    // remote config, InstallationsProvider, the deferred TransportSource, RemoteConfigManager, the
    // config resolver and GaugeManager. Each provider is asked once per PerfMonitor.
    return newInstance(logProvider.get(), remoteConfigProvider.get(), clockProvider.get(), remoteConfigEventProvider.get(), remoteConfigManagerProvider.get(), draneTecProvider.get(), gaugeManagerProvider.get());
  }
}
