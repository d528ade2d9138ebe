/* Part of the stand-in for the app's backend server (see Backend): one request and what it asks. */
package backend;

import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Call {
    public final Backend backend;
    public final String method;
    public final String path;
    public final Map<String, String> vars = new LinkedHashMap<>();
    public final Map<String, String> query;
    public final Map<String, Object> user;
    final String token;
    private final Headers headers;
    private final byte[] raw;
    private Object json;

    Call(Backend backend, String method, String path, Map<String, String> query, Headers headers, byte[] raw) {
        this.backend = backend;
        this.method = method;
        this.path = path;
        this.query = query;
        this.headers = headers;
        this.raw = raw;
        // The app sends the token as "Authorization: <type> <token>", under "accessToken" on a few
        // calls, and as the access_token query parameter on logout.
        String auth = headers.getFirst("Authorization");
        if (auth == null) {
            auth = headers.getFirst("accessToken");
        }
        if (auth == null) {
            auth = query.get("access_token");
        }
        this.token = auth == null ? null : auth.substring(auth.lastIndexOf(' ') + 1);
        this.user = token == null ? null : backend.tokens.get(token);
    }

    /** The JSON body: a Map, a List, or null when there is none. */
    public Object json() {
        if (json == null && raw.length > 0 && !isMultipart()) {
            json = Backend.GSON.fromJson(JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)), Object.class);
        }
        return json;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> body() {
        Object body = json();
        return body instanceof Map ? (Map<String, Object>) body : new LinkedHashMap<>();
    }

    /** A parameter from the path, the body or the query string, as text; "" when absent. */
    public String param(String key) {
        return text(vars.containsKey(key) ? vars.get(key) : body().containsKey(key) ? body().get(key) : query.get(key));
    }

    public String user(String key) {
        Object v = user == null ? null : user.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    /** The current page of rows as the app's DataBean {total, data}, by currentPage and pageSize. */
    public Map<String, Object> page(List<Map<String, Object>> rows) {
        int size = param("pageSize").isEmpty() ? 10 : Integer.parseInt(param("pageSize"));
        int page = param("currentPage").isEmpty() ? 1 : Math.max(1, Integer.parseInt(param("currentPage")));
        int from = Math.min(rows.size(), (page - 1) * size);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("total", rows.size());
        result.put("data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return result;
    }

    /** The rows of a table whose fields equal every given parameter that the request carries. */
    public List<Map<String, Object>> where(String table, String... keys) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (backend.table(table)) {
            for (Map<String, Object> row : backend.table(table)) {
                boolean match = true;
                for (String key : keys) {
                    String want = param(key);
                    if (!want.isEmpty() && !want.equals(text(row.get(key)))) {
                        match = false;
                    }
                }
                if (match) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** The rows whose given text fields contain what the request asks under the same keys. */
    public List<Map<String, Object>> like(List<Map<String, Object>> rows, String... keys) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            boolean match = true;
            for (String key : keys) {
                match &= text(row.get(key)).contains(param(key));
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    /** The rows whose field holds the signed-in user's value under the key. */
    public List<Map<String, Object>> owned(List<Map<String, Object>> rows, String userKey, String field) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (user(userKey).equals(text(row.get(field)))) {
                found.add(row);
            }
        }
        return found;
    }

    /** Stores the body as a new row with a fresh id, and returns it. */
    public Map<String, Object> insert(String table) {
        Map<String, Object> row = new LinkedHashMap<>(body());
        row.put("id", UUID.randomUUID().toString());
        backend.table(table).add(0, row);
        return row;
    }

    /** A copy of a posted item as a row of the signed-in user's company in a batch, with a fresh id. */
    public Map<String, Object> batchRow(Map<String, Object> item, String batchNo) {
        Map<String, Object> row = new LinkedHashMap<>(item);
        row.put("id", UUID.randomUUID().toString());
        row.put("batchNo", batchNo);
        row.put("companyId", user("companyId"));
        return row;
    }

    /** Takes the sent fields into a stored row, as the server's updates do: a field sent as null keeps what is stored. */
    static void update(Map<String, Object> row, Map<String, Object> sent) {
        for (Map.Entry<String, Object> field : sent.entrySet()) {
            if (field.getValue() != null) {
                row.put(field.getKey(), field.getValue());
            }
        }
    }

    /** The signed-in company's catalogue entry of the named waste; empty when the catalogue has none. */
    public Map<String, Object> waste(Object name) {
        for (Map<String, Object> waste : owned(where("wastes"), "companyId", "companyId")) {
            if (text(name).equals(text(waste.get("name")))) {
                return waste;
            }
        }
        return new LinkedHashMap<>();
    }

    /** The row whose id is the given one, or null. */
    public Map<String, Object> find(String table, String id) {
        synchronized (backend.table(table)) {
            for (Map<String, Object> row : backend.table(table)) {
                if (id.equals(text(row.get("id")))) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The items of a batch: a JSON array sent as the body or as text under "jsonArray". */
    static List<Map<String, Object>> items(Object json) {
        if (json instanceof String) {
            json = ((String) json).isEmpty() ? null : Backend.GSON.fromJson((String) json, Object.class);
        }
        return json instanceof List ? Backend.GSON.fromJson(Backend.GSON.toJson(json), new TypeToken<List<Map<String, Object>>>() {
        }.getType()) : new ArrayList<>();
    }

    /** Two amounts added as a decimal column adds them: on their decimal digits, so 10.9 + 10.9 is 21.8. */
    static double add(double a, double b) {
        return java.math.BigDecimal.valueOf(a).add(java.math.BigDecimal.valueOf(b)).doubleValue();
    }

    /** The time now, as the app's records show it. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String text(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return v == null ? "" : String.valueOf(v);
    }

    private boolean isMultipart() {
        String type = headers.getFirst("Content-Type");
        return type != null && type.startsWith("multipart/");
    }

    /** The uploaded files of a multipart body, stored on the server; their paths in order. */
    public List<String> uploads() {
        List<String> paths = new ArrayList<>();
        String type = headers.getFirst("Content-Type");
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.UTF_8);
        int at = indexOf(raw, boundary, 0);
        while (at >= 0) {
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), at);
            int next = indexOf(raw, boundary, at + boundary.length);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(raw, at, headEnd - at, StandardCharsets.UTF_8);
            int name = head.indexOf("filename=\"");
            if (name >= 0) {
                String fileName = head.substring(name + 10, head.indexOf('"', name + 10));
                byte[] content = java.util.Arrays.copyOfRange(raw, headEnd + 4, next - 2);
                paths.add(backend.store(fileName, content));
            }
            at = next;
        }
        return paths;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
