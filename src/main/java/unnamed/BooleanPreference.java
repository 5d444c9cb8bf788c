/*
 * Keeps one boolean setting under a fixed key: setValue writes it to the store's shared
 * preferences and keeps the same value in memory.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference {
  
	public PreferenceStore3 preferences;
	public final String key;
	public final boolean persistent;
	public boolean loaded;
	public boolean value;
	
	public BooleanPreference(PreferenceStore3 store, String key) {
		
    	this.preferences = store;
    	ParcelReader.checkNotNull(key);
    	this.key = key;
    	this.persistent = true;
    }
	
  public final void setValue(boolean value) {
     
	  
	     SharedPreferences.Editor editor;
         // apply() queues the disk write in the background, so the field set below holds the new
         // value right away.
         editor = PreferenceStore3.getSharedPreferences(preferences).edit();
         editor.putBoolean(key, value);
         editor.apply();
         this.value = value;
     
  }
}
