/*
 * Builds one player-menu row for each stage object in the array handed to the StageAdapter base,
 * showing only the stage's name; getItem on the base supplies the object for each position.
 */
package com.brivilio.crmb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.apache.wink.json4j.JSONArray;
import org.apache.wink.json4j.JSONObject;

/**
 * The player menu's list of the category's stages, by name.
 */
public class MenuStageAdapter extends StageAdapter {

	public MenuStageAdapter(Context context, JSONArray items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row the list passes back is reused as is and only its text is replaced; the cast
		// assumes the inflated layout's root is a TextView.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_stage_item, parent, false);
		}
		((TextView) convertView).setText(((JSONObject) getItem(position)).optString("name"));
		return convertView;
	}
}
