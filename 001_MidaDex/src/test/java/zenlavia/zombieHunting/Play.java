package zenlavia.zombieHunting;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (not a test: surefire's default includes leave it out). Starts the game from
 * MainActivity and runs an input script, printing after each step what a player sees and, as they
 * come, the engine's own log lines ("|", stack-trace frames left out). README: "Start the game".
 * System properties: play.script or play.file, play.display (800x480), play.locale (en-US),
 * play.device (a device id; "none": none).
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	static final String EXAMPLE = "frames 35; tap 400 315; frames 10";

	@Test
	public void play() throws Exception {
		String script = System.getProperty("play.script", EXAMPLE);
		String file = System.getProperty("play.file");
		if (file != null) {
			Path p = Paths.get(file);
			if (!p.isAbsolute() && !Files.exists(p)) p = Paths.get("..", file); // relative to the root
			script = new String(Files.readAllBytes(p), UTF_8);
		}
		String[] display = System.getProperty("play.display", "800x480").split("x");
		String locale = System.getProperty("play.locale", "en-US");
		String device = System.getProperty("play.device", Game.DEVICE_ID);
		PrintStream out = System.out, err = System.err;
		PrintStream log = new PrintStream(new EngineLog(out), true, "UTF-8");
		System.setOut(log);
		System.setErr(log);
		ShadowLog.stream = log;
		try {
			out.println("start " + display[0] + "x" + display[1] + " " + locale + " device " + device);
			Game g = Game.start(Integer.parseInt(display[0]), Integer.parseInt(display[1]), locale,
					device.equals("none") ? null : device);
			out.printf("%5d  %-18s %s%n", g.frame, "", g.describe());
			for (String line : script.split("[;\n]")) {
				String step = line.replaceAll("#.*", "").trim();
				if (step.isEmpty()) continue;
				run(g, step.split("\\s+"));
				out.printf("%5d  %-18s %s%n", g.frame, step, step.equals("show") ? g.detail() : g.describe());
			}
		} finally {
			System.setOut(out);
			System.setErr(err);
			ShadowLog.stream = null;
		}
	}

	static void run(Game g, String[] a) throws Exception {
		int[] n = new int[a.length];
		for (int i = 1; i < a.length; i++) n[i] = Integer.parseInt(a[i]);
		switch (a[0]) {
		case "frames": g.frames(n[1]); break;
		case "tap": g.tap(n[1], n[2]); break;
		case "hold": g.hold(n[1], n[2], n[3]); break;
		case "drag": g.drag(n[1], n[2], n[3], n[4], n[5]); break;
		case "button": g.button(n[1]); break;
		case "back": g.back(); break;
		case "no": g.no(); break;
		case "pause": g.pause(); break;
		case "resume": g.resume(); break;
		case "stop": g.stop(); break;
		case "lock": g.lock(); break;
		case "unlock": g.unlock(); break;
		case "restart": g.restart(); break;
		case "slot": Game.slot(n[1], n[2]); break;
		case "pay": g.pay(n[1]); break;
		case "clock": g.clock(n[1]); break;
		case "show": break;
		case "monster": g.tapMonster(n[1]); break;
		default: throw new IllegalArgumentException("unknown step: " + String.join(" ", a));
		}
	}

	/** Prints each line written to it as "       | line", leaving out blank lines and NOISE. */
	static final class EngineLog extends OutputStream {
		/** Stack-trace frames, and the host's lines: androidx.test's lifecycle, Robolectric's broadcasts
		 * and resource-leak reports, the platform's back-dispatcher warning. */
		private static final String NOISE = "\t(at |\\.\\.\\. ).*|D/LifecycleMonitor: .*|Intent = Intent \\{.*"
				+ "|System\\.logW: A resource was acquired.*|java\\.lang\\.Throwable: Explicit termination method.*"
				+ "|W/WindowOnBackDispatcher: .*";
		private final PrintStream out;
		private final ByteArrayOutputStream line = new ByteArrayOutputStream();

		EngineLog(PrintStream out) {
			this.out = out;
		}

		@Override
		public synchronized void write(int b) {
			if (b != '\n') {
				line.write(b);
				return;
			}
			String s = new String(line.toByteArray(), UTF_8).replace("\r", "");
			line.reset();
			if (!s.isEmpty() && !s.matches(NOISE)) out.println("       | " + s);
		}
	}
}
