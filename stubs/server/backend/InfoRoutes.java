/* Part of the stand-in for the app's backend server (see Backend): the screens nothing in the app opens (info, hospital bills and the rest). */
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class InfoRoutes implements Backend.Routes {

    @Override
    @SuppressWarnings("unchecked")
    public void register(Backend b) {
        // A hospital's waste bill, handed to the disposal company it names (AddHospitalWasteBillFragment).
        b.post("/api-web/hospitalWasteBill/save", call -> {
            if (call.param("dealCompanyId").isEmpty() || call.param("name").isEmpty()) {
                return Reply.fail(500, "联单信息不完整");
            }
            Map<String, Object> bill = call.insert("hospitalWasteBills");
            Map<String, Object> hospital = call.find("companies", call.user("companyId"));
            bill.put("companyId", call.user("companyId"));
            bill.put("companyName", hospital == null ? "" : hospital.get("name"));
            bill.put("billCode", "YF" + System.currentTimeMillis());
            bill.put("collectTime", Call.now());
            bill.put("status", "1");
            bill.put("statusCh", "待接收");
            return Reply.ok(null);
        });
        // Scoring a company item by item (CompanyDetailActivity → CheckActivity): the item groups,
        // the items with the company's last scores, the scores as a new batch, then the judgement.
        b.post("/api-web/wasteStandardizedAssessmentItem/query", call -> Reply.ok(call.page(b.table("checkItemGroups"))));
        b.post("/api-web/wasteStandardizedAssessmentItemDetail/queryHistories", call -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> item : b.table("checkItems")) {
                Map<String, Object> row = new LinkedHashMap<>(item);
                row.put("detailId", item.get("id"));
                for (Map<String, Object> history : call.where("checkHistories", "companyId", "checkType")) {
                    if (item.get("id").equals(history.get("detailId"))) {
                        row.put("lastScore", history.get("lastScore"));
                        row.put("lastResult", history.get("lastResult"));
                        row.put("remark", history.get("remark"));
                    }
                }
                items.add(row);
            }
            return Reply.ok(items);
        });
        b.post("/api-web/wasteStandardizedAssessmentHistory/batch", call -> {
            String batchNo = "PF" + System.currentTimeMillis();
            for (Object score : (List<?>) call.json()) {
                Map<String, Object> history = new LinkedHashMap<>((Map<String, Object>) score);
                history.put("batchNo", batchNo);
                b.table("checkHistories").add(history);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("code", 200);
            reply.put("msg", "操作成功");
            reply.put("batchNo", batchNo);
            return Reply.raw(reply);
        });
        b.post("/api-web/wasteStandardizedAssessmentJudge", call -> {
            if (call.param("batchNo").isEmpty() || call.find("companies", call.param("companyId")) == null) {
                return Reply.fail(500, "考核信息不完整");
            }
            Map<String, Object> judge = call.insert("assessmentJudges");
            judge.put("realTime", Call.now());
            judge.put("judgeYear", AssessmentRoutes.thisYear());
            return Reply.ok(judge);
        });
        // Vehicles whose plate holds the searched code, with their company and type (VehicleListFragment).
        b.post("/api-web/positionAndPlayback/positionAndPlayback", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> vehicle : call.like(call.where("vehicles"), "code")) {
                Map<String, Object> company = call.find("companies", Call.text(vehicle.get("companyId")));
                Map<String, Object> row = new LinkedHashMap<>(vehicle);
                row.put("type", vehicle.get("typeCh"));
                row.put("companyNane", company == null ? "" : company.get("name"));
                rows.add(row);
            }
            return Reply.ok(call.page(rows));
        });
        // The bills an operator receives, and the waste of one of them (OperationWarehousingActivity).
        b.get("/api-web/wasteBillAll/bills", call -> Reply.ok(call.owned(call.where("wasteBills"), "companyId", "acceptCompanyId")));
        b.get("/api-web/wasteBillAll/byBill/{billCode}", call -> {
            List<Map<String, Object>> found = call.where("wasteBills", "billCode");
            return found.isEmpty() ? Reply.fail(500, "联单不存在") : Reply.ok(found.get(0));
        });
        // The label of a weighed batch: a QR code of batch, waste and weight, as a Base64 PNG (BluetoothUsedActivity).
        b.post("/api-web/common/qrcode", call -> {
            if (call.param("batchNo").isEmpty()) {
                return Reply.fail(500, "缺少批次号");
            }
            String text = call.param("batchNo") + "," + call.param("wasteCode") + "," + call.param("total") + call.param("unit");
            return Reply.ok(Base64.getEncoder().encodeToString(qrCode(text)));
        });
        // The hospital's outbound batches named in the body (a JSON array of batch numbers), each with
        // its total weight (JointStockFragment).
        b.post("/api-web/wasteHospitalOut/selectTotal", call -> {
            List<?> wanted = (List<?>) call.json();
            Map<String, Map<String, Object>> batches = new LinkedHashMap<>();
            for (Map<String, Object> out : call.where("wasteHospitalOut")) {
                String batchNo = Call.text(out.get("batchNo"));
                if (call.user("companyId").equals(Call.text(out.get("companyId"))) && wanted.contains(batchNo)) {
                    Map<String, Object> batch = batches.get(batchNo);
                    if (batch == null) {
                        batch = new LinkedHashMap<>(out);
                        batch.put("actualWeight", 0d);
                        batches.put(batchNo, batch);
                    }
                    batch.put("actualWeight", Call.add((Double) batch.get("actualWeight"), ((Number) out.get("outWeight")).doubleValue()));
                }
            }
            return Reply.ok(new ArrayList<>(batches.values()));
        });
        // Companies, by type and name when asked.
        b.post("/api-web/company/query", call -> Reply.ok(call.page(call.where("companies", "character", "name"))));
    }

    /** A QR code of the text (UTF-8), as a 240-pixel PNG. */
    static byte[] qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
