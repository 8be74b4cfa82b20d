/*
 * Creates PerfMonitor objects from a javax.inject provider graph. The constructor stores seven
 * providers, and each get() asks every one of them for a value and passes the results to
 * newInstance(). Remote config and the transport factory arrive as Firebase's own Provider type,
 * so PerfMonitor receives handles to them rather than the objects themselves. Nothing is cached
 * here, so two get() calls build two separate monitors.
 */
package app.dranetec;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import installations.InstallationsProvider;

import javax.inject.Provider;

public final class PerfMonitorFactory implements Provider<PerfMonitor> {
  private final Provider<FirebaseApp> appProvider;

  private final Provider<com.google.firebase.inject.Provider<RemoteConfigComponent>> remoteConfigProvider;

  private final Provider<InstallationsProvider> installationsProvider;

  private final Provider<com.google.firebase.inject.Provider<TransportFactory>> transportProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<ConfigResolver> configResolverProvider;

  private final Provider<GaugeManager> gaugeManagerProvider;

  /**
   * Stores the providers without calling any of them. A null provider is not rejected here; it
   * fails only when get() dereferences it.
   */
  public PerfMonitorFactory(Provider<FirebaseApp> appProvider,
      Provider<com.google.firebase.inject.Provider<RemoteConfigComponent>> remoteConfigProvider,
      Provider<InstallationsProvider> installationsProvider,
      Provider<com.google.firebase.inject.Provider<TransportFactory>> transportProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<ConfigResolver> configResolverProvider,
      Provider<GaugeManager> gaugeManagerProvider) {
    this.appProvider = appProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.installationsProvider = installationsProvider;
    this.transportProvider = transportProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.configResolverProvider = configResolverProvider;
    this.gaugeManagerProvider = gaugeManagerProvider;
  }

  /**
   * Equivalent to the constructor, and the arguments are kept in the order given.
   */
  public static PerfMonitorFactory create(Provider<FirebaseApp> appProvider,
      Provider<com.google.firebase.inject.Provider<RemoteConfigComponent>> remoteConfigProvider,
      Provider<InstallationsProvider> installationsProvider,
      Provider<com.google.firebase.inject.Provider<TransportFactory>> transportProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<ConfigResolver> configResolverProvider,
      Provider<GaugeManager> gaugeManagerProvider) {
    return new PerfMonitorFactory(appProvider, remoteConfigProvider, installationsProvider, transportProvider, remoteConfigManagerProvider, configResolverProvider, gaugeManagerProvider);
  }

  /**
   * Builds a PerfMonitor straight from values that are already resolved, skipping the provider
   * layer; get() also ends here.
   */
  public static PerfMonitor newInstance(FirebaseApp app,
      com.google.firebase.inject.Provider<RemoteConfigComponent> remoteConfig,
      InstallationsProvider installations, com.google.firebase.inject.Provider<TransportFactory> transport,
      RemoteConfigManager remoteConfigManager,
      ConfigResolver configResolver, GaugeManager gaugeManager) {
    return new PerfMonitor(app, remoteConfig, installations, transport, remoteConfigManager, configResolver, gaugeManager);
  }

  @Override
  public PerfMonitor get() {
    // Arguments go in by position, not by field name. The order by type is FirebaseApp, the deferred
    // remote config, InstallationsProvider, the deferred TransportFactory, RemoteConfigManager, the
    // config resolver and GaugeManager. Each provider is asked once per PerfMonitor.
    return newInstance(appProvider.get(), remoteConfigProvider.get(), installationsProvider.get(), transportProvider.get(), remoteConfigManagerProvider.get(), configResolverProvider.get(), gaugeManagerProvider.get());
  }
}
