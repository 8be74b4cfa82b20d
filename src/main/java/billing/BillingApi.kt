package billing

import app.entity.ProductEntity
import kotlinx.coroutines.flow.Flow
import repository.BillingRepository

/**
 * What billing stores: the queried products and the verified purchases of them.
 */
class BillingApi(private val repository: BillingRepository) {
    val products: Flow<List<ProductEntity>> get() = repository.products

    suspend operator fun invoke(sku: String, time: Long, state: Int) = repository.savePurchase(sku, time, state)

    suspend operator fun invoke(items: List<ProductEntity>) = repository.saveProducts(items)

    suspend fun findSku(id: String): ProductEntity? = repository.findProduct(id)
}
