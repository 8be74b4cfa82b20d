/*
 * Declares asynchronous access to the installation id and its token, with an option to force a
 * token refresh.
 */
package installations;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface InstallationsProvider {
    public Task<String> getId();
    public Task<InstallationTokenResult> getToken(boolean forceRefresh);
}
