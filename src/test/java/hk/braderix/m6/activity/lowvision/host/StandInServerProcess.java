package hk.braderix.m6.activity.lowvision.host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the stand-in for the app's server (stubs/server) as its own process, once per test run; a server that
 * already listens on this machine is used as it is. The build leaves its classpath in target/classpath.txt.
 */
public final class StandInServerProcess {

	private static boolean running;

	private StandInServerProcess() {
	}

	public static synchronized void ensureStarted() throws Exception {
		if (running || listening()) {
			running = true;
			return;
		}
		// The compiled classes go first, then the dependency classpath the build wrote to
		// target/classpath.txt.
		String classpath = "target/classes" + File.pathSeparator
				+ new String(Files.readAllBytes(Paths.get("target/classpath.txt")), StandardCharsets.UTF_8).trim();
		Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dstandin.keystore=target/standin.p12", "-cp", classpath, "server.StandInServer")
				.redirectErrorStream(true).start();
		// The child process is destroyed when this JVM exits.
		Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
		BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
		// Blocks until the ready line appears. If the output ends first, the process has exited
		// and startup fails.
		for (String line; (line = out.readLine()) != null; ) {
			if (line.contains("stand-in server ready")) {
				running = true;
				// Keeps reading the child's output so it never blocks on a full pipe. It is a
				// daemon thread so it does not keep the JVM alive.
				Thread drain = new Thread(() -> {
					try {
						while (out.readLine() != null) {
						}
					} catch (Exception ignored) {
					}
				});
				drain.setDaemon(true);
				drain.start();
				return;
			}
		}
		throw new IllegalStateException("the stand-in server did not start");
	}

	private static boolean listening() {
		try (Socket socket = new Socket("127.0.0.1", 8080)) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Asks the stand-in's admin path to run a draw (see stubs/server); returns its reply. */
	public static String admin(String query) throws Exception {
		// An empty query adds no "?".
		URL url = new URL("https://localhost/admin/draw" + (query.isEmpty() ? "" : "?" + query));
		try (java.io.InputStream in = url.openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
