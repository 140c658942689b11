/*
 * Declares the Room database over the five tables and the single query interface it hands out.
 * clearAllTables empties all five tables in one transaction and then shrinks the file.
 */
package com.selteza.nmms.core.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.selteza.nmms.core.database.table.Attendance;
import com.selteza.nmms.core.database.table.AttendanceDetails;
import com.selteza.nmms.core.database.table.MasterData;
import com.selteza.nmms.core.database.table.MusterRollExemption;
import com.selteza.nmms.core.database.table.WorkGeoLocation;

/**
 * The app's Room database. AppDatabase_Impl creates and validates its schema.
 */
@Database(entities = {MasterData.class, Attendance.class, AttendanceDetails.class, WorkGeoLocation.class, MusterRollExemption.class}, version = 7, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract OnDataBaseAction onDataBaseAction();

    // Returns the same query object as onDataBaseAction(); this wrapper and getDataBaseAction
    // below only offer other names for that call.
    public final OnDataBaseAction dataBaseAction() {
        return onDataBaseAction();
    }

    public final OnDataBaseAction getDataBaseAction() {
        return onDataBaseAction();
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes, the checkpoint and VACUUM
        // all block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `masterData`");
            _db.execSQL("DELETE FROM `attendance`");
            _db.execSQL("DELETE FROM `attendanceDetails`");
            _db.execSQL("DELETE FROM `work_geo_location`");
            _db.execSQL("DELETE FROM `muster_roll_exemption`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even when a delete threw. In WAL mode it copies the write-ahead log back into
            // the main file, so that VACUUM works on the emptied data.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If a caller's outer transaction is still
            // open, the rows are gone but the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
