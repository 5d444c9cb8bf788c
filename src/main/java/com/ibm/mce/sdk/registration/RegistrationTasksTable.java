/*
 * Defines the SQLite table behind the registration queue. Each row holds an autoincrement id, a
 * non-null task string and an optional extra string. Any schema version change drops and recreates
 * the table.
 */
package com.ibm.mce.sdk.registration;

import android.database.sqlite.SQLiteDatabase;

import com.ibm.mce.sdk.queue.TasksTable;

public class RegistrationTasksTable implements TasksTable{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    public static final String TABLE_NAME = "RegistrationQueue";
    /**
     * "if not exists" lets onCreate run again without error when the table is already present.
     */
    public static final String DATABASE_CREATE = "create table if not exists " + TABLE_NAME +" (idcol integer primary key autoincrement , task text not null, extra text );";

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        String message = "Upgrading database from version " + oldVersion + " to "+ newVersion + ", which will destroy all old data";
        // Dropping before recreating discards every queued registration task on any version
        // change.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(database);
    }

}
