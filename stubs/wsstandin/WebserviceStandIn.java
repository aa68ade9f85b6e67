/*
 * Stand-in for the app's JSON webservice (the campaign server behind WSConstantsMainApp.getBaseUrl),
 * which can't be had here. It answers every call the app makes (RequestWS_0_1 ... RequestWS_8_3,
 * each a POST of the request as JSON to <base><path>, and the multipart upload of RequestWS_5_4 to
 * point/addImage/) on the loopback address, doing the work on state it keeps in memory. The state
 * starts from one plain data file (system property ws.data, default stubs/wsstandin/data.json);
 * the image, PDF and conditions-page URLs it returns point at placeholder files it serves itself
 * under /files/. It also mounts the push-server stand-in on the same server.
 *
 * Run: java -cp <classes>:<gson-2.8.0.jar> wsstandin.WebserviceStandIn   (-Dws.port=8089 by default)
 */
package wsstandin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Each request is first normalised in serve: the path is trimmed of slashes, files/ paths are
 * served as placeholder or disk files, a multipart body is split into its JSON part and image
 * parts, and members sent as JSON text are parsed back into objects. The request then goes to
 * call, which dispatches on the path. The config, register, login, password-recovery and public
 * list calls are checked only against the campaign id. Every other call needs a token that tokens
 * maps to a user, and otherwise gets KO "1001". Each reply is built on ok or ko, so it carries
 * strResult and strMsg. call runs under the instance lock that reset also takes, so calls and
 * reloads of the in-memory Data never overlap, and new ids are the last list entry's id plus one.
 */
public class WebserviceStandIn {

    /** Days after checkout during which an order can still be cancelled. */
    private static final int CANCEL_DAYS = 2;
    /** Movements returned by point/pointListLast. */
    private static final int LAST_POINTS = 20;
    /** Date format of every date the app reads. */
    private static final String DATE = "yyyyMMddHHmm";
    /** Profile fields user/update may change. */
    private static final String[] EDITABLE = {"strName", "strSurname1", "strSurname2", "strNif",
            "strAddress", "strCity", "strCP", "strProvince", "strMobPhone", "strPhone", "strEmail"};

    private static WebserviceStandIn running;

    private final Gson gson = new Gson();
    private final File dataFile;
    private final HttpServer server;
    private final String baseUrl;
    private final byte[] png;
    private Data data;

    public static void main(String[] args) throws IOException {
        WebserviceStandIn ws = start(Integer.getInteger("ws.port", 8089));
        System.out.println("Webservice stand-in listening on " + ws.getBaseUrl());
    }

    /** Starts the server on the loopback address and port, or returns the one already running. */
    public static synchronized WebserviceStandIn start(int port) throws IOException {
        if (running == null) {
            running = new WebserviceStandIn(port);
        }
        return running;
    }

    private WebserviceStandIn(int port) throws IOException {
        dataFile = new File(System.getProperty("ws.data", "stubs/wsstandin/data.json")).getAbsoluteFile();
        reset();
        png = placeholderPng();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
        server.createContext("/", this::serve);
        pushstandin.PushServerStandIn.mount(server);
        server.start();
    }

    public void stop() {
        server.stop(0);
        synchronized (WebserviceStandIn.class) {
            running = null;
        }
    }

    /** Drops every change (users, sessions, carts, orders, points, codes...) and reloads the data file. */
    public synchronized void reset() throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(dataFile), UTF_8)) {
            data = gson.fromJson(in, Data.class);
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    //region HTTP

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        if (path.startsWith("files/")) {
            sendFile(ex, path.substring("files/".length()));
            return;
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        List<byte[]> images = new ArrayList<>();
        JsonObject req = type != null && type.startsWith("multipart/form-data")
                ? multipart(body, type, images)
                : gson.fromJson(new String(body, UTF_8), JsonObject.class);
        if (req == null) {
            req = new JsonObject();
        }
        // Nested objects may come as JSON text; a text holding the whole request (form style of 4_1
        // and 4_2) gives its members to the request.
        for (String key : new String[]{"user", "arrayCategory", "categories"}) {
            JsonElement e = req.get(key);
            if (e != null && e.isJsonPrimitive()) {
                JsonElement inner = gson.fromJson(e.getAsString(), JsonElement.class);
                if (inner.isJsonObject() && !key.equals("user")) {
                    for (Map.Entry<String, JsonElement> m : inner.getAsJsonObject().entrySet()) {
                        req.add(m.getKey(), m.getValue());
                    }
                } else {
                    req.add(key, inner);
                }
            }
        }
        JsonObject reply;
        synchronized (this) {
            reply = call(path, req, images);
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(UTF_8));
    }

    /** Reads the JSON part into the request and adds each file part to images. */
    private JsonObject multipart(byte[] body, String type, List<byte[]> images) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        JsonObject req = null;
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue; // preamble and the closing "--"
            }
            // The part ends with the CRLF that comes before the next boundary.
            byte[] content = part.substring(headEnd + 4, part.length() - 2).getBytes(ISO_8859_1);
            if (part.substring(0, headEnd).contains("filename=")) {
                images.add(content);
            } else {
                req = gson.fromJson(new String(content, UTF_8), JsonObject.class);
            }
        }
        return req;
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        if (name.endsWith(".png")) {
            send(ex, 200, "image/png", png);
            return;
        }
        File file = new File(new File(dataFile.getParentFile(), "files"), name);
        if (!file.isFile()) {
            send(ex, 404, "text/plain", "Not found".getBytes(UTF_8));
            return;
        }
        send(ex, 200, name.endsWith(".pdf") ? "application/pdf" : "text/html; charset=utf-8", Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Every image URL serves this small solid-colour PNG. */
    private static byte[] placeholderPng() throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, 0xD98CB3);
        img.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    //endregion

    //region CALLS

    private JsonObject call(String path, JsonObject req, List<byte[]> images) {
        switch (path) {
            case "config/appupdate": return appUpdate(req);
            case "user/register": return register(req);
            case "user/login": return login(req);
            case "user/pwdRecovery": return pwdRecovery(req);
            case "promo/featuredListPublic": return inCampaign(req) ? promos(true) : ko("Unknown campaign");
            case "product/listPublic": return inCampaign(req) ? products(req.get("categories"), req, null) : ko("Unknown campaign");
        }
        Integer userId = data.tokens.get(str(req, "token"));
        User u = userId == null ? null : user(userId);
        if (u == null) {
            return ko("1001");
        }
        switch (path) {
            case "user/basicData": return basicData(u);
            case "user/info": return userReply(u);
            case "user/update": return update(u, req.get("user").getAsJsonObject());
            case "user/changePwd": return changePwd(u, req);
            case "user/contact": return contact(u, req);
            case "promo/list": return promos(false);
            case "promo/info": return promoInfo(num(req, "id"));
            case "promo/featuredList": return promos(true);
            case "product/category/list": return categories();
            case "product/list": return products(req.get("arrayCategory"), req, u);
            case "point/pointListLast": return pointsLast(u);
            case "point/pointListDates": return pointsBetween(u, day(str(req, "strDateStart")), day(str(req, "strDateEnd")));
            case "point/addCode": return addCode(u, str(req, "strCode"));
            case "point/addImage": return addImage(u, str(req, "strComment"), images);
            case "order/list": return orders(u);
            case "order/info": return orderInfo(u, num(req, "id"));
            case "order/cancel": return cancel(u, num(req, "id"));
            case "order/claim": return claim(u, req);
            case "cart/info": return cartReply(u, ok(""));
            case "cart/addProduct": return addToCart(u, req);
            case "cart/checkout": return checkout(u, req);
            case "cart/removeProduct": return removeFromCart(u, num(req, "id"));
            case "wishlist/info": return wishlistReply(u);
            case "wishlist/addProduct": return wishlist(u, num(req, "id"), true);
            case "wishlist/removeProduct": return wishlist(u, num(req, "id"), false);
            default: return ko("Unknown call " + path);
        }
    }

    private JsonObject appUpdate(JsonObject req) {
        if (!inCampaign(req)) {
            return ko("Unknown campaign");
        }
        JsonObject r = ok("");
        r.addProperty("appEnabled", data.campaign.appEnabled);
        r.add("newVersion", data.campaign.newVersion);
        return r;
    }

    private JsonObject register(JsonObject req) {
        if (!inCampaign(req)) {
            return ko("Unknown campaign");
        }
        if (userNamed(str(req, "strUsername")) != null) {
            return ko("The username " + str(req, "strUsername") + " is already in use");
        }
        // The request carries the new user's fields (and strPwd) under the user's own keys.
        User u = gson.fromJson(req, User.class);
        u.id = data.users.get(data.users.size() - 1).id + 1;
        u.points = 0;
        data.users.add(u);
        return session(u);
    }

    private JsonObject login(JsonObject req) {
        User u = userNamed(str(req, "strUsername"));
        if (!inCampaign(req) || u == null || !u.strPwd.equals(str(req, "strPwd"))) {
            return ko("Wrong username or password");
        }
        return session(u);
    }

    /** Reply of login and register: a new session token, the user with its product, categories and campaign values. */
    private JsonObject session(User u) {
        String token = UUID.randomUUID().toString();
        data.tokens.put(token, u.id);
        JsonObject r = campaignValues(ok(""), u);
        r.addProperty("token", token);
        JsonObject user = userJson(u);
        user.add("productAvailable", productJson(productAvailable(u), u));
        r.add("user", user);
        r.add("arrayCat", gson.toJsonTree(data.categories));
        return r;
    }

    private JsonObject pwdRecovery(JsonObject req) {
        User u = userNamed(str(req, "strUsername"));
        if (!inCampaign(req) || u == null) {
            return ko("There is no user " + str(req, "strUsername"));
        }
        return ok("We have sent " + u.strUsername + " the steps to recover the password");
    }

    private JsonObject basicData(User u) {
        JsonObject r = campaignValues(ok(""), u);
        r.addProperty("points", u.points);
        r.add("productAvailable", productJson(productAvailable(u), u));
        return r;
    }

    private JsonObject userReply(User u) {
        JsonObject r = ok("");
        r.add("user", userJson(u));
        return r;
    }

    private JsonObject update(User u, JsonObject fields) {
        JsonObject merged = gson.toJsonTree(u).getAsJsonObject();
        for (String key : EDITABLE) {
            if (fields.has(key)) {
                merged.add(key, fields.get(key));
            }
        }
        User updated = gson.fromJson(merged, User.class);
        data.users.set(data.users.indexOf(u), updated);
        return userReply(updated);
    }

    private JsonObject changePwd(User u, JsonObject req) {
        if (!u.strPwd.equals(str(req, "strOldPwd"))) {
            return ko("The current password is not correct");
        }
        u.strPwd = str(req, "strNewPwd");
        data.tokens.remove(str(req, "token"));
        String token = UUID.randomUUID().toString();
        data.tokens.put(token, u.id);
        JsonObject r = ok("Your password has been changed");
        r.addProperty("token", token);
        return r;
    }

    private JsonObject contact(User u, JsonObject req) {
        data.contacts.add(message(u, 0, req));
        return ok("Thank you, we have received your message");
    }

    private JsonObject promos(boolean featuredOnly) {
        JsonArray list = new JsonArray();
        for (Promo p : data.promos) {
            if (p.featured || !featuredOnly) {
                list.add(promoJson(p));
            }
        }
        JsonObject r = ok("");
        r.add("arrayPromo", list);
        return r;
    }

    private JsonObject promoInfo(int id) {
        for (Promo p : data.promos) {
            if (p.id == id) {
                JsonObject r = ok("");
                r.add("promo", promoJson(p));
                return r;
            }
        }
        return ko("This promotion does not exist");
    }

    private JsonObject categories() {
        JsonObject r = ok("");
        r.add("arrayCategory", gson.toJsonTree(data.categories));
        return r;
    }

    /** Products whose category is in the list (all when it is empty) and whose price is in [pointS, pointE]. */
    private JsonObject products(JsonElement categories, JsonObject req, User u) {
        Set<Integer> ids = new HashSet<>();
        if (categories != null) {
            for (JsonElement c : categories.getAsJsonArray()) {
                ids.add(c.isJsonObject() ? c.getAsJsonObject().get("id").getAsInt() : c.getAsInt());
            }
        }
        JsonArray list = new JsonArray();
        for (Product p : data.products) {
            int points = p.price.get(0).points;
            if ((ids.isEmpty() || ids.contains(p.idCategory)) && points >= num(req, "pointS") && points <= num(req, "pointE")) {
                list.add(productJson(p, u));
            }
        }
        JsonObject r = ok("");
        r.add("arrayProduct", list);
        return r;
    }

    private JsonObject pointsLast(User u) {
        List<Point> list = new ArrayList<>();
        for (int i = data.points.size() - 1; i >= 0 && list.size() < LAST_POINTS; i--) {
            if (data.points.get(i).idUsuari == u.id) {
                list.add(data.points.get(i));
            }
        }
        JsonObject r = ok("");
        r.add("arrayPoint", gson.toJsonTree(list));
        return r;
    }

    /** Movements whose day is between the two days (yyyyMMdd), newest first. */
    private JsonObject pointsBetween(User u, String start, String end) {
        List<Point> list = new ArrayList<>();
        for (int i = data.points.size() - 1; i >= 0; i--) {
            Point p = data.points.get(i);
            String day = p.strDate.substring(0, 8);
            if (p.idUsuari == u.id && start.compareTo(day) <= 0 && day.compareTo(end) <= 0) {
                list.add(p);
            }
        }
        JsonObject r = ok("");
        r.add("arrayPoint", gson.toJsonTree(list));
        return r;
    }

    private JsonObject addCode(User u, String strCode) {
        for (Code c : data.codes) {
            if (c.strCode.equalsIgnoreCase(strCode) && !c.used) {
                c.used = true;
                movement(u, c.points, c.strCode, "Code " + c.strCode);
                JsonObject r = ok("You have earned " + c.points + " points");
                r.addProperty("points", u.points);
                return r;
            }
        }
        return ko("The code is not valid or has already been used");
    }

    private JsonObject addImage(User u, String strComment, List<byte[]> images) {
        Ticket t = new Ticket();
        t.idUsuari = u.id;
        t.strComment = strComment;
        t.strDate = now();
        t.images = images;
        data.tickets.add(t);
        return ok("We have received your ticket; its points will be added once it has been checked");
    }

    private JsonObject orders(User u) {
        JsonArray list = new JsonArray();
        for (int i = data.orders.size() - 1; i >= 0; i--) {
            if (data.orders.get(i).idUsuari == u.id) {
                list.add(orderJson(data.orders.get(i), u, false));
            }
        }
        JsonObject r = ok("");
        r.add("arrayOrder", list);
        return r;
    }

    private JsonObject orderInfo(User u, int id) {
        Order o = order(u, id);
        if (o == null) {
            return ko("This order does not exist");
        }
        JsonObject r = ok("");
        r.add("order", orderJson(o, u, true));
        return r;
    }

    private JsonObject cancel(User u, int id) {
        Order o = order(u, id);
        if (o == null) {
            return ko("This order does not exist");
        }
        if (!cancellable(o)) {
            return ko("This order can no longer be cancelled");
        }
        o.status = "cancelled";
        o.strStatusDate = now();
        movement(u, Integer.parseInt(o.strPoints), o.strCode, "Order " + o.strCode + " cancelled");
        JsonObject r = ok("The order has been cancelled and its points are back in your balance");
        r.add("order", orderJson(o, u, true));
        return r;
    }

    private JsonObject claim(User u, JsonObject req) {
        if (order(u, num(req, "id")) == null) {
            return ko("This order does not exist");
        }
        data.claims.add(message(u, num(req, "id"), req));
        return ok("We have received your claim about this order");
    }

    /** Changes the product's quantity by quant (which may be negative) with the price option of points and money. */
    private JsonObject addToCart(User u, JsonObject req) {
        Product p = product(num(req, "id"));
        if (p == null) {
            return ko("This product does not exist");
        }
        int quant = num(req, "quant");
        if (quant > 0 && !p.isInStock) {
            return ko(p.strTitle + " is out of stock");
        }
        Map<Integer, Line> cart = cart(u);
        Line line = cart.get(p.id);
        if (line == null) {
            line = new Line();
            line.id = p.id;
            cart.put(p.id, line);
        }
        line.quant += quant;
        line.idPrice = p.price.get(0).id;
        for (Price price : p.price) {
            if (price.points == num(req, "points") && price.money == req.get("money").getAsFloat()) {
                line.idPrice = price.id;
            }
        }
        if (line.quant <= 0) {
            cart.remove(p.id);
        }
        return cartReply(u, ok(""));
    }

    private JsonObject removeFromCart(User u, int id) {
        if (cart(u).remove(id) == null) {
            return ko("This product is not in your cart");
        }
        return cartReply(u, ok(""));
    }

    /** Turns the cart into an order, takes its points and records the movement. */
    private JsonObject checkout(User u, JsonObject req) {
        Map<Integer, Line> cart = cart(u);
        if (cart.isEmpty()) {
            return ko("Your cart is empty");
        }
        int points = 0;
        float money = 0;
        for (Line l : cart.values()) {
            Price price = price(product(l.id), l.idPrice);
            points += price.points * l.quant;
            money += price.money * l.quant;
        }
        if (points > u.points) {
            return ko("You do not have enough points for this order");
        }
        Date deadline = new Date(System.currentTimeMillis() + CANCEL_DAYS * 24L * 3600 * 1000);
        Order o = new Order();
        o.id = data.orders.isEmpty() ? 1 : data.orders.get(data.orders.size() - 1).id + 1;
        o.idUsuari = u.id;
        o.strCode = String.format(Locale.US, "ORD%05d", o.id);
        o.strOrderNumber = Integer.toString(o.id);
        o.strDate = now();
        o.strPoints = Integer.toString(points);
        o.strPrice = String.format(Locale.US, "%.2f", money);
        o.status = "preparing";
        o.strStatusDate = new SimpleDateFormat(DATE).format(deadline);
        o.strName = (u.strName + " " + u.strSurname1 + " " + u.strSurname2).trim();
        o.strNif = u.strNif;
        o.strAddress = str(req, "strAddress") + ", " + str(req, "strCP") + " " + str(req, "strCity") + " (" + str(req, "strProvince") + ")";
        o.strCancelTxt = "If you cancel it, its " + points + " points go back to your balance.";
        o.lines = new ArrayList<>(cart.values());
        data.orders.add(o);
        cart.clear();
        movement(u, -points, o.strCode, "Order " + o.strCode);
        // strMsg is the cancel deadline: the app writes it into its "order placed" dialog.
        String until = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(deadline);
        JsonObject r = ok(until);
        r.add("order", orderJson(o, u, false));
        r.addProperty("strCancelMsg", "You can cancel it until " + until + ".");
        return r;
    }

    private JsonObject wishlist(User u, int id, boolean add) {
        if (product(id) == null) {
            return ko("This product does not exist");
        }
        if (add) {
            wishlist(u).add(id);
        } else {
            wishlist(u).remove(id);
        }
        return wishlistReply(u);
    }

    private JsonObject wishlistReply(User u) {
        JsonArray list = new JsonArray();
        for (int id : wishlist(u)) {
            list.add(productJson(product(id), u));
        }
        JsonObject r = ok("");
        r.add("arrayProduct", list);
        return r;
    }

    private JsonObject cartReply(User u, JsonObject r) {
        JsonArray list = new JsonArray();
        for (Line l : cart(u).values()) {
            list.add(lineJson(l, u));
        }
        r.add("arrayProduct", list);
        return r;
    }

    //endregion

    //region STATE HELPERS

    private boolean inCampaign(JsonObject req) {
        return data.campaign.strIdCampaign.equals(str(req, "strIdCampaign"));
    }

    /** URL, minPoint/maxPoint (range of the catalogue's prices) and cart size, as login and basicData send them. */
    private JsonObject campaignValues(JsonObject r, User u) {
        int min = Integer.MAX_VALUE;
        int max = 0;
        for (Product p : data.products) {
            min = Math.min(min, p.price.get(0).points);
            max = Math.max(max, p.price.get(0).points);
        }
        r.addProperty("strUrlHowToEarnPoints", url(data.campaign.strUrlHowToEarnPoints));
        r.addProperty("strUrlBasesPrivacitat", url(data.campaign.strUrlBasesPrivacitat));
        r.addProperty("minPoint", min);
        r.addProperty("maxPoint", max);
        r.addProperty("numCart", cart(u).size());
        return r;
    }

    private User user(int id) {
        for (User u : data.users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    private User userNamed(String username) {
        for (User u : data.users) {
            if (u.strUsername.equalsIgnoreCase(username)) {
                return u;
            }
        }
        return null;
    }

    /** The user's featured product, else the first of the catalogue. */
    private Product productAvailable(User u) {
        Product p = product(u.idFeaturedProduct);
        return p != null ? p : data.products.get(0);
    }

    private Product product(int id) {
        for (Product p : data.products) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    private static Price price(Product p, int id) {
        for (Price price : p.price) {
            if (price.id == id) {
                return price;
            }
        }
        return p.price.get(0);
    }

    private Order order(User u, int id) {
        for (Order o : data.orders) {
            if (o.id == id && o.idUsuari == u.id) {
                return o;
            }
        }
        return null;
    }

    private static boolean cancellable(Order o) {
        return o.status.equals("preparing") && now().compareTo(o.strStatusDate) <= 0;
    }

    private Map<Integer, Line> cart(User u) {
        if (!data.carts.containsKey(u.id)) {
            data.carts.put(u.id, new LinkedHashMap<Integer, Line>());
        }
        return data.carts.get(u.id);
    }

    private Set<Integer> wishlist(User u) {
        if (!data.wishlists.containsKey(u.id)) {
            data.wishlists.put(u.id, new LinkedHashSet<Integer>());
        }
        return data.wishlists.get(u.id);
    }

    /** Changes the user's balance and records the movement. */
    private void movement(User u, int points, String code, String desc) {
        u.points += points;
        Point p = new Point();
        p.id = data.points.isEmpty() ? 1 : data.points.get(data.points.size() - 1).id + 1;
        p.idUsuari = u.id;
        p.strCode = code;
        p.strDate = now();
        p.strPoints = Integer.toString(points);
        p.strBalance = Integer.toString(u.points);
        p.strDesc = desc;
        data.points.add(p);
    }

    private static Message message(User u, int idOrder, JsonObject req) {
        Message m = new Message();
        m.idUsuari = u.id;
        m.idOrder = idOrder;
        m.strEmail = str(req, "strEmail");
        m.strPhone = str(req, "strPhone");
        m.strDesc = str(req, "strDesc");
        m.strDate = now();
        return m;
    }

    //endregion

    //region JSON

    private static JsonObject ok(String msg) {
        return result("OK", msg);
    }

    private static JsonObject ko(String msg) {
        return result("KO", msg);
    }

    private static JsonObject result(String result, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("strResult", result);
        r.addProperty("strMsg", msg);
        return r;
    }

    private static String str(JsonObject req, String key) {
        JsonElement e = req.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject req, String key) {
        JsonElement e = req.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /** A day as yyyyMMdd from yyyyMMdd[HHmm], yyyy-MM-dd or dd/MM/yyyy. */
    private static String day(String date) {
        String[] dmy = date.split("/");
        if (dmy.length == 3) {
            return dmy[2] + dmy[1] + dmy[0];
        }
        return date.replaceAll("\\D", "").substring(0, 8);
    }

    private static String now() {
        return new SimpleDateFormat(DATE).format(new Date());
    }

    /** A path of a file served here ("/files/...") as a full URL. */
    private String url(String path) {
        return path.startsWith("/") ? baseUrl + path.substring(1) : path;
    }

    private JsonObject userJson(User u) {
        JsonObject o = gson.toJsonTree(u).getAsJsonObject();
        o.remove("strPwd");
        return o;
    }

    private JsonObject productJson(Product p, User u) {
        JsonObject o = gson.toJsonTree(p).getAsJsonObject();
        o.addProperty("idPrice", p.price.get(0).id);
        o.addProperty("strUrlImg", url(p.strUrlImg));
        o.addProperty("strUrlThumb", url(p.strUrlThumb));
        o.addProperty("isInWhishlist", u != null && wishlist(u).contains(p.id));
        o.addProperty("isInBucket", u != null && cart(u).containsKey(p.id));
        for (JsonElement price : o.getAsJsonArray("price")) {
            price.getAsJsonObject().addProperty("idProduct", p.id);
        }
        return o;
    }

    /** A cart or order line: the product with its quantity as text and only the chosen price. */
    private JsonObject lineJson(Line l, User u) {
        Product p = product(l.id);
        JsonObject o = productJson(p, u);
        JsonObject price = gson.toJsonTree(price(p, l.idPrice)).getAsJsonObject();
        price.addProperty("idOrderProdPrice", p.id);
        JsonArray prices = new JsonArray();
        prices.add(price);
        o.add("price", prices);
        o.addProperty("idPrice", l.idPrice);
        o.addProperty("quant", Integer.toString(l.quant));
        return o;
    }

    private JsonObject orderJson(Order o, User u, boolean withProducts) {
        JsonObject j = gson.toJsonTree(o).getAsJsonObject();
        j.remove("lines");
        j.addProperty("canCancel", cancellable(o));
        if (withProducts) {
            JsonArray list = new JsonArray();
            for (Line l : o.lines) {
                list.add(lineJson(l, u));
            }
            j.add("arrayProduct", list);
        }
        return j;
    }

    private JsonObject promoJson(Promo p) {
        JsonObject o = gson.toJsonTree(p).getAsJsonObject();
        o.remove("featured");
        for (String key : new String[]{"strUrlThumb", "strUrlImg", "strUrlPdf", "strUrlBanner"}) {
            o.addProperty(key, url(o.get(key).getAsString()));
        }
        return o;
    }

    //endregion

    //region DATA (the data file's keys are these field names; the rest starts empty)

    static class Data {
        Campaign campaign;
        List<Category> categories = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Promo> promos = new ArrayList<>();
        List<Code> codes = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Point> points = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        /** user id -> product id -> line */
        Map<Integer, Map<Integer, Line>> carts = new HashMap<>();
        /** user id -> product ids */
        Map<Integer, Set<Integer>> wishlists = new HashMap<>();
        /** session token -> user id */
        Map<String, Integer> tokens = new HashMap<>();
        List<Ticket> tickets = new ArrayList<>();
        List<Message> contacts = new ArrayList<>();
        List<Message> claims = new ArrayList<>();
    }

    static class Campaign {
        String strIdCampaign = "";
        boolean appEnabled = true;
        JsonObject newVersion = new JsonObject();
        String strUrlHowToEarnPoints = "";
        String strUrlBasesPrivacitat = "";
    }

    static class Category {
        int id;
        int idProducte;
        String strTitle = "";
    }

    static class Product {
        int id;
        String strTitle = "";
        int idCategory;
        String strHtmlDesc = "";
        String strUrlImg = "";
        String strUrlThumb = "";
        boolean isInStock;
        /** The first one is the default option. */
        List<Price> price = new ArrayList<>();
    }

    static class Price {
        int id;
        int points;
        float money;
        boolean isDefaultOption;
    }

    static class Promo {
        int id;
        boolean featured;
        String strTitle = "";
        String strDesc = "";
        String strHtmlDesc = "";
        String strUrlThumb = "";
        String strUrlImg = "";
        String strUrlBanner = "";
        String strUrlPdf = "";
        String strMoreInfo = "";
    }

    static class Code {
        String strCode = "";
        int points;
        boolean used;
    }

    static class User {
        int id;
        int points;
        String strUsername = "";
        /** Never sent to the app. */
        String strPwd = "";
        String strName = "";
        String strSurname1 = "";
        String strSurname2 = "";
        String strNif = "";
        String strAddress = "";
        String strCity = "";
        String strCP = "";
        String strProvince = "";
        String strMobPhone = "";
        String strPhone = "";
        String strEmail = "";
        int idFeaturedProduct;
    }

    static class Point {
        int id;
        int idUsuari;
        String strCode = "";
        String strDate = "";
        String strPoints = "";
        String strBalance = "";
        String strExpiration = "";
        String strDesc = "";
    }

    static class Order {
        int id;
        int idUsuari;
        String strCode = "";
        String strOrderNumber = "";
        String strDate = "";
        String strPoints = "";
        String strPrice = "";
        /** preparing, ongoing, delivered or cancelled */
        String status = "";
        /** preparing: the cancellation deadline; otherwise the date of the status */
        String strStatusDate = "";
        String strUrl = "";
        String strName = "";
        String strNif = "";
        String strAddress = "";
        String strCancelTxt = "";
        List<Line> lines = new ArrayList<>();
    }

    /** A product in a cart or an order, with the chosen price option. */
    static class Line {
        int id;
        int quant;
        int idPrice;
    }

    static class Ticket {
        int idUsuari;
        String strComment;
        String strDate;
        List<byte[]> images;
    }

    static class Message {
        int idUsuari;
        int idOrder;
        String strEmail;
        String strPhone;
        String strDesc;
        String strDate;
    }

    //endregion
}
