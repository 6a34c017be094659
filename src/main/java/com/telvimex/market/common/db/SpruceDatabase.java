/*
 * Room database holding the Printer table as a lazily built, process-wide singleton; callers get
 * it through getInstance and reach printer rows through getPrinterDao.
 */
package com.telvimex.market.common.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.telvimex.market.app.BaseApplication;
import com.telvimex.market.common.db.dao.PrinterDao;
import com.telvimex.market.common.db.table.Printer;

/**
 * Schema version 1 with a single entity; after a schema change without a new version the builder
 * below drops and recreates the tables instead of migrating rows.
 */
@Database(entities = {Printer.class}, version = 1)
public abstract class SpruceDatabase extends RoomDatabase {
    public abstract PrinterDao getPrinterDao();

    // volatile so the double-checked locking below publishes a fully built instance to other
    // threads.
    private static volatile SpruceDatabase INSTANCE;
    private static final Object sLock = new Object();

    public static SpruceDatabase getInstance() {
        if (INSTANCE == null) {
            synchronized (sLock) {
                // Checked again under the lock so two threads that both passed the first check
                // build only one database.
                if (INSTANCE == null) {
                    // The application context keeps the singleton from holding an activity, and
                    // main-thread queries are allowed, so DAO calls may run on the UI thread.
                    INSTANCE = Room.databaseBuilder(BaseApplication.getInstance().getApplicationContext(),
                            SpruceDatabase.class, "spruce.db")
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
