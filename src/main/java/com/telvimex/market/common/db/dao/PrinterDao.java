/*
 * Room data-access methods for Printer rows scoped by store: two filtered reads,
 * replace-on-conflict inserts, and deletes by entity, by printerId or by whole store.
 */
package com.telvimex.market.common.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.telvimex.market.common.db.table.Printer;

import java.util.List;

@Dao
public abstract class PrinterDao {

    /**
     * Distinct rows of the given store whose isCookType is 0 and isSale is 1; an unknown storeId
     * gives an empty list.
     */
    @Query("SELECT DISTINCT * FROM Printer where store_id = :storeId and isCookType = 0 and isSale = 1")
    public abstract List<Printer> getAllCookPrinters(String storeId);

    /**
     * Same shape with the flags swapped: isSaleType 0 and isCook 1.
     */
    @Query("SELECT DISTINCT * FROM Printer where store_id = :storeId and isSaleType = 0 and isCook = 1")
    public abstract List<Printer> getAllSalePrinters(String storeId);

    /**
     * A row whose primary key already exists is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Printer... printers);

    @Delete
    public abstract void delete(Printer... printers);

    @Query("delete from Printer where printerId = :printerId")
    public abstract void delete(String printerId);

    /**
     * Removes every printer row of one store; rows of other stores stay.
     */
    @Query("delete from Printer where store_id = :storeId")
    public abstract void deleteAllByStoreId(String storeId);
}
