// Stands in for the company's server, the backend at R.string.httpHome that the app downloads its catalog and the
// agent's databases from and logs agents in with. It runs in-process on localhost (start/stop) for the tests and
// the start example, and answers from its sample data in stubs/server/data: the catalog JSON, the agents and the
// notifications are JSON files, and the products, customers, statistics and markets SQLite files are built at start
// from src/main/sql/<name>.sql plus data/<name>.sql with the sqlite3 command. The agents, notifications and what the
// app sends (registrations, device tokens, version logs) are kept in a SQLite file of its own; the files it uploads
// (orders, orders-database backups) are kept in uploads/ (uploaded(folder, name)) and a backup is served back for restore.
// The catalogs' PDFs are made at start with itextpdf from data/pdfs.json (page texts with their links), and the gallery
// images and videos from the paths that the catalog JSON names.
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfAction;
import com.itextpdf.text.pdf.PdfAnnotation;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class CompanyServer {
    public static final int PORT = 18080;
    /** Sample data and database schemas, relative to the project folder (the working directory of tests). */
    public static final File DATA = new File("stubs/server/data"), SCHEMAS = new File("src/main/sql");
    /** Every request received, as "METHOD /path?query". */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private static final String[] DATABASES = {"products", "customers", "statistics", "markets"};
    private static HttpServer http;
    private static ExecutorService threads;
    private static File dir, state;

    public static void start() throws Exception {
        start(PORT);
    }

    public static synchronized void start(int port) throws Exception {
        if (http != null) return;
        requests.clear();
        dir = Files.createTempDirectory("company-server").toFile();
        state = new File(dir, "server.db");
        sqlite(state, "CREATE TABLE agents AS SELECT value FROM json_each(readfile(" + q(data("agents.json")) + "));",
                "CREATE TABLE notifications AS SELECT value FROM json_each(readfile(" + q(data("notifications.json")) + "));",
                "CREATE TABLE devices (token PRIMARY KEY, locale, package, udid);",
                "CREATE TABLE versions (user, platform, os, app);",
                "CREATE TABLE reports AS SELECT value FROM json_each(readfile(" + q(data("reports.json")) + "));");
        for (String name : DATABASES)
            sqlite(new File(dir, name), ".read " + q(new File(SCHEMAS, name + ".sql").getAbsolutePath()), ".read " + q(data(name + ".sql")));

        makeCatalogFiles();
        threads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "company-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", CompanyServer::handle);
        http.setExecutor(threads);
        http.start();
    }

    public static synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        threads.shutdown();
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(dir.toPath())) {
            files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        http = null;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        try {
            Map<String, String> p = params(ex);
            switch (path) {
                case "/catalog/getjson": send(ex, 200, Files.readAllBytes(new File(data("catalog.json")).toPath()), "application/json"); break;
                case "/catalog/getjsondate": sendDate(ex, new File(data("catalog.json"))); break;
                case "/Agenti/login": login(ex, p); break;
                case "/Login/LogVersion": logVersion(ex, p); break;
                case "/Agenti/register": register(ex, p); break;
                case "/GCM/register": registerDevice(ex, p); break;
                case "/Report/GetReports": getReports(ex, p); break;
                case "/Report/SetReports": setReports(ex); break;
                case "/gimatic/tagdata": tagData(ex, p); break;
                case "/returns/upload": returnForm(ex, p); break;
                case "/PushNotification/GetAllPushNotification": send(ex, sqlite(state, "SELECT json_group_array(json(value)) FROM notifications;").trim()); break;
                case "/web": case "/Agenti/changepassword": case "/Agenti/forgotpassword": case "/catalog/news":
                    send(ex, 200, ("<html><body><h1>" + path + "</h1></body></html>").getBytes(UTF_8), "text/html"); break;
                // orders and orders-database backups: the uploaded files are kept in uploads/<folder>
                case "/orders/upload": keep(ex, p, "orders"); break;
                case "/backup/upload": keep(ex, p, "backup/" + p.get("agent")); break;
                case "/backup/restore": send(ex, uploaded("backup/" + p.get("agent"), "db").exists() ? "{\"Status\":\"OK\",\"CompressedURL\":\"http://localhost:"
                        + http.getAddress().getPort() + "/backup/file?agent=" + p.get("agent") + "\"}" : "{\"Status\":\"NOT_FOUND\"}"); break;
                case "/backup/file": send(ex, 200, Files.readAllBytes(uploaded("backup/" + p.get("agent"), "db").toPath()), "application/x-gzip"); break;
                case "/pdfcatalog/pdfdate": pdfDate(ex, p.get("path")); break;
                case "/pdfcatalog/pdftext": pdfText(ex, p.get("path")); break;
                case "/pdfcatalog/download": catalogFile(ex, sqlite(state, "SELECT '/upload/' || json_extract(value, '$.CFolder') || '/' || rtrim(json_extract(value, '$.CPrefix'), '-') || '.pdf'"
                        + " FROM " + nodes() + " WHERE json_extract(value, '$.uri') = " + q(p.get("path")) + " LIMIT 1;").trim()); break;
                case "/catalog/allgalleries": send(ex, sqlite(state, "SELECT json_group_array(json_object('date', " + q(started) + ", 'type', replace(json_extract(value, '$.type'), 'iImage', 'GalleryItem'),"
                        + " 'path', coalesce(json_extract(value, '$.ImageUrl'), json_extract(value, '$.Movie')), 'thumbnail', coalesce(json_extract(value, '$.Thumbnail'), '')))"
                        + " FROM " + nodes() + " WHERE json_extract(value, '$.type') IN ('iImage', 'iMovie');").trim()); break;
                default:
                    if (path.startsWith("/db/")) database(ex, path, p);
                    else if (path.startsWith("/upload/")) catalogFile(ex, path);
                    else send(ex, 404, "Not found".getBytes(UTF_8), "text/plain");
            }
        } catch (Exception e) {
            send(ex, 500, e.toString().getBytes(UTF_8), "text/plain");
        }
    }

    // ---- Catalogs: PDFs, their dates and page texts, gallery images and videos ----
    /** Remote paths the server answers with 503 (Service Unavailable), as while it replaces those files. */
    public static final Set<String> unavailable = ConcurrentHashMap.newKeySet();
    /** "[URI label]" in a page of data/pdfs.json: a link (as product://CODE) over the label. */
    private static final Pattern LINK = Pattern.compile("\\[(\\S+) ([^\\]]+)]");
    private static Map<String, List<String>> pdfs;
    private static String started;

    /** Makes the PDFs described in data/pdfs.json (page k of n links fills band k of n of the page) and the gallery files named in the catalog JSON. */
    private static void makeCatalogFiles() throws Exception {
        unavailable.clear();
        started = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        pdfs = new Gson().fromJson(Files.readString(new File(data("pdfs.json")).toPath()),
                new TypeToken<Map<String, List<String>>>() {}.getType());
        for (Map.Entry<String, List<String>> pdf : pdfs.entrySet()) {
            File out = file(pdf.getKey());
            out.getParentFile().mkdirs();
            Document doc = new Document(PageSize.A4);
            PdfWriter writer = PdfWriter.getInstance(doc, new FileOutputStream(out));
            doc.open();
            for (String page : pdf.getValue()) {
                doc.newPage();
                doc.add(new Paragraph(LINK.matcher(page).replaceAll("$2")));
                List<String> uris = LINK.matcher(page).results().map(m -> m.group(1)).collect(Collectors.toList());
                float w = doc.getPageSize().getWidth(), h = doc.getPageSize().getHeight();
                for (int k = 0; k < uris.size(); k++) {
                    writer.addAnnotation(PdfAnnotation.createLink(writer, new Rectangle(0, h * (uris.size() - k - 1) / uris.size(),
                            w, h * (uris.size() - k) / uris.size()), PdfAnnotation.HIGHLIGHT_NONE, new PdfAction(uris.get(k))));
                }
            }
            doc.close();
        }
        for (String asset : sqlite(state, "SELECT DISTINCT value FROM json_tree(readfile(" + q(data("catalog.json")) + "))"
                + " WHERE key IN ('ImageUrl', 'Thumbnail', 'Movie', 'Logo');").split("\n")) {
            File out = file(asset);
            out.getParentFile().mkdirs();
            String ext = asset.substring(asset.lastIndexOf('.') + 1);
            if (ext.equals("mp4")) Files.write(out.toPath(), ("video " + asset).getBytes(UTF_8));
            else ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), ext.replace("jpg", "jpeg"), out);
        }
    }

    /** The time a PDF was written, in UTC (as the app writes the time of its copy before comparing). */
    private static void pdfDate(HttpExchange ex, String remotePath) throws Exception {
        if (!file(remotePath).isFile()) {
            send(ex, 404, "Not found".getBytes(UTF_8), "text/plain");
            return;
        }
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        send(ex, 200, utc.format(new Date(file(remotePath).lastModified())).getBytes(UTF_8), "text/plain");
    }

    /** The nodes of the catalog JSON, as a table with their JSON in column "value". */
    private static String nodes() {
        return "(SELECT value FROM json_tree(readfile(" + q(data("catalog.json")) + ")) WHERE type = 'object')";
    }

    private static File file(String remotePath) {
        return new File(dir, String.valueOf(remotePath).replace("..", ""));
    }

    /** A file under /upload/; "/upload/F/P-N.pdf" is page N of "/upload/F/P.pdf" (the link of a shared page). */
    private static void catalogFile(HttpExchange ex, String path) throws Exception {
        Matcher page = Pattern.compile("(.*)-(\\d+)\\.pdf").matcher(path);
        if (unavailable.contains(path)) {
            send(ex, 503, "Unavailable".getBytes(UTF_8), "text/plain");
        } else if (file(path).isFile()) {
            send(ex, 200, Files.readAllBytes(file(path).toPath()), path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream");
        } else if (page.matches() && file(page.group(1) + ".pdf").isFile()) {
            PdfReader reader = new PdfReader(file(page.group(1) + ".pdf").getPath());
            reader.selectPages(page.group(2));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new PdfStamper(reader, out).close();
            send(ex, 200, out.toByteArray(), "application/pdf");
        } else {
            send(ex, 404, "Not found".getBytes(UTF_8), "text/plain");
        }
    }

    /** The texts of a PDF's pages, as {"d": {"1": text, ..., "STATUS": "OK"}}. */
    private static void pdfText(HttpExchange ex, String remotePath) throws IOException {
        Map<String, String> pages = new LinkedHashMap<>();
        List<String> texts = pdfs.getOrDefault(remotePath, Collections.emptyList());
        for (int i = 0; i < texts.size(); i++) pages.put(String.valueOf(i + 1), LINK.matcher(texts.get(i)).replaceAll("$2"));
        pages.put("STATUS", texts.isEmpty() ? "NOTFOUND" : "OK");
        send(ex, new Gson().toJson(Collections.singletonMap("d", pages)));
    }
    // ---- end of catalogs ----

    /** /db/NAME answers the SQLite file, /db/NAME/date the time its data was written; a single agent gets only his rows. */
    private static void database(HttpExchange ex, String path, Map<String, String> p) throws Exception {
        String[] parts = path.split("/");
        String name = parts.length > 2 ? parts[2] : "";
        if (!Arrays.asList(DATABASES).contains(name)) {
            send(ex, 404, "No such database".getBytes(UTF_8), "text/plain");
        } else if (parts.length > 3 && parts[3].equals("date")) {
            sendDate(ex, new File(data(name + ".sql")), new File(SCHEMAS, name + ".sql"));
        } else {
            String agent = "1".equals(p.get("superagent")) ? "" : p.getOrDefault("agent", "");
            send(ex, 200, Files.readAllBytes(database(name, agent).toPath()), "application/octet-stream");
        }
    }

    private static synchronized File database(String name, String agent) throws Exception {
        File all = new File(dir, name), filter = new File(data(name + "-agent.sql"));
        if (agent.isEmpty() || !filter.exists()) return all;
        File db = new File(dir, name + "-" + agent.replaceAll("\\W", "_"));
        if (!db.exists()) {
            Files.copy(all.toPath(), db.toPath());
            try {
                sqlite(db, Files.readString(filter.toPath()).replace("$agent", agent.replace("'", "''")));
            } catch (Exception e) {
                db.delete();
                throw e;
            }
        }
        return db;
    }

    private static void login(HttpExchange ex, Map<String, String> p) throws Exception {
        String agent = sqlite(state, "SELECT json_remove(value, '$.username', '$.password') FROM agents"
                + " WHERE json_extract(value, '$.username') = " + q(p.get("username"))
                + " AND json_extract(value, '$.password') = " + q(p.get("password")) + " LIMIT 1;").trim();
        send(ex, agent.isEmpty() ? "{\"status\":\"NOUSER\"}" : agent);
    }

    private static void logVersion(HttpExchange ex, Map<String, String> p) throws Exception {
        sqlite(state, "INSERT INTO versions VALUES (" + q(p.get("user")) + ", " + q(p.get("platform"))
                + ", " + q(p.get("os")) + ", " + q(p.get("app")) + ");");
        send(ex, "{\"status\":\"OK\"}");
    }

    private static void register(HttpExchange ex, Map<String, String> p) throws Exception {
        String status = "OK";
        for (String key : new String[]{"username", "password", "confirmpassword", "code", "name", "surname", "email"})
            if (p.getOrDefault(key, "").isEmpty()) status = "MISSING_PARAMS";
        if (status.equals("OK") && !p.get("password").equals(p.get("confirmpassword")))
            status = "NOT_MATCHING_PASSWORDS";
        if (status.equals("OK") && !sqlite(state, "SELECT 1 FROM agents WHERE json_extract(value, '$.username') = "
                + q(p.get("username")) + " OR json_extract(value, '$.EMAIL') = " + q(p.get("email")) + ";").isBlank())
            status = "ALREADY_EXISTS";
        if (!status.equals("OK")) {
            send(ex, "{\"status\":\"" + status + "\"}");
            return;
        }
        sqlite(state, "INSERT INTO agents SELECT json_object('username', " + q(p.get("username")) + ", 'password', " + q(p.get("password"))
                + ", 'Id', max(json_extract(value, '$.Id')) + 1, 'CODE', " + q(p.get("code")) + ", 'NAME', " + q(p.get("name"))
                + ", 'SURNAME', " + q(p.get("surname")) + ", 'EMAIL', " + q(p.get("email")) + ", 'AGENTTYPE', " + q(p.getOrDefault("agenttype", ""))
                + ", 'LASTORDERID', '0', 'LASTNEWCUSTOMERID', '', 'SuperAgent', json('false'), 'Lingua', " + q(p.getOrDefault("lingua", ""))
                + ") FROM agents;");
        send(ex, "OK");
    }

    private static void registerDevice(HttpExchange ex, Map<String, String> p) throws Exception {
        if (p.getOrDefault("token", "").isEmpty()) {
            send(ex, "{\"status\":\"MISSING_PARAMS\"}");
            return;
        }
        sqlite(state, "INSERT OR REPLACE INTO devices VALUES (" + q(p.get("token")) + ", " + q(p.get("locale")) + ", "
                + q(p.get("packegename")) + ", " + q(p.get("udid")) + ");");
        send(ex, "{\"status\":\"OK\"}");
    }

    /** Visit reports: GetReports answers the user's stored reports, SetReports keeps the reports sent (by Id). */
    private static void getReports(HttpExchange ex, Map<String, String> p) throws Exception {
        send(ex, "{\"Status\":\"OK\",\"reports\":" + sqlite(state, "SELECT json_group_array(json(value)) FROM reports"
                + " WHERE json_extract(value, '$.UserId') = " + q(p.get("userId")) + ";").trim() + "}");
    }

    private static void setReports(HttpExchange ex) throws Exception {
        String sent = q(new String((byte[]) ex.getAttribute("body"), UTF_8));
        sqlite(state, "DELETE FROM reports WHERE json_extract(value, '$.Id') IN (SELECT json_extract(value, '$.Id') FROM json_each(" + sent + ", '$.reports'));",
                "INSERT INTO reports SELECT value FROM json_each(" + sent + ", '$.reports');");
        send(ex, "{\"Status\":\"OK\"}");
    }

    /** Gimatic maintenance reports: keeps the uploaded tag XML (its part is named after the file) and the report's fields beside it. */
    private static void tagData(HttpExchange ex, Map<String, String> p) throws IOException {
        String file = p.keySet().stream().filter(k -> k.matches("\\w+\\.xml")).findFirst().orElse(null);
        if (file == null || !p.containsKey("MaintenanceType")) {
            send(ex, "{\"Success\":false,\"Message\":\"No tag data\"}");
            return;
        }
        Files.writeString(kept(file).toPath(), p.get(file), UTF_8);
        StringBuilder fields = new StringBuilder();
        for (String key : new String[]{"Latitude", "Longitude", "Time", "MaintenanceType", "MaintenanceNotes"})
            fields.append(key).append('=').append(p.getOrDefault(key, "")).append('\n');
        Files.writeString(kept(file + ".fields").toPath(), fields, UTF_8);
        send(ex, "{\"Success\":true,\"Message\":\"Tag data " + file + " received\"}");
    }

    /** A file the backend kept from an upload. */
    public static File kept(String name) {
        return new File(dir, name);
    }

    /** Return acceptance forms: keeps each uploaded CSV (its part is named "<ModuleId>.csv") and answers OK. */
    private static void returnForm(HttpExchange ex, Map<String, String> p) throws IOException {
        for (Map.Entry<String, String> part : p.entrySet())
            if (part.getKey().endsWith(".csv") && !part.getKey().startsWith("file:")) Files.writeString(kept(part.getKey()).toPath(), part.getValue());
        send(ex, 200, "OK".getBytes(UTF_8), "text/plain");
    }

    /** Keeps the files of a multipart upload and answers OK (MISSING_FILES when there are none). */
    private static void keep(HttpExchange ex, Map<String, String> p, String folder) throws IOException {
        boolean any = false;
        for (Map.Entry<String, String> part : p.entrySet())
            if (part.getKey().startsWith("file:")) {
                File file = uploaded(folder, part.getKey().substring(5));
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), part.getValue().getBytes(ISO_8859_1));
                any = true;
            }
        send(ex, 200, (any ? "OK" : "MISSING_FILES").getBytes(UTF_8), "text/plain");
    }

    /** A file the app uploaded: uploads/<folder>/<part name>. */
    public static File uploaded(String folder, String name) {
        return kept("uploads/" + folder + "/" + name);
    }

    /** Query and form parameters (URL-encoded or multipart, as Ion sends them). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        ex.setAttribute("body", body);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : new String(body, ISO_8859_1).split(boundary)) {
                int name = part.indexOf("name=\""), value = part.indexOf("\r\n\r\n");
                if (name < 0 || value < name) continue;
                String text = part.substring(value + 4, part.length() - 2);
                p.put(part.substring(name + 6, part.indexOf('"', name + 6)), new String(text.getBytes(ISO_8859_1), UTF_8));
                if (part.lastIndexOf("filename=\"", value) > 0) p.put("file:" + part.substring(name + 6, part.indexOf('"', name + 6)), text);
            }
        } else {
            decode(new String(body, UTF_8), p);
        }
        return p;
    }

    private static void decode(String query, Map<String, String> p) {
        if (query == null) return;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }

    private static void send(HttpExchange ex, String text) throws IOException {
        send(ex, 200, text.getBytes(UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Answers the last change of the given data files, as "yyyy-MM-dd HH:mm:ss". */
    private static void sendDate(HttpExchange ex, File... files) throws IOException {
        long last = 0;
        for (File f : files) last = Math.max(last, f.lastModified());
        send(ex, 200, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(last)).getBytes(UTF_8), "text/plain");
    }

    private static String data(String name) {
        return new File(DATA, name).getAbsolutePath();
    }

    private static String q(String value) {
        return value == null ? "NULL" : "'" + value.replace("'", "''") + "'";
    }

    /** Runs the sqlite3 command on db with the given lines (SQL or dot-commands) as input and answers what it prints. */
    private static synchronized String sqlite(File db, String... lines) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("sqlite3", "-bail", db.getPath()).redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(String.join("\n", lines).getBytes(UTF_8));
        }
        String out = new String(process.getInputStream().readAllBytes(), UTF_8);
        if (process.waitFor() != 0) throw new IOException(out);
        return out;
    }
}
