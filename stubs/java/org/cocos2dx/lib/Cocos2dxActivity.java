/*
 * Stand-in for the cocos2d-x engine's activity, which this project does not rebuild: a plain Activity with
 * only what TowerDefense calls.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	protected void setPackageName(String packageName) {
		// The engine finds its assets in this package; the stand-in has none to find.
	}
}
