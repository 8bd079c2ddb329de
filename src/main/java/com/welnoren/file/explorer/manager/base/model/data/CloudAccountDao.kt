/*
 * Declares the queries on the cloud_account table, keyed by email. insert replaces a row with the
 * same email. findByEmail and checkExistAccount return LiveData that queries again when the table
 * changes, while getAllNormal reads once on the calling thread.
 */
package com.welnoren.file.explorer.manager.base.model.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welnoren.file.explorer.manager.base.model.CloudAccountDto

/** The signed-in cloud accounts (table cloud_account, one row per email). */
@Dao
interface CloudAccountDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(account: CloudAccountDto)

    @Query("SELECT * FROM cloud_account WHERE email = :email")
    fun findByEmail(email: String): LiveData<CloudAccountDto>

    @Query("SELECT EXISTS(SELECT 1 FROM cloud_account WHERE email = :email)")
    fun checkExistAccount(email: String): LiveData<Boolean>

    @Query("DELETE FROM cloud_account WHERE email = :email")
    fun delete(email: String)

    /**
     * Changes only displayName; an email with no row updates nothing.
     */
    @Query("UPDATE cloud_account SET displayName = :newName WHERE email = :email")
    fun update(newName: String, email: String)

    @Query("SELECT * FROM cloud_account")
    fun getAllNormal(): List<CloudAccountDto>
}
