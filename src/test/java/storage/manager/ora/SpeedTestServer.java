package storage.manager.ora;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Local replacement of the speed test's server on loopback: the trace page, the download that
 * sends the bytes asked for and the upload that reads what it gets. The app's URLs stay as they
 * are: the JVM's default proxy selector sends their hosts through this server's CONNECT tunnel,
 * and its certificate (made by keytool for those hosts) is the JVM's trust store. Install it
 * before the app's HTTP client is first built; its threads are daemons.
 */
public final class SpeedTestServer {
    private static final String[] HOSTS = {"speed.cloudflare.com", "cloudflare.com"};
    private static final char[] PASSWORD = "speedtest".toCharArray();
    private static ServerSocket server;
    /** While false, as with no server in reach: new tunnels are refused and open ones closed. */
    static volatile boolean reachable = true;

    private SpeedTestServer() {
    }

    /** Starts the server once and points the JVM's proxy selector and trust store at it. */
    public static synchronized void install() throws Exception {
        if (server != null) {
            return;
        }
        File store = new File(System.getProperty("java.io.tmpdir"), "speedtest-" + ProcessHandle.current().pid() + ".p12");
        store.deleteOnExit();
        Files.deleteIfExists(store.toPath());
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "speedtest", "-keyalg", "EC", "-validity", "2", "-dname", "CN=" + HOSTS[0],
                "-ext", "SAN=dns:" + HOSTS[0] + ",dns:" + HOSTS[1], "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", new String(PASSWORD)).inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Proxy proxy = new Proxy(Proxy.Type.HTTP, server.getLocalSocketAddress());
        ProxySelector fallback = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                for (String host : HOSTS) {
                    if (host.equalsIgnoreCase(uri.getHost())) {
                        return Collections.singletonList(proxy);
                    }
                }
                return fallback != null ? fallback.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    Thread worker = new Thread(() -> serve(socket, tls), "speedtest-connection");
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "speedtest-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private static void serve(Socket plain, SSLContext tls) {
        try (Socket tunnel = plain) {
            InputStream in = tunnel.getInputStream();
            String connect = readHead(in);
            if (connect == null || !connect.startsWith("CONNECT ")) {
                return;
            }
            if (!reachable) {
                tunnel.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            tunnel.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            SSLSocket socket = (SSLSocket) tls.getSocketFactory().createSocket(tunnel, HOSTS[0], 443, true);
            socket.setUseClientMode(false);
            InputStream request = new BufferedInputStream(socket.getInputStream());
            OutputStream response = socket.getOutputStream();
            String head;
            while ((head = readHead(request)) != null && reachable) {
                handle(head, request, response, tunnel.getInetAddress().getHostAddress());
            }
        } catch (IOException e) {
            // The client closed or cancelled the call.
        }
    }

    private static void handle(String head, InputStream request, OutputStream response, String client)
            throws IOException {
        String target = head.split(" ")[1];
        long length = 0;
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-length:")) {
                length = Long.parseLong(line.substring(15).trim());
            }
        }
        byte[] buffer = new byte[16384];
        for (long left = length; left > 0; ) {
            int read = request.read(buffer, 0, (int) Math.min(buffer.length, left));
            if (read < 0) {
                throw new IOException("upload cut short");
            }
            left -= read;
        }
        if (target.startsWith("/cdn-cgi/trace")) {
            byte[] trace = ("h=" + HOSTS[1] + "\nip=" + client + "\nloc=US\n").getBytes(StandardCharsets.US_ASCII);
            body(response, String.valueOf(trace.length), null);
            response.write(trace);
        } else if (target.startsWith("/__down")) {
            long bytes = Long.parseLong(target.replaceAll(".*[?&]bytes=(\\d+).*", "$1"));
            body(response, String.valueOf(bytes), "application/octet-stream");
            for (long left = bytes; left > 0; left -= buffer.length) {
                response.write(buffer, 0, (int) Math.min(buffer.length, left));
            }
        } else if (target.startsWith("/__up")) {
            body(response, "0", null);
        } else {
            response.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        }
        response.flush();
    }

    private static void body(OutputStream response, String length, String type) throws IOException {
        response.write(("HTTP/1.1 200 OK\r\nContent-Type: " + (type == null ? "text/plain" : type)
                + "\r\nContent-Length: " + length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
    }

    /** Reads a request or CONNECT head up to its blank line; null at the end of the stream. */
    private static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0) {
            head.append((char) c);
            if (head.length() >= 4 && head.lastIndexOf("\r\n\r\n") == head.length() - 4) {
                return head.toString();
            }
        }
        return null;
    }
}
