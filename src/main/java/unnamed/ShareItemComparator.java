package unnamed;

import com.gm.dsa.entitlement.ShareItem;

import java.util.Comparator;

/**
 * Orders ShareItem objects by the category that the owner's tracker gives each item's name. The
 * comparator is raw, so any other argument type fails the cast.
 */
public class ShareItemComparator implements Comparator {

    public final ShareViewModel owner;

    public ShareItemComparator(ShareViewModel parent) {
        owner = parent;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        ShareItem l = (ShareItem) lhs;
        ShareItem r = (ShareItem) rhs;
        CategoryType leftType = ShareViewModel.getTracker(owner).get(l.name);
        CategoryType rightType = ShareViewModel.getTracker(owner).get(r.name);
        // Sorts first by the categories' sortOrder. When sortOrder ties, the two category types
        // themselves break the tie.
        return ComparisonBuilder.START.compare(leftType.sortOrder, rightType.sortOrder)
                .compare(leftType, rightType).result();
    }

}
