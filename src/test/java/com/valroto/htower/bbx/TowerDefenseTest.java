/*
 * Starts TowerDefense under Robolectric and checks what reaches GameInterface, the log and the
 * dialogs: the startup views and music question, the mapping from SMS type to billing index and
 * result, the music answer, exit cancellation, the more-games dialog and the clock unit. Calls
 * that queue work on the main looper are followed by idle() before anything is asserted, and log
 * checks read ShadowLog by tag.
 */
package com.valroto.htower.bbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TowerDefenseTest {
	/**
	 * setup() runs create, start and resume, so the music question is already showing when the
	 * activity comes back, as start() asserts.
	 */
	private static TowerDefense started() {
		return Robolectric.buildActivity(TowerDefense.class).setup().get();
	}

	private static void idle() {
		// Runs every task queued on the main looper; GameInterface.exit and viewMoreGames post
		// their dialogs there, so without this the latest dialog would still be the music one.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		// Keeps only the message text, in logging order, so the result compares directly with a
		// list of expected strings.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void start() {
		ActivityController<TowerDefense> controller = Robolectric.buildActivity(TowerDefense.class).setup();
		TowerDefense activity = controller.get();
		assertTrue(activity.getApplication() instanceof CmgameApplication);
		assertTrue(activity.findViewById(R.id.game_gl_surfaceview) instanceof Cocos2dxGLSurfaceView);
		assertTrue(activity.findViewById(R.id.textField) instanceof Cocos2dxEditText);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		controller.pause().resume();
		assertTrue(activity.isResumed());
	}

	@Test
	public void purchasesReachTheBillingAndTheGame() {
		TowerDefense activity = started();
		// Types 0 to 6 must give billing indexes 000, 005, 004, 001, 002, 003 and an empty one,
		// and each ends in nativePayFail because doBilling always answers result code 2.
		for (int type = 0; type <= 6; type++) {
			TowerDefense.setSMSType(type);
		}
		idle();
		assertEquals(Arrays.asList("doBilling 000", "doBilling 005", "doBilling 004", "doBilling 001",
				"doBilling 002", "doBilling 003", "doBilling "), logged("GameInterface"));
		assertEquals(Arrays.asList("nativePayFail 0", "nativePayFail 1", "nativePayFail 2", "nativePayFail 3",
				"nativePayFail 4", "nativePayFail 5", "nativePayFail 6"), logged("game"));

		ShadowLog.clear();
		TowerDefense.setSMSType(4);
		idle();
		// Together with the failure doBilling reports for type 4, these three results yield only
		// three expected lines, so at least one of the four reports nothing to the game, and one
		// of them reaches it as a success for type 4.
		activity.iPayCallback.onResult(1, "002", null);
		activity.iPayCallback.onResult(3, "002", null);
		activity.iPayCallback.onResult(0, "002", null);
		assertEquals(Arrays.asList("nativePayFail 4", "nativePaySuccess 4", "nativePayFail 4"), logged("game"));
	}

	@Test
	public void musicFollowsTheAnswer() {
		started();
		// musicEnabled in GameInterface is static, so the second activity's answer replaces the
		// first one's; isOpenMusic must give 1 after On and 0 after Off.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(1, TowerDefense.isOpenMusic());
		started();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(0, TowerDefense.isOpenMusic());
	}

	@Test
	public void exitCanBeCancelled() {
		TowerDefense activity = started();
		AlertDialog music = ShadowAlertDialog.getLatestAlertDialog();
		TowerDefense.SMSExit();
		idle();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		// A different dialog shows that exit posted its own dialog rather than the music question
		// still being the latest.
		assertNotSame(music, exit);
		assertTrue(exit.isShowing());
		// Cancel calls onCancelExit, so the dialog must close while the activity is not finishing.
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(exit.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void moreGamesShowsItsDialog() {
		started();
		AlertDialog music = ShadowAlertDialog.getLatestAlertDialog();
		TowerDefense.moreGame();
		idle();
		AlertDialog moreGames = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(music, moreGames);
		assertTrue(moreGames.isShowing());
	}

	@Test
	public void clockIsInMilliseconds() {
		long before = System.currentTimeMillis();
		long now = TowerDefense.getCurrTime();
		// Bounding the value by two millisecond readings taken around the call rules out a clock
		// in seconds, which would fall below before.
		assertTrue(before <= now && now <= System.currentTimeMillis());
	}
}
