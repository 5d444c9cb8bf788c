/*
 * Defines the SQLite schema for stored events and applies it through the Table callbacks. The
 * column name constants are shared with EventsDataAccess for inserts, the query projection and the
 * delete clause. The autoincrement row id is what lets removeEvents delete a batch by its largest
 * id.
 */
package com.ibm.mce.sdk.events;

import android.database.sqlite.SQLiteDatabase;

import com.ibm.mce.sdk.db.Table;

public class EventsTable implements Table
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Examplesoft 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft.\n\n";
	public static final String TABLE_NAME = "events";
	public static final String COLUMN_ROW_ID = "idcol";
	public static final String COLUMN_TYPE = "type";
	public static final String COLUMN_NAME = "name";
	public static final String COLUMN_TS = "timestamp";
	public static final String COLUMN_ATTRIBUTES = "attributes";
	public static final String COLUMN_ATTRIBUTION = "attribution";
	public static final String COLUMN_MAILING_ID = "mailingId";

	// Database creation sql statement
	public static final String DATABASE_CREATE = "create table if not exists " + TABLE_NAME + " (" + COLUMN_ROW_ID + " integer primary key autoincrement, " + COLUMN_TYPE + " text not null, " + COLUMN_NAME + " text not null, " + COLUMN_TS + " text not null, " + COLUMN_ATTRIBUTES + " text not null, " + COLUMN_ATTRIBUTION + " text, " + COLUMN_MAILING_ID + " text );";

	@Override
	public void onCreate(SQLiteDatabase database)
	{
		database.execSQL(DATABASE_CREATE);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		String oldVersionFoUpgrade = "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data";
		// An upgrade drops the table and recreates it empty, so stored events that have not been
		// sent are lost.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);

	}
}
