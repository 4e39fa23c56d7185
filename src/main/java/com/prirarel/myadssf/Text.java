/*
 * Activity that shows a layout and starts an XTAD instance without downloading everything at
 * start. When XTAD reports loading done, it opens XTAD's dialog by routing a message through
 * mHandler, so showDialog runs on the handler's looper whichever thread calls loadFinsh.
 */
package com.prirarel.myadssf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.prirarel.myads.gaqz.R;
import com.prirarel.myads.gaqz.XTAD;

public  class Text extends Activity{
	XTAD xtad;
	String jfnew = "https://play.google.com/store";
	String jfall = "https://play.google.com/store";
	String jfexit = "https://play.google.com/store";
	String jfads = "https://play.google.com/store";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.begin);
		xtad = new XTAD(this, this.jfnew, this.jfall, this.jfexit, this.jfads);
		xtad.setDownAllAtStart(false);
		xtad.setResultForDown(new XTAD.resultForDown() {
			@Override
			public void loadFinsh() {
				Message message = mHandler.obtainMessage();
				 message.what = 0;
				 message.sendToTarget();
			}
		}); 
		 // start is called after the result callback is registered, so the callback is already in
		 // place when XTAD begins work.
		 xtad.start();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the instance started in onCreate, so its work ends with the activity.
		xtad.stop();
	}
	public Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // This method is called on the UI thread
            super.handleMessage(msg);
            // Only what 0, the value loadFinsh sends, opens the dialog. Any other message is
            // ignored.
            if(msg.what == 0)
            	xtad.showDialog();
        }
    };
}
