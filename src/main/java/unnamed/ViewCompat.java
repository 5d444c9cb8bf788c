/*
 * Static helpers that forward view operations to the platform View methods, plus a fallback path
 * for unhandled key events on SDK levels below 28. On that path a per-view
 * UnhandledKeyEventManager, kept in a view tag, collects the views carrying unhandled-key
 * listeners and their ancestors on each key-down. It then searches the tree for a listener that
 * consumes the event and remembers the consuming view per key code, so later events with that
 * code, such as the key-up, reach the same view. A weak map also attaches one ViewHelper to each
 * view on demand.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ViewCompat
{
    public static Field cachedField;
    /**
     * Lazily created by getOrCreateViewHelper; weak keys let a helper go away once its view is
     * collected.
     */
    public static WeakHashMap<View, ViewHelper> viewHelpers;
    public static boolean cachedFieldChecked;

    static {
        new AtomicInteger(1);
        viewHelpers = null;
        cachedFieldChecked = false;
    }

    public static void stopNestedScroll(View view) {
        int sdk = Build.VERSION.SDK_INT;
        view.stopNestedScroll();
    }

    /**
     * A null delegate clears the view's delegate; otherwise the platform receives the wrapper's
     * bridge object, not the wrapper itself.
     */
    public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat accessibilityDelegateCompat) {
        view.setAccessibilityDelegate(accessibilityDelegateCompat == null ? null : accessibilityDelegateCompat.getBridge());
    }

    public static void setTranslationZ(View view, float translationZ) {
        int sdk = Build.VERSION.SDK_INT;
        view.setTranslationZ(translationZ);
    }

    public static void setAccessibilityLiveRegion(View view, int mode) {
        int sdk = Build.VERSION.SDK_INT;
        view.setAccessibilityLiveRegion(mode);
    }

    public static void setImportantForAccessibility(View view, int mode) {
        int sdk = Build.VERSION.SDK_INT;
        view.setImportantForAccessibility(mode);
    }

    /**
     * Returns the base elevation only; translationZ is not included, unlike getZ.
     */
    public static float getElevation(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.getElevation();
    }

    public static boolean getFitsSystemWindows(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.getFitsSystemWindows();
    }

    public static int getImportantForAccessibility(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.getImportantForAccessibility();
    }

    @SuppressLint("InlinedApi")
    public static int getImportantForAutofill(View view) {
        // Below SDK 26 the platform has no autofill importance, so 0, the platform's auto value,
        // is returned.
        if (Build.VERSION.SDK_INT >= 26) {
            return view.getImportantForAutofill();
        }
        return 0;
    }

    /**
     * The platform returns the resolved direction, either left-to-right or right-to-left.
     */
    public static int getLayoutDirection(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.getLayoutDirection();
    }

    public static int getMinimumHeight(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.getMinimumHeight();
    }

    public static int getMinimumWidth(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.getMinimumWidth();
    }

    /**
     * Start and end padding resolve to left or right according to the view's layout direction.
     */
    public static int getPaddingEnd(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.getPaddingEnd();
    }

    public static int getPaddingStart(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.getPaddingStart();
    }

    public static ViewParent getParentForAccessibility(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.getParentForAccessibility();
    }

    public static String getTransitionName(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.getTransitionName();
    }

    public static int getWindowSystemUiVisibility(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.getWindowSystemUiVisibility();
    }

    /**
     * Z is elevation plus translationZ, so it changes while a translation animation runs.
     */
    public static float getZ(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.getZ();
    }

    public static boolean hasOnClickListeners(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.hasOnClickListeners();
    }

    public static boolean hasOverlappingRendering(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.hasOverlappingRendering();
    }

    public static boolean hasTransientState(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.hasTransientState();
    }

    /**
     * Also used by the key fallback to skip dispatch to a target that has left the window.
     */
    public static boolean isAttachedToWindow(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.isAttachedToWindow();
    }

    /**
     * True once the view has gone through at least one layout since it was last attached.
     */
    public static boolean isLaidOut(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.isLaidOut();
    }

    public static boolean isNestedScrollingEnabled(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.isNestedScrollingEnabled();
    }

    public static boolean isPaddingRelative(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.isPaddingRelative();
    }

    /**
     * Schedules the invalidation for the next animation frame instead of immediately.
     */
    public static void postInvalidateOnAnimation(View view) {
        int sdk = Build.VERSION.SDK_INT;
        view.postInvalidateOnAnimation();
    }

    /**
     * Asks the platform to dispatch window insets to the view again.
     */
    public static void requestApplyInsets(View view) {
        int sdk = Build.VERSION.SDK_INT;
        view.requestApplyInsets();
    }

    public static void setHasTransientState(View view, boolean hasTransientState) {
        int sdk = Build.VERSION.SDK_INT;
        view.setHasTransientState(hasTransientState);
    }

    public static ColorStateList getBackgroundTintList(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.getBackgroundTintList();
    }

    public static Rect getClipBounds(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.getClipBounds();
    }

    public static Display getDisplay(View view) {
        int sdk = Build.VERSION.SDK_INT;
        return view.getDisplay();
    }

    /**
     * A NestedScrollingView gets the typed stop; any other view stops only for type 0, through the
     * untyped platform call, and other types are ignored.
     */
    public static void stopNestedScroll(View view, int type) {
        if (view instanceof NestedScrollingView) {
            ((NestedScrollingView) view).stopNestedScroll(type);
        } else if (type == 0) {
            stopNestedScroll(view);
        }
    }

    /**
     * The runnable runs on the view's UI thread at the next animation frame.
     */
    public static void postOnAnimation(View view, Runnable runnable) {
        int sdk = Build.VERSION.SDK_INT;
        view.postOnAnimation(runnable);
    }

    /**
     * Shifts the view vertically by offset pixels without a new layout pass.
     */
    public static void offsetTopAndBottom(View view, int offset) {
        int sdk = Build.VERSION.SDK_INT;
        view.offsetTopAndBottom(offset);
    }

    public static void postOnAnimationDelayed(View view, Runnable runnable, long delayMillis) {
        int sdk = Build.VERSION.SDK_INT;
        view.postOnAnimationDelayed(runnable, delayMillis);
    }

    // Sends a key-up event to the view that handled the matching key-down, once per event.
    public static boolean dispatchUnhandledKeyEventToTarget(View view, KeyEvent event) {
        int sdk = Build.VERSION.SDK_INT;
        boolean handled = false;
        // From SDK 28 this fallback is skipped and false is returned.
        if (sdk >= 28) {
            return false;
        }
        UnhandledKeyEventManager manager = UnhandledKeyEventManager.getForView(view);
        WeakReference lastEvent = manager.lastKeyEvent;
        // The same KeyEvent object can arrive here more than once; remembering it weakly means
        // only the first call does the lookup, and later calls return false.
        if (lastEvent == null || lastEvent.get() != event) {
            manager.lastKeyEvent = new WeakReference<>(event);
            WeakReference reference = null;
            SparseArray<WeakReference<View>> keyTargets = manager.getKeyTargets();
            // Action 1 is a key-up: its entry is removed as it is taken, so a key code maps to a
            // view only from its key-down until the matching key-up.
            if (event.getAction() == 1) {
                int indexOfKey = keyTargets.indexOfKey(event.getKeyCode());
                if (indexOfKey >= 0) {
                    reference = keyTargets.valueAt(indexOfKey);
                    keyTargets.removeAt(indexOfKey);
                }
            }
            // For other actions, or a key-up with no stored entry, the entry is read without
            // removing it; get returns null when it is absent.
            if (reference == null) {
                reference = keyTargets.get(event.getKeyCode());
            }
            // Handled is true whenever a target was recorded, even if the view has since been
            // collected or detached and nothing was dispatched. Example: a key-down of code 29
            // stored view T in dispatch; this key-up removes entry 29, calls T's listeners if T is
            // still attached, and returns true.
            if (reference != null) {
                View target = (View) reference.get();
                if (target != null && isAttachedToWindow(target)) {
                    manager.dispatchToListeners(target, event);
                }
                handled = true;
            }
        }
        return handled;
    }

    public static boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        int sdk = Build.VERSION.SDK_INT;
        return view.performAccessibilityAction(action, arguments);
    }

    public static void setLayerPaint(View view, Paint paint) {
        int sdk = Build.VERSION.SDK_INT;
        view.setLayerPaint(paint);
    }

    public static void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        // Passes the platform node info held in the wrapper's info field.
        view.onInitializeAccessibilityNodeInfo(nodeInfo.info);
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        int sdk = Build.VERSION.SDK_INT;
        view.setPaddingRelative(start, top, end, bottom);
    }

    /**
     * Not synchronized; the map and one helper per view are created on first request, and later
     * calls for the same view return that helper.
     */
    public static ViewHelper getOrCreateViewHelper(View view) {
        if (viewHelpers == null) {
            viewHelpers = new WeakHashMap<>();
        }
        ViewHelper viewHelper = viewHelpers.get(view);
        if (viewHelper == null) {
            viewHelper = new ViewHelper(view);
            viewHelpers.put(view, viewHelper);
        }
        return viewHelper;
    }

    public static void setElevation(View view, float elevation) {
        int sdk = Build.VERSION.SDK_INT;
        view.setElevation(elevation);
    }

    public static void setTransitionName(View view, String transitionName) {
        int sdk = Build.VERSION.SDK_INT;
        view.setTransitionName(transitionName);
    }

    public static void setOnApplyWindowInsetsListener(View view, InsetsListener listener) {
        int sdk = Build.VERSION.SDK_INT;
        // A null listener removes any platform listener. Otherwise an adapter wraps each incoming
        // WindowInsets for the listener and unwraps what it returns for the platform.
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View insetView, WindowInsets insets) {
                InsetsWrapper wrapped = InsetsWrapper.wrap(insets);
                return (WindowInsets) InsetsWrapper.unwrap(listener.onApplyInsets(insetView, wrapped));
            }
        });
    }

    public static InsetsWrapper onApplyWindowInsets(View view, InsetsWrapper insets) {
        int sdk = Build.VERSION.SDK_INT;
        WindowInsets unwrapped = (WindowInsets) InsetsWrapper.unwrap(insets);
        WindowInsets result = view.onApplyWindowInsets(unwrapped);
        // When the view returns a different object from its input, that result is copied with the
        // WindowInsets copy constructor; when it returns its input, that same object is wrapped.
        return InsetsWrapper.wrap(result != unwrapped ? new WindowInsets(result) : unwrapped);
    }

    public static void setBackground(View view, Drawable background) {
        int sdk = Build.VERSION.SDK_INT;
        view.setBackground(background);
    }

    public static void setBackgroundTintList(View view, ColorStateList tintList) {
        int sdk = Build.VERSION.SDK_INT;
        view.setBackgroundTintList(tintList);
        int sdkAfter = Build.VERSION.SDK_INT;
    }

    public static void setBackgroundTintMode(View view, PorterDuff.Mode mode) {
        int sdk = Build.VERSION.SDK_INT;
        view.setBackgroundTintMode(mode);
        int sdkAfter = Build.VERSION.SDK_INT;
    }

    /**
     * Shifts the view horizontally by offset pixels without a new layout pass.
     */
    public static void offsetLeftAndRight(View view, int offset) {
        int sdk = Build.VERSION.SDK_INT;
        view.offsetLeftAndRight(offset);
    }

    public static void setClipBounds(View view, Rect clipBounds) {
        int sdk = Build.VERSION.SDK_INT;
        view.setClipBounds(clipBounds);
    }

    public static void setScrollIndicators(View view, int indicators, int mask) {
        int sdk = Build.VERSION.SDK_INT;
        // Only the bits inside mask are changed, taking their new values from indicators.
        view.setScrollIndicators(indicators, mask);
    }

    /**
     * Entry point for the fallback: below SDK 28, the manager stored on this view searches for a
     * consuming listener; at 28 and above, false is returned.
     */
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent event) {
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        }
        return UnhandledKeyEventManager.getForView(view).dispatch(view, event);
    }

    /**
     * Per-view state for the fallback: keyTargets maps a key code to the view that consumed its
     * key-down, and lastKeyEvent remembers the last event routed to a stored target.
     */
    public static class UnhandledKeyEventManager {
        /**
         * Shared by all managers and walked under a lock on the list itself; entries are weak, and
         * cleared ones are removed in updateViewParents.
         */
        public static final ArrayList<WeakReference<View>> sViewsWithListeners = new ArrayList<>();
        /**
         * Views with listeners plus every View ancestor of them, rebuilt on each key-down; only
         * views in this set are searched.
         */
        public WeakHashMap<View, Boolean> viewsToDispatch = null;
        public SparseArray<WeakReference<View>> keyTargets = null;
        public WeakReference<KeyEvent> lastKeyEvent = null;

        /**
         * Creates the map on first use, so callers never see null.
         */
        public final SparseArray<WeakReference<View>> getKeyTargets() {
            if (keyTargets == null) {
                keyTargets = new SparseArray<>();
            }
            return keyTargets;
        }

        /**
         * Depth-first search: a view outside viewsToDispatch ends its branch, children are tried
         * from the last index down, and the first child subtree that consumes wins before the
         * view's own listeners are asked. Example: a group with children A and B, both in the set,
         * tries B first.
         */
        public final View findKeyTarget(View view, KeyEvent event) {
            WeakHashMap<View, Boolean> views = viewsToDispatch;
            if (views != null && views.containsKey(view)) {
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                        View target = findKeyTarget(viewGroup.getChildAt(i), event);
                        if (target != null) {
                            return target;
                        }
                    }
                }
                if (dispatchToListeners(view, event)) {
                    return view;
                }
            }
            return null;
        }

        public final boolean dispatchToListeners(View view, KeyEvent event) {
            // Listeners are stored in a list under a view tag and are asked from the end of the
            // list backwards, stopping at the first that returns true.
            ArrayList listeners = (ArrayList) view.getTag(ViewTags.tag_unhandled_key_listeners);
            if (listeners != null) {
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    if (((UnhandledKeyEventListener) listeners.get(i)).onUnhandledKeyEvent(view, event)) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * One manager per view, stored in the view's own tag and created on first request.
         */
        public static UnhandledKeyEventManager getForView(View view) {
            UnhandledKeyEventManager manager = (UnhandledKeyEventManager) view.getTag(ViewTags.tag_unhandled_key_event_manager);
            if (manager == null) {
                manager = new UnhandledKeyEventManager();
                view.setTag(ViewTags.tag_unhandled_key_event_manager, manager);
            }
            return manager;
        }

        public boolean dispatch(View view, KeyEvent event) {
            // Action 0 is a key-down; only then is the candidate set rebuilt, so other actions
            // search the set built at the last key-down.
            if (event.getAction() == 0) {
                updateViewParents();
            }
            View target = findKeyTarget(view, event);
            if (event.getAction() == 0) {
                int keyCode = event.getKeyCode();
                // Modifier keys are not recorded, so dispatchUnhandledKeyEventToTarget finds no
                // stored target for them. Example: a key-down of code 29 consumed by view T stores
                // 29 mapped weakly to T.
                if (target != null && !KeyEvent.isModifierKey(keyCode)) {
                    if (keyTargets == null) {
                        keyTargets = new SparseArray<>();
                    }
                    keyTargets.put(keyCode, new WeakReference<>(target));
                }
            }
            return target != null;
        }

        public final void updateViewParents() {
            // The previous set is cleared first; if no view has registered listeners, the method
            // returns with the set empty or still null.
            WeakHashMap<View, Boolean> views = viewsToDispatch;
            if (views != null) {
                views.clear();
            }
            if (sViewsWithListeners.isEmpty()) {
                return;
            }
            synchronized (sViewsWithListeners) {
                if (viewsToDispatch == null) {
                    viewsToDispatch = new WeakHashMap<>();
                }
                // The walk runs backwards, so removing a collected entry does not shift the
                // entries still to be visited.
                for (int i = sViewsWithListeners.size() - 1; i >= 0; i--) {
                    View view = sViewsWithListeners.get(i).get();
                    if (view == null) {
                        sViewsWithListeners.remove(i);
                    } else {
                        viewsToDispatch.put(view, Boolean.TRUE);
                        // Climbs parents until one is not a View, adding each, so the search in
                        // findKeyTarget can descend from any ancestor to the listening view.
                        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                            viewsToDispatch.put((View) parent, Boolean.TRUE);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Returning true consumes the event, so no further listener or view is asked.
     */
    public interface UnhandledKeyEventListener {
        boolean onUnhandledKeyEvent(View view, KeyEvent event);
    }
}
