/*
 * Connects the Lightstreamer messaging service to a local PushServer and checks which connection
 * and message callbacks fire, through labelled lines in one blocking queue. Each listener writes
 * its name and the event into received. next waits up to five seconds per line and gives null on a
 * timeout, so a missing event fails the equality check.
 */
package com.welnotia.client.android.infrastructure.lightstreamer;

import com.welnotia.pushserver.PushServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LightstreamerMessagingServiceTest {

    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    private LightstreamerConnectionListener connectionListener(final String name) {
        return new LightstreamerConnectionListener() {
            @Override
            public void onConnectionEstablished() {
                received.add(name + " connected");
            }

            @Override
            public void onConnectionClosed() {
                received.add(name + " closed");
            }

            @Override
            public void onConnectionError(String errorMessage) {
                received.add(name + " error");
            }
        };
    }

    private LightstreamerMessageListener messageListener(final String name) {
        return new LightstreamerMessageListener() {
            @Override
            public void onMessage(String contentType, String body) {
                received.add(name + " " + contentType + " " + body);
            }
        };
    }

    private String next() throws InterruptedException {
        return received.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void playerAndTableMessagesReachTheirListeners() throws Exception {
        try (PushServer server = new PushServer(0)) {
            LightstreamerMessagingService service = new LightstreamerMessagingService(
                    new LightstreamerConfiguration("http://127.0.0.1:" + server.getPort()));
            service.connect(connectionListener("service"));
            assertEquals("service connected", next());
            // Player messages come on topic PLAYER.<playerId> and table messages on
            // PLAYERTABLE.<playerId>.<tableId>, as the pushes below show.
            service.subscribeToPlayerMessages("230", messageListener("player"));
            service.subscribeToTableMessages("230", "20205748", messageListener("table"));

            server.push("PLAYER.230", "application/json", "{\"balance\": 10}");
            assertEquals("player application/json {\"balance\": 10}", next());
            // Nothing subscribes to player 231, so the next line in the queue must be the table
            // message; its newline passes through unchanged.
            server.push("PLAYER.231", "text/plain", "not for us");
            server.push("PLAYERTABLE.230.20205748", "text/plain", "your turn\nnow");
            assertEquals("table text/plain your turn\nnow", next());

            // Connecting again closes the first connection. The close and the new connect may
            // arrive in either order, hence the comparison as sets.
            service.connect(connectionListener("again"));
            assertEquals(new HashSet<>(Arrays.asList("service closed", "again connected")),
                    new HashSet<>(Arrays.asList(next(), next())));
        }
    }

    @Test
    public void noServerGivesAConnectionError() throws Exception {
        int port;
        // Opening and closing a socket on port 0 yields a port with nothing listening, so the
        // connect below is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        new LightstreamerMessagingService(new LightstreamerConfiguration("http://127.0.0.1:" + port))
                .connect(connectionListener("service"));

        assertEquals("service error", next());
        // No connected line may come before the error, and nothing else may be queued once it has
        // been read.
        assertTrue(received.isEmpty());
    }
}
