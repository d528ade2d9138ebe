/* Part of the stand-in for the app's backend server (see Backend): waste in, stock and out of producers and hospitals, collection and labels. */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class StockRoutes implements Backend.Routes {

    @Override
    public void register(Backend b) {
        // A department (or workshop) by the code on its label.
        b.get("/api-web/hospitalDepartment/{id}", call -> {
            Map<String, Object> department = call.find("hospitalDepartments", call.vars.get("id"));
            if (department == null || !call.user("companyId").equals(Call.text(department.get("companyId")))) {
                return Reply.fail(500, "未找到该二维码对应的信息");
            }
            return Reply.ok(department);
        });
        b.post("/api-web/medicalWasteCollect/queryPage", call -> Reply.ok(call.page(mine(call, "medicalWasteCollects", "name"))));
        b.post("/api-web/medicalWasteCollect/save", call -> {
            Map<String, Object> row = call.insert("medicalWasteCollects");
            row.put("companyId", call.user("companyId"));
            return Reply.ok(row.get("id"));
        });
    }

    /** The rows of the signed-in user's company whose given text fields contain what the request asks. */
    private static List<Map<String, Object>> mine(Call call, String table, String... likes) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : call.where(table)) {
            boolean match = call.user("companyId").equals(Call.text(row.get("companyId")));
            for (String key : likes) {
                match &= Call.text(row.get(key)).contains(call.param(key));
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }
}
