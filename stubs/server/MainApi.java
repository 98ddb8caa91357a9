// Local stand-in for the app's backend: people nearby (positions stored per user, users listed by
// their distance from the caller's position) and the desktop side of a PC login (a QR code to
// show and its state, a repeat login that the phone approves, and the PC's session once agreed).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class MainApi {
    /** System property holding the lifetime of a login QR code in ms. */
    static final String QR_LIFETIME = "server.qrCodeLifetimeMs";
    static final double EARTH_RADIUS_KM = 6371.0;

    private MainApi() {
    }

    /** The reply to the request, or null when it is not one of these. */
    static JSONObject route(Store store, HttpApi.Req r) {
        if (r.is("POST", "auth", "qrcode")) {
            return newQrCode(store, r);
        }
        if (r.is("GET", "auth", "qrcode")) {
            return qrCodeState(store, store.qrCodes.get(r.query.get("qr_token")));
        }
        if (r.is("POST", "auth", "login_reqs")) {
            return newLoginRequest(store, r);
        }
        if (r.is("GET", "auth", "login_reqs", "*")) {
            return loginRequestState(store, store.loginRequests.get(r.seg(2)));
        }
        if (r.session == null || !"users".equals(r.seg(0)) || !String.valueOf(r.session.user.id).equals(r.seg(1))) {
            return null;
        }
        long me = r.session.user.id;
        if (r.is("POST", "users", "*", "locations")) {
            Double lat = r.body.getDouble("latitude");
            Double lng = r.body.getDouble("longitude");
            if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
                return HttpApi.err(-1, "位置不正确");
            }
            store.locations.put(me, new double[]{lat, lng});
            return HttpApi.ok();
        }
        if (r.is("DELETE", "users", "*", "locations")) {
            store.locations.remove(me);
            return HttpApi.ok();
        }
        if (r.is("GET", "users", "*", "people_nearby")) {
            return peopleNearby(store, me, r);
        }
        return null;
    }

    /** Users with a stored position within dist km of the caller's, nearest first, at most limit. */
    private static JSONObject peopleNearby(Store store, long me, HttpApi.Req r) {
        double[] here = store.locations.get(me);
        if (here == null) {
            return HttpApi.err(-1, "请先上传位置");
        }
        double dist = r.query.containsKey("dist") ? Double.parseDouble(r.query.get("dist")) : 100;
        int limit = r.query.containsKey("limit") ? Integer.parseInt(r.query.get("limit")) : 20;
        List<JSONObject> near = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            double[] there = store.locations.get(u.id);
            if (u.id == me || there == null) {
                continue;
            }
            double km = distanceKm(here, there);
            if (km <= dist) {
                near.add(new JSONObject(true).fluentPut("im_id", u.id).fluentPut("nickname", u.nickname)
                        .fluentPut("avatar", u.avatar).fluentPut("signature", u.signature).fluentPut("sex", u.sex)
                        .fluentPut("distance", km));
            }
        }
        near.sort((a, b) -> Double.compare(a.getDoubleValue("distance"), b.getDoubleValue("distance")));
        return HttpApi.ok(new JSONObject().fluentPut("nearby", new JSONArray(new ArrayList<>(near.subList(0, Math.min(limit, near.size()))))));
    }

    /** Great-circle distance in km between two {latitude, longitude} points. */
    static double distanceKm(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(h));
    }

    /** A PC asks for a login QR code: its token and the text the QR code shows, which the phone scans. */
    private static JSONObject newQrCode(Store store, HttpApi.Req r) {
        String platform = r.body.getString("platform") == null ? "pc" : r.body.getString("platform");
        String token = store.randomHex(16);
        long exp = Store.now() + Long.getLong(QR_LIFETIME, 120000);
        store.qrCodes.put(token, new JSONObject().fluentPut("status", "waiting").fluentPut("platform", platform)
                .fluentPut("exp", exp).fluentPut("device", r.body.getJSONObject("device")));
        String content = new JSONObject(true).fluentPut("use", "LOGIN").fluentPut("content", token)
                .fluentPut("platform", platform).fluentPut("expire", String.valueOf(exp / 1000)).toJSONString();
        return HttpApi.ok(new JSONObject(true).fluentPut("qr_token", token).fluentPut("content", content));
    }

    /** The PC polls its QR code: waiting, scanned, cancel, expired, or agree with the PC's session. */
    private static JSONObject qrCodeState(Store store, JSONObject code) {
        if (code == null) {
            return HttpApi.err(-302, "二维码已过期");
        }
        String status = code.getLongValue("exp") < Store.now() && !"agree".equals(code.getString("status"))
                ? "expired" : code.getString("status");
        return HttpApi.ok(pcLogin(store, code, new JSONObject(true).fluentPut("status", status)));
    }

    /** A PC that was signed in before asks to sign in again; the phone gets a pc_login notice to approve. */
    private static JSONObject newLoginRequest(Store store, HttpApi.Req r) {
        Store.User u = store.users.get(r.body.getLongValue("im_id"));
        if (u == null) {
            return HttpApi.err(-701, "用户不存在");
        }
        String platform = r.body.getString("platform") == null ? "pc" : r.body.getString("platform");
        String id = store.randomHex(8);
        store.loginRequests.put(id, new JSONObject().fluentPut("im_id", u.id).fluentPut("platform", platform)
                .fluentPut("device", r.body.getJSONObject("device")));
        store.notifyUser(u.id, store.newNotice("pc_login", null,
                new JSONObject().fluentPut("req_token", id).fluentPut("platform", platform)), null);
        return HttpApi.ok(new JSONObject().fluentPut("req_id", id));
    }

    /** The PC polls its request: pending, reject, or agree with the PC's session. */
    private static JSONObject loginRequestState(Store store, JSONObject req) {
        if (req == null) {
            return HttpApi.err(-1, "login request not found");
        }
        String status = req.containsKey("status") ? req.getString("status") : "pending";
        return HttpApi.ok(pcLogin(store, req, new JSONObject(true).fluentPut("status", status)));
    }

    /** On an agreed login, the first poll starts the PC's session and hands out its token. */
    private static JSONObject pcLogin(Store store, JSONObject login, JSONObject reply) {
        if ("agree".equals(reply.getString("status")) && !login.getBooleanValue("taken")) {
            login.put("taken", true);
            Store.Session s = store.login(store.users.get(login.getLongValue("im_id")), login.getString("platform"),
                    login.getJSONObject("device"), "qrcode");
            reply.fluentPut("auto_sync", login.getIntValue("auto_sync")).fluentPut("im_token", s.token)
                    .fluentPut("user", store.userJson(s.user));
        }
        return reply;
    }
}
