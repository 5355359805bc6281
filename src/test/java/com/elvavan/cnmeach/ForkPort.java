package com.elvavan.cnmeach;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Points the app's one server setting (duimian.server) at a free port on this machine as each test JVM starts,
 * before the app does, so that test JVMs run side by side, each with a stand-in server of its own.
 */
public class ForkPort extends RunListener {

    @Override
    public void testRunStarted(Description description) throws IOException {
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("duimian.server", "127.0.0.1:" + free.getLocalPort());
        }
    }
}
