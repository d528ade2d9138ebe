/* Part of the stand-in for the app's backend server (see Backend): one answer. */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Reply {
    final int status;
    final Object body;
    final byte[] bytes;

    private Reply(int status, Object body, byte[] bytes) {
        this.status = status;
        this.body = body;
        this.bytes = bytes;
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("message", msg);
        map.put("data", data);
        return map;
    }

    /** Success, data SM4-encrypted as the app's getData(..., true) reads it. */
    public static Reply ok(Object data) {
        return new Reply(200, envelope(200, "操作成功", data == null ? null : Backend.sm4(true, Backend.DATA_KEY, Backend.GSON.toJson(data))), null);
    }

    /** Success, data as plain JSON, for the calls the app reads with getData(..., false). */
    public static Reply plain(Object data) {
        return new Reply(200, envelope(200, "操作成功", data), null);
    }

    /** A refusal the app shows: the envelope carries the code and the message. */
    public static Reply fail(int code, String msg) {
        return new Reply(200, envelope(code, msg, null), null);
    }

    /** A bare JSON value, for the few calls that read no envelope. */
    public static Reply raw(Object value) {
        return new Reply(200, value, null);
    }

    static Reply status(int status, String msg) {
        return new Reply(status, envelope(status, msg, null), null);
    }

    static Reply bytes(byte[] content) {
        return new Reply(200, null, content);
    }
}
