/*
 * Stand-in for the promotion server, an ad service that this project does not have. It speaks
 * what app.util.MinaClient speaks: on port 8090 of this machine it takes one CRLF-terminated,
 * URL-encoded JSON line and answers one line, the list of promotions for method 100, the first of
 * them for method 200, and "none" where it has none. The promotions come from the JSON file that
 * it is started with; the image files beside that file are served over HTTP on port 8091.
 */
package stub;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.LineDelimiter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

public final class PromoServer extends IoHandlerAdapter {

    private final JsonArray promotions;
    private final Path folder;
    private final NioSocketAcceptor acceptor = new NioSocketAcceptor();
    private final HttpServer images;

    /**
     * Reads the promotions from the file and starts listening.
     */
    public PromoServer(Path file) throws IOException {
        promotions = JsonParser.parseString(Files.readString(file)).getAsJsonArray();
        folder = file.toAbsolutePath().getParent();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        acceptor.setReuseAddress(true);
        acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(
                new TextLineCodecFactory(StandardCharsets.UTF_8, LineDelimiter.WINDOWS, LineDelimiter.WINDOWS)));
        acceptor.setHandler(this);
        acceptor.bind(new InetSocketAddress(loopback, 8090));
        images = HttpServer.create(new InetSocketAddress(loopback, 8091), 0);
        images.createContext("/", this::serveImage);
        images.start();
    }

    @Override
    public void messageReceived(IoSession session, Object message) {
        String request = URLDecoder.decode((String) message, StandardCharsets.UTF_8);
        int method = JsonParser.parseString(request).getAsJsonObject().get("method").getAsInt();
        String reply = "none";
        if (promotions.size() > 0 && method == 100) {
            reply = promotions.toString();
        } else if (promotions.size() > 0 && method == 200) {
            reply = promotions.get(0).toString();
        }
        session.write(reply);
    }

    private void serveImage(HttpExchange exchange) throws IOException {
        Path image = folder.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (Files.isRegularFile(image)) {
            exchange.sendResponseHeaders(200, Files.size(image));
            try (OutputStream body = exchange.getResponseBody()) {
                Files.copy(image, body);
            }
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
        exchange.close();
    }

    public void stop() {
        acceptor.dispose(true);
        images.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new PromoServer(Paths.get(args[0]));
        System.out.println("promotion server stand-in on port 8090, images on 8091, from " + args[0]);
    }
}
