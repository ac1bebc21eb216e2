/*
 * Engine subclass that registers a ServiceManager bound to itself when built and sets exited once
 * its frame loop returns.
 */
package unnamed;

/**
 * The cricket game, run by the engine.
 */
public class CricketGame extends GameEngine
{
	/** True once the game has ended its loop. */
	public static boolean exited;

	public CricketGame(MidletBase midlet)
	{
		super();
		exited = false;
		ServiceManager.instance = new ServiceManager(this);
	}

	@Override
	public void run()
	{
		super.run();
		exited = true;
	}
}
