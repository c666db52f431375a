/*
 * Stand-in for the download backend (the maker's server, which cannot be had). Own code.
 * It takes the posted page address (sf_url) and HTML (pagebody, also as the JSON string a WebView's
 * script returns; fetched from the address when empty), finds the media links in it (video, audio
 * and source elements, og:video) and answers with the page that LocalServer frames in its host
 * page: a script that hands one group of rows to parent.sf.videoResult.showRows, or, when there is
 * no media, {"success":false,"response_type":"not_found"} to parent.sf.result.show ("fetch_error"
 * when the page could not be fetched). start() serves it on loopback and points the app at it: the
 * system property backend.url, read where the placeholder base address is used.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {

    public static final String URL_PROPERTY = "backend.url";

    /** The page addresses posted to it, in order. */
    public static final List<String> postedAddresses = Collections.synchronizedList(new ArrayList<>());

    private static final Pattern MEDIA_TAG = Pattern.compile("<(video|audio|source)\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern META_TAG = Pattern.compile("<meta\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>([^<]*)</title>", Pattern.CASE_INSENSITIVE);

    private BackendStandIn() {
    }

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/savefrom.php", BackendStandIn::handle);
        server.start();
        System.setProperty(URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        String address = form.get("sf_url");
        if (address == null || address.isEmpty()) {
            answer(exchange, 400, "sf_url missing");
            return;
        }
        postedAddresses.add(address);
        String html = form.getOrDefault("pagebody", "");
        if (html.startsWith("\"")) html = unquote(html);
        String script;
        try {
            if (html.isEmpty()) html = fetch(address);
            String rows = findRows(address, html);
            script = rows == null
                    ? "var rows = {\"success\":false,\"response_type\":\"not_found\"};\nparent.sf.result.show(rows);"
                    : "var rows = " + rows + ";\nparent.sf.videoResult.showRows(rows, " + quote(new URL(address).getHost()) + ");";
        } catch (IOException e) {
            script = "var rows = {\"success\":false,\"response_type\":\"fetch_error\"};\nparent.sf.result.show(rows);";
        }
        answer(exchange, 200, "<html><body><script>\n" + script + "\n</script></body></html>");
    }

    /** One group of rows ({hosting, meta.title, url[{url, name, subname}]}), or null with no media. */
    static String findRows(String address, String html) throws IOException {
        Map<String, String[]> links = new LinkedHashMap<>();
        Matcher tags = MEDIA_TAG.matcher(html);
        while (tags.find()) {
            String tag = tags.group();
            String src = attribute(tag, "src");
            if (src == null || src.isEmpty()) continue;
            String quality = firstOf(attribute(tag, "label"), attribute(tag, "res"), attribute(tag, "size"));
            links.put(new URL(new URL(address), src).toString(), new String[]{attribute(tag, "type"), quality});
        }
        Map<String, String> meta = new HashMap<>();
        Matcher metas = META_TAG.matcher(html);
        while (metas.find()) {
            String name = firstOf(attribute(metas.group(), "property"), attribute(metas.group(), "name"));
            if (name != null && !meta.containsKey(name)) meta.put(name, attribute(metas.group(), "content"));
        }
        String ogVideo = firstOf(meta.get("og:video:secure_url"), meta.get("og:video:url"), meta.get("og:video"));
        if (ogVideo != null && !ogVideo.isEmpty()) {
            String height = meta.get("og:video:height");
            links.putIfAbsent(new URL(new URL(address), ogVideo).toString(),
                    new String[]{meta.get("og:video:type"), height == null ? null : height + "p"});
        }
        if (links.isEmpty()) return null;
        StringBuilder urls = new StringBuilder();
        for (Map.Entry<String, String[]> link : links.entrySet()) {
            if (urls.length() > 0) urls.append(',');
            urls.append("{\"url\":").append(quote(link.getKey()))
                    .append(",\"name\":").append(quote(extension(link.getKey(), link.getValue()[0]).toUpperCase()))
                    .append(",\"subname\":").append(quote(link.getValue()[1] == null ? "" : link.getValue()[1]))
                    .append('}');
        }
        Matcher title = TITLE.matcher(html);
        String name = firstOf(meta.get("og:title"), title.find() ? title.group(1).trim() : null, address);
        return "[{\"hosting\":" + quote(new URL(address).getHost()) + ",\"meta\":{\"title\":" + quote(name)
                + "},\"url\":[" + urls + "]}]";
    }

    private static String extension(String link, String type) {
        if (type != null && type.contains("/")) return type.substring(type.indexOf('/') + 1).split(";")[0].trim();
        String path = link.split("[?#]")[0];
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') ? path.substring(dot + 1) : "mp4";
    }

    private static String attribute(String tag, String name) {
        Matcher m = Pattern.compile("\\s" + name + "\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))", Pattern.CASE_INSENSITIVE).matcher(tag);
        if (!m.find()) return null;
        return firstOf(m.group(2), m.group(3), m.group(4)).replace("&amp;", "&");
    }

    private static String firstOf(String... values) {
        for (String value : values) if (value != null) return value;
        return null;
    }

    private static String fetch(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        try (InputStream in = connection.getInputStream()) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static void answer(HttpExchange exchange, int code, String body) throws IOException {
        answer(exchange, code, body.getBytes(StandardCharsets.UTF_8), code == 200 && body.startsWith("{") ? "application/json" : "text/html; charset=utf-8");
    }

    static void answer(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20 || c == '<' || c == '>') out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.append('"').toString();
    }

    /** The text of a JSON string literal. */
    static String unquote(String literal) {
        StringBuilder out = new StringBuilder();
        for (int i = 1; i < literal.length() - 1; i++) {
            char c = literal.charAt(i);
            if (c != '\\') {
                out.append(c);
                continue;
            }
            char e = literal.charAt(++i);
            switch (e) {
                case 'n': out.append('\n'); break;
                case 't': out.append('\t'); break;
                case 'r': out.append('\r'); break;
                case 'b': out.append('\b'); break;
                case 'f': out.append('\f'); break;
                case 'u': out.append((char) Integer.parseInt(literal.substring(i + 1, i + 5), 16)); i += 4; break;
                default: out.append(e);
            }
        }
        return out.toString();
    }
}
