package zenlavia.zombieHunting;

import static org.robolectric.Shadows.shadowOf;

import ElviVex.SoundEngine;
import JalveLix.HLRun;
import JalveLix.MidaDexObject;
import LorlaNo.JKMain;
import MidaDex.base.HLList;
import MidaDex.base.HLLoading;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLScreen;
import MidaDex.base.HLString;
import MidaDex.game.HLCD;
import MidaDex.game.HLSprite;
import MidaDex.ui.HLUI;
import MidaDex.ui.HLUIControl;
import MidaDex.ui.HLUIControlText;
import MidaDex.ui.HLUISeedManager;
import NorvaRo.HLMain;
import WeldaTra.Tag_Monster;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;

import com.jallatix.android.Jobs;
import com.zenlavia.managers.PayDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import stubs.gl.StandInGL;

/**
 * The game as a device runs it, for the start command (Play) and the game's tests. Robolectric
 * builds MainActivity on a landscape display with a device id and a locale; MainView's own logic
 * thread runs the game (two-thread mode, as onCreate sets it) and this thread plays the GL thread
 * through the GL10 stand-in. A frame draws, waits (at most 60 s) until the logic thread has ended
 * its step, then runs the UI thread's messages for 33 ms, so input given between frames is read by
 * the next step. A step that loads the game runs to its end before the next frame: the loading
 * screen is built but not drawn, as drawing it beside the load races with HLMain.GcLoad.
 * Touches in screen pixels go to MainView.onTouchEvent, keys to onKeyDown/onKeyUp, lifecycle steps
 * through the activity's controller and the screen broadcasts its receiver listens to.
 */
final class Game {
	static final String DEVICE_ID = "356938035643809";
	private static final Duration FRAME = Duration.ofMillis(33);
	private static final String[] UI_NAMES = { "COVER", "LOADING", "GAME", "GAME_UNLOCK", "GAME_CUE", "HOME",
			"HOME_INFO", "HOME_UP", "HOME_CUE", "PAUSE", "PURCHASE", "TEACHING", "OPTION", "MAP1", "MAP2", "MAP1_512",
			"MAP1_570", "QQ_COVER", "QQ_LOADING", "QQ_OPTION", "QQ_GAME" };

	final int width, height;
	ActivityController<MainActivity> activity;
	MainView view;
	StandInGL gl;
	int frame;
	private String life;
	private volatile Throwable logicFailure;

	/** 800x480 pixels, en-US, a device id. */
	static Game start() throws Exception {
		return start(800, 480, "en-US", DEVICE_ID);
	}

	/** locale: language-COUNTRY (zh-CN selects the other ad networks); deviceId null: none. */
	static Game start(int width, int height, String locale, String deviceId) throws Exception {
		Jobs.server(); // the ad SDK's servers: the stand-in
		String[] l = locale.split("-");
		RuntimeEnvironment.setQualifiers(l[0] + (l.length > 1 ? "-r" + l[1] : "") + "-w" + width + "dp-h" + height
				+ "dp-" + (width > height ? "land" : "port") + "-mdpi");
		// Longer than any run (24 days): on each loop of the looping music the shadow player doubles
		// its queued events.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(deviceId);
		Game g = new Game(width, height);
		g.launch();
		return g;
	}

	/** Starts the game (800x480, en-US, a device id) and opens the field (openField). */
	static Game field() throws Exception {
		Game g = start();
		g.openField();
		return g;
	}

	/**
	 * Opens the field as a later run finds it: once the cover answers, the tutorial is marked done
	 * (save slot 11, as the tutorial's end sets it) and cover button 1 is tapped.
	 */
	void openField() {
		until(100, () -> main() != null && main().TitlesState == 4);
		slot(11, 1);
		tap(main().ui_cover, 1);
	}

	private Game(int width, int height) {
		this.width = width;
		this.height = height;
	}

	private void launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup();
		life = "resumed";
		view = (MainView) MidaDexObject.v();
		view.thread.setUncaughtExceptionHandler((t, e) -> {
			logicFailure = e;
			e.printStackTrace();
		});
		gl = new StandInGL(view.render);
		gl.surface(HLScreen.RealWidth(), HLScreen.RealHeiht());
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			gl.frame();
			awaitLogic();
			shadowOf(Looper.getMainLooper()).idleFor(FRAME);
			frame++;
		}
	}

	/** Frames until the cover takes input (its title has played), at most 100; HLMain. */
	HLMain cover() {
		for (int i = 0; i < 100 && (main() == null || main().TitlesState != 4); i++)
			frames(1);
		return main();
	}

	private void awaitLogic() {
		GLRender r = view.render;
		long end = System.currentTimeMillis() + 60000;
		synchronized (r.lock) {
			while (!r.isLogicOver || HLLoading.IsLoading()) {
				if (logicFailure != null) throw new AssertionError("the logic thread stopped", logicFailure);
				if (System.currentTimeMillis() > end) throw new AssertionError("the logic step did not end in 60 s");
				try {
					r.lock.wait(10);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		}
	}

	/** Press and release at a screen pixel, a frame apart. */
	void tap(int x, int y) {
		hold(x, y, 1);
		frames(1);
	}

	void hold(int x, int y, int frames) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(frames);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** Runs frames until c holds, at most n; whether it held. */
	boolean until(int n, BooleanSupplier c) {
		for (int i = 0; i < n && !c.getAsBoolean(); i++) frames(1);
		return c.getAsBoolean();
	}

	/** Presses at a screen pixel, runs frames until c holds (at most n), releases; whether it held. */
	boolean holdUntil(int x, int y, int n, BooleanSupplier c) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		boolean held = until(n, c);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
		return held;
	}

	/** Press at x0,y0, move to x1,y1 over n frames, release. */
	void drag(int x0, int y0, int x1, int y1, int n) {
		touch(MotionEvent.ACTION_DOWN, x0, y0);
		frames(1);
		for (int i = 1; i <= n; i++) {
			touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / n, y0 + (y1 - y0) * i / n);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x1, y1);
		frames(1);
	}

	/** Taps the centre of a control of a UI. */
	void tap(HLUI ui, int id) {
		HLRectangle a = ui.FindControlArea(id);
		if (a == null) throw new AssertionError("no control " + id + " on ui " + name(ui));
		tap((a.x + a.width / 2) * HLScreen.RealWidth() / HLScreen.Width(),
				(a.y + a.height / 2) * HLScreen.RealHeiht() / HLScreen.Height());
	}

	/** Taps control id of the topmost UI shown that has it. */
	void button(int id) {
		for (HLUI ui : shown())
			if (ui.FindControl(id) != null) {
				tap(ui, id);
				return;
			}
		throw new AssertionError("no control " + id + " shown");
	}

	/** Taps home monster i (its place in the save's home list) where the home shows it now. */
	void tapMonster(int i) {
		JKMain j = game();
		Tag_Monster m = j.GetMonster_home(main().file.homeIdList.GetItem(i));
		HLCD cd = (HLCD) m.skin.curCDGroup.GetItem(1);
		int x = j.world_home.camera.WorldXToScreen(m.skin.x + cd.x + cd.width / 2);
		int y = j.world_home.camera.WorldYToScreen(m.skin.y + cd.y + cd.height / 2);
		tap(x * HLScreen.RealWidth() / HLScreen.Width(), y * HLScreen.RealHeiht() / HLScreen.Height());
	}

	private void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		view.onTouchEvent(e);
		e.recycle();
	}

	/**
	 * Moves the device's clock (Robolectric's SystemClock, 33 ms a frame otherwise) by s seconds.
	 * The game reads it where HLTime is instrumented (@Config instrumentedPackages, as PlayClock);
	 * elsewhere it reads the host's clock.
	 */
	void clock(int s) {
		ShadowSystemClock.advanceBy(Duration.ofSeconds(s));
	}

	/**
	 * Sets save slot n as the running game holds it: the encrypted ones (0 coins, 1 energy, 3 exp,
	 * 4 level, 5 building) through File.EncryptedSet, 6/7 the gun locks, the others in dataIntList.
	 */
	static void slot(int n, int v) {
		JalviRia.File f = main().file;
		if (n == 6) f.gunlock1 = v;
		else if (n == 7) f.gunlock2 = v;
		else if (n <= 5 && n != 2) f.EncryptedSet(n, v);
		else f.dataIntList.SetItem(n, v);
	}

	/** The PayDialog shown (the billing providers' choice), or null. */
	static PayDialog payDialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d instanceof PayDialog && d.isShowing() ? (PayDialog) d : null;
	}

	/** The PayDialog's buttons, in the order PayManager adds them. */
	static List<Button> payButtons() {
		List<Button> l = new ArrayList<>();
		ViewGroup v = (ViewGroup) ((ViewGroup) payDialog().findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < v.getChildCount(); i++)
			l.add((Button) v.getChildAt(i));
		return l;
	}

	/** Taps button n (from 1) of the PayDialog shown; 0 cancels the dialog (Back). */
	void pay(int n) {
		if (n == 0) payDialog().cancel();
		else payButtons().get(n - 1).performClick();
		frames(1);
	}

	void back() {
		view.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(1);
		view.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	/** Answers No to the exit dialog. */
	void no() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		frames(1);
	}

	void pause() {
		activity.pause();
		life = "paused";
		idle();
	}

	void stop() {
		if (life.equals("resumed")) pause();
		activity.stop();
		life = "stopped";
		idle();
	}

	void resume() {
		if (life.equals("stopped")) activity.restart();
		activity.resume();
		life = "resumed";
		idle();
	}

	/** The screen goes off (the activity pauses), then on and unlocked. */
	void lock() {
		broadcast(Intent.ACTION_SCREEN_OFF);
		if (life.equals("resumed")) pause();
	}

	void unlock() {
		resume();
		broadcast(Intent.ACTION_USER_PRESENT);
	}

	/**
	 * The process ends and the app starts again over the same files: the activity is stopped and
	 * destroyed, its logic thread ends (or stays parked on the old renderer), and HLRun is left as a
	 * new process has it: closed, no curRun.
	 */
	void restart() throws InterruptedException {
		stop();
		activity.destroy();
		view.NotifyExit();
		for (int i = 0; i < 500 && view.thread.isAlive() && view.thread.getState() != Thread.State.WAITING; i++)
			Thread.sleep(10);
		HLRun.Close();
		MidaDexObject.curRun = null;
		launch();
	}

	private void broadcast(String action) {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static HLMain main() {
		try {
			Field f = HLRun.class.getDeclaredField("main");
			f.setAccessible(true);
			return (HLMain) f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The running game, null before cover button 1. */
	static JKMain game() {
		HLMain m = main();
		return m == null ? null : m.main;
	}

	/** The music track playing now, or null. */
	@SuppressWarnings("unchecked")
	static String music() {
		try {
			Object e = SoundEngine.sharedEngine();
			Field f = SoundEngine.class.getDeclaredField("lastSndId");
			f.setAccessible(true);
			String track = (String) f.get(e);
			f = SoundEngine.class.getDeclaredField("soundsMap");
			f.setAccessible(true);
			android.media.MediaPlayer p = ((java.util.Map<String, android.media.MediaPlayer>) f.get(e)).get(track);
			return p != null && p.isPlaying() ? track : null;
		} catch (ReflectiveOperationException x) {
			throw new AssertionError(x);
		}
	}

	/** The notices scheduled (alarms, seconds from now) and posted (notifications). */
	static String notices() {
		Context app = RuntimeEnvironment.getApplication();
		StringBuilder s = new StringBuilder();
		for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a
				: shadowOf((android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms())
			s.append(" | alarm in ").append((a.triggerAtTime - System.currentTimeMillis()) / 1000).append(" s: ")
					.append(shadowOf(a.operation).getSavedIntent().getStringExtra(MidaDex.notifiction.HLNotificationReceiver.TEXT));
		for (android.app.Notification n
				: shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
			s.append(" | notification: ").append(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
		return s.toString();
	}

	/** The UIs taking input, topmost first. */
	static List<HLUI> shown() {
		List<HLUI> l = new ArrayList<>();
		HLMain m = main();
		if (m == null) return l;
		JKMain j = m.main;
		if (m.State == 1) l.add(m.ui_cover);
		else if (m.State == 3) l.add(m.ui_option);
		else if (j.pause) l.add(j.ui_pause);
		else switch (j.curState) {
		case 1: l.add(j.ui_game); break;
		case 2:
			if (j.homeMonsterInfo != -1) l.add(j.ui_home_info);
			l.add(j.ui_home);
			break;
		case 3: l.add(j.ui_home_up); break;
		case 4: l.add(j.ui_purchase); break;
		case 5: l.add(j.ui_game_unlock); break;
		case 6: l.add(j.ui_game_cue); break;
		case 7: l.add(j.ui_home_cue); break;
		default: l.add(j.ui_teaching);
		}
		return l;
	}

	/** "id NAME:frame" of a UI, the id being its seed's index in its manager. */
	static String name(HLUI ui) {
		HLMain m = main();
		for (HLUISeedManager sm : new HLUISeedManager[] { m.uiSeedManager, m.main == null ? null : m.main.uiSeedManager })
			for (int id = 0; sm != null && id < sm.items.length; id++)
				if (sm.items[id] == ui.seed)
					return id + " " + (id < UI_NAMES.length ? UI_NAMES[id] : "?") + ":" + ui.curFrameIndex;
		return "?";
	}

	/** What the app shows beside the game: views in its layout (banners), the PayDialog, activities it started. */
	private String beside() {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < MidaDexObject.layout.getChildCount(); i++)
			if (MidaDexObject.layout.getChildAt(i) != view)
				s.append(" | banner ").append(MidaDexObject.layout.getChildAt(i).getClass().getSimpleName());
		if (payDialog() != null) {
			s.append(" | PayDialog");
			for (Button b : payButtons()) s.append(" [").append(b.getText()).append(']');
		}
		for (Intent i; (i = shadowOf(activity.get()).getNextStartedActivity()) != null;)
			s.append(" | started ").append(i.getComponent() != null ? i.getComponent().getShortClassName() : i.getAction() + " " + i.getData());
		return s.toString();
	}

	private static final String[] MAIN = { "", "cover", "game", "options" };
	private static final String[] TITLES = { "", "background fading in", "title falling", "title playing", "ready" };
	private static final String[] STATES = { "", "field", "home", "home upgrade", "shop", "gun unlock",
			"game notice", "release confirm", "tutorial", "reward" };
	private static final String[] GUNS = { "machine gun", "missile", "grenade", "net", "ray" };

	/** The text of a text control (HLUIControlText keeps each character as its distance from '0', plus 1). */
	static String text(HLUI ui, int id) {
		try {
			Field f = HLUIControlText.class.getDeclaredField("text");
			f.setAccessible(true);
			StringBuilder s = new StringBuilder();
			for (char c : ((HLString) f.get(ui.FindControl(id))).string.toCharArray()) s.append((char) (c + '0' - 1));
			return s.toString();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * The rest of what the game shows: monsters on the field [type:count], the scene (0 free, 1
	 * clearing, 2 prize round) and special wave, kills, exp, the level and title labels, home monsters
	 * (ready, hungry, the view's place) and capacity, building level, the double-coin countdown (when shown), the
	 * idle-income countdown, the music.
	 */
	String detail() {
		JKMain j = game();
		if (j == null) return describe();
		JalviRia.File f = main().file;
		HLUIControl d = j.ui_game.FindControl(19);
		int ready = 0, hungry = 0;
		for (int i = 0; i < f.homeIdList.Count(); i++) {
			Tag_Monster m = j.GetMonster_home(f.homeIdList.GetItem(i));
			if (m != null && m.readMoneyIng) ready++;
			if (m != null && m.hungerIng) hungry++;
		}
		HLList field = (HLList) j.world_game.spriteGroups.GetItem(1);
		int[] types = new int[16];
		for (int i = 0; i < field.Count(); i++) types[((Tag_Monster) ((HLSprite) field.GetItem(i)).tag).type]++;
		StringBuilder t = new StringBuilder();
		for (int i = 0; i < types.length; i++)
			if (types[i] > 0) t.append(t.length() > 0 ? " " : "").append(i).append(':').append(types[i]);
		return "field " + field.Count() + " monsters [" + t + "], scene " + j.sceneState_game + ", wave "
				+ j.specialMonsterManager.type + " | kills " + f.dataIntList.GetItem(16) + " exp " + f.EncryptedGet(3)
				+ "/" + f.nextExp + " | level " + text(j.ui_game, 12) + " title " + text(j.ui_game, 16) + " | home "
				+ f.homeIdList.Count() + "/" + f.EncryptedGet(6) + " (" + ready + " ready, " + hungry + " hungry, view at "
				+ j.world_home.camera.xOfWorld + "," + j.world_home.camera.yOfWorld + ") building "
				+ f.EncryptedGet(5) + " | double " + (d.visible ? text(j.ui_game, 19) : "-") + " | income in "
				+ text(j.ui_game, 21) + " | music " + music();
	}

	/** What a player sees now, in one line. */
	String describe() {
		HLMain m = main();
		if (m == null) return "not started | " + life;
		StringBuilder s = new StringBuilder("main " + m.State + " " + MAIN[m.State]);
		JKMain j = m.main;
		if (m.State == 1) s.append(" (title ").append(m.TitlesState).append(' ').append(TITLES[m.TitlesState]).append(')');
		if (m.State == 2) s.append(", game ").append(j.curState).append(' ').append(STATES[j.curState]).append(j.pause ? ", paused" : "");
		s.append(" | ui");
		for (HLUI ui : shown()) s.append(' ').append(name(ui));
		s.append(" | coins ").append(m.file.EncryptedGet(0)).append(" level ").append(m.file.EncryptedGet(4))
				.append(" energy ").append(m.file.EncryptedGet(1));
		if (j != null) s.append(" | gun ").append(j.gunID).append(' ').append(GUNS[j.gunID]).append(" lv ").append(j.gunLevel);
		if (j != null && j.paySave != 0) s.append(" | paySave ").append(j.paySave);
		if (j != null) s.append(" | home ").append(m.file.homeIdList.Count());
		if (m.State == 2 && j.curState == 8) s.append(" | tutorial step ").append(j.teachState).append(" text ").append(j.teachTextNum);
		if (m.State == 3) s.append(" | options: music ").append(m.file.soundPlay == 0 ? "on" : "off").append(", notices ")
				.append(m.file.noticePlay == 0 ? "off" : "on").append(", language ").append(m.Language).append(' ')
				.append(m.uiSeedManager.GetLanguageTextByScript(((MidaDex.ui.HLUIControlButton) m.ui_option.FindControl(m.ui_option.curFrameIndex == 0 ? 2 : 4)).text));
		String music = music();
		if (music != null) s.append(" | music ").append(music);
		s.append(notices());
		s.append(beside());
		if (view.isShowingExitScreen) s.append(" | exit dialog");
		if (!life.equals("resumed")) s.append(" | ").append(life);
		return s.toString();
	}
}
