package unnamed;

import android.content.Context;

import com.gm.dsa.entitlement.ShareItem;

import java.util.ArrayList;

/**
 * Keeps what the user ticked on a share selection page, plus the one radio choice.
 */
public class ShareSelectionPresenter {

    public final ShareSelectionView view;
    public final Context context;
    public final CategoryType dataType;
    public final AppPreferences turboDatasource;
    /**
     * Holds ticked items in tick order; duplicates are not prevented here.
     */
    public final ArrayList<ShareItem> selectedItems = new ArrayList<>();
    /**
     * The single radio choice, which stays null until one is made.
     */
    public ShareItem radioItem;

    public ShareSelectionPresenter(ShareSelectionView view, Context context, CategoryType dataType, AppPreferences turboDatasource) {
        this.view = view;
        this.context = context;
        this.dataType = dataType;
        this.turboDatasource = turboDatasource;
    }

    public void removeItem(ShareItem item) {
        // Drops only the first equal entry; an item that is not in the list is ignored.
        selectedItems.remove(item);
    }

    /** An item whose name names no share category has no page to go to, so the list skips it. */
    public boolean isHandled(CategoryType type) {
        return type == null;
    }

    public interface ShareSelectionView {
        void hideError();

        void showError();

        void updateItems(ArrayList<ShareItem> shareItems);

        void dispatchShareItems(ArrayList<ShareItem> shareItems);
    }
}
