/*
 * Lists up to 8 previously played categories from App.history.getPlay(), and shows a hint when
 * that history is empty. Clicking an item copies its grade, course and category ids into
 * App.UserSetting, then loads the category on a background thread and opens StagesActivity.
 * Selection handling, the marquee on the selected name and the enlarged progress dialog work as
 * they do on the categories screen. The dialog is kept in a field and dismissed in onStop.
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
import org.apache.wink.json4j.OrderedJSONObject;

public class HistoryActivity extends LActivity {

	/**
	 * The cell whose name is currently set to marquee, or null before any selection.
	 */
	private View lastView = null;
	private ProgressDialog dialog = null;

	/**
	 * Resets the previous cell to end-ellipsis, then sets the new one to marquee. A null view only
	 * clears the old cell.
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
		setContentView(R.layout.activity_history);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MiStatInterface.recordPageStart(this, "HistoryActivity");
		Stat.addEvent("action", "history");
		Stat.log("/crmb/history");

		OrderedJSONObject history = App.history.getPlay();
		// The history is written to the log only when it holds entries.
		if (!history.isEmpty()) App.log("History", history.toString());

		findViewById(R.id.history_hint).setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
		// The history is reversed before it is cut to 8 items, so the entries added last come
		// first in the grid.
		JSONArray categories = Helper.truncateJSONArray(Helper.reverseJSONArray(Helper.jsonObjectToArray(history)), 8);

		GridView gridview = (GridView) findViewById(R.id.history_gridview);
		gridview.setAdapter(new CategoryAdapter(this, categories, false));
		gridview.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		// The stored position is shared with the categories screen, so it may have been saved
		// there and refer to another list.
		int position = App.history.getCategoryPosition();
		gridview.setSelection(position);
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
				JSONObject item = (JSONObject) parent.getAdapter().getItem(position);
				// All three ids are taken from the item, so the settings describe the chosen entry
				// whatever grade or course was selected before.
				App.UserSetting.set("grade", item.optString("gradeId"));
				App.UserSetting.set("course", item.optString("courseId"));
				App.UserSetting.set("category", item.optString("id"));
				dialog = ProgressDialog.show(HistoryActivity.this, "获取数据", "正在加载中...");
				dialog.setCancelable(true);
				View dv = dialog.getWindow().getDecorView();
				setDialogText(dv);
				// Loading runs off the UI thread. The position is saved and StagesActivity is
				// started only after getCategory returns.
				new Thread() {
					@Override
					public void run() {
						App.Data.getCategory(false);
						App.history.setCategoryPosition(position);
						startActivity(new Intent(HistoryActivity.this, StagesActivity.class));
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
	 * Recurses through the dialog's views. A TextView whose text equals the loading message gets
	 * size 35, and every other TextView gets 40.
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
