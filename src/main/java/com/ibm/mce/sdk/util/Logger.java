/*
 * Routes SDK log calls to the Android log and to rotating files under an app cache folder, gated
 * by static level flags. setLogLevel turns one numeric or enum level into four booleans, and
 * initLogPersistence reads the level and file settings from the SDK configuration, picks or
 * creates the log folder and builds the shared LogPersistence. Each logging method checks its
 * flag, prefixes TAG to the tag and hands the line to LogPersistence. LogPersistence queues the
 * write on one background thread and rotates through numbered files by time. It keeps the current
 * file number and rotation deadline in SdkPreferences, so a restart resumes the same file.
 */
package com.ibm.mce.sdk.util;

import android.content.Context;
import android.util.Log;

import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.MceSdkConfiguration;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Logger {
 public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n" +
  "5725E28, 5725S01, 5725I03\n" +
  "\u05b2\u00a9 Copyright IBM Corp. 2015, ${YEAR}.\n" +
  "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
  "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /**
     * Declared in the same order as the numeric levels, so none maps to 0 and verbose to 4 through
     * LEVEL_TO_LEVEL_NUMBER.
     */
    public enum LogLevel {
        none,
        error,
        warn,
        info,
        verbose
    }

    /**
     * Levels are cumulative: a level turns on its own output and that of every level with a
     * smaller number.
     */
    public static final int NONE_LOG_LEVEL = 0;

    public static final int ERROR_LOG_LEVEL = 1;

    public static final int WARN_LOG_LEVEL = 2;

    public static final int INFO_LOG_LEVEL = 3;

    public static final int VERBOSE_LOG_LEVEL = 4;

    /**
     * Level code passed to writeLog for event entries; the case event branch in
     * LogPersistence.writeLog matches it and writes a comma-separated event line instead of a
     * leveled line.
     */
    public static final int event=0xDE;

    /**
     * Filled once by the static block below; setLogLevel(LogLevel) unboxes its value, so every
     * enum constant needs an entry here.
     */
    public static final Map<LogLevel, Integer> LEVEL_TO_LEVEL_NUMBER = new HashMap<LogLevel, Integer>();

    static {
        LEVEL_TO_LEVEL_NUMBER.put(LogLevel.none, NONE_LOG_LEVEL);
        LEVEL_TO_LEVEL_NUMBER.put(LogLevel.error, ERROR_LOG_LEVEL);
        LEVEL_TO_LEVEL_NUMBER.put(LogLevel.warn, WARN_LOG_LEVEL);
        LEVEL_TO_LEVEL_NUMBER.put(LogLevel.info, INFO_LOG_LEVEL);
        LEVEL_TO_LEVEL_NUMBER.put(LogLevel.verbose, VERBOSE_LOG_LEVEL);
    }

    /**
     * The constant's toString() becomes the tag column of an event line.
     */
    public static enum LogEvent {
        SDK_REG, MCE_LOC_UPDATE, MCE_SEND_EVENTS, DEVICE_BOOT_COMPLETE, C2DM_REG, C2DM_ERROR, C2DM_MSG
    }

    // Set Initial Log Level
    public static boolean logErrors = false;

    public static boolean logWarnings = false;

    public static boolean logInfo = false;

    public static boolean logVerbose = false;

    /**
     * Every file write path checks this together with logPersistence being non-null, so file
     * output needs both this flag and a successfully built LogPersistence.
     */
    public static boolean logToFile = false;

    /**
     * Built once when the class loads, from the SDK version number, and prepended to each caller
     * tag in the leveled methods.
     */
    public static final String TAG = "IBM.MCE "
            + MceSdk.getSdkVerNumber() + " : ";

    /**
     * Replaced by initLogPersistence each time file logging is on; while it is null, file writes
     * are skipped.
     */
    public static LogPersistence logPersistence;

    public static File wakeLocsLogFile;

    public static File alarmsLogFile;

    public static final String LOGGING_FOLDER = "/ibm-mce-android-sdk/logs";

    /**
     * Gated by the verbose flag and written to the file as DEBUG only; unlike e(), it does not
     * call android.util.Log.
     */
    public static void d(String tag, String message) {
        if (logVerbose) {

            tag = TAG + tag;

            if (logToFile && logPersistence != null) {
                logPersistence.writeLog(Log.DEBUG, tag, message);
            }
        }

    }

    /**
     * The throwable is appended as " / " plus its toString(), so no stack trace reaches the file.
     */
    public static void d(String tag, String message, Throwable t) {
        if (logVerbose) {

            tag = TAG + tag;

            if (logToFile && logPersistence != null) {
                logPersistence.writeLog(Log.DEBUG, tag, message + (t != null ? " / " + t.toString() : ""));
            }
        }

    }

    /**
     * Of the leveled methods only e() also writes to android.util.Log, so errors reach logcat even
     * when file logging is off.
     */
    public static void e(String tag, String message) {
        if (logErrors) {
            Log.e(TAG + tag, message);

            if (logToFile && logPersistence != null) {
                logPersistence.writeLog(Log.ERROR, TAG + tag, message);
            }
        }

    }

    public static void e(String tag, String message, Throwable t) {
        if (logErrors) {
            Log.e(TAG + tag, message, t);

            if (logToFile && logPersistence != null) {
                logPersistence.writeLog(Log.ERROR, TAG + tag, message + (t != null ? " / " + t.toString() : ""));
            }
        }
    }

    /**
     * Ignores the level flags and depends only on file logging, so events are recorded even at
     * level none.
     */
    public static void event(LogEvent evt, String message) {


        if (logToFile && logPersistence != null) {
            logPersistence.writeLog(event, evt.toString(), message);
        }

    }
    /**
     * The message is quoted after the key, e.g. key id and message 42 give the text id, "42".
     */
    public static void event(LogEvent evt, String key, String message) {


        if (logToFile && logPersistence != null) {
            logPersistence.writeLog(event, evt.toString(),key+", \""+message+"\"");
        }

    }


    /**
     * Written at INFO level to the file only, when the level is info or verbose.
     */
    public static void i(String tag, String message) {
        if (logInfo) {
            tag = TAG + tag;

            if (logToFile && logPersistence != null) {
                logPersistence.writeLog(Log.INFO, tag, message);
            }

        }
    }

    public static void i(String tag, String message, Throwable t) {
        if (logInfo) {

            tag = TAG + tag;
            if (logToFile && logPersistence != null) {
                logPersistence.writeLog(Log.INFO, tag, message + (t != null ? " / " + t.toString() : ""));
            }

        }

    }

    /**
     * Runs on the caller's thread, not the write executor, so lines still queued there are not yet
     * in the writer; only the log writer is flushed, and an IOException is ignored.
     */
    public static void flush() {
        if (logToFile && logPersistence != null && logPersistence.logWriter != null) {
            try {
                logPersistence.logWriter.flush();
            } catch (IOException e) {}
        }
    }

    /**
     * Applies the configured level and file flag first, so the level takes effect even when file
     * setup fails. Returns true only when a new timestamped folder was created and stored. It
     * returns false when file logging is off (logPersistence untouched), when the stored folder is
     * reused, or when a needed folder cannot be created (returning before any new LogPersistence).
     * The IOException comes from building LogPersistence.
     */
    public static boolean initLogPersistence(Context context, MceSdkConfiguration sdkConfig) throws IOException {
        setLogLevel(sdkConfig.getLogLevel());
        setLogToFile(sdkConfig.isLogFile());

        // Collects each step's outcome and is only sent to the Android error log when setup fails,
        // so the message shows how far setup got.
        StringBuilder errorMessage = new StringBuilder("MCE SDK Log to File initialization failed:\n");
        boolean hasChanged = false;
        if (logToFile) {

            File logFolder = null;

            // A folder saved by an earlier run is reused, so the numbered files and profile.log
            // stay in one place across restarts.
            String currLogFolderPath = SdkPreferences.getCurrentLogFolder(context);
            errorMessage.append("Current log folder: ").append(currLogFolderPath).append("\n");
            if (currLogFolderPath != null) {
                logFolder = new File(currLogFolderPath);
                if (!logFolder.exists()) {
                    // log folder was deleted!
                    errorMessage.append("Current log folder does not exist\n");
                    // Recreates the stored path when the folder was deleted; if that fails, no
                    // LogPersistence is built.
                    if (!logFolder.mkdirs()) {
                        Log.e(TAG, errorMessage.append("Current log folder failed to create").toString());
                        return false;
                    }
                }
            } else {
                errorMessage.append("External Cache Dir = ").append(context.getExternalCacheDir()).append("\n");
                // Without external storage there is no external cache dir, so file logging cannot
                // start.
                if (context.getExternalCacheDir() == null) {
                    Log.e(TAG, errorMessage.toString());
                    return false;
                }
                File logFolderParent = new File(context.getExternalCacheDir() + LOGGING_FOLDER);

                // Each fresh start gets its own subfolder under the logs path, named by the
                // current time in this pattern.
                SimpleDateFormat iterationFolderFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
                logFolder = new File(logFolderParent, iterationFolderFormat.format(new Date(System.currentTimeMillis())));
                errorMessage.append("Log Folder = ").append(logFolder).append("\n");
                if (!logFolder.mkdirs()) {
                    Log.e(TAG, errorMessage.append("Log folder does not exist: ").append(logFolder).toString());
                    return false;
                }

                // Stored so the next initialization takes the reuse branch instead of making
                // another folder.
                SdkPreferences.setCurrentLogFolder(context, logFolder.getAbsolutePath());

                hasChanged = true;
            }
            // Negative iteration counts and durations are clamped to 0; the hours are multiplied
            // as longs, so 24 hours becomes 86,400,000 ms without int overflow. The configured
            // buffer size becomes the flush interval.
            logPersistence = new LogPersistence(context, Math.max(0, sdkConfig.getLogIterations()),
                    Math.max(0, sdkConfig.getLogIterationDurationInHours()) * 60L * 60L * 1000L, sdkConfig.getLogBufferSize(), logFolder);

        }
        return hasChanged;
    }

    /* Display logs according to the log level hierarchy. */
    public static void setLogLevel(int level) {
        // Turns a number into four cumulative flags: level 2 turns errors and warnings on and info
        // and verbose off; 0 or any negative value turns all off, and 4 or more turns all on.
        logErrors = level >= ERROR_LOG_LEVEL;
        logWarnings = level >= WARN_LOG_LEVEL;
        logInfo = level >= INFO_LOG_LEVEL;
        logVerbose = level >= VERBOSE_LOG_LEVEL;
    }

    /* Display logs according to the log level hierarchy. */
    public static void setLogLevel(LogLevel level) {
        // Looks up the number and delegates; a null level has no map entry, and unboxing that null
        // throws NullPointerException.
        setLogLevel(LEVEL_TO_LEVEL_NUMBER.get(level));
    }

    public static void setLogToFile(boolean _logToFile) {
        logToFile = _logToFile;
    }

    /**
     * Written only to the file, at VERBOSE level, when the verbose flag is on.
     */
    public static void v(String tag, String message) {
        if (logVerbose) {
            tag = TAG + tag;

            if (logToFile && logPersistence != null) {
                logPersistence.writeLog(Log.VERBOSE, tag, message);
            }
        }
    }

    public static void v(String tag, String message, Throwable t) {
        if (logVerbose) {
            tag = TAG + tag;

            if (logToFile && logPersistence != null) {
                logPersistence.writeLog(Log.VERBOSE, tag, message + " / " + (t != null ? " / " + t.toString() : ""));
            }
        }

    }

    /**
     * Written only to the file when the level is warn or higher; it does not call
     * android.util.Log.
     */
    public static void w(String tag, String message) {
        if (logWarnings) {
            tag = TAG + tag;

            if (logToFile && logPersistence != null) {
                logPersistence.writeLog(Log.WARN, tag, message);
            }

        }
    }

    public static void w(String tag, String message, Throwable t) {

        if (logWarnings) {
            tag = TAG + tag;

            if (logToFile && logPersistence != null) {
                logPersistence.writeLog(Log.WARN, tag, message + (t != null ? " / " + t.toString() : ""));
            }
        }
    }

    /**
     * Profile lines skip the level flags and go to profile.log, which never rotates.
     */
    public static void writeToProfile(String profileLevel, String message) {
        if (logToFile && logPersistence != null) {
            logPersistence.writeProfile(profileLevel, message);
        }
    }

    /**
     * Owns one folder's writers: a numbered log file that rotates when its deadline passes, and a
     * single profile.log. The current file index and its deadline are saved in SdkPreferences on
     * each rotation so a new instance can resume them.
     */
    public static class LogPersistence {

        /**
         * Static and single-threaded, so queued writes from every instance run one at a time in
         * submission order, and the writers and counters touched inside those tasks change on that
         * one thread.
         */
        public static ExecutorService executor = Executors.newSingleThreadExecutor();

        public Context context;

        /**
         * Number of lines written between flushes; 0 or 1 flushes after every line.
         */
        public int flushInterval;

        /**
         * Reset to 0 on each flush and on rotation.
         */
        public int linesSinceFlush;

        /**
         * Number of numbered files in the cycle before the index wraps back to the first file.
         */
        public int maxIterations;

        public long iterationDurationMillis;

        /**
         * Zero-based index of the current file; getLogFileName adds one. A stored value of -1
         * makes the constructor rotate at once.
         */
        public int iterationIndex;

        /**
         * Once the current time is after this, the next write rotates to the next file.
         */
        public Date iterationEnd;

        public BufferedWriter logWriter;

        public BufferedWriter profileWriter;

        public File logFolder;

        /**
         * Restores the file index and deadline from SdkPreferences and opens profile.log, then
         * either rotates or reopens the current numbered file.
         */
        public LogPersistence(Context context, int maxIterations, long iterationDurationMillis, int flushInterval, File logFolder)
                throws IOException {
            this.context = context;
            this.maxIterations = maxIterations;
            this.iterationDurationMillis = iterationDurationMillis;
            this.flushInterval = flushInterval;
            this.logFolder = logFolder;

            // create log writer
            iterationIndex = SdkPreferences.getCurrentLogIteration(context);
            iterationEnd = new Date(SdkPreferences.getNextLogIterationTime(context));

            File profileFile = new File(logFolder, "profile.log");
            // The append flag is true when profile.log already exists, so an existing
            // profile file keeps its earlier lines on each construction.
            profileWriter = new BufferedWriter(new FileWriter(profileFile, profileFile.exists()));

            // Rotates when no index was stored or the saved deadline has passed, so a restart
            // after the deadline moves on to the next file instead of extending the old one.
            if (iterationIndex == -1 || new Date(System.currentTimeMillis()).after(iterationEnd)) {
                rotateIteration();
            } else {
                File logFile = new File(logFolder, getLogFileName());
                // Here the writer opens with append true, so restarting inside the same iteration
                // keeps that file's earlier lines.
                logWriter = new BufferedWriter(new FileWriter(logFile, true));
            }

        }

        /**
         * One-based file name, so index 0 writes to 1.log and index 2 to 3.log.
         */
        public final String getLogFileName() {
            return (iterationIndex + 1) + ".log";
        }

        /**
         * Queues the line on the executor, so the caller does not wait on disk I/O and lines keep
         * call order. When the writer is null, it reopens the current file, creating the folder if
         * needed, and calls itself once more. A failure there is swallowed and the line is
         * dropped.
         */
        public void writeLog(final int level, final String tag, final String message) {

            if (logWriter != null) {
                executor.submit(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            long time = System.currentTimeMillis();
                            // Rotation is checked per line on the executor thread, so after a
                            // quiet period the old file only ends at the next write.
                            if (new Date(time).after(iterationEnd)) {
                                rotateIteration();
                            }
                            // Leveled lines use the default locale's date-time format, while event
                            // lines below use the fixed yyyy/MM/dd HH:mm:ss pattern and a fresh
                            // Date.
                            String timeStr = DateFormat.getDateTimeInstance().format(time);
                            switch (level) {
                            case Log.ERROR:
                                logWriter.write(timeStr + " ERROR   / " + tag + " " + message);
                                logWriter.newLine();
                                break;
                            case Log.WARN:
                                logWriter.write(timeStr + " WARN    / " + tag + " " + message);
                                logWriter.newLine();
                                break;
                            case Log.INFO:
                                logWriter.write(timeStr + " INFO    / " + tag + " " + message);
                                logWriter.newLine();
                                break;
                            case Log.DEBUG:
                                logWriter.write(timeStr + " DEBUG   / " + tag + " " + message);
                                logWriter.newLine();
                                break;
                            case Log.VERBOSE:
                                logWriter.write(timeStr + " VERBOSE / " + tag + " " + message);
                                logWriter.newLine();
                                break;
                            // A level not listed in this switch writes nothing but still counts
                            // toward linesSinceFlush.
                            case event:
                                logWriter.write("event, " + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()) + " , " + tag + " , " + message);
                                logWriter.newLine();

                            }



                            // With a flush interval of 10, lines stay buffered until the tenth,
                            // which flushes all ten together.
                            linesSinceFlush++;

                            if (linesSinceFlush >= flushInterval) {
                                linesSinceFlush = 0;
                                logWriter.flush();
                            }
                        } catch (Exception e) {
                            // recreate the log file if it is missing
                            File logFile = new File(logFolder, getLogFileName());
                            // Recovery only happens when the file is gone; for any other failure
                            // the line is lost and the writer is kept as it is.
                            if (!logFile.exists()) {
                                try {
                                    if (!logFolder.exists()) {
                                        if (!logFolder.mkdirs()) {
                                            // Nulling the writer sends later calls down the reopen
                                            // branch, which tries to create the folder again.
                                            Log.e(TAG, "Can't create log folder. Disabling logging", e);
                                            logWriter = null;
                                            return;
                                        }
                                    }
                                    // The failed line is not rewritten; the new writer only serves
                                    // later lines.
                                    logWriter = new BufferedWriter(new FileWriter(logFile, true));
                                } catch (Exception ex) {
                                    Log.e(TAG, "Can't write to log file. Disabling logging", e);
                                    logWriter = null;
                                }
                            }
                        }
                    }

                });
            } else if(logFolder.exists() || logFolder.mkdirs()){

                // Runs on the caller's thread; once the writer is set, the recursive call takes
                // the queued branch.
                try {
                    File logFile = new File(logFolder, getLogFileName());
                    logWriter = new BufferedWriter(new FileWriter(logFile, logFile.exists()));
                    writeLog(level, tag, message);
                }catch (Exception e) {

                }

            }
        }

        /**
         * Follows the same queue and reopen pattern as writeLog, but without rotation or the flush
         * counter.
         */
        public void writeProfile(final String profileLevel, final String message) {

            if (profileWriter != null) {
                executor.submit(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            long time = System.currentTimeMillis();
                            String timeStr = DateFormat.getDateTimeInstance().format(time);

                            profileWriter.write("[" + timeStr + "] " + profileLevel + " : " + message);
                            profileWriter.newLine();

                            // Profile lines are flushed one by one, so profile.log holds each line
                            // as soon as its task finishes.
                            profileWriter.flush();
                        } catch (Exception e) {
                            // recreate the profile file if it is missing
                            File profileFile = new File(logFolder, "profile.log");
                            if (!profileFile.exists()) {
                                try {
                                    if (!logFolder.exists()) {
                                        if (!logFolder.mkdirs()) {
                                            Log.e(TAG, "Can't create log folder. Disabling profile logging", e);
                                            profileWriter = null;
                                            return;
                                        }
                                    }
                                    profileWriter = new BufferedWriter(new FileWriter(profileFile, true));
                                } catch (Exception ex) {
                                    Log.e(TAG, "Can't write to profile file. Disabling profile logging", e);
                                    profileWriter = null;
                                }
                            }
                        }

                    }
                });
            } else if(logFolder.exists() || logFolder.mkdirs()){

                try {
                    File profileFile = new File(logFolder, "profile.log");
                    profileWriter = new BufferedWriter(new FileWriter(profileFile, profileFile.exists()));
                    writeProfile(profileLevel,message);
                }catch (Exception e) {

                }

            }
        }

        /**
         * Flushes and closes the old writer, advances the index modulo maxIterations and reopens
         * in append mode. With 3 files, index 2 wraps to 0, and 1.log gets new lines after its old
         * ones.
         */
        public final void rotateIteration() throws IOException {
            if (logWriter != null) {
                logWriter.flush();
                logWriter.close();
            }

            iterationIndex = (iterationIndex + 1) % maxIterations;
            File logFile = new File(logFolder, getLogFileName());
            logWriter = new BufferedWriter(new FileWriter(logFile, true));

            // Lines buffered for the closed file were flushed above, so the count starts over.
            linesSinceFlush = 0;

            // without a configured duration a fixed fallback period is used
            iterationEnd = iterationDurationMillis > 0 ? new Date(System.currentTimeMillis() + iterationDurationMillis) : new Date(
                    System.currentTimeMillis() + 1094004736L);
            // save iteration info
            SdkPreferences.setCurrentLogIteration(context, iterationIndex);
            // Saved after the new writer is open, so a restart resumes the file just opened and
            // its deadline.
            SdkPreferences.setNextLogIterationTime(context, iterationEnd.getTime());
        }
    }
}
