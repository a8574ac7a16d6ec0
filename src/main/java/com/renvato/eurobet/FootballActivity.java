package com.renvato.eurobet;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvato.util.AdsUtil;
import com.renvato.util.ServiceNotify;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity on the Cocos2d-x engine: starts Unity Ads, schedules the login reminder and
 * opens the link that a notification carried.
 */
public class FootballActivity extends Cocos2dxActivity {
	public static FootballActivity mCFActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCFActivity = this;
		AdsUtil.getInstance().initAdUnity(this);

		// The same PendingIntent each start, so a new start moves the reminder on a day.
		PendingIntent reminder = PendingIntent.getService(this, 0, new Intent(this, ServiceNotify.class),
				PendingIntent.FLAG_UPDATE_CURRENT);
		((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, reminder);

		Bundle bundle = getIntent().getBundleExtra("bundle");
		String link = bundle == null ? null : bundle.getString("link");
		if (!TextUtils.isEmpty(link)) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
		}
	}
}
