// Stand-in for the push SDK's missing part: the schema of one task queue table (idcol, task, extra).
package com.ibm.mce.sdk.queue;

import android.database.sqlite.SQLiteDatabase;

public interface TasksTable {
    void onCreate(SQLiteDatabase database);

    void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);
}
