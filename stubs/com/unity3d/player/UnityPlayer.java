// A plain stand-in for Unity's player, which the game's Unity supplies.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
	public static Activity currentActivity;
}
