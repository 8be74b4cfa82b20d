package app.data

import app.entity.ProductEntity
import kotlinx.coroutines.flow.Flow

/**
 * Donation products with the state of their last verified purchase.
 */
interface ProductDao {

    fun observeAll(): Flow<List<ProductEntity>>

    suspend fun findById(id: String): ProductEntity?

    suspend fun insertAll(products: List<ProductEntity>)

    suspend fun updatePurchase(id: String, purchaseTime: Long, purchaseState: Int)
}
