package com.brivilio.crmb;

import android.app.Activity;

public abstract class LThread extends Thread {
	
	private Activity mActivity;
	
	public LThread(Activity activity) {
		mActivity = activity;
	}
	
	@Override 
	public void run(){
		doInBackground();
		
		mActivity.runOnUiThread(new Runnable() {
		     public void run() {
		    	 doInUI();
		     }
		});
	}
	
	/**
	 * Subclasses perform time-consuming tasks here and return the result to UI.
	 */
	protected abstract void doInBackground();
	
	/**
	 * Subclasses return results here.
	 */
	protected abstract void doInUI();
	
}
