/*
 * Posts a fixed reminder notification each time the service is started, ignoring the contents of
 * the incoming intent. The custom layout shows the app name as title and the notify_login string
 * as content. Tapping the notification opens FootballActivity and clears it. Default lights,
 * vibration and sound are enabled.
 */
package com.renvato.util;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.renvato.eurobet.FootballActivity;
import com.dornero.bet.football.R;

import java.util.Random;

public class ServiceNotify extends IntentService {

	public ServiceNotify() {
		super("ServiceNotify");

	}

	@SuppressLint("NewApi") @Override
	protected void onHandleIntent(Intent intent) {
		NotificationManager mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String strTitle = getApplicationContext().getResources().getString(R.string.app_name);

        Intent it = new Intent(this, FootballActivity.class);
       
      // Request code 0 with FLAG_UPDATE_CURRENT makes every post share one PendingIntent; its
      // intent carries no extras.
      PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, it,
        PendingIntent.FLAG_UPDATE_CURRENT);
      
      Context context = getApplicationContext();
      int icResource = R.drawable.ic_launcher;
      int strId = R.string.app_name;
      int LayoutCustomId = R.layout.layout_custome_notify;
      int ivNotiId = R.id.noti_iv;
      int tvNotiTitle = R.id.noti_title;
      int tvNotiContentId = R.id.noti_content;

      long when = System.currentTimeMillis();

      // get string resource
      CharSequence contentTitle = context.getResources().getString(strId);
      String strContent = context.getResources().getString(R.string.notify_login);

      // Notification overhead
      @SuppressWarnings("deprecation")
    Notification notification = new Notification();
      notification.icon = icResource;
      notification.tickerText = contentTitle;
      notification.when = when + 500;

      // Setup Custom View (Content View)
      RemoteViews contentView = new RemoteViews(getPackageName(),
       LayoutCustomId);
      
      contentView.setImageViewResource(ivNotiId, icResource);
      contentView.setTextViewText(tvNotiTitle, strTitle);
      contentView.setTextViewText(tvNotiContentId, strContent);
      
      notification.contentView = contentView;

      // If Android 4.1+
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
       // The same view doubles as the expanded layout on API 16 and later, where bigContentView
       // exists.
       notification.bigContentView = contentView;
      }

      // Setup Intent
      notification.contentIntent = contentIntent;
     
   
      // Auto cancel when click
      notification.flags |= Notification.FLAG_AUTO_CANCEL;
     
  
    
      notification.defaults |= Notification.DEFAULT_LIGHTS;
     
      notification.defaults |= Notification.DEFAULT_VIBRATE;  
      
      notification.defaults |= Notification.DEFAULT_SOUND;
      
      // A random id lets repeated starts add new notifications instead of updating a single one.
      mNotificationManager.notify(new Random().nextInt(), notification);
	}


}
