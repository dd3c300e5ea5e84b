/*
 * Binds a JSON array of categories to list rows, each showing a name, a picture and play progress.
 * The constructor flattens every course's categories from App.Data.getCourses into mVideos, a map
 * from category id to video count. For each row, getView counts the done stages for that category
 * in App.history's play record. It compares that count with mVideos to show the row as completed,
 * partly played or unplayed. The shared counter mDone carries the count within one getView call
 * and is back at 0 when the call returns.
 */
package com.brivilio.crmb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivilio.utils.siv.SmartImageView;

import java.util.Iterator;

import org.apache.wink.json4j.JSONArray;
import org.apache.wink.json4j.JSONException;
import org.apache.wink.json4j.JSONObject;

public class CategoryAdapter extends BaseAdapter
{
    private Context mContext;

    private JSONArray mItems;

    private boolean mShowNo;

      /**
       * Done-stage count for the row being bound. It is a field, so each path through getView
       * resets it to 0 after use.
       */
      private int mDone = 0;

	  /**
	   * Stays null when getCourses returns null, and then every row shows as unplayed.
	   */
	  private JSONObject mVideos = null;

	  public CategoryAdapter(Context context, JSONArray items, boolean showNo)
    {
        mContext = context;
        mItems = items;
        mShowNo = showNo;

        // Example: courses {"k": {"categories": {"c1": {"videos": 5}}}} gives mVideos {"c1": 5}.
        // When the same category id appears under two courses, the last one read wins.
        try
        {
            //获得视频总数
	          JSONObject courses = App.Data.getCourses(false);
	          if (courses != null)
	          {
		           Iterator <?> ct = courses.keys();
               mVideos = new JSONObject();
               while (ct.hasNext())
	             {
                   String courseId = ct.next().toString();
                   JSONObject categories = courses.getJSONObject(courseId).optJSONObject("categories");
                   Iterator <?> categoryIds = categories.keys();
                   while (categoryIds.hasNext())
                   {
                       String k = categoryIds.next().toString();
                       mVideos.put(k, categories.getJSONObject(k).optInt("videos"));
                   }
	             }
	          }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public int getCount()
    {
        // A null array counts as an empty list.
        return mItems == null ? 0 : mItems.length();
    }

    public Object getItem(int position)
    {
        return mItems.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Created once per inflated row and kept in the row's tag, so a recycled row skips the
     * findViewById lookups.
     */
    class ViewHolder
    {
        public TextView name;

        public SmartImageView image;

        public RelativeLayout catCom;

        public RelativeLayout catPlay;

        public RelativeLayout catPro;

        public TextView playing;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        App.log("adapter", "getView" + position + " items:" + mItems.length());

        JSONObject category = (JSONObject) mItems.get(position);

        if (convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.category_item, null);

            ViewHolder item = new ViewHolder();
            item.name = (TextView) convertView.findViewById(R.id.category_name);
            item.image = (SmartImageView) convertView.findViewById(R.id.category_image);

            item.playing = (TextView) convertView.findViewById(R.id.category_video_text);

            item.catCom = (RelativeLayout) convertView.findViewById(R.id.category_video_completed);
            item.catPlay = (RelativeLayout) convertView.findViewById(R.id.category_video_playing);
            item.catPro = (RelativeLayout) convertView.findViewById(R.id.category_progress);

            convertView.setTag(item);
        }

        ViewHolder item = (ViewHolder) convertView.getTag();
        // With mShowNo, the name gets a 1-based number: position 0 shows "1 " before the name.
        item.name.setText((mShowNo ? (position + 1) + " " : "") + category.optString("name"));

        // An empty pic leaves the image view as it was.
        if (!category.optString("pic").equals(""))
        {
            item.image.setImageUrl(category.optString("pic"));
        }
        try
        {
            // A category with no play record, or with no stages in it, makes getJSONObject throw.
            // The catch below lets the row fall through to the mVideos check with mDone at 0.
            JSONObject history = App.history.getPlay()
                    .getJSONObject(category.optString("id"))
                    .getJSONObject("stages");
            if (history.isEmpty() || history == null)
            {
                item.catCom.setVisibility(View.GONE);
                item.catPlay.setVisibility(View.GONE);
                item.catPro.setVisibility(View.GONE);
                item.playing.setText("未播放");
                return convertView;
            }
            else
            {
                Iterator <?> it = history.keys();
                while (it.hasNext())
                {
                    String stageId = it.next().toString();
                    // Each stage whose done flag is true adds one.
                    if (history.getJSONObject(stageId).optBoolean("done"))
                    {
                        mDone++;
                    }
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        if (mVideos != null)
        {
          // A category missing from mVideos gives -1, which mDone never equals. Example: with 5
          // videos, 5 done stages show the completed mark, while 2 done stages show the played
          // text with "2/5".
          if ((mVideos.optInt(category.optString("id"), -1)) == mDone)
          {
              item.catCom.setVisibility(View.VISIBLE);
              item.catPlay.setVisibility(View.GONE);
              item.catPro.setVisibility(View.VISIBLE);
              mDone = 0;
          }
          else if (mDone > 0 && mVideos.optString(category.optString("id")) != null)
          {
              item.catCom.setVisibility(View.GONE);
              item.catPlay.setVisibility(View.VISIBLE);
              item.catPro.setVisibility(View.VISIBLE);
              item.playing.setText("已播放"+mDone+"/"+mVideos.optString(category.optString("id")));
              mDone = 0;
          }
          else
          {
              item.catCom.setVisibility(View.GONE);
              item.catPlay.setVisibility(View.GONE);
              item.catPro.setVisibility(View.GONE);
              item.playing.setText("未播放");
              mDone = 0;
          }
        }
        else
        {
            item.catCom.setVisibility(View.GONE);
            item.catPlay.setVisibility(View.GONE);
            item.catPro.setVisibility(View.GONE);
            item.playing.setText("未播放");
            mDone = 0;
        }

        return convertView;
    }
}
