/*
 * Declares the Room database and its eight DAOs, and keeps one instance of it per process through
 * getInstance.
 */
package com.elrero.oneui.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.AllowedAppDao
import app.data.CallStatisticDao
import app.data.AutoAppDao
import app.data.FocusSessionDao
import app.data.NotificationStatisticDao
import app.data.PeopleDao
import app.data.ProductDao
import app.data.ScheduleDao

/**
 * The app's one database. Its implementation, AppDatabase_Impl, is written by hand.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun allowedAppDao(): AllowedAppDao

    /**
     * The automation apps.
     */
    abstract fun autoAppDao(): AutoAppDao

    abstract fun scheduleDao(): ScheduleDao

    abstract fun historyDao(): CallStatisticDao

    abstract fun statsDao(): NotificationStatisticDao

    abstract fun focusSessionDao(): FocusSessionDao

    abstract fun peopleDao(): PeopleDao

    abstract fun productDao(): ProductDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Double-checked locking: the unlocked read returns fast once the database is built, and
         * the second check inside the lock stops two threads from both building it. Using the
         * application context keeps the singleton from holding an activity. The database file is
         * focus.db.
         */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "focus.db")
                    .build().also { instance = it }
            }
    }
}
