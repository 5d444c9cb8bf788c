/*
 * Dialog button handler that records the user's report opt-in: it saves true under
 * "always_send_reports_opt_in", reports true to the callback, then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

public final class OptInDialogListener implements DialogInterface.OnClickListener {
    public final PromptDialog.Callback callback;
    public final PromptDialog.Host parent;

    public OptInDialogListener(PromptDialog.Host host, PromptDialog.Callback resultCallback) {
        this.parent = host;
        this.callback = resultCallback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // The parent must be a SendHost whose owner's store is a PreferenceStoreImpl, or these
        // casts throw ClassCastException.
        PreferenceStoreImpl store = (PreferenceStoreImpl) ((CrashReporter.PromptTask.SendHost) this.parent).owner.preferenceManager.store;
        store.save(store.edit().putBoolean("always_send_reports_opt_in", true));
        this.callback.onResult(true);
        dialogInterface.dismiss();
    }
}
