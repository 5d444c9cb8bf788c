/*
 * Keeps the state behind a share screen for one vehicle: the chosen share items, the video lists
 * and the pieces that become an HTML share message. The constructor stores its collaborators and
 * creates the three video lists and a comparator bound to this instance. setVideos fills one of
 * those lists by category, and hasShareItem and removeShareItem query and prune item lists by
 * CategoryType. buildMessage and appendVideoLink produce fragments joined with <br> tags, and
 * setVehicleTitle formats a title line through the selected locale's format.
 * setAnalyticsActionEntryData copies names, destination and video details into a log entry.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.entitlement.ShareItem;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.dao.MediaFileDAO;
import com.gm.dsa.rest.sdk.response.ShareableVideoItem;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.YouTubeVideoListResponse;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class ShareViewModel extends BasePresenter
{

    /**
     * Maps four lowercase brand keys to two-digit code strings. It is filled once in the static
     * block, so lookups are case-sensitive and a key not listed returns null.
     */
    public static Map<String, String> brandCodes = new HashMap<>();

    static
    {
        brandCodes.put("buick", "11");
        brandCodes.put("cadillac", "12");
        brandCodes.put("chevrolet", "13");
        brandCodes.put("gmc", "48");
    }

    public final Vehicle vehicle;
    public final TurboConfiguration turboConfiguration;
    public ShareViewModel.ShareView callback;
    public Context context;
    public Tracker tracker;
    public ShareMethod shareHelper;

    public StringBuilder shareBody;
    public ArrayList<MediaFileDAO> mediaFiles;
    public ArrayList<MediaFileDAO> videoFiles;
    public ArrayList<String> videoNames = new ArrayList<>();
    public ArrayList<String> videoIds = new ArrayList<>();
    public ArrayList<String> videoTypes = new ArrayList<>();
    public ArrayList<String> shareItemNames = new ArrayList<>();
    public ArrayList<String> extraItemNames = new ArrayList<>();
    /** Addresses of the images chosen for sharing. */
    public ArrayList<String> shareLabels = new ArrayList<>();
    public ArrayList<ShareableVideoItem> shareableVideos;
    public ArrayList<ShareableVideoItem> youtubeVideos;
    public ArrayList<ShareableVideoItem> galleryVideos;
    public ArrayList<ShareItem> shareItems = new ArrayList<>();
    public Comparator<ShareItem> shareItemComparator;
    public CategoryType shareType;
    public CategoryType shareDestination;

    /**
     * eventBus and turboDatasource are not declared in this class, so these assignments set fields
     * inherited from BasePresenter.
     */
    public ShareViewModel(ShareViewModel.ShareView callback, Context context,
                          EventBus eventBus, Vehicle vehicle, AppPreferences turboDatasource,
                          TurboConfiguration turboConfiguration, ShareMethod shareHelper)
    {
        this.context = context;
        this.callback = callback;
        this.eventBus = eventBus;
        this.vehicle = vehicle;
        this.turboDatasource = turboDatasource;
        this.turboConfiguration = turboConfiguration;
        this.shareHelper = shareHelper;
        tracker = new Tracker();

        shareableVideos = new ArrayList<>();
        youtubeVideos = new ArrayList<>();
        galleryVideos = new ArrayList<>();

        // The comparator receives this instance, so its ordering can depend on this model's state.
        shareItemComparator = new ShareItemComparator(this);
    }

    public static Tracker getTracker(ShareViewModel shareViewModel)
    {
        return shareViewModel.tracker;
    }

    /**
     * Removes only the first item whose name matches the screen's item name, ignoring case. The
     * break also keeps the loop from reading indices that shifted after the removal.
     */
    public final void removeShareItem(CategoryType shareScreen, ArrayList<ShareItem> shareItems)
    {
        for (int i = 0; i < shareItems.size(); i++)
        {
            ShareItem shareItem = shareItems.get(i);
            if (shareItem.name.equalsIgnoreCase(shareScreen.getItemName()))
            {
                shareItems.remove(i);

                break;
            }
        }

    }

    @Override
    public void setAnalyticsActionEntryData(DSALogEntry logEntry)
    {
        // Names that are not CategoryType constants when uppercased are skipped by the empty
        // catch. A label equal to "shop_click_drive" is logged as "SCD". shareDestination must be
        // set before this runs, because its label is read unconditionally.
        ArrayList<String> shareItemNamesForAnalytics = new ArrayList<>();
        if (!(shareItemNames == null || shareItemNames.isEmpty()))
            for (String item : shareItemNames)
            {
                try
                {
                    String itemName = CategoryType.valueOf(item.toUpperCase()).getLabel();
                    if (itemName.equalsIgnoreCase("shop_click_drive"))
                        itemName = "SCD";
                    shareItemNamesForAnalytics.add(itemName);
                } catch (IllegalArgumentException e) {

                }
            }
        logEntry.setShareItems(shareItemNamesForAnalytics);
        logEntry.setShareLocation(shareDestination.getLabel());
        logEntry.setVideoNames(videoNames);
        logEntry.setVideoIds(videoIds);
        logEntry.setVideoTypes(videoTypes);
    }

    /**
     * CategoryType.valueOf throws IllegalArgumentException if an item's uppercased name is not a
     * CategoryType constant. Returns false when shareItems is empty.
     */
    public boolean hasShareItem(CategoryType shareScreen)
    {
        boolean hasFound = false;

        if (!shareItems.isEmpty())
        {
            for (ShareItem shareItem : shareItems)
            {
                if (CategoryType.valueOf(shareItem.name.toUpperCase()) == shareScreen)
                {
                    hasFound = true;

                    break;
                }
            }
        }

        return hasFound;
    }

    /**
     * Append video link to stringbuilder
     * @param builder
     * @param item
     */
    public final void appendVideoLink(StringBuilder builder, YouTubeVideoListResponse.Item item)
    {
        // An item without a snippet appends nothing. Otherwise, the watch URL appears twice: once
        // as an anchor showing the snippet title, and once as plain text, followed by two breaks.
        if(item.snippet != null)
        {
            builder.append(HtmlBuilder.newStringBuilder("<a href =\"https://www.youtube.com/watch?v=").append(item.id).append("\">").append(item.snippet.title).append("</a>").toString());
            builder.append("<br>");
            builder.append("https://www.youtube.com/watch?v="+item.id);
            builder.append("<br> <br>");

        }
    }

    /**
     * Set videos
     *
     * @param shareScreen
     * @param videos
     */
    public void setVideos(CategoryType shareScreen, ArrayList<ShareableVideoItem> videos)
    {
        // Each case replaces the contents of its list in place rather than swapping the reference,
        // so holders of the list see the new videos. Other category types leave all three lists
        // unchanged.
        switch (shareScreen)
        {
            case HOW_TO_VIDEOS:
                if (shareableVideos == null)
                    shareableVideos = new ArrayList<>();
                shareableVideos.clear();
                this.shareableVideos.addAll(videos);
                break;
            case YOUTUBE_VIDEOS:
                if (youtubeVideos == null)
                    youtubeVideos = new ArrayList<>();
                youtubeVideos.clear();
                this.youtubeVideos.addAll(videos);
                break;
            case CUSTOM_VIDEOS:
                if (galleryVideos == null)
                    galleryVideos = new ArrayList<>();
                galleryVideos.clear();
                this.galleryVideos.addAll(videos);
                break;
        }
    }

    public String buildMessage(String... messages)
    {
        StringBuilder sb = new StringBuilder();

        for (String message : messages)
        {
            if (StringUtils.isEmpty(message))
            {
                continue;
            }

            if (message.contains("@@@"))
            {
                String[] messagePieces = (message.split("@@@"));

                for (String messagePiece : messagePieces)
                {
                    sb.append(messagePiece);
                }
            }
            else
            {
                sb.append(message);
            }

            sb.append("<br><br>");
        }

        sb.append("<br>");

        return sb.toString();
    }

    public void setVehicleTitle(String title, String paragraph, String eventTitle)
    {
        // With no event title, the locale's ymm format receives the model year, the given title
        // and the body style in that order, and the paragraph is joined after a space. callback
        // must be a ShareDialogFragment, or the cast throws ClassCastException.
        if (StringUtils.isEmpty(eventTitle))
        {
            String format = turboConfiguration
                    .getVehicleFormatByCountryAndLanguage(turboDatasource.getSelectedLocale().getCountry(),
                            turboDatasource.getSelectedLocale().getLanguage(),
                            "vehicle_format").ymmFormat;
            String formattedTitle = String.format(format, vehicle.modelYear, title, vehicle.bodyStyle);
            ((ShareDialogFragment) callback).setVehicleTitle(HtmlBuilder.concatThreeStrings(formattedTitle, " ", paragraph));
        }
        else
        {
            ((ShareDialogFragment) callback).setVehicleTitle(eventTitle);
        }
    }

    /**
     * Declares no methods; setVehicleTitle reaches the view only through a cast to
     * ShareDialogFragment.
     */
    public interface ShareView
    {

    }

}
