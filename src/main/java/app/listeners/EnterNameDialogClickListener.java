/*
 * Forwards the storage-permission dialog's button click to the owning EnterNameClickListener,
 * which asks the activity to request the permission.
 */
package app.listeners;

import android.content.DialogInterface;

public final class EnterNameDialogClickListener implements DialogInterface.OnClickListener {
    public final EnterNameClickListener listener;

    public EnterNameDialogClickListener(final EnterNameClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.listener.onDialogConfirm(dialog, which);
    }
}
