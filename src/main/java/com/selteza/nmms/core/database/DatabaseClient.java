package com.selteza.nmms.core.database;

import android.content.Context;

import androidx.room.Room;

import com.selteza.nmms.utilities.Constants;

/**
 * Holds the one AppDatabase of the application.
 */
public class DatabaseClient {
    private static DatabaseClient mInstance;

    private final Context context;
    public final AppDatabase appDatabase;

    private DatabaseClient(Context context) {
        this.context = context;
        appDatabase = Room.databaseBuilder(context, AppDatabase.class, Constants.databaseName).build();
    }

    /**
     * The application's client; a new application (as each Robolectric test has) gets its own.
     */
    public static synchronized DatabaseClient getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (mInstance == null || mInstance.context != application) {
            mInstance = new DatabaseClient(application);
        }
        return mInstance;
    }

    public AppDatabase getDatabase() {
        return appDatabase;
    }
}
