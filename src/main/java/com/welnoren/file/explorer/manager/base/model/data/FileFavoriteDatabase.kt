/*
 * Declares the Room database file files_favorite.db with the single entity HomeSubListDto at
 * schema version 1, and hands out one instance per process. getInstance builds it on first use
 * with double-checked locking, from the application context so that the instance holds no
 * Activity.
 */
package com.welnoren.file.explorer.manager.base.model.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

/** The favourites database (table files_favorite). */
@Database(entities = [HomeSubListDto::class], version = 1, exportSchema = false)
abstract class FileFavoriteDatabase : RoomDatabase() {
    abstract fun fileFavoriteDao(): FileFavoriteDao

    companion object {
        const val DATABASE_NAME = "files_favorite.db"

        @Volatile
        private var instance: FileFavoriteDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): FileFavoriteDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext, FileFavoriteDatabase::class.java, DATABASE_NAME
                ).build().also { instance = it }
            }
    }
}
