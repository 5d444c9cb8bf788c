package com.ibm.mce.sdk.job;

import android.content.Context;

import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.util.Iso8601;
import com.ibm.mce.sdk.util.Logger;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Registry for jobs.
 * </p>
 * 
 * <p>
 * It registers a unique id for each job scheduling request. It is used to avoid requests
 * to enter the system for an already scheduled job.
 * </p>
 * 
 * <p>
 * It also registers the repeat settings for the job. 
 * </p>
 *
 */
public class MceJobRegistry {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Corp. 2018, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	public final static String TAG = "MceJobRegistry";	
	/**
	 * One shared instance; its JSON state is loaded from preferences on first use and then kept in
	 * memory.
	 */
	public static final MceJobRegistry INSTANCE = new MceJobRegistry();
	
	public static final String KEY_ID = "id";
	public static final String KEY_BACKOFF = "backoff";
	public static final String KEY_BACKOFF_INDEX = "backoffIndex";
	public static final String KEY_SCHEDULED_TIME = "scheduledTime";
	public static final String KEY_SCHEDULED_TIME_TEXT = "scheduledTimeText";
	public static final String REGISTRY_ENTRY_KEY = "mceJobRegistry";	
	public static final String EARLIEST_CLEAR_TIME_KEY = "earliest";
	public static final String CLEARED_IDS_REGISTRY_ENTRY_KEY = "clearedIdsRegistry";
	/**
	 * Cleared ids are kept for one day (86400000 ms) before isDuplicate may purge them.
	 */
	public static final long CLEARED_ID_EXPIRED_TIME = 24l * 60l * 60l * 1000l;	// One day

	public JSONObject registry;
	public JSONObject clearedIdsRegistry;
	
	public MceJobRegistry()
	{		
	}
	
	/**
	 * Gets the instance of the job registry
	 * @param context
	 * @return the job registry, or null if it could not be created
	 */
	public static MceJobRegistry getInstance(Context context)
	{
		try 
		{
			// Loads from storage only while registry is null; clear() empties it in place.
			INSTANCE.setRegistry(context);
			return INSTANCE;
		} 
		catch (Exception e) 
		{
			Logger.e(TAG, "Failed to load job registry", e);
			return null;
		}
	}
	
	// ***************************************************
	// Static methods
	// ***************************************************
	public static JSONObject createJobEntry(String id, long []backoff, int backoffIndex, long scheduledTime) throws JSONException
	{
		JSONObject entry = new JSONObject();
		
		entry.put(KEY_ID, id);
		
		JSONArray jsonBackoff = new JSONArray();
		
		if (backoff != null)
		{
			// The plan is copied position by position, so the JSON array keeps the same order; a
			// null plan becomes an empty array.
			for (int i = 0; i < backoff.length; i++)
				jsonBackoff.put(i, backoff[i]);
		}
			
		entry.put(KEY_BACKOFF, jsonBackoff);
		
		entry.put(KEY_BACKOFF_INDEX, backoffIndex);
		
		entry.put(KEY_SCHEDULED_TIME, scheduledTime);
		
		entry.put(KEY_SCHEDULED_TIME_TEXT, Iso8601.toPrintableString(new Date(scheduledTime)));
		
		return entry;
	}
	
	/**
	 * Persists the cleared ids registry to the storage
	 * @param context
	 * @throws JSONException
	 */
	private synchronized void saveClearedIdsRegistry(Context context) throws JSONException
	{
		Preferences.setString(context, CLEARED_IDS_REGISTRY_ENTRY_KEY, clearedIdsRegistry.toString());
	}
	
	/**
	 * Persists the registry to the storage
	 * @param context
	 * @throws JSONException
	 */
	private synchronized void saveRegistry(Context context) throws JSONException
	{
		Logger.d(TAG, "Saving registry: " + registry);
		Preferences.setString(context, REGISTRY_ENTRY_KEY, registry.toString());
	}
	
	/**
	 * Initializes the registry from persistent storage
	 * @param context
	 * @throws JSONException
	 */
	private synchronized void setRegistry(Context context) throws JSONException
	{
		if (registry == null)
		{
			// Missing preferences fall back to "{}", giving an empty registry; unparsable stored
			// JSON throws and getInstance returns null.
			registry = new JSONObject(Preferences.getString(context, REGISTRY_ENTRY_KEY, "{}"));
			clearedIdsRegistry = new JSONObject(Preferences.getString(context, CLEARED_IDS_REGISTRY_ENTRY_KEY, "{}"));
		}
	}
	
	/**
	 * Adds a new registry entry
	 * @param context
	 * @param jobClassName
	 * @param id
	 * @param backoff
	 * @param backoffIndex
	 * @param scheduledTime
	 * @return true if the entry was saved, false otherwise
	 */
	public synchronized boolean addEntry(Context context, String jobClassName, String id, long []backoff, int backoffIndex, long scheduledTime)
	{
		try 
		{
			JSONObject jobEntry = createJobEntry(id, backoff, backoffIndex, scheduledTime);
			// Replaces any earlier entry for the class without recording its old id as cleared.
			registry.put(jobClassName, jobEntry);
			saveRegistry(context);
			return true;
		} 
		catch (JSONException e) 
		{
			Logger.e(TAG, "Failed to create job entry", e);
		}
		
		return false;	
	}
	
	/**
	 * Clears the entire registry
	 * @param context
	 * @return true
	 */
	public synchronized boolean clear(Context context)
	{
		// Only the job registry is reset; the cleared ids registry is kept.
		Preferences.setString(context, REGISTRY_ENTRY_KEY, "{}");
		// The in-memory object is emptied to match the stored "{}".
		registry = new JSONObject();
		return true;
	}
	
	/**
	 * Clears the registry entry for a particular job class
	 * @param context
	 * @param jobClassName
	 * @return true if an entry was removed or false otherwise
	 */
	public synchronized boolean clearEntry(Context context, String jobClassName)
	{
		try 
		{
			JSONObject jobEntry = registry.optJSONObject(jobClassName);
			if (jobEntry != null)
			{
				String removedId = jobEntry.getString(KEY_ID);
				registry.remove(jobClassName);
				Logger.d(TAG, "Removed registry entry " + jobClassName);
				saveRegistry(context);
				// Saved after the removal so the cleared id is recorded only once the entry is
				// gone from storage.
				addClearedId(context, removedId);
				return true;
			}
			return false;
		} 
		catch (JSONException e) 
		{
			Logger.e(TAG, "Failed to clear entry " + jobClassName, e);
		}
		
		return false;
	}
	
	/**
	 * Gets the current backoff time for this job
	 * @param jobClassName
	 * @return a negative value if the backoff period has not yet been set, or the backoff value otherwise
	 */
	public synchronized long getCurrentBackoff(String jobClassName)
	{
		try 
		{
			// Throws when the class has no entry; the exception is logged and -1 returned.
			JSONObject jobEntry = registry.getJSONObject(jobClassName);
			int backoffIndex = jobEntry.getInt(KEY_BACKOFF_INDEX);
			
			// An index of -1 means no backoff step is in use yet.
			if (backoffIndex >= 0)
			{
				JSONArray backoffPlan = jobEntry.getJSONArray(KEY_BACKOFF);				
				// Throws if the index is past the end of the plan, which also yields -1.
				return backoffPlan.getLong(backoffIndex);
			}
		} 
		catch (JSONException e) 
		{
			Logger.e(TAG, "Failed to get job entry backoff", e);
		}
		
		return -1;
	}
	
	/**
	 * Gets the list of jobs with a hit scheduled time, but have never reported their completion
	 * and no additional work is scheduled
	 * @return the names of the expired job classes, or null on failure
	 */
	public synchronized List<String> getExpiredJobs()
	{
		long now = System.currentTimeMillis();
		
		Logger.d(TAG, "Checking expired jobs");
		
		try 
		{
			 List<String> expiredJobs = new LinkedList<String>();
			 
			 Iterator<String> regIterator = registry.keys();
			 
			 while(regIterator.hasNext())
			 {
				 String jobName = regIterator.next();
				 
				 JSONObject jobEntry = registry.getJSONObject(jobName);
				 
				 long scheduledTime = jobEntry.getLong(KEY_SCHEDULED_TIME);
				 // A scheduled time of zero or less never counts as expired.
				 if (scheduledTime > 0 && scheduledTime < now)
				 {
					 Logger.d(TAG, "Found expired job " + jobName + " (" + Iso8601.toPrintableString(new Date(scheduledTime)));
					 expiredJobs.add(jobName);
				 }
			 }
			 
			 return expiredJobs;
		} 
		catch (JSONException e) 
		{
			Logger.e(TAG, "Failed to find expired jobs", e);
		}

		return null;
	
	}
	
	/**
	 * Gets the id for a specific job class
	 * @param jobClassName
	 * @return the current job request id for the class, or null if the class doesn't exist
	 */
	public synchronized String getJobId(String jobClassName)
	{
		try 
		{
			JSONObject jobEntry = registry.optJSONObject(jobClassName);
			if (jobEntry != null)
				return jobEntry.getString(KEY_ID);
		} 
		catch (JSONException e) 
		{
			Logger.e(TAG, "Failed to get job entry id", e);
		}
		
		return null;
	}
	
	public synchronized boolean increaseBackoff(Context context, String jobClassName)
	{
		try 
		{
			JSONObject jobEntry = registry.getJSONObject(jobClassName);
			
			String entryBefore = jobEntry.toString();
			
			int backoffIndex = jobEntry.getInt(KEY_BACKOFF_INDEX);
			
			JSONArray backoff = jobEntry.getJSONArray(KEY_BACKOFF);
			
			// The index stops at the last step of the backoff plan
			if (backoffIndex < backoff.length() - 1)
			{
				backoffIndex++;
				jobEntry.put(KEY_BACKOFF_INDEX, backoffIndex);			
				Logger.d(TAG, "Increase backoff. Updated entry for " + jobClassName + ": " + jobEntry + " from " + entryBefore);
				
				saveRegistry(context);
			}
			
			// Returns true even when the index was already at the last step and nothing was saved.
			return true;
		} 
		catch (JSONException e) 
		{
			Logger.e(TAG, "Failed to increase job entry backoff", e);
		}
		
		return false;
	}
	
	/**
	 * Checks to see if the given id is for a job that has already been run or cancelled. 
	 * @param context
	 * @param id
	 * @return true if the id is in the cleared ids registry
	 */
	public synchronized boolean isDuplicate(Context context, String id)
	{
		// Before we start checking, we clean up the cleared ids
		long earliestTime = clearedIdsRegistry.optLong(EARLIEST_CLEAR_TIME_KEY);
		
		long now = System.currentTimeMillis();
		
		// The purge scan runs only once the oldest recorded clear time is a day old.
		boolean cleanUp = earliestTime > 0 && now - earliestTime >= CLEARED_ID_EXPIRED_TIME;
	
		if (cleanUp)
		{		
			Iterator<String> registryKeys = clearedIdsRegistry.keys();
			List<String> expiredKeys = new LinkedList<String>();
			
			while (registryKeys.hasNext())
			{
				String registryKey = registryKeys.next();
				
				long removedTime = clearedIdsRegistry.optLong(registryKey);
				// The "earliest" key itself holds a time and is purged like an id once it is a day
				// old, after which addClearedId resets it.
				if (removedTime > 0 && now - removedTime >= CLEARED_ID_EXPIRED_TIME)
					expiredKeys.add(registryKey);
			}

			if (!expiredKeys.isEmpty())
			{
				for (String expiredKey : expiredKeys)
					clearedIdsRegistry.remove(expiredKey);
				
				try {
					saveClearedIdsRegistry(context);		
				} catch (JSONException e) {
				}	
			}
		}
		
		// Finally check to see if the id exists
		return clearedIdsRegistry.has(id);
	}
	
	/**
	 * Replaces an id for a job entry
	 * @param context
	 * @param jobClassName
	 * @param id
	 * @return true for success or false otherwise
	 */
	public synchronized boolean replaceId(Context context, String jobClassName, String id)
	{
		try 
		{
			JSONObject jobEntry = registry.getJSONObject(jobClassName);
			
			String entryBefore = jobEntry.toString();
			
			String replacedId = jobEntry.getString(KEY_ID);
		
			jobEntry.put(KEY_ID, id);	
			Logger.d(TAG, "Replacing id. Updated entry for " + jobClassName + ": " + jobEntry + " from " + entryBefore);
			saveRegistry(context);
			// The old id is recorded as cleared so a run that was queued under it is later
			// rejected as a duplicate.
			addClearedId(context, replacedId);
			return true;
		} 
		catch (JSONException e) 
		{
			Logger.e(TAG, "Failed to replace entry id", e);
		}
		
		return false;
	}
	
	/**
	 * Sets a new hard scheduled time for a job entry
	 * @param context
	 * @param jobClassName
	 * @param scheduledTime
	 * @return true for success or false otherwise
	 */
	public synchronized boolean setScheduledTime(Context context, String jobClassName, long scheduledTime)
	{
		try 
		{
			JSONObject jobEntry = registry.getJSONObject(jobClassName);
			
			String entryBefore = jobEntry.toString();
			
			jobEntry.put(KEY_SCHEDULED_TIME, scheduledTime);
			jobEntry.put(KEY_SCHEDULED_TIME_TEXT, Iso8601.toPrintableString(new Date(scheduledTime)));

			Logger.d(TAG, "Set scheduled time. Updated entry for " + jobClassName + ": " + jobEntry + " from " + entryBefore);
			saveRegistry(context);
		
			return true;
		} 
		catch (JSONException e) 
		{
			Logger.e(TAG, "Failed to set scheduled time", e);
		}
		
		return false;
	}
	
	/**
	 * This persists the id to the registry of cleared ids.
	 * @param context
	 * @param id
	 * @throws JSONException
	 */
	private synchronized void addClearedId(Context context, String id) throws JSONException
	{
		long now = System.currentTimeMillis();
		
		// Only the first cleared id since the last purge of the "earliest" key sets it; later ones
		// leave it unchanged.
		if (clearedIdsRegistry.optLong(EARLIEST_CLEAR_TIME_KEY) == 0)
			clearedIdsRegistry.put(EARLIEST_CLEAR_TIME_KEY, now);	
	
		clearedIdsRegistry.put(id, now);
 
		saveClearedIdsRegistry(context);	
	}

}
