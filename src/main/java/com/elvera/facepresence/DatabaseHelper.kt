package com.elvera.facepresence

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The face store: muster rolls, the workers enrolled in them (image, face box and embedding) and
 * their attendance. FacePresenceClient writes the workers; the face-data sync empties and refills
 * all three tables.
 */
class DatabaseHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE muster_roll (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "muster_roll_name TEXT, work_code TEXT)"
        )
        db.execSQL(
            "CREATE TABLE worker (id INTEGER PRIMARY KEY AUTOINCREMENT, worker_name TEXT, " +
                    "muster_roll_id INTEGER, work_code TEXT, worker_image BLOB, rect_left INTEGER, " +
                    "rect_top INTEGER, rect_right INTEGER, rect_bottom INTEGER, embedding BLOB)"
        )
        db.execSQL(
            "CREATE TABLE attendance (id INTEGER PRIMARY KEY AUTOINCREMENT, worker_name TEXT, " +
                    "muster_roll_id INTEGER, work_code TEXT, attendance_date TEXT, attendance_mode TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS muster_roll")
        db.execSQL("DROP TABLE IF EXISTS worker")
        db.execSQL("DROP TABLE IF EXISTS attendance")
        onCreate(db)
    }

    companion object {
        const val DATABASE_NAME = "face_presence.db"
        const val DATABASE_VERSION = 1
    }
}
