/*
 * WebView subclass set up for the app's pages: it enables JavaScript and file access, uses the app
 * user agent, and exposes a bridge object to page scripts under the name "local". Its client keeps
 * every navigation inside the view and saves the login cookie after each page finishes. Stored
 * cookies are restored into WebView only when the first instance is created in the process. Page
 * scripts report events through handleJSMessage; "login_finish" shows a waiting dialog and
 * refreshes the user's profile on a background thread.
 */
package com.brivilio.crmb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.wink.json4j.JSONException;
import org.apache.wink.json4j.OrderedJSONObject;

public class LWebView extends WebView {	
	
	public LWebView(Context context) {
		super(context);
		init();
	}

	public LWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	/**
	 * Static, so the cookie restore runs once per process rather than once per view.
	 */
	private static boolean mCookiesSet = false;
	
	@SuppressLint("SetJavaScriptEnabled")
	private void init() 
	{
		setFocusable(true);
        requestFocus();
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setLongClickable(true);
        
        getSettings().setAllowFileAccess(true); 
        getSettings().setJavaScriptEnabled(true);     
        getSettings().setSupportZoom(false);
        getSettings().setUserAgentString(App.UserAgent);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        	        
        // The cast requires the view to be created with an Activity context; any other context
        // throws ClassCastException.
        addJavascriptInterface(new JSCallNativeBridge((Activity) this.getContext()), "local");
        
        setWebViewClient(new WebViewClient() {
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here and returning true keeps links inside this view instead of
				// handing them to another app.
				view.loadUrl(url);
				return true;
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Runs after every page load so the latest gs_pass cookie is stored, or removed
				// when absent.
				LCookieManager.getInstance(LWebView.this.getContext()).saveCookieByWebkit(url);
			}
		});
        
        // Set cookies globally once
        if(!mCookiesSet) {
        	LCookieManager.getInstance(LWebView.this.getContext()).loadCookiesByWebkit();
        	mCookiesSet = true;
        }
            		
	}
	
	class JSCallNativeBridge {

		private Activity mActivity;
		
		public JSCallNativeBridge(Activity context) {
			mActivity = context;
		}
		
		/**
		 * Called from page JavaScript on a WebView thread, not the UI thread; returns "type :
		 * content" to the script in every case.
		 */
		@JavascriptInterface
		public String handleJSMessage(String msgType, String msgContent) {
			
			String msg = msgType + " : " + msgContent;

			try {
				
				// Validates the message content as JSON
				if(msgContent != null && !msgContent.equals("") ) 
					new OrderedJSONObject(msgContent);
				
				if( msgType.equals("login_finish") )
				{			
					final ProgressDialog waiting 
					= ProgressDialog.show(mActivity, "登录中", "请耐心等待...");
					
					// Waits one second, then runs getMyProfile(true) off the UI thread and
					// dismisses the dialog after it returns.
					new Thread() {
	    				public void run() {
	    					try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
							}
							
	    					App.Data.getMyProfile(true);
	    					waiting.dismiss();
	    				}
	    			}.start();
					
				}
				
			} catch (JSONException e) {
				
			}
			
			return msg;
		}
	}
}
