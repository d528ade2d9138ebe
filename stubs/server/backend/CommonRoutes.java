/*
 * Part of the stand-in for the app's backend server (see Backend): the shared endpoints: uploads,
 * dictionaries, companies and the driver, vehicle and plate pickers.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CommonRoutes implements Backend.Routes {

    @Override
    public void register(Backend b) {
        // A signature or photo: one part "file"; several: parts "files". Both answer the stored paths.
        b.route("POST", "/api-web/attachment/{kind}", true, call -> Reply.ok(call.uploads().get(0)));
        b.route("POST", "/api-web/attachment/anonymous/all/{kind}", true, call -> Reply.ok(call.uploads()));
        // The pickers ask over RestClient, which sends no token.
        b.route("GET", "/api-web/dict/getList", true, call -> Reply.ok(wrap(call.where("dictionaries", "type"))));
        b.route("POST", "/api-web/driver/query", true, call -> Reply.ok(call.page(call.where("drivers", "companyId"))));
        b.route("POST", "/api-web/vehicles/query", true, call -> Reply.ok(call.page(call.where("vehicles", "companyId", "type"))));
        b.route("POST", "/api-web/driver-app/selectOptionalCars", true, call -> {
            List<Object> plates = new ArrayList<>();
            for (Map<String, Object> vehicle : call.where("vehicles")) {
                if (call.user == null || call.user("companyId").equals(Call.text(vehicle.get("companyId")))) {
                    plates.add(vehicle.get("code"));
                }
            }
            return Reply.ok(plates);
        });
        b.get("/api-web/company/loginUser", call -> Reply.ok(call.find("companies", call.user("companyId"))));
        b.get("/api-web/company/queryByCharacter", call -> Reply.ok(call.where("companies", "character")));
        b.get("/api-web/company/{id}", call -> {
            Map<String, Object> company = call.find("companies", call.vars.get("id"));
            if (company == null) {
                return Reply.fail(500, "单位不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>(company);
            data.put("companyId", company.get("id"));
            data.put("companyName", company.get("name"));
            return Reply.ok(data);
        });
    }

    /** The pickers read a list under an inner "data". */
    private static Map<String, Object> wrap(List<Map<String, Object>> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", rows);
        return data;
    }
}
