/*
 * Lists the stages of the current category in a grid and opens VideoActivity for the one the user
 * clicks. onResume builds the stage array from App.Data's category, restores the last chosen grid
 * position from App.history and hooks selection and click listeners to the grid. Selecting an item
 * calls setCurrentStage, which fills the shared brief and picture panel. Clicking saves the stage
 * id and position, shows a progress dialog and starts the video screen. onStop dismisses that
 * dialog.
 */
package com.brivilio.crmb.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivilio.crmb.App;
import com.brivilio.crmb.R;
import com.brivilio.crmb.StageAdapter;
import com.brivilio.crmb.Stat;
import com.brivilio.utils.Helper;
import com.brivilio.utils.LActivity;
import com.brivilio.utils.siv.SmartImageView;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

import org.apache.wink.json4j.JSONArray;
import org.apache.wink.json4j.JSONObject;

public class StagesActivity extends LActivity {

	/**
	 * Built in onResume from the category's nested "stages" object; grid positions index into it.
	 */
	private JSONArray stages;

	/**
	 * Item view whose name is marqueeing, so it can be set back to an end ellipsis when another
	 * item is selected.
	 */
	private View lastView = null;
	/**
	 * Fills the brief text and picture for the stage at position. Returns early when there are no
	 * stages. view is null on the first call from onResume, so only the panel changes then.
	 */
	private void setCurrentStage(int position, View view) {
		if (stages == null || stages.size() == 0)
			return;

		if (lastView != null)
			((TextView) lastView.findViewById(R.id.stage_name)).setEllipsize(TextUtils.TruncateAt.END);

		lastView = view;
		JSONObject stage = (JSONObject) stages.get(position);
		String brief = "";
		try {
			// Turns br tags in square or angle brackets, with optional slashes or backslashes
			// before br, into newlines. For example, "a[br]b" and "a</br>b" both become "a\nb". If
			// there is no brief object, the exception is caught and the text stays empty.
			brief = stage.optJSONObject("brief").optString("value").replaceAll("(\\[|<)(/|\\\\)*?br(\\]|>)", "\n");
		} catch (Exception e) {
		}
		((TextView) this.findViewById(R.id.stages_brief)).setText(brief);
		// An empty pic string falls back to the bundled default drawable.
		if (stage.optString("pic").equals("")) {
			((SmartImageView) this.findViewById(R.id.stages_image)).setImageResource(R.drawable.stage_default);
		} else {
			((SmartImageView) this.findViewById(R.id.stages_image)).setImageUrl(stage.optString("pic"));
		}
		if (view != null)
			((TextView) view.findViewById(R.id.stage_name)).setEllipsize(TextUtils.TruncateAt.MARQUEE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON, LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_stages);
	}

	@Override
	protected void onResume() {
		super.onResume();
                MiStatInterface.recordPageStart(this, "StagesActivity");
		// Without category data there is nothing to list, so the screen shows a toast and goes
		// back.
		JSONObject category = App.Data.getCategory(false);
		if (category == null || category.isEmpty()) {
			Toast.makeText(this, "请检查网络状态", Toast.LENGTH_LONG).show();
			this.onBackPressed();
			return;
		}
		Stat.addEvent("action", "stages", category.optString("id"));
		Stat.log("/crmb/stages?cid=" + category.optString("id"));

		stages = Helper.jsonObjectToArray(category.optJSONObject("stages").optJSONObject("stages"));
		((TextView) this.findViewById(R.id.stages_title)).setText(category.optString("name"));
		((TextView) this.findViewById(R.id.stages_course_total)).setText(String.valueOf(stages.length()));

		GridView gridview = (GridView) findViewById(R.id.stages_gridview);
		gridview.setAdapter(new StageAdapter(this, stages));
		gridview.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
		// Restores the last stage chosen here or in the video menu, and fills the panel for it
		// before any selection event arrives.
		int position = App.history.getStagePosition();
		gridview.setSelection(position);
		this.setCurrentStage(position, null);
		gridview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				StagesActivity.this.setCurrentStage(position, view);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
				// Saves the stage id and grid position before VideoActivity starts, so the choice
				// is stored when that screen loads its stage.
				App.UserSetting.set("stage", ((JSONObject) parent.getAdapter().getItem(position)).optString("id"));
				App.history.setStagePosition(position);
				// The dialog covers the switch to the video screen. It is kept in the field so
				// onStop can dismiss it once this activity is hidden.
				dialog = ProgressDialog.show(StagesActivity.this, "获取数据", "正在加载中...");
				dialog.setCancelable(true);
				View view = dialog.getWindow().getDecorView();
				setDialogText(view);
				startActivity(new Intent(StagesActivity.this, VideoActivity.class));
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back finishes this activity directly and reports the key as handled.
			this.finish();
			break;
		default:
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private ProgressDialog dialog = null;
	@Override
	protected void onStop() {
		super.onStop();
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * Walks the dialog's view tree recursively. It sets the loading message passed to
	 * ProgressDialog.show to 35 and any other TextView, such as the title, to 40, in the default
	 * sp unit.
	 */
	private void setDialogText(View v) {
		if (v instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) v;
			int count = vg.getChildCount();
			for (int i = 0; i < count; i++) {
				View child = vg.getChildAt(i);
				this.setDialogText(child);
			}
		} else if (v instanceof TextView) {
			if (((TextView) v).getText().equals("正在加载中...")) {
				((TextView) v).setTextSize(35);
			} else {
				((TextView) v).setTextSize(40);
			}
		}
	}
}
