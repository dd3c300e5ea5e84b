/*
 * Shows the courses of the grade stored in App.UserSetting as swipeable pages. onCreate splits the
 * courses by PAGER_SIZE and wraps each group in a CourseFragment, and Pager fills the ViewPager
 * with them. A page that holds fewer than three courses is padded by CourseFragment; for example,
 * one course gets 3 - 1 % 3 = 2 empty items. Clicks inside the fragments open a progress dialog
 * that is static in CourseFragment, which is why onStop closes it through dismissDialog.
 */
package com.brivilio.crmb.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.brivilio.crmb.App;
import com.brivilio.crmb.Pager;
import com.brivilio.crmb.R;
import com.brivilio.crmb.Stat;
import com.brivilio.utils.Helper;
import com.brivilio.utils.LFragmentActivity;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

import java.util.ArrayList;

import org.apache.wink.json4j.JSONArray;
import org.apache.wink.json4j.JSONObject;

/**
 * Show the courses of the selected grade, 3 courses on each page.
 *
 */
public class CoursesActivity extends LFragmentActivity {

	/**
	 * Courses per page. CourseFragment pads each page to this many items.
	 */
	static final public int PAGER_SIZE = 3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON,
				LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_courses);
		((TextView) findViewById(R.id.courses_title)).setText(App.Grades.get(App.UserSetting.get("grade")));
		
		// PAGER_SIZE courses on one page, each page is one fragment.
		JSONObject jo = App.Data.getCourses(false);
		// The grid is built once in onCreate, unlike CategoriesActivity, so changes to the data
		// while this activity lives are not shown.
		ArrayList<JSONArray> courses = Helper.split(Helper.jsonObjectToArray(jo), PAGER_SIZE);
		ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
		for (JSONArray course : courses) {
			fragmentList.add(CourseFragment.newInstance(course));
		}

		ViewPager gallery = (ViewPager) findViewById(R.id.courses_gallery);
		// One fragment per group of courses, so the number of pages follows the number of groups.
		new Pager(this, fragmentList, gallery, null).build();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MiStatInterface.recordPageStart(this, "CoursesActivity");
		String gradeId = App.UserSetting.get("grade");
		// The event and the logged path are both keyed by the grade id from the settings.
		Stat.addEvent("action", "courses", gradeId);
		Stat.log("/crmb/courses" + "?gid=" + gradeId);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Closes whichever dialog a CourseFragment page showed last, once this screen stops being
		// visible.
		CourseFragment.dismissDialog();
	}

}
