/*
 * Wraps AllowedAppDao so callers can read, observe, insert and delete allowed-app rows keyed by a
 * focus id and package id. It also exposes installed apps as a one-shot flow.
 */
package data.repository.local

import app.data.AllowedAppDao
import app.entity.AllowAppEntity
import app.focus.getApp
import app.util2.ContextUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class AllowedAppRepository(private val dao: AllowedAppDao) {

    /**
     * Flow que emite la lista de aplicaciones instaladas.
     */
    val installedApps: Flow<List<Pair<String, String>>> = flow {
        // Runs on each collection, so each collector gets a freshly built list, emitted once.
        emit(ContextUtils.installedAppPairs(getApp()))
    }

    /**
     * Devuelve la relación (allowed app) para el ID especificado.
     */
    fun findApp(id: Int, pkID: String): AllowAppEntity? {
        return dao.findByFocusAndPkId(id, pkID)
    }

    /**
     * Takes only the first emission of the observed flow, returning a snapshot rather than ongoing
     * updates.
     */
    suspend fun getFocusApps(id: Int): List<AllowAppEntity> = dao.observeByFocus(id).first()

    suspend fun removeByFocus(focusId: Int) {
        dao.deleteByFocus(focusId)
    }

    suspend fun removeByPackage(pkgName: String) {
        dao.deleteByPkId(pkgName)
    }


    suspend fun clearAll() {
        dao.deleteAll()
    }

    fun observeApps(id: Int): Flow<List<AllowAppEntity>> = dao.observeByFocus(id)

    suspend fun insertApps(apps: List<AllowAppEntity>) {
        dao.insertAll(apps)
    }
}
