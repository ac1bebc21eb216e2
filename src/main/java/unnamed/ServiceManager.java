/*
 * Holds one engine and stops its loop on shutdown; CricketGame installs the static instance.
 */
package unnamed;

/**
 * Shuts the game down.
 */
public class ServiceManager
{
	public static ServiceManager instance;

	private final GameEngine game;

	public ServiceManager(GameEngine game)
	{
		this.game = game;
	}

	/** Ends the game loop. */
	public void shutdown()
	{
		game.stop();
	}
}
