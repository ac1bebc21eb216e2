/*
 * Counts frames on its own thread, about one every 50 ms, until stopped. pauseGame, resumeGame and
 * stop lock the engine, and the last two wake a waiting loop with notifyAll. The constructor makes
 * the new engine the static instance and starts the thread at once, so subclass constructor code
 * runs while the loop is already going. Lifecycle events are only stored for callers to read.
 */
package unnamed;

/**
 * The engine that runs the game loop on its own thread, one frame at a time.
 */
public class GameEngine implements Runnable
{
	/** Time of one frame, in milliseconds. */
	private static final long FRAME_TIME = 50;

	/**
	 * Static, so each engine built replaces the previous one as the instance.
	 */
	private static GameEngine instance;
	public static Thread gameThread;

	private boolean running = true;
	private boolean paused;
	private long frames;
	private int lifecycleEvent;

	/** Registers the new engine as the instance and starts its thread. */
	public GameEngine()
	{
		setInstance(this);
		gameThread = new Thread(this, "game");
		gameThread.start();
	}

	public static GameEngine getInstance()
	{
		return instance;
	}

	public static void setInstance(GameEngine engine)
	{
		instance = engine;
	}

	public static Thread getGameThread()
	{
		return gameThread;
	}

	@Override
	public void run()
	{
		try
		{
			while (true)
			{
				synchronized (this)
				{
					// Waits in a loop rather than once, so a wakeup while still paused waits
					// again; stop() clears running, which ends the wait even when paused.
					while (paused && running)
					{
						wait();
					}
					if (!running)
					{
						return;
					}
					frames++;
				}
				// Sleeps outside the lock, so pause, stop and the getters are not held up for a
				// whole frame.
				Thread.sleep(FRAME_TIME);
			}
		} catch (InterruptedException e)
		{
		}
	}

	/** Holds the game loop: no frame runs until resumeGame(). */
	public synchronized void pauseGame()
	{
		paused = true;
	}

	public synchronized void resumeGame()
	{
		paused = false;
		notifyAll();
	}

	/** Ends the game loop, so that the game thread finishes. */
	public synchronized void stop()
	{
		running = false;
		notifyAll();
	}

	/** Keeps the event (1: suspended, 2: resumed) for the game's next frame. */
	public synchronized void onLifecycleEvent(int event)
	{
		lifecycleEvent = event;
	}

	public synchronized boolean isPaused()
	{
		return paused;
	}

	public synchronized long getFrames()
	{
		return frames;
	}

	public synchronized int getLifecycleEvent()
	{
		return lifecycleEvent;
	}
}
