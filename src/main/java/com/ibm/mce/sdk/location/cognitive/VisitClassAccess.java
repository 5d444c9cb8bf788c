/*
 * Stores and queries visit rows in the visit table through the generic class-access base from
 * DatabaseHelper. The ongoing visit is the row whose departure date is null, and one shared static
 * selection limits reading and both update methods to that row. Cleanup and age queries compare
 * stored dates with System.currentTimeMillis().
 */
package com.ibm.mce.sdk.location.cognitive;

import com.ibm.mce.sdk.util.db.Database;
import com.ibm.mce.sdk.util.db.DatabaseHelper;
import com.ibm.mce.sdk.util.db.TableSelectionBuilder;

import java.util.List;

public class VisitClassAccess extends DatabaseHelper.ClassAccess<Visit>
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  public static final String TABLE_NAME = "visit";
  public static final String COLUMN_ARRIVAL_DATE = "arrival_date";
  public static final String COLUMN_DEPARTURE_DATE = "departure_date";
  public static final String COLUMN_HOURS = "hours";
  public static final String COLUMN_PLACE_ID = "place_id";
  /**
   * Column sets given to update(): each lists the only columns written from the passed Visit.
   */
  public static final String[] COLUMN_LIST_HOURS_UPDATE;
  public static final String[] COLUMN_LIST_DEPARTURE_DATE_UPDATE;
  public static final TableSelectionBuilder CURRENT_VISIT_SELECTION;

  public VisitClassAccess(DatabaseHelper helper, Database.TableTemplate template)
  {
    super(helper, template);
  }

  public void clearVisitsOlderThan(long maxAge)
  {
    // Turns the age span into an absolute cutoff: with now 10,000 and maxAge 3,000 the cutoff is
    // 7,000, so a departure of 6,500 is deleted and one of 7,000 is kept.
    maxAge = System.currentTimeMillis() - maxAge;
    TableSelectionBuilder localTableSelectionBuilder = new TableSelectionBuilder();
    localTableSelectionBuilder.<Long>and("departure_date", "<", Long.valueOf(maxAge));
    delete(localTableSelectionBuilder);
  }

  public Visit getCurrentVisit()
  {
    // Returns the first match when several rows lack a departure date, and null when the list is
    // empty.
    Object result = getAll(CURRENT_VISIT_SELECTION, null);
    if (((List)result).isEmpty())
      result = null;
    else
      result = (Visit)((List)result).get(0);
    return (Visit)result;
  }

  public long getDataAge()
  {
    // Uses the earliest arrival date over all rows, since the selection is null, so the result is
    // how long ago the oldest stored visit began.
    long l = getNumericResult("MIN", "arrival_date", null).longValue();
    return System.currentTimeMillis() - l;
  }

  public void updateDepartureDate(Visit visit)
  {
    // Setting the departure date also rewrites hours, and afterwards the row no longer matches
    // CURRENT_VISIT_SELECTION, so later updates skip it.
    update(visit, COLUMN_LIST_DEPARTURE_DATE_UPDATE, CURRENT_VISIT_SELECTION);
  }

  public void updateDurationInHours(Visit visit)
  {
    update(visit, COLUMN_LIST_HOURS_UPDATE, CURRENT_VISIT_SELECTION);
  }

  static
  {
    String[] arrayOfString = new String[1];
    arrayOfString[0] = "hours";
    COLUMN_LIST_HOURS_UPDATE = arrayOfString;
    // Departure updates carry hours as well, so closing a visit also stores its final duration.
    COLUMN_LIST_DEPARTURE_DATE_UPDATE = new String[] { "hours", "departure_date" };
    // the ongoing visit is the one without a departure date
    CURRENT_VISIT_SELECTION = new TableSelectionBuilder();
    CURRENT_VISIT_SELECTION.<Object>and("departure_date", "=", null);
  }
}
