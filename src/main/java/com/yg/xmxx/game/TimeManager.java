/*
 * A static countdown, starting at 60 seconds, that drops by each frame's delta whenever render is
 * called and logs the remaining minutes and seconds.
 */
package com.yg.xmxx.game;

import android.util.Log;

import com.badlogic.gdx.Gdx;

public class TimeManager {
	public static float totalTime = 60;
	
	public static void render() {
		float delta = Gdx.graphics.getDeltaTime();
		totalTime -= delta;
		
		// The cast applies before dividing, so 75.8 becomes 75, which gives 1 minute and 15
		// seconds.
		int minutes = (int) totalTime / 60;
		int seconds = (int) totalTime % 60;
		
		if( minutes == 0 )
		{
			Log.e("MenuButtons", "minutes "+minutes+" seconds "+seconds);
		}
		Log.e("MenuButtons", "inside minutes "+minutes+" seconds "+seconds);
		
	}
}
