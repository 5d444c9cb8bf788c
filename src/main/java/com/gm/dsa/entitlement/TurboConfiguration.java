/*
 * Answers feature, menu and locale-specific lookups from JSON raw resources whose ids come from
 * the application object at construction. The app_config resource holds an "app_config" object
 * keyed by country, then language, plus a "global" section for app-wide names and flags. The
 * entitlements resource holds "entitlements" keyed by app id, then user type, and a shared
 * "context_menu" list. Every public method reopens and reparses its resource on each call and
 * caches nothing, so each lookup costs a full parse. Entitlement-based methods all go through
 * getConfigByCountryCodeAndUserType, which attaches the shared context menu list that the
 * per-screen menu filters match against.
 */
package com.gm.dsa.entitlement;

import android.content.Context;

import com.gm.dsa.core.sdk.models.FeedbackUrlObject;
import com.gm.dsa.core.sdk.models.UrlItem;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.PrimitiveTypes;
import unnamed.JsonElement;
import unnamed.JsonMapper;
import unnamed.JsonObject;
import unnamed.R;
import unnamed.StringUtils;
import unnamed.TurboApplication;
import unnamed.TypeToken;

public class TurboConfiguration {

    /**
     * Used only to reach getResources() on every lookup.
     */
    public Context context;
    /**
     * Raw resource id of the app configuration JSON, read by every country/language and global
     * lookup.
     */
    public final int app_config;
    /**
     * String-array resource id read by allContextMenuFeatures.
     */
    public final int contextMenuItems;
    /**
     * Raw resource id of the entitlements JSON parsed by getConfigByCountryCodeAndUserType.
     */
    public final int entitlements;
    /**
     * String-array resource id whose entries decide which features supportedLeftMenuItems looks
     * for, and in what order.
     */
    public final int left_nav_items;

    /**
     * Copies the four resource ids once, so the application's getters are not consulted again
     * after construction.
     */
    public TurboConfiguration(Context context, TurboApplication dsaApplication) {
        this.context = context;
        contextMenuItems = dsaApplication.getContextMenuItemsResId();
        app_config = dsaApplication.getAppConfigResId();
        entitlements = dsaApplication.getEntitlementsResId();
        left_nav_items = dsaApplication.getLeftNavItemsResId();
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the resource array, so callers cannot add
     * or remove entries.
     */
    private List<String> allContextMenuFeatures() {
        return Arrays.asList(context.getResources().getStringArray(contextMenuItems));
    }

    private List<String> allLeftMenuFeatures() {
        return Arrays.asList(context.getResources().getStringArray(left_nav_items));
    }

    /**
     * Returns the first feature whose name equals the given one ignoring case, or null if none
     * does; when names repeat, the order in entitlement.features decides which object is returned.
     */
    private PluginFeature checkFeatureSupported(Entitlement entitlement, String feature) {
        for (PluginFeature pluginFeature : entitlement.features) {
            if (pluginFeature.name.equalsIgnoreCase(feature)) {
                return pluginFeature;
            }
        }
        return null;
    }

    /**
     * Walks entitlements, then appId, then userType, with both keys used exactly as passed. Only
     * supportedLeftMenuItems lowercases them first. No level is null-checked, so an unknown app id
     * or user type does not yield an empty result.
     */
    private Entitlement getConfigByCountryCodeAndUserType(String appId, String userType) {
        InputStream inputStream = context.getResources().openRawResource(entitlements);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        JsonMapper jsonMapper = new JsonMapper();
        JsonObject rentalConfiguration = jsonMapper.fromJson(reader, JsonObject.class);
        JsonObject entitlementsMap = rentalConfiguration.members.get("entitlements").asObject();
        // The top-level context_menu list is shared by all app ids and user types and is parsed on
        // every call.
        JsonElement allContextMenuItemsArr = rentalConfiguration.members.get("context_menu").asArray();
        List<ContextMenu> allContextMenuItems = jsonMapper.fromJson(allContextMenuItemsArr
                , new TypeToken<List<ContextMenu>>() {
                }.getType());
        JsonObject userTypeToConfigDetails = entitlementsMap.members.get(appId).asObject();
        JsonElement entitlementElement = userTypeToConfigDetails.members.get(userType);
        Entitlement entitlement = jsonMapper.fromJson(entitlementElement, Entitlement.class);
        // Replaces whatever context_menu the per-user entry carried, so the
        // supportedContextMenuItems methods always filter the shared top-level list.
        entitlement.context_menu = allContextMenuItems;
        return entitlement;
    }

    private PluginFeature[] getEntitlement(String appId, String userType) {
        return getConfigByCountryCodeAndUserType(appId, userType).features;
    }

    /**
     * Gives the same answer as checkFeatureSupported returning non-null: names are compared
     * ignoring case, and an empty feature array gives false. appId and userType are not lowercased
     * here.
     */
    public boolean containsFeature(String appId, String userType, String feature) {
        PluginFeature[] features = getEntitlement(appId, userType);

        boolean isFeatureSupported = false;

        for (PluginFeature pluginFeature : features) {
            if (pluginFeature.name.equalsIgnoreCase(feature)) {
                isFeatureSupported = true;
                break;
            }
        }
        return isFeatureSupported;
    }

    /**
     * Reads app_config, then country, then language, then the feature, and returns that entry's
     * enabled flag. It falls back to the global section only when the country or language section
     * is missing.
     */
    public boolean getFeatureEnabledByCountryAndLanguage(String country, String language, String feature) {

        InputStream inputStream = context.getResources().openRawResource(app_config);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        JsonMapper jsonMapper = new JsonMapper();

        JsonObject fullConfig = jsonMapper.fromJson(reader, JsonObject.class);
        JsonElement configByAppId = fullConfig.members.get("app_config");
        JsonObject fullConfigObject = configByAppId.asObject();

        String countryKey;
        String langKey;
        // If either argument is empty, both keys come from the device Locale, not just the missing
        // one. For example, ("", "fr") on a device with Locale US/English looks up "us" then "en",
        // not "us" then "fr".
        if (StringUtils.isEmpty(country) || StringUtils.isEmpty(language)) {
            countryKey = Locale.getDefault().getCountry().toLowerCase();
            langKey = Locale.getDefault().getLanguage().toLowerCase();
        } else {
            countryKey = country.toLowerCase();
            langKey = language.toLowerCase();
        }
        // Each level is checked for null before asObject, so an unknown country simply leaves
        // countryConfig null and moves on to the global fallback.
        JsonObject countryConfig = fullConfigObject.get(countryKey) != null ? fullConfigObject.get(countryKey).asObject() : null;
        JsonObject langConfig = (countryConfig != null) && (countryConfig.get(langKey) != null)? countryConfig.get(langKey).asObject() : null;

        // No entry for this country/language: use the global section if there is one
        if((countryConfig == null) || (langConfig == null)) {
            if (fullConfigObject.members.containsKey("global")) {
                langConfig = fullConfigObject.members.get("global").asObject();
            }
        }

        // A present language section that lacks the feature does not fall back to global. If us/en
        // exists without "x", the result is false even when global.x is enabled. If no global
        // section exists either, langConfig stays null and the result is false.
        if ((langConfig != null) && (langConfig.members.get(feature) != null)) {
            return PrimitiveTypes.wrap(EnabledFeature.class).cast(jsonMapper.fromJson(langConfig.members.get(feature).asObject(), (Type) EnabledFeature.class)).enabled;
        } else {
            return false;
        }

    }

    /**
     * Uses country and language exactly as passed, with no lowercasing and no Locale default. It
     * also has no null checks, so the country, language and "feedback" keys must all exist.
     */
    public Feedback getFeedbackAddressByCountryAndLanguage(String country, String language) {

        InputStream inputStream = context.getResources().openRawResource(app_config);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        JsonMapper jsonMapper = new JsonMapper();

        JsonObject fullConfig = jsonMapper.fromJson(reader, JsonObject.class);
        JsonElement configByAppId = fullConfig.members.get("app_config");
        JsonObject fullConfigObject = configByAppId.asObject();

        JsonObject countryConfig = fullConfigObject.members.get(country).asObject();
        JsonObject langConfig = countryConfig.members.get(language).asObject();
        JsonObject feedbackNode = langConfig.members.get("feedback").asObject();

        return PrimitiveTypes.wrap(Feedback.class).cast(jsonMapper.fromJson(feedbackNode, (Type) Feedback.class));
    }

    /**
     * Resolves country and language like getFeatureEnabledByCountryAndLanguage, but has no global
     * fallback. It returns null when the country, language or "feedback_strings" entry is missing.
     */
    public FeedbackUrlObject getFeedbackObjectByCountryAndLanguage(String country, String language) {

        InputStream inputStream = context.getResources().openRawResource(app_config);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        JsonMapper jsonMapper = new JsonMapper();

        String countryKey;
        String langKey;
        if (StringUtils.isEmpty(country) || StringUtils.isEmpty(language)) {
            countryKey = Locale.getDefault().getCountry().toLowerCase();
            langKey = Locale.getDefault().getLanguage().toLowerCase();
        } else {
            countryKey = country.toLowerCase();
            langKey = language.toLowerCase();
        }

        JsonObject fullConfig = jsonMapper.fromJson(reader, JsonObject.class);
        JsonObject fullConfigObject = fullConfig.members.get("app_config").asObject();

        JsonObject countryConfig = fullConfigObject.get(countryKey) != null ? fullConfigObject.get(countryKey).asObject() : null;
        JsonObject langConfig = countryConfig != null && countryConfig.get(langKey) != null ? countryConfig.get(langKey).asObject() : null;
        JsonObject feedbackNode = (countryConfig != null) && (langConfig != null) && (langConfig.members.get("feedback_strings") != null) ? langConfig.members.get("feedback_strings").asObject() : null;

        return feedbackNode != null ? PrimitiveTypes.wrap(FeedbackUrlObject.class).cast(jsonMapper.fromJson(feedbackNode, (Type) FeedbackUrlObject.class)) : null;

    }

    /**
     * Reads the separate language raw resource, whose top level maps a lowercase country key to an
     * array of language strings. country must be non-null because toLowerCase is called on it.
     */
    public List<String> getLanguagesByCountry(String country) {

        InputStream inputStream = context.getResources().openRawResource(R.raw.language);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        JsonMapper jsonMapper = new JsonMapper();

        JsonObject languageNode = jsonMapper.fromJson(reader, JsonObject.class);
        JsonElement countryNode = languageNode.get(country.toLowerCase());

        return jsonMapper.fromJson(countryNode.asArray(), new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * Reads global, then resources, regardless of country. getGMLongAppName,
     * getGMLongLocalizedAppName, getShortAppName and getResourceNames walk the same path; the
     * first three differ from this one only in which ResourceName field they return.
     */
    public String getLongAppName() {

        InputStream inputStream = context.getResources().openRawResource(app_config);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        JsonMapper jsonMapper = new JsonMapper();

        JsonObject fullConfig = jsonMapper.fromJson(reader, JsonObject.class);
        JsonElement configByAppId = fullConfig.members.get("app_config");
        JsonObject fullConfigObject = configByAppId.asObject();
        JsonObject appNode = fullConfigObject.members.get("global").asObject();
        JsonObject resourceNode = appNode.members.get("resources").asObject();

        return PrimitiveTypes.wrap(ResourceName.class).cast(jsonMapper.fromJson(resourceNode, (Type) ResourceName.class)).long_name;
    }

    /**
     * Same path as getLongAppName; returns gm_long_name.
     */
    public String getGMLongAppName() {
        InputStream inputStream = context.getResources().openRawResource(app_config);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        JsonMapper jsonMapper = new JsonMapper();

        JsonObject fullConfig = jsonMapper.fromJson(reader, JsonObject.class);
        JsonElement configByAppId = fullConfig.members.get("app_config");
        JsonObject fullConfigObject = configByAppId.asObject();
        JsonObject appNode = fullConfigObject.members.get("global").asObject();
        JsonObject resourceNode = appNode.members.get("resources").asObject();

        return PrimitiveTypes.wrap(ResourceName.class).cast(jsonMapper.fromJson(resourceNode, (Type) ResourceName.class)).gm_long_name;
    }

    /**
     * Same path as getLongAppName; returns gm_long_name_localized.
     */
    public String getGMLongLocalizedAppName() {
        InputStream inputStream = context.getResources().openRawResource(app_config);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        JsonMapper jsonMapper = new JsonMapper();

        JsonObject fullConfig = jsonMapper.fromJson(reader, JsonObject.class);
        JsonElement configByAppId = fullConfig.members.get("app_config");
        JsonObject fullConfigObject = configByAppId.asObject();
        JsonObject appNode = fullConfigObject.members.get("global").asObject();
        JsonObject resourceNode = appNode.members.get("resources").asObject();

        return PrimitiveTypes.wrap(ResourceName.class).cast(jsonMapper.fromJson(resourceNode, (Type) ResourceName.class)).gm_long_name_localized;
    }

    /**
     * Reads the flag only from the global section. That section must exist, whereas a missing
     * feature key there gives false.
     */
    public boolean getGlobalFeatureEnabled(String feature) {

        InputStream inputStream = context.getResources().openRawResource(app_config);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        JsonMapper jsonMapper = new JsonMapper();

        JsonObject fullConfig = jsonMapper.fromJson(reader, JsonObject.class);
        JsonElement configByAppId = fullConfig.members.get("app_config");
        JsonObject fullConfigObject = configByAppId.asObject();
        JsonObject globalNode = fullConfigObject.members.get("global").asObject();
        EnabledFeature informedUserFeature;

        if (globalNode.members.get(feature) != null) {
            informedUserFeature = PrimitiveTypes.wrap(EnabledFeature.class).cast(jsonMapper.fromJson(globalNode.members.get(feature).asObject(), (Type) EnabledFeature.class));
        } else {
            return false;
        }

        return informedUserFeature.enabled;
    }

    /**
     * Keys are used as passed, with no lowercasing or Locale default. Country, language and
     * "phone_length" must all be present, since nothing is null-checked.
     */
    public int getPhoneLengthByCountryAndLanguage(String country, String language) {

        InputStream inputStream = context.getResources().openRawResource(app_config);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        JsonMapper jsonMapper = new JsonMapper();

        JsonObject fullConfig = jsonMapper.fromJson(reader, JsonObject.class);
        JsonElement configByAppId = fullConfig.members.get("app_config");
        JsonObject fullConfigObject = configByAppId.asObject();

        JsonObject countryConfig = fullConfigObject.members.get(country).asObject();
        JsonObject langConfig = countryConfig.members.get(language).asObject();
        JsonObject phoneLengthObject = langConfig.members.get("phone_length").asObject();
        return PrimitiveTypes.wrap(PhoneLength.class).cast(jsonMapper.fromJson(phoneLengthObject, (Type) PhoneLength.class)).length;
    }

    /**
     * Same lookup rules as getPhoneLengthByCountryAndLanguage, but returns the whole "postal_code"
     * object mapped to PostalCode.
     */
    public PostalCode getPostalCodeLengthByCountryAndLanguage(String country, String language) {

        InputStream inputStream = context.getResources().openRawResource(app_config);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        JsonMapper jsonMapper = new JsonMapper();

        JsonObject fullConfig = jsonMapper.fromJson(reader, JsonObject.class);
        JsonElement configByAppId = fullConfig.members.get("app_config");
        JsonObject fullConfigObject = configByAppId.asObject();

        JsonObject countryConfig = fullConfigObject.members.get(country).asObject();
        JsonObject langConfig = countryConfig.members.get(language).asObject();
        JsonObject postalCodeObject = langConfig.members.get("postal_code").asObject();
        return PrimitiveTypes.wrap(PostalCode.class).cast(jsonMapper.fromJson(postalCodeObject, (Type) PostalCode.class));
    }

    /**
     * Returns the whole global resources object, for callers that need several names from one
     * parse.
     */
    public ResourceName getResourceNames() {

        InputStream inputStream = context.getResources().openRawResource(app_config);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        JsonMapper jsonMapper = new JsonMapper();

        JsonObject fullConfig = jsonMapper.fromJson(reader, JsonObject.class);
        JsonElement configByAppId = fullConfig.members.get("app_config");
        JsonObject fullConfigObject = configByAppId.asObject();
        JsonObject appNode = fullConfigObject.members.get("global").asObject();
        JsonObject resourceNode = appNode.members.get("resources").asObject();

        return PrimitiveTypes.wrap(ResourceName.class).cast(jsonMapper.fromJson(resourceNode, (Type) ResourceName.class));
    }

    /**
     * Takes the share values of the first share entry whose name matches shareKey ignoring case.
     * It returns a new, empty list when none matches or when that entry has no values.
     */
    public List<ShareItem> getShareMenuItems(String appId, String userType, String shareKey) {
        List<ShareItem> shareValues = new ArrayList<>();
        List<Share> socialShares = this.getConfigByCountryCodeAndUserType(appId, userType).share;
        for (Share socialShare : socialShares) {
            if (socialShare.name.equalsIgnoreCase(shareKey)) {
                Collections.addAll(shareValues, socialShare.values);
                break;
            }
        }
        return shareValues;
    }

    /**
     * Same path as getLongAppName; returns short_name.
     */
    public String getShortAppName() {

        InputStream inputStream = context.getResources().openRawResource(app_config);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        JsonMapper jsonMapper = new JsonMapper();

        JsonObject fullConfig = jsonMapper.fromJson(reader, JsonObject.class);
        JsonElement configByAppId = fullConfig.members.get("app_config");
        JsonObject fullConfigObject = configByAppId.asObject();
        JsonObject appNode = fullConfigObject.members.get("global").asObject();
        JsonObject resourceNode = appNode.members.get("resources").asObject();

        return PrimitiveTypes.wrap(ResourceName.class).cast(jsonMapper.fromJson(resourceNode, (Type) ResourceName.class)).short_name;
    }

    /**
     * Looks up an arbitrary urlKey under the resolved country and language. Empty arguments switch
     * both keys to the device Locale, and any missing level returns null instead of throwing.
     */
    public UrlItem getUrlByCountryAndLanguage(String country, String language, String urlKey) {

        InputStream inputStream = context.getResources().openRawResource(app_config);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        JsonMapper jsonMapper = new JsonMapper();

        String countryKey;
        String langKey;
        if (StringUtils.isEmpty(country) || StringUtils.isEmpty(language)) {
            countryKey = Locale.getDefault().getCountry().toLowerCase();
            langKey = Locale.getDefault().getLanguage().toLowerCase();
        } else {
            countryKey = country.toLowerCase();
            langKey = language.toLowerCase();
        }

        JsonObject fullConfig = jsonMapper.fromJson(reader, JsonObject.class);
        JsonObject fullConfigObject = fullConfig.members.get("app_config").asObject();

        JsonObject countryConfig = fullConfigObject.get(countryKey) != null ? fullConfigObject.get(countryKey).asObject() : null;
        JsonObject langConfig = countryConfig != null && countryConfig.get(langKey) != null ? countryConfig.get(langKey).asObject() : null;
        JsonObject urlNode = (countryConfig != null) && (langConfig != null) && (langConfig.members.get(urlKey) != null) ? langConfig.members.get(urlKey).asObject() : null;

        return urlNode != null ? PrimitiveTypes.wrap(UrlItem.class).cast(jsonMapper.fromJson(urlNode, (Type) UrlItem.class)) : null;
    }

    /**
     * Keys are used as passed with no null checks, so country, language and "useful_links" must
     * exist.
     */
    public UsefulLinks getUsefulLinksByCountryAndLanguage(String country, String language) {

        InputStream inputStream = context.getResources().openRawResource(app_config);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        JsonMapper jsonMapper = new JsonMapper();

        JsonObject fullConfig = jsonMapper.fromJson(reader, JsonObject.class);
        JsonElement configByAppId = fullConfig.members.get("app_config");
        JsonObject fullConfigObject = configByAppId.asObject();

        JsonObject countryConfig = fullConfigObject.members.get(country).asObject();
        JsonObject langConfig = countryConfig.members.get(language).asObject();
        JsonObject feedbackNode = langConfig.members.get("useful_links").asObject();

        return PrimitiveTypes.wrap(UsefulLinks.class).cast(jsonMapper.fromJson(feedbackNode, (Type) UsefulLinks.class));
    }

    /**
     * vFormat names the key to read under the resolved country and language. Locale fallback and
     * null-on-missing behave as in getUrlByCountryAndLanguage.
     */
    public VehicleTitleFormat getVehicleFormatByCountryAndLanguage(String country, String language, String vFormat) {

        InputStream inputStream = context.getResources().openRawResource(app_config);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        JsonMapper jsonMapper = new JsonMapper();

        String countryKey;
        String langKey;
        if (StringUtils.isEmpty(country) || StringUtils.isEmpty(language)) {
            countryKey = Locale.getDefault().getCountry().toLowerCase();
            langKey = Locale.getDefault().getLanguage().toLowerCase();
        } else {
            countryKey = country.toLowerCase();
            langKey = language.toLowerCase();
        }

        JsonObject fullConfig = jsonMapper.fromJson(reader, JsonObject.class);
        JsonObject fullConfigObject = fullConfig.members.get("app_config").asObject();
        JsonObject countryConfig = fullConfigObject.get(countryKey) != null ? fullConfigObject.get(countryKey).asObject() : null;
        JsonObject langConfig = countryConfig != null && countryConfig.get(langKey) != null ? countryConfig.get(langKey).asObject() : null;
        JsonObject vinFormatNode = (countryConfig != null) && (langConfig != null) && (langConfig.members.get(vFormat) != null) ? langConfig.members.get(vFormat).asObject() : null;

        return vinFormatNode != null ? PrimitiveTypes.wrap(VehicleTitleFormat.class).cast(jsonMapper.fromJson(vinFormatNode, (Type) VehicleTitleFormat.class)) : null;
    }

    /**
     * Same first-match rule as getShareMenuItems, but searches the entitlement's
     * feature_data_format list instead of share.
     */
    public List<ShareItem> getVinFormatItems(String appId, String userType, String serviceNamesProperty) {
        List<ShareItem> vinFormatValues = new ArrayList<>();
        List<Share> vinFormats = this.getConfigByCountryCodeAndUserType(appId, userType).feature_data_format;
        for (Share vInFormat : vinFormats) {
            if (vInFormat.name.equalsIgnoreCase(serviceNamesProperty)) {
                Collections.addAll(vinFormatValues, vInFormat.values);
                break;
            }
        }
        return vinFormatValues;
    }

    /**
     * Keeps the shared context menu items whose index appears in the model_details index list.
     * Output order follows that index list, not the menu list.
     */
    public List<ContextMenu> supportedContextMenuItemsForModelDetails(String appId, String userType) {
        Entitlement entitlement = getConfigByCountryCodeAndUserType(appId, userType);
        List<Integer> entitlementContextScreenMenuForModelDetails = entitlement.context_screens.model_details;
        List<ContextMenu> supportedContextMenu = new ArrayList<>();
        List<ContextMenu> allContextMenus = entitlement.context_menu;
        // For example, model_details [2, 0] with menu items indexed 0, 1 and 2 gives [item 2, item
        // 0]. A repeated position, or two items sharing an index, adds an item more than once.
        for (Integer contextMenuPosition : entitlementContextScreenMenuForModelDetails) {
            for (ContextMenu contextMenuItem : allContextMenus) {
                if (contextMenuItem.index == contextMenuPosition) {
                    supportedContextMenu.add(contextMenuItem);
                }
            }
        }
        return supportedContextMenu;
    }

    /**
     * Same filtering as supportedContextMenuItemsForModelDetails, driven by the vehicle_locate
     * index list.
     */
    public List<ContextMenu> supportedContextMenuItemsForVehicleLocate(String appId, String userType) {
        Entitlement entitlement = getConfigByCountryCodeAndUserType(appId, userType);
        List<Integer> entitlementContextScreenMenuForModelDetails = entitlement.context_screens.vehicle_locate;
        List<ContextMenu> supportedContextMenu = new ArrayList<>();
        List<ContextMenu> allContextMenus = entitlement.context_menu;
        for (Integer contextMenuPosition : entitlementContextScreenMenuForModelDetails) {
            for (ContextMenu contextMenuItem : allContextMenus) {
                if (contextMenuItem.index == contextMenuPosition) {
                    supportedContextMenu.add(contextMenuItem);
                }
            }
        }
        return supportedContextMenu;
    }

    /**
     * Same filtering as supportedContextMenuItemsForModelDetails, driven by the vin_details index
     * list.
     */
    public List<ContextMenu> supportedContextMenuItemsForVinDetails(String appId, String userType) {
        Entitlement entitlement = getConfigByCountryCodeAndUserType(appId, userType);
        List<Integer> entitlementContextScreenMenuForModelDetails = entitlement.context_screens.vin_details;
        List<ContextMenu> supportedContextMenu = new ArrayList<>();
        List<ContextMenu> allContextMenus = entitlement.context_menu;
        for (Integer contextMenuPosition : entitlementContextScreenMenuForModelDetails) {
            for (ContextMenu contextMenuItem : allContextMenus) {
                if (contextMenuItem.index == contextMenuPosition) {
                    supportedContextMenu.add(contextMenuItem);
                }
            }
        }
        return supportedContextMenu;
    }

    /**
     * Lowercases appId and userType before the lookup, unlike the other entitlement methods. The
     * result follows the order of the left-nav string array, not the entitlement's feature order.
     * Names without a case-insensitive match are skipped, so the list can be empty.
     */
    public List<PluginFeature> supportedLeftMenuItems(String appId, String userType) {
        List<PluginFeature> supportedLeftMenuItems = new ArrayList<>();
        Entitlement entitlement = getConfigByCountryCodeAndUserType(appId.toLowerCase(), userType.toLowerCase());
        for (String menuItem : allLeftMenuFeatures()) {

            PluginFeature feature = checkFeatureSupported(entitlement, menuItem);

            if (feature != null) {
                supportedLeftMenuItems.add(feature);
            }
        }
        return supportedLeftMenuItems;
    }

}
