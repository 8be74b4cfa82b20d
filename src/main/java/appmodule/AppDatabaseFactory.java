/*
 * Returns the process-wide AppDatabase from its companion's getInstance, built on the first call.
 */
package appmodule;

import android.content.Context;

import com.elrero.oneui.data.AppDatabase;

public final class AppDatabaseFactory {
    public static AppDatabase provide(Context context) {
        return AppDatabase.Companion.getInstance(context);
    }
}
