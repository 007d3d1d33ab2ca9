/*
 * Stand-in for the OSS server, which can't be had here: an HTTP server on 127.0.0.1 that answers
 * the OSS client's object listing (prefix, delimiter) from a folder laid out as the bucket, and
 * serves an object's bytes. Folders are listed as their "name/" marker objects, as OSS lists them.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Stream;

public class OssServer {

    /**
     * Starts the server on port, once per JVM, serving the bucket laid out under root.
     */
    public static synchronized void start(int port, File root) throws IOException {
        if (System.getProperty("standin.oss.port") != null) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Every path and method is answered without checking a request signature, whereas OSS
        // refuses unsigned requests to a private bucket.
        server.createContext("/", exchange -> answer(exchange, root.toPath()));
        server.start();
        System.setProperty("standin.oss.port", String.valueOf(port));
    }

    private static void answer(HttpExchange exchange, Path root) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        if (key.isEmpty()) {
            body = list(root, query(exchange.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
        } else if (Files.isRegularFile(root.resolve(key))) {
            body = Files.readAllBytes(root.resolve(key));
        } else {
            // A missing key gets a bare 404 with no body, where OSS sends an XML error with the
            // NoSuchKey code.
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static String list(Path root, Map<String, String> params) throws IOException {
        String prefix = params.getOrDefault("prefix", "");
        String delimiter = params.getOrDefault("delimiter", "");
        TreeSet<String> objects = new TreeSet<>();
        TreeSet<String> commonPrefixes = new TreeSet<>();
        try (Stream<Path> paths = Files.walk(root)) {
            paths.filter(p -> !p.equals(root)).forEach(p -> {
                String key = root.relativize(p).toString().replace(File.separatorChar, '/')
                        + (Files.isDirectory(p) ? "/" : "");
                if (!key.startsWith(prefix)) {
                    return;
                }
                int cut = delimiter.isEmpty() ? -1 : key.indexOf(delimiter, prefix.length());
                if (cut >= 0 && cut + delimiter.length() < key.length()) {
                    commonPrefixes.add(key.substring(0, cut + delimiter.length()));
                } else {
                    objects.add(key);
                }
            });
        }
        // OSS pages its listing by max-keys and marker. Here both are ignored, so one untruncated
        // page holds every match, and the bucket is always named bucket.
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult>")
                .append("<Name>bucket</Name><Prefix>").append(escape(prefix)).append("</Prefix><Marker></Marker>")
                .append("<MaxKeys>1000</MaxKeys><Delimiter>").append(escape(delimiter))
                .append("</Delimiter><IsTruncated>false</IsTruncated>");
        for (String key : objects) {
            xml.append("<Contents><Key>").append(escape(key)).append("</Key></Contents>");
        }
        for (String commonPrefix : commonPrefixes) {
            xml.append("<CommonPrefixes><Prefix>").append(escape(commonPrefix)).append("</Prefix></CommonPrefixes>");
        }
        return xml.append("</ListBucketResult>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
