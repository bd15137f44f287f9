// Stand-in for the app's backend server: answers every path of network/ApiBusService on loopback
// with the {statusCode, message, data} wire format, working on in-memory state seeded from seed.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend replacement. {@link #start(int)} runs it in-process (0 = a free port); {@link #main}
 * runs it on port 8089 (or args[0]) and blocks. Codes: 8201 success, 8400 refused (Chinese message
 * for the app to show), 1401 token missing or unknown, 8404 no such path (checked after the token).
 * Times on the wire are "yyyy-MM-dd HH:mm:ss"; statuses and sex are lower case.
 */
public class BackendServer {
    static final int OK = 8201, REFUSED = 8400, NOT_FOUND = 8404, NO_LOGIN = 1401;
    static final Charset UTF_8 = Charset.forName("UTF-8"), ISO = Charset.forName("ISO-8859-1");
    static final String[] MSG_TYPES = {"assign", "integral", "package", "reservestore"};

    private final HttpServer server;
    private final String base;                                  // http://localhost:PORT
    private JSONObject db;                                      // the seeded state, changed in place
    private final Map<String, String> tokens = new HashMap<>(); // token -> userId
    private final Map<String, String> codes = new HashMap<>();  // phone -> last verify code
    private final Map<String, byte[]> files = new HashMap<>();  // "/files/..." -> bytes
    private final Random random = new Random();
    private int serial;

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        Thread.currentThread().join();
    }

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://localhost:" + server.getAddress().getPort();
        load(readSeed());
        server.createContext("/", this::handle);
        server.start();
        log("listening on " + url());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return base + "/";
    }

    public void stop() {
        server.stop(0);
        log("stopped");
    }

    /** The last code sendVerifyCode made for this phone (what the SMS would have carried). */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Texts that advisers sent through adviserSend, oldest first. */
    public synchronized JSONArray chats() {
        return db.getJSONArray("chats");
    }

    // ---------------------------------------------------------------- seed

    private static String readSeed() throws IOException {
        Path path = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        if (Files.exists(path)) return new String(Files.readAllBytes(path), UTF_8);
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new FileNotFoundException("seed.json: not at " + path.toAbsolutePath() + " nor on the classpath");
            return new String(readAll(in), UTF_8);
        }
    }

    /**
     * "${base}" becomes this server's address and "now", "now+90m", "now-2d" (m, h, d) become times
     * relative to the start, so seeded orders stay upcoming or overdue whenever the server runs.
     */
    private void load(String text) throws IOException {
        text = text.replace("${base}", base);
        Matcher m = Pattern.compile("\"now(?:([+-]\\d+)([mhd]))?\"").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            long unit = m.group(2) == null ? 0 : "m".equals(m.group(2)) ? 60000L : "h".equals(m.group(2)) ? 3600000L : 86400000L;
            long at = System.currentTimeMillis() + (unit == 0 ? 0 : Long.parseLong(m.group(1).replace("+", "")) * unit);
            m.appendReplacement(sb, "\"" + time(at) + "\"");
        }
        db = JSON.parseObject(m.appendTail(sb).toString(), Feature.OrderedField);
        db.putIfAbsent("chats", new JSONArray());
        for (String table : new String[]{"reserves", "packages", "exchanges", "dispatches"}) {
            for (JSONObject o : rows(table, null, null)) o.put("status", o.getString("status").toLowerCase());
        }
        for (JSONObject a : rows("advisers", null, null)) a.put("sex", a.getString("sex").toLowerCase());
        for (Map.Entry<String, Object> e : db.getJSONObject("images").entrySet()) {
            files.put("/files/" + e.getKey(), png(Integer.parseInt((String) e.getValue(), 16)));
        }
        JSONObject version = db.getJSONObject("version");
        byte[] apk = new byte[version.getIntValue("apkSize")];
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31);
        files.put(URI.create(version.getString("url")).getPath(), apk);
    }

    private static byte[] png(int rgb) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- http

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                byte[] bytes = files.get(path);
                log(ex.getRequestMethod() + " " + path + " -> " + (bytes == null ? "404" : bytes.length + " bytes"));
                if (bytes == null) send(ex, 404, "text/plain", "no such file".getBytes(UTF_8));
                else send(ex, 200, contentType(path), bytes);
                return;
            }
            JSONObject answer = answer(ex, path, query(ex.getRequestURI().getRawQuery()));
            log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + answer.get("statusCode") + " " + answer.get("message"));
            send(ex, 200, "application/json;charset=utf-8", JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", JSON.toJSONString(reply(500, "服务器错误", null)).getBytes(UTF_8));
        }
    }

    private JSONObject answer(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        switch (path) {
            case "/msg/sendVerifyCode": return sendVerifyCode(q.get("phone"));
            case "/login/adviserLogin": return login(q.get("phone"), q.get("code"), q.get("password"));
            case "/user/getVersion": return ok(db.getJSONObject("version"));
        }
        String token = ex.getRequestHeaders().getFirst("authorization");
        JSONObject me = token == null ? null : one("advisers", "userId", tokens.get(token));
        if (me == null) return reply(NO_LOGIN, "登录已失效，请重新登录", null);
        String uid = me.getString("userId");
        Object storeId = me.get("storeId");
        switch (path) {
            case "/login/logout":
                tokens.remove(token);
                return ok(null);
            case "/adviser/getAdviserInfo": return ok(adviserInfo(me));
            case "/adviser/setAdviserInfo": return setAdviserInfo(me, q);
            case "/adviser/setPassword":
                if (empty(q.get("newPassword"))) return refuse("新密码不能为空");
                me.put("password", q.get("newPassword"));
                return ok(null);
            case "/assign/getAssignList": return ok(page(rows("dispatches", "fromUserId", uid), q));
            case "/assign/getReceivedList": return ok(page(rows("dispatches", "storeId", storeId), q));
            case "/assign/assignOrder": return assignOrder(me, q);
            case "/assign/confirmAssign": return confirmAssign(me, q.get("orderNo"));
            case "/assign/cancelAssign": return cancelAssign(me, q.get("orderNo"));
            case "/assign/getMyAssignInfo": return ok(myAssignInfo(uid));
            case "/assign/getStoreList": return ok(page(stores(q.get("cityId"), q.get("keyword")), q));
            case "/screen/getCommonCity": return ok(db.getJSONArray("cities"));
            case "/upload/files": return upload(ex);
            case "/adviserMsg/getMessageCount": return ok(messageCount(uid));
            case "/adviserMsg/getMessageList": return messageList(uid, q);
            case "/adviser/getReserveList": return ok(page(rows("reserves", "storeId", storeId), q));
            case "/adviser/getPackageList": return ok(page(rows("packages", "storeId", storeId), q));
            case "/adviser/getIntegralGoodsList": return ok(page(rows("exchanges", "storeId", storeId), q));
            case "/adviser/getPackageDetail": return packageDetail(q.get("storePackageId"));
            case "/adviser/getBuyPackageInfo": return buyPackageInfo(me, q.get("orderNo"));
            case "/adviser/getIntegralGoodsInfo": return integralGoodsInfo(me, q.get("orderNo"));
            case "/adviser/packageUsed": return packageUsed(me, q.get("orderNo"));
            case "/adviser/integralGoodsUsed": return integralGoodsUsed(me, q.get("orderNo"));
            case "/adviser/userArrived": return userArrived(me, q.get("orderNo"));
            case "/adviser/adviserSend": return adviserSend(uid, q);
            default: return reply(NOT_FOUND, "接口不存在", null);
        }
    }

    // ---------------------------------------------------------------- login

    private JSONObject sendVerifyCode(String phone) {
        if (one("advisers", "phone", phone) == null) return refuse("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        log("SMS to " + phone + ": verify code " + code);
        return ok(null);
    }

    /** Phone with password, or phone with the last code sent to it (it stays valid until the next). */
    private JSONObject login(String phone, String code, String password) {
        JSONObject a = one("advisers", "phone", phone);
        if (a == null) return refuse("账号不存在");
        if (!empty(password)) {
            if (!password.equals(a.getString("password"))) return refuse("密码错误");
        } else if (!empty(code)) {
            if (!code.equals(codes.get(phone))) return refuse("验证码错误");
        } else {
            return refuse("请输入密码或验证码");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.getString("userId"));
        JSONObject user = new JSONObject(true);
        for (String k : new String[]{"userId", "urlLogo", "nickname"}) user.put(k, a.get(k));
        JSONObject info = new JSONObject(true);
        info.put("token", token);
        info.put("userInfo", user);
        return ok(info);
    }

    // ---------------------------------------------------------------- adviser

    /** AppCenterBean: the profile plus counts of what waits for this adviser's store. */
    private JSONObject adviserInfo(JSONObject me) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"userId", "phone", "nickname", "sex", "birthday", "urlLogo", "onLine", "storeId"}) o.put(k, me.get(k));
        Object storeId = me.get("storeId");
        o.put("storeName", one("stores", "storeId", storeId).getString("storeName"));
        o.put("reserveOrderNum", count("reserves", storeId, "prepaid"));
        o.put("buyPackageNum", count("packages", storeId, "prepaid"));
        o.put("integralGoodsNum", count("exchanges", storeId, "reserve"));
        o.put("confirmingNum", count("dispatches", storeId, "confirming"));
        return o;
    }

    private JSONObject setAdviserInfo(JSONObject me, Map<String, String> q) {
        if (q.containsKey("onLine")) me.put("onLine", Boolean.parseBoolean(q.get("onLine")));
        if (q.containsKey("sex")) me.put("sex", q.get("sex").toLowerCase());
        for (String k : new String[]{"urlLogo", "nickname", "birthday"}) if (q.containsKey(k)) me.put(k, q.get(k));
        return ok(null);
    }

    /** Multipart parts "file" (one or more, filename in the disposition), "type" and "id"; data = the file URLs, comma-joined. */
    private JSONObject upload(HttpExchange ex) throws IOException {
        StringBuilder urls = new StringBuilder();
        for (Part p : parts(ex)) {
            if (p.filename == null) continue;
            int dot = p.filename.lastIndexOf('.');
            String path = "/files/upload/u" + (++serial) + (dot < 0 ? "" : p.filename.substring(dot).toLowerCase());
            files.put(path, p.bytes);
            urls.append(urls.length() == 0 ? "" : ",").append(base).append(path);
            log("stored " + p.filename + " (" + p.bytes.length + " bytes) at " + path);
        }
        return urls.length() == 0 ? refuse("没有收到文件") : ok(urls.toString());
    }

    private JSONObject adviserSend(String uid, Map<String, String> q) {
        JSONObject m = new JSONObject(true);
        m.put("fromUserId", uid);
        for (String k : new String[]{"recipientUserId", "type", "content", "otherTime"}) m.put(k, q.get(k));
        db.getJSONArray("chats").add(m);
        log("chat " + uid + " -> " + q.get("recipientUserId") + ": " + q.get("content"));
        return ok(null);
    }

    // ---------------------------------------------------------------- messages

    /** getMessageCount data: {"assign":n,"integral":n,"package":n,"reservestore":n}, unread messages per MsgEnum name. */
    private JSONObject messageCount(String uid) {
        JSONObject o = new JSONObject(true);
        for (String t : MSG_TYPES) o.put(t, 0);
        for (JSONObject m : rows("messages", "userId", uid)) {
            if (!m.getBooleanValue("read")) o.put(m.getString("pushType"), o.getIntValue(m.getString("pushType")) + 1);
        }
        return o;
    }

    /** data: {"data":[{title, information, createTime, ...}], "total":n, "page":p}, newest first; the page sent counts as read. */
    private JSONObject messageList(String uid, Map<String, String> q) {
        String type = q.containsKey("pushType") ? q.get("pushType").toLowerCase() : "";
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : rows("messages", "userId", uid)) if (m.getString("pushType").equals(type)) list.add(m);
        list.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        JSONObject o = new JSONObject(true);
        o.put("data", page(list, q));
        o.put("total", list.size());
        o.put("page", intParam(q, "page", 1));
        for (JSONObject m : slice(list, q)) m.put("read", true);
        return ok(o);
    }

    private void notify(String uid, String type, String title, String information) {
        JSONObject m = new JSONObject(true);
        m.put("userId", uid);
        m.put("pushType", type);
        m.put("title", title);
        m.put("information", information);
        m.put("createTime", time(System.currentTimeMillis()));
        m.put("read", false);
        db.getJSONArray("messages").add(m);
    }

    // ---------------------------------------------------------------- stores and dispatches

    private List<JSONObject> stores(String cityId, String keyword) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject s : rows("stores", empty(cityId) ? null : "cityId", cityId)) {
            if (empty(keyword) || s.getString("storeName").contains(keyword)) list.add(s);
        }
        return list;
    }

    /** A new dispatch (confirming) to storeId; amount = number x the store's perCapita, income = amount x returnProportion. */
    private JSONObject assignOrder(JSONObject me, Map<String, String> q) {
        JSONObject store = one("stores", "storeId", q.get("storeId"));
        if (store == null) return refuse("门店不存在");
        for (String k : new String[]{"reserveName", "reserveMobile", "number", "arrivalTime"}) {
            if (empty(q.get(k))) return refuse("请完善顾客信息");
        }
        if (!q.get("number").matches("[1-9]\\d{0,3}")) return refuse("到店人数有误");
        int number = Integer.parseInt(q.get("number"));
        double amount = number * store.getDoubleValue("perCapita");
        JSONObject d = new JSONObject(true);
        d.put("orderNo", "AS" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++serial));
        d.put("fromUserId", me.getString("userId"));
        d.put("storeId", store.getIntValue("storeId"));
        d.put("reserveName", q.get("reserveName"));
        d.put("reserveMobile", q.get("reserveMobile"));
        d.put("number", number);
        d.put("arrivalTime", q.get("arrivalTime"));
        d.put("remarks", q.containsKey("remarks") ? q.get("remarks") : "");
        d.put("status", "confirming");
        d.put("amount", amount);
        d.put("income", Math.round(amount * store.getDoubleValue("returnProportion") * 100) / 100.0);
        d.put("createTime", time(System.currentTimeMillis()));
        db.getJSONArray("dispatches").add(0, d);
        for (JSONObject a : rows("advisers", "storeId", store.get("storeId"))) {
            notify(a.getString("userId"), "assign", "新的派单", me.getString("nickname") + "派来一单：" + d.getString("reserveName")
                    + " " + number + "人，" + d.getString("arrivalTime") + "到店，请及时确认");
        }
        return ok(view(d));
    }

    /** The receiving store's adviser accepts a confirming dispatch. */
    private JSONObject confirmAssign(JSONObject me, String orderNo) {
        JSONObject d = one("dispatches", "orderNo", orderNo);
        if (d == null || !d.getString("storeId").equals(me.getString("storeId"))) return refuse("派单不存在");
        if (!"confirming".equals(d.getString("status"))) return refuse("该派单已处理，不能再确认");
        d.put("status", "confirm");
        notify(d.getString("fromUserId"), "assign", "派单已确认", view(d).getString("storeName") + "已确认派单 " + orderNo);
        return ok(null);
    }

    /** The sender or the receiving store's adviser drops a confirming dispatch. */
    private JSONObject cancelAssign(JSONObject me, String orderNo) {
        JSONObject d = one("dispatches", "orderNo", orderNo);
        boolean sender = d != null && d.getString("fromUserId").equals(me.getString("userId"));
        if (d == null || !sender && !d.getString("storeId").equals(me.getString("storeId"))) return refuse("派单不存在");
        if (!"confirming".equals(d.getString("status"))) return refuse("该派单已处理，不能取消");
        d.put("status", "cancel");
        if (!sender) notify(d.getString("fromUserId"), "assign", "派单已取消", view(d).getString("storeName") + "放弃了派单 " + orderNo);
        return ok(null);
    }

    /** AssignInfoBean: totals over this adviser's sent dispatches that are not cancelled. */
    private JSONObject myAssignInfo(String uid) {
        int num = 0;
        double amount = 0, income = 0;
        for (JSONObject d : rows("dispatches", "fromUserId", uid)) {
            if ("cancel".equals(d.getString("status"))) continue;
            num++;
            amount += d.getDoubleValue("amount");
            income += d.getDoubleValue("income");
        }
        JSONObject o = new JSONObject(true);
        o.put("assignNum", num);
        o.put("assignAmount", Math.round(amount * 100) / 100.0);
        o.put("assignIncome", Math.round(income * 100) / 100.0);
        return o;
    }

    // ---------------------------------------------------------------- vouchers and reservations

    private JSONObject packageDetail(String storePackageId) {
        JSONObject p = one("storePackages", "storePackageId", storePackageId);
        if (p == null) return refuse("套餐不存在");
        JSONObject pkg = p.clone();
        pkg.remove("details");
        JSONObject o = new JSONObject(true);
        o.put("storeInfo", one("stores", "storeId", p.get("storeId")));
        o.put("storePackage", pkg);
        o.put("details", p.getJSONArray("details"));
        return ok(o);
    }

    /** A usable package voucher of this adviser's store, or the refusal to show (it has a statusCode). */
    private JSONObject usablePackage(JSONObject me, String orderNo) {
        JSONObject v = one("packages", "orderNo", orderNo);
        if (v == null || !v.getString("storeId").equals(me.getString("storeId"))) return refuse("券码不存在");
        if ("finish".equals(v.getString("status"))) return refuse("该券已使用");
        if (!"prepaid".equals(v.getString("status"))) return refuse("该券已失效，不能使用");
        return v;
    }

    /** SurePackage: packageName, orderNo, nickname, expirationTime, details [{name, quantity, price}]. */
    private JSONObject buyPackageInfo(JSONObject me, String orderNo) {
        JSONObject v = usablePackage(me, orderNo);
        if (v.containsKey("statusCode")) return v;
        JSONObject o = view(v);
        o.put("details", one("storePackages", "storePackageId", o.get("storePackageId")).getJSONArray("details"));
        return ok(o);
    }

    private JSONObject packageUsed(JSONObject me, String orderNo) {
        JSONObject v = usablePackage(me, orderNo);
        if (v.containsKey("statusCode")) return v;
        v.put("status", "finish");
        v.put("usedTime", time(System.currentTimeMillis()));
        return ok(null);
    }

    /** A gift exchange of this adviser's store still to be used, or the refusal to show. */
    private JSONObject usableExchange(JSONObject me, String orderNo) {
        JSONObject v = one("exchanges", "orderNo", orderNo);
        if (v == null || !v.getString("storeId").equals(me.getString("storeId"))) return refuse("兑换单不存在");
        if (!"reserve".equals(v.getString("status"))) return refuse("该兑换券已使用");
        return v;
    }

    /** IntegralGood: name, orderNo, nickname, createTime (plus the rest of the exchange). */
    private JSONObject integralGoodsInfo(JSONObject me, String orderNo) {
        JSONObject v = usableExchange(me, orderNo);
        return v.containsKey("statusCode") ? v : ok(view(v));
    }

    private JSONObject integralGoodsUsed(JSONObject me, String orderNo) {
        JSONObject v = usableExchange(me, orderNo);
        if (v.containsKey("statusCode")) return v;
        v.put("status", "used");
        v.put("usedTime", time(System.currentTimeMillis()));
        return ok(null);
    }

    /** prepaid or notarrived -> arrived. */
    private JSONObject userArrived(JSONObject me, String orderNo) {
        JSONObject r = one("reserves", "order_no", orderNo);
        if (r == null || !r.getString("storeId").equals(me.getString("storeId"))) return refuse("订单不存在");
        String status = r.getString("status");
        if (!"prepaid".equals(status) && !"notarrived".equals(status)) return refuse("该订单当前状态不能确认到店");
        r.put("status", "arrived");
        return ok(null);
    }

    // ---------------------------------------------------------------- helpers

    /** Rows of a seed table; key == null gives all, else those whose key reads as value. */
    private List<JSONObject> rows(String table, String key, Object value) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : db.getJSONArray(table)) {
            if (key == null || String.valueOf(((JSONObject) o).get(key)).equals(String.valueOf(value))) list.add((JSONObject) o);
        }
        return list;
    }

    private JSONObject one(String table, String key, Object value) {
        List<JSONObject> list = rows(table, key, value);
        return list.isEmpty() ? null : list.get(0);
    }

    private int count(String table, Object storeId, String status) {
        int n = 0;
        for (JSONObject o : rows(table, "storeId", storeId)) if (status.equals(o.getString("status"))) n++;
        return n;
    }

    /** A copy for the wire: with storeName, and packageName and price for a package voucher. */
    private JSONObject view(JSONObject o) {
        JSONObject v = o.clone();
        if (o.containsKey("storeId")) v.put("storeName", one("stores", "storeId", o.get("storeId")).getString("storeName"));
        if (o.containsKey("storePackageId") && !o.containsKey("details")) {
            JSONObject p = one("storePackages", "storePackageId", o.get("storePackageId"));
            v.put("packageName", p.getString("name"));
            v.put("price", p.get("price"));
        }
        return v;
    }

    /** Filters by "status" (one or comma-joined, any case, empty = all), then cuts page (from 1) of pageSize. */
    private static List<JSONObject> slice(List<JSONObject> list, Map<String, String> q) {
        String status = q.containsKey("status") ? q.get("status").toLowerCase().replace(" ", "") : "";
        List<String> wanted = Arrays.asList(status.split(","));
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject o : list) if (status.isEmpty() || wanted.contains(o.getString("status"))) hits.add(o);
        int size = intParam(q, "pageSize", 10), from = (Math.max(1, intParam(q, "page", 1)) - 1) * size;
        return from >= hits.size() ? new ArrayList<>() : hits.subList(from, Math.min(hits.size(), from + size));
    }

    /** The wire copies of a slice. */
    private JSONArray page(List<JSONObject> list, Map<String, String> q) {
        JSONArray out = new JSONArray();
        for (JSONObject o : slice(list, q)) out.add(view(o));
        return out;
    }

    private static int intParam(Map<String, String> q, String key, int dflt) {
        return empty(q.get(key)) ? dflt : Integer.parseInt(q.get(key));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JSONObject ok(Object data) {
        return reply(OK, "操作成功", data);
    }

    private static JSONObject refuse(String message) {
        return reply(REFUSED, message, null);
    }

    private static JSONObject reply(int code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("statusCode", code);
        o.put("message", message);
        o.put("data", data);
        return o;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static void log(String msg) {
        System.out.println("[backend] " + msg);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static String contentType(String path) {
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        String type = URLConnection.guessContentTypeFromName(path);
        return type == null ? "application/octet-stream" : type;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** One part of a multipart/form-data body. */
    private static class Part {
        String name, filename;
        byte[] bytes;
    }

    private static List<Part> parts(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        List<Part> list = new ArrayList<>();
        if (type == null || !type.contains("boundary=")) return list;
        byte[] sep = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(ISO);
        byte[] blank = "\r\n\r\n".getBytes(ISO);
        for (int at = indexOf(body, sep, 0), next; at >= 0; at = next) {
            next = indexOf(body, sep, at + sep.length);
            int head = at + sep.length + 2, headEnd = indexOf(body, blank, head);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String headers = new String(body, head, headEnd - head, UTF_8);
            Part p = new Part();
            p.name = group(headers, "(?<![a-z])name=\"([^\"]*)\"");
            p.filename = group(headers, "filename=\"([^\"]*)\"");
            p.bytes = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            list.add(p);
        }
        return list;
    }

    private static String group(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
