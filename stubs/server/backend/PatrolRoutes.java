/* Part of the stand-in for the app's backend server (see Backend): video inspections, rectification, clock-in, maintenance forms, tasks and staff. */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers this stub's handlers on the Backend for companies, maintenance staff, video inspection
 * checks, QR clock-in sites and clock-ins, tasks and operation records, keeping every row as a map
 * in the backend's tables and answering through Reply.ok or a Reply.fail with code 500. Many reads
 * are scoped to the caller's company via call.owned, and for checks and tasks a "type" parameter
 * picks whether the caller is matched as the company or as the supervising company. A saved check
 * gets its item list from the checkItems whose type is among the inspector's comma-separated
 * checkType codes. The check's rectify state then moves on later calls: submitCheck sets it to "0"
 * when any posted item has result "1" and to "2" otherwise, rectify sets "1", and update sets "2".
 * Saving or updating a task drops the row again when its company or inspector is not found, and a
 * site's "mark" holds the stored path of a QR picture encoding the site's id, company and address
 * as JSON.
 */
final class PatrolRoutes implements Backend.Routes {

    /** The maintenance type codes a staff account holds: 1 pollution source, 2 waste water, 3 waste gas, 4 solid waste. */
    private static final String[] CHECK_TYPES = {"污染源检查项", "废水检查项", "废气检查项", "固废检查项"};
    /** What a check item holds: the item, the inspector's findings, the rectification and its review (not the phone's url, urlFile, isF, isNumber). */
    private static final List<String> ITEM_FIELDS = Arrays.asList("id", "checkId", "checkItemId", "checkItem", "checkContent", "checkType",
            "result", "evidence", "rectify", "rectifyRemark", "file", "opinion", "submit");

    @Override
    public void register(Backend b) {
        companies(b);
        staff(b);
        checks(b);
        clockIn(b);
        tasks(b);
        forms(b);
    }

    private static void companies(Backend b) {
        b.get("/api-web/company/findCompanyList", call -> Reply.ok(companyRows(call, "")));
        b.get("/api-web/company/findCompanyPage", call -> Reply.ok(call.page(companyRows(call, call.param("name")))));
    }

    private static List<Map<String, Object>> companyRows(Call call, String name) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> company : call.where("companies")) {
            if (Call.text(company.get("name")).contains(name)) {
                Map<String, Object> row = new LinkedHashMap<>(company);
                row.put("detailAddress", company.get("address"));
                rows.add(row);
            }
        }
        return rows;
    }

    private static void staff(Backend b) {
        b.get("/api-user/user/getPage", call -> Reply.ok(call.page(staffRows(call, call.user("companyId")))));
        // the maintenance staff of a company, to pick an inspector from
        b.get("/api-user/user/getUserList", call -> Reply.ok(staffRows(call, call.param("companyId"))));
        b.post("/api-user/user/saveMaintain", call -> {
            if (MainRoutes.user(b, call.param("username")) != null) {
                return Reply.fail(500, "用户名已存在");
            }
            Map<String, Object> row = call.insert("users");
            row.put("companyId", call.user("companyId"));
            row.put("roleCode", "maintain");
            row.put("isDriver", 0);
            row.put("auditStatus", "通过");
            return Reply.ok(null);
        });
        b.post("/api-user/user/updateMaintain", call -> {
            Map<String, Object> row = call.find("users", call.param("id"));
            if (row == null || !call.user("companyId").equals(Call.text(row.get("companyId")))) {
                return Reply.fail(500, "人员不存在");
            }
            row.put("username", call.param("username"));
            row.put("password", call.param("password"));
            row.put("checkType", call.param("checkType"));
            return Reply.ok(null);
        });
        b.post("/api-user/user/delete/{id}", call -> {
            Map<String, Object> row = call.find("users", call.param("id"));
            if (row == null || !call.user("companyId").equals(Call.text(row.get("companyId")))) {
                return Reply.fail(500, "人员不存在");
            }
            b.table("users").remove(row);
            return Reply.ok(null);
        });
    }

    private static List<Map<String, Object>> staffRows(Call call, String companyId) {
        Map<String, Object> company = call.find("companies", companyId);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> user : call.backend.table("users")) {
            if ("maintain".equals(user.get("roleCode")) && companyId.equals(Call.text(user.get("companyId")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", user.get("id"));
                row.put("username", user.get("username"));
                row.put("name", user.get("username"));
                row.put("memo", user.get("password"));
                row.put("companyName", company == null ? "" : company.get("name"));
                row.put("checkType", user.get("checkType"));
                row.put("checkTypeCh", checkTypeNames(Call.text(user.get("checkType"))));
                rows.add(row);
            }
        }
        return rows;
    }

    /** "1,4," → "污染源检查项,固废检查项". */
    static String checkTypeNames(String codes) {
        List<String> names = new ArrayList<>();
        for (String code : codes.split(",")) {
            if (code.matches("[1-4]")) {
                names.add(CHECK_TYPES[Integer.parseInt(code) - 1]);
            }
        }
        return String.join(",", names);
    }

    private static void checks(Backend b) {
        // type 1: the checks the caller's company launched; type 2: the checks of the caller's company
        b.get("/api-web/check/getCheckPage", call -> {
            String side = call.param("type").equals("1") ? "supervisorCompanyId" : "companyId";
            return Reply.ok(call.page(call.owned(call.where("checks", "checkType", "rectify", "companyId"), "companyId", side)));
        });
        for (String path : new String[]{"/api-web/check/getDetailsById", "/api-web/check/getById", "/api-web/check/getCheck"}) {
            b.get(path, call -> {
                Map<String, Object> check = call.find("checks", call.param("id"));
                return check == null ? Reply.fail(500, "巡检记录不存在") : Reply.ok(check);
            });
        }
        b.post("/api-web/check/save", call -> {
            Map<String, Object> inspector = call.find("users", call.param("inspectionId"));
            if (inspector == null) {
                return Reply.fail(500, "请选择检查人员");
            }
            Map<String, Object> row = call.insert("checks");
            String id = Call.text(row.get("id"));
            row.put("checkType", call.param("checkType"));
            row.put("checkTypeCh", call.param("checkType").equals("1") ? "污染源视频巡检" : "水气固视频巡检");
            row.put("supervisor", call.user("username"));
            row.put("supervisorCompanyId", call.user("companyId"));
            row.put("checkTime", Call.now());
            row.put("status", "0");
            row.put("statusCh", "进行中");
            row.put("rectify", "");
            row.put("url", "room" + id.substring(0, 8));
            // the items to check follow the inspector's maintenance types
            List<Map<String, Object>> contents = new ArrayList<>();
            List<String> types = java.util.Arrays.asList(Call.text(inspector.get("checkType")).split(","));
            for (Map<String, Object> item : b.table("checkItems")) {
                if (types.contains(Call.text(item.get("checkType")))) {
                    Map<String, Object> content = new LinkedHashMap<>();
                    content.put("id", id + "-" + item.get("id"));
                    content.put("checkId", id);
                    content.put("checkItemId", item.get("id"));
                    content.put("checkItem", item.get("checkItem"));
                    content.put("checkContent", item.get("checkContent"));
                    content.put("checkType", item.get("checkType"));
                    contents.add(content);
                }
            }
            row.put("checkContentList", contents);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", id);
            data.put("url", row.get("url"));
            return Reply.ok(data);
        });
        // the inspector's findings: a check with a problem waits for rectification
        b.post("/api-web/check/submitCheck", call -> updateCheck(call, "1", "已完成", hasProblem(call) ? "0" : "2"));
        b.post("/api-web/check/rectify", call -> updateCheck(call, null, null, "1"));
        b.post("/api-web/check/update", call -> updateCheck(call, null, null, "2"));
        b.get("/api-web/remarks/getList", call -> Reply.ok(call.where("remarks", "itemId")));
    }

    private static boolean hasProblem(Call call) {
        Object contents = call.body().get("checkContentList");
        if (contents instanceof List) {
            for (Object content : (List<?>) contents) {
                if (content instanceof Map && "1".equals(((Map<?, ?>) content).get("result"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Reply updateCheck(Call call, String status, String statusCh, String rectify) {
        Map<String, Object> check = call.find("checks", call.param("id"));
        if (check == null) {
            return Reply.fail(500, "巡检记录不存在");
        }
        if (call.body().get("checkContentList") != null) {
            List<Map<String, Object>> items = Call.items(call.body().get("checkContentList"));
            items.forEach(item -> item.keySet().retainAll(ITEM_FIELDS));
            check.put("checkContentList", items);
        }
        if (status != null) {
            check.put("status", status);
            check.put("statusCh", statusCh);
        }
        check.put("rectify", rectify);
        check.put("rectifyCh", rectify.equals("0") ? "待整改" : rectify.equals("1") ? "已整改待审批" : "已整改");
        return Reply.ok(null);
    }

    private static void clockIn(Backend b) {
        b.get("/api-web/qrcodeAddress/query", call -> Reply.ok(call.page(call.like(call.where("qrcodeAddress"), "companyName"))));
        b.post("/api-web/qrcodeAddress/save", call -> {
            Map<String, Object> company = call.find("companies", call.param("companyId"));
            if (company == null) {
                return Reply.fail(500, "请选择企业");
            }
            siteFields(call, call.insert("qrcodeAddress"), company);
            return Reply.ok(null);
        });
        b.post("/api-web/qrcodeAddress/update", call -> {
            Map<String, Object> site = call.find("qrcodeAddress", call.param("id"));
            if (site == null) {
                return Reply.fail(500, "站点不存在");
            }
            Call.update(site, call.body());
            siteFields(call, site, call.find("companies", Call.text(site.get("companyId"))));
            return Reply.ok(null);
        });
        b.post("/api-web/qrcodeAddress/delete", call -> remove(call, "qrcodeAddress"));
        // the clock-ins at the sites of the caller's company
        b.get("/api-web/qrcodeClock/queryByComId", call -> Reply.ok(call.page(call.like(call.owned(call.where("qrcodeClock"), "companyId", "companyId"), "clockAddress"))));
        b.post("/api-web/qrcodeClock/save", call -> {
            Map<String, Object> site = call.find("qrcodeAddress", call.param("qrcodeAddressId"));
            if (site == null || !"1".equals(Call.text(site.get("status")))) {
                return Reply.fail(500, "打卡点不存在或未启用");
            }
            Map<String, Object> row = call.insert("qrcodeClock");
            row.put("clockAddress", site.get("checkAddress"));
            row.put("companyId", site.get("companyId"));
            row.put("companyName", site.get("companyName"));
            row.put("clockUserName", call.user("username"));
            row.put("createTime", row.get("clockTime"));
            return Reply.ok(null);
        });
        b.post("/api-web/qrcodeClock/delete", call -> remove(call, "qrcodeClock"));
    }

    private static void siteFields(Call call, Map<String, Object> site, Map<String, Object> company) throws Exception {
        site.put("companyName", company == null ? "" : company.get("name"));
        site.put("clockAddress", site.get("checkAddress"));
        site.put("statusCh", "1".equals(Call.text(site.get("status"))) ? "启用" : "未启用");
        site.putIfAbsent("createTime", Call.now());
        site.put("mark", qrCode(call.backend, site));
    }

    /** The site's QR code as the clock-in scan reads it (the site as JSON), stored as a picture: its path. */
    private static String qrCode(Backend b, Map<String, Object> site) throws Exception {
        Map<String, Object> code = new LinkedHashMap<>();
        for (String key : new String[]{"id", "companyId", "companyName", "checkAddress"}) {
            code.put(key, site.get(key));
        }
        return b.store("qrcode.png", InfoRoutes.qrCode(Backend.GSON.toJson(code)));
    }

    private static void tasks(Backend b) {
        // type 1: the sent tasks on the caller's company; otherwise the tasks the caller's company assigned
        b.get("/api-web/task/getPage", call -> {
            String side = call.param("type").equals("1") ? "companyId" : "supervisorCompanyId";
            return Reply.ok(call.page(call.like(call.owned(call.where("tasks", "assignStatus"), "companyId", side), "companyName")));
        });
        b.post("/api-web/task/save", call -> {
            Map<String, Object> task = call.insert("tasks");
            task.put("supervisor", call.user("username"));
            task.put("supervisorCompanyId", call.user("companyId"));
            return taskFields(call, task);
        });
        b.post("/api-web/task/update", call -> {
            Map<String, Object> task = call.find("tasks", call.param("id"));
            if (task == null) {
                return Reply.fail(500, "任务不存在");
            }
            Call.update(task, call.body());
            return taskFields(call, task);
        });
        b.post("/api-web/task/send", call -> {
            Map<String, Object> task = call.find("tasks", call.param("id"));
            if (task == null) {
                return Reply.fail(500, "任务不存在");
            }
            task.put("assignStatus", "1");
            task.put("status", "1");
            return Reply.ok(null);
        });
    }

    private static Reply taskFields(Call call, Map<String, Object> task) {
        Map<String, Object> company = call.find("companies", Call.text(task.get("companyId")));
        Map<String, Object> inspector = call.find("users", Call.text(task.get("inspectionId")));
        if (company == null || inspector == null) {
            call.backend.table("tasks").remove(task);
            return Reply.fail(500, "请选择巡检企业和巡检人员");
        }
        task.put("companyName", company.get("name"));
        task.put("inspector", inspector.get("username"));
        task.put("checkTypeCh", checkTypeNames(Call.text(task.get("checkType"))));
        return Reply.ok(null);
    }

    private static void forms(Backend b) {
        b.get("/api-web/customForm/queryList", call -> Reply.ok(b.table("customForms")));
        // type 1 (the maintainer's own records) or all the records of the caller's company
        b.get("/api-web/operationRecord/query", call -> Reply.ok(call.page(records(call, "empId", call.user("id")))));
        b.get("/api-web/operationRecord/queryByComId", call -> Reply.ok(call.page(records(call, "companyId", call.user("companyId")))));
        b.post("/api-web/operationRecord/save", call -> {
            Map<String, Object> form = call.find("customForms", call.param("customFormId"));
            if (form == null) {
                return Reply.fail(500, "表单不存在");
            }
            Map<String, Object> row = call.insert("operationRecord");
            Map<String, Object> company = call.find("companies", call.user("companyId"));
            row.put("formName", form.get("formName"));
            row.put("empId", call.user("id"));
            row.put("empName", call.user("username"));
            row.put("companyId", call.user("companyId"));
            row.put("companyName", company == null ? "" : company.get("name"));
            return Reply.ok(null);
        });
    }

    private static List<Map<String, Object>> records(Call call, String key, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> record : call.where("operationRecord")) {
            if (value.equals(Call.text(record.get(key))) && Call.text(record.get("checkAddress")).contains(call.param("checkAddress"))) {
                rows.add(record);
            }
        }
        return rows;
    }

    private static Reply remove(Call call, String table) {
        Map<String, Object> row = call.find(table, call.param("id"));
        if (row == null) {
            return Reply.fail(500, "记录不存在");
        }
        call.backend.table(table).remove(row);
        return Reply.ok(null);
    }
}
