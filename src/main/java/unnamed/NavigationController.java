package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Drawer listener that keeps the arrow drawable's progress and the action bar up indicator in step
 * with the start drawer of the linked DrawerLayout.
 */
public class NavigationController implements DrawerLayout.DrawerListener {
    public final ToggleDelegate delegate;
    public DrawerArrowDrawable arrowDrawable;
    public final DrawerLayout drawerLayout;
    public Drawable indicatorDrawable;
    public final int openContentDescRes;
    public final int closeContentDescRes;

    public boolean indicatorEnabled = true;
    public boolean showingDrawerIcon = true;

    public boolean warningShown = false;

    /**
     * Delegate through which the <code>NavigationController</code> updates the action bar.
     */
    public interface ToggleDelegate {
        /**
         * @return true if the action bar shows its home button as up.
         */
        boolean isHomeAsUpEnabled();

        /**
         * @return A themed context to use for resources derived from the action bar. Cannot be null.
         */
        Context getActionBarThemedContext();

        /**
         * @return Drawable to use for the Up Button
         */
        Drawable getThemeUpIndicator();

        /**
         * Set the Action Bar's up indicator drawable and content description.
         *
         * @param upDrawable     - Drawable to use for the up indicator.
         * @param contentDescRes - Content description to set.
         */
        void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes);

        /**
         * Set the action bar description to the given resource.
         *
         * @param contentDescRes - Content description to set.
         */
        void setActionBarDescription(int contentDescRes);
    }

    /**
     * Interface for activities that provide their own <code>ToggleDelegate</code>.
     */
    public interface DelegateProvider {
        /**
         * @return A <code>ToggleDelegate</code>.
         */
        ToggleDelegate getDrawerToggleDelegate();
    }

    /**
     * Construct a new NavigationController for a given {@link Activity}.
     *
     * @param activity           The Activity to bind the NavigationController to
     * @param openContentDescRes A String resource to describe the "open drawer" action for accessibility
     */
    public NavigationController(Activity activity, DrawerLayout drawerLayout, int openContentDescRes,
                                int closeContentDescRes) {

        // An activity that supplies its own delegate takes priority. Otherwise the framework
        // action bar of the activity is used.
        if (activity instanceof DelegateProvider) {
            delegate = ((DelegateProvider) activity).getDrawerToggleDelegate();
        } else {
            delegate = new ActionBarDelegate(activity);
        }

        this.drawerLayout = drawerLayout;
        this.openContentDescRes = openContentDescRes;
        this.closeContentDescRes = closeContentDescRes;
        // The delegate must be assigned before this point, because both this line and the next
        // call into it. The arrow is built from the action bar's themed context so it picks up
        // that theme.
        this.arrowDrawable = new DrawerArrowDrawable(delegate.getActionBarThemedContext());
        this.indicatorDrawable = getThemeUpIndicator();
    }

    public void setIndicatorResource(int resId) {
        // A resId of 0 means no resource. Null is passed on, and setHomeAsUpIndicator then falls
        // back to the theme's up indicator.
        setHomeAsUpIndicator(resId != 0 ? drawerLayout.getResources().getDrawable(resId) : null);
    }

    /**
     * Synchronize the state of the drawer indicator/affordance with the linked DrawerLayout.
     */
    public void syncState() {
        // Progress snaps to exactly 0 or 1 here. In-between values only arrive through
        // onDrawerSlide.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            setProgress(1);
        } else {
            setProgress(0);
        }

        // The description names the action a tap would take: the close text while the drawer is
        // open, the open text while it is shut.
        if (showingDrawerIcon) {
            setActionBarUpIndicator(arrowDrawable,
                    drawerLayout.isDrawerOpen(GravityCompat.START) ? closeContentDescRes : openContentDescRes);
        }
    }

    /**
     * Called when a drawer's position changes.
     *
     * @param slideOffset The new offset of this drawer within its range, from 0-1
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        if (indicatorEnabled) {
            // Clamps the offset to [0, 1], so 1.2 becomes 1 and -0.1 becomes 0. With the indicator
            // disabled the arrow stays at 0 while sliding.
            setProgress(Math.min(1f, Math.max(0, slideOffset)));
        } else {
            setProgress(0);
        }
    }

    /**
     * Called when a drawer has settled in a completely open state.
     *
     * @param drawerView Drawer view that is now open
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        // This runs even when indicatorEnabled is false, so a settled open drawer still shows full
        // progress.
        setProgress(1);
        if (showingDrawerIcon) {
            delegate.setActionBarDescription(closeContentDescRes);
        }
    }

    /**
     * Called when a drawer has settled in a completely closed state.
     *
     * @param drawerView Drawer view that is now closed
     */
    @Override
    public void onDrawerClosed(View drawerView) {
        setProgress(0);
        if (showingDrawerIcon) {
            delegate.setActionBarDescription(openContentDescRes);
        }
    }

    /**
     * Called when the drawer motion state changes. The new state will
     * be one of {@link DrawerLayout#STATE_IDLE}, {@link DrawerLayout#STATE_DRAGGING} or {@link
     * DrawerLayout#STATE_SETTLING}.
     *
     * @param newState The new drawer motion state
     */
    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * Allows an external party to toggle the drawer indicator.
     *
     * @param enable <code>true</code> to show the drawer indicator, <code>false</code> to disable.
     */
    public void setIndicatorState(boolean enable) {
        // Does nothing when the state is unchanged, so repeated calls don't reset the action bar.
        if (enable != showingDrawerIcon) {
            if (enable) {
                setActionBarUpIndicator(arrowDrawable,
                        drawerLayout.isDrawerOpen(GravityCompat.START) ? closeContentDescRes :
                                openContentDescRes);
            } else {
                // Content description 0 is passed with the custom indicator. The open and close
                // texts apply only to the arrow.
                setActionBarUpIndicator(indicatorDrawable, 0);
            }

            showingDrawerIcon = enable;
        }
    }

    public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
        // remembers that home-as-up was found disabled
        if (!warningShown && !delegate.isHomeAsUpEnabled()) {
            warningShown = true;
        }

        delegate.setActionBarUpIndicator(upDrawable, contentDescRes);
    }

    public Drawable getThemeUpIndicator() {
        return delegate.getThemeUpIndicator();
    }

    public void setHomeAsUpIndicator(Drawable indicatorDrawable) {
        // Null falls back to the theme's up indicator, re-read from the delegate on each such
        // call.
        if (indicatorDrawable == null) {
            this.indicatorDrawable = delegate.getThemeUpIndicator();
        } else {
            this.indicatorDrawable = indicatorDrawable;
        }

        // Applied at once only while the arrow is hidden. Otherwise it is stored and shown when
        // setIndicatorState(false) runs.
        if (!showingDrawerIcon) {
            setActionBarUpIndicator(this.indicatorDrawable, 0);
        }
    }

    public final void setProgress(float progress) {
        // The mirror flips only at the exact endpoints. Intermediate progress keeps the last
        // mirror state, so the arrow's direction depends on which end the drawer last settled at.
        if (progress == 1f) {
            if (!arrowDrawable.verticalMirror) {
                arrowDrawable.verticalMirror = true;
                arrowDrawable.invalidateSelf();
            }
        } else if (progress == 0f) {
            if (arrowDrawable.verticalMirror) {
                arrowDrawable.verticalMirror = false;
                arrowDrawable.invalidateSelf();
            }
        }

        // Exact float comparison. Invalidation happens only on a real change.
        if (arrowDrawable.progress != progress) {
            arrowDrawable.progress = progress;
            arrowDrawable.invalidateSelf();
        }
    }

    public static class ActionBarDelegate implements ToggleDelegate {
        public final Activity activity;

        public ActionBarDelegate(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean isHomeAsUpEnabled() {
            final ActionBar ab = activity.getActionBar();
            // False when the activity has no action bar.
            return ab != null && (ab.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        @Override
        public Context getActionBarThemedContext() {
            final ActionBar ab = activity.getActionBar();
            // Falls back to the activity itself when there is no action bar.
            return ab != null ? ab.getThemedContext() : activity;
        }

        @Override
        public Drawable getThemeUpIndicator() {
            // Reads homeAsUpIndicator using actionBarStyle as the default style. The drawable is
            // taken before the TypedArray is recycled, because the array must not be read after
            // recycle.
            final TypedArray a = getActionBarThemedContext()
                    .obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator},
                            android.R.attr.actionBarStyle, 0);
            final Drawable result = a.getDrawable(0);
            a.recycle();
            return result;
        }

        @Override
        public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
            final ActionBar actionBar = activity.getActionBar();
            // Silently does nothing when the activity has no action bar; the same holds for
            // setActionBarDescription.
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(upDrawable);
                actionBar.setHomeActionContentDescription(contentDescRes);
            }
        }

        @Override
        public void setActionBarDescription(int contentDescRes) {
            final ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setHomeActionContentDescription(contentDescRes);
            }
        }
    }
}
