/* Part of the stand-in for the app's backend server (see Backend): the driver's app, transport tasks, routes and vehicle tracks. */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class TransportRoutes implements Backend.Routes {

    /** Transport status: waiting to be taken, running, completed. */
    private static final String WAITING = "0";
    private static final String RUNNING = "1";
    private static final String COMPLETED = "2";

    @Override
    @SuppressWarnings("unchecked")
    public void register(Backend b) {
        // The driver's transports: the running one, those waiting, those completed.
        b.post("/api-web/driver-app/selectIsTake", call -> {
            List<Map<String, Object>> running = driverTransports(call, RUNNING);
            return running.isEmpty() ? Reply.fail(500, "暂无运输任务") : Reply.ok(task(call, running.get(0)));
        });
        b.post("/api-web/driver-app/selectNotTake", call -> Reply.ok(call.page(driverTransports(call, WAITING))));
        b.post("/api-web/driver-app/selectIsComplete", call -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> transport : driverTransports(call, COMPLETED)) {
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("baseInfo", baseInfo(transport));
                record.put("carPaths", track(call, Call.text(transport.get("transportNo"))));
                records.add(record);
            }
            return Reply.ok(call.page(records));
        });
        b.post("/api-web/driver-app/queryDetail", call -> {
            Map<String, Object> transport = call.find("driverTransports", call.param("id"));
            return transport == null ? Reply.fail(500, "运输单不存在") : Reply.ok(task(call, transport));
        });
        b.post("/api-web/driver-app/takeTransport", call -> {
            Map<String, Object> transport = call.find("driverTransports", call.param("id"));
            if (transport == null || !WAITING.equals(Call.text(transport.get("status")))) {
                return Reply.fail(500, "该任务已被接单");
            }
            if (!driverTransports(call, RUNNING).isEmpty()) {
                return Reply.fail(500, "请先结束当前任务");
            }
            transport.put("status", RUNNING);
            transport.put("startPlace", call.param("startPlace"));
            transport.put("startDate", Call.now());
            return Reply.ok(null);
        });
        b.post("/api-web/driver-app/createTransport", call -> {
            if (!driverTransports(call, RUNNING).isEmpty()) {
                return Reply.fail(500, "请先结束当前任务");
            }
            Map<String, Object> transport = call.insert("driverTransports");
            transport.put("transportNo", "YS" + System.currentTimeMillis());
            transport.put("transportType", "1");
            transport.put("driverId", call.user("id"));
            transport.put("driverName", call.user("username"));
            transport.put("companyId", call.user("companyId"));
            transport.put("produceCompanyId", "");
            transport.put("status", RUNNING);
            return Reply.ok(task(call, transport));
        });
        b.post("/api-web/driver-app/completeTransport/", call -> {
            Map<String, Object> transport = call.find("driverTransports", call.param("id"));
            if (transport == null || !RUNNING.equals(Call.text(transport.get("status")))) {
                return Reply.fail(500, "任务不在运输中");
            }
            transport.put("status", COMPLETED);
            transport.put("endPlace", call.param("endPlace"));
            transport.put("endDate", call.param("endDate"));
            return Reply.ok(null);
        });
        b.post("/api-web/driver-app/updateProduceCompany", call -> {
            Map<String, Object> transport = call.find("driverTransports", call.param("id"));
            if (transport == null) {
                return Reply.fail(500, "运输单不存在");
            }
            transport.put("produceCompanyId", call.param("produceCompanyId"));
            return Reply.ok("");
        });
        // The hospitals a transport can collect from: all but the small ones, which hand over instead.
        b.post("/api-web/company/queryHospitalNoSmall", call -> {
            List<Map<String, Object>> hospitals = new ArrayList<>();
            for (Map<String, Object> company : b.table("companies")) {
                if ("3".equals(Call.text(company.get("character"))) && !"1".equals(Call.text(company.get("isSmall")))) {
                    hospitals.add(hospital(company));
                }
            }
            return Reply.ok(hospitals);
        });
        b.get("/api-web/company/scanHospital/{id}", call -> {
            Map<String, Object> company = call.find("companies", call.param("id"));
            return company == null || !"3".equals(Call.text(company.get("character"))) ? Reply.fail(500, "不是医院的二维码") : Reply.ok(hospital(company));
        });
        // The vehicle's fixes while a transport runs.
        b.post("/api-web/carPath/save", call -> {
            for (Object fix : (List<?>) call.json()) {
                b.table("carPaths").add((Map<String, Object>) fix);
            }
            return Reply.ok(null);
        });
        // Manifest scan: the bill's details, then the driver's confirmation with where it was given.
        b.post("/api-web/wasteBillAll/scanInfo/{billCode}", call -> {
            Map<String, Object> bill = bill(call);
            return bill == null ? Reply.fail(500, "联单不存在") : Reply.ok("联单编号:" + bill.get("billCode") + "\n产废单位:" + bill.get("produceName")
                    + "\n废物名称:" + bill.get("wasteName") + "\n数量:" + Call.text(bill.get("transferNumber")) + bill.get("wasteUnitCh"));
        });
        b.post("/api-web/driver-app/scan", call -> {
            Map<String, Object> bill = bill(call);
            if (bill == null) {
                return Reply.fail(500, "联单不存在");
            }
            if ("1".equals(Call.text(bill.get("driverConfirm")))) {
                return Reply.fail(500, "该联单司机已确认");
            }
            bill.put("driverConfirm", "1");
            bill.put("driverId", call.user("id"));
            bill.put("driverLng", call.body().get("lng"));
            bill.put("driverLat", call.body().get("lat"));
            // handed over: the bill is in transport, for the receiver to confirm
            if ("3.5".equals(bill.get("status"))) {
                BillRoutes.status(bill, "4", "运输中");
            }
            return Reply.ok(null);
        });
        // Route tasks: the routes (status 1 once chosen) and their pick-up points; choosing one gives
        // the driver a task per point.
        b.get("/api-web/tpRoute/getVoList", call -> {
            List<Map<String, Object>> routes = new ArrayList<>();
            for (Map<String, Object> route : b.table("tpRoutes")) {
                Map<String, Object> vo = new LinkedHashMap<>(route);
                vo.put("pointList", points(call, route));
                routes.add(vo);
            }
            return Reply.ok(routes);
        });
        b.get("/api-web/tpRoute/selectRoute", call -> {
            Map<String, Object> route = call.find("tpRoutes", call.param("id"));
            if (route == null || call.param("carNo").isEmpty()) {
                return Reply.fail(500, "请选择路线和车辆");
            }
            if ("1".equals(Call.text(route.get("status")))) {
                return Reply.fail(500, "当前路线已被选择!");
            }
            route.put("status", "1");
            String created = Call.now();
            for (Map<String, Object> point : points(call, route)) {
                Map<String, Object> task = new LinkedHashMap<>();
                task.put("id", UUID.randomUUID().toString());
                task.put("routeId", route.get("id"));
                task.put("routeName", route.get("name"));
                task.put("createTime", created);
                task.put("ppId", point.get("id"));
                task.put("ppName", point.get("name"));
                task.put("ppAddr", point.get("addr"));
                task.put("ppArea", point.get("area"));
                task.put("carNo", call.param("carNo"));
                task.put("driverId", call.user("id"));
                task.put("driverName", call.user("username"));
                task.put("comName", call.find("companies", call.user("companyId")).get("name"));
                status(task, WAITING);
                b.table("taskBases").add(task);
            }
            return Reply.ok("");
        });
        b.get("/api-web/taskBase/getRouteTaskPage", call -> {
            Map<String, Map<String, Object>> routes = new LinkedHashMap<>();
            for (Map<String, Object> task : driverTasks(call, WAITING + "," + RUNNING)) {
                Map<String, Object> route = routes.computeIfAbsent(task.get("routeId") + "@" + task.get("createTime"), k -> {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("routeName", task.get("routeName"));
                    r.put("createTime", task.get("createTime"));
                    r.put("taskBaseVoList", new ArrayList<Map<String, Object>>());
                    return r;
                });
                ((List<Map<String, Object>>) route.get("taskBaseVoList")).add(task);
            }
            return Reply.ok(call.page(new ArrayList<>(routes.values())));
        });
        b.get("/api-web/taskBase/getPage", call -> Reply.ok(call.page(driverTasks(call, call.param("status")))));
        b.get("/api-web/taskBase/start/{id}", call -> move(call, WAITING, RUNNING));
        b.get("/api-web/taskBase/finish/{id}", call -> move(call, RUNNING, COMPLETED));
        // The hospitals' transfer orders a route task collects.
        b.post("/api-web/tpTasks/getList", call -> Reply.ok(call.where("tpTasks", "baseId")));

        // Hospitals' transfer orders: 0 not taken, 2 taken by a vehicle, 3 voided.
        b.post("/api-web/tpTasks/getPage", call -> Reply.ok(call.page(call.where("tpTasks", "comId", "driverId", "pickupPointId", "area"))));
        b.get("/api-web/tpTasks/getInfoById", call -> {
            Map<String, Object> order = call.find("tpTasks", call.param("id"));
            return order == null ? Reply.fail(500, "转运任务不存在") : Reply.ok(order);
        });
        b.get("/api-web/tpTasks/cancelMsg/{id}", call -> {
            Map<String, Object> order = call.find("tpTasks", call.param("id"));
            if (order == null || !ORDER_OPEN.equals(Call.text(order.get("status")))) {
                return Reply.fail(500, "该转运任务已接单，不能作废");
            }
            return Reply.ok("确定作废" + order.get("time") + "到" + order.get("pickupPointName") + "的转运任务吗？");
        });
        b.get("/api-web/tpTasks/cancel/{id}", call -> {
            Map<String, Object> order = call.find("tpTasks", call.param("id"));
            if (order == null || !ORDER_OPEN.equals(Call.text(order.get("status")))) {
                return Reply.fail(500, "该转运任务已接单，不能作废");
            }
            order.put("status", "3");
            order.put("statusCh", "已作废");
            return Reply.ok("作废成功");
        });
        // The disposal companies that collect medical waste: those with pick-up points.
        b.get("/api-web/tpTasks/getMedicalDealCompanyList", call -> {
            List<Object> collecting = new ArrayList<>();
            for (Map<String, Object> point : b.table("pickupPoints")) {
                collecting.add(point.get("comId"));
            }
            List<Map<String, Object>> deals = new ArrayList<>();
            for (Map<String, Object> company : b.table("companies")) {
                if ("1".equals(Call.text(company.get("character"))) && collecting.contains(company.get("id"))) {
                    Map<String, Object> deal = new LinkedHashMap<>();
                    deal.put("dealComId", company.get("id"));
                    deal.put("dealComName", company.get("name"));
                    deals.add(deal);
                }
            }
            return Reply.ok(deals);
        });
        b.post("/api-web/pickupPoint/getList", call -> Reply.ok(call.where("pickupPoints", "comId")));
        b.post("/api-web/tpTasks/save", call -> {
            Map<String, Object> point = call.find("pickupPoints", call.param("pickupPointId"));
            Map<String, Object> hospital = call.find("companies", call.param("comId"));
            Map<String, Object> deal = call.find("companies", call.param("dealComId"));
            if (point == null || hospital == null || deal == null || call.param("time").isEmpty()) {
                return Reply.fail(500, "请填写完整的转运信息");
            }
            Map<String, Object> order = call.insert("tpTasks");
            order.put("comName", hospital.get("name"));
            order.put("dealComName", deal.get("name"));
            order.put("pickupPointName", point.get("name"));
            order.put("area", point.get("area"));
            order.put("lat", point.get("lat"));
            order.put("lng", point.get("lng"));
            order.put("status", ORDER_OPEN);
            order.put("statusCh", "未接单");
            // saved by a driver at the point of a running route task: the order is that task's, taken
            // by its vehicle and driver, as the seeded order under a task is
            for (Map<String, Object> task : driverTasks(call, RUNNING)) {
                if (point.get("id").equals(task.get("ppId"))) {
                    order.put("baseId", task.get("id"));
                    for (String key : new String[]{"carNo", "driverId", "driverName"}) {
                        order.put(key, task.get(key));
                    }
                    order.put("status", "2");
                    order.put("statusCh", "已接单");
                }
            }
            return Reply.ok(null);
        });
        // Where the order's vehicle is (its latest fix) against the pick-up point, and how long it takes at 30 km/h.
        b.get("/api-web/tpTasks/distance", call -> {
            Map<String, Object> point = call.find("pickupPoints", call.param("ppId"));
            Map<String, Object> fix = null;
            for (Map<String, Object> row : call.where("carPaths")) {
                if (call.param("carNo").equals(row.get("plate"))) {
                    fix = row;
                }
            }
            if (point == null || fix == null) {
                return Reply.fail(500, "暂无车辆位置");
            }
            double lat = ((Number) fix.get("lat")).doubleValue();
            double lng = ((Number) fix.get("lng")).doubleValue();
            double meters = meters(lat, lng, ((Number) point.get("lat")).doubleValue(), ((Number) point.get("lng")).doubleValue());
            Map<String, Object> distance = new LinkedHashMap<>();
            distance.put("origin", lng + "," + lat);
            distance.put("destination", point.get("lng") + "," + point.get("lat"));
            distance.put("distance", String.valueOf(Math.round(meters)));
            distance.put("duration", String.valueOf(Math.round(meters / 500)));
            return Reply.ok(distance);
        });
        b.get("/api-web/queryCount/queryArea", call -> {
            List<Object> areas = new ArrayList<>();
            for (Map<String, Object> point : call.where("pickupPoints")) {
                if (!areas.contains(point.get("area"))) {
                    areas.add(point.get("area"));
                }
            }
            return Reply.ok(areas);
        });

        // Vehicle tracks: the company's transports by number, and one transport's fixes.
        b.post("/api-web/positionAndPlayback/selectTransportByPlate", call -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> transport : call.like(call.owned(call.where("driverTransports"), "companyId", "companyId"), "transportNo")) {
                Map<String, Object> record = baseInfo(transport);
                record.put("total", Call.text(record.remove("totalWeight")));
                records.add(record);
            }
            return Reply.ok(call.page(records));
        });
        b.get("/api-web/positionAndPlayback/selectPositionByTransportNo", call -> Reply.ok(track(call, call.param("transportNo"))));

        // Factory entry: the driver's entries, the running transport to enter with, the tare kinds, and the weighings.
        b.post("/api-web/wasteBusinessInOut/driverQuery", call -> Reply.ok(call.page(call.like(call.owned(call.where("wasteBusinessInOut"), "id", "driverId"), "vehiclesCode"))));
        b.get("/api-web/wasteBusinessInOut/selectDriverTpInfo", call -> {
            List<Map<String, Object>> running = driverTransports(call, RUNNING);
            if (running.isEmpty()) {
                return Reply.fail(500, "暂无运输任务");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("plate", running.get(0).get("plate"));
            info.put("transportNo", running.get(0).get("transportNo"));
            info.put("driverName", running.get(0).get("driverName"));
            for (Map<String, Object> driver : call.where("drivers")) {
                if (call.user("id").equals(driver.get("userId"))) {
                    info.put("driverPhone", driver.get("phone"));
                }
            }
            return Reply.ok(info);
        });
        b.get("/api-web/peel/getList", call -> Reply.ok(call.where("peels", "comId")));
        b.post("/api-web/wasteBusinessInOut/saveIn", call -> {
            if (call.param("id").isEmpty()) {
                Map<String, Object> row = call.insert("wasteBusinessInOut");
                row.put("driverId", call.user("id"));
                row.put("inTime", Call.now());
                for (Map<String, Object> unit : call.where("dictionaries")) {
                    if ("unitType".equals(unit.get("type")) && call.param("unit").equals(Call.text(unit.get("value")))) {
                        row.put("unitCh", unit.get("name"));
                    }
                }
                return Reply.ok(null);
            }
            Map<String, Object> row = call.find("wasteBusinessInOut", call.param("id"));
            if (row == null || !call.user("id").equals(Call.text(row.get("driverId")))) {
                return Reply.fail(500, "入场记录不存在");
            }
            row.put("outPeels", call.body().get("outPeels"));
            row.put("tareWeight", call.body().get("tareWeight"));
            row.put("netWeight", Double.parseDouble(Call.text(row.get("crossWeight"))) - Double.parseDouble(call.param("tareWeight")));
            row.put("outTime", Call.now());
            return Reply.ok(null);
        });

        // Handover by the driver at a hospital: the hospital by its QR, its open transfer orders as
        // pick-up points, then one record a weighed category under one batch.
        b.get("/api-web/hospitalTransferRecord/scan/{id}", call -> {
            Map<String, Object> company = call.find("companies", call.param("id"));
            return company == null || !"3".equals(Call.text(company.get("character"))) ? Reply.fail(500, "不是医院的二维码") : Reply.ok(company);
        });
        b.post("/api-web/tpTasks/getTodo", call -> {
            List<Map<String, Object>> points = new ArrayList<>();
            for (Map<String, Object> order : call.where("tpTasks", "comId")) {
                String status = Call.text(order.get("status"));
                if (ORDER_OPEN.equals(status) || "2".equals(status)) {
                    Map<String, Object> point = new LinkedHashMap<>();
                    point.put("id", order.get("id"));
                    point.put("pickupPointName", order.get("pickupPointName"));
                    points.add(point);
                }
            }
            return Reply.ok(points);
        });
        b.post("/api-web/hospitalTransferRecord/insert", call -> {
            if (call.body().containsKey("jsonArray")) {
                return handedOver(call);
            }
            Map<String, Object> hospital = call.find("companies", call.param("produceId"));
            Map<String, Object> order = call.find("tpTasks", call.param("taskId"));
            if (hospital == null || order == null || call.param("signUrl").isEmpty()) {
                return Reply.fail(500, "交接信息不完整");
            }
            String batchNo = "HT" + System.currentTimeMillis();
            String[][] kinds = {{"grxWeight", "感染性"}, {"ssxWeight", "损伤性"}, {"blxWeight", "病理性"}, {"hxxWeight", "化学性"}, {"ywxWeight", "药物性"}};
            int detail = 0;
            for (String[] kind : kinds) {
                double weight = Double.parseDouble(call.param(kind[0]).isEmpty() ? "0" : call.param(kind[0]));
                if (weight > 0) {
                    Map<String, Object> record = new LinkedHashMap<>(call.body());
                    record.put("id", UUID.randomUUID().toString());
                    record.put("batchNo", batchNo);
                    record.put("detailBatchNo", batchNo + "-" + ++detail);
                    record.put("createTime", Call.now());
                    record.put("acceptName", call.find("companies", call.user("companyId")).get("name"));
                    record.put("hospitalPerson", hospital.get("people"));
                    record.put("type", kind[1]);
                    record.put("weight", weight);
                    record.put("driverId", call.user("id"));
                    b.table("hospitalTransferRecord").add(0, record);
                }
            }
            return detail == 0 ? Reply.fail(500, "请先称重") : Reply.ok(null);
        });
    }

    /** The older handover screen sends its weighed categories as records, in "jsonArray". */
    private static Reply handedOver(Call call) {
        List<Map<String, Object>> records = Call.items(call.param("jsonArray"));
        if (records.isEmpty() || call.find("companies", Call.text(records.get(0).get("produceId"))) == null) {
            return Reply.fail(500, "交接信息不完整");
        }
        String batchNo = "HT" + System.currentTimeMillis();
        int detail = 0;
        for (Map<String, Object> record : records) {
            record.put("id", UUID.randomUUID().toString());
            record.put("batchNo", batchNo);
            record.put("detailBatchNo", batchNo + "-" + ++detail);
            record.put("createTime", Call.now());
            record.put("acceptName", call.find("companies", call.user("companyId")).get("name"));
            record.put("driverId", call.user("id"));
            call.backend.table("hospitalTransferRecord").add(0, record);
        }
        return Reply.ok(null);
    }

    private static final String ORDER_OPEN = "0";

    /** Great-circle distance in metres. */
    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static final String[] TASK_STATUS = {"未开始", "进行中", "已完成"};

    private static void status(Map<String, Object> task, String status) {
        task.put("status", status);
        task.put("statusCh", TASK_STATUS[Integer.parseInt(status)]);
    }

    /** Starts or finishes a route task: only from the status before. */
    private static Reply move(Call call, String from, String to) {
        Map<String, Object> task = call.find("taskBases", call.param("id"));
        if (task == null || !from.equals(Call.text(task.get("status")))) {
            return Reply.fail(500, "任务状态已变更");
        }
        status(task, to);
        if (RUNNING.equals(to)) {
            task.put("beginTime", Call.now());
        }
        return Reply.ok("");
    }

    /** The signed-in driver's route tasks whose status is one of the comma-separated ones. */
    private static List<Map<String, Object>> driverTasks(Call call, String statuses) {
        List<String> wanted = Arrays.asList(statuses.split(","));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> task : call.where("taskBases")) {
            if (wanted.contains(Call.text(task.get("status"))) && call.user("id").equals(Call.text(task.get("driverId")))) {
                rows.add(task);
            }
        }
        return rows;
    }

    /** A route's pick-up points, in the route's order. */
    private static List<Map<String, Object>> points(Call call, Map<String, Object> route) {
        List<Map<String, Object>> points = new ArrayList<>();
        for (Object id : (List<?>) route.get("pointIds")) {
            Map<String, Object> point = call.find("pickupPoints", Call.text(id));
            if (point != null) {
                points.add(point);
            }
        }
        return points;
    }

    /** The signed-in driver's transports in one status, filtered by transportNo when sent. */
    private static List<Map<String, Object>> driverTransports(Call call, String status) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : call.where("driverTransports", "transportNo")) {
            if (status.equals(Call.text(row.get("status"))) && call.user("id").equals(Call.text(row.get("driverId")))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static Map<String, Object> baseInfo(Map<String, Object> transport) {
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : new String[]{"id", "transportNo", "transportType", "plate", "driverName", "startPlace", "endPlace", "startDate", "endDate"}) {
            info.put(key, transport.get(key));
        }
        info.put("totalWeight", totalWeight(transport));
        info.put("unitCh", "kg");
        return info;
    }

    /** What a transport carries: its wastes' weights added up (kg). */
    static double totalWeight(Map<String, Object> transport) {
        double total = 0;
        for (Map<String, Object> waste : wastes(transport)) {
            total = Call.add(total, StockRoutes.amount(waste.get("weight")));
        }
        return total;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> wastes(Map<String, Object> transport) {
        Object wastes = transport.get("wasteDetail");
        return wastes == null ? new ArrayList<>() : (List<Map<String, Object>>) wastes;
    }

    /** A transport as the app's CurrentTaskBean: base info, wastes and the hospitals added. */
    private static Map<String, Object> task(Call call, Map<String, Object> transport) {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("baseInfo", baseInfo(transport));
        task.put("wasteDetail", wastes(transport));
        List<Map<String, Object>> hospitals = new ArrayList<>();
        for (String id : Call.text(transport.get("produceCompanyId")).split(",")) {
            Map<String, Object> company = id.isEmpty() ? null : call.find("companies", id);
            if (company != null) {
                hospitals.add(hospital(company));
            }
        }
        task.put("hospitalBeans", hospitals);
        return task;
    }

    private static Map<String, Object> hospital(Map<String, Object> company) {
        Map<String, Object> hospital = new LinkedHashMap<>();
        hospital.put("id", company.get("id"));
        hospital.put("name", company.get("name"));
        hospital.put("belongArea", company.get("area"));
        hospital.put("detailAddress", company.get("address"));
        hospital.put("contactName", company.get("people"));
        hospital.put("contactLinePhone", company.get("phone"));
        return hospital;
    }

    /** A transport's track, in the order the fixes came. */
    private static List<Map<String, Object>> track(Call call, String transportNo) {
        List<Map<String, Object>> track = new ArrayList<>();
        synchronized (call.backend.table("carPaths")) {
            for (Map<String, Object> fix : call.backend.table("carPaths")) {
                if (transportNo.equals(Call.text(fix.get("transportNo")))) {
                    track.add(fix);
                }
            }
        }
        return track;
    }

    private static Map<String, Object> bill(Call call) {
        List<Map<String, Object>> bills = call.param("billCode").isEmpty() ? new ArrayList<>() : call.where("wasteBills", "billCode");
        return bills.isEmpty() ? null : bills.get(0);
    }
}
