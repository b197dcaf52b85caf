/*
 * Starts the Python stub server as a child process on a free local port and blocks until it
 * answers, so a test can send HTTP to base right away. Its output is discarded, and close ends the
 * process, so each instance should be closed by an @After or try-with-resources.
 */
package stubs;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Runs stubs/server/server.py on a free port of this machine for one test, with the server's further arguments. */
public final class StubServer implements AutoCloseable {
    public final String base;
    private final Process process;

    public StubServer(String... args) throws Exception {
        int port;
        // Port 0 makes the system pick a free port; the socket is closed before python3 starts so
        // the server can bind that port itself.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        List<String> command = new ArrayList<>(List.of("python3", new File("stubs/server/server.py").getAbsolutePath(), "--port", "" + port));
        command.addAll(List.of(args));
        process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        base = "http://127.0.0.1:" + port;
        // Polls the version endpoint until it answers 200; a refused connection sleeps 100 ms and
        // retries, and the failure at i = 101 is rethrown after about 10 s of sleeps.
        for (int i = 0; ; i++) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(base + "/api/app/v2/version").openConnection();
                if (c.getResponseCode() == 200) break;
            } catch (java.io.IOException e) {
                if (i > 100) throw e;
                Thread.sleep(100);
            }
        }
    }

    @Override
    public void close() {
        process.destroy();
    }
}
