/*
 * Static helpers for three jobs: converting between pixels and density- or font-scaled units using
 * the context's display metrics, reshaping json4j arrays (ordering, reversing, truncating, slicing
 * and paging), and building UI pieces such as a list height fitted to its rows, a dialog and a
 * custom-styled toast. The class has no fields, so each method works only from its arguments. The
 * dp screen-size getters rely on px2dp, and the toast builder uses dp2px for every padding and
 * margin.
 */
package com.brivilio.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivilio.crmb.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.wink.json4j.JSONArray;
import org.apache.wink.json4j.JSONException;
import org.apache.wink.json4j.JSONObject;
import org.apache.wink.json4j.OrderedJSONObject;

public class Helper {
	public final static float getHeightInPx(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}
	
	public final static float getWidthInPx(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}
	
	/**
	 * Screen height in dp, rounded; e.g. 2400 px at density 3.0 gives 800.
	 */
	public final static int getHeightInDp(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return px2dp(context, dm.heightPixels);
	}
	
	public final static int getWidthInDp(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return px2dp(context, dm.widthPixels);
	}
	
	@SuppressWarnings("unused")
	public static int dp2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer; e.g. 13 dp
        // at density 2.75 is 35.75, plus 0.5 is 36.25, so the result is 36 px.
        return (int) (dpValue * scale + 0.5f);
    }
 
	@SuppressWarnings("unused")
	public static int px2dp(Context context, float pxValue) {
	    float scale = context.getResources().getDisplayMetrics().density;
	    return (int) (pxValue / scale + 0.5f);
	}
	
	@SuppressWarnings("unused")
	public static int sp2px(Context context, float spValue) {  
        // scaledDensity also carries the user's font size preference, so sp results follow that
        // setting while dp results do not.
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;  
        return (int) (spValue * fontScale + 0.5f);  
    }
    
	@SuppressWarnings("unused")
	public static int px2sp(Context context, float pxValue) {  
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;  
        return (int) (pxValue / fontScale + 0.5f);  
    }
	
	@SuppressWarnings("unused")
	public static JSONArray jsonObjectToArray(JSONObject jo) {
		JSONArray ja = null;
		try {
			// Re-parsing through OrderedJSONObject keeps keys in the order of the serialized text,
			// so the array lists values in that order; any exception along the way makes the whole
			// result null rather than a partial array.
			OrderedJSONObject joo = new OrderedJSONObject(jo.toString());
			ja = new JSONArray();
			
	    	Iterator<String> iter = joo.getOrder();
	    	String key;
	    	JSONObject value;
	      	while(iter.hasNext()) {
		        key = iter.next();
				value = joo.getJSONObject(key);
				ja.put(value);
			}
		} catch(Exception e){
			ja = null;
		}
		return ja;
	}
	
	@SuppressWarnings("unused")
	public static JSONArray reverseJSONArray(JSONArray ja) {
		try{
			if (ja == null) return null;
		
			JSONArray jo = new JSONArray();
			// Copies from the last index down to 0 into a new array and leaves the input
			// untouched; any exception yields null.
			for(int i = ja.length() - 1; i >= 0; i--) {
				jo.put(ja.get(i));
			}
			return jo;
		} catch(Exception e) {
			return null;
		}
	}
	
	/**
	 * 截断JSONArray内的数据
	 * @param num        要截断的条数
	 */
	public static JSONArray truncateJSONArray(JSONArray ja, int num){
		// Works in place and returns the same instance. Removing from the end toward num keeps the
		// lower indices stable; e.g. size 5 with num 3 removes index 4, then index 3, leaving 3
		// items. A null or already short array comes back unchanged.
		if(ja != null && ja.size() > num){
			for(int i = ja.length() - 1; i >= num; i--) {
				ja.remove(i);
			}
		}
		return ja;
	}
	
	/**
	 * 截取JSONArray的子段
	 * @param ja           要截取的数组
	 * @param begin        开始索引
	 * @param end          结束索引
	 */
	public static JSONArray subJSONArray(JSONArray ja, int begin, int end){
		if(ja == null) return null;
	
		JSONArray jo = new JSONArray();
		// Both bounds are inclusive and indices past the end are skipped, so a length-4 array with
		// begin 2 and end 5 yields elements 2 and 3.
		for(int i = begin; i <= end; i++) {
			if(i < ja.length()){
				jo.add(ja.get(i));
			}
		}
		return jo;
	}
	
	public  static  ArrayList<JSONArray> split(JSONArray objects, int pages) {
        ArrayList<JSONArray> items = new ArrayList<JSONArray>();
        JSONArray item = new JSONArray();

        for (int i=0; i < objects.length(); i++) {
            try {
                item.put(objects.get(i));
            } catch (JSONException e) {}

            // A chunk is closed when it reaches pages items or at the last element, so 7 items
            // with pages 3 give chunks of 3, 3 and 1; an empty input returns an empty list.
            if (item.length() >= pages || i == objects.length() - 1) {
                items.add(item);
                item = new JSONArray();
            }
        }
        return items;
    }
	
	public static void setListViewHeight(ListView listView) { 
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) { 
            return; 
        } 
        int totalHeight = 0;
        int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) { 
            // Each row is built fresh with no recycled view and measured with a 0 spec, which is
            // UNSPECIFIED, so the sum is the natural height of every row.
            View listItem = listAdapter.getView(i, null, listView); 
            listItem.measure(0, 0); 
            totalHeight += listItem.getMeasuredHeight(); 
        } 
        ViewGroup.LayoutParams params = listView.getLayoutParams(); 
        // Dividers sit only between rows, hence count - 1, clamped to 0 for an empty adapter; e.g.
        // 3 rows of 48 px with a 2 px divider give 144 + 4 = 148.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(count - 1, 0));
        listView.setLayoutParams(params); 
	}
	
	@SuppressWarnings("unused")
	public static String stuff(String value, char c, int len) {
		// Left-pads value with c up to len characters; e.g. "7" with '0' and 3 gives "007", and a
		// value already len or longer comes back as it is.
		if(value == null) return null;
		String res = "";
		for(int i = 0; i < len - value.length(); i++) {
			res += c;
		}
		return res + value;
	}
	
	/**
	 * 显示一般消息框
	 */
	public static AlertDialog showAlertDialog(Context context, String strTitle, String strMsg, int gravity, String strButtonPositive, String strButtonNeutral, String strButtonNegative, View view, DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new LAlertDialog.Builder(context).
			setTitle(strTitle).
			setMessage(strMsg).
			setMessageGravity(gravity);
		// A button is added only when its label is non-null; all buttons share one listener, which
		// tells them apart by the which argument it receives.
		if(strButtonPositive != null) {
			builder.setPositiveButton(strButtonPositive, listener);
		}
		if(strButtonNeutral != null) {
			builder.setNeutralButton(strButtonNeutral, listener);
		}
		if(strButtonNegative != null) {
			builder.setNegativeButton(strButtonNegative, listener);
		}
		AlertDialog ad = builder.create();
		if(view != null) {
			ad.setView(view);
		}
		// Window styling needs the created dialog, so it follows create; the dialog is shown here
		// and returned so the caller can dismiss it.
		ad.getWindow().setWindowAnimations(R.style.Animation_Dialog);
		ad.setCanceledOnTouchOutside(true);
		ad.show();
		
		return ad;
	}
	
	public static Toast createToast(Context context, String strMsg, int duration) {
    	
    	// The outer layout gives a 13 dp padded, blurred grey border around an inner black layout
    	// that holds the message.
    	LinearLayoutEx viewBorder = new LinearLayoutEx(context);
    	
    	viewBorder.setPadding(
    			dp2px(context, 13),
    			dp2px(context, 13),
    			dp2px(context, 13),
    			dp2px(context, 13));
    	viewBorder.setBorderBlur(true, dp2px(context, 13), Color.parseColor("#707070"));
    	
    	LinearLayoutEx viewContent = new LinearLayoutEx(context);
    	viewContent.setBackground(Color.parseColor("#000000"), true);
    	viewBorder.addView(viewContent);
    	
		LinearLayout.LayoutParams lpMsg = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lpMsg.gravity = Gravity.CENTER_VERTICAL;
		lpMsg.setMargins(
				dp2px(context, 8),
				dp2px(context, 8),
				dp2px(context, 8),
				dp2px(context, 8));
		TextView txtMsg = new TextView(context);          	
		txtMsg.setTextSize(14);		
		txtMsg.setText(strMsg);
		txtMsg.setTextColor(Color.parseColor("#ffffff"));
		txtMsg.setGravity(Gravity.CENTER_VERTICAL);
		viewContent.addView(txtMsg, lpMsg);
		
		// makeText with empty text sets up the toast with the given duration, and setView then
		// replaces its default content; the caller still has to call show.
		Toast toast = Toast.makeText(context, "", duration);
	    toast.setView(viewBorder);
	    return toast;
	}
}
