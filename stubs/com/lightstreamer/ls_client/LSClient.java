// Replacement for the Lightstreamer client (not served by any registry): the members that the
// messaging service calls, speaking a plain line protocol over TCP with the push server stand-in.
// Client to server: "SUBSCRIBE <item>", answered by "SUBOK <item>".
// Server to client: "UPDATE <item> <value>..." with each value URL-encoded, in the table's field order.
package com.lightstreamer.ls_client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class LSClient {
    private static final int ANSWER_SECONDS = 5;

    private final List<Object[]> subscriptions = new CopyOnWriteArrayList<>();
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
    private Socket socket;
    private PrintWriter out;
    private volatile boolean closed;

    public void openConnection(ConnectionInfo info, final ConnectionListener listener)
            throws PushConnException, PushServerException, PushUserException {
        final BufferedReader in;
        try {
            URI uri = URI.create(info.pushServerUrl);
            // Unlike the Lightstreamer client, which opens an HTTP session with the server and
            // names the adapter set from info.adapter, this stub opens a raw TCP socket to the
            // URL's host and port (80 when none is given), never reads info.adapter and always
            // reports a streaming session.
            socket = new Socket(uri.getHost(), uri.getPort() < 0 ? 80 : uri.getPort());
            out = new PrintWriter(socket.getOutputStream(), true);
            in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        } catch (IOException | IllegalArgumentException e) {
            throw new PushConnException("Cannot connect to " + info.pushServerUrl + ": " + e.getMessage());
        }
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read(in, listener);
            }
        }, "LSClient reader");
        reader.setDaemon(true);
        reader.start();
        listener.onConnectionEstablished();
        listener.onSessionStarted(false);
    }

    public void subscribeItems(ExtendedTableInfo table, HandyTableListener listener)
            throws SubscrException, PushConnException, PushServerException, PushUserException {
        if (out == null || closed) {
            throw new PushConnException("Not connected");
        }
        // The stub sends only the item names, so the table's mode, snapshot flag and data adapter
        // never reach the server, and onSnapshotEnd is never called, unlike in the Lightstreamer
        // client.
        subscriptions.add(new Object[]{table, listener});
        for (String item : table.items) {
            out.println("SUBSCRIBE " + item);
            try {
                String answer = answers.poll(ANSWER_SECONDS, TimeUnit.SECONDS);
                if (!("SUBOK " + item).equals(answer)) {
                    throw new SubscrException("Subscription to " + item + " refused: " + answer);
                }
            } catch (InterruptedException e) {
                throw new SubscrException("Interrupted while subscribing to " + item);
            }
        }
    }

    public void closeConnection() {
        if (socket == null || closed) {
            return;
        }
        closed = true;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private void read(BufferedReader in, ConnectionListener listener) {
        try {
            String line;
            while ((line = in.readLine()) != null) {
                listener.onNewBytes(line.length() + 1);
                if (line.startsWith("UPDATE ")) {
                    update(line.split(" ", -1));
                } else {
                    answers.add(line);
                }
            }
        } catch (IOException ignored) {
            // the socket is closed
        }
        if (closed) {
            listener.onClose();
        } else {
            closed = true;
            listener.onEnd(0);
        }
    }

    private void update(String[] parts) {
        String item = parts[1];
        for (Object[] subscription : subscriptions) {
            ExtendedTableInfo table = (ExtendedTableInfo) subscription[0];
            for (int i = 0; i < table.items.length; i++) {
                if (table.items[i].equals(item)) {
                    Map<String, String> values = new HashMap<>();
                    for (int f = 0; f < table.fields.length && f + 2 < parts.length; f++) {
                        values.put(table.fields[f], URLDecoder.decode(parts[f + 2], StandardCharsets.UTF_8));
                    }
                    ((HandyTableListener) subscription[1]).onUpdate(i + 1, item, new UpdateInfo(values));
                }
            }
        }
    }
}
