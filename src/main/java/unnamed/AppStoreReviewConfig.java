package unnamed;

/**
 * The back end's "appStoreReviewFeature" settings: whether and how often to ask for a store review.
 */
public class AppStoreReviewConfig {
    public boolean enableAppStoreReview;
    public boolean checkAppVersionForReview;
    /**
     * These fields stay false and 0 until they are set.
     */
    public int minimumReviewWorthyActionCount;
    public int minimumDaysBetweenReviews;
}
