/*
 * Builds a fresh alert dialog on each call and shows it at once; nothing is kept between calls,
 * and only the OK button is wired.
 */
package com.selravo.khanoomtala;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows a simple alert with a title, a message and an OK button that closes it.
 */
public class AlertDialogManager {

	/**
	 * status, when given, picks the icon: true the success one, false the fail one.
	 */
	public void showAlertDialog(Context context, String title, String message, Boolean status) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		// A null status leaves the dialog with no icon at all.
		if (status != null)
			alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
		// OK only dismisses the dialog; no result goes back to the caller.
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alertDialog.show();
	}
}
