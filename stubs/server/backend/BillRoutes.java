/* Part of the stand-in for the app's backend server (see Backend): waste bills and declarations. */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class BillRoutes implements Backend.Routes {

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
            // the names the server joins: the unit's and packing's from the dictionaries, the shape's from the catalogue
            bill.put("wasteUnitCh", OperationRoutes.dictionaryName(b, "unitType", Call.text(bill.get("wasteUnit"))));
            bill.put("packageTypeCh", OperationRoutes.dictionaryName(b, "packingType", Call.text(bill.get("packageType"))));
            bill.put("wasteShapeCh", call.waste(bill.get("wasteName")).get("shapeCh"));
            bill.put("first", new LinkedHashMap<>());
            bill.put("second", new LinkedHashMap<>());
            return Reply.ok(null);
        });
        // The receiver names the transport company: the bill goes to it.
        b.post("/api-web/wasteBillProduce/updateProduceBillByBusiness", call -> change(call, "billId", "1", "2", "待运输单位填写"));
        b.post("/api-web/wasteBillReceive", call -> change(call, "billId", "4", "5", "待确认"));
        b.post("/api-web/wasteBillProduce/updateConfirmBill", call -> {
            // The app names the bill by its producer part's id.
            for (Map<String, Object> bill : call.where("wasteBills")) {
                if (call.param("id").equals(Call.text(bill.get("produceId"))) && "5".equals(bill.get("status"))) {
                    status(bill, "6", "已完成");
                    return Reply.ok(null);
                }
            }
            return Reply.fail(500, "联单不可确认");
        });
        // A system setting, as its bare value.
        b.route("GET", "/api-web/sys-setting/anonymous/queryByCode/{code}", true, call -> {
            List<Map<String, Object>> found = call.where("settings", "code");
            return found.isEmpty() ? Reply.status(404, "no such setting") : Reply.raw(found.get(0).get("value"));
        });
        // Scanned once the driver has confirmed the bill with the code (driver-app/scan, TransportRoutes).
        b.post("/api-web/wasteBillAll/isScan/{billCode}", call -> {
            List<Map<String, Object>> found = call.where("wasteBills", "billCode");
            return found.isEmpty() ? Reply.fail(500, "联单不存在") : Reply.ok("1".equals(Call.text(found.get(0).get("driverConfirm"))));
        });
        b.post("/api-web/wasteBillAll/update", call -> {
            Map<String, Object> bill = call.find("wasteBills", call.param("id"));
            if (bill == null) {
                return Reply.fail(500, "联单不存在");
            }
            Map<String, Object> body = call.body();
            body.remove("id");
            Call.update(bill, body);
            return Reply.ok(null);
        });
        // Vehicle assignment: the first carrier's form becomes a transport record that carries the bills.
        b.post("/api-web/transport/saveAll", call -> {
            Map<String, Object> transport = new LinkedHashMap<>(form(call, "firstForm"));
            // a transport's id is a whole number, as a medical bill's transportId reads it
            long last = 0;
            for (Map<String, Object> row : call.where("transports")) {
                last = Math.max(last, ((Number) row.get("id")).longValue());
            }
            transport.put("id", last + 1);
            transport.put("transportNo", "YS" + System.currentTimeMillis());
            transport.put("companyId", call.user("companyId"));
            // the unit's name the server joins from the dictionary, as a new bill's
            transport.put("unitCh", OperationRoutes.dictionaryName(b, "unitType", Call.text(transport.get("unit"))));
            status(transport, "1", "待运输");
            // the bills move first, so the record is listed only once it carries them
            carry(call, transport, form(call, "firstForm"));
            b.table("transports").add(0, transport);
            task(call, transport);
            return Reply.ok(null);
        });
        b.post("/api-web/transport/query", call -> Reply.ok(call.page(mine(call, "transports", "plate", "companyId"))));
        b.post("/api-web/transport/updateTransport", call -> {
            Map<String, Object> form = form(call, "firstForm");
            Map<String, Object> transport = call.find("transports", Call.text(form.remove("id")));
            if (transport == null) {
                return Reply.fail(500, "运输记录不存在");
            }
            Call.update(transport, form);
            carry(call, transport, form);
            return Reply.ok(null);
        });
        b.get("/api-web/wasteBillProduce/queryByTransportNo", call -> Reply.ok(call.where("wasteBills", "transportNo")));
        // Medical-waste bills: the disposal company's, the hospital's, or either.
        b.post("/api-web/hospitalWasteBill/queryPageDealCompany", call -> {
            // the confirmation list asks by name for the bills not yet confirmed
            if ("未确认".equals(call.param("status"))) {
                call.body().put("status", "1");
            }
            return Reply.ok(call.page(mine(call, "hospitalWasteBills", "billCode", "dealCompanyId")));
        });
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
            Call.update(bill, body);
            status(bill, "2", "已接收");
            return Reply.ok(null);
        });
        // The hospital's outbound records (kept by the stock screens' stock-out) as batches, their
        // weights summed; those not yet on a bill when asked so. StockRoutes' handler of this path
        // comes later and is not reached.
        b.post("/api-web/wasteHospitalOut/queryAll", call -> {
            Map<String, Map<String, Object>> batches = new LinkedHashMap<>();
            for (Map<String, Object> out : mine(call, "wasteHospitalOut", "batchNo", "companyId")) {
                if (Call.text(out.get("name")).contains(call.param("name"))
                        && (!"1".equals(call.param("queryNoBill")) || Call.text(out.get("billId")).isEmpty())) {
                    Map<String, Object> batch = batches.computeIfAbsent(Call.text(out.get("batchNo")), k -> {
                        Map<String, Object> first = new LinkedHashMap<>(out);
                        first.put("outWeight", 0.0);
                        first.put("ingCount", 0);
                        first.put("otherCount", 0);
                        return first;
                    });
                    batch.put("outWeight", Call.add((Double) batch.get("outWeight"), StockRoutes.amount(out.get("outWeight"))));
                    // the totals a bill's form reads: the batch's weight, and its items, the injurious apart
                    batch.put("actualWeight", batch.get("outWeight"));
                    String count = injurious(out) ? "ingCount" : "otherCount";
                    batch.put(count, ((Number) batch.get(count)).intValue() + 1);
                }
            }
            return Reply.ok(call.page(new ArrayList<>(batches.values())));
        });
        // The vehicles a hospital can hand its waste to: the transport records under way.
        b.post("/api-web/transport/queryByHospital", call -> Reply.ok(call.where("transports", "status")));
        b.post("/api-web/company/selectHospitalDisposalCompany", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> company : call.where("companies")) {
                if ("1".equals(company.get("character"))) {
                    rows.add(company);
                }
            }
            return Reply.ok(rows);
        });
        // A new medical-waste bill takes the named batches.
        b.post("/api-web/hospitalWasteBill/insert", call -> {
            Object batches = call.body().get("batchNoArray");
            if (!(batches instanceof List) || ((List<?>) batches).isEmpty()) {
                return Reply.fail(500, "请选择医疗废物");
            }
            Map<String, Object> bill = call.insert("hospitalWasteBills");
            bill.remove("batchNoArray");
            bill.put("billCode", "YF" + System.currentTimeMillis());
            bill.put("companyId", call.user("companyId"));
            bill.put("companyName", call.find("companies", call.user("companyId")).get("name"));
            bill.put("collectTime", Call.now());
            status(bill, "1", "待接收");
            // the bill's volumes and weights are its batches' items: the injurious apart from the rest
            double[] weights = {0, 0};
            int[] volumes = {0, 0};
            for (Map<String, Object> out : call.where("wasteHospitalOut")) {
                if (((List<?>) batches).contains(out.get("batchNo"))) {
                    out.put("billId", bill.get("id"));
                    int part = injurious(out) ? 1 : 0;
                    weights[part] = Call.add(weights[part], StockRoutes.amount(out.get("outWeight")));
                    volumes[part]++;
                    bill.put("weightUnit", out.get("weightUnit"));
                    bill.put("weightUnitCh", out.get("weightUnitCh"));
                    bill.put("injuriousWeightUnitCh", out.get("weightUnitCh"));
                    bill.put("volumeUnit", out.get("numberUnit"));
                    bill.put("injuriousVolumeUnit", out.get("numberUnit"));
                }
            }
            bill.put("volume", volumes[0]);
            bill.put("weight", weights[0]);
            bill.put("injuriousVolume", volumes[1]);
            bill.put("injuriousWeight", weights[1]);
            return Reply.ok(null);
        });
        // The outbound batches of a bill.
        b.post("/api-web/wasteHospitalOut/selectById", call -> Reply.ok(call.page(call.where("wasteHospitalOut", "billId"))));
        // Declarations of the signed-in company, searched by company name; loginUserId "1" asks for those awaiting approval.
        b.post("/api-web/solidWasteApply/query", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> apply : mine(call, "solidWasteApplies", "companyName", "companyId")) {
                if (!"1".equals(call.param("loginUserId")) || "审核中".equals(apply.get("auditStatus"))) {
                    rows.add(apply);
                }
            }
            return Reply.ok(call.page(rows));
        });
        b.post("/api-web/wasteApply/query", call -> Reply.ok(call.page(mine(call, "wasteApplies", "companyName", "companyId"))));
        b.get("/api-web/flow/selectByAuditNo", call -> Reply.ok(call.page(call.where("flows", "auditNo"))));
        // The parts of a declaration, by the record they belong to.
        String[][] parts = {
                {"/api-web/solidWasteApplyDetail/queryPage", "solidWasteApplyDetails", "applyId"},
                {"/api-web/wasteApplyDetail/query", "wasteApplyDetails", "applyId"},
                {"/api-web/wasteDisposalCommissionYearPlanDetail/query", "commissionPlans", "wasteYearPlanId"},
                {"/api-web/wasteStoragePlan/query", "storagePlans", "applyId"},
                {"/api-web/wasteDisposalSelfYearPlanDetail/query", "selfPlans", "wasteYearPlanId"},
                {"/api-web/productWasteApply/query", "productApplies", "applyId"},
                {"/api-web/RawAndAuxiliaryMaterialsWasteApply/query", "rawMaterials", "applyId"}};
        for (String[] part : parts) {
            b.post(part[0], call -> call.param(part[2]).isEmpty() ? Reply.fail(500, "缺少" + part[2]) : Reply.ok(call.page(call.where(part[1], part[2]))));
        }
        // The waste catalogue of the signed-in company.
        b.post("/api-web/waste/query", call -> Reply.ok(call.page(call.owned(call.where("wastes", "name"), "companyId", "companyId"))));
    }

    /** The rows of a table in which the signed-in company plays one of the parts, whose code holds the searched one (and of the asked status). */
    private static List<Map<String, Object>> mine(Call call, String table, String code, String... parts) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : call.where(table, "status")) {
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

    /** Whether a hospital's outbound item is injurious waste (损伤性), which bills count apart. */
    private static boolean injurious(Map<String, Object> out) {
        return "损伤性废物".equals(out.get("name"));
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
        Call.update(bill, body);
        status(bill, to, toName);
        return Reply.ok(null);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> form(Call call, String key) {
        Object form = call.body().get(key);
        return form instanceof Map ? (Map<String, Object>) form : new LinkedHashMap<>();
    }

    /**
     * The named bills go with the transport, awaiting handover: the posted form goes into their first
     * carrier, its driver as the carrier's name and phone; what the form leaves null stays.
     */
    @SuppressWarnings("unchecked")
    private static void carry(Call call, Map<String, Object> transport, Map<String, Object> form) {
        Object codes = call.body().get("billCodes");
        Map<String, Object> first = new LinkedHashMap<>(form);
        first.put("name", form.get("driverName"));
        first.put("phone", form.get("driverPhone"));
        for (Map<String, Object> bill : call.where("wasteBills")) {
            if (codes instanceof List && ((List<?>) codes).contains(bill.get("billCode"))) {
                bill.put("transportNo", transport.get("transportNo"));
                Call.update((Map<String, Object>) bill.computeIfAbsent("first", k -> new LinkedHashMap<>()), first);
                if ("3".equals(bill.get("status"))) {
                    status(bill, "3.5", "待交接");
                }
            }
        }
    }

    /** The company's driver the transport names, one who signs in, gets it as a task waiting to be taken (status 0). */
    private static void task(Call call, Map<String, Object> transport) {
        for (Map<String, Object> driver : call.owned(call.where("drivers"), "companyId", "companyId")) {
            if (driver.get("userId") != null && Call.text(driver.get("name")).equals(Call.text(transport.get("driverName")))) {
                Map<String, Object> task = new LinkedHashMap<>();
                task.put("id", UUID.randomUUID().toString());
                for (String key : new String[]{"transportNo", "plate", "driverName", "startPlace", "endPlace", "companyId"}) {
                    task.put(key, transport.get(key));
                }
                // a carrier's transport of hazardous-waste bills, not a collection from hospitals (1)
                task.put("transportType", "0");
                task.put("driverId", driver.get("userId"));
                task.put("status", "0");
                call.backend.table("driverTransports").add(0, task);
            }
        }
    }

    static void status(Map<String, Object> bill, String status, String name) {
        bill.put("status", status);
        bill.put("statusCh", name);
    }
}
