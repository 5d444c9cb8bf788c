package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * An action mode shown in the toolbar: while active, the toolbar holds the given action view,
 * whose items go to the ActionItemClickListener first and then finish the mode; finishing it
 * (its items, back, the screen stopping) removes the view and calls the click listener once.
 */
public class ActionModeHost {
    public interface ActionItemClickListener {
        boolean handleCompareClick(ActionModeHost mode, View clickedView);
    }

    public final Activity activity;
    public final ViewGroup container;
    public View actionView;
    public View.OnClickListener finishListener;

    public ActionModeHost(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public boolean isActive() {
        return actionView != null;
    }

    public void startActionMode(int actionViewResId, View.OnClickListener clickListener, ActionItemClickListener listener) {
        actionView = LayoutInflater.from(activity).inflate(actionViewResId, container, false);
        finishListener = clickListener;
        // When handleCompareClick returns false, the mode finishes; when it returns true, the mode
        // stays open.
        View.OnClickListener itemListener = v -> {
            if (!listener.handleCompareClick(this, v)) {
                finish();
            }
        };
        actionView.setOnClickListener(itemListener);
        if (actionView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) actionView;
            // Only direct children get the listener; deeper views do not.
            for (int i = 0; i < group.getChildCount(); i++) {
                group.getChildAt(i).setOnClickListener(itemListener);
            }
        }
        container.addView(actionView, 0); // before the title, which takes the room the icons leave
    }

    public void finish() {
        // This guard makes a second finish a no-op, so the finish listener runs once per mode.
        if (actionView != null) {
            container.removeView(actionView);
            // Cleared before the listener runs, so isActive() is already false inside it.
            actionView = null;
            // The finish listener receives the container as its view.
            finishListener.onClick(container);
        }
    }

    public void finishActionMode() {
        finish();
    }
}
