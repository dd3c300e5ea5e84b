/*
 * Drives the courses, categories, stages and history screens through Robolectric. Choices are
 * written straight into the user settings, and plays straight into the history. The tests then
 * check what each screen shows and what a click does. The screens read the grade, course and
 * category from the settings and the content from the data service, so each test sets these before
 * setting up the activity. A click is checked by the setting it writes and the next activity
 * started.
 */
package com.brivilio.crmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivilio.crmb.activity.CategoriesActivity;
import com.brivilio.crmb.activity.CoursesActivity;
import com.brivilio.crmb.activity.HistoryActivity;
import com.brivilio.crmb.activity.StagesActivity;
import com.brivilio.crmb.activity.VideoActivity;
import com.brivilio.utils.Helper;
import com.brivilio.utils.LFragmentPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The courses, categories, stages and history screens. */
public class BrowseTest extends TestBase {

	/**
	 * Writes the three choices a browsing screen reads; each is committed before the next screen
	 * is set up.
	 */
	private void choose(String grade, String course, String category) {
		App.UserSetting.set("grade", grade);
		App.UserSetting.set("course", course);
		App.UserSetting.set("category", category);
	}

	/**
	 * Records a play of one stage at 1000 of 2000 (half way), under grade 10 and course c101, at
	 * the current time; the category's name is made from its id.
	 */
	private void play(String category, String stage, boolean done) {
		App.history.setPlay(category, "name " + category, "", "10", "c101", stage, 1000, 2000, done, System.currentTimeMillis());
	}

	/** The text of the view in an item, if it and all that holds it are visible. */
	private static String shown(View item, int id) {
		// Walks from the view up through every parent to the root. Any view on the way that is not
		// visible makes the item count as not shown, so a hidden wrapper hides a visible label.
		for (View v = item.findViewById(id); v != null; v = (View) v.getParent()) {
			if (v.getVisibility() != View.VISIBLE) {
				return "";
			}
		}
		return text(item.findViewById(id));
	}

	@Test
	public void coursesComeInPagesOfThreeColouredByCode() throws Exception {
		// Grade 10 with no course chosen yet. The title is expected to be the grade's name, with
		// the grade's courses three to a page.
		choose("10", "", "");
		CoursesActivity courses = Robolectric.setupActivity(CoursesActivity.class);
		assertEquals("小学", ((TextView) courses.findViewById(R.id.courses_title)).getText().toString());
		LFragmentPagerAdapter pages = (LFragmentPagerAdapter) ((ViewPager) courses.findViewById(R.id.courses_gallery)).getAdapter();
		assertEquals(2, pages.getCount());
		// The support library wraps each fragment's view in a frame.
		ViewGroup first = (ViewGroup) ((ViewGroup) pages.getItem(0).getView()).getChildAt(0);
		ViewGroup second = (ViewGroup) ((ViewGroup) pages.getItem(1).getView()).getChildAt(0);
		// Both pages hold three slots. On the second page the slot after c104 carries no tag.
		assertEquals(3, first.getChildCount());
		assertEquals(3, second.getChildCount());
		assertEquals("c104", second.getChildAt(0).getTag());
		assertEquals(null, second.getChildAt(1).getTag());
		// The first course's background is compared with a drawable resource looked up by name.
		// The second course's background must have a different constant state, so the courses do
		// not all share one background.
		int chinese = courses.getResources().getIdentifier("courses_ch_selector", "drawable", courses.getPackageName());
		assertEquals(chinese, shadowOf(first.getChildAt(0).getBackground()).getCreatedFromResId());
		assertTrue(first.getChildAt(1).getBackground().getConstantState() != first.getChildAt(0).getBackground().getConstantState());

		// Clicking the second course of the first page stores c102 and opens the categories
		// screen.
		first.getChildAt(1).performClick();
		assertEquals("c102", App.UserSetting.get("course"));
		assertEquals(CategoriesActivity.class.getName(), nextStarted(courses).getComponent().getClassName());
	}

	@Test
	public void categoriesShowTheirPlayStatusAndOpenStages() throws Exception {
		choose("10", "c101", "");
		// Fetching the courses first leaves the grade's answer in the session cache. The plays
		// then give the first category one done and one unfinished stage, and the second category
		// only done ones.
		App.Data.getCourses(false);
		play("k1011", "s10111", true);
		play("k1011", "s10112", false);
		play("k1012", "s10121", true);
		play("k1012", "s10122", true);
		// Stored for course c101, the position the grid is expected to return to after the pause
		// and resume below.
		App.history.setCategoryPosition(1);
		ActivityController<CategoriesActivity> controller = Robolectric.buildActivity(CategoriesActivity.class).setup();
		CategoriesActivity categories = controller.get();
		assertEquals("小学语文", ((TextView) categories.findViewById(R.id.categories_title)).getText().toString());
		assertEquals("2", ((TextView) categories.findViewById(R.id.categories_total)).getText().toString());
		// Back from the stages, the position comes back (the host's views leave touch mode only
		// once they are shown, as a TV's are from the start).
		controller.pause().resume();
		idle();
		GridView grid = (GridView) categories.findViewById(R.id.categories_gridview);
		assertEquals(1, grid.getSelectedItemPosition());
		ImageView picture = (ImageView) grid.getChildAt(0).findViewById(R.id.category_image);
		// The category picture arrives off the main thread and is posted back, so the test polls
		// up to 60 times at 50 ms, about three seconds, idling the main looper each time to run
		// the post.
		for (int i = 0; i < 60 && picture.getDrawable() == null; i++) {
			Thread.sleep(50);
			idle();
		}
		assertTrue(picture.getDrawable() instanceof BitmapDrawable);
		ListAdapter adapter = grid.getAdapter();
		// Views built afresh by the adapter, with no recycled view, are checked rather than the
		// grid's children.
		View first = adapter.getView(0, null, grid);
		assertEquals("1 古诗词", shown(first, R.id.category_name));
		// The first category counts its one done stage as played and shows the playing mark for
		// its unfinished one. The second, whose recorded plays are all done, shows the completed
		// mark and hides the playing one.
		assertEquals("已播放1/3", shown(first, R.id.category_video_text));
		assertEquals(View.VISIBLE, first.findViewById(R.id.category_video_playing).getVisibility());
		View second = adapter.getView(1, null, grid);
		assertEquals(View.VISIBLE, second.findViewById(R.id.category_video_completed).getVisibility());
		assertEquals(View.GONE, second.findViewById(R.id.category_video_playing).getVisibility());

		choose("10", "c102", "");
		// Course c102 has no recorded plays, so an adapter built over its categories shows the
		// unplayed text and hides the progress row.
		View unplayed = new CategoryAdapter(categories, Helper.jsonObjectToArray(App.Data.getCourse(false).optJSONObject("categories")), true).getView(0, null, grid);
		assertEquals("未播放", shown(unplayed, R.id.category_video_text));
		assertEquals(View.GONE, unplayed.findViewById(R.id.category_progress).getVisibility());

		// The course is set back to c101 before the click, because positions are stored per
		// course. Clicking item 0 stores its category id and resets the stored position to 0.
		choose("10", "c101", "");
		grid.performItemClick(first, 0, 0);
		assertEquals(StagesActivity.class.getName(), nextStarted(categories).getComponent().getClassName());
		assertEquals("k1011", App.UserSetting.get("category"));
		assertEquals(0, App.history.getCategoryPosition());
	}

	@Test
	public void stagesShowDoneMarksBriefAndPicture() throws Exception {
		choose("10", "c101", "k1011");
		// With s10111 done, the first stage shows its progress row and completed mark, while the
		// third, never played, hides its progress row.
		play("k1011", "s10111", true);
		StagesActivity stages = Robolectric.setupActivity(StagesActivity.class);
		assertEquals("古诗词", ((TextView) stages.findViewById(R.id.stages_title)).getText().toString());
		assertEquals("3", ((TextView) stages.findViewById(R.id.stages_course_total)).getText().toString());
		assertEquals("小学语文：静夜思。\n第1讲。", ((TextView) stages.findViewById(R.id.stages_brief)).getText().toString());
		GridView grid = (GridView) stages.findViewById(R.id.stages_gridview);
		View done = grid.getAdapter().getView(0, null, grid);
		assertEquals("1 静夜思", text(done.findViewById(R.id.stage_name)));
		assertEquals(View.VISIBLE, done.findViewById(R.id.stage_progress).getVisibility());
		assertEquals(View.VISIBLE, done.findViewById(R.id.stage_video_completed).getVisibility());
		View open = grid.getAdapter().getView(2, null, grid);
		assertEquals(View.GONE, open.findViewById(R.id.stage_progress).getVisibility());
		// A stage played halfway shows its bar half full; one without a duration shows it empty.
		play("k1011", "s10112", false);
		// The adapter reads the history when it builds a view, so a view fetched after the new
		// play reflects it without setting up the screen again.
		View started = grid.getAdapter().getView(1, null, grid);
		assertEquals(View.VISIBLE, started.findViewById(R.id.stage_progress).getVisibility());
		assertEquals(View.VISIBLE, started.findViewById(R.id.stage_video_playing).getVisibility());
		assertEquals(View.GONE, started.findViewById(R.id.stage_video_completed).getVisibility());
		// A progress of 1000 over a duration of 2000 shows as 50 on the bar.
		assertEquals(50, ((ProgressBar) started.findViewById(R.id.stage_video_bar)).getProgress());
		// The same stage with duration 0 must leave the bar at 0. The earlier view is passed back
		// in, so a reused row is updated too.
		App.history.setPlay("k1011", "name k1011", "", "10", "c101", "s10112", 1000, 0, false, System.currentTimeMillis());
		assertEquals(0, ((ProgressBar) grid.getAdapter().getView(1, started, grid).findViewById(R.id.stage_video_bar)).getProgress());

		// Calling the selection listener directly switches the brief to the second stage's, and
		// the picture falls back to the default stage drawable.
		grid.getOnItemSelectedListener().onItemSelected(grid, grid.getAdapter().getView(1, null, grid), 1, 1);
		assertEquals("春晓。\n本讲配有练习。", ((TextView) stages.findViewById(R.id.stages_brief)).getText().toString());
		assertEquals(R.drawable.stage_default, shadowOf(((ImageView) stages.findViewById(R.id.stages_image)).getDrawable()).getCreatedFromResId());

		// Clicking the unplayed third stage stores its id and position 2 and opens the video
		// screen.
		grid.performItemClick(open, 2, 2);
		assertEquals("s10113", App.UserSetting.get("stage"));
		assertEquals(2, App.history.getStagePosition());
		assertEquals(VideoActivity.class.getName(), nextStarted(stages).getComponent().getClassName());
	}

	@Test
	public void stagesWithoutCategoryDataWarnAndGoBack() {
		// A category the service has no answer for gives a null category, so the screen warns with
		// a toast and finishes instead of showing an empty list.
		choose("10", "c101", "missing");
		StagesActivity stages = Robolectric.setupActivity(StagesActivity.class);
		assertEquals("请检查网络状态", lastToast());
		assertTrue(stages.isFinishing());
	}

	@Test
	public void historyListsNewestFirstAtMostEight() throws Exception {
		HistoryActivity empty = Robolectric.setupActivity(HistoryActivity.class);
		// With no history at all the hint is shown.
		assertEquals(View.VISIBLE, empty.findViewById(R.id.history_hint).getVisibility());

		// Nine plays at times 1 to 9, each in its own category under grade 20 and course c20i.
		// Only the eight newest are listed, newest first, so category 9 heads the grid.
		for (int i = 1; i <= 9; i++) {
			App.history.setPlay("k" + i, "category " + i, "", "20", "c20" + i, "s" + i, 1000, 2000, false, i);
		}
		HistoryActivity history = Robolectric.setupActivity(HistoryActivity.class);
		assertEquals(View.GONE, history.findViewById(R.id.history_hint).getVisibility());
		GridView grid = (GridView) history.findViewById(R.id.history_gridview);
		assertEquals(8, grid.getAdapter().getCount());
		assertEquals("category 9", text(grid.getAdapter().getView(0, null, grid).findViewById(R.id.category_name)));

		// Item 1 is the second newest, category 8, so the click copies its grade, course and
		// category into the settings before opening its stages.
		grid.performItemClick(null, 1, 1);
		assertEquals(StagesActivity.class.getName(), nextStarted(history).getComponent().getClassName());
		assertEquals("20", App.UserSetting.get("grade"));
		assertEquals("c208", App.UserSetting.get("course"));
		assertEquals("k8", App.UserSetting.get("category"));
	}
}
