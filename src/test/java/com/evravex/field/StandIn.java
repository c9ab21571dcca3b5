package com.evravex.field;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * Starts the backend stand-in of stubs/backend in its own JVM, fresh from its seed, and stops it.
 * The test JVM reaches it through the hosts file and trust store that surefire's argLine names.
 */
public final class StandIn {

    private static Process process;

    private StandIn() {
    }

    public static synchronized void start() throws Exception {
        stop();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // binds where the hosts file points the app's hosts, so another copy can use another address
        String address = InetAddress.getByName("fleet.example").getHostAddress();
        process = new ProcessBuilder(java, "-Dstub.address=" + address, "-Dstub.parentPid=" + ProcessHandle.current().pid(),
                "-cp", System.getProperty("java.class.path"), "stub.backend.BackendStandIn")
                .redirectErrorStream(true).start();
        BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = output.readLine()) != null && !line.equals("Backend stand-in ready"))
            System.out.println("[stand-in] " + line);
        if (line == null)
            throw new IllegalStateException("the backend stand-in did not start");
        Thread drain = new Thread(() -> output.lines().forEach(text -> System.out.println("[stand-in] " + text)));
        drain.setDaemon(true);
        drain.start();
    }

    public static synchronized void stop() throws InterruptedException {
        if (process != null) {
            process.destroy();
            process.waitFor();
            process = null;
        }
    }
}
