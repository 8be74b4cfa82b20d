package scratcha

import androidx.test.core.app.ApplicationProvider
import app.entity.FocusSessionEntry
import app.entity.NotificationStatisticEntity
import app.entity.PersonEntity
import app.entity.ScheduleEntity
import app.entity.AllowAppEntity
import app.entity.AutoAppEntity
import app.entity.ProductEntity
import app.focus.DaoProvider
import app.focus.isFirstOpen
import app.focus.themeValue
import com.elrero.oneui.data.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScratchADbTest {
    @Test
    fun db() = runBlocking(Dispatchers.IO) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("app=" + app.javaClass)
        val p = DaoProvider.instance
        p.daoE.insert(ScheduleEntity(0))
        p.daoE.insert(ScheduleEntity(5))
        assertEquals(2, p.daoE.getAll().size)
        p.daoE.update(0, 60, 120, 3L, 1)
        p.daoH.sync(1, 5)
        assertEquals(5, p.daoF.getSchedule()!!.id)
        assertEquals(5, p.daoG.observeCurrentSchedule().first()!!.id)
        assertEquals(60, p.daoH.observeFocus(0).first()!!.scheduleStart)
        p.daoH.updateRingMode(0, 2); p.daoH.updateVibrateMode(0, 1); p.daoH.updateWeekDay(0, 1)
        val s = p.daoG.getScheduleByFocusId(0).first()!!
        println(s.toString() + " ring=" + s.ringMode + " vib=" + s.vibrateMode + " wd=" + s.weekDay + " en=" + s.enabled)
        p.peopleDao.insertPeople(listOf(PersonEntity("1", "Ann", 0), PersonEntity("2", "Bob", 0)))
        p.peopleDao.deletePerson("1", 0)
        assertEquals(1, p.peopleDao.observePeople(0).first().size)
        p.daoI.insert(NotificationStatisticEntity(0, "a.b", "t", "c", 100L, 0))
        assertEquals(1, p.daoI.countSince(50L))
        assertEquals(1, p.daoI.getNotificationStatistics("a.b").first().size)
        p.focusSessionDao.insert(FocusSessionEntry(10L, 0L, 5))
        p.focusSessionDao.finishOpenSessions(10L)
        assertEquals(10L, p.focusSessionDao.getFocusSessions(0L).first()[0].endTime)
        p.daoA.insertApps(listOf(AllowAppEntity("x.y", 0)))
        assertEquals(1, p.daoA.getFocusApps(0).size)
        p.daoB.insertApp(AutoAppEntity("x.y", 0, 1))
        p.daoB.updateStatus("x.y", 0)
        assertEquals(0, p.daoB.observeEnabled().first().size)
        assertEquals(1, p.daoB.getAppsForUser(0).size)
        p.daoB.updateState("x.y", 3)
        assertEquals(1, p.daoB.observeForUser(3).first().size)
        val pd = AppDatabase.getInstance(app).productDao()
        pd.insertAll(listOf(ProductEntity("1", "d", "p", "inapp", null, null, -1)))
        pd.updatePurchase("1", 5L, 1)
        assertEquals(1, pd.findById("1")!!.purchaseState)
        p.daoH.deleteFocus(0)
        assertEquals(1, p.daoH.observeAll().first().size)
        println("isFirstOpen=" + isFirstOpen + " theme=" + themeValue)
        isFirstOpen = false
        assertEquals(false, isFirstOpen)
    }
}
