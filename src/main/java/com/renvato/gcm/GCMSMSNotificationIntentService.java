/*
 * Turns incoming Google Cloud Messaging broadcasts into notifications with a custom layout.
 * GcmSmsReceiver hands the intent here while holding a wake lock. onHandleIntent keeps only
 * ordinary messages that carry a "message" extra and passes that text to sendNotification.
 * sendNotification parses the title, content and link and posts a notification that opens
 * FootballActivity. The wake lock is released after the type checks, whether or not a notification
 * was posted.
 */
package com.renvato.gcm;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.renvato.eurobet.FootballActivity;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.dornero.bet.football.R;

import java.util.Random;

public class GCMSMSNotificationIntentService extends IntentService {
	public static final int NOTIFICATION_ID = 1;
	private NotificationManager mNotificationManager;
	public static final String TAG = "GCMNotificationIntentService";
	/**
	 * Extra key read from the GCM payload; it is not final, so changing it changes the key that
	 * both reads in onHandleIntent use.
	 */
	public static String MESSAGE_KEY = "message";
	NotificationCompat.Builder builder;

	public GCMSMSNotificationIntentService() {
		super("GcmIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		String messageType = gcm.getMessageType(intent);

		// Broadcasts with no extras post nothing but still reach the wake lock release below.
		if (!extras.isEmpty()) {
		
			// Send-error and deleted notices are recognised but do nothing; only ordinary messages
			// lead to a notification.
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
					.equals(messageType)) {
				

			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
					.equals(messageType)) {
				

			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
					.equals(messageType)) {
				
				if (extras.getString(MESSAGE_KEY) != null) {
					
                    
					sendNotification(extras.getString(MESSAGE_KEY));
				}
			}
		}
		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GcmSmsReceiver.completeWakefulIntent(intent);
	}

	// Put the message into a notification and post it.
	// Message format: "content", "title#content" or "title#content#link".
	@SuppressLint("NewApi") private void sendNotification(String msg)
	{
		Log.d(TAG, "Preparing to send notification...: " + msg);
		mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		
		String strTitle = "";
        String strContent = "";
        String link = "";
        // String.split drops trailing empty fields, so "Score#" yields one element: the content
        // becomes "Score" and the title falls back to the app name. Four or more fields match no
        // branch and leave title, content and link all empty.
        String arr[] = msg.split("#");
        if(arr.length==1){
        	 strContent = arr[0];
        	 strTitle = getApplicationContext().getResources().getString(R.string.app_name);
        }else if(arr.length==2){
        	 strTitle = arr[0];
             strContent = arr[1];
        }else if(arr.length==3){
        	 strTitle = arr[0];
             strContent = arr[1];
             link=arr[2];
        }
        // FootballActivity gets the link inside a nested Bundle stored under "bundle"; the link is
        // an empty string when the message had fewer than three fields.
        Intent it = new Intent(this, FootballActivity.class);
        Bundle bundle= new Bundle();
        bundle.putString("link", link);
        it.putExtra("bundle", bundle);
       
      // The message's hash is the request code, so each notification keeps its own link.
      PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), msg.hashCode(), it,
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
 

      // Notification overhead
      @SuppressWarnings("deprecation")
    Notification notification = new Notification();
      notification.icon = icResource;
      // The ticker always shows the app name, not the parsed title.
      notification.tickerText = contentTitle;
      notification.when = when + 500;

 

      // Setup Custom View (Content View)
      RemoteViews contentView = new RemoteViews(getPackageName(),
       LayoutCustomId);
      
      // The custom layout shows the parsed title and content, and the same RemoteViews also serves
      // as the expanded view below.
      contentView.setImageViewResource(ivNotiId, icResource);
      contentView.setTextViewText(tvNotiTitle, strTitle);
      contentView.setTextViewText(tvNotiContentId, strContent);
      
      notification.contentView = contentView;

      // If Android 4.1+
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
       // bigContentView exists only from API 16; the NewApi suppression relies on this check.
       notification.bigContentView = contentView;
      }

      // Setup Intent
      notification.contentIntent = contentIntent;
     
   
      // Auto cancel when click
      notification.flags |= Notification.FLAG_AUTO_CANCEL;
     
  
    
      notification.defaults |= Notification.DEFAULT_LIGHTS;
     
      notification.defaults |= Notification.DEFAULT_SOUND;  
      
      // A random id normally keeps each message as its own notification instead of replacing the
      // previous one, which is why the PendingIntent request code also varies per message.
      mNotificationManager.notify(new Random().nextInt(), notification);
      
	Log.d(TAG, "Notification sent successfully.");
	}
}
