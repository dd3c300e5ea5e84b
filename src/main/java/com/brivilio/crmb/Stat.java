/*
 * Sends two kinds of telemetry. addEvent passes a labelled event straight to MobclickAgent. log
 * buffers page-view records (uri, referer, timestamp in seconds) in a static array and posts them
 * as one request. The buffer is sent when it reaches 10 records and every 10 seconds from a timer
 * started when the class loads; log and flush lock the same array.
 */
package com.brivilio.crmb;

import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.wink.json4j.JSONArray;
import org.apache.wink.json4j.JSONException;
import org.apache.wink.json4j.JSONObject;

public class Stat {

	static JSONArray items = new JSONArray();
	static String trackId = App.SystemSetting.get("TRACK_ID");

	static {
		// Timer thread with no initial delay and a 10000 ms period; it calls flush while log may
		// add from other threads.
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				flush();
			}
		}, 0, 10 * 1000);
	}
	
    public static void addEvent(String eventId, String label, String data) 
    {
        HashMap<String,String> map = new HashMap<String,String>();
        
        map.put("type", label);
        // Data is prefixed with the label, so label "video" and data "42" give "video 42"; empty
        // data leaves the key out.
        if( !data.equals("") )
        	map.put("data", label + " " + data);
        
        MobclickAgent.onEvent(App.AppContext, eventId, map);
    }

    public static void addEvent(String eventId, String label) 
    {
    	addEvent(eventId, label, "");
    }
    
	
	public static void log(String uri)
	{
		Stat.log(uri, "");
	}
	
	public static void log(String uri, String referer)
	{
		try {
			JSONObject item = new JSONObject();
			item.put("uri", uri);
			item.put("referer", referer);
			item.put("timestamp", new Date().getTime() / 1000);
		
			synchronized (items) {
				items.add(item);
				
				// The tenth record triggers an immediate flush while the lock is still held, which
				// is allowed because Java monitors are reentrant.
				if(items.length() >= 10){
					flush();
				}
			}
			
		} catch (JSONException e) {
		}
	}
	
	public static void flush() {
		synchronized (items) {
			if(items.length() == 0) 
				return;
			
			JSONObject paras = new JSONObject();
			try {
				paras.put("track_id", trackId);
				paras.put("uuid", App.UUID);
				paras.put("user_agent", App.UserAgent);
				paras.put("data", items.toString());
				
				DataRequest req = new DataRequest(App.AppContext);
				req.post("http://www.studyhub.example/filter/log.php", paras);
				// The buffer is cleared only after post returns; a JSONException skips the clear,
				// so the records are retried on the next flush.
				items.clear();
				
			} catch (JSONException e) {
			}
		}
	}
}
