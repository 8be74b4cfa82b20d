/*
 * Checks that PerfMonitorFactory.create, given seven providers, returns a factory whose get builds
 * a PerfMonitor from the values those providers return. The stub installations and transport
 * objects return null from every method; the test checks only that the same instances reach the
 * monitor's fields. A second get must return a different monitor.
 */
package app.dranetec;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import installations.InstallationsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PerfMonitorFactoryTest {

    @Test
    public void getBuildsANewMonitorFromTheSevenProviders() {
        // A named app ("perf") is created so the test does not rely on the default FirebaseApp.
        FirebaseApp app = FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext(),
                new FirebaseOptions.Builder().setApplicationId("1:1:android:1").build(), "perf");
        Provider<RemoteConfigComponent> remoteConfig = RemoteConfigComponent::new;
        // These stubs only have to exist; each method returns null and only their identity is
        // compared below.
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
        Provider<TransportFactory> transport = () -> new TransportFactory() {
            @Override
            public <T> Transport<T> getTransport(String name, Class<T> payloadType, Transformer<T, byte[]> transformer) {
                return null;
            }

            @Override
            public <T> Transport<T> getTransport(String name, Class<T> payloadType, Encoding encoding,
                    Transformer<T, byte[]> transformer) {
                return null;
            }
        };
        RemoteConfigManager remoteConfigManager = new RemoteConfigManager();
        ConfigResolver configResolver = new ConfigResolver();
        GaugeManager gaugeManager = new GaugeManager();

        // Each argument is a provider of one dependency, so remoteConfig and transport, themselves
        // providers, end up wrapped twice; the monitor must hold the inner objects unchanged.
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
        // A second get must build a new monitor rather than return a cached one.
        assertNotSame(monitor, factory.get());
    }
}
