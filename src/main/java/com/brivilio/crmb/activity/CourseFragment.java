package com.brivilio.crmb.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.brivilio.crmb.App;
import com.brivilio.crmb.R;

import org.apache.wink.json4j.JSON;
import org.apache.wink.json4j.JSONArray;
import org.apache.wink.json4j.JSONException;
import org.apache.wink.json4j.JSONObject;

/**
 * A Fragment showing one page of course items and opening the categories of a clicked course.
 * 
 * Each fragment has a container with up to 3 course items.
 * 
 */
public class CourseFragment extends Fragment {

	/** a fragment instance.
	 * 
	 * @return a fragment.
	 */
	public static CourseFragment newInstance(JSONArray courses) {
		// The page of courses travels as a JSON string in the arguments, which the framework keeps
		// when it re-creates the fragment.
		CourseFragment cf = new CourseFragment();
		Bundle args = new Bundle();
		args.putString("data", courses.toString());
		cf.setArguments(args);
		return cf;
	}
	
	 /**
	  * Static so that CoursesActivity can close it through dismissDialog(). It is shared by all pages
	  * and holds only the last dialog shown.
	  */
	 private static ProgressDialog dialog = null;
	/** call back activity instance. */
	private Activity mActivity;

	/** the courses in current course container. */
	private JSONArray mCourses;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        
        Bundle extras = getArguments();
		try {
			mCourses = (JSONArray) JSON.parse(extras.getString("data"), true, true);
		} catch (JSONException e) {
		}
	}
	
	/** 
	 * An outer container with up to 3 course items on one page.
	 * Using tag to indentify a course item, the clicked tag is stored as the selected course.
	 */	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_course_container, container, false);

		// outer container with 3 course items.
		//  max 3 item on each container, maybe less.
		//  course id store in tag as string.
		View.OnClickListener listener = new View.OnClickListener () {
			public void onClick(View v) {
				dialog = ProgressDialog.show(mActivity, "获取数据", "正在加载中...");
				dialog.setCancelable(true);
				View dv = dialog.getWindow().getDecorView();
				setDialogText(dv);		
				
				// The tag holds the course id set below. It is stored so that CategoriesActivity
				// opens the course clicked here.
				App.UserSetting.set("course", (String) v.getTag());
				startActivity(new Intent(mActivity, CategoriesActivity.class));
			}
		};

		JSONObject courses = App.Data.getCourses(false);
		// 循环创建课程item
		
		for (int i = 0; i < mCourses.length(); ++i) {
			String courseId = ((JSONObject) mCourses.get(i)).optString("id");
			// Full course data is looked up by id in App.Data.getCourses. The page array only
			// supplies the ids.
			JSONObject c = courses.optJSONObject(courseId);
			View v = inflater.inflate(R.layout.fragment_course, rootView, false);

			// 课程id设置为item的tag.
			v.setTag(courseId);
			v.setOnClickListener(listener);

			// set background
			int res = getResources().getIdentifier("courses_" + c.optString("code") + "_selector", "drawable",
					mActivity.getPackageName());
			v.setBackgroundResource(res);
			
			v.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (!hasFocus) {
						scaleSmall(v);
					} else {
						scaleLarge(v);
						
					}
				}
			});
			rootView.addView(v);
		}

		// if course items are less than 3, add extra items to make it fill 3.
		int pad = 0;
		// Pads the page to a multiple of 3 with empty items: 2 courses give pad 1, 3 give 0 and 1
		// gives 2.
		if (mCourses.length() % CoursesActivity.PAGER_SIZE != 0) {
			pad = CoursesActivity.PAGER_SIZE - (mCourses.length() % CoursesActivity.PAGER_SIZE);
		}
		for (int i = 0; i < pad; ++i) {
			View v = inflater.inflate(R.layout.fragment_course_empty, rootView, false);
			rootView.addView(v);
		}

		return rootView;
	}

	/**
	 * Grows the item by 10% around its centre over 300 ms. fillAfter keeps it enlarged after the
	 * animation ends.
	 */
	public void scaleLarge(View view) {
		AnimationSet animationSet = new AnimationSet(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(300);
		animationSet.addAnimation(scaleAnimation);
		//Animation.setFillAfter()表示在End之后继续单独填充随后的动画动画的状态也一直保持所填充动画的最后一帧状态，
		//表现为view动画最后的状态。在xml中通过android:fillAfter=”true”也是设置FillAfter属性
		animationSet.setFillAfter(true);
		view.startAnimation(animationSet);
	}

	/**
	 * Reverse of scaleLarge, from 1.1 back to 1.0 around the centre.
	 */
	public void scaleSmall(View view) {
		AnimationSet animationSet = new AnimationSet(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(300);
		animationSet.addAnimation(scaleAnimation);
		//Animation.setFillAfter()表示在End之后继续单独填充随后的动画动画的状态也一直保持所填充动画的最后一帧状态，
		//表现为view动画最后的状态。在xml中通过android:fillAfter=”true”也是设置FillAfter属性
		animationSet.setFillAfter(true);
		view.startAnimation(animationSet);
	}
	
	/**
	 * The exact match on "正在加载中..." must follow the message passed to show(): it gets 35 and every
	 * other TextView gets 40.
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
	
	/**
	 * Called from CoursesActivity.onStop to close the dialog left by a course click.
	 */
	public static void dismissDialog(){
		if(dialog != null){
			dialog.dismiss();
		}		
	}
}
