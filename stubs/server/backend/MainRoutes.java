/* Part of the stand-in for the app's backend server (see Backend): sign-in, version and menu. */
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class MainRoutes implements Backend.Routes {

    @Override
    public void register(Backend b) {
        b.route("POST", "/sys/login", true, call -> login(call, call.param("username"), call.param("password")));
        b.route("GET", "/sys/logout", true, call -> {
            if (call.user == null) {
                return Reply.fail(401, "未登录");
            }
            b.tokens.remove(call.token);
            return Reply.ok(null);
        });
        // Another app hands its user over by a token of its own.
        b.route("GET", "/api-user/user/anonymous/app/{token}", true, call -> {
            List<Map<String, Object>> found = call.where("handoffTokens", "token");
            if (found.isEmpty()) {
                return Reply.fail(500, "无效的令牌");
            }
            Map<String, Object> user = user(b, Call.text(found.get(0).get("username")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("username", user.get("username"));
            data.put("memo", user.get("password"));
            return Reply.ok(data);
        });
        b.route("GET", "/api/app/checkVersion", true, call -> {
            Map<String, Object> latest = b.table("appVersion").get(0);
            int current = (int) Double.parseDouble(Call.text(latest.get("versionCode")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("needUpdate", current > Integer.parseInt(call.param("versionCode")));
            data.put("content", latest.get("content"));
            data.put("compelUpdate", latest.get("compelUpdate"));
            data.put("apkPath", latest.get("apkPath"));
            return Reply.plain(data);
        });
        // In this stub any requested name returns only a short UTF-8 text naming it, rather than
        // the installable package file that the apkPath given by checkVersion points to.
        b.route("GET", "/download/{name}", true, call -> Reply.bytes(("stand-in package " + call.vars.get("name")).getBytes("UTF-8")));
        b.get("/api-web/menu/me/app", call -> Reply.ok(call.owned(call.where("menus"), "character", "character")));
    }

    static Map<String, Object> user(Backend b, String username) {
        for (Map<String, Object> user : b.table("users")) {
            if (username.equals(user.get("username"))) {
                return user;
            }
        }
        return null;
    }

    private static Reply login(Call call, String username, String password) {
        Backend b = call.backend;
        Map<String, Object> user = user(b, username);
        if (user == null || !matches(password, Call.text(user.get("password")))) {
            return Reply.fail(500, "用户名或密码错误");
        }
        Map<String, Object> company = call.find("companies", Call.text(user.get("companyId")));
        String token = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> signedIn = new LinkedHashMap<>(user);
        signedIn.put("character", company == null ? "" : company.get("character"));
        b.tokens.put(token, signedIn);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("auditStatus", user.get("auditStatus"));
        data.put("token_type", "bearer");
        data.put("access_token", token);
        data.put("username", user.get("username"));
        data.put("userId", user.get("id"));
        data.put("roleCode", user.get("roleCode"));
        data.put("isDriver", user.get("isDriver"));
        data.put("companyId", user.get("companyId"));
        if (company != null) {
            data.put("character", company.get("character"));
            data.put("companyName", company.get("name"));
            data.put("companyAddress", company.get("address"));
            data.put("companyPeople", company.get("people"));
            data.put("companyPhone", company.get("phone"));
            data.put("bigBucketWeight", company.get("bigBucketWeight"));
            data.put("smallBucketWeight", company.get("smallBucketWeight"));
            data.put("electronic", company.get("electronic"));
            data.put("print", company.get("print"));
            data.put("queryStatus", company.get("queryStatus"));
        }
        return Reply.ok(data);
    }

    /** Whether the sent password is the stored one: the app sends it SM4-encrypted with one of its keys. */
    static boolean matches(String sent, String stored) {
        for (String key : Backend.PASSWORD_KEYS) {
            try {
                if (Backend.sm4(false, key, sent).equals(stored)) {
                    return true;
                }
            } catch (RuntimeException wrongKey) {
                // the next key
            }
        }
        return false;
    }
}
