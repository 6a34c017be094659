// Stands in for a network receipt printer (not a real one): raw TCP on 127.0.0.1:9100, keeping every byte it receives.
package stub.printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;

/** One instance per JVM, started on first use. */
public final class NetworkPrinter {
    private static NetworkPrinter instance;

    private final ServerSocket server;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private int open, accepted;

    private NetworkPrinter(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        daemon(this::accept, "printer-stand-in").start();
    }

    public static synchronized NetworkPrinter start() {
        if (instance == null) {
            try {
                instance = new NetworkPrinter(Integer.getInteger("printer.port", 9100));
            } catch (IOException e) {
                throw new IllegalStateException("printer stand-in did not start", e);
            }
        }
        return instance;
    }

    /** Every byte received so far, over all connections. */
    public synchronized byte[] received() {
        return received.toByteArray();
    }

    /** What was received, read as the printer reads text (GBK). */
    public String text() {
        return new String(received(), Charset.forName("GBK"));
    }

    /** Connections open now. */
    public synchronized int open() {
        return open;
    }

    /** Connections accepted since start. */
    public synchronized int accepted() {
        return accepted;
    }

    private void accept() {
        while (true) {
            try {
                Socket s = server.accept();
                synchronized (this) {
                    open++;
                    accepted++;
                }
                daemon(() -> read(s), "printer-stand-in-conn").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void read(Socket s) {
        byte[] buf = new byte[4096];
        try (InputStream in = s.getInputStream()) {
            for (int n; (n = in.read(buf)) > 0; ) {
                synchronized (this) {
                    received.write(buf, 0, n);
                }
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            synchronized (this) {
                open--;
            }
        }
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    /** Runs the printer stand-in alone and prints what it receives as text. */
    public static void main(String[] args) throws InterruptedException {
        NetworkPrinter p = start();
        System.out.println("printer stand-in on 127.0.0.1:" + p.server.getLocalPort());
        for (int shown = 0; ; Thread.sleep(500)) {
            byte[] b = p.received();
            if (b.length > shown) {
                System.out.print(new String(b, shown, b.length - shown, Charset.forName("GBK")));
                shown = b.length;
            }
        }
    }
}
