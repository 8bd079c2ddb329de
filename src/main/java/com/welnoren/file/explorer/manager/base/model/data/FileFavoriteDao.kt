/*
 * Declares the queries on files_favorite, keyed by path. Writes are suspend functions, and both
 * inserts replace an existing row with the same path. Both list reads come sorted by name,
 * descending; one returns LiveData that queries again on change, the other a list read once.
 */
package com.welnoren.file.explorer.manager.base.model.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

/** Favourite files, one row per path (FileFavoriteDao_Impl is its Room implementation). */
@Dao
interface FileFavoriteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(preset: HomeSubListDto)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(presets: List<HomeSubListDto>)

    @Query("DELETE FROM files_favorite WHERE path = ?")
    suspend fun delete(path: String)

    /**
     * Deletes every row whose path is in the list with one statement; a path with no row is
     * ignored.
     */
    @Query("delete from files_favorite where path in (:listPath)")
    suspend fun deleteList(listPath: List<String>)

    @Query("SELECT * FROM files_favorite ORDER BY name DESC")
    fun getAllFavoriteFile(): LiveData<List<HomeSubListDto>>

    @Query("SELECT * FROM files_favorite ORDER BY name DESC")
    fun getAllFavoriteFileNormal(): List<HomeSubListDto>

    @Query("SELECT * FROM files_favorite WHERE path = ?")
    fun findByPath(path: String): LiveData<HomeSubListDto>
}
