// Stand-in server: the state (tables of flat records), its file, the SMS/e-mail codes, the lookup lists and the app's own places.
package standin;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Store {
    Server srv;
    final String file;
    final JsonObject lookups;
    final Map<String, String> codes = new HashMap<>();
    /** Each place of the app's pickers (assets/province.json) by id: {province, city, its own name}. */
    final Map<Integer, String[]> places = new HashMap<>();
    Map<String, TreeMap<Integer, Rec>> tables = new LinkedHashMap<>();
    int seq;

    Store(String file) {
        this.file = file;
        lookups = JsonParser.parseReader(new InputStreamReader(Store.class.getResourceAsStream("/lookups.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        place(JsonParser.parseReader(new InputStreamReader(Store.class.getResourceAsStream("/province.json"), StandardCharsets.UTF_8)).getAsJsonObject()
                .getAsJsonArray("cityData3"), "", "");
        if (file != null && new File(file).exists()) {
            try {
                Map<String, Object> m = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(
                        new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() {}.getType());
                seq = ((Number) m.get("seq")).intValue();
                tables = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(Server.GSON.toJson(m.get("tables")),
                        new TypeToken<LinkedHashMap<String, TreeMap<Integer, Rec>>>() {}.getType());
            } catch (Exception e) {
                throw new RuntimeException("cannot read " + file, e);
            }
        } else for (JsonElement a : lookups.getAsJsonArray("ads")) {
            JsonObject o = a.getAsJsonObject();
            add("ad", new Rec().with("type", o.get("type").getAsInt()).with("imageUrl", o.get("imageUrl").getAsString())
                    .with("gotoUrl", o.get("gotoUrl").getAsString()).with("timeBgin", o.get("timeBgin").getAsString()).with("timeEnd", o.get("timeEnd").getAsString()));
        }
    }

    private void place(JsonArray a, String province, String city) {
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            String n = o.get("text").getAsString(), p = province.isEmpty() ? n : province, c = province.isEmpty() ? "" : city.isEmpty() ? n : city;
            places.put(o.get("value").getAsInt(), new String[]{p, c, n});
            if (o.has("children")) place(o.getAsJsonArray("children"), p, c);
        }
    }

    void save() {
        if (file == null) return;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("seq", seq);
        m.put("tables", tables);
        try {
            Files.write(new File(file).toPath(), Server.GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    TreeMap<Integer, Rec> t(String name) {
        return tables.computeIfAbsent(name, k -> new TreeMap<>());
    }

    Rec add(String table, Rec r) {
        if (r.i("id") == 0) r.put("id", ++seq);
        r.putIfAbsent("time", now());
        t(table).put(r.i("id"), r);
        return r;
    }

    Rec get(String table, int id) {
        return t(table).get(id);
    }

    List<Rec> all(String table, Predicate<Rec> p) {
        return t(table).values().stream().filter(p).collect(Collectors.toList());
    }

    Rec one(String table, Predicate<Rec> p) {
        return t(table).values().stream().filter(p).findFirst().orElse(null);
    }

    void del(String table, Rec r) {
        if (r != null) t(table).remove(r.i("id"));
    }

    String code(String to) {
        String c = String.format("%06d", new java.security.SecureRandom().nextInt(1000000));
        codes.put(to, c);
        // The code is only written to the server log here; no SMS or e-mail goes out, whereas the
        // app's real service delivers it to the phone or address it was requested for.
        Server.log("code for " + to + ": " + c);
        return c;
    }

    boolean checkCode(String to, String c) {
        return c != null && !c.isEmpty() && c.equals(codes.get(to));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    JsonArray lk(String name) {
        return lookups.getAsJsonArray(name);
    }

    /** Label of an id in a lookup list of [id, name, ...] rows (children searched too). */
    String name(String list, int id) {
        return name(lk(list), String.valueOf(id));
    }

    private static String name(JsonArray a, String id) {
        for (JsonElement e : a) {
            JsonArray r = e.getAsJsonArray();
            if (r.get(0).getAsString().equals(id)) return r.get(1).getAsString();
            if (r.size() > 2 && r.get(2).isJsonArray()) {
                String n = name(r.get(2).getAsJsonArray(), id);
                if (n != null) return n;
            }
        }
        return null;
    }

    String names(String list, String ids) {
        List<String> l = new ArrayList<>();
        for (String id : ids.split(",")) {
            String n = id.trim().isEmpty() ? null : name(lk(list), id.trim());
            if (n != null) l.add(n);
        }
        return String.join(",", l);
    }
}
