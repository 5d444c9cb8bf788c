// Stand-in for the push SDK's missing part: a stay of the device at a place (arrival, departure while it goes on is null, hours).
package com.ibm.mce.sdk.location.cognitive;

import com.ibm.mce.sdk.util.db.Database;

@Database.Table(name = VisitClassAccess.TABLE_NAME)
public class Visit {

    @Database.Column(name = VisitClassAccess.COLUMN_ARRIVAL_DATE)
    public long arrivalDate;

    @Database.Column(name = VisitClassAccess.COLUMN_DEPARTURE_DATE, type = "INTEGER")
    public Long departureDate;

    @Database.Column(name = VisitClassAccess.COLUMN_HOURS)
    public double hours;

    @Database.Column(name = VisitClassAccess.COLUMN_PLACE_ID)
    public String placeId;
}
