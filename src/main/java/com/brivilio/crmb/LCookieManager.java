/*
 * Keeps one login cookie alive across restarts by copying it from the WebView cookie store into a
 * private SharedPreferences file named "cookies", and by writing the stored entries back into the
 * WebView cookie store. saveCookieByWebkit runs after page loads, loadCookiesByWebkit restores the
 * cookie into WebView, getCookies reads the file, and clearCookies empties both stores. Every
 * public method except the constructor locks on the class object, so preference reads and writes
 * do not interleave.
 */
package com.brivilio.crmb;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import java.util.Map;
import java.util.regex.Pattern;

public class LCookieManager {

	
		
	/**
	 * Static and shared by all instances; each constructor call overwrites it, so preferences use
	 * the context passed most recently.
	 */
	private static Context mContext;
	
	private static volatile LCookieManager mInstance = null;
	
	public LCookieManager(Context context) {
		mContext = context;
	}
	
	/**
	 * Lazy singleton with double-checked locking, which relies on mInstance being volatile; once
	 * the instance exists, later context arguments are ignored.
	 */
	public static LCookieManager getInstance(Context context){
		if (mInstance == null ) {
			synchronized (LCookieManager.class) {
				if (mInstance == null)
					mInstance = new LCookieManager(context);	
			}	
		}
		return mInstance;		
	}

	public void saveCookieByWebkit(String url) 
	{
		synchronized (LCookieManager.class) {
			
			CookieManager cookieManager = CookieManager.getInstance();
			String cookies = cookieManager.getCookie(url);	// All cookies in webkit
			
			if( cookies == null )
				return;
	
			// Only URLs matching this case-insensitive http pattern are processed; for any other
			// URL the stored cookie is left untouched.
			if (Pattern.matches("^(?i)http://[\\w\\-_]+.studyhub.example.*?", url)) 
			{
				SharedPreferences settings = mContext.getSharedPreferences("cookies", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				
		        // For a header like "a=1; gs_pass=xyz" the parts are "a=1" and " gs_pass=xyz"; the
		        // split limit of 2 keeps any "=" inside the value, and trim drops the leading
		        // space.
		        for (String cookie : cookies.split(";"))
		        {
		            String[] items = cookie.split("=", 2);
		            items[0] = items[0].trim();
		            if(items.length == 2 && items[0].equals("gs_pass"))
		            {		            
		            	// Builds a Set-Cookie style string with fixed expiry, path and domain, so
		            	// loadCookiesByWebkit can pass it to setCookie unchanged.
		            	String ck = items[0] + "=" + items[1] 
		            			+ "; expires=Tue, 1-Jan-2030 00:00:00 GMT; path=/; domain=studyhub.example"; // Generated cookie
		            	editor.putString("http://a.studyhub.example", ck);
		            	editor.commit();
		            	return;
		            }
		        }
		        
		        // Reached only when no gs_pass cookie is present, so a previously stored value is
		        // dropped.
		        editor.remove("http://a.studyhub.example");
        		editor.commit();
			}

		}		
	}
	
	/**
	 * Each preference key is used as the cookie URL and each value as the cookie string.
	 */
	public void loadCookiesByWebkit()
	{
		synchronized (LCookieManager.class) {					
			// All cookies saved in sharedPreferences
			Map<String, ?> cookies = getCookies();
			
			CookieManager cookieManager = CookieManager.getInstance();
			
			for (Map.Entry<String, ?> entry : cookies.entrySet())  
				cookieManager.setCookie(entry.getKey(), entry.getValue().toString());
		}
	}
	
	public Map<String, ?> getCookies(){
		synchronized (LCookieManager.class) {
			SharedPreferences settings = mContext.getSharedPreferences("cookies", Context.MODE_PRIVATE);
			return settings.getAll();
		}
	}
	
	public void clearCookies() 
	{
		synchronized (LCookieManager.class) {
			CookieManager.getInstance().removeAllCookie();	// remove cookies in webkit
			
			SharedPreferences settings = mContext.getSharedPreferences("cookies", Context.MODE_PRIVATE);
	    	SharedPreferences.Editor editor = settings.edit();
	    	editor.clear();
	    	editor.commit();
		}
	}
}
