/*
 * Keeps one app id's measurement record: identifiers, times, counters and flags. It tracks in the
 * changed flag whether any value has moved off what was held. Every accessor calls the service
 * task queue's checkThread before it touches a field. Setters compare the old and new value
 * (ObjectUtils.equals for strings, != for primitives and booleans) and OR the result into changed.
 * So once any setter stores a different value, changed stays true; nothing in this class sets it
 * back to false. nextBundleIndex advances the bundle counter and resets it to 0 past the int
 * range.
 */
package unnamed;

import android.text.TextUtils;

public final class AppMetadata {
    public final MeasurementService measurementService;
    public final String appId;
    public String appInstanceId;
    public String gmpAppId;
    public String appVersionName;
    /**
     * These times, counters and flags are public fields, so a direct write bypasses both the
     * thread check and the changed flag that the setters apply.
     */
    public long installTime;
    public long lastOpenTime;
    public boolean dataCollectionEnabled;
    public String firebaseInstanceId;
    public long crashCount;
    public String packageName;
    public long sessionCount;
    public String sessionToken;
    public long installCount;
    public String installerName;
    public long eventCount;
    /**
     * Dirty flag. It becomes true when a setter stores a value different from the current one, and
     * on every nextBundleIndex call. Storing the same value again leaves it as it was.
     */
    public boolean changed;
    public long contentTime;
    public long adIdTime;
    public long firstRunTime;
    public long lastConfigTime;
    public boolean adEnabled;
    public long bundleIndex;
    public long lastActiveTime;
    public long sessionStart;
    public long sessionLength;
    public long pendingTime;

    /**
     * Requires a non-null service and a non-empty app id. The thread check runs here too, so
     * construction is subject to the same rule as every accessor.
     */
    public AppMetadata(MeasurementService measurementService, String appId) {
        ParcelReader.checkNotNull(measurementService);
        ParcelReader.checkNotEmpty(appId);
        this.measurementService = measurementService;
        this.appId = appId;
        this.measurementService.getTaskQueue().checkThread();
    }

    public final String getAppId() {
        // Even the final app id is read through the thread check, the same as the mutable fields.
        this.measurementService.getTaskQueue().checkThread();
        return this.appId;
    }

    public final String getAppInstanceId() {
        this.measurementService.getTaskQueue().checkThread();
        return this.appInstanceId;
    }

    public final void setAppInstanceId(String appInstanceId) {
        this.measurementService.getTaskQueue().checkThread();
        // Example: changed is false and the stored id is "a". Setting "a" leaves changed false.
        // Setting "b" makes it true, and it stays true even if "a" is set again later.
        this.changed = this.changed | !ObjectUtils.equals(this.appInstanceId, appInstanceId);
        this.appInstanceId = appInstanceId;
    }

    public final void setGmpAppId(String gmpAppId) {
        this.measurementService.getTaskQueue().checkThread();
        this.changed = this.changed | !ObjectUtils.equals(this.gmpAppId, gmpAppId);
        this.gmpAppId = gmpAppId;
    }

    public final String getAppVersionName() {
        this.measurementService.getTaskQueue().checkThread();
        return this.appVersionName;
    }

    public final void setAppVersionName(String appVersionName) {
        this.measurementService.getTaskQueue().checkThread();
        this.changed = this.changed | !ObjectUtils.equals(this.appVersionName, appVersionName);
        this.appVersionName = appVersionName;
    }

    public final long getInstallTime() {
        this.measurementService.getTaskQueue().checkThread();
        return this.installTime;
    }

    public final void setInstallTime(long installTime) {
        this.measurementService.getTaskQueue().checkThread();
        this.changed = this.changed | this.installTime != installTime;
        this.installTime = installTime;
    }

    public final long getLastOpenTime() {
        this.measurementService.getTaskQueue().checkThread();
        return this.lastOpenTime;

    }

    public final void setLastOpenTime(long lastOpenTime) {
        this.measurementService.getTaskQueue().checkThread();
        this.changed = this.changed | this.lastOpenTime != lastOpenTime;
        this.lastOpenTime = lastOpenTime;
    }

    public final boolean isDataCollectionEnabled() {
        this.measurementService.getTaskQueue().checkThread();
        return this.dataCollectionEnabled;
    }

    public final void setDataCollectionEnabled(boolean dataCollectionEnabled) {

        this.measurementService.getTaskQueue().checkThread();
        this.changed = this.changed | this.dataCollectionEnabled != dataCollectionEnabled;
        this.dataCollectionEnabled = dataCollectionEnabled;
    }

    public final String getFirebaseInstanceId() {
        this.measurementService.getTaskQueue().checkThread();
        return this.firebaseInstanceId;
    }

    public final void setFirebaseInstanceId(String firebaseInstanceId) {
        this.measurementService.getTaskQueue().checkThread();
        this.changed = this.changed | !ObjectUtils.equals(this.firebaseInstanceId, firebaseInstanceId);
        this.firebaseInstanceId = firebaseInstanceId;
    }

    public final long getCrashCount() {
        this.measurementService.getTaskQueue().checkThread();
        return this.crashCount;
    }

    public final void setCrashCount(long crashCount) {
        this.measurementService.getTaskQueue().checkThread();
        this.changed = this.changed | this.crashCount != crashCount;
        this.crashCount = crashCount;
    }

    public final String getPackageName() {
        this.measurementService.getTaskQueue().checkThread();
        return this.packageName;
    }

    public final void setPackageName(String packageName) {
        this.measurementService.getTaskQueue().checkThread();
        this.changed = this.changed | !ObjectUtils.equals(this.packageName, packageName);
        this.packageName = packageName;
    }

    public final long getSessionCount() {
        this.measurementService.getTaskQueue().checkThread();
        return this.sessionCount;
    }

    public final void setSessionCount(long sessionCount) {
        measurementService.getTaskQueue().checkThread();
        // Same compare-then-store rule as the other setters, written with compound assignment.
        changed |= sessionCount != this.sessionCount;
        this.sessionCount = sessionCount;
    }

    // Returns the current session token and clears it.
    public final String consumeSessionToken() {
        this.measurementService.getTaskQueue().checkThread();
        String sessionToken = this.sessionToken;
        // Clearing goes through setSessionToken. A non-null token therefore marks the record
        // changed, while consuming an already null token leaves changed as it was.
        this.setSessionToken(null);
        return sessionToken;
    }

    public final void setSessionToken(String sessionToken) {
        this.measurementService.getTaskQueue().checkThread();
        this.changed = this.changed | !ObjectUtils.equals(this.sessionToken, sessionToken);
        this.sessionToken = sessionToken;
    }

    public final long getContentTime() {
        this.measurementService.getTaskQueue().checkThread();
        return this.contentTime;
    }

    public final void setContentTime(long contentTime) {
        this.measurementService.getTaskQueue().checkThread();
        this.changed = this.changed | this.contentTime != contentTime;
        this.contentTime = contentTime;
    }

    public final long getAdIdTime() {
        this.measurementService.getTaskQueue().checkThread();
        return this.adIdTime;
    }

    public final void setAdIdTime(long adIdTime) {
        this.measurementService.getTaskQueue().checkThread();
        this.changed = this.changed | this.adIdTime != adIdTime;
        this.adIdTime = adIdTime;
    }

    public final boolean isAdEnabled() {
        this.measurementService.getTaskQueue().checkThread();
        return this.adEnabled;
    }

    public final void setAdEnabled(boolean adEnabled) {
        this.measurementService.getTaskQueue().checkThread();
        this.changed = this.changed | this.adEnabled != adEnabled;
        this.adEnabled = adEnabled;
    }

    public final long getBundleIndex() {
        this.measurementService.getTaskQueue().checkThread();
        return this.bundleIndex;
    }

    public final void setBundleIndex(long bundleIndex) {
        // Negative indices are refused before the thread check runs. Only nextBundleIndex resets
        // the value to 0.
        ParcelReader.checkArgument(bundleIndex >= 0L);
        this.measurementService.getTaskQueue().checkThread();
        this.changed = this.changed | this.bundleIndex != bundleIndex;
        this.bundleIndex = bundleIndex;
    }

    // Advances the bundle index, wrapping to 0 once it passes Integer.MAX_VALUE.
    public final void nextBundleIndex() {
        this.measurementService.getTaskQueue().checkThread();
        // Worked case: at 2147483647 the next value would be 2147483648, which exceeds the limit.
        // The code logs a warning with the app id passed through LogWriter.sanitize, then stores
        // 0.
        long newValue = this.bundleIndex + 1L;
        if (newValue > 2147483647L) {
            UtilityService utilityService = this.measurementService.getLogger();
            utilityService.warnLogger.warn("Bundle index overflow. appId", LogWriter.sanitize(this.appId));
            newValue = 0L;
        }
        // Set without a comparison because the stored index always ends up different, including on
        // the reset to 0.
        this.changed = true;
        this.bundleIndex = newValue;
    }

    public final void setLastConfigTime(long lastConfigTime) {
        measurementService.getTaskQueue().checkThread();
        changed |= this.lastConfigTime != lastConfigTime;
        this.lastConfigTime = lastConfigTime;
    }

    public final void setPendingTime(long pendingTime) {
        measurementService.getTaskQueue().checkThread();
        changed |= this.pendingTime != pendingTime;
        this.pendingTime = pendingTime;
    }

    public final String getInstallerName() {
        measurementService.getTaskQueue().checkThread();
        return installerName;
    }

    public final void setInstallerName(String installerName) {
        measurementService.getTaskQueue().checkThread();
        // Empty and null installer names are both stored as null, so switching between them does
        // not flip changed. Example: stored null, set "" becomes null, compares equal, and changed
        // is untouched.
        if (TextUtils.isEmpty(installerName)) {
            installerName = null;
        }
        changed |= !ObjectUtils.equals(this.installerName, installerName);
        this.installerName = installerName;
    }
}
