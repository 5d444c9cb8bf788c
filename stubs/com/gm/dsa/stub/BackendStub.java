// Stand-in for the DSA back end, YouTube and Brightcove web APIs, which can't be had here.
// A small HTTP server on localhost answering from its own data files (stubs/com/gm/dsa/stub/data):
//  - GET .../getaccessinfo/SCRWB-DSA checks the Basic authorization (or the username/password headers)
//    against data/users.json and answers the user's record with the session cookies, or 403;
//  - any other request is answered from data/<last path segment>.json: the records of its "data"
//    (or "items", "videos", customer, candidate, sales lead, a VIN's deals, a model's dynamic contents) list whose fields agree with the request's query
//    parameters and JSON body fields (a repeated field: any of its values; q: every search word occurs in the record; a deal
//    request's filterStringValue: the deals' vehicleFilterString; requiredCapacity: a tow row's maxWeightUS at least that),
//    and 404 when there is no such file; 403 when the session cookie's token has expired;
//  - GET .../getWindowSticker?vin=V answers a one-page PDF naming V's vehicle in data/vehicle.json (404 if none);
//  - a file whose records are listed as "dataOne" ("oneOf") answers the first that agrees, as its "data" object
//    (as the whole answer); lists of wrappers (ListOfCandidate) are filtered inside each wrapper;
//  - a manifest search (DCDEManifestDSA) answers one match in the full form, none in the file's exception form;
//  - a SOAP (XML) request, as the general incentives one, is answered from data/<last path segment>.xml:
//    its vehicleRow elements whose fields agree with the request's "+KEY=value" filters (YEAR: vehicleModelYear,
//    DIVISION: vehicleDivision, BRAND: vehicleModel), with the dealResponses they refer to;
//  - a request whose last segment names another file of data/ (a dealer content PDF) gets that file's bytes.
//  - POST .../authorization/create (a family-first key) answers data/create.json with the expiry and remaining count of the
//    request's program (accountID, programCode) in data/users.json, less the keys issued for it, the next key number and a code of its own (its incentive code);
//  - under /mce/ (the push SDK's base URL): an events or attributes POST is recorded in pushPosts and answered 202.
//  - /images/<path>: the placeholder image data/images/<path>; one the folder lacks is answered with the image there
//    whose name is the longest start of its name (silverado-1500-lt-vehicleUrl.png: silverado-1500.png), else 404.
// It answers the same over HTTPS at a second port (certificate for 127.0.0.1 in data/stand-in.p12, data/stand-in.crt).
// Data files name the stand-in at its default address (http://127.0.0.1:8888/); answers name it where it runs, its
// images at its HTTPS address (as the image cache downloads them).
// Start: java -cp <classes> com.gm.dsa.stub.BackendStub [port [https port]]; point the app at it with
// service_url_key = http://127.0.0.1:<port>/ in the DEV_PREFERENCES preferences.
package com.gm.dsa.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BackendStub {
    public final HttpServer server;
    public final HttpsServer httpsServer;
    /** The push SDK's posts (events, attributes) this stand-in accepted: {"path": request path, "body": posted JSON}. */
    public final java.util.List<JsonObject> pushPosts = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The family-first keys issued, by "accountID/programCode". */
    final Map<String, Integer> keysIssued = new java.util.concurrent.ConcurrentHashMap<>();

    /** HTTP at the port, HTTPS at a free one. */
    public BackendStub(int port) throws IOException {
        this(port, 0);
    }

    public BackendStub(int port, int httpsPort) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        httpsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
        httpsServer.createContext("/", this::handle);
        try (InputStream in = open("stand-in.p12")) {
            java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
            keys.load(in, "stand-in".toCharArray());
            javax.net.ssl.KeyManagerFactory factory = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, "stand-in".toCharArray());
            javax.net.ssl.SSLContext tls = javax.net.ssl.SSLContext.getInstance("TLS");
            tls.init(factory.getKeyManagers(), null, null);
            httpsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public BackendStub start() {
        server.start();
        httpsServer.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String httpsUrl() {
        return "https://127.0.0.1:" + httpsServer.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        httpsServer.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = new BackendStub(args.length > 0 ? Integer.parseInt(args[0]) : 8888, args.length > 1 ? Integer.parseInt(args[1]) : 8443).start();
        System.out.println("Backend stub at " + stub.url() + " and " + stub.httpsUrl());
    }

    static InputStream open(String fileName) throws IOException {
        InputStream in = BackendStub.class.getResourceAsStream("data/" + fileName);
        java.io.File file = new java.io.File("stubs/com/gm/dsa/stub/data/" + fileName);
        return in == null && file.isFile() ? new java.io.FileInputStream(file) : in;
    }

    /** data/<path>, or the image in its folder whose name (less ".png") is the longest start of the asked name; null if none. */
    static InputStream image(String path) throws IOException {
        InputStream in = open(path);
        String[] names = new java.io.File("stubs/com/gm/dsa/stub/data/" + path).getParentFile().list();
        String asked = path.substring(path.lastIndexOf('/') + 1), best = null;
        for (String name : in != null || names == null ? new String[0] : names) {
            String start = name.replaceAll("\\.png$", "");
            if (asked.startsWith(start) && (best == null || start.length() > best.length())) best = start;
        }
        return in != null || best == null ? in : open(path.substring(0, path.lastIndexOf('/') + 1) + best + ".png");
    }

    static JsonElement data(String name) throws IOException {
        InputStream in = open(name + ".json");
        if (in == null) {
            return null;
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = query(ex.getRequestURI().getRawQuery());
            String body = body(ex);
            if (!body.isEmpty() && body.trim().startsWith("{")) {
                leaves(JsonParser.parseString(body), null, params); // nested bodies (manifest search) by their leaf keys
                params.values().removeIf(String::isEmpty); // an empty body field sets no criterion
                if (params.containsKey("filterStringValue")) params.put("vehicleFilterString", params.get("filterStringValue")); // a deal request's vehicle filter (VIN), as its answer names it
            }
            String trimmed = path.replaceAll("/+$", ""); // rest/rewards/ ends in a slash
            String segment = trimmed.substring(trimmed.lastIndexOf('/') + 1);
            if (segment.equals("dynamicContent")) params.computeIfPresent("key", (k, v) -> v.split("~")[0]); // the model's content (year and body style), whichever trim
            if (path.endsWith("/getaccessinfo/SCRWB-DSA")) {
                authenticate(ex);
                return;
            }
            if (path.startsWith("/mce/")) {
                push(ex, path, body);
                return;
            }
            if (path.startsWith("/images/")) {
                InputStream image = image(path.substring(1));
                if (image == null) send(ex, 404, "{\"error\":\"Not Found\"}");
                else send(ex, 200, "image/png", image.readAllBytes());
                return;
            }
            if (expired(ex.getRequestHeaders().getFirst("Cookie"))) {
                send(ex, 403, "{\"error\":\"Session expired\"}");
                return;
            }
            InputStream file = segment.matches(".+\\.(?!json$|xml$)\\w+") ? open(segment) : null;
            if (file != null) { // a media file (dealer content download) by its name
                send(ex, 200, String.valueOf(java.net.URLConnection.guessContentTypeFromName(segment)), file.readAllBytes());
                return;
            }
            if (body.trim().startsWith("<")) {
                String xml = soap(segment, body);
                send(ex, xml == null ? 404 : 200, xml == null ? "{\"error\":\"Not Found\"}" : xml);
                return;
            }
            if (segment.equals("getWindowSticker")) {
                JsonArray found = select(data("vehicle"), params).getAsJsonObject().getAsJsonArray("data");
                if (found.size() == 0) {
                    send(ex, 404, "{\"error\":\"Not Found\"}");
                    return;
                }
                JsonObject vehicle = found.get(0).getAsJsonObject();
                send(ex, 200, "application/pdf", pdf("Window sticker " + vehicle.get("title").getAsString() + " VIN " + vehicle.get("vin").getAsString()));
                return;
            }
            if (segment.equals("create")) {
                send(ex, 200, authorizationKey(params));
                return;
            }
            JsonElement all = data(segment);
            if (all == null) {
                send(ex, 404, "{\"error\":\"Not Found\"}");
                return;
            }
            send(ex, 200, new Gson().toJson(manifestForm(select(all, params))).replace("http://127.0.0.1:8888/images/", httpsUrl() + "images/")
                    .replace("http://127.0.0.1:8888/", url())); // data names the default address
        } catch (Exception e) {
            send(ex, 500, "{\"error\":\"" + e + "\"}");
        }
    }

    /** The vehicleRow field each "+KEY=value" filter of a SOAP request selects on. */
    static final Map<String, String> ROW_FIELDS = Map.of("year", "vehicleModelYear", "division", "vehicleDivision", "brand", "vehicleModel");

    /** data/<segment>.xml with the vehicleRows the request's filters select, the deals they name and their counts. */
    static String soap(String segment, String body) throws Exception {
        InputStream in = open(segment + ".xml");
        if (in == null) return null;
        Map<String, String> filters = new LinkedHashMap<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\+([A-Z]+)=([^+<]*)").matcher(body);
        while (m.find()) filters.putIfAbsent(m.group(1).toLowerCase(), m.group(2).trim());
        Document doc;
        try (InputStream data = in) {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(data);
        }
        java.util.Set<String> dealIds = new java.util.HashSet<>();
        NodeList rows = doc.getElementsByTagName("vehicleRow");
        for (int i = rows.getLength() - 1; i >= 0; i--) {
            Node row = rows.item(i);
            boolean keep = true;
            for (Node f = row.getFirstChild(); f != null; f = f.getNextSibling()) {
                for (Map.Entry<String, String> filter : filters.entrySet()) {
                    keep &= filter.getValue().isEmpty() || !f.getNodeName().equals(ROW_FIELDS.get(filter.getKey()))
                            || f.getTextContent().trim().equalsIgnoreCase(filter.getValue());
                }
            }
            if (!keep) {
                row.getParentNode().removeChild(row);
                continue;
            }
            for (Node f = row.getFirstChild(); f != null; f = f.getNextSibling()) {
                if (f.getNodeName().equals("DealReferenceId")) dealIds.add(f.getTextContent().trim());
            }
        }
        NodeList deals = doc.getElementsByTagName("dealResponse");
        for (int i = deals.getLength() - 1; i >= 0; i--) {
            Element deal = (Element) deals.item(i);
            if (!dealIds.contains(deal.getElementsByTagName("dealReferenceId").item(0).getTextContent().trim())) {
                deal.getParentNode().removeChild(deal);
            }
        }
        doc.getElementsByTagName("programCount").item(0).setTextContent(String.valueOf(doc.getElementsByTagName("programId").getLength()));
        doc.getElementsByTagName("vehicleCount").item(0).setTextContent(String.valueOf(rows.getLength()));
        java.io.StringWriter out = new java.io.StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
        return out.toString();
    }

    /** A manifest search answers one match in its full form, none in the data file's exception form, several as the short list. */
    static JsonElement manifestForm(JsonElement answer) {
        JsonElement list = answer.isJsonObject() ? answer.getAsJsonObject().remove("DCDEJSONManifestSearchShortResponse") : null;
        if (list == null) return answer;
        JsonElement exception = answer.getAsJsonObject().remove("DCDEJSONManifestSearchExceptionResponse");
        JsonArray found = list.getAsJsonObject().getAsJsonArray("ExtCustomerInformationDetail");
        if (found.size() == 1) list.getAsJsonObject().add("ExtCustomerInformationDetail", found.get(0));
        answer.getAsJsonObject().add(found.size() == 0 ? "DCDEJSONManifestSearchExceptionResponse"
                : found.size() == 1 ? "DCDEJSONManifestSearchFullResponse" : "DCDEJSONManifestSearchShortResponse", found.size() == 0 ? exception : list);
        return answer;
    }

    /** Keeps the list records whose fields agree (ignoring case) with every parameter they carry. */
    static JsonElement select(JsonElement all, Map<String, String> params) {
        if (!all.isJsonObject()) return all;
        JsonObject result = all.getAsJsonObject().deepCopy();
        java.util.List<String> listNames = java.util.Arrays.asList("data", "items", "videos", "ExtCustomerInformationDetail", "Candidate", "SalesLead",
                "vehicleIncentiveDetailList", "dynamicContents");
        for (Map.Entry<String, JsonElement> e : result.entrySet()) {
            if (e.getValue().isJsonObject()) e.setValue(select(e.getValue(), params)); // wrapped lists (DCDE...Response)
            for (int i = 0; e.getValue().isJsonArray() && !listNames.contains(e.getKey()) && i < e.getValue().getAsJsonArray().size(); i++) {
                e.getValue().getAsJsonArray().set(i, select(e.getValue().getAsJsonArray().get(i), params)); // lists of wrappers (ListOfCandidate)
            }
        }
        for (String listName : listNames) {
            JsonElement list = result.get(listName);
            if (list == null || !list.isJsonArray()) continue;
            JsonArray kept = new JsonArray();
            for (JsonElement record : list.getAsJsonArray()) {
                if (matches(record, params)) kept.add(record);
            }
            result.add(listName, kept);
        }
        JsonElement one = result.remove("dataOne"); // a one-record answer: its first record that agrees, as "data"
        for (JsonElement record : one == null ? new JsonArray() : one.getAsJsonArray()) {
            if (matches(record, params)) {
                result.add("data", record);
                break;
            }
        }
        JsonElement oneOf = result.remove("oneOf"); // or as the whole answer (a bare record, as rewards)
        for (JsonElement record : oneOf == null ? new JsonArray() : oneOf.getAsJsonArray()) {
            if (matches(record, params)) return record;
        }
        return result;
    }

    static boolean matches(JsonElement record, Map<String, String> params) {
        if (!record.isJsonObject()) return true;
        for (Map.Entry<String, String> p : params.entrySet()) {
            JsonElement v = record.getAsJsonObject().get(p.getKey());
            if (p.getKey().equals("requiredCapacity") && record.getAsJsonObject().has("maxWeightUS")
                    && record.getAsJsonObject().get("maxWeightUS").getAsInt() < Integer.parseInt(p.getValue())) return false; // a tow row must tow that weight
            if (v == null) {
                Map<String, String> nested = new LinkedHashMap<>(); // a field of a nested part (PostalAddress.Postcode)
                leaves(record, null, nested);
                v = nested.containsKey(p.getKey()) ? new com.google.gson.JsonPrimitive(nested.get(p.getKey())) : null;
            }
            if (p.getKey().equals("q")) {
                // Search text (YouTube q, Brightcove "+tags:x +model_2019:\"Crew Cab\""): every word must occur
                // (a YouTube "a|b" word: one of its alternatives), and a field other than tags must be one of the
                // record's (a Brightcove custom field, model_2019).
                for (String term : p.getValue().split("\\s+")) {
                    String field = term.replaceAll("^\\+?(?:([A-Za-z_0-9]+):)?.*$", "$1");
                    if (!field.isEmpty() && !field.equals("tags") && !record.toString().contains("\"" + field + "\"")) return false;
                    String word = term.replaceAll("^\\+?([A-Za-z_0-9]+:)?", "").replace("\"", "").toLowerCase();
                    if (!word.isEmpty() && java.util.Arrays.stream(word.split("\\|")).noneMatch(record.toString().toLowerCase()::contains)) return false;
                }
            } else if (v != null && v.isJsonPrimitive() && java.util.Arrays.stream(v.getAsString().toLowerCase().split("\n")).noneMatch(
                    value -> ("," + p.getValue().toLowerCase().replace('\n', ',') + ",").contains("," + value + ","))) {
                return false; // a comma-separated value (YouTube id=a,b) or a repeated key matches any of its items (a second phone number)
            }
        }
        return true;
    }

    /** The primitive fields of a JSON tree by their own keys (a repeated key's values one a line; list items keep their list's key). */
    static void leaves(JsonElement e, String key, Map<String, String> out) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) leaves(m.getValue(), m.getKey(), out);
        } else if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) leaves(item, key, out);
        } else if (e.isJsonPrimitive() && key != null) {
            out.merge(key, e.getAsString(), (a, b) -> a + "\n" + b);
        }
    }

    /** The push server (push SDK base URL <stand-in>/mce): a POST of events or attributes to a user's path is recorded and accepted (202, as the SDK checks). */
    void push(HttpExchange ex, String path, String body) throws IOException {
        JsonElement posted = body.trim().startsWith("{") ? JsonParser.parseString(body) : null;
        boolean accepted = ex.getRequestMethod().equals("POST") && path.matches("/mce/3\\.0/apps/[^/]+/(events/users/[^/]+/channels/[^/]+|users/[^/]+(/channels/[^/]+)?/attributes)")
                && posted != null && (posted.getAsJsonObject().has(path.contains("/events/") ? "events" : "operation"));
        if (!accepted) {
            send(ex, 404, "{\"error\":\"Not Found\"}");
            return;
        }
        JsonObject post = new JsonObject();
        post.addProperty("path", path);
        post.add("body", posted);
        pushPosts.add(post);
        send(ex, 202, "");
    }

    /** A session token ends in ".<expiry, epoch seconds>" (as this server issues them); a past expiry is refused. */
    static boolean expired(String cookie) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("accesstoken=[^;.]*\\.(\\d+)").matcher(cookie == null ? "" : cookie);
        return m.find() && Long.parseLong(m.group(1)) < System.currentTimeMillis() / 1000;
    }

    /** data/create.json for the request's family-first program: its expiry, its keys left after this one, this key's number and code. */
    String authorizationKey(Map<String, String> params) throws IOException {
        JsonObject key = data("create").getAsJsonObject();
        for (Map.Entry<String, JsonElement> user : data("users").getAsJsonObject().entrySet()) {
            for (JsonElement account : user.getValue().getAsJsonObject().getAsJsonArray("familyfirst")) {
                if (!account.getAsJsonObject().get("accountID").getAsString().equals(params.get("accountID"))) continue;
                for (JsonElement program : account.getAsJsonObject().getAsJsonArray("programs")) {
                    if (!program.getAsJsonObject().get("code").getAsString().equals(params.get("programCode"))) continue;
                    int issued = keysIssued.merge(params.get("accountID") + "/" + params.get("programCode"), 1, Integer::sum);
                    key.addProperty("expirationDate", program.getAsJsonObject().get("expirationDate").getAsLong());
                    key.addProperty("remaining", Math.max(0, program.getAsJsonObject().get("remainingAuths").getAsInt() - issued));
                    key.addProperty("authorizationNumber", params.get("accountID") + String.format("%03d", issued));
                    key.addProperty("incentiveCode", java.util.UUID.nameUUIDFromBytes((params.get("accountID") + "/" + params.get("programCode") + "/" + issued).getBytes(StandardCharsets.UTF_8)).toString().substring(0, 8).toUpperCase());
                }
            }
        }
        return key.toString();
    }

    void authenticate(HttpExchange ex) throws IOException {
        String user = ex.getRequestHeaders().getFirst("username");
        String password = ex.getRequestHeaders().getFirst("password");
        String authorization = ex.getRequestHeaders().getFirst("Authorization");
        if (authorization != null && authorization.startsWith("Basic ")) {
            String[] pair = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
            user = pair[0];
            password = pair.length > 1 ? pair[1] : "";
        }
        JsonObject users = data("users").getAsJsonObject();
        JsonElement record = user == null ? null : users.get(user);
        if (record == null || !record.getAsJsonObject().get("password").getAsString().equals(password)) {
            send(ex, 403, "{\"error\":\"Forbidden\"}");
            return;
        }
        JsonObject answer = record.getAsJsonObject().deepCopy();
        answer.remove("password");
        answer.addProperty("username", user);
        ex.getResponseHeaders().add("Set-Cookie", "accesstoken=" + UUID.randomUUID() + "." + (System.currentTimeMillis() / 1000 + 3600) + "; Path=/");
        ex.getResponseHeaders().add("Set-Cookie", "userkey=" + Base64.getEncoder().encodeToString(user.getBytes(StandardCharsets.UTF_8)) + "; Path=/");
        ex.getResponseHeaders().add("Set-Cookie", "Expires=" + java.time.Instant.now().plusSeconds(3600) + "; Path=/");
        send(ex, 200, answer.toString());
    }

    static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    static String body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        String encoding = ex.getRequestHeaders().getFirst("Content-Encoding");
        if (encoding != null && encoding.contains("gzip")) in = new GZIPInputStream(in);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** A one-page PDF showing one line of text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 12 Tf 72 720 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>", "<</Length " + stream.length() + ">>stream\n" + stream + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static void send(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, (json.startsWith("<") ? "text/xml" : "application/json") + "; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
