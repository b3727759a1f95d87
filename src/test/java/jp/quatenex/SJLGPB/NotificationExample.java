/*
 * Reuses the test setup to print the status bar after three minutes; the bonus is cancelled before
 * time moves, so only stamina should appear.
 */
package jp.quatenex.SJLGPB;

import org.junit.Test;

/** The game's part, its activity started by startGame. */
public class NotificationExample extends LocalNotificationTest {
	@Test
	public void run() {
		plugin.set(60, "Stamina", "Your stamina is full", 0, 1, 0);
		plugin.set(2, "Bonus", "Come back for your bonus", 1, 60, 0);
		plugin.cancel(1);
		System.out.println("Status bar: " + shownAfter(180));
	}
}
