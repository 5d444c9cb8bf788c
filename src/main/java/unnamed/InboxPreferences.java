/*
 * Persists inbox sync timing in the SDK Preferences store and gates syncs by a minimum interval
 * and a daily count. canSync resets the per-day counter when the day changes and compares the
 * counter with the limit, while recordSync stores the sync time and increments the counter. The
 * day rollover is detected only in canSync, so recordSync's count is per day only when canSync
 * runs first. Regular and new-message syncs keep separate counters through their SyncLimit but
 * share one last-sync timestamp.
 */
package unnamed;

import android.content.Context;

import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.location.cognitive.DailyVisit;
import com.ibm.mce.sdk.util.Iso8601;
import com.ibm.mce.sdk.util.Logger;

import java.util.Date;

/**
 * Stores the inbox sync state and limits how often the inbox may sync.
 */
public class InboxPreferences extends Preferences {
    /**
     * At most 288 syncs at least five minutes (300000 ms) apart fit exactly into 24 hours.
     */
    public static final SyncLimit inboxSyncLimit = new SyncLimit(288, 5L * 60L * 1000L, "inboxSyncCount", "inboxSyncCountDay");
    /**
     * Zero limit and zero interval switch off both checks, so canSync never refuses a new-message
     * sync and recordSync never counts one.
     */
    public static final SyncLimit newMessageSyncLimit = new SyncLimit(0, 0, "newMessageInboxSyncCount", "newMessageInboxSyncCountDay");

    public static void recordSync(Context context, boolean isNewMessage, Date syncDate) {
        Logger.d("InboxPreferences", "Setting last sync date to " + Iso8601.toPrintableString(syncDate));
        // Both limits share this timestamp key, so a new-message sync also restarts the
        // five-minute wait for a regular sync.
        setLong(context, "inboxLastSyncDate", syncDate.getTime());
        int syncNum;
        SyncLimit syncLimit = isNewMessage ? newMessageSyncLimit : inboxSyncLimit;

        if (syncLimit.limit > 0)
        {
            syncNum = getInt(context, syncLimit.countKey, 0);
            syncNum++;
            Logger.d("InboxPreferences", "Updated sync count to " + syncNum + " (" + isNewMessage + ")");
            setInt(context, syncLimit.countKey, syncNum);
        }
    }

    /**
     * Returns 0 when a sync may run, 1001 when the last sync was too recent
     * and 1002 when the daily sync limit is reached.
     */
    public static int canSync(Context context, Date dateToTest, boolean isNewMessage)
    {
        // The override flag is one-shot: it is cleared as soon as it is read, letting exactly the
        // next call through with no checks and no counter reset.
        if(getBoolean(context, "MCE_CAN_SYNC_OVERRIDE", false))
        {
            setBoolean(context, "MCE_CAN_SYNC_OVERRIDE", false);
            return 0;
        }

        Logger.d("InboxPreferences", "Can sync called with " + dateToTest + " (" + isNewMessage + ")");
        SyncLimit syncLimit = isNewMessage ? newMessageSyncLimit : inboxSyncLimit;
        long lastSync = getLong(context, "inboxLastSyncDate", 0L);
        Logger.d("InboxPreferences", "Last sync was at " + new Date(lastSync));

        // Example: a last sync at 10:00:00 and a test at 10:03:00 give 180000 ms, below 300000, so
        // the result is 1001. With no stored sync, lastSync is 0 and the gap is large.
        if (syncLimit.minIntervalMillis > 0L && dateToTest.getTime() - lastSync < syncLimit.minIntervalMillis)
        {
            Logger.d("InboxPreferences", "Sync happened too soon (" + isNewMessage + ")");
            return 1001;
        }
        else
        {
            Date today = DailyVisit.getDailyDate(dateToTest);
            Date lastSyncDay = new Date(getLong(context, syncLimit.dateKey, 0L));
            // A day change stores the new day and zeroes the count, then allows the sync. This is
            // the only place the count is reset.
            if (today.getTime() != lastSyncDay.getTime()) {
                Logger.d("InboxPreferences", "New day for sync - restarting count (" + isNewMessage + ")");
                setLong(context, syncLimit.dateKey, today.getTime());
                setInt(context, syncLimit.countKey, 0);
            }
            else
            {
                int daySyncCount = getInt(context, syncLimit.countKey, 0);
                Logger.d("InboxPreferences", "Sync count for test is " + daySyncCount + " with limit " + syncLimit.limit + " (" + isNewMessage + ")");

                // Example: with 288 syncs already recorded today, 288 >= 288 returns 1002.
                if (syncLimit.limit > 0 && daySyncCount >= syncLimit.limit)
                {
                    Logger.d("InboxPreferences", "Sync count limit reached (" + isNewMessage + ")");
                    return 1002;
                }
                else
                {
                    Logger.d("InboxPreferences", "Sync is available (" + isNewMessage + ")");
                    return 0;
                }
            }
            return 0;
        }
    }

    public static String getLastSync(Context context) {
        // This is a string key separate from the numeric inboxLastSyncDate, and it returns null
        // when never set.
        return getString(context, "inboxLastSync", null);
    }

    public static void setLastSync(Context context, String lastSync) {
        setString(context,"inboxLastSync", lastSync);
        Logger.d("InboxPreferences", "Setting last sync  to " + lastSync);
    }

    public static class SyncLimit {
        /**
         * A value of 0 or less for minIntervalMillis or limit disables that check in canSync.
         */
        public long minIntervalMillis;
        public int limit;
        public String countKey;
        public String dateKey;

        public SyncLimit(int limit, long minIntervalMillis, String countKey, String dateKey) {
            this.limit = limit;
            this.minIntervalMillis = minIntervalMillis;
            this.countKey = countKey;
            this.dateKey = dateKey;
        }
    }
}
