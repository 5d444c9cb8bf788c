/*
 * Counts error and warning messages in persisted preferences and keeps one message sampled at
 * random, so each of n recorded messages has about a 1/n chance of being the stored one. When the
 * store is not initialized, it only logs to Logcat and returns.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

/** Records an error/warn message in the persisted config.
 */
public final class PersistedLogRunnable implements Runnable {

    public EventLogger logger;
    public String message;

    public PersistedLogRunnable(EventLogger logger, String message) {
        this.logger = logger;
        this.message = message;
    }

    @Override
    public final void run() {
        PreferenceStore3 preferences = logger.service.getPreferenceStore();
        if (!preferences.isInitialized()) {
            Log.println(
                    Log.ERROR,
                    logger.tag,
                    "Persisted config not initialized. Not logging error/warn");
            return;
        }
        SampledCounter counter = preferences.errorCounter;
        String str = message;
        counter.owner.ensureInitialized();

        // A start time of zero counts as never started, so the first recorded message starts the
        // counter.
        if (counter.getStartTime() == 0) {
            counter.start();
        }
        if (str == null) {
            str = "";
        }

        long current = counter.owner.getSharedPreferences().getLong(counter.countKey, 0);
        if (current <= 0) {
            SharedPreferences.Editor editor = counter.owner.getSharedPreferences().edit();
            editor.putString(counter.valueKey, str);
            editor.putLong(counter.countKey, 1);
            editor.apply();
        } else {
            long l = current + 1;
            // Masking the sign bit gives a non-negative long. Example: a count of 3 becomes l = 4,
            // and the message is kept when clip < Long.MAX_VALUE / 4, about one time in four.
            long clip = counter.owner.getUtilities().getRandom().nextLong() & 0x7fffffffffffffffL;
            // Keep the new value with a probability of about 1 / count
            boolean firstEvent = clip < (Long.MAX_VALUE / l);

            SharedPreferences.Editor editor = counter.owner.getSharedPreferences().edit();
            if (firstEvent) {
                editor.putString(counter.valueKey, str);
            }
            editor.putLong(counter.countKey, l);
            editor.apply();
        }
    }
}
