/*
 * Sets up process-wide state when the application starts and offers static helpers that the rest
 * of the app calls. onCreate runs initialize, which fills the public static fields in a fixed
 * order: context, settings, history, data service, cache, device id, package data and user agent.
 * It then hands two settings to MiStat. Other classes read these fields directly, such as
 * App.Data, App.history and App.UserAgent, so those fields are null until onCreate has run. The
 * static helpers check connectivity, run a Umeng update check that reports through dialogs and
 * toasts, and clear cached data, files and WebView databases.
 */
package com.brivilio.crmb;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.brivilio.utils.Helper;
import com.brivilio.utils.History;
import com.brivilio.utils.SystemSettings;
import com.brivilio.utils.UserSettings;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class App extends Application
{
	/**
	 * Set in initialize. isConnected, clearCache and checkUpdate all dereference it, so they need
	 * onCreate to have run first.
	 */
	public static Context AppContext;

    //年级对照表
	public static HashMap <String, String> Grades = new HashMap <String, String> ();

    public static SystemSettings SystemSetting; //参数设置

	public static UserSettings UserSetting; //用户选项选择

	public static DataService Data;

	public static DataCache Cache;

    public static History history;
    
    public static String UUID;

    public static String PackageName;

    public static String FilePath;

    public static String Name;

    public static String Version;

    public static String UserAgent;
    
    public static float DisplayDensity;
    
    public static String Brand;
    
    /**
     * Starts true, so log prints during early startup. initialize then replaces it with whether
     * APP_DEBUG equals "y".
     */
    private static boolean Debug = true;
    
	@Override
	public void onCreate()
	{
		super.onCreate();
		// Must come first: it sets AppContext and SystemSetting, which the MiStat setup below
		// reads.
		this.initialize();
		// XIAOMI_APP must contain a colon. Its first two colon-separated parts become the second
		// and third arguments; with no colon, appInfo[1] throws.
		String[] appInfo = SystemSetting.get("XIAOMI_APP").split(":");
		MiStatInterface.initialize(AppContext, appInfo[0], appInfo[1], SystemSetting.get("XIAOMI_CHANNEL"));
		MiStatInterface.setUploadPolicy(0, 0L);
    }

    public static void log(String tag, String msg)
    {
        // Messages go out at error level, and only while Debug is true.
        if (Debug)
        {
        	Log.e(tag, msg);
        }
    }

    public static class BRAND
    {
        public final static String XIAOMI = "xiaomi";
        public final static String LETV = "letv";
    }
	
	public static boolean isConnected()
    {
		ConnectivityManager connectionManager = (ConnectivityManager) AppContext.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectionManager.getActiveNetworkInfo();
        return netInfo == null ? false : netInfo.isConnected();
    }

    /**
     * Prefers the telephony device id. If that is null or empty it falls back to the Wi-Fi MAC
     * address, and if that is null too it returns "", so the result is never null.
     */
    private String getUUID()
    {
        TelephonyManager tm = (TelephonyManager) AppContext.getSystemService(Context.TELEPHONY_SERVICE);

        String uuid = tm.getDeviceId();

        if (uuid == null || uuid.isEmpty())
        {
            WifiManager wifi = (WifiManager) AppContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            uuid = info.getMacAddress();
            
            if (uuid == null)
            {
                uuid = "";
            }
        }

        return uuid;
    }

    public String getCacheFileByUrl(String url)
    {
        String sPath = new StringBuilder()
                .append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator)
                .append(AppContext.getPackageName())
                .append(File.separator)
                .append("cache").toString();

        String filePath = "";
        try
        {
            filePath = new StringBuilder().append(sPath).append(File.separator).append(URLEncoder.encode(url,"UTF-8")).toString();
        }
        catch (UnsupportedEncodingException e)
        {
        }
        return filePath;
    }

    /**
     * Order matters. AppContext is set before the singletons that take it, and SystemSetting is
     * set before Debug, Data and Brand, which read its values.
     */
    private void initialize()
    {
		//构造年级
		Grades.put("10", "小学");
		Grades.put("20", "初中");
		Grades.put("30", "高中");
        
		//上下文
		AppContext = getApplicationContext();
        
		//系统参数设置
		SystemSetting = SystemSettings.getInstance(AppContext);

		//用户选项选择
		UserSetting = UserSettings.getInstance(AppContext);
		
		//是否DEBUG
		Debug = SystemSetting.get("APP_DEBUG").equals("y");

		//历史记录
		history = History.getInstance(AppContext);
        
		//DataService
		Data = DataService.getInstance(AppContext, SystemSetting.get("SERVICE_HOST"));
		
		//DataCache
		Cache = DataCache.getInstance(AppContext);
		
		//cookie同步
		CookieSyncManager.createInstance(AppContext);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		
		//UUID
		UUID = this.getUUID();
		
		//DisplayDensity
		DisplayDensity = getResources().getDisplayMetrics().density;

        //PackageName
        PackageName = this.getPackageName();

        //FilePath
        FilePath = this.getFilesDir().getPath();
        
        //Brand
        Brand = SystemSetting.get("BRAND");
        // If the package lookup fails, Version and UserAgent both stay null. Example agent for
        // package "com.brivilio.crmb", version "1.2": "crmb/1.2 Webkit/1.0(Android <release>;
        // <brand>/<model>)".
        try
		{
			//Version
			Version = this.getPackageManager().getPackageInfo(PackageName, 0).versionName;
			
			//UserAgent
			UserAgent = String.format("%s/%s Webkit/1.0(Android %s; %s/%s)", PackageName.substring(PackageName.lastIndexOf('.') + 1), Version, Build.VERSION.RELEASE, Build.BRAND, Build.MODEL);
		}
		catch (Exception e)
		{
		}
        
		//log记录
		MobclickAgent.setDebugMode(Debug);
        
		//数据准备
		new Thread()
        {
            // Runs on its own thread so onCreate returns without waiting. Connectivity is read
            // once, when the thread starts.
            @Override
            public void run()
            {
                Data.getMyProfile(App.isConnected());
            }
        }.start();
    }
	
	//更新标志
	static boolean mCheckingUpdate = false;

	/**
	 * forceUpdate marks a check the user asked for. In that case every listed outcome shows a
	 * toast or dialog, including no network, no update, no Wi-Fi and time-out. Otherwise only a
	 * new version that was not ignored shows anything.
	 */
	public static void checkUpdate(final Activity activity, final boolean forceUpdate)
    {
		if (!isConnected())
		{
			if (forceUpdate)
			{
				Helper.createToast(activity, "请检查手机联网状态", Toast.LENGTH_LONG).show();
			}
		}
		else
		{
			if (!mCheckingUpdate)
			{
				mCheckingUpdate = true;
				//直接调用update
				UmengUpdateAgent.setUpdateAutoPopup(false);
				UmengUpdateAgent.setUpdateListener(
						new UmengUpdateListener()
						{
							@Override
							public void onUpdateReturned(int status, final UpdateResponse updateInfo)
							{
								switch (status)
								{
									case 0: // has update
										// Same as forceUpdate || !isIgnore: a version the user
										// chose to ignore appears again only on a forced check.
										if (updateInfo != null && (forceUpdate || (!forceUpdate && !UmengUpdateAgent.isIgnore(activity, updateInfo))))
										{
											DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
											{
												@Override
												public void onClick(DialogInterface dialog, int whichButton)
												{
													// The positive button starts the download and the
													// neutral one records this version as ignored. Any
													// other button closes the dialog with no action.
													if (whichButton == DialogInterface.BUTTON_POSITIVE)
													{
														UmengUpdateAgent.startDownload(activity, updateInfo);
													}
													else if (whichButton == DialogInterface.BUTTON_NEUTRAL)
													{
														UmengUpdateAgent.ignoreUpdate(activity, updateInfo);
													}
												}
											};
											String sMessage = String.format("最新版本：%s\n\n更新内容：\n%s", updateInfo.version, updateInfo.updateLog);
											Helper.showAlertDialog(activity, "发现新版本", sMessage, Gravity.LEFT, "更新", "忽略该版", "取消", null, listener);
										}
										break;
									case 1: // has no update
										if (forceUpdate)
										{
											Helper.createToast(activity, "已经是最新版本", Toast.LENGTH_LONG).show();
										}
										break;
									case 2: // none wifi
										if (forceUpdate)
										{
											Helper.createToast(activity, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_LONG).show();
										}
										break;
									case 3: // time out
										if (forceUpdate)
										{
											Helper.createToast(activity, "网络请求超时，请稍后再试", Toast.LENGTH_LONG).show();
										}
										break;
								}
								// Reached for every status, including ones the switch does not
								// list, so a later check can start.
								mCheckingUpdate = false;
							}
						}
				);
				UmengUpdateAgent.update(activity);
			}
		}
    }

    /**
     * With data true, every cache row is deleted; with false, only rows stored with
     * DataCache.CACHE_TYPE_SESSION are deleted. file empties the app's cache directory. webview
     * deletes the WebView databases together with their -shm and -wal files.
     */
    public static void clearCache(boolean file, boolean webview, boolean data)
    {
    	if (data)
    	{
    		Cache.clear();
    	}
    	else
    	{
    		Cache.clearSessionCache();
    	}

    	if (file)
    	{
    		clearFolder(AppContext.getCacheDir());
    	}

    	if (webview)
    	{
    		AppContext.deleteDatabase("webview.db");
    		AppContext.deleteDatabase("webview.db-shm");
    		AppContext.deleteDatabase("webview.db-wal");
    		AppContext.deleteDatabase("webviewCache.db");
    		AppContext.deleteDatabase("webviewCache.db-shm");
    		AppContext.deleteDatabase("webviewCache.db-wal");
    	}
    }

    /**
     * Recurses into subfolders but deletes files only, so the folders themselves remain. A null
     * listing or a failed delete is ignored.
     */
    private static void clearFolder(File folder)
    {
    	if (folder != null)
		{
    		try
    		{
	    		for (File item : folder.listFiles())
	    		{
	    			if (item.isDirectory())
	    			{
	    				clearFolder(item);
	    			}
	    			else
	    			{
	    				item.delete();
	    			}
	    		}
    		}
    		catch (Exception e)
    		{
    		}
		}
    }
}
