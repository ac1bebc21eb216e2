/*
 * Creates the game, reads launch settings from application properties into static fields, and
 * hands the game to the host for display, with the constructor storing itself as the shared
 * instance. The lifecycle callbacks then forward to the game: a later start resumes it, a pause
 * pauses it unless the paused flag is set, and destroy shuts down the service manager unless the
 * game has already exited.
 */
package Default;

import unnamed.CricketGame;
import unnamed.MidletHost;
import unnamed.ServiceManager;
import unnamed.GameEngine;
import unnamed.MidletBase;

public class CricketMidlet extends MidletBase
{
	public static CricketMidlet instance = null;
	public static GameEngine game;
	public static MidletHost midletHost;
	public static boolean logoEnabled = false;
	public static String moreGamesString;
	public static boolean upsellEnabled;

	public static String upsellUrl;
	public static String upsellEnabledValue = "";

	public boolean firstRun;
	public boolean paused;
	public String logoEnabledValue;

	public CricketMidlet() {
		super();
		instance = this;
		firstRun = true;
		paused = false;

		game = new CricketGame(this);

		// Each setting tries its primary property name first and falls back to a second name only
		// when the first is absent.
		logoEnabledValue = getAppProperty("Logo-Enabled");
		if (logoEnabledValue == null)
		{
			logoEnabledValue = getAppProperty("Glu-Logo-Enabled");
		}
		if (logoEnabledValue != null && logoEnabledValue.equalsIgnoreCase("true"))
		{
			logoEnabled = true;
		}

		moreGamesString = getAppProperty("More-Games-String");
		if (moreGamesString == null)
		{
			moreGamesString = "";
		}

		upsellEnabledValue = getAppProperty("Upsell-Enabled");
		if (upsellEnabledValue == null)
		{
			upsellEnabledValue = getAppProperty("Glu-Upsell-Enabled");
		}
		// A missing or empty value becomes "Invalid", so the equals checks below never run on null
		// and upsell stays off.
		if( upsellEnabledValue==null || upsellEnabledValue.equals("") )
		{
			upsellEnabled = false;
			upsellEnabledValue = "Invalid";
		}
		upsellUrl = getAppProperty ("Upsell-URL");
		if( upsellUrl==null )
		{
			upsellUrl = getAppProperty ("Glu-Upsell-URL");
		}
		// Upsell turns on only with a non-empty URL and a value of exactly "true" or "TRUE"; for
		// example "True" leaves it off.
		if( upsellUrl==null || upsellUrl.equals("") || !(upsellEnabledValue.equals("true") || upsellEnabledValue.equals("TRUE")) )
		{
			upsellEnabled = false;
		}
		else
		{
			upsellEnabled = true;
		}

		midletHost = MidletHost.get (this);
		midletHost.setCurrent (game);
	}

	public static CricketMidlet getInstance()
	{
		return instance;
	}

	@Override
	public final void startApp() {
		// the first start is the initial launch; later starts resume the game
		if (this.firstRun) {
			this.firstRun = false;
		} else {
			CricketMidlet.game.resumeGame();
			CricketMidlet.game.onLifecycleEvent(2);
		}
	}

	@Override
	public final void pauseApp() {
		if (!this.paused) {
			CricketMidlet.game.pauseGame();
			CricketMidlet.game.onLifecycleEvent(1);
		} else {
			try {
				Thread.sleep(500);
			} catch (final Exception ex) {
			}
		}
	}

	@Override
	public final void destroyApp() {
		if (!CricketGame.exited) {
			try {
				ServiceManager.instance.shutdown();
			} catch (final Exception ex) {
			}
		}
	}
}
