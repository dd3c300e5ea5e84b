package com.brivilio.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

/**
 * AlertDialog whose builder also sets the gravity of the message.
 */
public class LAlertDialog {

	public static class Builder extends AlertDialog.Builder {
		private int mMessageGravity = -1;

		public Builder(Context context) {
			super(context);
		}

		@Override
		public Builder setTitle(CharSequence title) {
			super.setTitle(title);
			return this;
		}

		@Override
		public Builder setMessage(CharSequence message) {
			super.setMessage(message);
			return this;
		}

		public Builder setMessageGravity(int gravity) {
			mMessageGravity = gravity;
			return this;
		}

		/**
		 * The message view exists once the dialog is shown, so the gravity is set then.
		 */
		@Override
		public AlertDialog create() {
			final AlertDialog dialog = super.create();
			if (mMessageGravity != -1) {
				dialog.setOnShowListener(new DialogInterface.OnShowListener() {
					@Override
					public void onShow(DialogInterface d) {
						((TextView) dialog.findViewById(android.R.id.message)).setGravity(mMessageGravity);
					}
				});
			}
			return dialog;
		}
	}
}
