// Stand-in for the push SDK's missing part: the queue of location events still to send.
package com.ibm.mce.sdk.location;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ibm.mce.sdk.queue.QueueManger;
import com.ibm.mce.sdk.queue.TasksQueue;
import com.ibm.mce.sdk.queue.TasksTable;

public class LocationEventsQueueManger extends QueueManger {

    public static final String TABLE_NAME = "LocationEventsQueue";
    public static TasksQueue instance;

    public LocationEventsQueueManger(Context context) {
        super(context, getQueue(context));
    }

    public static synchronized TasksQueue getQueue(Context context) {
        if (instance == null) {
            instance = new TasksQueue(context.getApplicationContext(), "mceLocationEventsQueue.db", new TasksTable() {
                @Override
                public void onCreate(SQLiteDatabase database) {
                    database.execSQL("create table if not exists " + TABLE_NAME + " (idcol integer primary key autoincrement , task text not null, extra text );");
                }

                @Override
                public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                    database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
                    onCreate(database);
                }
            }, TABLE_NAME);
        }
        return instance;
    }
}
