// Stand-in for the servers the app reaches over the network, not the real ones: the app's web service
// (webservice.asmx), the sales status service of purchasestatus, Google Directions (XML) and plain files.
// One HTTP server on 127.0.0.1 that also answers proxy-style requests (absolute URIs), routing by path only,
// and an https proxy beside it: it takes CONNECT, ends TLS with a certificate that keytool makes for the
// hosts the app reaches over https, and hands the plain requests on to the same HTTP server.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Routes:
 * <ul>
 * <li>{@code .../webservice.asmx/<name>} → {@link WebServiceData} (GET query and POST form are both read);</li>
 * <li>{@code /salesservice/service.asmx/GetLastStatus} → {@link SalesStatusData};</li>
 * <li>{@code /maps/api/directions/xml?origin=lat,lon&destination=lat,lon} → a straight route;</li>
 * <li>any other path → that file under the files folder, 404 when missing.</li>
 * </ul>
 */
public final class StandInServer {
    /** One HTTP reply. */
    public record Reply(int status, String contentType, byte[] body) {
        public static Reply of(int status, String contentType, String body) {
            return new Reply(status, contentType, body.getBytes(StandardCharsets.UTF_8));
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    public final WebServiceData web = new WebServiceData();
    public final SalesStatusData sales = new SalesStatusData();
    private final HttpServer server;
    private final ExecutorService pool;
    private final File filesDir;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private boolean proxySet;
    private ServerSocket tunnel;
    private SSLSocketFactory previousTls;
    /** The hosts the app reaches over https, named in the stand-in's certificate. */
    static final String TLS_HOSTS = "dns:maps.googleapis.com,dns:mobile.app-host.example";
    private static SSLContext tls;

    private StandInServer(File filesDir, int port) throws IOException {
        this.filesDir = filesDir.getAbsoluteFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::exchange);
        server.start();
    }

    /** Starts on 127.0.0.1 with a free port, serving plain files from filesDir. */
    public static StandInServer start(File filesDir) throws IOException {
        return new StandInServer(filesDir, 0);
    }

    /** Starts on 127.0.0.1 with the given port (0 = a free one). */
    public static StandInServer start(File filesDir, int port) throws IOException {
        return new StandInServer(filesDir, port);
    }

    /** "http://127.0.0.1:&lt;port&gt;/": the value for main._swebserviceurl. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The base purchasestatus posts GetLastStatus to. */
    public String salesStatusUrl() {
        return url() + "salesservice/service.asmx/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public File filesDir() {
        return filesDir;
    }

    /** Every request so far, as "METHOD uri" (absolute for proxy-style requests), oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /**
     * Points this JVM's http proxy (http.proxyHost/http.proxyPort) at this server, and its https proxy at a tunnel
     * that ends TLS with the stand-in's certificate, which https connections of this JVM then trust; stop() undoes it.
     */
    public void useAsHttpProxy() throws IOException {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        previousTls = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls().getSocketFactory());
        pool.execute(this::acceptTunnels);
        proxySet = true;
    }

    public void stop() {
        if (proxySet) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
            HttpsURLConnection.setDefaultSSLSocketFactory(previousTls);
            try {
                tunnel.close();
            } catch (IOException ignored) {
            }
        }
        server.stop(0);
        pool.shutdownNow();
    }

    // ------------------------------------------------------------------ https proxy

    /** A key and certificate for TLS_HOSTS, made once per JVM by the JDK's keytool; trusted by the same context. */
    private static synchronized SSLContext tls() throws IOException {
        if (tls != null) return tls;
        File ks = File.createTempFile("standin", ".p12");
        ks.delete();
        ks.deleteOnExit();
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
                "-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", "standin", "-alias", "standin",
                "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=stand-in", "-validity", "3650",
                "-ext", "SAN=" + TLS_HOSTS).redirectErrorStream(true).start();
        try {
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("keytool: " + out);
            java.security.KeyStore store = java.security.KeyStore.getInstance("PKCS12", "SUN");
            try (InputStream in = new FileInputStream(ks)) {
                store.load(in, "standin".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(store, "standin".toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            tmf.init(store);
            SSLContext c = SSLContext.getInstance("TLS", "SunJSSE");
            c.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            return tls = c;
        } catch (java.security.GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket s = tunnel.accept();
                pool.execute(() -> tunnel(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** "CONNECT host:port": answers 200, ends TLS on the socket and pipes the plain bytes to the HTTP server. */
    private void tunnel(Socket raw) {
        try (raw) {
            StringBuilder head = new StringBuilder();
            InputStream in = raw.getInputStream();
            for (int b; !head.toString().endsWith("\r\n\r\n") && (b = in.read()) >= 0; ) head.append((char) b);
            String[] first = head.toString().split("\r\n")[0].split(" ");
            requests.add(String.join(" ", first[0], first.length > 1 ? first[1] : ""));
            raw.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            SSLSocket ssl = (SSLSocket) tls().getSocketFactory().createSocket(raw, null, false);
            ssl.setUseClientMode(false);
            try (ssl; Socket http = new Socket(InetAddress.getLoopbackAddress(), port())) {
                pool.execute(() -> pipe(ssl, http));
                pipe(http, ssl);
            }
        } catch (IOException ignored) {
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException | UnsupportedOperationException ignored) {
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            URI uri = ex.getRequestURI();
            requests.add(ex.getRequestMethod() + " " + uri);
            reply = route(ex.getRequestMethod(), uri, ex.getRequestBody().readAllBytes());
        } catch (RuntimeException e) {
            reply = Reply.of(500, "text/plain; charset=utf-8", "Stand-in error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType());
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(reply.status(), head || reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(reply.body());
        }
    }

    /** Routes one request by its path; also usable without HTTP. */
    public Reply route(String method, URI uri, byte[] body) {
        String path = uri.getPath() == null ? "/" : uri.getPath();
        int ws = path.indexOf("/webservice.asmx/");
        if (ws >= 0) {
            String name = path.substring(ws + "/webservice.asmx/".length());
            Reply r = web.handle(name, params(uri, body));
            return r != null ? r : Reply.of(404, "text/plain; charset=utf-8", "Unknown web method: " + name);
        }
        if (path.equals("/salesservice/service.asmx/GetLastStatus")) return sales.getLastStatus(params(uri, body));
        if (path.equals("/maps/api/directions/xml")) return directions(params(uri, body));
        return file(path);
    }

    /** Query parameters and form fields (the body is read as application/x-www-form-urlencoded). */
    private static Map<String, String> params(URI uri, byte[] body) {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(uri.getRawQuery(), p);
        parseForm(new String(body, StandardCharsets.UTF_8), p);
        return p;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    // ------------------------------------------------------------------ Google Directions (XML)

    /**
     * A DirectionsResponse whose route goes straight from origin to destination: overview_polyline/points is the
     * Google encoded polyline (1e5) of the two points, and the distance/value of its one step and of its leg is the
     * great-circle distance in metres.
     */
    static Reply directions(Map<String, String> p) {
        double[] from = latLon(p.get("origin")), to = latLon(p.get("destination"));
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DirectionsResponse>\n");
        if (from == null || to == null) {
            x.append(" <status>INVALID_REQUEST</status>\n</DirectionsResponse>\n");
            return Reply.of(200, "text/xml; charset=UTF-8", x.toString());
        }
        long metres = Math.round(distance(from, to));
        long seconds = Math.round(metres / (40 / 3.6));   // at 40 km/h
        String points = xmlEscape(encodePolyline(from, to));
        String start = "<lat>" + from[0] + "</lat><lng>" + from[1] + "</lng>";
        String end = "<lat>" + to[0] + "</lat><lng>" + to[1] + "</lng>";
        String km = String.format(Locale.ROOT, "%.1f km", metres / 1000.0);
        x.append(" <status>OK</status>\n <route>\n  <summary>Straight route</summary>\n  <leg>\n")
         .append("   <step>\n    <travel_mode>DRIVING</travel_mode>\n")
         .append("    <start_location>").append(start).append("</start_location>\n")
         .append("    <end_location>").append(end).append("</end_location>\n")
         .append("    <polyline><points>").append(points).append("</points></polyline>\n")
         .append("    <duration><value>").append(seconds).append("</value><text>").append(seconds / 60).append(" mins</text></duration>\n")
         .append("    <distance><value>").append(metres).append("</value><text>").append(km).append("</text></distance>\n")
         .append("    <html_instructions>Head to the destination</html_instructions>\n   </step>\n")
         .append("   <duration><value>").append(seconds).append("</value><text>").append(seconds / 60).append(" mins</text></duration>\n")
         .append("   <distance><value>").append(metres).append("</value><text>").append(km).append("</text></distance>\n")
         .append("   <start_location>").append(start).append("</start_location>\n")
         .append("   <end_location>").append(end).append("</end_location>\n")
         .append("  </leg>\n  <overview_polyline><points>").append(points).append("</points></overview_polyline>\n")
         .append(" </route>\n</DirectionsResponse>\n");
        return Reply.of(200, "text/xml; charset=UTF-8", x.toString());
    }

    private static double[] latLon(String s) {
        if (s == null) return null;
        String[] a = s.split(",");
        if (a.length != 2) return null;
        try {
            return new double[] {Double.parseDouble(a[0].trim()), Double.parseDouble(a[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    static double distance(double[] a, double[] b) {
        double r = 6371000, dLat = Math.toRadians(b[0] - a[0]), dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Google encoded polyline at 1e5 precision. */
    static String encodePolyline(double[]... points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLon = 0;
        for (double[] pt : points) {
            long lat = Math.round(pt[0] * 1e5), lon = Math.round(pt[1] * 1e5);
            encodeValue(lat - lastLat, sb);
            encodeValue(lon - lastLon, sb);
            lastLat = lat;
            lastLon = lon;
        }
        return sb.toString();
    }

    private static void encodeValue(long v, StringBuilder sb) {
        long z = v < 0 ? ~(v << 1) : v << 1;
        while (z >= 0x20) {
            sb.append((char) ((0x20 | (z & 0x1f)) + 63));
            z >>= 5;
        }
        sb.append((char) (z + 63));
    }

    // ------------------------------------------------------------------ plain files

    private Reply file(String path) {
        Path base = filesDir.toPath().normalize();
        Path f = base.resolve(path.replaceFirst("^/+", "")).normalize();
        if (!f.startsWith(base) || !Files.isRegularFile(f)) {
            return Reply.of(404, "text/plain; charset=utf-8", "Not found: " + path);
        }
        try {
            return new Reply(200, contentType(f.getFileName().toString()), Files.readAllBytes(f));
        } catch (IOException e) {
            return Reply.of(500, "text/plain; charset=utf-8", e.toString());
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html; charset=utf-8";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    static String xmlEscape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ------------------------------------------------------------------ seed

    public void loadSeed(File seed) throws IOException {
        try (InputStream in = new FileInputStream(seed)) {
            loadSeed(in);
        }
    }

    /**
     * Fills the data from a seed JSON document through the same API the tests use. Keys: "news", "agents",
     * "faq", "cars", "polls", "persons", "questions", "comments" (rows with cpublic's field names, see
     * {@link WebServiceData#addRow}); "serviceHistory" [{vin, mobile, rows:[[...]]}]; "sales" {models
     * [{vehiclecode, VehicleFarsiName}], cities [{CityCode, CityName, SubCountryCode, SubcountryName}], services
     * [{ServerCode, ServerName}], dealers [{DealerCode, DealerNo, DealerName, CityCode, SubCountryCode, Address,
     * Tel, capacity:{date:places}}]}; "contracts" [{ContractNo, NationalCode, fields:{...}}].
     */
    @SuppressWarnings("unchecked")
    public void loadSeed(InputStream in) throws IOException {
        Map<String, Object> seed = (Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        String[][] groups = {{"news", WebServiceData.NEWS}, {"agents", WebServiceData.AGENTS}, {"faq", WebServiceData.FAQ},
                {"cars", WebServiceData.CARS}, {"polls", WebServiceData.POLLS}, {"persons", WebServiceData.PERSONS},
                {"questions", WebServiceData.QUESTIONS}, {"comments", WebServiceData.COMMENTS}};
        for (String[] g : groups) {
            for (Map<String, Object> row : list(seed.get(g[0]))) web.addRow(g[1], row);
        }
        for (Map<String, Object> h : list(seed.get("serviceHistory"))) {
            List<String[]> rows = new ArrayList<>();
            for (Object r : (List<Object>) h.get("rows")) {
                rows.add(((List<Object>) r).stream().map(String::valueOf).toArray(String[]::new));
            }
            web.addServiceHistory(str(h.get("vin")), str(h.get("mobile")), rows.toArray(new String[0][]));
        }
        Map<String, Object> s = (Map<String, Object>) seed.getOrDefault("sales", Map.of());
        for (Map<String, Object> m : list(s.get("models"))) web.addModel(num(m.get("vehiclecode")), str(m.get("VehicleFarsiName")));
        for (Map<String, Object> c : list(s.get("cities"))) {
            web.addCity(num(c.get("CityCode")), str(c.get("CityName")), num(c.get("SubCountryCode")), str(c.get("SubcountryName")));
        }
        for (Map<String, Object> v : list(s.get("services"))) web.addService(num(v.get("ServerCode")), str(v.get("ServerName")));
        for (Map<String, Object> d : list(s.get("dealers"))) {
            int code = num(d.get("DealerCode"));
            web.addDealer(code, str(d.get("DealerNo")), str(d.get("DealerName")), num(d.get("CityCode")),
                    num(d.get("SubCountryCode")), str(d.get("Address")), str(d.get("Tel")));
            Map<String, Object> cap = (Map<String, Object>) d.getOrDefault("capacity", Map.of());
            cap.forEach((date, places) -> web.setCapacity(code, date, num(places)));
        }
        for (Map<String, Object> c : list(seed.get("contracts"))) {
            Map<String, String> fields = new LinkedHashMap<>();
            ((Map<String, Object>) c.getOrDefault("fields", Map.of())).forEach((k, v) -> fields.put(k, str(v)));
            sales.addContract(str(c.get("ContractNo")), str(c.get("NationalCode")), fields);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object o) {
        return o == null ? List.of() : (List<Map<String, Object>>) o;
    }

    private static String str(Object o) {
        if (o instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
        return o == null ? "" : o.toString();
    }

    private static int num(Object o) {
        return o instanceof Number n ? n.intValue() : (int) Double.parseDouble(str(o).trim());
    }

    // ------------------------------------------------------------------ start command

    /**
     * {@code java -cp <classes> standin.StandInServer [--seed stubs/seed.json] [--files DIR] [--port N]}: starts the
     * stand-in, loads the seed (stubs/seed.json by default, when present), prints the addresses and runs until killed.
     */
    public static void main(String[] args) throws Exception {
        File seed = new File("stubs/seed.json"), files = new File("stubs/files");
        int port = 0;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--seed" -> seed = new File(args[i + 1]);
                case "--files" -> files = new File(args[i + 1]);
                case "--port" -> port = Integer.parseInt(args[i + 1]);
                default -> throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        StandInServer s = start(files, port);
        if (seed.isFile()) s.loadSeed(seed);
        System.out.println("Stand-in server: " + s.url());
        System.out.println("  web service base (main._swebserviceurl): " + s.url());
        System.out.println("  sales status base: " + s.salesStatusUrl());
        System.out.println("  plain-http proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port());
        System.out.println("  files from: " + s.filesDir() + (seed.isFile() ? "; seed: " + seed : "; no seed"));
        new CountDownLatch(1).await();
    }
}
