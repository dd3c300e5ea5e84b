/*
 * List adapter that renders a JSONArray of stages, one row each, with a numbered name, an optional
 * image and a viewing status. The status comes from App.history, looked up by the stage's "id".
 * getView reuses recycled rows through a ViewHolder stored as the view tag. A stage with no
 * history hides the status area, a finished stage shows the completed marker, and any other stage
 * shows the playing marker with a percentage bar.
 */
package com.brivilio.crmb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivilio.utils.siv.SmartImageView;

import org.apache.wink.json4j.JSONArray;
import org.apache.wink.json4j.JSONObject;

public class StageAdapter extends BaseAdapter {
 
	private Context mContext; 
	private JSONArray mItems;
	
	public StageAdapter(Context c, JSONArray items) {
		mContext = c;
		mItems = items;
	}
 
	public int getCount() {
		// A null array counts as empty, so the list shows no rows and getItem and getView are not
		// reached.
		return (mItems == null) ? 0 : mItems.length();
	}
 
	public Object getItem(int position) {
		return mItems.get(position);
	}
 
	public long getItemId(int position) {
		return position;
	}
 
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Every array entry must be a JSONObject, or this cast throws ClassCastException.
		JSONObject stage = (JSONObject) mItems.get(position);
		
		ViewHolder holder;
		// Inflates and looks up the child views only when no recycled row is offered; a recycled
		// row brings its holder back through the tag.
		if(convertView == null) {
			
			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.stage_item, null);
			
			holder = new ViewHolder();
			holder.name = (TextView)convertView.findViewById(R.id.stage_name);
			holder.status = (RelativeLayout)convertView.findViewById(R.id.stage_progress);
			holder.done = (RelativeLayout)convertView.findViewById(R.id.stage_video_completed);
			holder.playing = (RelativeLayout)convertView.findViewById(R.id.stage_video_playing);
			holder.bar = (ProgressBar)convertView.findViewById(R.id.stage_video_bar);
			holder.image = (SmartImageView)convertView.findViewById(R.id.stage_image);
			
			convertView.setTag(holder);
		}
		// Positions start at 0, so row position 2 is labelled "3 " followed by the stage name.
		holder = (ViewHolder)convertView.getTag();
		
		//Set name
		holder.name.setText(
				(position + 1)+" " +stage.optString("name"));
		
		//Set image
		if( !stage.optString("pic").equals("") )
			holder.image.setImageUrl(stage.optString("pic"));
		
		//Set status
		JSONObject stageStatus = App.history.getStage(stage.optString("id"));
	
		
		// A stage missing from history hides the whole status area, including both markers.
		if(stageStatus == null) 
			holder.status.setVisibility(View.GONE);
		
		else if(stageStatus.optBoolean("done") == true) {
			holder.status.setVisibility(View.VISIBLE);
			holder.done.setVisibility(View.VISIBLE);
			holder.playing.setVisibility(View.GONE);
		}
		
		else{	
			holder.status.setVisibility(View.VISIBLE);
			holder.done.setVisibility(View.GONE);
			holder.playing.setVisibility(View.VISIBLE);
			
			// Integer percentage: progress 45 with duration 180 gives 45 * 100 / 180 = 25; a
			// missing or non-positive duration gives 0 instead of dividing by zero.
			int vProgress = stageStatus.optInt("duration") <= 0 ? 0 :
					stageStatus.optInt("progress") * 100 / stageStatus.optInt("duration");
			holder.bar.setProgress(vProgress);
		}
		
		return convertView;
	}

	/**
	 * Caches the looked-up child views so recycled rows skip findViewById.
	 */
	class ViewHolder {
		TextView name;
		RelativeLayout status;
		RelativeLayout done;
		RelativeLayout playing; 
		ProgressBar bar;
		
		SmartImageView image;
	}
	
}
