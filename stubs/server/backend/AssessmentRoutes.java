/* Part of the stand-in for the app's backend server (see Backend): assessments, enforcement and the data centre's statistics. */
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class AssessmentRoutes implements Backend.Routes {

    /** The fields an item score carries from the app to its history record. */
    private static final String[] SCORE_FIELDS = {"lastScore", "lastResult", "remark", "attachmentUrl"};
    /** The fields the judge record takes from the final submit. */
    private static final String[] JUDGE_FIELDS = {"judgeScore", "advice", "createUser", "isEmergency", "hasFacilities"};

    @Override
    public void register(Backend b) {
        // Assessments (judges): the list, a new one, its item scores, the total and conclusion.
        b.post("/api-web/wasteStandardizedAssessmentJudge/query", call -> Reply.ok(call.page(judges(call))));
        b.post("/api-web/wasteStandardizedAssessmentJudge/insert", AssessmentRoutes::insertJudge);
        b.post("/api-web/wasteStandardizedAssessmentJudge/queryDetails", call -> {
            Map<String, Object> judge = judge(call);
            return judge == null ? Reply.fail(500, "考核记录不存在") : Reply.ok(details(call, judge));
        });
        b.post("/api-web/wasteStandardizedAssessmentHistory/updateBatch", call -> {
            List<Map<String, Object>> scores = Call.items(call.param("jsonArray"));
            for (Map<String, Object> score : scores) {
                Map<String, Object> history = call.find("assessmentHistories", Call.text(score.get("id")));
                if (history == null) {
                    return Reply.fail(500, "评分记录不存在");
                }
                for (String field : SCORE_FIELDS) {
                    history.put(field, score.get(field));
                }
            }
            return Reply.ok(null);
        });
        b.post("/api-web/wasteStandardizedAssessmentJudge/save", call -> {
            Map<String, Object> judge = call.find("assessmentJudges", call.param("id"));
            if (judge == null) {
                return Reply.fail(500, "考核记录不存在");
            }
            for (String field : JUDGE_FIELDS) {
                if (call.body().containsKey(field)) {
                    judge.put(field, call.body().get(field));
                }
            }
            judge.put("judgeResult", call.param("advice"));
            return Reply.ok(null);
        });
        // The companies a new assessment may name: spot checks only those drawn for inspection.
        b.get("/api-web/company/townSelect/", call -> Reply.ok(companies(call, false)));
        b.get("/api-web/company/getCompanyListByName", call -> Reply.ok(companies(call, true)));
        b.post("/api-web/extractStandard/query", call -> Reply.ok(b.table("extractStandards").get(0)));
        b.post("/api-web/company/extract/{year}", AssessmentRoutes::extract);

        // Enforcement cases.
        b.post("/api-web/illegalDeal/queryPage", call -> Reply.ok(call.page(call.like(call.where("illegalDeals"), "illegalName"))));
        b.post("/api-web/illegalDeal/deal", call -> {
            Map<String, Object> row = call.find("illegalDeals", call.param("id"));
            if (row == null || !"0".equals(row.get("dealStatus"))) {
                return Reply.fail(500, "该事件已处理");
            }
            row.put("dealDetail", call.param("dealDetail"));
            row.put("dealUrl", call.param("dealUrl"));
            row.put("dealStatus", "1");
            return Reply.ok(null);
        });

        // The data centre: one statistics call per company character, sent without a token; an
        // empty companyId counts every company of that character.
        b.route("GET", "/api-web/wasteProduceStatistics/productIndexQuery", true, call -> Reply.ok(produce(flows(call, "0"))));
        b.route("POST", "/api-web/wasteBusinessStatistics/bussinessIndexQuery", true, call -> Reply.ok(business(flows(call, "1"))));
        b.route("POST", "/api-web/wasteTransferStatistics/transfer/transportIndexQuery", true, call -> Reply.ok(transfer(flows(call, "2"))));
        b.route("POST", "/api-web/wasteHospitalStatistics/hospitalIndexQuery", true, call -> Reply.ok(hospital(flows(call, "3"))));
    }

    /** The year a judge is filed under when it names none. */
    static String thisYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    private static String character(Call call, String companyId) {
        Map<String, Object> company = call.find("companies", companyId);
        return company == null ? "" : Call.text(company.get("character"));
    }

    /** Assessments by type, year, batch and company name; a company sees only its own. Seeds without a year are this year's. */
    private static List<Map<String, Object>> judges(Call call) {
        boolean enterprise = "0".equals(call.user("character")) || "1".equals(call.user("character"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : call.where("assessmentJudges", "checkType")) {
            row.putIfAbsent("judgeYear", thisYear());
            if ((call.param("judgeYear").isEmpty() || call.param("judgeYear").equals(Call.text(row.get("judgeYear"))))
                    && Call.text(row.get("batchNo")).contains(call.param("batchNo"))
                    && Call.text(row.get("companyName")).contains(call.param("companyName"))
                    && (!enterprise || call.user("companyId").equals(row.get("companyId")))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static Reply insertJudge(Call call) {
        String companyId = call.param("companyId");
        Map<String, Object> company = call.find("companies", companyId);
        if (company == null) {
            return Reply.fail(500, "请选择考核单位");
        }
        int number = call.where("assessmentJudges", "checkType").size() + 1;
        Map<String, Object> judge = call.insert("assessmentJudges");
        judge.put("batchNo", String.format("KH-%s-%s-%03d", call.param("checkType"), call.param("judgeYear"), number));
        judge.put("companyName", company.get("name"));
        judge.put("character", company.get("character"));
        judge.put("realTime", Call.now());
        return Reply.ok(judge);
    }

    private static Map<String, Object> judge(Call call) {
        List<Map<String, Object>> rows = call.where("assessmentJudges", "batchNo", "companyId");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The standard's items in their groups, each with this assessment's score record (made on first look). */
    private static Map<String, Object> details(Call call, Map<String, Object> judge) {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> item : call.backend.table("assessmentItems")) {
            Map<String, Object> history = null;
            for (Map<String, Object> row : call.backend.table("assessmentHistories")) {
                if (judge.get("id").equals(row.get("judgeId")) && item.get("id").equals(row.get("itemId"))) {
                    history = row;
                }
            }
            if (history == null) {
                history = new LinkedHashMap<>();
                history.put("id", java.util.UUID.randomUUID().toString());
                history.put("judgeId", judge.get("id"));
                history.put("itemId", item.get("id"));
                history.put("lastScore", 0);
                call.backend.table("assessmentHistories").add(history);
            }
            Map<String, Object> child = new LinkedHashMap<>(item);
            child.put("historyId", history.get("id"));
            for (String field : SCORE_FIELDS) {
                child.put(field, history.get(field));
            }
            child.put("batchNo", judge.get("batchNo"));
            child.put("companyId", judge.get("companyId"));
            groups.computeIfAbsent(Call.text(item.get("group")), k -> new ArrayList<>()).add(child);
        }
        List<Object> detail = new ArrayList<>();
        for (Map.Entry<String, List<Object>> group : groups.entrySet()) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("name", group.getKey());
            entry.put("children", group.getValue());
            detail.add(entry);
        }
        List<Object> items = new ArrayList<>();
        groups.values().forEach(items::addAll);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("detail", detail);
        // the item list as a page, for the screens that read the items without their groups
        data.put("total", items.size());
        data.put("data", items);
        return data;
    }

    /** Producers and operators whose name holds the typed text; for spot checks only those drawn in an extract. */
    private static List<Map<String, Object>> companies(Call call, boolean drawn) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> company : call.backend.table("companies")) {
            String character = Call.text(company.get("character"));
            if (("0".equals(character) || "1".equals(character)) && Call.text(company.get("name")).contains(call.param("name"))
                    && (!drawn || call.backend.table("extracts").stream().anyMatch(e -> company.get("id").equals(e.get("companyId"))))) {
                rows.add(company);
            }
        }
        return rows;
    }

    /**
     * Draws the year's spot-check list by the extract rules: the set share of the key companies
     * (last year's output at or above the standard, largest first), the set number of the other
     * companies in each town, and every company whose spot check last year or town check this
     * year was not up to standard.
     */
    private static Reply extract(Call call) {
        String year = call.vars.get("year");
        if (!year.matches("\\d{4}")) {
            return Reply.fail(500, "请选择抽查年份");
        }
        Map<String, Object> standard = call.backend.table("extractStandards").get(0);
        double output = ((Number) standard.get("outputStandard")).doubleValue();
        List<Map<String, Object>> key = new ArrayList<>();
        Map<String, Integer> perTown = new TreeMap<>();
        List<Map<String, Object>> drawn = new ArrayList<>();
        for (Map<String, Object> company : companies(call, false)) {
            Object last = company.get("lastYearOutput");
            if (last instanceof Number && ((Number) last).doubleValue() >= output) {
                key.add(company);
            } else {
                String town = Call.text(company.get("belongArea"));
                if (perTown.merge(town, 1, Integer::sum) <= ((Number) standard.get("normalCompanyCount")).intValue()) {
                    drawn.add(company);
                }
            }
        }
        key.sort((x, y) -> Double.compare(((Number) y.get("lastYearOutput")).doubleValue(), ((Number) x.get("lastYearOutput")).doubleValue()));
        drawn.addAll(key.subList(0, (int) Math.ceil(key.size() * ((Number) standard.get("majorCompanyRate")).doubleValue())));
        String lastYear = String.valueOf(Integer.parseInt(year) - 1);
        for (Map<String, Object> judge : call.backend.table("assessmentJudges")) {
            boolean failed = "不达标".equals(judge.get("judgeResult"))
                    && ("2".equals(judge.get("checkType")) && lastYear.equals(Call.text(judge.get("judgeYear")))
                    || "1".equals(judge.get("checkType")) && year.equals(Call.text(judge.get("judgeYear"))));
            Map<String, Object> company = call.find("companies", Call.text(judge.get("companyId")));
            if (failed && company != null && !drawn.contains(company)) {
                drawn.add(company);
            }
        }
        List<Map<String, Object>> extracts = call.backend.table("extracts");
        extracts.removeIf(e -> year.equals(e.get("year")));
        for (Map<String, Object> company : drawn) {
            Map<String, Object> extract = new LinkedHashMap<>();
            extract.put("year", year);
            extract.put("companyId", company.get("id"));
            extracts.add(extract);
        }
        return Reply.ok(drawn);
    }

    /**
     * The records each company character's figures are made of: character, table, kind of row, the
     * field naming the company, the date, the weight and the waste (the plate for a transport). A
     * producer's out is "outUsed" when its out category is 自行处置 (status 0) and "outDispose"
     * otherwise, as its detail reads it.
     */
    private static final String[][] RECORDS = {
            {"0", "wasteProduceIn", "in", "companyId", "inTime", "total", "name"},
            {"0", "wasteProduceOut", "outDispose", "companyId", "outTime", "total", "name"},
            {"0", "wasteBills", "bill", "produceCompanyId", "transferTime", "transferNumber", "wasteName"},
            {"1", "wasteBills", "bill", "acceptCompanyId", "transferTime", "transferNumber", "wasteName"},
            {"1", "wasteBusinessIn", "in", "companyId", "inTime", "wasteWeight", "wasteName"},
            {"1", "wasteBusinessOut", "out", "companyId", "createTime", "wasteWeight", "wasteName"},
            {"2", "driverTransports", "transfer", "companyId", "startDate", "wasteDetail", "plate"},
            {"2", "transports", "transfer", "companyId", "startDate", "totalWeight", "plate"},
            {"3", "wasteHospitalIn", "in", "companyId", "inTime", "inWeight", "name"},
            {"3", "wasteHospitalOut", "out", "companyId", "outTime", "outWeight", "name"},
            {"3", "hospitalWasteBills", "bill", "companyId", "collectTime", "weight", "name"}};

    /**
     * The waste records of the companies of one character (or of the one company asked for), as
     * rows {kind, wasteType, month, weight (kg), plate, driver, carType, isLocal}; "asked" marks
     * those of the year asked.
     */
    private static List<Map<String, Object>> flows(Call call, String character) {
        String year = call.param("year").isEmpty() ? thisYear() : call.param("year");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] source : RECORDS) {
            for (Map<String, Object> record : character.equals(source[0]) ? call.where(source[1]) : new ArrayList<Map<String, Object>>()) {
                String companyId = Call.text(record.get(source[3]));
                if (!character.equals(character(call, companyId)) || !call.param("companyId").isEmpty() && !call.param("companyId").equals(companyId)) {
                    continue;
                }
                // a driver's task of a vehicle assignment is its transport record's transfer, counted by that record
                if ("driverTransports".equals(source[1]) && assigned(call, record)) {
                    continue;
                }
                String date = Call.text(record.get(source[4]));
                boolean dated = date.matches("\\d{4}-\\d\\d.*");
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("kind", "outDispose".equals(source[2]) && "0".equals(Call.text(record.get("status"))) ? "outUsed" : source[2]);
                row.put("wasteType", record.get(source[6]));
                row.put("asked", dated && date.startsWith(year));
                row.put("month", dated ? String.valueOf(Integer.parseInt(date.substring(5, 7))) : "");
                row.put("weight", kilograms(record, source[5]));
                row.put("plate", record.get("plate"));
                row.put("driver", record.get("driverName"));
                row.put("carType", carType(call, record));
                row.put("isLocal", record.get("isLocal"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** Whether a driver's task carries the number of a transport record. */
    private static boolean assigned(Call call, Map<String, Object> task) {
        for (Map<String, Object> transport : call.where("transports")) {
            if (Call.text(transport.get("transportNo")).equals(Call.text(task.get("transportNo")))) {
                return true;
            }
        }
        return false;
    }

    /** A record's weight in kg: a transport's is that of its wastes, a bill's in tonnes is made kg as the vehicle assignment does. */
    private static double kilograms(Map<String, Object> record, String field) {
        if (record.get(field) instanceof List) {
            return TransportRoutes.totalWeight(record);
        }
        double weight = StockRoutes.amount(record.get(field));
        return "吨".equals(record.get("wasteUnitCh")) ? java.math.BigDecimal.valueOf(weight).movePointRight(3).doubleValue() : weight;
    }

    /** The type of the vehicle with the record's plate, from the vehicle records; else what the record names. */
    private static Object carType(Call call, Map<String, Object> record) {
        for (Map<String, Object> vehicle : call.where("vehicles")) {
            if (record.get("plate") != null && record.get("plate").equals(vehicle.get("code"))) {
                return vehicle.get("typeCh");
            }
        }
        return record.get("carTypeCh");
    }

    /** Whether the row is of the kind and of the year asked. */
    private static boolean of(Map<String, Object> row, String kind) {
        return kind.equals(row.get("kind")) && Boolean.TRUE.equals(row.get("asked"));
    }

    private static double sum(List<Map<String, Object>> rows, String kind) {
        double total = 0;
        for (Map<String, Object> row : rows) {
            if (of(row, kind)) {
                total = Call.add(total, ((Number) row.get("weight")).doubleValue());
            }
        }
        return total;
    }

    private static int count(List<Map<String, Object>> rows, String kind) {
        int count = 0;
        for (Map<String, Object> row : rows) {
            count += of(row, kind) ? 1 : 0;
        }
        return count;
    }

    /** Sums (or counts) the weights of one kind by a field, as [{key: ..., value: ...}]; months may be two-digit. */
    private static List<Map<String, Object>> group(List<Map<String, Object>> rows, String kind, String by, String key, String value, boolean counted, boolean twoDigitMonth) {
        Map<String, Double> totals = new TreeMap<>();
        for (Map<String, Object> row : rows) {
            if (of(row, kind)) {
                String name = Call.text(row.get(by));
                if (twoDigitMonth && name.length() == 1) {
                    name = "0" + name;
                }
                totals.merge(name, counted ? 1 : ((Number) row.get("weight")).doubleValue(), Call::add);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Double> total : totals.entrySet()) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put(key, total.getKey());
            entry.put(value, counted ? (Object) total.getValue().intValue() : total.getValue());
            list.add(entry);
        }
        return list;
    }

    /** Stock by waste type now, of every year: what came in less what went out, where any is left (as the stock lists show it). */
    private static List<Map<String, Object>> inventory(List<Map<String, Object>> rows, String key, String value, String... outKinds) {
        Map<String, Double> stock = new TreeMap<>();
        for (Map<String, Object> row : rows) {
            double weight = ((Number) row.get("weight")).doubleValue();
            if ("in".equals(row.get("kind"))) {
                stock.merge(Call.text(row.get("wasteType")), weight, Call::add);
            } else if (java.util.Arrays.asList(outKinds).contains(Call.text(row.get("kind")))) {
                stock.merge(Call.text(row.get("wasteType")), -weight, Call::add);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Double> entry : stock.entrySet()) {
            if (entry.getValue() > 0.0001) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put(key, entry.getKey());
                item.put(value, entry.getValue());
                list.add(item);
            }
        }
        return list;
    }

    /** The whole stock of an inventory. */
    private static double stock(List<Map<String, Object>> inventory, String value) {
        double total = 0;
        for (Map<String, Object> item : inventory) {
            total = Call.add(total, ((Number) item.get(value)).doubleValue());
        }
        return total;
    }

    private static Map<String, Object> total(double total) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("total", total);
        return map;
    }

    private static Map<String, Object> produce(List<Map<String, Object>> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("produceIn", total(sum(rows, "in")));
        data.put("produceOutDispose", total(sum(rows, "outDispose")));
        data.put("produceOutUsed", total(sum(rows, "outUsed")));
        data.put("bill", count(rows, "bill"));
        data.put("selectInventoryGroupByType", inventory(rows, "type", "total", "outDispose", "outUsed"));
        data.put("selectCountBillByMonth", group(rows, "bill", "month", "month", "count", true, false));
        data.put("selectTotalInByMonth", group(rows, "in", "month", "month", "total", false, false));
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.removeIf(row -> !"outDispose".equals(row.get("kind")) && !"outUsed".equals(row.get("kind")));
        out.replaceAll(row -> {
            Map<String, Object> copy = new LinkedHashMap<>(row);
            copy.put("kind", "out");
            return copy;
        });
        data.put("produceOut", group(out, "out", "month", "month", "total", false, true));
        return data;
    }

    private static Map<String, Object> business(List<Map<String, Object>> rows) {
        List<Map<String, Object>> inventory = inventory(rows, "wasteType", "wasteWeight", "out");
        Map<String, Object> others = new LinkedHashMap<>();
        others.put("totalIn", sum(rows, "in"));
        others.put("totalSecond", sum(rows, "second"));
        others.put("totalInventory", stock(inventory, "wasteWeight"));
        others.put("totalOut", sum(rows, "out"));
        // local: all but what came in from out of the city
        List<Map<String, Object>> local = new ArrayList<>(rows);
        local.removeIf(row -> "0".equals(Call.text(row.get("isLocal"))));
        Map<String, Object> byMonth = new LinkedHashMap<>();
        byMonth.put("localIn", group(local, "in", "month", "month", "weight", false, false));
        byMonth.put("outWeight", group(rows, "out", "month", "month", "weight", false, false));
        byMonth.put("billCount", group(rows, "bill", "month", "month", "count", true, false));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("selectOthers", others);
        data.put("selectByMonth", byMonth);
        data.put("selectInventory", inventory);
        data.put("selectBillByType", group(rows, "bill", "wasteType", "wasteType", "wasteNum", false, false));
        return data;
    }

    private static Map<String, Object> transfer(List<Map<String, Object>> rows) {
        Map<String, Object> others = new LinkedHashMap<>();
        others.put("driverCount", group(rows, "transfer", "driver", "driver", "count", true, false).size());
        others.put("carCount", group(rows, "transfer", "plate", "plate", "count", true, false).size());
        others.put("totalWeight", sum(rows, "transfer"));
        others.put("totalCount", count(rows, "transfer"));
        Map<String, Object> byCar = new LinkedHashMap<>();
        byCar.put("transferCount", group(rows, "transfer", "plate", "plate", "count", true, false));
        byCar.put("transferWeight", group(rows, "transfer", "plate", "plate", "toal", false, false));
        Map<String, Object> byMonth = new LinkedHashMap<>();
        byMonth.put("weight", group(rows, "transfer", "month", "month", "total", false, false));
        byMonth.put("amount", group(rows, "transfer", "month", "month", "count", true, false));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("countOthers", others);
        data.put("countGroupByType", group(rows, "transfer", "carType", "typeCh", "count", true, false));
        data.put("selectGroupByCar", byCar);
        data.put("selectGroupByMonth", byMonth);
        return data;
    }

    private static Map<String, Object> hospital(List<Map<String, Object>> rows) {
        List<Map<String, Object>> inventory = inventory(rows, "name", "total", "out");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("selectTotalInByYear", sum(rows, "in"));
        data.put("selectTotalOutByYear", sum(rows, "out"));
        data.put("selectTotalBillByYear", count(rows, "bill"));
        data.put("selectTotalInventory", stock(inventory, "total"));
        data.put("inventory", inventory);
        data.put("selectBillCount", group(rows, "bill", "month", "month", "count", true, false));
        data.put("hospitalIn", group(rows, "in", "month", "month", "total", false, false));
        data.put("selectTotalCountByMonth", group(rows, "out", "month", "month", "total", false, false));
        return data;
    }
}
