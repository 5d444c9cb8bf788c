/*
 * Holds push, session and logging settings for the SDK, read from the asset mce.properties. load
 * keeps one shared instance and reads the file only on the first call. loadFromFile starts from
 * the no-argument constructor's defaults and overwrites each setting whose key is present.
 * Constructors chain down to the six-argument one, which sets session tracking on, a 20-minute
 * session, log level error and file logging off.
 */
package com.ibm.mce.sdk.util;

import android.content.Context;

import com.ibm.mce.sdk.util.Logger.LogLevel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MceProperties {

 public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n" +
  "5725E28, 5725S01, 5725I03\n" +
  "\u05b2\u00a9 Copyright IBM Corp. 2015, ${YEAR}.\n" +
  "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
  "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    public static final String PROPERTIES_NAME = "mce.properties";

    /**
     * Cache filled by load; once set, later calls return it without reading the assets again.
     */
    public static MceProperties mceProperties;

    public boolean enableSessionTracking;

    public int sessionDurationInMinutes;

    /**
     * Stays false after loadFromFile, which reads no click-events key; only setEnableClickEvents
     * changes it.
     */
    public boolean enableClickEvents;

    public boolean enableGcm;

    public String gcmProjectNum;

    public String gcmAppKey;

    public boolean enableAdm;

    public String admAppKey;

    public LogLevel logLevel;

    public boolean logToFile;

    /**
     * False unless loadFromFile finds the groupByAttribution key; no constructor sets it.
     */
    public boolean groupByAttribution;

    public MceProperties() {
        this(null, null);
    }

    public MceProperties(String gcmAppKey, String gcmProjectNumber) {
        this(gcmAppKey, gcmProjectNumber, true);
    }

    public MceProperties(String gcmAppKey, String gcmProjectNumber, boolean enableSessionTracking) {
        this(gcmAppKey, gcmProjectNumber, enableSessionTracking, 20);
    }

    public MceProperties(String gcmAppKey, String gcmProjectNumber, boolean enableSessionTracking,
            int sessionDurationInMinutes) {
        this(gcmAppKey, gcmProjectNumber, enableSessionTracking, sessionDurationInMinutes, LogLevel.error.name(), false);
    }

    public MceProperties(String gcmAppKey, String gcmProjectNumber, boolean enableSessionTracking,
            int sessionDurationInMinutes, String logLevelName, boolean logToFile) {

        this.gcmAppKey = gcmAppKey;
        this.gcmProjectNum = gcmProjectNumber;
        // GCM is on for every constructed instance; loadFromFile can turn it off with the
        // enable.gcm key.
        this.enableGcm = true;
        this.enableSessionTracking = enableSessionTracking;
        // Sessions last at least one minute, e.g. 0 or -5 becomes 1.
        this.sessionDurationInMinutes = Math.max(sessionDurationInMinutes, 1);
        // Unknown names and null both make valueOf throw, and the level falls back to error; names
        // are case-sensitive here, unlike the lowercased property in loadFromFile.
        try {
            this.logLevel = LogLevel.valueOf(logLevelName);
        } catch (Exception e) {
            this.logLevel = LogLevel.error;
        }
        this.logToFile = logToFile;

    }

    /**
     * Synchronized so concurrent first calls read the file once; only the first call's context is
     * ever used.
     */
    public static synchronized MceProperties load(Context context) {
        if (mceProperties != null) {
            return mceProperties;
        }
        mceProperties = loadFromFile(context);

        return mceProperties;
    }

    /**
     * Any IOException, including a missing asset, is rethrown as IllegalArgumentException after
     * the finally block closes the stream.
     */
    public static MceProperties loadFromFile(Context context) {
        MceProperties mceProperties = null;

        InputStream is = null;

        try {

            is = context.getResources().getAssets().open(PROPERTIES_NAME);

            // Load properties
            Properties properties = new Properties();
            properties.load(is);
            mceProperties = new MceProperties();
            mceProperties.setEnableSessionTracking(properties.getProperty("session.tracking"), true);
            // A non-numeric value makes Integer.valueOf throw NumberFormatException, which is not
            // caught here and leaves the method; "0" becomes 1.
            mceProperties.setSessionDurationInMinutes(properties.getProperty("session.duration"), 20);

            mceProperties.setEnableGcm(properties.getProperty("enable.gcm"), true);
            // An absent key leaves the field null.
            mceProperties.setGcmAppKey(properties.getProperty("gcm.app.key"));
            mceProperties.setGcmProjectNum(properties.getProperty("gcm.project.number"));

            mceProperties.setEnableAdm(properties.getProperty("enable.adm"), false);
            mceProperties.setAdmAppKey(properties.getProperty("adm.app.key"));

            String logToFileProp = properties.getProperty("logfile");
            if(logToFileProp != null) {
                try {
                    // Boolean.parseBoolean does not throw; any text other than true, ignoring
                    // case, gives false.
                    mceProperties.setLogToFile(Boolean.parseBoolean(logToFileProp));
                } catch (Exception e) {
                    //ignore problems
                }
            }

            String logLevelProp = properties.getProperty("loglevel");
            if(logLevelProp != null) {
                try {
                    // Lowercased before lookup, so WARN selects warn; an unknown name such as
                    // debug is ignored and the constructor's error level stays.
                    mceProperties.setLogLevel(LogLevel.valueOf(logLevelProp.toLowerCase()));
                } catch (Exception e) {
                    //ignore problems
                }
            }

            String groupByAttribution = properties.getProperty("groupByAttribution");
            if(groupByAttribution != null) {
                try {
                    mceProperties.setGroupByAttribution(Boolean.parseBoolean(groupByAttribution));
                } catch (Exception e) {
                    //ignore problems
                }
            }

        }

        catch (IOException e) {
            throw new IllegalArgumentException("Error loading MceConfig.json file", e);
        } finally {
            // Close the Properties file
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
            }
        }
        return mceProperties;
    }

    private void setAdmAppKey(String admAppKey) {
        this.admAppKey = admAppKey;
    }

    /**
     * Boolean.valueOf gives true only for "true" in any case; null means the key was absent, so
     * the default applies.
     */
    private void setEnableAdm(String enableAdm, boolean defaultValue) {
        this.enableAdm = (enableAdm != null) ? Boolean.valueOf(enableAdm) : defaultValue;
    }

    private void setEnableGcm(String enableGcm, boolean defaultValue) {
        this.enableGcm = (enableGcm != null) ? Boolean.valueOf(enableGcm) : defaultValue;
    }

    private void setGcmAppKey(String gcmAppKey) {
        this.gcmAppKey = gcmAppKey;
    }

    private void setGcmProjectNum(String gcmProjectNum) {
        this.gcmProjectNum = gcmProjectNum;
    }

    private void setGroupByAttribution(boolean groupByAttribution) {
        this.groupByAttribution = groupByAttribution;
    }

    private void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    private void setLogToFile(boolean logToFile) {
        this.logToFile = logToFile;
    }

    public String getAdmAppKey() {
        return admAppKey;
    }

    public String getGcmAppKey() {
        return gcmAppKey;
    }

    public String getGcmProjectNum() {
        return gcmProjectNum;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public int getSessionDurationInMinutes() {
        return sessionDurationInMinutes;
    }

    public boolean isEnableAdm() {
        return enableAdm;
    }

    public boolean isEnableClickEvents() {
        return enableClickEvents;
    }

    public boolean isEnableGcm() {
        return enableGcm;
    }

    public boolean isEnableSessionTracking() {
        return enableSessionTracking;
    }

    public boolean isGroupByAttribution() {
        return groupByAttribution;
    }

    public boolean isLogToFile() {
        return logToFile;
    }

    public void setEnableClickEvents(String enableClickEvents, boolean defaultValue) {
        this.enableClickEvents = (enableClickEvents != null) ? Boolean.valueOf(enableClickEvents) : defaultValue;
    }

    public void setEnableSessionTracking(String enableSessionTracking, boolean defaultValue) {
        this.enableSessionTracking = (enableSessionTracking != null) ? Boolean.valueOf(enableSessionTracking) : defaultValue;
    }

    /**
     * Values below 1 are raised to 1; only an absent key uses the default.
     */
    public void setSessionDurationInMinutes(String sessionDurationInMinutes, int defaultValue) {
        this.sessionDurationInMinutes = (sessionDurationInMinutes != null) ? Math.max(
                Integer.valueOf(sessionDurationInMinutes), 1) : defaultValue;
    }

}
