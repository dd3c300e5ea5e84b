/*
 * Stand-in for the Umeng update SDK's listener: status 0 has an update, 1 none, 2 no Wi-Fi,
 * 3 a time-out.
 */
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int status, UpdateResponse updateInfo);
}
