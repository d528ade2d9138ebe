/* Part of the stand-in for the app's backend server (see Backend): waste in, stock and out of producers and hospitals, collection and labels. */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A store-in is one row per weighed item (its label code is detailBatchNo) under one batchNo; an
 * item is out once an out row names its code. The stock of a waste is what came in less what went
 * out under its name.
 */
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
        // Whether the company weighs on a scale (null: it does).
        b.get("/api-web/company/getCompanyIsKey", call -> {
            Map<String, Object> company = call.find("companies", call.param("id"));
            return company == null ? Reply.fail(500, "单位不存在") : Reply.ok(company.get("isKey"));
        });

        // Producers: in, stock, out.
        b.post("/api-web/wasteProduceIn/saveBatch", call -> storeIn(call, "wasteProduceIn", "total", "RK"));
        b.post("/api-web/wasteProduceIn/save", call -> storeIn(call, "wasteProduceIn", "total", "RK"));
        b.post("/api-web/wasteProduceIn/queryAll", call -> Reply.ok(call.page(batches(mine(call, "wasteProduceIn", "name"), "total"))));
        b.post("/api-web/wasteProduceIn/queryPage", call -> Reply.ok(call.page(mine(call, "wasteProduceIn", "batchNo"))));
        b.post("/api-web/wasteProduceIn/selectByDetailBatchNo", call -> Reply.ok(call.page(items(call, "wasteProduceIn", false))));
        b.post("/api-web/wasteProduceIn/getNotOutWaste", call -> Reply.ok(call.page(items(call, "wasteProduceIn", true))));
        b.post("/api-web/wasteProduceIn/getManualInputList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : items(call, "wasteProduceIn", true)) {
                if ("1".equals(Call.text(row.get("manualInput")))) {
                    rows.add(row);
                }
            }
            return Reply.ok(call.page(rows));
        });
        b.post("/api-web/wasteProduceIn/queryDetail", call -> {
            Map<String, Object> item = item(call, "wasteProduceIn", call.param("detailBatchNo"));
            return Reply.ok(item == null ? null : withOut(call, "wasteProduceOut", item));
        });
        b.post("/api-web/wasteProduceInventory/queryPage", call -> Reply.ok(call.page(stock(call, "wasteProduceIn", "wasteProduceOut", "total", "total", "total"))));
        b.post("/api-web/wasteProduceOut/save", call -> outOfStock(call, "wasteProduceIn", "wasteProduceOut", "total", "total", "username"));
        b.post("/api-web/wasteProduceOut/insertBatch", call -> outByCode(call, "wasteProduceIn", "wasteProduceOut", "total"));
        b.post("/api-web/wasteProduceOut/queryAll", call -> Reply.ok(call.page(batches(mine(call, "wasteProduceOut", "name"), "total"))));
        b.post("/api-web/wasteProduceOut/queryPage", call -> Reply.ok(call.page(mine(call, "wasteProduceOut", "batchNo"))));

        // Returns: what a scanned code is, then the cancel the company's type calls for.
        b.post("/api-web/wasteProduceOut/queryOptional", call -> {
            String code = call.param("detailBatchNo");
            Map<String, Object> item = item(call, "wasteProduceIn", code);
            Map<String, Object> out = item(call, "wasteProduceOut", code);
            // a producer's item weighs its total; a hospital's its inWeight (the producer's form posts an inWeight of 0 too)
            boolean hospital = item == null;
            if (hospital) {
                item = item(call, "wasteHospitalIn", code);
                out = item(call, "wasteHospitalOut", code);
            }
            if (item == null) {
                return Reply.fail(500, "没有发现此种危废");
            }
            Map<String, Object> data = new LinkedHashMap<>(item);
            data.put("total", amount(item.get(hospital ? "inWeight" : "total")));
            data.put("unitCh", item.get(hospital ? "weightUnitCh" : "unitCh"));
            data.put("outTime", out == null ? "" : out.get("outTime"));
            return Reply.ok(data);
        });
        b.post("/api-web/wasteProduceIn/cancelIn/{code}", call -> {
            Map<String, Object> item = item(call, "wasteProduceIn", call.vars.get("code"));
            if (item == null) {
                return Reply.fail(500, "没有发现此种危废");
            }
            if (item(call, "wasteProduceOut", call.vars.get("code")) != null) {
                return Reply.fail(500, "此危废已经出库，不能退回");
            }
            b.table("wasteProduceIn").remove(item);
            return Reply.ok(null);
        });
        b.post("/api-web/wasteProduceOut/cancel/{code}", call -> cancelOut(call, "wasteProduceOut"));
        b.post("/api-web/wasteHospitalOut/cancel/{code}", call -> cancelOut(call, "wasteHospitalOut"));

        // Hospitals: in, stock, out.
        b.post("/api-web/wasteHospitalIn/saveBatch", call -> storeIn(call, "wasteHospitalIn", "inWeight", "YRK"));
        b.post("/api-web/wasteHospitalIn/queryAll", call -> Reply.ok(call.page(batches(mine(call, "wasteHospitalIn", "name"), "inWeight"))));
        b.post("/api-web/wasteHospitalIn/queryPage", call -> Reply.ok(call.page(mine(call, "wasteHospitalIn", "batchNo"))));
        b.post("/api-web/wasteHospitalIn/selectOne", call -> {
            Map<String, Object> item = item(call, "wasteHospitalIn", call.param("detailBatchNo"));
            return Reply.ok(item == null ? null : withOut(call, "wasteHospitalOut", item));
        });
        b.post("/api-web/wasteHospitalInventory/queryPage", call -> Reply.ok(call.page(stock(call, "wasteHospitalIn", "wasteHospitalOut", "inWeight", "outWeight", "invWeight"))));
        b.post("/api-web/wasteHospitalOut/save", call -> outOfStock(call, "wasteHospitalIn", "wasteHospitalOut", "inWeight", "outWeight", "outPerson"));
        b.post("/api-web/wasteHospitalOut/insertBatch", call -> outByCode(call, "wasteHospitalIn", "wasteHospitalOut", "inWeight"));
        b.post("/api-web/wasteHospitalOut/queryPage", call -> Reply.ok(call.page(mine(call, "wasteHospitalOut", "batchNo"))));
    }

    /** The rows of the signed-in user's company whose given text fields contain what the request asks. */
    private static List<Map<String, Object>> mine(Call call, String table, String... likes) {
        // the transfer lists ask for transfers only
        return call.like(call.owned(call.where(table, "isTransfer"), "companyId", "companyId"), likes);
    }

    /** The company's item with the label code, or null. */
    private static Map<String, Object> item(Call call, String table, String code) {
        for (Map<String, Object> row : mine(call, table)) {
            if (code.equals(Call.text(row.get("detailBatchNo")))) {
                return row;
            }
        }
        return null;
    }

    /** The company's items whose code holds the searched one; only those still in store when asked. */
    private static List<Map<String, Object>> items(Call call, String table, boolean inStoreOnly) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : mine(call, table, "detailBatchNo")) {
            if (!inStoreOnly || item(call, "wasteProduceOut", Call.text(row.get("detailBatchNo"))) == null) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The item with isOut: 1 when an out row names its code. */
    private static Map<String, Object> withOut(Call call, String outTable, Map<String, Object> item) {
        Map<String, Object> data = new LinkedHashMap<>(item);
        data.put("isOut", item(call, outTable, Call.text(item.get("detailBatchNo"))) == null ? 0 : 1);
        return data;
    }

    /** One row a batch: the first item's fields with the batch's summed weight. */
    static List<Map<String, Object>> batches(List<Map<String, Object>> rows, String weight) {
        Map<String, Map<String, Object>> batches = new LinkedHashMap<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> batch = batches.computeIfAbsent(Call.text(row.get("batchNo")), k -> {
                Map<String, Object> first = new LinkedHashMap<>(row);
                first.put(weight, 0.0);
                return first;
            });
            batch.put(weight, Call.add((Double) batch.get(weight), amount(row.get(weight))));
        }
        return new ArrayList<>(batches.values());
    }

    /** The company's stock: a row a waste name with what came in less what went out, where any is left. */
    private static List<Map<String, Object>> stock(Call call, String inTable, String outTable, String inWeight, String outWeight, String stockWeight) {
        Map<String, Map<String, Object>> stock = new LinkedHashMap<>();
        for (Map<String, Object> row : mine(call, inTable, "name")) {
            Map<String, Object> waste = stock.computeIfAbsent(Call.text(row.get("name")), name -> {
                Map<String, Object> first = new LinkedHashMap<>(row);
                first.put("id", name);
                first.put(stockWeight, 0.0);
                return first;
            });
            waste.put(stockWeight, Call.add((Double) waste.get(stockWeight), amount(row.get(inWeight))));
        }
        for (Map<String, Object> row : mine(call, outTable)) {
            Map<String, Object> waste = stock.get(Call.text(row.get("name")));
            if (waste != null) {
                waste.put(stockWeight, Call.add((Double) waste.get(stockWeight), -amount(row.get(outWeight))));
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> waste : stock.values()) {
            if ((Double) waste.get(stockWeight) > 0.0001) {
                rows.add(waste);
            }
        }
        return rows;
    }

    /** Stores the posted items (a JSON array) as one new batch. */
    private static Reply storeIn(Call call, String table, String weight, String prefix) {
        // a batch is a list of items; a single store-in sends one
        List<Map<String, Object>> items = Call.items(call.json() instanceof Map ? Collections.singletonList(call.json()) : call.json());
        if (items.isEmpty()) {
            return Reply.fail(500, "没有入库的危废");
        }
        String batchNo = prefix + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        for (Map<String, Object> item : items) {
            if (amount(item.get(weight)) <= 0) {
                return Reply.fail(500, "重量必须大于0");
            }
            if (item(call, table, Call.text(item.get("detailBatchNo"))) != null) {
                return Reply.fail(500, "此危废已经入库");
            }
        }
        for (Map<String, Object> item : items) {
            Map<String, Object> row = call.batchRow(item, batchNo);
            row.put(weight, amount(item.get(weight)));
            row.put("inTime", Call.now());
            if (table.equals("wasteProduceIn")) {
                catalogued(call, row);
            } else {
                // a hospital's form picks its shape and packing from the shapeType and modelType dictionaries
                row.put("shapeCh", OperationRoutes.dictionaryName(call.backend, "shapeType", Call.text(row.get("shape"))));
                row.put("packageTypeCh", OperationRoutes.dictionaryName(call.backend, "modelType", Call.text(row.get("packageType"))));
            }
            call.backend.table(table).add(0, row);
        }
        return Reply.ok(batchNo);
    }

    /** What the server joins to a producer's item: its waste's names and label texts from the company's catalogue, and its packing's name. */
    private static void catalogued(Call call, Map<String, Object> row) {
        Map<String, Object> waste = call.waste(row.get("name"));
        String[][] joined = {{"wasteName", "name"}, {"wasteCode", "code"}, {"wasteType", "type"}, {"wasteTypeName", "typeName"},
                {"shapeCh", "shapeCh"}, {"component", "component"}, {"character", "character"}, {"careful", "careful"}};
        for (String[] field : joined) {
            row.putIfAbsent(field[0], waste.get(field[1]));
        }
        row.put("packageTypeCh", OperationRoutes.dictionaryName(call.backend, "packingType", Call.text(row.get("packageType"))));
    }

    /** Takes an amount of one waste out of the stock, never more than is left. */
    private static Reply outOfStock(Call call, String inTable, String outTable, String inWeight, String outWeight, String person) {
        double wanted = amount(call.param(outWeight));
        Map<String, Object> waste = null;
        for (Map<String, Object> row : stock(call, inTable, outTable, inWeight, outWeight, "left")) {
            if (call.param("id").equals(Call.text(row.get("id")))) {
                waste = row;
            }
        }
        if (waste == null || wanted <= 0 || wanted > (Double) waste.get("left") + 0.0001) {
            return Reply.fail(500, "出库量不能大于库存量");
        }
        Map<String, Object> row = new LinkedHashMap<>(waste);
        row.remove("left");
        row.remove("detailBatchNo");
        row.put("id", UUID.randomUUID().toString());
        row.put("batchNo", "CK" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
        row.put(outWeight, wanted);
        row.put(person, call.param(person));
        if (outTable.equals("wasteProduceOut")) {
            // sent for disposal (委外处置, status 1), as the producer's out forms default and its seeded outs carry
            row.put("status", 1);
        }
        row.put("outTime", Call.now());
        call.backend.table(outTable).add(0, row);
        return Reply.ok(null);
    }

    /** Sends out the scanned items ("jsonArray", a JSON array as text) as one batch; an item already out is refused. */
    private static Reply outByCode(Call call, String inTable, String outTable, String inWeight) {
        List<Map<String, Object>> sent = Call.items(call.param("jsonArray"));
        if (sent.isEmpty()) {
            return Reply.fail(500, "请扫描二维码");
        }
        for (Map<String, Object> one : sent) {
            String code = Call.text(one.get("detailBatchNo"));
            if (item(call, inTable, code) == null) {
                return Reply.fail(500, "没有发现此种危废");
            }
            if (item(call, outTable, code) != null) {
                return Reply.fail(500, "此危废已经出库");
            }
        }
        String batchNo = "CK" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        for (Map<String, Object> one : sent) {
            Map<String, Object> row = new LinkedHashMap<>(item(call, inTable, Call.text(one.get("detailBatchNo"))));
            row.putAll(one);
            row.put("id", UUID.randomUUID().toString());
            row.put("companyId", call.user("companyId"));
            row.put("batchNo", batchNo);
            if (inTable.equals("wasteHospitalIn")) {
                row.put("outWeight", amount(row.get(inWeight)));
            } else {
                row.put("total", amount(row.get(inWeight)));
                row.put("billCode", call.param("code").isEmpty() ? call.param("one") : call.param("code"));
            }
            row.put("outTime", Call.now());
            call.backend.table(outTable).add(0, row);
        }
        return Reply.ok(batchNo);
    }

    /** Takes an item back from out: its out row goes, so it is in store again. */
    private static Reply cancelOut(Call call, String outTable) {
        Map<String, Object> out = item(call, outTable, call.vars.get("code"));
        if (out == null) {
            return Reply.fail(500, "此危废未出库，不能退回");
        }
        call.backend.table(outTable).remove(out);
        return Reply.ok(null);
    }

    static double amount(Object value) {
        String text = Call.text(value);
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }
}
