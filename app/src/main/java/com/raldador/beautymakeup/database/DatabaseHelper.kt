package com.raldador.beautymakeup.database

import android.os.Handler
import android.os.Looper
import androidx.room.Room
import com.raldador.beautymakeup.BmApplication
import java.util.concurrent.Executors

object DatabaseHelper {
    // One worker runs the options in the order they were queued.
    private val executor = Executors.newSingleThreadExecutor()
    private var appDatabase: AppDatabase? = null
    private var application: BmApplication? = null

    /**
     * The database of the running application; a new application instance opens its own.
     */
    @Synchronized
    fun getAppDatabase(): AppDatabase {
        val app = BmApplication.getInstance()
        if (appDatabase == null || application !== app) {
            appDatabase?.close()
            appDatabase = Room.databaseBuilder(app, AppDatabase::class.java, "beauty_makeup.db").build()
            application = app
        }
        return appDatabase!!
    }

    /**
     * onOption runs on the database thread; its result is handed to onGetResult on the main thread.
     */
    fun doDatabaseOption(listener: OnDatabaseOptionListener) {
        executor.execute {
            val result = listener.onOption(getAppDatabase())
            Handler(Looper.getMainLooper()).post { listener.onGetResult(result) }
        }
    }

    interface OnDatabaseOptionListener {
        fun onOption(appDatabase: AppDatabase): Any?

        fun onGetResult(result: Any?)
    }
}
