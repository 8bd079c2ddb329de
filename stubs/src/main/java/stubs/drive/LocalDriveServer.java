/* Replacement for the Google Drive REST API v3 (googleapis.com can't be reached here): serves a local folder on loopback. */
package stubs.drive;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import fi.iki.elonen.NanoHTTPD;

/**
 * Answers the Drive v3 calls the app makes (files.list with a query, files.get with alt=media and
 * ranges, files.update of name or trashed, files.delete, files.create of a folder) from the folder {@code files/drive} of the
 * app, on 127.0.0.1. A file's id is its path under that folder (base64url); the folder itself is
 * "root". What others shared with the local account is in its subfolder {@code .shared}, which
 * is left out of the folder's own listing. The address goes to the app's preference
 * "drive_root_url", which the Drive client takes as its root URL.
 */
public final class LocalDriveServer extends NanoHTTPD {
    /**
     * Routes each request that carries the token by HTTP method and by whether an id follows the
     * files path. On the bare path it lists or creates; with an id it gets metadata or media,
     * patches, or deletes. Every answer is Drive-style JSON built by describe. Trashed state lives
     * in a file beside the folder, one relative path per line, and is rewritten on each change
     * rather than kept with the files. Unlike Drive, only the q and alt parameters are read:
     * fields, pageSize and pageToken are ignored, so every answer has the full field set and never
     * a nextPageToken.
     */
    public static final String TOKEN = "local-drive-token";
    public static final String ROOT_URL_KEY = "drive_root_url";
    private static final String FOLDER = "application/vnd.google-apps.folder";
    private static final String PREFIX = "/drive/v3/files";
    private static LocalDriveServer running;

    private final File root;
    private final File trashList;

    private LocalDriveServer(int port, File root, File trashList) {
        super("127.0.0.1", port);
        this.root = root;
        this.trashList = trashList;
    }

    /**
     * Starts the server once per app, on the port it had before when that port is free (a test
     * run creates a new app, with its own files, for each test).
     */
    public static synchronized void ensureStarted(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("es_app_sf", Context.MODE_PRIVATE);
        File root = new File(context.getFilesDir(), "drive");
        if (running != null && running.isAlive() && running.root.equals(root)) return;
        if (running != null) running.stop();
        root.mkdirs();
        File trash = new File(context.getFilesDir(), "drive.trashed");
        int port = 0;
        Matcher m = Pattern.compile(":(\\d+)/$").matcher(prefs.getString(ROOT_URL_KEY, ""));
        if (m.find()) port = Integer.parseInt(m.group(1));
        LocalDriveServer server = new LocalDriveServer(port, root, trash);
        try {
            server.start(SOCKET_READ_TIMEOUT, true);
        } catch (IOException e) {
            server = new LocalDriveServer(0, root, trash);
            try {
                server.start(SOCKET_READ_TIMEOUT, true);
            } catch (IOException again) {
                throw new IllegalStateException(again);
            }
        }
        prefs.edit().putString(ROOT_URL_KEY, "http://127.0.0.1:" + server.getListeningPort() + "/").commit();
        running = server;
    }

    @Override
    public Response serve(IHTTPSession session) {
        if (!("Bearer " + TOKEN).equals(session.getHeaders().get("authorization"))) {
            return error(Response.Status.UNAUTHORIZED, "authError");
        }
        String uri = session.getUri();
        if (!uri.startsWith(PREFIX)) return error(Response.Status.NOT_FOUND, "notFound");
        String method = session.getHeaders().get("x-http-method-override");
        if (method == null) method = session.getMethod().name();
        try {
            if (uri.equals(PREFIX) || uri.equals(PREFIX + "/")) {
                if (method.equals("GET")) return list(param(session, "q"));
                if (method.equals("POST")) return json(Response.Status.OK, describe(create(body(session))));
                return error(Response.Status.METHOD_NOT_ALLOWED, "notAllowed");
            }
            String id = uri.substring(PREFIX.length() + 1);
            File file = fileOf(id);
            if (file == null || !file.exists()) return error(Response.Status.NOT_FOUND, "notFound: " + id);
            switch (method) {
                case "GET":
                    if ("media".equals(param(session, "alt"))) return media(file, session.getHeaders().get("range"));
                    return json(Response.Status.OK, describe(file));
                case "PATCH":
                    return json(Response.Status.OK, describe(update(file, body(session))));
                case "DELETE":
                    delete(file);
                    return newFixedLengthResponse(Response.Status.NO_CONTENT, null, null, 0);
                default:
                    return error(Response.Status.METHOD_NOT_ALLOWED, "notAllowed");
            }
        } catch (IOException | RuntimeException e) {
            return error(Response.Status.INTERNAL_ERROR, String.valueOf(e.getMessage()));
        }
    }

    /** A ranged answer carries exactly its bytes: NanoHTTPD would gzip text and send the stream to its end. */
    @Override
    protected boolean useGzipWhenAccepted(Response r) {
        return r.getStatus() != Response.Status.PARTIAL_CONTENT && super.useGzipWhenAccepted(r);
    }

    /**
     * Only three query forms are understood, and the rest of q is ignored: sharedWithMe, a parent
     * id, or trashed = true alone. Any other query, even an empty one, gives an empty list, where
     * Drive would list every file the account can see.
     */
    private Response list(String q) throws IOException {
        q = q == null ? "" : q;
        Set<String> trashed = trashed();
        List<File> found = new ArrayList<>();
        Matcher parent = Pattern.compile("'([^']+)' in parents").matcher(q);
        boolean wantTrashed = q.contains("trashed = true");
        File shared = new File(root, ".shared");
        if (q.contains("sharedWithMe = true")) {
            File[] children = shared.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!trashed.contains(relative(child))) found.add(child);
                }
            }
        } else if (parent.find()) {
            File folder = fileOf(parent.group(1));
            File[] children = folder == null ? null : folder.listFiles();
            if (children != null) {
                for (File child : children) {
                    // With a parent given, trashed children are left out unless the query says
                    // trashed = true, whereas Drive returns trashed files too unless the query
                    // says trashed = false.
                    if (!child.equals(shared) && trashed.contains(relative(child)) == wantTrashed) found.add(child);
                }
            }
        } else if (wantTrashed) {
            for (String path : trashed) {
                File file = new File(root, path);
                if (file.exists()) found.add(file);
            }
        }
        JsonArray files = new JsonArray();
        for (File file : found) files.add(describe(file));
        JsonObject result = new JsonObject();
        result.addProperty("kind", "drive#fileList");
        result.add("files", files);
        return json(Response.Status.OK, result);
    }

    private Response media(File file, String range) throws IOException {
        long length = file.length();
        String mime = mimeOf(file);
        if (range == null || !range.startsWith("bytes=") || length == 0) {
            Response response = newFixedLengthResponse(Response.Status.OK, mime, new FileInputStream(file), length);
            response.addHeader("Accept-Ranges", "bytes");
            return response;
        }
        String[] parts = range.substring(6).split("-", -1);
        long start;
        long end;
        if (parts[0].isEmpty()) {
            start = Math.max(0, length - Long.parseLong(parts[1]));
            end = length - 1;
        } else {
            start = Long.parseLong(parts[0]);
            end = parts.length > 1 && !parts[1].isEmpty() ? Math.min(Long.parseLong(parts[1]), length - 1) : length - 1;
        }
        if (start > end) {
            Response response = newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, mime, "");
            response.addHeader("Content-Range", "bytes */" + length);
            return response;
        }
        InputStream in = new FileInputStream(file);
        long skipped = 0;
        while (skipped < start) skipped += in.skip(start - skipped);
        Response response = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mime, in, end - start + 1);
        response.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + length);
        response.addHeader("Accept-Ranges", "bytes");
        return response;
    }

    private File update(File file, JsonObject body) throws IOException {
        if (body.has("trashed")) {
            Set<String> trashed = trashed();
            if (body.get("trashed").getAsBoolean()) trashed.add(relative(file));
            else trashed.remove(relative(file));
            saveTrashed(trashed);
        }
        if (body.has("name") && !file.equals(root)) {
            File renamed = new File(file.getParentFile(), body.get("name").getAsString());
            if (!renamed.equals(file)) {
                // A name already used in the folder is refused here and the call answers 500,
                // though Drive permits several files of one name.
                if (renamed.exists() || !file.renameTo(renamed)) throw new IOException("cannot rename to " + renamed.getName());
                Set<String> trashed = trashed();
                if (trashed.remove(relative(file))) {
                    trashed.add(relative(renamed));
                    saveTrashed(trashed);
                }
                file = renamed;
            }
        }
        return file;
    }

    /** files.create of metadata only: a folder (or an empty file) under its first parent. */
    private File create(JsonObject body) throws IOException {
        File parent = body.has("parents") ? fileOf(body.getAsJsonArray("parents").get(0).getAsString()) : root;
        if (parent == null || !parent.isDirectory() || !body.has("name")) throw new IOException("no parent folder or name");
        File file = new File(parent, body.get("name").getAsString());
        if (!file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) throw new IOException("name outside the drive");
        boolean folder = body.has("mimeType") && FOLDER.equals(body.get("mimeType").getAsString());
        // Drive allows duplicate names in a folder; here a taken name makes mkdir or createNewFile
        // fail, which answers 500.
        if (folder ? !file.mkdir() : !file.createNewFile()) throw new IOException("cannot create " + file.getName());
        return file;
    }

    private void delete(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        Set<String> trashed = trashed();
        if (trashed.remove(relative(file))) saveTrashed(trashed);
        if (!file.equals(root) && !file.delete()) throw new IOException("cannot delete " + file.getName());
    }

    private JsonObject describe(File file) throws IOException {
        JsonObject json = new JsonObject();
        String id = idOf(file);
        json.addProperty("kind", "drive#file");
        json.addProperty("id", id);
        json.addProperty("name", file.equals(root) ? "My Drive" : file.getName());
        json.addProperty("mimeType", mimeOf(file));
        if (file.isFile()) json.addProperty("size", String.valueOf(file.length()));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        json.addProperty("modifiedTime", format.format(new Date(file.lastModified())));
        json.addProperty("trashed", trashed().contains(relative(file)));
        json.addProperty("version", String.valueOf(file.lastModified()));
        if (!file.equals(root)) {
            JsonArray parents = new JsonArray();
            parents.add(idOf(file.getParentFile()));
            json.add("parents", parents);
        }
        // Unlike Drive's webViewLink, which opens a page for viewing the file, this link is the
        // media download itself.
        String link = "http://127.0.0.1:" + getListeningPort() + PREFIX + "/" + id + "?alt=media";
        json.addProperty("webViewLink", link);
        if (file.isFile()) json.addProperty("webContentLink", link);
        // Drive lists the file's permissions when they are asked for; this always sends an empty
        // list, whatever was shared.
        json.add("permissions", new JsonArray());
        return json;
    }

    private String mimeOf(File file) {
        if (file.isDirectory()) return FOLDER;
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        return mime == null ? "application/octet-stream" : mime;
    }

    private String relative(File file) {
        String base = root.getAbsolutePath();
        String path = file.getAbsolutePath();
        return path.equals(base) ? "" : path.substring(base.length() + 1);
    }

    private String idOf(File file) {
        String relative = relative(file);
        if (relative.isEmpty()) return "root";
        return Base64.encodeToString(relative.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private File fileOf(String id) {
        if (id.equals("root")) return root;
        String relative;
        try {
            relative = new String(Base64.decode(id, Base64.URL_SAFE), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        File file = new File(root, relative);
        try {
            if (!file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) return null;
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    private Set<String> trashed() throws IOException {
        Set<String> set = new LinkedHashSet<>();
        if (trashList.exists()) {
            for (String line : Files.readAllLines(trashList.toPath(), StandardCharsets.UTF_8)) {
                if (!line.isEmpty()) set.add(line);
            }
        }
        return set;
    }

    private void saveTrashed(Set<String> set) throws IOException {
        Files.write(trashList.toPath(), set, StandardCharsets.UTF_8);
    }

    private static String param(IHTTPSession session, String name) {
        List<String> values = session.getParameters().get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** The request's JSON body, as the client sends it: fixed length or chunked, plain or gzip. */
    private static JsonObject body(IHTTPSession session) throws IOException {
        Map<String, String> headers = session.getHeaders();
        DataInputStream in = new DataInputStream(session.getInputStream());
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; ) {
                byte[] chunk = new byte[size];
                in.readFully(chunk);
                raw.write(chunk);
                readLine(in);
            }
            readLine(in);
        } else {
            byte[] bytes = new byte[Integer.parseInt(headers.containsKey("content-length") ? headers.get("content-length") : "0")];
            in.readFully(bytes);
            raw.write(bytes);
        }
        byte[] bytes = raw.toByteArray();
        if ("gzip".equalsIgnoreCase(headers.get("content-encoding")) && bytes.length > 0) {
            try (InputStream gzip = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
                ByteArrayOutputStream plain = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = gzip.read(buffer)) > 0; ) plain.write(buffer, 0, n);
                bytes = plain.toByteArray();
            }
        }
        return bytes.length == 0 ? new JsonObject() : JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != -1 && c != '\n'; ) {
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }

    private static Response json(Response.Status status, JsonObject json) {
        return newFixedLengthResponse(status, "application/json; charset=UTF-8", json.toString());
    }

    private static Response error(Response.Status status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", status.getRequestStatus());
        error.addProperty("message", message);
        JsonObject json = new JsonObject();
        json.add("error", error);
        return json(status, json);
    }
}
