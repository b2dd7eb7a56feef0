/*
 * Server stand-in for the app's back end (the real one cannot be had here). It listens on loopback
 * only and does the work of every endpoint of api/CSService in memory, starting from stubs/seed.json:
 * it checks passwords, session tokens, reset codes and stock, and keeps users, carts, waitlists,
 * preauthorizations, emails and passwords. Images and videos are not served (the app shows its
 * placeholders). Run standalone with `main`; the port comes from the app's api_base_url setting.
 */
package com.solrito.commentsoldkit.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CSStubServer {
    private static final Pattern ID_PATH = Pattern.compile("/(products|waitlist)/(\\d+)(/preauthorize)?");

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> resetCodes = new HashMap<>();
    private int nextID;

    /** A refusal: the status and the message the app shows. */
    private static class Refusal extends Exception {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public CSStubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        reset();
    }

    public static void main(String[] args) throws IOException {
        String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
        Matcher url = Pattern.compile("name=\"api_base_url\">[^<]*:(\\d+)/").matcher(strings);
        if (!url.find()) {
            throw new IllegalStateException("no api_base_url with a port in strings.xml");
        }
        CSStubServer stub = new CSStubServer(Integer.parseInt(url.group(1)));
        stub.start();
        System.out.println("[stub] listening on " + stub.url());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Back to the seed data: every change made through the API is forgotten. */
    public synchronized void reset() {
        data = new JsonParser().parse(new InputStreamReader(
                CSStubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        sessions.clear();
        resetCodes.clear();
        nextID = 1000;
        long now = System.currentTimeMillis();
        for (JsonElement stream : data.getAsJsonArray("liveReplays")) {
            JsonObject replay = stream.getAsJsonObject();
            replay.addProperty("postedAt", now - replay.get("postedMinutesAgo").getAsLong() * 60_000);
            replay.addProperty("productCount", replay.getAsJsonArray("productIDs").size());
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            body = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), exchange);
        } catch (Refusal refusal) {
            status = refusal.status;
            body = message(refusal.getMessage());
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String method, String path, HttpExchange exchange) throws Refusal, IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        Map<String, String> form = method.equals("POST")
                ? form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)) : query;
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject user = token == null ? null : sessions.get(token.replace("Bearer ", ""));
        Matcher id = ID_PATH.matcher(path);
        String route = method + " " + (id.matches() ? "/" + id.group(1) + "/{id}" + (id.group(3) == null ? "" : id.group(3)) : path);
        switch (route) {
            case "POST /login": return login(form);
            case "POST /register": return register(form);
            case "POST /password/code": return sendResetCode(form);
            case "POST /password/reset": return resetPassword(form);
            case "POST /user/email": return changeEmail(signedIn(user), form);
            case "GET /config": return data.get("config");
            case "GET /sharing": return data.get("sharing");
            case "GET /sizes": return data.get("sizes");
            case "GET /collections": return data.get("collections");
            case "GET /feed": return feed(Integer.parseInt(query.getOrDefault("skip", "0")));
            case "GET /screenshots": return feed(-1);
            case "GET /products/{id}": return render(product(Integer.parseInt(id.group(2))));
            case "GET /search": return search(query);
            case "POST /cart": return addToCart(signedIn(user), form);
            case "GET /waitlist": return waitlist(signedIn(user));
            case "POST /waitlist": return addToWaitlist(signedIn(user), form);
            case "GET /waitlist/{id}": return renderOrder(order(signedIn(user), id.group(2)));
            case "DELETE /waitlist/{id}": return removeFromWaitlist(signedIn(user), id.group(2));
            case "POST /waitlist/{id}/preauthorize": return preauthorize(signedIn(user), id.group(2));
            case "GET /cards/default": return defaultCard(signedIn(user));
            case "GET /livereplays": return data.get("liveReplays");
            case "GET /livesale/products": return liveSaleProducts(query.get("replay"));
            default: throw new Refusal(404, "No such endpoint: " + method + " " + path);
        }
    }

    // Session

    private JsonObject login(Map<String, String> form) throws Refusal {
        String email = required(form, "email", "Please enter your email and password.");
        String password = required(form, "password", "Please enter your email and password.");
        JsonObject user = userWithEmail(email);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            throw new Refusal(401, "Wrong email or password.");
        }
        return session(user);
    }

    private JsonObject register(Map<String, String> form) throws Refusal {
        String name = required(form, "name", "Please fill in every field.");
        String email = required(form, "email", "Please fill in every field.");
        String password = required(form, "password", "Please fill in every field.");
        if (userWithEmail(email) != null) {
            throw new Refusal(409, "An account with this email already exists.");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", nextID++);
        user.addProperty("name", name);
        user.addProperty("email", email);
        user.addProperty("password", password);
        data.getAsJsonArray("users").add(user);
        return session(user);
    }

    private JsonObject sendResetCode(Map<String, String> form) throws Refusal {
        String email = required(form, "email", "Please enter your email.");
        if (userWithEmail(email) == null) {
            throw new Refusal(404, "There is no account with this email.");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
        resetCodes.put(email.toLowerCase(Locale.US), code);
        System.out.println("[stub] password reset code for " + email + ": " + code);
        return message("We sent a reset code to " + email + ".");
    }

    private JsonObject resetPassword(Map<String, String> form) throws Refusal {
        String email = required(form, "email", "Please enter your email.");
        String code = required(form, "code", "Please enter the reset code.");
        String password = required(form, "password", "Please enter a new password.");
        if (!code.equals(resetCodes.get(email.toLowerCase(Locale.US)))) {
            throw new Refusal(400, "The reset code is wrong.");
        }
        resetCodes.remove(email.toLowerCase(Locale.US));
        userWithEmail(email).addProperty("password", password);
        return message("Your password was changed.");
    }

    private JsonObject changeEmail(JsonObject user, Map<String, String> form) throws Refusal {
        String email = required(form, "email", "Please enter an email.");
        JsonObject owner = userWithEmail(email);
        if (owner != null && owner != user) {
            throw new Refusal(409, "An account with this email already exists.");
        }
        user.addProperty("email", email);
        return message("Your email was changed.");
    }

    private JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.addProperty("name", user.get("name").getAsString());
        session.addProperty("email", user.get("email").getAsString());
        return session;
    }

    private JsonObject signedIn(JsonObject user) throws Refusal {
        if (user == null) {
            throw new Refusal(401, "Please log in first.");
        }
        return user;
    }

    private JsonObject userWithEmail(String email) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    // Products

    /** A page of the feed from skip; a negative skip gives the whole feed. */
    private JsonArray feed(int skip) {
        JsonArray products = data.getAsJsonArray("products");
        int pageSize = data.get("pageSize").getAsInt();
        JsonArray page = new JsonArray();
        for (int i = Math.max(skip, 0); i < products.size() && (skip < 0 || i < skip + pageSize); i++) {
            page.add(render(products.get(i).getAsJsonObject()));
        }
        return page;
    }

    private JsonArray search(Map<String, String> query) {
        String text = query.getOrDefault("q", "").toLowerCase(Locale.US);
        String collection = query.getOrDefault("collection", "");
        Set<String> sizes = new HashSet<>();
        for (String size : query.getOrDefault("sizes", "").split(",")) {
            if (!size.isEmpty()) {
                sizes.add(size.toLowerCase(Locale.US));
            }
        }
        boolean inStock = Boolean.parseBoolean(query.get("inStock"));
        JsonArray results = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            String words = (product.get("productName").getAsString() + " "
                    + product.get("description").getAsString()).toLowerCase(Locale.US);
            if (!words.contains(text)) {
                continue;
            }
            if (!collection.isEmpty() && !product.getAsJsonArray("collections").contains(new JsonParser().parse(collection))) {
                continue;
            }
            boolean variantFits = false;
            for (JsonElement variantElement : product.getAsJsonArray("variants")) {
                JsonObject variant = variantElement.getAsJsonObject();
                variantFits |= (sizes.isEmpty() || sizes.contains(variant.get("size").getAsString().toLowerCase(Locale.US)))
                        && (!inStock || variant.get("quantity").getAsInt() > 0);
            }
            if (variantFits) {
                results.add(render(product));
            }
        }
        return results;
    }

    private JsonObject product(int productID) throws Refusal {
        for (JsonElement product : data.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("productID").getAsInt() == productID) {
                return product.getAsJsonObject();
            }
        }
        throw new Refusal(404, "There is no such product.");
    }

    /** The product as the app reads it: media as addresses on this server, shop-the-look photos. */
    private JsonObject render(JsonObject product) {
        JsonObject shown = product.deepCopy();
        JsonArray photos = new JsonArray();
        for (JsonElement photo : product.getAsJsonArray("photos")) {
            photos.add(media(photo.getAsString()));
        }
        shown.add("photos", photos);
        shown.addProperty("filename", photos.get(0).getAsString());
        if (product.has("video")) {
            shown.addProperty("videoUrl", media(product.get("video").getAsString()));
        }
        if (product.has("shopTheLook")) {
            JsonArray thumbnails = new JsonArray();
            for (JsonElement other : product.getAsJsonArray("shopTheLook")) {
                try {
                    thumbnails.add(media(product(other.getAsInt()).getAsJsonArray("photos").get(0).getAsString()));
                } catch (Refusal unknown) {
                    // a look may name a product that is gone: it shows no photo
                }
            }
            JsonObject look = new JsonObject();
            look.add("thumbnails", thumbnails);
            shown.add("shopTheLookThumbnails", look);
        }
        return shown;
    }

    private String media(String name) {
        return url() + "media/" + name;
    }

    private JsonObject variant(Map<String, String> form) throws Refusal {
        JsonObject product = product(Integer.parseInt(form.getOrDefault("productID", "0")));
        for (JsonElement element : product.getAsJsonArray("variants")) {
            JsonObject variant = element.getAsJsonObject();
            if (variant.get("color").getAsString().equalsIgnoreCase(form.getOrDefault("color", ""))
                    && variant.get("size").getAsString().equalsIgnoreCase(form.getOrDefault("size", ""))) {
                return variant;
            }
        }
        throw new Refusal(404, "This product has no such color and size.");
    }

    // Cart and waitlist

    private JsonObject addToCart(JsonObject user, Map<String, String> form) throws Refusal {
        JsonObject variant = variant(form);
        int quantity = variant.get("quantity").getAsInt();
        if (quantity == 0) {
            throw new Refusal(409, "Sorry, this item is out of stock.");
        }
        variant.addProperty("quantity", quantity - 1);
        if (!user.has("cart")) {
            user.add("cart", new JsonArray());
        }
        user.getAsJsonArray("cart").add(line(form));
        return message("Added to your cart.");
    }

    private JsonObject addToWaitlist(JsonObject user, Map<String, String> form) throws Refusal {
        if (variant(form).get("quantity").getAsInt() > 0) {
            throw new Refusal(409, "This item is in stock: add it to your cart.");
        }
        JsonObject order = line(form);
        order.addProperty("waitlistID", nextID++);
        order.addProperty("userID", user.get("id").getAsInt());
        order.addProperty("preAuthorized", false);
        data.getAsJsonArray("waitlist").add(order);
        return renderOrder(order);
    }

    private JsonObject line(Map<String, String> form) {
        JsonObject line = new JsonObject();
        line.addProperty("productID", Integer.parseInt(form.get("productID")));
        line.addProperty("color", form.getOrDefault("color", ""));
        line.addProperty("size", form.getOrDefault("size", ""));
        return line;
    }

    private JsonArray waitlist(JsonObject user) {
        JsonArray orders = new JsonArray();
        for (JsonElement order : data.getAsJsonArray("waitlist")) {
            if (order.getAsJsonObject().get("userID").getAsInt() == user.get("id").getAsInt()) {
                orders.add(renderOrder(order.getAsJsonObject()));
            }
        }
        return orders;
    }

    private JsonObject order(JsonObject user, String waitlistID) throws Refusal {
        for (JsonElement element : data.getAsJsonArray("waitlist")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("waitlistID").getAsString().equals(waitlistID)
                    && order.get("userID").getAsInt() == user.get("id").getAsInt()) {
                return order;
            }
        }
        throw new Refusal(404, "This item is not on your waitlist.");
    }

    /** A waitlist order with its product; a product that is gone leaves it out. */
    private JsonObject renderOrder(JsonObject order) {
        JsonObject shown = order.deepCopy();
        try {
            shown.add("product", render(product(order.get("productID").getAsInt())));
        } catch (Refusal gone) {
            shown.remove("product");
        }
        return shown;
    }

    private JsonObject removeFromWaitlist(JsonObject user, String waitlistID) throws Refusal {
        data.getAsJsonArray("waitlist").remove(order(user, waitlistID));
        return message("Removed from your waitlist.");
    }

    private JsonObject preauthorize(JsonObject user, String waitlistID) throws Refusal {
        JsonObject order = order(user, waitlistID);
        if (!user.has("card")) {
            throw new Refusal(402, "Please add a card before you preauthorize.");
        }
        order.addProperty("preAuthorized", true);
        return message("Preauthorized.");
    }

    private JsonElement defaultCard(JsonObject user) throws Refusal {
        if (!user.has("card")) {
            throw new Refusal(404, "There is no card on file.");
        }
        return user.get("card");
    }

    // Live sales

    /** The products of the stream that is live, or of the replay with this id. */
    private JsonArray liveSaleProducts(String replayID) throws Refusal {
        for (JsonElement element : data.getAsJsonArray("liveReplays")) {
            JsonObject stream = element.getAsJsonObject();
            boolean wanted = replayID == null ? stream.get("isLive").getAsBoolean()
                    : !stream.get("isLive").getAsBoolean() && stream.get("id").getAsString().equals(replayID);
            if (!wanted) {
                continue;
            }
            JsonArray events = new JsonArray();
            JsonArray productIDs = stream.getAsJsonArray("productIDs");
            for (int i = 0; i < productIDs.size(); i++) {
                JsonObject product = product(productIDs.get(i).getAsInt());
                double price = product.getAsJsonArray("variants").get(0).getAsJsonObject().get("price").getAsDouble();
                JsonObject event = new JsonObject();
                event.add("productDetails", render(product));
                event.addProperty("price", String.format(Locale.US, "$%.2f", price));
                event.addProperty("productIdentifier", "#" + (i + 1));
                events.add(event);
            }
            return events;
        }
        throw new Refusal(404, replayID == null ? "No live sale is on now." : "There is no such replay.");
    }

    // Helpers

    private static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message;
    }

    private static String required(Map<String, String> form, String name, String refusal) throws Refusal {
        String value = form.getOrDefault(name, "").trim();
        if (value.isEmpty()) {
            throw new Refusal(400, refusal);
        }
        return value;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            String[] parts = pair.split("=", 2);
            values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }
}
