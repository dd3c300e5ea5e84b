/*
 * Shows the categories of the current course in a grid. Clicking one stores it as the chosen
 * category, loads that category on a background thread and opens StagesActivity. onResume rebuilds
 * the grid from App.Data.getCourse(false) each time and reselects the position kept in
 * App.history. setCurrentCategory tracks the selected cell in lastView so that only that cell's
 * name scrolls as a marquee. The progress dialog opened on click is kept in a field so onStop can
 * dismiss it once this screen is no longer visible.
 */
package com.brivilio.crmb.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.brivilio.crmb.App;
import com.brivilio.crmb.CategoryAdapter;
import com.brivilio.crmb.R;
import com.brivilio.crmb.Stat;
import com.brivilio.utils.Helper;
import com.brivilio.utils.LActivity;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

import org.apache.wink.json4j.JSONArray;
import org.apache.wink.json4j.JSONObject;

public class CategoriesActivity extends LActivity {

	/**
	 * The cell whose name is currently set to marquee, or null before any cell has been selected.
	 */
	private View lastView = null;
	private ProgressDialog dialog = null;

	/**
	 * Resets the previous cell to end-ellipsis before switching the new one to marquee. Passing
	 * null only clears the old cell and leaves lastView null.
	 */
	private void setCurrentCategory(int position, View view) {
		if (lastView != null) {
			((TextView) this.lastView.findViewById(R.id.category_name)).setEllipsize(TextUtils.TruncateAt.END);
		}
		this.lastView = view;
		if (view != null) {
			((TextView) view.findViewById(R.id.category_name)).setEllipsize(TextUtils.TruncateAt.MARQUEE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON, LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_categories);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MiStatInterface.recordPageStart(this, "CategoriesActivity");
		JSONObject course = App.Data.getCourse(false);
		// The event and the logged path both use the course id, so the two statistics line up per
		// course.
		Stat.addEvent("action", "categories", course.optString("id"));
		Stat.log("/crmb/categories" + "?cid=" + course.optString("id"));

		// The categories come as a JSON object and are turned into an array for the adapter. The
		// array's length is what the total label shows.
		JSONArray categories = Helper.jsonObjectToArray(course.optJSONObject("categories"));

		((TextView) findViewById(R.id.categories_title)).setText(App.Grades.get(App.UserSetting
				.get("grade")) + course.optString("name"));
		((TextView) findViewById(R.id.categories_total)).setText(String.valueOf(categories.length()));

		GridView gridview = (GridView) findViewById(R.id.categories_gridview);
		gridview.setAdapter(new CategoryAdapter(this, categories, true));
		gridview.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		// The same position that onItemClick saves before it leaves, so coming back to this screen
		// reselects the category opened last.
		int position = App.history.getCategoryPosition();
		gridview.setSelection(position);
		// No cell view exists yet at this point. The selection listener applies the marquee once
		// the grid reports a selected item.
		setCurrentCategory(position, null);

		gridview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				setCurrentCategory(position, view);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
				// Adapter items are JSON objects. The category id is stored before loading starts
				// so the setting is already in place when the thread runs.
				JSONObject object = (JSONObject) parent.getAdapter().getItem(position);
				String categoryId = object.optString("id");
				App.UserSetting.set("category", categoryId);
				dialog = ProgressDialog.show(CategoriesActivity.this, "获取数据", "正在加载中...");
				// The dialog can be cancelled with back. setDialogText then walks its window's
				// views to enlarge the texts.
				dialog.setCancelable(true);
				View dv = dialog.getWindow().getDecorView();
				setDialogText(dv);
				// The category load runs off the UI thread. The position is saved and
				// StagesActivity is started only after getCategory returns.
				new Thread() {
					@Override
					public void run() {
						App.Data.getCategory(false);
						App.history.setCategoryPosition(position);
						startActivity(new Intent(CategoriesActivity.this, StagesActivity.class));
					}
				}.start();
			}
		});

	}

	@Override
	protected void onStop() {
		super.onStop();
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * Recurses depth-first through the view tree. A TextView whose text equals the loading message
	 * gets size 35, and any other TextView, such as the title, gets 40.
	 */
	private void setDialogText(View v) {
		if (v instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) v;
			int vChild = vg.getChildCount();
			for (int i = 0; i < vChild; i++) {
				View view = vg.getChildAt(i);
				setDialogText(view);
			}
		} else if (v instanceof TextView) {
			if (((TextView) v).getText().equals("正在加载中...")) {
				((TextView) v).setTextSize(35.0f);
			} else {
				((TextView) v).setTextSize(40.0f);
			}
		}
	}

}
