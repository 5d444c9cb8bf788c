/*
 * Keeps the app's remote JSON configuration as a map of named sections and reacts to fetch results
 * arriving on the event bus. Construction seeds configMap from AppPreferences and registers the
 * manager as a subscriber. fetchConfiguration sends a request through the launcher, and the
 * success or fail handler later receives the outcome. On success the response is stored, and the
 * how-to category map and its analytics map are derived from it. Each is written to
 * AppPreferences.store under a key made of the preferences key prefix plus a PreferenceKey name.
 * isFeatureAvailable reads configMap to decide whether login stays enabled for the installed
 * version.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.gm.dsa.core.sdk.analytics.AnalyticsEvent;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.event.ConfigurationFailEvent;
import com.gm.dsa.core.sdk.event.ConfigurationSuccessEvent;
import com.gm.dsa.core.sdk.models.FeedbackUrlObject;
import com.gm.dsa.rest.sdk.request.ConfigurationRequest;
import com.gm.dsa.rest.sdk.response.ConfigurationResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ConfigurationManager {

     public final AppPreferences preferences;
     public final TurboServiceLauncher requestSender;
     public String appVersion;
     public final EventBus eventBus;
     public FeedbackUrlObject feedbackUrl;
     /**
      * Shared instance created by getInstance.
      */
     public static ConfigurationManager instance;
     public HashMap<String, HashMap<String, Object>> configMap;
     public boolean forced;

     //Constructor initializer
     public ConfigurationManager(final Context mContext,
                                 final TurboServiceLauncher mRequestSender,
                                 final AppPreferences mPreferences,
                                 final EventBus eventBus,
                                 final boolean mForced,
                                 final FeedbackUrlObject mConfigObject) {
          this.feedbackUrl = mConfigObject;
          try {
               // appVersion stays null if the package lookup fails, which skips the version check
               // in isFeatureAvailable.
               appVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
          } catch (PackageManager.NameNotFoundException e) {
               e.printStackTrace();
          }

          this.requestSender = mRequestSender;
          this.preferences = mPreferences;
          this.eventBus = eventBus;
          this.configMap = preferences.getConfigurationResponse();
          // Registering here means success or fail events can be delivered as soon as construction
          // ends.
          this.eventBus.register(this);

          if (mForced && mConfigObject != null) {
               feedbackUrl = mConfigObject;
          }

     }

     /**
      * The context, sender, preferences and bus are used only on the first call that creates the
      * instance. Later calls update just forced and, possibly, feedbackUrl.
      */
     public static ConfigurationManager getInstance(final Context mContext,
                                                    final TurboServiceLauncher mRequestSender,
                                                    final AppPreferences mPreferences,
                                                    final EventBus eventBus,
                                                    final boolean forced,
                                                    final FeedbackUrlObject configObject) {

          //If the singleton is null then we call the constructor.
          if (instance == null) {
               instance = new ConfigurationManager(mContext, mRequestSender, mPreferences, eventBus, forced, configObject);
          }

          instance.forced = forced;

          // Unlike the constructor, which accepts any non-null object, this replaces feedbackUrl
          // only when the object carries a non-empty configuration_json.
          if (configObject != null && !StringUtils.isEmpty(configObject.configuration_json)) {
               instance.feedbackUrl = configObject;
          }

          return instance;
     }


     /**
     * Handles a successful configuration service call.
     *
     * @param event event from service call
     */
     @Subscribe
     public void onEvent(ConfigurationSuccessEvent event) {
          ConfigurationResponse configObj = event.getConfigurationResponse();
          if (configObj != null) {
               this.configMap = configObj;
               StringBuilder responseKey = new StringBuilder();
               StringHelper.appendTo(preferences.keyPrefix, responseKey);
               // The whole response is stored under prefix plus "CONFIGURATION_RESPONSE".
               AppPreferences.store.put(responseKey.append(PreferenceKey.CONFIGURATION_RESPONSE.name()).toString(), configObj);
               //Keeps the categories in insertion order
               LinkedHashMap<String, String> catList = new LinkedHashMap<String, String>();
               HashMap<String, HashMap<String, Object>> resposneMap = preferences.getConfigurationResponse();
               if(resposneMap != null && resposneMap.get("howToCategories")!= null){
                    Map<String, Object> catMap = resposneMap.get("howToCategories");
                    Map<String, Object> orderCatMap = null;
                    if(resposneMap.get("howToCategoryOrder")!=null){
                         orderCatMap = resposneMap.get("howToCategoryOrder");
                    }

                    if(resposneMap.get("howToCategoryAnalytics")!= null){
                         Map<String, Object> catMapAnalytics =  resposneMap.get("howToCategoryAnalytics");
                         HashMap<String,String> catAnalyticsModal = new HashMap<String,String>();
                         // Each analytics value is turned into a String with toString, so a null
                         // value would throw here.
                         for (Map.Entry<String, Object> catItem : Objects.requireNonNull(catMapAnalytics).entrySet()) {
                              catAnalyticsModal.put(catItem.getKey(), catItem.getValue().toString());
                         }
                         StringBuilder analyticsKey = new StringBuilder();
                         StringHelper.appendTo(preferences.keyPrefix, analyticsKey);
                         AppPreferences.store.put(analyticsKey.append(PreferenceKey.HOW_TO_CATEGORIES_ANALYTICS.name()).toString(), catAnalyticsModal);
                    }

                    //Map the ordered category keys to the categories and add them to catList
                    if(orderCatMap != null){
                          // The order comes from EntryValueComparator, applied to the entries of
                          // howToCategoryOrder.
                          List <Map.Entry<String, Object>> newCatList = new ArrayList<>(orderCatMap.entrySet());
                    // sort the list
                    Collections.sort(newCatList, new EntryValueComparator(preferences));

                    //Fill catList with the ordered keys and placeholder values
                    for (Map.Entry<String, Object> category : newCatList) {
                         // This first pass fixes the order with placeholder values. Putting an
                         // existing key into a LinkedHashMap keeps its position, so the second
                         // pass only swaps in the real names. Every ordered key must exist in
                         // howToCategories, or requireNonNull throws out of the handler.
                         // Categories missing from the order map are left out.
                         catList.put(category.getKey(), "NULL");
                    }

                    for(String key : catList.keySet()){
                        catList.put(key, Objects.requireNonNull(Objects.requireNonNull(catMap).get(key)).toString());
                    }

                    }else{
                         // With no order section, categories keep the iteration order of
                         // howToCategories.
                         for (Map.Entry<String, Object> catItem : Objects.requireNonNull(catMap).entrySet()) {
                              catList.put(catItem.getKey(), catItem.getValue().toString());
                         }
                    }

               }

               StringBuilder categoriesKey = new StringBuilder();
               StringHelper.appendTo(preferences.keyPrefix, categoriesKey);
               AppPreferences.store.put(categoriesKey.append(PreferenceKey.HOW_TO_CATEGORIES.name()).toString(), catList);
          }
     }

     /**
     * Registers and fetches the configuration if the feature is active, otherwise unregisters.
     *
     * @param isFeatureActive isfeature active or not.
     */
     public void setActive(boolean isFeatureActive, FeedbackUrlObject mConfigObject) {
          if(!isFeatureActive) {
               try{
               // An IllegalArgumentException from unregister is logged and ignored, so
               // deactivating twice does not fail.
               eventBus.unregister(this);
               } catch(IllegalArgumentException e) {
                    Log.e("ContentValues", "resetManager: " +"unregistered"+e.getLocalizedMessage());
               }
          } else {
               // Activating without a config object does nothing, not even registering.
               if (mConfigObject != null){
                    this.feedbackUrl = mConfigObject;
                    eventBus.register(this);
                    fetchConfiguration();
               }

          }
     }

     /**
     * Requests the configuration json data
     */
     public void fetchConfiguration() {
          if (feedbackUrl != null) {
               final ConfigurationRequest request = new ConfigurationRequest();

               // The request carries the selected locale's country and language plus the stored
               // last-modified value.
               request.country = preferences.getSelectedLocale().getCountry();
               request.language = preferences.getSelectedLocale().getLanguage();
               request.ifModifiedSince = preferences.getInAppFeedbackLastModified();
               request.configUrl = feedbackUrl.configuration_json;
               // Nothing is sent when the configuration URL is empty.
               if (!StringUtils.isEmpty(request.configUrl)) {
                    requestSender.sendAppConfig(request);
               }
          }

     }

     /**
      * Returns true for every key except "loginFeature" (case-insensitive). For that key the check
      * needs both the loginFeature and androidFeature sections, loginEnabled set to false and a
      * non-empty appVersion. loginEnabled must be a Boolean, since the casts unbox it.
      */
     public boolean isFeatureAvailable(String key){
          boolean bFlag = true;
          if(key.equalsIgnoreCase("loginFeature") && configMap != null && configMap.get(key) != null && configMap.get("androidFeature")!= null){
               HashMap<String, Object>feature = configMap.get(key);
               HashMap<String, Object> storeVersion = configMap.get("androidFeature");

               if(!(boolean)feature.get("loginEnabled") && !StringUtils.isEmpty(appVersion)){

                    if(storeVersion.get("storeVersion")!=null){
                         String currentVString = appVersion;
                         String biggerVString = (String)storeVersion.get("storeVersion");
                         // The versions are compared part by part. Example: "2.3.1" against store
                         // "2.3" matches two parts, then 3-2 gives 1, so the result is true.
                         // "2.2.9" against "2.3" differs at index 1, 2 against 3 gives -1, so the
                         // DISABLE event is posted and false is returned. A non-numeric part at
                         // the first difference throws NumberFormatException.
                         String[] currentVStringArray = currentVString.split("\\.");
                         String[] biggerVStringArray = biggerVString.split("\\.");

                         int i = 0;

                         while(i < currentVStringArray.length && i < biggerVStringArray.length
                            && currentVStringArray[i].equals(biggerVStringArray[i])) {
                             i++;
                         }
                         int result;
                         if (i < currentVStringArray.length && i < biggerVStringArray.length) {
                              result = Integer.signum(Integer.valueOf(currentVStringArray[i]).compareTo(Integer.valueOf(biggerVStringArray[i])));
                         } else {
                              result = Integer.signum(currentVStringArray.length - biggerVStringArray.length);
                         }
                         //The installed version is at least the store version
                         if (result >= 0) {
                              // loginEnabled is false on this path, so this returns true.
                              return !(boolean)feature.get("loginEnabled");
                         }
                    }
                    DSALogEntry dsaLogEntry = new DSALogEntry();
                    dsaLogEntry.setEvent(DSALogEntry.Event.DISABLE);
                    AnalyticsEvent mEvent = new AnalyticsEvent(dsaLogEntry);
                    eventBus.post(mEvent);
                    // Reached when the installed version is older or storeVersion is absent;
                    // returns false.
                    bFlag = (boolean)feature.get("loginEnabled");
               }
          }

          return bFlag;
     }


     /**
     * Handles a failed configuration service call.
     *
     * @param event event from service call
     */
     @Subscribe
     public void onEvent(ConfigurationFailEvent event) {
          Throwable err = event.getError();
          String message = "onEvent:" + err.getLocalizedMessage();
          // A failed fetch reverts configMap to the response held in preferences. event.getError()
          // must be non-null, or the line above throws.
          this.configMap = preferences.getConfigurationResponse();
     }
}
