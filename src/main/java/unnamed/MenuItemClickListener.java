/*
 * Forwards a toolbar click to the window callback as a selection of a prebuilt menu item with id
 * android.R.id.home, titled from the toolbar at construction. Clicks are ignored until a callback
 * exists and the menu is prepared.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class MenuItemClickListener implements View.OnClickListener {
    public final ToolbarPresenter toolbar;
    public final MenuItemImpl menuItem;

    public MenuItemClickListener(ToolbarPresenter toolbarPresenter) {
        this.toolbar = toolbarPresenter;
        this.menuItem = new MenuItemImpl(this.toolbar.toolbarView.getContext(), 0, android.R.id.home, 0, 0, this.toolbar.title);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ToolbarPresenter toolbarPresenter = this.toolbar;
        Window.Callback windowCallback = toolbarPresenter.windowCallback;
        if (windowCallback == null || !toolbarPresenter.menuPrepared) {
            return;
        }
        // Feature id 0 is the options panel.
        windowCallback.onMenuItemSelected(0, this.menuItem);
    }
}
