/*
 * Builds a new BillingRepository on every call, backed by the given database's product DAO.
 */
package appmodule;

import com.elrero.oneui.data.AppDatabase;

import repository.BillingRepository;

public final class BillingRepositoryFactory {
    public static BillingRepository provide(AppDatabase appDatabase) {
        return new BillingRepository(appDatabase.productDao());
    }
}
