/*
 * Stand-in for the J2ME-on-Android bridge library (com.javaground.android), which can't be had.
 * It only starts the MIDlet that the descriptor names and hands it the activity's lifecycle;
 * it renders nothing and offers no J2ME API.
 */
package com.javaground.android;

import android.app.Activity;
import android.os.Bundle;

import unnamed.MidletBase;
import unnamed.MidletHost;

public class AndroidBridgeActivity extends Activity
{
	/** The displayable that the MIDlet shows. */
	public Object bJ;

	private MidletBase midlet;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// MIDlet-1 is "name, icon, class", as a J2ME host reads it
		String midlet1 = MidletBase.getDescriptorProperty("MIDlet-1");
		String className = midlet1.substring(midlet1.lastIndexOf(',') + 1).trim();
		try
		{
			midlet = (MidletBase) Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("cannot create " + className, e);
		}
		bJ = MidletHost.get(midlet).getCurrent();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		midlet.startApp();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		midlet.pauseApp();
	}

	@Override
	protected void onDestroy()
	{
		midlet.destroyApp();
		O();
		super.onDestroy();
	}

	/** Called on destroy, after the MIDlet's destroyApp(); subclasses wait for the game here. */
	public void O()
	{
	}
}
