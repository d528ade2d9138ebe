/* Part of the stand-in for the app's backend server (see Backend): operators' store-in and out, transfers, factory exit and handover. */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class OperationRoutes implements Backend.Routes {
    private static final AtomicInteger BATCHES = new AtomicInteger();

    @Override
    public void register(Backend b) {
        // Operator (business) store-in: lists by batch, detail by batch, scans of producer batches.
        b.post("/api-web/wasteBusinessIn/queryAll", call -> Reply.ok(call.page(batches(call, "wasteBusinessIn"))));
        b.post("/api-web/wasteBusinessIn/queryDetail", call -> Reply.ok(call.page(ofBatch(call, "wasteBusinessIn"))));
        b.get("/api-web/wasteProduceIn/queryWasteBill", call -> producerItem(call, call.param("detailBatchNo")));
        b.get("/api-web/wasteBusinessIn/transferScan/{code}", call -> producerItem(call, call.vars.get("code")));
        b.post("/api-web/wasteBusinessIn/saveBatch", call -> storeIn(call, Call.items(call.json())));
        b.post("/api-web/wasteBusinessIn/transferIn", call -> storeIn(call, Call.items(call.param("jsonArray"))));
        // Operator stock and out.
        b.post("/api-web/wasteBusinessInventory/query", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : own(call, "wasteBusinessInventory")) {
                if (number(row.get("wasteWeight")) > 0 && Call.text(row.get("wasteName")).contains(call.param("wasteName"))) {
                    rows.add(row);
                }
            }
            return Reply.ok(call.page(rows));
        });
        b.post("/api-web/wasteBusinessInventory/out", call -> {
            Map<String, Object> stock = call.find("wasteBusinessInventory", call.param("id"));
            double weight = number(call.body().get("wasteWeight"));
            if (stock == null || weight <= 0 || weight > number(stock.get("wasteWeight"))) {
                return Reply.fail(500, "出库重量超出库存");
            }
            Map<String, Object> out = new LinkedHashMap<>(stock);
            out.putAll(call.body());
            outRows(call, java.util.Collections.singletonList(out), "");
            return Reply.ok(null);
        });
        b.post("/api-web/wasteBusinessOut/queryAll", call -> Reply.ok(call.page(batches(call, "wasteBusinessOut"))));
        b.post("/api-web/wasteBusinessOut/queryDetail", call -> Reply.ok(call.page(ofBatch(call, "wasteBusinessOut"))));
        b.get("/api-web/wasteBusinessIn/queryWasteDetail", call -> storedItem(call, call.param("detailBatchNo")));
        b.get("/api-web/wasteBusinessOut/transferScan/{code}", call -> storedItem(call, call.vars.get("code")));
        b.post("/api-web/wasteBusinessOut/saveBatch", call -> storeOut(call, Call.items(call.json()), ""));
        b.post("/api-web/wasteBusinessOut/transferOut", call -> storeOut(call, Call.items(call.param("jsonArray")), call.param("code")));
        // Producer-to-operator transfers.
        b.get("/api-web/wasteProduceOut/transferScan/{code}", call -> {
            Map<String, Object> item = first(call, "wasteProduceIn", call.vars.get("code"), call.user("companyId"));
            if (item == null) {
                return Reply.fail(500, "没有发现此种危废");
            }
            Map<String, Object> data = new LinkedHashMap<>(item);
            data.put("isOut", first(call, "wasteProduceOut", call.vars.get("code"), null) == null ? 0 : 1);
            return Reply.ok(data);
        });
        b.post("/api-web/wasteProduceOut/transferOut", call -> {
            List<Map<String, Object>> items = Call.items(call.param("jsonArray"));
            if (anyIn(call, "wasteProduceOut", items, null)) {
                return Reply.fail(500, "此危废已经出库");
            }
            String batchNo = batchNo("PO");
            for (Map<String, Object> item : items) {
                Map<String, Object> row = call.batchRow(item, batchNo);
                row.put("billCode", call.param("code").isEmpty() ? item.get("billCode") : call.param("code"));
                row.put("isTransfer", 1);
                row.put("outTime", Call.now());
                b.table("wasteProduceOut").add(0, row);
            }
            return Reply.ok(batchNo);
        });
        b.get("/api-web/wasteProduceIn/transferScan/{code}", call -> {
            Map<String, Object> sent = first(call, "wasteProduceOut", call.vars.get("code"), null);
            if (sent == null || number(sent.get("isTransfer")) != 1) {
                return Reply.fail(500, "没有发现此种危废");
            }
            Map<String, Object> data = new LinkedHashMap<>(sent);
            data.put("isOut", first(call, "wasteProduceIn", call.vars.get("code"), call.user("companyId")) == null ? 0 : 1);
            return Reply.ok(data);
        });
        b.post("/api-web/wasteProduceIn/transferIn", call -> {
            List<Map<String, Object>> items = Call.items(call.param("jsonArray"));
            if (anyIn(call, "wasteProduceIn", items, call.user("companyId"))) {
                return Reply.fail(500, "此危废已经入库");
            }
            String batchNo = batchNo("PT");
            for (Map<String, Object> item : items) {
                Map<String, Object> row = call.batchRow(item, batchNo);
                row.put("isTransfer", 1);
                row.put("inTime", Call.now());
                b.table("wasteProduceIn").add(0, row);
            }
            return Reply.ok(batchNo);
        });
        // The bills an out can go under: those of the signed-in company.
        b.post("/api-web/wasteBillProduce/query", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> bill : b.table("wasteBills")) {
                if (call.user("companyId").equals(Call.text(bill.get("produceCompanyId"))) || call.user("companyId").equals(Call.text(bill.get("acceptCompanyId")))) {
                    rows.add(bill);
                }
            }
            return Reply.ok(rows);
        });
        // Out-of-city factory exit.
        b.post("/api-web/wasteBusinessInOut/getOutPage", call -> Reply.ok(call.page(call.like(own(call, "wasteBusinessInOut"), "plate"))));
        b.get("/api-web/wasteBusinessInOut/getCarNo", call -> {
            // The vehicles that brought out-of-city waste in and have not left yet.
            Map<String, Map<String, Object>> cars = new LinkedHashMap<>();
            for (Map<String, Object> row : own(call, "wasteBusinessIn")) {
                String plate = Call.text(row.get("plate"));
                if ("0".equals(Call.text(row.get("isLocal"))) && !plate.isEmpty() && !cars.containsKey(plate) && !left(call, plate)) {
                    Map<String, Object> car = new LinkedHashMap<>();
                    car.put("id", row.get("id"));
                    car.put("plate", plate);
                    car.put("transportNo", row.get("transportNo"));
                    car.put("billCode", row.get("billCode"));
                    car.put("driverName", row.get("driver"));
                    car.put("driverPhone", row.get("driverPhone"));
                    cars.put(plate, car);
                }
            }
            return Reply.ok(new ArrayList<>(cars.values()));
        });
        b.post("/api-web/wasteBusinessInOut/saveOut", call -> {
            if (call.param("vehiclesCode").isEmpty()) {
                return Reply.fail(500, "请选择车牌号");
            }
            Map<String, Object> row = call.insert("wasteBusinessInOut");
            row.put("plate", call.param("vehiclesCode"));
            row.put("companyId", call.user("companyId"));
            row.put("unitCh", dictionaryName(b, "unitType", call.param("unit")));
            return Reply.ok(row.get("id"));
        });
        b.get("/api-web/wasteBusinessInOut/deleteById", call -> {
            Map<String, Object> row = call.find("wasteBusinessInOut", call.param("id"));
            if (row == null || !call.user("companyId").equals(Call.text(row.get("companyId")))) {
                return Reply.fail(500, "记录不存在");
            }
            b.table("wasteBusinessInOut").remove(row);
            return Reply.ok(null);
        });
        // Small hospitals' handover records: one row a batch, the detail lists the batch.
        b.post("/api-web/hospitalTransferRecord/queryAll", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            Map<String, Boolean> seen = new LinkedHashMap<>();
            for (Map<String, Object> row : b.table("hospitalTransferRecord")) {
                // the hospital's own records, or the driver's who handed them over
                boolean mine = call.user("companyId").equals(Call.text(row.get("produceId")))
                        || call.user("id").equals(Call.text(row.get("driverId")));
                if (mine && Call.text(row.get("produceName")).contains(call.param("produceName"))
                        && seen.put(Call.text(row.get("batchNo")), true) == null) {
                    rows.add(row);
                }
            }
            return Reply.ok(call.page(totalled(b, rows)));
        });
        b.post("/api-web/hospitalTransferRecord/query", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : call.where("hospitalTransferRecord", "batchNo")) {
                if (call.user("companyId").equals(Call.text(row.get("produceId"))) || call.user("id").equals(Call.text(row.get("driverId")))) {
                    rows.add(row);
                }
            }
            return Reply.ok(call.page(totalled(b, rows)));
        });
    }

    /** The handover rows as the screens show them: each weighs what its whole batch (one row a category) weighs. */
    private static List<Map<String, Object>> totalled(Backend b, List<Map<String, Object>> rows) {
        Map<String, Double> totals = new LinkedHashMap<>();
        synchronized (b.table("hospitalTransferRecord")) {
            for (Map<String, Object> row : b.table("hospitalTransferRecord")) {
                totals.merge(Call.text(row.get("batchNo")), number(row.get("weight")), Call::add);
            }
        }
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> copy = new LinkedHashMap<>(row);
            copy.put("weight", totals.get(Call.text(row.get("batchNo"))));
            shown.add(copy);
        }
        return shown;
    }

    /** A producer's stored item by its code, with whether the producer sent it out (and under which bill) and whether an operator took it in. */
    private static Reply producerItem(Call call, String code) {
        Map<String, Object> item = first(call, "wasteProduceIn", code, null);
        if (item == null) {
            return Reply.fail(500, "没有发现此种危废");
        }
        Map<String, Object> data = new LinkedHashMap<>(item);
        Map<String, Object> out = first(call, "wasteProduceOut", code, null);
        data.put("pIsOut", out == null ? 0 : 1);
        if (out != null) {
            data.put("billCode", out.get("billCode"));
        }
        data.put("bIsIn", first(call, "wasteBusinessIn", code, null) == null ? 0 : 1);
        return Reply.ok(data);
    }

    /** An item in the operator's store by its code; bIsIn tells whether it has gone out already. */
    private static Reply storedItem(Call call, String code) {
        Map<String, Object> item = first(call, "wasteBusinessIn", code, call.user("companyId"));
        if (item == null) {
            return Reply.fail(500, "没有发现此种危废");
        }
        Map<String, Object> data = new LinkedHashMap<>(item);
        data.put("bIsIn", first(call, "wasteBusinessOut", code, call.user("companyId")) == null ? 0 : 1);
        return Reply.ok(data);
    }

    private static Reply storeIn(Call call, List<Map<String, Object>> items) {
        if (items.isEmpty()) {
            return Reply.fail(500, "请先扫描二维码");
        }
        if (anyIn(call, "wasteBusinessIn", items, null)) {
            return Reply.fail(500, "此危废经营端已经入库");
        }
        String batchNo = batchNo("BI");
        for (Map<String, Object> item : items) {
            Map<String, Object> row = call.batchRow(item, batchNo);
            row.put("inTime", Call.now());
            row.put("createTime", Call.now());
            if (Call.text(row.get("isLocal")).isEmpty()) {
                row.put("isLocal", "1");
            }
            row.put("wasteWeight", weight(item));
            row.put("loadDeviceCh", dictionaryName(call.backend, "containerType", Call.text(item.get("loadDevice"))));
            // a packed store-in (127) posts its catalogue shape and its packing by the packingType dictionary; a scanned item carries their names
            row.putIfAbsent("shapeCh", call.waste(row.get("wasteName")).get("shapeCh"));
            row.putIfAbsent("packageTypeCh", dictionaryName(call.backend, "packingType", Call.text(row.get("packageType"))));
            call.backend.table("wasteBusinessIn").add(0, row);
            Map<String, Object> stock = inventory(call, row);
            stock.put("wasteWeight", Call.add(number(stock.get("wasteWeight")), weight(item)));
        }
        return Reply.ok(batchNo);
    }

    private static Reply storeOut(Call call, List<Map<String, Object>> items, String billCode) {
        if (items.isEmpty()) {
            return Reply.fail(500, "请先扫描二维码");
        }
        if (anyIn(call, "wasteBusinessOut", items, call.user("companyId"))) {
            return Reply.fail(500, "此危废经营端已经出库");
        }
        return Reply.ok(outRows(call, items, billCode));
    }

    /** Records the items as one out batch and takes their weight off the operator's stock. */
    private static String outRows(Call call, List<Map<String, Object>> items, String billCode) {
        String batchNo = batchNo("BO");
        for (Map<String, Object> item : items) {
            Map<String, Object> row = call.batchRow(item, batchNo);
            row.put("createTime", Call.now());
            if (!billCode.isEmpty()) {
                row.put("billCode", billCode);
            }
            row.put("wasteWeight", weight(item));
            call.backend.table("wasteBusinessOut").add(0, row);
            Map<String, Object> stock = inventory(call, row);
            stock.put("wasteWeight", Math.max(0, Call.add(number(stock.get("wasteWeight")), -weight(item))));
        }
        return batchNo;
    }

    /** The operator's stock row of the item's waste, made when there is none. */
    private static Map<String, Object> inventory(Call call, Map<String, Object> item) {
        for (Map<String, Object> row : own(call, "wasteBusinessInventory")) {
            if (Call.text(row.get("wasteName")).equals(Call.text(item.get("wasteName")))) {
                return row;
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", java.util.UUID.randomUUID().toString());
        row.put("companyId", call.user("companyId"));
        for (String key : new String[]{"wasteName", "wasteType", "wasteTypeName", "wasteCode", "unit", "unitCh", "billCode", "batchNo"}) {
            row.put(key, item.get(key));
        }
        row.put("wasteWeight", 0d);
        row.put("inTime", Call.now());
        call.backend.table("wasteBusinessInventory").add(0, row);
        return row;
    }

    /** One row a batch of the signed-in company, filtered by the list's fields: the first row's fields with the batch's summed weight. */
    private static List<Map<String, Object>> batches(Call call, String table) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : own(call, table)) {
            boolean local = call.param("isLocal").isEmpty() || call.param("isLocal").equals(Call.text(row.get("isLocal")));
            if (local && Call.text(row.get("wasteName")).contains(call.param("wasteName"))
                    && Call.text(row.get("produceCompany")).contains(call.param("produceCompany"))) {
                rows.add(row);
            }
        }
        return StockRoutes.batches(rows, "wasteWeight");
    }

    private static List<Map<String, Object>> ofBatch(Call call, String table) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : own(call, table)) {
            if (call.param("batchNo").equals(Call.text(row.get("batchNo")))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static List<Map<String, Object>> own(Call call, String table) {
        return call.owned(call.where(table), "companyId", "companyId");
    }

    /** Whether one of the items (by code) is in the table already, of the given company when one is named. */
    private static boolean anyIn(Call call, String table, List<Map<String, Object>> items, String companyId) {
        for (Map<String, Object> item : items) {
            if (first(call, table, Call.text(item.get("detailBatchNo")), companyId) != null) {
                return true;
            }
        }
        return false;
    }

    /** The first row of a table with the item code, of the given company when one is named. */
    private static Map<String, Object> first(Call call, String table, String code, String companyId) {
        synchronized (call.backend.table(table)) {
            for (Map<String, Object> row : call.backend.table(table)) {
                if (code.equals(Call.text(row.get("detailBatchNo"))) && (companyId == null || companyId.equals(Call.text(row.get("companyId"))))) {
                    return row;
                }
            }
        }
        return null;
    }

    private static boolean left(Call call, String plate) {
        for (Map<String, Object> row : own(call, "wasteBusinessInOut")) {
            if (plate.equals(Call.text(row.get("plate")))) {
                return true;
            }
        }
        return false;
    }

    static String dictionaryName(Backend b, String type, String value) {
        for (Map<String, Object> row : b.table("dictionaries")) {
            if (type.equals(Call.text(row.get("type"))) && value.equals(Call.text(row.get("value")))) {
                return Call.text(row.get("name"));
            }
        }
        return value;
    }

    /** The weight an item brings: what was weighed, else what its record holds. */
    private static double weight(Map<String, Object> item) {
        for (String key : new String[]{"wasteWeight", "actualWeight", "total"}) {
            if (number(item.get(key)) > 0) {
                return number(item.get(key));
            }
        }
        return 0;
    }

    private static double number(Object v) {
        try {
            return Double.parseDouble(Call.text(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String batchNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", BATCHES.incrementAndGet());
    }
}
