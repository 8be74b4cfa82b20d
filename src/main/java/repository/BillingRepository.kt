/*
 * Every call goes to ProductDao, with products keyed by sku.
 */
package repository

import app.data.ProductDao
import app.entity.ProductEntity
import kotlinx.coroutines.flow.Flow

/**
 * The stored billing products and what was bought of them.
 */
class BillingRepository(private val productDao: ProductDao) {
    /**
     * This is a getter, so each read asks the DAO for a new Flow.
     */
    val products: Flow<List<ProductEntity>> get() = productDao.observeAll()

    suspend fun saveProducts(items: List<ProductEntity>) = productDao.insertAll(items)

    suspend fun savePurchase(sku: String, time: Long, state: Int) = productDao.updatePurchase(sku, time, state)

    /**
     * Null when no product has that sku.
     */
    suspend fun findProduct(sku: String): ProductEntity? = productDao.findById(sku)
}
