/*
 * Stand-in for the billing SDK, which this project does not rebuild: only the members that TowerDefense calls.
 * It asks the music question, shows plain "more games" and exit dialogs, and answers every purchase unpaid.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class GameInterface {
	private static boolean musicEnabled;

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object arg2);
	}

	public static void initializeApp(Activity activity) {
		new AlertDialog.Builder(activity)
				.setMessage("Music on?")
				.setPositiveButton("On", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						musicEnabled = true;
					}
				})
				.setNegativeButton("Off", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						musicEnabled = false;
					}
				})
				.show();
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static void viewMoreGames(final Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(context).setMessage("More games").setPositiveButton("Close", null).show();
			}
		});
	}

	public static void exit(final Context context, final GameExitCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(context)
						.setMessage("Exit the game?")
						.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								callback.onConfirmExit();
							}
						})
						.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								callback.onCancelExit();
							}
						})
						.show();
			}
		});
	}

	public static void doBilling(Context context, boolean firstOption, boolean secondOption, String billingIndex,
			IPayCallback callback) {
		Log.i("GameInterface", "doBilling " + billingIndex);
		// 2: the purchase failed; nothing here is ever paid.
		callback.onResult(2, billingIndex, null);
	}
}
