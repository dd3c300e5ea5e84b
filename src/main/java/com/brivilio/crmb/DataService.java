package com.brivilio.crmb;

import android.content.Context;

import org.apache.wink.json4j.JSONObject;
import org.apache.wink.json4j.OrderedJSONObject;

/**
 * The content service. Each answer is kept in App.Cache as a session entry under its URL: fresh
 * false takes the kept answer, true fetches anew. A failed fetch gives null and is not kept.
 */
public class DataService {

	private static volatile DataService mInstance = null;

	private Context mContext;

	private String mHost;

	private DataService(Context context, String host) {
		mContext = context;
		mHost = host;
	}

	public static DataService getInstance(Context context, String host) {
		if (mInstance == null) {
			synchronized (DataService.class) {
				if (mInstance == null) {
					mInstance = new DataService(context, host);
				}
			}
		}
		return mInstance;
	}

	/**
	 * The signed-in user's profile; the service knows the user by the login cookie.
	 */
	public JSONObject getMyProfile(boolean fresh) {
		return fetch("/profile", fresh);
	}

	/**
	 * The courses of the chosen grade, keyed by course id.
	 */
	public JSONObject getCourses(boolean fresh) {
		return fetch("/courses?grade=" + App.UserSetting.get("grade"), fresh);
	}

	/**
	 * The chosen course, out of its grade's courses.
	 */
	public JSONObject getCourse(boolean fresh) {
		JSONObject courses = getCourses(fresh);
		return courses == null ? null : courses.optJSONObject(App.UserSetting.get("course"));
	}

	/**
	 * The chosen category with its stages.
	 */
	public JSONObject getCategory(boolean fresh) {
		return fetch("/category?id=" + App.UserSetting.get("category"), fresh);
	}

	/**
	 * The chosen stage, out of the chosen category.
	 */
	public JSONObject getStage(boolean fresh) {
		JSONObject category = getCategory(fresh);
		return category == null ? null : category.optJSONObject("stages").optJSONObject("stages").optJSONObject(App.UserSetting.get("stage"));
	}

	/**
	 * Tells the service that a stage was played, off the calling thread.
	 */
	public void addPlays(final String stageId) {
		new Thread() {
			@Override
			public void run() {
				try {
					JSONObject params = new JSONObject();
					params.put("id", stageId);
					new DataRequest(mContext).post(mHost + "/plays", params);
				} catch (Exception e) {
				}
			}
		}.start();
	}

	/**
	 * Objects keep the service's key order, which the screens show.
	 */
	private JSONObject fetch(String path, boolean fresh) {
		String url = mHost + path;
		String body = fresh ? null : App.Cache.get(url);
		try {
			if (body == null) {
				body = new DataRequest(mContext).get(url);
				JSONObject answer = new OrderedJSONObject(body);
				App.Cache.put(url, body, DataCache.CACHE_TYPE_SESSION);
				return answer;
			}
			return new OrderedJSONObject(body);
		} catch (Exception e) {
			return null;
		}
	}
}
