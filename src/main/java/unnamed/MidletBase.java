/*
 * Declares the MIDlet lifecycle hooks and reads descriptor attributes from a classpath resource,
 * loaded on first use and cached for every instance. getAppProperty goes through
 * getDescriptorProperty, so a subclass can override it to supply attributes from elsewhere.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Base of the game's MIDlet: its lifecycle calls and the attributes of its descriptor.
 */
public abstract class MidletBase
{
	/** The app's descriptor, a JAD file of "Name: value" lines shipped with the code. */
	private static final String DESCRIPTOR = "/midlet.jad";

	private static Properties descriptor;

	/**
	 * Package-private; MidletHost.get creates it on first use.
	 */
	MidletHost host;

	/**
	 * Returns the value of the descriptor's attribute, or null where the descriptor lacks it.
	 */
	public static synchronized String getDescriptorProperty(String name)
	{
		if (descriptor == null)
		{
			Properties properties = new Properties();
			try (InputStream in = MidletBase.class.getResourceAsStream(DESCRIPTOR))
			{
				// Properties also accepts ':' as the key separator and skips the spaces after it,
				// so "Name: value" lines load as key and value.
				properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			} catch (IOException e)
			{
				throw new IllegalStateException("cannot read " + DESCRIPTOR, e);
			}
			// Set only after a full load, so a failed read leaves it null and the next call tries
			// again.
			descriptor = properties;
		}
		return descriptor.getProperty(name);
	}

	public String getAppProperty(String name)
	{
		return getDescriptorProperty(name);
	}

	public abstract void startApp();

	public abstract void pauseApp();

	public abstract void destroyApp();
}
