// Stand-in for the game's push server (not rebuilt): it listens on 127.0.0.1, keeps each
// connection's subscriptions and pushes each message that it is handed to that item's subscribers,
// in the line protocol of the Lightstreamer client replacement (see LSClient).
// Run: java com.welnotia.pushserver.PushServer <port>, then type "item<TAB>contentType<TAB>body" lines.
package com.welnotia.pushserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PushServer implements AutoCloseable {
    private final ServerSocket serverSocket;
    private final Map<PrintWriter, Set<String>> subscriptions = new ConcurrentHashMap<>();

    public PushServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        start(new Runnable() {
            @Override
            public void run() {
                accept();
            }
        });
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void push(String item, String contentType, String body) {
        String line = "UPDATE " + item + " " + encode(contentType) + " " + encode(body);
        for (Map.Entry<PrintWriter, Set<String>> connection : subscriptions.entrySet()) {
            if (connection.getValue().contains(item)) {
                connection.getKey().println(line);
            }
        }
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }

    private void accept() {
        try {
            while (true) {
                final Socket socket = serverSocket.accept();
                start(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                });
            }
        } catch (IOException ignored) {
            // the server is closed
        }
    }

    private void serve(Socket socket) {
        PrintWriter out = null;
        try {
            out = new PrintWriter(socket.getOutputStream(), true);
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            Set<String> items = ConcurrentHashMap.newKeySet();
            subscriptions.put(out, items);
            String line;
            while ((line = in.readLine()) != null) {
                if (line.startsWith("SUBSCRIBE ")) {
                    String item = line.substring("SUBSCRIBE ".length());
                    items.add(item);
                    out.println("SUBOK " + item);
                } else {
                    out.println("ERROR unknown command");
                }
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            if (out != null) {
                subscriptions.remove(out);
            }
        }
    }

    private static String encode(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }

    private static void start(Runnable runnable) {
        Thread thread = new Thread(runnable, "PushServer");
        thread.setDaemon(true);
        thread.start();
    }

    public static void main(String[] args) throws IOException {
        try (PushServer server = new PushServer(Integer.parseInt(args[0]));
             BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
            System.out.println("Push server on 127.0.0.1:" + server.getPort());
            String line;
            while ((line = in.readLine()) != null) {
                String[] message = line.split("\t", 3);
                if (message.length == 3) {
                    server.push(message[0], message[1], message[2]);
                }
            }
        }
    }
}
