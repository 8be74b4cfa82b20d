/*
 * Stores seven collaborators in final fields that the constructor sets once, and has no behavior
 * of its own. None of the fields is private, so classes in app.dranetec read them directly. Remote
 * config and transport come wrapped in Provider, so their values are produced only when a reader
 * calls get, while the installations provider and the three perf objects arrive ready.
 */
package app.dranetec;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import installations.InstallationsProvider;

/**
 * Performance monitoring for one app, made from its collaborators.
 */
public class PerfMonitor {
    final FirebaseApp app;
    final Provider<RemoteConfigComponent> remoteConfig;
    final InstallationsProvider installations;
    final Provider<TransportFactory> transport;
    final RemoteConfigManager remoteConfigManager;
    final ConfigResolver configResolver;
    final GaugeManager gaugeManager;

    /**
     * No argument is checked, so a null is stored as given.
     */
    public PerfMonitor(FirebaseApp app, Provider<RemoteConfigComponent> remoteConfig,
            InstallationsProvider installations, Provider<TransportFactory> transport,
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
