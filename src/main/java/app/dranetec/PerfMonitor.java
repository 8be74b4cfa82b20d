package app.dranetec;

import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import core.CoreApp;

import deferred.DeferredProvider;

import installations.InstallationsProvider;

import transport.TransportSource;

/**
 * Performance monitoring for one app, made from its collaborators.
 */
public class PerfMonitor {
    final CoreApp app;
    final DeferredProvider<RemoteConfigComponent> remoteConfig;
    final InstallationsProvider installations;
    final DeferredProvider<TransportSource> transport;
    final RemoteConfigManager remoteConfigManager;
    final ConfigResolver configResolver;
    final GaugeManager gaugeManager;

    public PerfMonitor(CoreApp app, DeferredProvider<RemoteConfigComponent> remoteConfig,
            InstallationsProvider installations, DeferredProvider<TransportSource> transport,
            RemoteConfigManager remoteConfigManager, ConfigResolver configResolver, GaugeManager gaugeManager) {
        this.app = app;
        this.remoteConfig = remoteConfig;
        this.installations = installations;
        this.transport = transport;
        this.remoteConfigManager = remoteConfigManager;
        this.configResolver = configResolver;
        this.gaugeManager = gaugeManager;
    }
}
