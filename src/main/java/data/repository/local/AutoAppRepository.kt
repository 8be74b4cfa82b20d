package data.repository.local

import android.content.pm.PackageManager
import app.data.AutoAppDao
import app.entity.AutoAppEntity
import app.focus.getApp
import app.util2.ContextUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AutoAppRepository(private val dao: AutoAppDao) {

    /**
     * Flow que emite la lista de nombres de paquetes instalados que no están ocultos,
     * sin incluir esta misma app.
     */
    private val packageNames: Flow<List<String>> = flow {
        // Cold flow: every collection queries the package manager again, on the collector's
        // dispatcher.
        val pm = getApp().packageManager
        val apps = pm.getInstalledApplications(PackageManager.GET_META_DATA)

        // Keeps only apps that are not hidden, and always leaves out this app's own package.
        val userApps = apps.filter { app ->
            !ContextUtils.isHiddenApp(getApp(), app) && app.packageName != getApp().packageName
        }

        emit(userApps.map { it.packageName }.toList())
    }

    /**
     * Borra todos los registros.
     */
    suspend fun clearAll() {
        dao.clear()
    }


    suspend fun removeByFocus(focusId: Int) {
        dao.deleteByFocusValue(focusId)
    }

    suspend fun removeByName(pkgName : String) {
        dao.deleteByPkg(pkgName)
    }

    /**
     * Observa todos los registros de apps seleccionadas.
     */
    fun observeAll(): Flow<List<AutoAppEntity>> {
        return dao.observeAllEntries()
    }

    /**
     * Devuelve las apps que pertenecen al foco indicado.
     */
    fun getAppsForFocus(focusId: Int): List<AutoAppEntity> {
        return dao.getByFocus(focusId)
    }

    /**
     * Observa el registro de un paquete.
     */
    fun observeByPackage(pkgName: String): Flow<AutoAppEntity?> {
        return dao.observeByPkg(pkgName)
    }

    /**
     * Observa las apps "habilitadas".
     */
    fun observeEnabled(): Flow<List<AutoAppEntity>> = dao.observeEnabled()

    /**
     * Observa las apps asociadas a un foco.
     */
    fun observeForFocus(focusId: Int): Flow<List<AutoAppEntity>> {
        return dao.observeListByFocus(focusId)
    }

    /**
     * Inserta una nueva app en la lista.
     */
    suspend fun insertApp(app: AutoAppEntity) {
        dao.set(app)
    }

    /**
     * Asigna la app al foco indicado.
     */
    suspend fun updateFocus(pkgName: String, focusId: Int) {
        // Moves the package's record to the given focus id rather than adding a new record.
        dao.save(pkgName, focusId)
    }

    suspend fun updateStatus(pkgName: String, status: Int) {
        dao.setStatus(pkgName, status)
    }
}
