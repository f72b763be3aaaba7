package com.normevel;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in of stubs/server on a free port for one test and points the app at it.
 */
public class Backend extends ExternalResource {

    private static boolean compiled;
    private Process mProcess;
    public String url;

    @Override
    protected void before() throws Exception {
        String bin = System.getProperty("java.home") + "/bin/";
        synchronized (Backend.class) {
            if (!compiled) {
                Process javac = new ProcessBuilder(bin + "javac", "-nowarn", "-d", "target/server",
                        "stubs/server/GisServer.java").inheritIO().start();
                if (javac.waitFor() != 0) {
                    fail("stubs/server/GisServer.java does not compile");
                }
                compiled = true;
            }
        }
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        mProcess = new ProcessBuilder(bin + "java", "-cp", "target/server", "GisServer", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(new File("target/server/server-" + port + ".log")).start();
        url = "http://127.0.0.1:" + port + "/";
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) {
                    fail("the backend stand-in did not start");
                }
                Thread.sleep(50);
            }
        }
        System.setProperty(GisServiceModule.BASE_URL_PROPERTY, url);
    }

    @Override
    protected void after() {
        mProcess.destroy();
    }

    /**
     * Runs the main looper, where the app's requests answer, until the condition holds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
