/*
 * Declares the Room database file cloud_account.db with the single entity CloudAccountDto at
 * schema version 1, and hands out one instance per process. getInstance builds it on first use
 * with double-checked locking on the companion. The @Volatile field makes the built instance
 * visible to other threads, and the application context keeps an Activity out of the singleton.
 */
package com.welnoren.file.explorer.manager.base.model.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.welnoren.file.explorer.manager.base.model.CloudAccountDto

/** The cloud accounts database (table cloud_account). */
@Database(entities = [CloudAccountDto::class], version = 1, exportSchema = false)
abstract class CloudAccountDatabase : RoomDatabase() {
    abstract fun cloudAccountDao(): CloudAccountDao

    companion object {
        const val DATABASE_NAME = "cloud_account.db"

        @Volatile
        private var instance: CloudAccountDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): CloudAccountDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext, CloudAccountDatabase::class.java, DATABASE_NAME
                ).build().also { instance = it }
            }
    }
}
