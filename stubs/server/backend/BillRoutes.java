/* Part of the stand-in for the app's backend server (see Backend): waste bills and declarations. */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BillRoutes implements Backend.Routes {

    /** Seconds a handover QR code stays valid. */
    private static final int SCAN_LIMIT_SECONDS = 60;

    @Override
    public void register(Backend b) {
        // Hazardous-waste bills, by the part the signed-in company plays in them.
        b.post("/api-web/wasteBillAll/query/prod", call -> Reply.ok(call.page(mine(call, "wasteBills", "billCode", "produceCompanyId"))));
        b.post("/api-web/wasteBillAll/query/receive", call -> Reply.ok(call.page(mine(call, "wasteBills", "billCode", "acceptCompanyId"))));
        b.post("/api-web/wasteBillAll/query/transfer", call -> Reply.ok(call.page(mine(call, "wasteBills", "billCode", "transferCompanyId"))));
        b.post("/api-web/wasteBillAll/query", call -> Reply.ok(call.page(mine(call, "wasteBills", "billCode", "produceCompanyId", "acceptCompanyId", "transferCompanyId"))));
        b.get("/api-web/wasteBillAll/findByBillCode/{billCode}", call -> {
            List<Map<String, Object>> found = call.where("wasteBills", "billCode");
            return found.isEmpty() ? Reply.fail(500, "联单不存在") : Reply.ok(found.get(0));
        });
        b.post("/api-web/wasteBillProduce", call -> {
            Map<String, Object> bill = call.insert("wasteBills");
            bill.put("produceId", bill.get("id"));
            bill.put("billCode", "LD" + System.currentTimeMillis());
            status(bill, "1", "待指派运输");
            bill.put("first", new LinkedHashMap<>());
            bill.put("second", new LinkedHashMap<>());
            return Reply.ok(null);
        });
        // The receiver names the transport company: the bill goes to it.
        b.post("/api-web/wasteBillProduce/updateProduceBillByBusiness", call -> change(call, "billId", "1", "2", "待运输单位填写"));
        b.post("/api-web/wasteBillReceive", call -> change(call, "billId", "4", "5", "待确认"));
        b.post("/api-web/wasteBillProduce/updateConfirmBill", call -> {
            for (Map<String, Object> bill : call.where("wasteBills", "produceId")) {
                if ("5".equals(bill.get("status"))) {
                    status(bill, "6", "已完成");
                    return Reply.ok(null);
                }
            }
            return Reply.fail(500, "联单不可确认");
        });
        b.route("GET", "/api-web/sys-setting/anonymous/queryByCode/{code}", true,
                call -> "scan_limit_time".equals(call.vars.get("code")) ? Reply.raw(SCAN_LIMIT_SECONDS) : Reply.status(404, "no such setting"));
        // Scanned once the driver has taken the bill over (its status moved past the handover).
        b.post("/api-web/wasteBillAll/isScan/{billCode}", call -> {
            List<Map<String, Object>> found = call.where("wasteBills", "billCode");
            return found.isEmpty() ? Reply.fail(500, "联单不存在") : Reply.ok(!"3.5".equals(found.get(0).get("status")));
        });
        b.post("/api-web/wasteBillAll/update", call -> {
            Map<String, Object> bill = call.find("wasteBills", call.param("id"));
            if (bill == null) {
                return Reply.fail(500, "联单不存在");
            }
            Map<String, Object> body = call.body();
            body.remove("id");
            bill.putAll(body);
            return Reply.ok(null);
        });
        // Medical-waste bills: the disposal company's, the hospital's, or either.
        b.post("/api-web/hospitalWasteBill/queryPageDealCompany", call -> Reply.ok(call.page(mine(call, "hospitalWasteBills", "billCode", "dealCompanyId"))));
        b.post("/api-web/hospitalWasteBill/queryPageHospital", call -> Reply.ok(call.page(mine(call, "hospitalWasteBills", "billCode", "companyId"))));
        b.post("/api-web/hospitalWasteBill/queryPage", call -> Reply.ok(call.page(mine(call, "hospitalWasteBills", "billCode", "companyId", "dealCompanyId"))));
        // The disposal company confirms what it received.
        b.post("/api-web/hospitalWasteBill/update", call -> {
            Map<String, Object> bill = call.find("hospitalWasteBills", call.param("id"));
            if (bill == null || !"1".equals(bill.get("status"))) {
                return Reply.fail(500, "联单状态已变更");
            }
            Map<String, Object> body = call.body();
            body.remove("id");
            bill.putAll(body);
            status(bill, "2", "已接收");
            return Reply.ok(null);
        });
        // The outbound batches of a bill.
        b.post("/api-web/wasteHospitalOut/selectById", call -> Reply.ok(call.page(call.where("hospitalWasteOuts", "billId"))));
        // The waste catalogue of the signed-in company.
        b.post("/api-web/waste/query", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> waste : call.where("wastes", "name")) {
                if (call.user("companyId").equals(Call.text(waste.get("companyId")))) {
                    rows.add(waste);
                }
            }
            return Reply.ok(call.page(rows));
        });
    }

    /** The rows of a table in which the signed-in company plays one of the parts, whose code holds the searched one. */
    private static List<Map<String, Object>> mine(Call call, String table, String code, String... parts) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : call.where(table)) {
            boolean mine = false;
            for (String part : parts) {
                mine |= call.user("companyId").equals(Call.text(row.get(part)));
            }
            if (mine && Call.text(row.get(code)).contains(call.param(code))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Moves the bill named by the key from one status to the next, taking the sent fields. */
    private static Reply change(Call call, String key, String from, String to, String toName) {
        Map<String, Object> bill = call.find("wasteBills", call.param(key));
        if (bill == null || !from.equals(bill.get("status"))) {
            return Reply.fail(500, "联单状态已变更");
        }
        Map<String, Object> body = call.body();
        body.remove("id");
        body.remove(key);
        bill.putAll(body);
        status(bill, to, toName);
        return Reply.ok(null);
    }

    private static void status(Map<String, Object> bill, String status, String name) {
        bill.put("status", status);
        bill.put("statusCh", name);
    }
}
