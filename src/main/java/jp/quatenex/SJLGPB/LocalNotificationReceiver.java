/*
 * Turns a broadcast carrying "title" and "text" extras into a status-bar notification that uses
 * the app's own icon.
 */
package jp.quatenex.SJLGPB;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocalNotificationReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String title = intent.getStringExtra("title");
		String text = intent.getStringExtra("text");
		Notification notification = new Notification.Builder(context)
		        .setSmallIcon(context.getApplicationInfo().icon)
		        .setContentTitle(title)
		        .setContentText(text)
		        .build();

		// The notification ID is the hash of title plus text, so a repeated pair replaces the
		// shown notification rather than adding another.
		context.getSystemService(NotificationManager.class).notify((title + text).hashCode(), notification);
	}
}
