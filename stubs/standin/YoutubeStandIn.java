/*
 * Stand-in for the signature service ("status") and YouTube's player API (youtubei/v1/player),
 * outside servers that cannot be had here. Own code.
 * - GET /status?sig=&expires= : answers when sig is base64url(MD5("<expires>/status <key>")) of the
 *   key it was started with and expires lies ahead (403 otherwise): the client props (API key, client
 *   name and version), the signature timestamp, an empty cipher action list and the page's code
 *   that decodes the "n" value (it reverses it).
 * - POST /youtubei/v1/player?key= : with that API key, the JSON body's videoId picks the media files
 *   it holds, named <videoId>_<quality>.<ext> in its folder; each is a format whose url carries its
 *   "n" value scrambled (reversed), as the player API's do.
 * - GET /videoplayback?file=&n=&sparams=n : serves the file once "n" was decoded, 403 otherwise.
 * start() serves it on loopback and points the app at it: the system properties
 * signature.url and player.url, read where the placeholder addresses are used.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class YoutubeStandIn {

    public static final String SIGNATURE_URL_PROPERTY = "signature.url";
    public static final String PLAYER_URL_PROPERTY = "player.url";
    public static final String API_KEY = "standin-api-key";

    private static final Pattern VIDEO_ID = Pattern.compile("\"videoId\"\\s*:\\s*\"([\\w-]+)\"");

    private final File folder;
    private final String signatureKey;
    private String base;

    private YoutubeStandIn(File folder, String signatureKey) {
        this.folder = folder;
        this.signatureKey = signatureKey;
    }

    /** Serves the media files in [folder]; [signatureKey] is the Remote Config signature_key. */
    public static HttpServer start(File folder, String signatureKey) throws IOException {
        YoutubeStandIn standIn = new YoutubeStandIn(folder, signatureKey);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        standIn.base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/status", standIn::status);
        server.createContext("/youtubei/v1/player", standIn::player);
        server.createContext("/videoplayback", standIn::playback);
        server.start();
        System.setProperty(SIGNATURE_URL_PROPERTY, standIn.base + "/status");
        System.setProperty(PLAYER_URL_PROPERTY, standIn.base + "/youtubei/v1/player");
        return server;
    }

    /** The signature a request that expires at [expires] must carry. */
    public static String sign(String expires, String key) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((expires + "/status " + key).getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(md5);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void status(HttpExchange exchange) throws IOException {
        Map<String, String> query = BackendStandIn.parseForm(String.valueOf(exchange.getRequestURI().getRawQuery()));
        String expires = query.getOrDefault("expires", "");
        boolean valid = expires.matches("\\d+") && Long.parseLong(expires) >= System.currentTimeMillis() / 1000
                && sign(expires, signatureKey).equals(query.get("sig"));
        if (!valid) {
            BackendStandIn.answer(exchange, 403, "bad signature");
            return;
        }
        BackendStandIn.answer(exchange, 200, "{\"result\":{\"currentClientProps\":{\"key\":\"" + API_KEY
                + "\",\"clientVersion\":\"2.20240101.00.00\",\"clientName\":\"WEB\"},\"currentSignature\":{\"sts\":19876,"
                + "\"actionList\":[],\"nSigCode\":" + BackendStandIn.quote("function(n){return n.split('').reverse().join('')}") + "}}}");
    }

    private void player(HttpExchange exchange) throws IOException {
        Map<String, String> query = BackendStandIn.parseForm(String.valueOf(exchange.getRequestURI().getRawQuery()));
        Matcher id = VIDEO_ID.matcher(new String(BackendStandIn.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        if (!API_KEY.equals(query.get("key")) || !id.find()) {
            BackendStandIn.answer(exchange, 403, "bad request");
            return;
        }
        File[] files = folder.listFiles((dir, name) -> name.startsWith(id.group(1) + "_"));
        if (files == null || files.length == 0) {
            BackendStandIn.answer(exchange, 200, "{\"playabilityStatus\":{\"status\":\"ERROR\"}}");
            return;
        }
        Arrays.sort(files);
        StringBuilder formats = new StringBuilder();
        for (File file : files) {
            String name = file.getName();
            String quality = name.substring(id.group(1).length() + 1, name.lastIndexOf('.'));
            String extension = name.substring(name.lastIndexOf('.') + 1);
            String url = base + "/videoplayback?file=" + URLEncoder.encode(name, "UTF-8") + "&n="
                    + new StringBuilder(nValue(id.group(1))).reverse() + "&sparams=n";
            if (formats.length() > 0) formats.append(',');
            formats.append("{\"url\":").append(BackendStandIn.quote(url))
                    .append(",\"mimeType\":").append(BackendStandIn.quote((extension.equals("m4a") ? "audio/" : "video/") + extension))
                    .append(",\"qualityLabel\":").append(BackendStandIn.quote(quality)).append('}');
        }
        // The title is the video id; YouTube's player API gives the video's own title.
        BackendStandIn.answer(exchange, 200, "{\"streamingData\":{\"formats\":[" + formats
                + "]},\"videoDetails\":{\"title\":" + BackendStandIn.quote(id.group(1)) + "}}");
    }

    private void playback(HttpExchange exchange) throws IOException {
        Map<String, String> query = BackendStandIn.parseForm(String.valueOf(exchange.getRequestURI().getRawQuery()));
        File file = new File(folder, query.getOrDefault("file", ""));
        if (!file.isFile() || !file.getParentFile().equals(folder) || !nValue(file.getName().substring(0, Math.max(0, file.getName().lastIndexOf('_')))).equals(query.get("n"))) {
            BackendStandIn.answer(exchange, 403, "forbidden");
            return;
        }
        BackendStandIn.answer(exchange, 200, Files.readAllBytes(file.toPath()), "application/octet-stream");
    }

    /** The decoded "n" value of a video's formats. */
    private static String nValue(String videoId) {
        return "n" + Integer.toHexString(videoId.hashCode() & 0xfffffff);
    }
}
