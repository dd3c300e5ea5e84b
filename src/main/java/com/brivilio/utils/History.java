/*
 * Keeps learning positions and video playback records in the private SharedPreferences file
 * "history" as JSON strings under two keys: "last" holds a position per course and a position per
 * category under each course, and "play" holds ordered playback records per category with nested
 * stages. Every read parses the stored string, and every write parses, modifies and commits the
 * whole string back. Course and category ids come from App.UserSetting at call time. Failures are
 * swallowed, so getters fall back to 0, null or an empty object.
 */
package com.brivilio.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivilio.crmb.App;

import org.apache.wink.json4j.JSONObject;
import org.apache.wink.json4j.OrderedJSONObject;

@SuppressWarnings("unused")
public class History {
	/**
	 * Static and set only by the constructor, so the context from the first getInstance call is
	 * used for all reads and writes, and later context arguments are ignored.
	 */
	private static Context mContext;
	private static volatile History mInstance = null;
    
	private History(Context context) {
		mContext = context;
    }
	
	public static History getInstance(Context context) {
		// 双层减少同步
        if (mInstance == null) {
            synchronized(History.class) {
                if (mInstance == null) {
                    mInstance = new History(context);
                }
            }
        }
        return mInstance;
    }
	
	/**
	 * 获取上次我在学（年级->课程->列表或大纲的位置）
	 */
	private JSONObject getLast() {
		SharedPreferences prefs = mContext.getSharedPreferences("history", Context.MODE_PRIVATE);
		JSONObject history = null;
		try {
			// A missing or unparsable value leaves history null, so lookups in the callers throw
			// into their own catch blocks.
			history = new JSONObject(prefs.getString("last", ""));
		} catch(Exception e) {
			
		}
		return history;
	}
	
	/**
	 * 获取课程的位置
	 */
	public int getCategoryPosition() {
		try {
			JSONObject history = getLast();
			// Reads last[course].position; a missing course ends in the catch with 0, and a
			// missing position gives optInt's 0.
			return history.getJSONObject(App.UserSetting.get("course")).optInt("position");
		} catch (Exception e) {
			return 0;
		}
	}
	
	/**
	 * 获取课程下阶段的位置
	 */
	public int getStagePosition() {
		try {
			JSONObject history = getLast();
			return history.optJSONObject(App.UserSetting.get("course")).getJSONObject(App.UserSetting.get("category")).optInt("position");
		} catch (Exception e) {
			return 0;
		}
	}
	
	/**
	 * 设置课程的位置
	 */
	public void setCategoryPosition(int position) {
		setLast(App.UserSetting.get("course"), position);
	}
	
	/**
	 * 设置课程下阶段的位置
	 */
	public void setStagePosition(int position) {
		setLast(App.UserSetting.get("course"), App.UserSetting.get("category"), position);
	}
	
	/**
	 * 保存上次我在学的课程和阶段
	 */
	private void setLast(String courseId, int categoryPosition) {
		SharedPreferences prefs = mContext.getSharedPreferences("history", Context.MODE_PRIVATE);
		JSONObject history;
		try {
			// Starts from an empty object when nothing valid is stored and overwrites only the
			// course's position, so category entries under the same course survive. commit writes
			// synchronously, and any failure leaves storage unchanged.
			history = new JSONObject(prefs.getString("last", ""));
		} catch (Exception e) {
			history = new JSONObject();
		}
		try {
			if(!history.containsKey(courseId)) {
				history.put(courseId, new JSONObject());
			}
			history.getJSONObject(courseId).put("position", categoryPosition);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("last", history.toString());
			editor.commit();
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * 保存上次我在学的课程和阶段
	 */
	public void setLast(String courseId, String categoryId, int stagePosition) {
		SharedPreferences prefs = mContext.getSharedPreferences("history", Context.MODE_PRIVATE);
		JSONObject history;
		try {
			history = new JSONObject(prefs.getString("last", ""));
		} catch (Exception e) {
			history = new JSONObject();
		}
		try {
			// Both nesting levels are created on demand; e.g. an empty store becomes {course:
			// {category: {position: n}}}.
			if(!history.containsKey(courseId)) {
				history.put(courseId, new JSONObject());
			}
			if (!history.getJSONObject(courseId).containsKey(categoryId)) {
				history.getJSONObject(courseId).put(categoryId, new JSONObject());
			}
			history.getJSONObject(courseId).getJSONObject(categoryId).put("position", stagePosition);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("last", history.toString());
			editor.commit();
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * 获取历史
	 */
	public OrderedJSONObject getPlay() {
		SharedPreferences prefs = mContext.getSharedPreferences("history", Context.MODE_PRIVATE);
		OrderedJSONObject history;
		try {
			history = new OrderedJSONObject(prefs.getString("play", ""));
		} catch (Exception e) {
			history = new OrderedJSONObject();
		}
		return history;
	}
	
	/**
	 * 获取上次播放到哪了
	 */
	public JSONObject getStage(String id) {
		JSONObject stage = null;
		try {
			JSONObject category = App.Data.getCategory(false);
			OrderedJSONObject history = getPlay();
			// The category comes from App.Data.getCategory(false); a missing category or stages
			// object throws into the catch, and a missing stage gives null, so each case returns
			// null.
			stage = history.optJSONObject(category.optString("id")).getJSONObject("stages").optJSONObject(id);
		} catch (Exception e) {}
		return stage;
	}

	/**
	 * 保存视频的播放记录
	 */
	public void setPlay(String categoryId, String categoryName, String categoryPicture, String gradeId, String courseId, String stageId, int progress, int duration, boolean isCompleted, long timeStamp) {
		SharedPreferences prefs = mContext.getSharedPreferences("history", Context.MODE_PRIVATE);
		
		OrderedJSONObject historyList = null;
		try {
			historyList = new OrderedJSONObject(prefs.getString("play", ""));
		} catch (Exception e) {
			historyList = new OrderedJSONObject();
		}
		
		// Removing and re-adding the category, and below it the stage, moves each to the end of
		// its ordered object, so the most recently played entries come last, while other fields of
		// an existing stage are kept.
		try {
			OrderedJSONObject history = null;
			if(historyList.containsKey(categoryId)) {				//历史中存在该分类，中从历史中移除该分类，否则创建一个空的游标对象
				history = (OrderedJSONObject) historyList.opt(categoryId);
				historyList.remove(categoryId);
			} else {
				history = new OrderedJSONObject();
				history.put("stages", new OrderedJSONObject());
			}
			
			history.put("id", categoryId);
			history.put("name", categoryName);
			history.put("pic", categoryPicture);
			history.put("gradeId", gradeId);
			history.put("courseId", courseId);
			
			OrderedJSONObject stages = (OrderedJSONObject) history.get("stages");
			OrderedJSONObject stage = null;
			if(stages.containsKey(stageId)) {					//stage已存在，移除后创建最新的游标
				stage = (OrderedJSONObject) stages.opt(stageId);
				stages.remove(stageId);
			} else {
				stage = new OrderedJSONObject();
			}
			
			stage.put("id", stageId);
			stage.put("progress", progress);
			stage.put("duration", duration);
			stage.put("ts", timeStamp);		// 记录时间戳
			// done is sticky: once true it stays true, so replaying a finished stage with
			// isCompleted false keeps it done, while a stage never completed takes the new value.
			if(!stage.containsKey("done") || !stage.getBoolean("done")) {
				stage.put("done", isCompleted);
			}
			
			stages.put(stageId, stage);
			
			historyList.put(categoryId, history);
			
			// The whole play record is rewritten on each call, and nothing here removes entries.
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("play", historyList.toString());
			editor.commit();
		} catch (Exception e) {
			
		}
	}
}
