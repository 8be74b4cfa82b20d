package app.dranetec;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import core.CoreApp;

import deferred.DeferredProvider;

import installations.InstallationsProvider;

import transport.TransportSource;

import org.junit.Test;

public class PerfMonitorFactoryTest {

    @Test
    public void getBuildsANewMonitorFromTheSevenProviders() {
        CoreApp app = new CoreApp() {};
        DeferredProvider<RemoteConfigComponent> remoteConfig = RemoteConfigComponent::new;
        InstallationsProvider installations = new InstallationsProvider() {
            @Override
            public Task<String> getId() {
                return null;
            }

            @Override
            public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
                return null;
            }
        };
        DeferredProvider<TransportSource> transport = () -> new TransportSource() {};
        RemoteConfigManager remoteConfigManager = new RemoteConfigManager();
        ConfigResolver configResolver = new ConfigResolver();
        GaugeManager gaugeManager = new GaugeManager();

        PerfMonitorFactory factory = PerfMonitorFactory.create(() -> app, () -> remoteConfig, () -> installations,
                () -> transport, () -> remoteConfigManager, () -> configResolver, () -> gaugeManager);
        PerfMonitor monitor = factory.get();

        assertSame(app, monitor.app);
        assertSame(remoteConfig, monitor.remoteConfig);
        assertSame(installations, monitor.installations);
        assertSame(transport, monitor.transport);
        assertSame(remoteConfigManager, monitor.remoteConfigManager);
        assertSame(configResolver, monitor.configResolver);
        assertSame(gaugeManager, monitor.gaugeManager);
        assertNotSame(monitor, factory.get());
    }
}
