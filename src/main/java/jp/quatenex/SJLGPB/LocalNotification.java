package jp.quatenex.SJLGPB;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.unity3d.player.UnityPlayer;

public class LocalNotification {
	/**
	 * Delays are in seconds, less delayTime2. requestCode picks the formula and names the alarm,
	 * so reusing a code replaces its pending alarm; codes outside 0 to 5 leave fireTime at now, so
	 * the alarm fires at once.
	 */
	public void set(int delayTime, String title, String message, int requestCode, int iterval, int delayTime2)
	{
		Activity activity = UnityPlayer.currentActivity;
		//get a reference to the main activity

		Context context = activity.getApplicationContext();
		//get a reference to the context

		long fireTime = SystemClock.elapsedRealtime();
		//get the time since boot in milliseconds

		switch (requestCode){
		case 0:
			// delayTime 10 and delayTime2 3 fire 7 seconds from now.
			fireTime = fireTime + delayTime*1000L - delayTime2*1000L;
			//set the time that the notification is fired
			break;
		case 1:
			// iterval*1000 is computed in int before widening to long; iterval 2 and delayTime
			// 3600 fire 7200 seconds ahead.
			fireTime =  fireTime + iterval*1000*(long)delayTime -  delayTime2*1000L;
			//set the time that the notification is fired
			break;
		case 2:
			fireTime =  fireTime + iterval*1000*(long)delayTime -  delayTime2*1000L;
			//set the time that the notification is fired
			break;
		case 3:
			fireTime =  fireTime + iterval*1000*(long)delayTime -  delayTime2*1000L;
			//set the time that the notification is fired
			break;
		case 4:
			fireTime =  fireTime + iterval*1000*(long)delayTime -  delayTime2*1000L;
			//set the time that the notification is fired
			break;
		case 5:
			fireTime =  fireTime + iterval*1000*(long)delayTime -  delayTime2*1000L;
			//set the time that the notification is fired
			break;
		}
		
		Intent notificationIntent = new Intent(activity, LocalNotificationReceiver.class);
		//intent delivered to the notification receiver
		
		notificationIntent.putExtra("title", title);
		notificationIntent.putExtra("text", message);
		//the message that is displayed on the status bar

		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, notificationIntent,
		        PendingIntent.FLAG_UPDATE_CURRENT);
		//get a broadcast PendingIntent for the receiver

		AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		//get a reference to the alarm manager

		am.set(AlarmManager.ELAPSED_REALTIME, fireTime, pendingIntent);
		//set a one-shot alarm
	}
	
	/**
	 * The alarm is matched by requestCode and receiver class only; extras are not part of the
	 * match, so none are set here.
	 */
	public void cancel(int requestCode){
		Activity activity = UnityPlayer.currentActivity;
		//get a reference to the main activity

		Context context = activity.getApplicationContext();
		//get a reference to the context
		
		Intent notificationIntent = new Intent(activity, LocalNotificationReceiver.class);
		//intent delivered to the notification receiver

		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, notificationIntent,
		        PendingIntent.FLAG_UPDATE_CURRENT);
		
		//get a reference to the alarm manager
		AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		
		//canceling the alarm
		am.cancel(pendingIntent);
	}
}
