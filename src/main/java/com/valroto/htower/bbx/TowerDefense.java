/*
 * Hosts the cocos2d-x game view and links native game code to the GameInterface billing library.
 * The static methods, called from native code, reach the activity through a static reference set
 * in onCreate. A purchase request is posted to mHandler, which runs sendSMS on the main thread.
 * The pay callback then reports the outcome to native code, using the stored orderId.
 */
package com.valroto.htower.bbx;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class TowerDefense extends Cocos2dxActivity {
	private static TowerDefense instance;
	static {
		System.loadLibrary("game");
	}
	private Cocos2dxGLSurfaceView mGLView;
	/**
	 * Each message's what field carries the purchase type posted by setSMSType.
	 */
	public Handler mHandler = new Handler() {
		 public void handleMessage(Message msg) {
			 sendSMS(msg.what);
	    }
	};

	@Override
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setPackageName(getApplication().getPackageName());
		setContentView(R.layout.game_demo);
		mGLView = findViewById(R.id.game_gl_surfaceview);
		mGLView.setTextField(findViewById(R.id.textField));
		GameInterface.initializeApp(TowerDefense.this);
		// Every static method below that uses the activity acts on this reference.
		instance = this;
	}

	@Override
	protected void onPause() {
		super.onPause();
		mGLView.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
	}
	
	public static void initApp() {
	}
	
	public static void moreGame(){
		System.out.println("moreGame");
		GameInterface.viewMoreGames(instance);
	}
	
	public static int isOpenMusic(){
		// Returns 1 or 0 instead of a boolean, for native callers.
		return GameInterface.isMusicEnabled()?1:0;
	}
	
	public static void SMSExit(){
		GameInterface.exit(instance, new GameInterface.GameExitCallback() {
            @Override
            public void onConfirmExit() {
                // Confirming exit ends the whole process.
                System.exit(0);
            }

            @Override
            public void onCancelExit() {
            	
            }

        });
	}
	
	public static long getCurrTime(){
		return System.currentTimeMillis();
	}
	
	public static void setSMSType(int type){
		Message message = new Message();
		message.what = type;
		// Posts instead of billing directly, so sendSMS runs on the handler's thread; onCreate
		// must already have set instance.
		instance.mHandler.sendMessage(message);
	}
	
	/**
	 * Holds the type of the most recently started purchase, which the pay callback reads back.
	 */
	private int orderId = 0;
    GameInterface.IPayCallback iPayCallback = new GameInterface.IPayCallback() {
        @Override
        public void onResult(int resultCode, String billingIndex, Object arg2) {
            // Code 1 reports success and codes 2 or 3 report failure; any other code sends nothing
            // to native code.
            if(resultCode == 1 ) {
            	nativePaySuccess(orderId);
            }
            else if (resultCode == 2 || resultCode == 3){
            	nativePayFail(orderId);
            }
        }
};
	
	private void sendSMS(int type){
		orderId = type;
		String pay = "";
		// Map the game's purchase type to its billing code
		switch (type) {
		case 0:
			pay = "000";
			break;
		case 1:
			pay = "005";
			break;
		case 2:
			pay = "004";
			break;
		case 3:
			pay = "001";
			break;
		case 4:
			pay = "002";
			break;
		case 5:
			pay = "003";
			break;
		default:
			break;
		}
	    // For example, type 3 bills code "001", and the callback later reports orderId 3.
	    GameInterface.doBilling(instance, true, true, pay, iPayCallback);
	}
	
	public static native void nativePaySuccess(int type);
	public static native void nativePayFail(int type);
    public static native void exitGame();
}
