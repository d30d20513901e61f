/*
 * Stand-in for the app's tracking server, which can't be had here: it answers the calls of
 * ApiInterface in the JSON that the app's models read and keeps its state in memory per user_id.
 * The sessions that the real service would observe are read from the JSON file named on the
 * command line: {"<code><number>": [{"online_created": "...", "offline_created": "..."}]}.
 * Run: java stubs/server/ApiServer.java [port] [sessions.json]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final Path sessions;
    private final List<String[]> plans = new ArrayList<>();
    private final Map<String, String> userPlan = new HashMap<>();
    private final Map<String, Map<String, String>> tracked = new HashMap<>();

    public ApiServer(Path sessions) throws IOException {
        this.sessions = sessions;
        for (String line : Files.readAllLines(Paths.get("stubs/billing-catalogue.tsv"))) {
            String[] item = line.split("\t");
            plans.add(new String[]{item[0], item[1].substring(0, item[1].indexOf(" ("))});
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path sessions = Paths.get(args.length > 1 ? args[1] : "stubs/server/sessions.json");
        HttpServer server = new ApiServer(sessions).start(port);
        System.out.println("API server stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2)
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        String user = form.getOrDefault("user_id", "");
        String path = exchange.getRequestURI().getPath();
        String answer;
        switch (path) {
            case "/getPlan":
                List<String> list = new ArrayList<>();
                for (String[] plan : plans)
                    list.add("{\"id\":" + quote(plan[0]) + ",\"name\":" + quote(plan[1]) + "}");
                answer = success("Plans", "[" + String.join(",", list) + "]");
                break;
            case "/getPaymentSuccess":
                answer = error("Unknown plan");
                for (String[] plan : plans)
                    if (plan[0].equals(form.get("plan_id"))) {
                        userPlan.put(user, plan[0]);
                        answer = success(plan[1] + " plan activated", "[]");
                    }
                break;
            case "/addNumber":
                if (form.getOrDefault("mobile_number", "").isEmpty()) {
                    answer = error("Mobile number is required");
                    break;
                }
                Map<String, String> number = new HashMap<>(form);
                long now = System.currentTimeMillis();
                String plan = userPlan.getOrDefault(user, "_0");
                long days = Long.parseLong(plan.substring(plan.lastIndexOf('_') + 1));
                number.put("start", new SimpleDateFormat(TIME).format(new Date(now)));
                number.put("end", new SimpleDateFormat(TIME).format(new Date(now + days * 86400000L)));
                tracked.put(user, number);
                answer = success("Tracking started", "[" + subscriber(number) + "]");
                break;
            case "/getSubscriber":
                answer = success("Subscriber", tracked.containsKey(user) ? "[" + subscriber(tracked.get(user)) + "]" : "[]");
                break;
            case "/stopTracking":
            case "/getReport":
                Map<String, String> current = tracked.get(user);
                if (current == null || !(current.get("code") + current.get("mobile_number")).equals(form.get("mobile_number"))) {
                    answer = error("This number is not tracked");
                } else if (path.equals("/stopTracking")) {
                    tracked.remove(user);
                    answer = success("Tracking stopped", "[]");
                } else {
                    Matcher m = Pattern.compile(Pattern.quote(quote(form.get("mobile_number"))) + "\\s*:\\s*(\\[[^\\]]*\\])")
                            .matcher(Files.exists(sessions) ? Files.readString(sessions) : "");
                    answer = success("Report", m.find() ? m.group(1) : "[]");
                }
                break;
            default:
                answer = error("Unknown call");
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String subscriber(Map<String, String> number) {
        List<String> fields = new ArrayList<>();
        for (String key : new String[]{"name", "code", "mobile_number", "start", "end"})
            fields.add(quote(key) + ":" + quote(number.getOrDefault(key, "")));
        return "{" + String.join(",", fields) + "}";
    }

    private static String success(String message, String result) {
        return "{\"status\":1,\"message\":" + quote(message) + ",\"result\":" + result + "}";
    }

    private static String error(String message) {
        return "{\"status\":0,\"message\":" + quote(message) + "}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
