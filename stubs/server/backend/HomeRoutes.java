/* Part of the stand-in for the app's backend server (see Backend): the main screen: personal info, password, feedback, home dashboard and notices. */
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeRoutes implements Backend.Routes {

    @Override
    public void register(Backend b) {
        b.get("/api-user/user/getUserByUserId", call -> {
            Map<String, Object> user = call.find("users", call.param("userId"));
            if (user == null) {
                return Reply.fail(500, "用户不存在");
            }
            Map<String, Object> company = call.find("companies", Call.text(user.get("companyId")));
            Map<String, Object> profile = call.find("profiles", Call.text(user.get("id")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("username", user.get("username"));
            data.put("phone", profile == null ? "" : profile.get("phone"));
            data.put("companyName", company == null ? "" : company.get("name"));
            data.put("roleName", profile == null ? "" : profile.get("roleName"));
            return Reply.ok(data);
        });
        b.post("/api-user/user/updatePassword", call -> {
            Map<String, Object> user = MainRoutes.user(b, call.user("username"));
            if (!call.param("oldPass").equals(Call.text(user.get("password")))) {
                return Reply.fail(500, "原密码错误");
            }
            if (call.param("newPass").isEmpty() || !call.param("newPass").equals(call.param("confirm"))) {
                return Reply.fail(500, "两次输入的新密码不一致");
            }
            user.put("password", call.param("newPass"));
            return Reply.ok(null);
        });
        b.post("/api-web/sysFeedback/insert", call -> {
            Map<String, Object> row = call.insert("feedbacks");
            row.put("userId", call.user("id"));
            row.put("feedbackTime", Call.now());
            return Reply.ok(null);
        });
        b.post("/api-web/sysFeedback/query", call -> Reply.ok(call.page(call.owned(call.where("feedbacks"), "id", "userId"))));
        b.get("/api-web/homePage/queryCompanyCount", call -> {
            String[] kinds = {"product", "manage", "transport", "hospital"};
            Map<String, Object> data = new LinkedHashMap<>();
            List<Map<String, Object>> companies = b.table("companies");
            for (int character = 0; character < kinds.length; character++) {
                int count = 0;
                synchronized (companies) {
                    for (Map<String, Object> company : companies) {
                        if (String.valueOf(character).equals(Call.text(company.get("character")))) {
                            count++;
                        }
                    }
                }
                data.put(kinds[character] + "Count", count);
                // a rate as the server's decimal division gives it, to two places
                data.put(kinds[character] + "Rate", companies.isEmpty() ? 0 : java.math.BigDecimal.valueOf(count * 100L)
                        .divide(java.math.BigDecimal.valueOf(companies.size()), 2, java.math.RoundingMode.HALF_UP).doubleValue());
            }
            return Reply.ok(data);
        });
        // The signed-in user's notices, unread (state 0) or read (1) when the body names a state.
        b.post("/api-web/messagePush/me", call -> Reply.ok(call.page(call.owned(call.where("notices", "state"), "id", "userId"))));
        // Marks one read; registered after messagePush/me, which the pattern would match too.
        b.post("/api-web/messagePush/{id}", call -> {
            Map<String, Object> notice = call.find("notices", call.vars.get("id"));
            if (notice == null || !call.user("id").equals(Call.text(notice.get("userId")))) {
                return Reply.fail(500, "消息不存在");
            }
            notice.put("state", 1);
            return Reply.ok(null);
        });
    }
}
