package com.brivilio.crmb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.apache.wink.json4j.JSONArray;
import org.apache.wink.json4j.JSONObject;

/**
 * The player menu's list of the category's stages, by name.
 */
public class MenuStageAdapter extends BaseAdapter {

	private Context mContext;
	private JSONArray mItems;

	public MenuStageAdapter(Context context, JSONArray items) {
		mContext = context;
		mItems = items;
	}

	public int getCount() {
		return (mItems == null) ? 0 : mItems.length();
	}

	public Object getItem(int position) {
		return mItems.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.menu_stage_item, parent, false);
		}
		((TextView) convertView).setText(((JSONObject) mItems.get(position)).optString("name"));
		return convertView;
	}
}
