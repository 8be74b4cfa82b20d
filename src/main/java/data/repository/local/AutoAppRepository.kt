package data.repository.local

import android.content.pm.PackageManager
import app.data.FocusDao
import app.entity.AutoAppEntity
import app.focus.getApp
import app.util2.ContextUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AutoAppRepository(private val dao: FocusDao) {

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


    suspend fun removeById(id: Int) {
        dao.deleteByFocusValue(id)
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
     * Devuelve las apps que pertenecen al ID especificado.
     */
    fun getAppsForUser(id: Int): List<AutoAppEntity> {
        return dao.getByFocus(id)
    }

    /**
     * Observa un registro específico por su ID.
     */
    fun observeById(id: String): Flow<AutoAppEntity?> {
        // The id here is a package name, not a numeric focus id.
        return dao.observeByPkg(id)
    }

    /**
     * Observa las apps "habilitadas".
     */
    fun observeEnabled(): Flow<List<AutoAppEntity>> = dao.observeAll()

    /**
     * Observa las apps asociadas a un ID específico.
     */
    fun observeForUser(id: Int): Flow<List<AutoAppEntity>> {
        return dao.observeListByFocus(id)
    }

    /**
     * Inserta una nueva app en la lista.
     */
    suspend fun insertApp(app: AutoAppEntity) {
        dao.set(app)
    }

    /**
     * Actualiza el estado de una app (se asigna al 'id' indicado).
     */
    suspend fun updateState(pkgName: String, id: Int) {
        // Moves the package's record to the given focus id rather than adding a new record.
        dao.save(pkgName, id)
    }

    suspend fun updateStatus(pkgName: String, status: Int) {
        dao.setStatus(pkgName, status)
    }
}
