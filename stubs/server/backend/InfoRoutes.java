/* Part of the stand-in for the app's backend server (see Backend): the screens nothing in the app opens (info, hospital bills and the rest). */
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class InfoRoutes implements Backend.Routes {

    @Override
    public void register(Backend b) {
        // A hospital's waste bill, handed to the disposal company it names (AddHospitalWasteBillFragment).
        b.post("/api-web/hospitalWasteBill/save", call -> {
            if (call.param("dealCompanyId").isEmpty() || call.param("name").isEmpty()) {
                return Reply.fail(500, "联单信息不完整");
            }
            Map<String, Object> bill = call.insert("hospitalWasteBills");
            bill.put("companyId", call.user("companyId"));
            bill.put("collectTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            bill.put("status", "待确认");
            return Reply.ok(null);
        });
        // TEMP until BillRoutes has them
        b.post("/api-web/waste/query", call -> {
            java.util.List<Map<String, Object>> rows = new java.util.ArrayList<>();
            for (Map<String, Object> w : call.where("wastes", "name")) {
                if (call.user("companyId").equals(Call.text(w.get("companyId")))) rows.add(w);
            }
            return Reply.ok(call.page(rows));
        });
        b.post("/api-web/hospitalWasteBill/queryPageDealCompany", call -> {
            java.util.List<Map<String, Object>> rows = new java.util.ArrayList<>();
            for (Map<String, Object> bill : call.where("hospitalWasteBills")) {
                if (call.user("companyId").equals(Call.text(bill.get("dealCompanyId")))) rows.add(bill);
            }
            return Reply.ok(call.page(rows));
        });
        b.post("/api-web/hospitalWasteBill/update", call -> {
            Map<String, Object> bill = call.find("hospitalWasteBills", call.param("id"));
            if (bill == null) return Reply.fail(500, "no");
            bill.putAll(call.body());
            return Reply.ok(null);
        });
        // Companies, by type and name when asked.
        b.post("/api-web/company/query", call -> Reply.ok(call.page(call.where("companies", "character", "name"))));
    }
}
