/*
 * Ties the bridge activity to the game engine: O blocks until the game thread ends, then clears
 * the engine's static instance and thread, and the save and restore hooks pass a byte array under
 * the "savedInstance" key, but only when bJ is a GameEngine.
 */
package com.nornelor.android_MKP.iccwc2011_en.icc_worldcup_2011;

import android.os.Bundle;

import com.javaground.android.AndroidBridgeActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import unnamed.GameEngine;

public class ICC_WORLDCUP_2011Activity extends AndroidBridgeActivity {

	@Override
	public final void O()
	{
		boolean running = true;
        Thread threadToJoin = GameEngine.getGameThread();
        // keep waiting until the game thread has really finished
        while(running)
            {
        	try
            {
        		// An interrupt only repeats the join, so the loop exits, and the statics are
        		// cleared, only after the thread has ended.
        		threadToJoin.join();
                running = false;
                GameEngine.setInstance(null);
                GameEngine.gameThread = null;
            } catch(InterruptedException e)
            {
            }
            }
            
    }
	

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState)
	{
		if (bJ instanceof GameEngine){

            byte[] buffer = savedInstanceState.getByteArray("savedInstance");

            ByteArrayInputStream is = new ByteArrayInputStream(buffer);
        }
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState){
		
		if (bJ instanceof GameEngine) {

			ByteArrayOutputStream os = new ByteArrayOutputStream();

			outState.putByteArray("savedInstance",os.toByteArray());

		}
	}
	

}
