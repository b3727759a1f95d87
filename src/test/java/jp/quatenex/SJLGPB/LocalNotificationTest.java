/*
 * Robolectric tests that drive LocalNotification through a fresh activity, then check what the
 * shadow AlarmManager scheduled and what the shadow NotificationManager shows. Auto-scheduling
 * makes alarms fire as the main looper's clock advances, so shownAfter both moves time forward and
 * collects the results.
 */
package jp.quatenex.SJLGPB;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.*;
import com.unity3d.player.UnityPlayer;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {
	LocalNotification plugin = new LocalNotification();

	@Before
	public void startGame() {
		UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
		ShadowAlarmManager.setAutoSchedule(true);
	}

	static List<String> shownAfter(int seconds) {
		// Time adds up across calls within one test: shownAfter(6) then shownAfter(1) reaches 7 s,
		// and each call returns every notification shown so far, sorted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		var shown = new ArrayList<String>();
		for (var n : shadowOf(UnityPlayer.currentActivity.getSystemService(NotificationManager.class)).getAllNotifications())
			shown.add(n.extras.get(Notification.EXTRA_TITLE) + ": " + n.extras.get(Notification.EXTRA_TEXT));
		Collections.sort(shown);
		return shown;
	}

	Map<Integer, Long> delays() {
		var delays = new TreeMap<Integer, Long>();
		for (var a : shadowOf(UnityPlayer.currentActivity.getSystemService(AlarmManager.class)).getScheduledAlarms())
			delays.put(shadowOf(a.operation).getRequestCode(), a.triggerAtTime - SystemClock.elapsedRealtime());
		return delays;
	}

	@Test
	public void notificationShowsAtFireTime() {
		plugin.set(10, "A", "a", 0, 1, 3);
		assertEquals(List.of(), shownAfter(6));
		assertEquals(List.of("A: a"), shownAfter(1));
	}

	@Test
	public void cancelledNotificationNeverShows() {
		plugin.set(10, "A", "a", 1, 1, 0);
		plugin.set(20, "B", "b", 2, 1, 0);
		plugin.cancel(1);
		assertEquals(List.of("B: b"), shownAfter(30));
	}

	@Test
	public void fireTimeFollowsRequestCode() {
		plugin.set(10, "t", "0", 0, 5, 3);
		for (int code = 1; code <= 5; code++)
			plugin.set(3600, "t", "x", code, 2, 1);
		plugin.set(10, "t", "7", 7, 2, 1);
		assertEquals("{0=7000, 1=7199000, 2=7199000, 3=7199000, 4=7199000, 5=7199000, 7=0}", delays().toString());
		// The test expects re-setting code 0 to replace its 7000 ms alarm, so "t: 0" is absent
		// after 20 s.
		plugin.set(20, "t", "new", 0, 1, 0);
		assertEquals(List.of("t: 7", "t: new"), shownAfter(20));
	}
}
