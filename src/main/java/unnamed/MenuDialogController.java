/*
 * Connects a menu to a dialog that lists its items. A click picks the item at that position, the
 * menu and back keys close the menu, other keys go to the menu's shortcuts, and dismissal is
 * reported to the presenter. Item-checked and selection events go on to an optional outer
 * callback. The dialog and adapter fields are set from outside and must be in place before the
 * matching events arrive.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public class MenuDialogController
  implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, ItemMenuView.MenuCallback
{
  public MenuAlertDialog dialog;
  public MenuListPresenter adapter;
  public ItemMenuView.MenuCallback callback;
  public MenuBuilder menu;
  
  public MenuDialogController(MenuBuilder paramMenuBuilder)
  {
    this.menu = paramMenuBuilder;
  }
  
  @Override
  public void onItemChecked(MenuBuilder paramMenuBuilder, boolean paramBoolean)
  {
    // The dialog closes when the whole menu is closing or when the event is about this root menu;
    // the outer callback is told in either case.
    if ((paramBoolean) || (paramMenuBuilder == this.menu))
    {
      Dialog localDialog = this.dialog;
      if (localDialog != null) {
        localDialog.dismiss();
      }
    }
    ItemMenuView.MenuCallback localCallback = this.callback;
    if (localCallback != null) {
      localCallback.onItemChecked(paramMenuBuilder, paramBoolean);
    }
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The clicked position indexes the presenter's adapter, and the flag 0 is passed through
    // unchanged.
    this.menu.a((MenuItemData)this.adapter.getAdapter().getItem(paramInt), 0);
  }
  
  @Override
  public void onDismiss(DialogInterface paramDialogInterface)
  {
    this.adapter.onMenuClosed(this.menu, true);
  }
  
  @Override
  public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
  {
    // Key codes 82 and 4 are the platform's menu and back keys. A first down press (action 0, no
    // repeat) starts tracking so that the matching release can be recognised.
    if ((paramInt == 82) || (paramInt == 4)) {
      if ((paramKeyEvent.getAction() == 0) && (paramKeyEvent.getRepeatCount() == 0))
      {
        Window localWindow = this.dialog.getWindow();
        if (localWindow != null)
        {
          View localView = localWindow.getDecorView();
          if (localView != null)
          {
            KeyEvent.DispatcherState localDispatcherState = localView.getKeyDispatcherState();
            if (localDispatcherState != null)
            {
              localDispatcherState.startTracking(paramKeyEvent, this);
              return true;
            }
          }
        }
      }
      else if ((paramKeyEvent.getAction() == 1) && (!paramKeyEvent.isCanceled()))
      {
        // A release (action 1) that was not cancelled and was tracked from its down press closes
        // the menu and dismisses the dialog. An untracked release falls through to the shortcut
        // lookup.
        Window localWindow = this.dialog.getWindow();
        if (localWindow != null)
        {
          View localView = localWindow.getDecorView();
          if (localView != null)
          {
            KeyEvent.DispatcherState localDispatcherState = localView.getKeyDispatcherState();
            if ((localDispatcherState != null) && (localDispatcherState.isTracking(paramKeyEvent)))
            {
              this.menu.a(true);
              paramDialogInterface.dismiss();
              return true;
            }
          }
        }
      }
    }
    // Any other key, or a menu or back press that could not be tracked, is offered to the menu as
    // a shortcut.
    return this.menu.performShortcut(paramInt, paramKeyEvent, 0);
  }
  
  @Override
  public boolean shouldSelectItem(MenuBuilder paramMenuBuilder)
  {
    ItemMenuView.MenuCallback localCallback = this.callback;
    if (localCallback != null) {
      return localCallback.shouldSelectItem(paramMenuBuilder);
    }
    // With no outer callback, no item is selected.
    return false;
  }
}
