/*
 * Keeps one host per MIDlet, created lazily in the midlet's host field, holding the engine last
 * set as current; getCurrent gives null until setCurrent runs.
 */
package unnamed;

/**
 * The display of a MIDlet: holds the displayable that it shows.
 */
public class MidletHost
{
	private GameEngine current;

	/** Returns the one display of the MIDlet. */
	public static MidletHost get(MidletBase midlet)
	{
		if (midlet.host == null)
		{
			midlet.host = new MidletHost();
		}
		return midlet.host;
	}

	public void setCurrent(GameEngine displayable)
	{
		current = displayable;
	}

	public GameEngine getCurrent()
	{
		return current;
	}
}
