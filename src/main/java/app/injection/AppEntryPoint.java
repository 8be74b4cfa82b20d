/*
 * Declares the inject call that BaseApplication.onCreate() makes on the root component.
 */
package app.injection;

import com.elrero.oneui.OneUIApp;

public interface AppEntryPoint {
  void inject(OneUIApp oneUIApp);
}
