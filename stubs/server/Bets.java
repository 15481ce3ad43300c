// Stands in for the app's server: saved bets per install id (the INPUT_HK actions), Mark Six bet counts and
// winning marks, share codes, and the smart generations.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")
final class Bets {
    static final class Bet {
        int id;
        String kei, type, input, remark, duo = "N", duoJdb = "N", duoOver = "N", duoOverPrize = "0";
        List<Bet> child; // set for a smart-36 parent: its 6-number lines
    }

    /** A message the app shows to the user (status_code "1", show_status_msg "Y"). */
    static final class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    final Draws draws;
    final Map<String, List<Bet>> owners = new HashMap<>();
    final Map<String, Object[]> shares = new HashMap<>(); // code -> {draw_kei, List<Bet>}
    final Random rnd = new Random();
    int nextId = 1;

    Bets(Draws draws) { this.draws = draws; }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject o(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject(); }

    static JsonArray a(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }

    static int[] nums(String s) {
        String[] p = s.trim().split("\\s*,\\s*");
        int[] r = new int[p.length];
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < p.length; i++) {
            try {
                r[i] = Integer.parseInt(p[i]);
            } catch (NumberFormatException e) {
                throw new Fail("號碼不正確：" + s);
            }
            if (r[i] < 1 || r[i] > 49 || !seen.add(r[i])) throw new Fail("號碼不正確：" + s);
        }
        return r;
    }

    static long c(int n, int k) {
        if (k < 0 || k > n) return 0;
        long r = 1;
        for (int i = 1; i <= k; i++) r = r * (n - k + i) / i;
        return r;
    }

    /** {bankers, legs}; a plain bet has no bankers. */
    static int[][] parts(String type, String input) {
        if (!type.equals("BANKER")) return new int[][] {{}, nums(input)};
        int x = input.indexOf('x');
        if (x < 0) throw new Fail("膽拖格式不正確：" + input);
        int[][] p = {nums(input.substring(0, x)), nums(input.substring(x + 1))};
        Set<Integer> dan = new HashSet<>();
        for (int b : p[0]) dan.add(b);
        for (int b : p[1]) if (dan.contains(b)) throw new Fail("膽與拖號碼重複：" + input);
        return p;
    }

    /** Number of 6-number tickets: 1 single, C(n,6) multiple, C(legs, 6 - bankers) banker. */
    static long zhu(String type, String input) {
        int[][] p = parts(type, input);
        int d = p[0].length, n = p[1].length;
        switch (type) {
            case "SINGLE": if (n == 6) return 1; break;
            case "MULTIPLE": if (n >= 7) return c(n, 6); break;
            case "BANKER": if (d >= 1 && d <= 5 && d + n >= 7) return c(n, 6 - d); break;
            default: throw new Fail("不支援的投注類型：" + type);
        }
        throw new Fail("號碼數目不正確：" + input);
    }

    /** Winning tickets per prize tier (1st..7th) of a bet against a draw (6 main + special). */
    static long[] tiers(String type, String input, int[] balls) {
        Set<Integer> main = new HashSet<>();
        for (int i = 0; i < 6; i++) main.add(balls[i]);
        int[][] p = parts(type, input);
        int[] h = new int[4]; // main hits and special in bankers, then in legs
        for (int k = 0; k < 2; k++) for (int b : p[k]) { if (main.contains(b)) h[2 * k]++; if (b == balls[6]) h[2 * k + 1]++; }
        int r = 6 - p[0].length, other = p[1].length - h[2] - h[3];
        long[] t = new long[7];
        for (int i = 0; i <= Math.min(h[2], r); i++)
            for (int j = 0; j <= Math.min(h[3], r - i); j++) {
                int hit = h[0] + i;
                boolean sp = h[1] + j > 0;
                int tier = hit == 6 ? 0 : hit == 5 ? (sp ? 1 : 2) : hit == 4 ? (sp ? 3 : 4) : hit == 3 ? (sp ? 5 : 6) : -1;
                if (tier >= 0) t[tier] += c(h[2], i) * c(h[3], j) * c(other, r - i - j);
            }
        return t;
    }

    String owner(JsonObject q, Map<String, String> installs) {
        String id = s(q, "install_id");
        return !id.isEmpty() ? id : installs.getOrDefault(s(q, "dev_id"), s(q, "dev_id"));
    }

    List<Bet> of(String owner) { return owners.computeIfAbsent(owner, k -> new ArrayList<>()); }

    synchronized boolean hasRecord(String owner, String kei) {
        for (Bet b : of(owner)) if (b.kei.equals(kei)) return true;
        return false;
    }

    /** A saved bet as the list reply gives it, with its winning marks against the draw shown. */
    Map<String, Object> item(Bet b, Draws.Draw d) {
        Map<String, Object> m = new LinkedHashMap<>();
        boolean drawn = d.balls != null;
        long[] t = new long[7];
        long zhu = 0;
        List<Map<String, Object>> child = new ArrayList<>();
        for (Bet x : b.child != null ? b.child : List.of(b)) {
            zhu += zhu(x.type, x.input);
            long[] xt = drawn ? tiers(x.type, x.input, d.balls) : new long[7];
            for (int i = 0; i < 7; i++) t[i] += xt[i];
            if (b.child != null) child.add(item(x, d));
        }
        long won = Arrays.stream(t).sum();
        List<String> hits = new ArrayList<>();
        if (drawn) for (String n : b.input.split("[,x]")) for (int x : d.balls) if (n.trim().equals("" + x)) hits.add(n.trim());
        boolean open = !drawn && d != draws.liveDraw;
        m.put("id", "" + b.id);
        m.put("type", b.type);
        m.put("input", b.input);
        m.put("remark", b.remark);
        m.put("zhu", "" + zhu);
        m.put("can_edit", open ? "Y" : "N");
        m.put("can_delete", "Y");
        m.put("is_duo_kei", b.duo);
        m.put("is_duo_kei_jin_duo_bao", b.duoJdb);
        m.put("is_duo_kei_over_prize", b.duoOver);
        m.put("duo_kei_over_prize", b.duoOverPrize);
        m.put("index", "");
        m.put("is_bingo", drawn ? (won > 0 ? "Y" : "N") : "");
        m.put("bingo_detail", String.join(",", hits));
        m.put("bingo_count", "" + won);
        for (int i = 0; i < 7; i++) m.put("prize_" + (i + 1) + "_zhu", "" + t[i]);
        if (b.child != null) m.put("child", child);
        return m;
    }

    synchronized Map<String, Object> handle(String action, JsonObject q, String owner, Map<String, Object> r) {
        if (q.has("smart_gen_type")) return smart36(q, r);
        switch (action) {
            case "list": return list(q, owner, r);
            case "add": return add(o(q, "add_item"), owner, r, false);
            case "add_paste": return add(o(q, "add_paste_item"), owner, r, true);
            case "paste": return paste(s(q, "paste_item"), r);
            case "share": return share(o(q, "share_item"), owner, r);
            case "calculate": return calculate(o(q, "calculate_item"), r);
            case "smart_generate": return smart(q, 2, r);
            case "smart_generate_brad": return smart(q, 3, r);
            case "delete_dan_kei": return delete(o(q, "delete_dan_kei_item"), owner, r, false);
            case "delete_duo_kei": return delete(o(q, "delete_duo_kei_item"), owner, r, true);
            default: throw new Fail("不支援的操作：" + action);
        }
    }

    Map<String, Object> list(JsonObject q, String owner, Map<String, Object> r) {
        JsonObject f = o(q, "list_item");
        Draws.Draw d = !s(f, "draw_kei").isEmpty() || !s(f, "draw_date").isEmpty() ? draws.find(s(f, "draw_kei"), s(f, "draw_date"))
                : draws.next() != null ? draws.next() : draws.latest();
        r.put("draw_kei", d == null ? "" : d.kei);
        r.put("draw_date", d == null ? "" : d.date.format(Draws.DMY));
        r.put("draw_date_week", d == null ? "" : d.week());
        String[] keys = {"single_item", "multiple_item", "banker_item", "smart_item", "duo_kei_single_item", "duo_kei_multiple_item",
                "duo_kei_banker_item"};
        for (String k : keys) r.put(k, new ArrayList<>());
        if (d == null) throw new Fail("找不到該期數");
        int at = draws.all.indexOf(d);
        for (Bet b : of(owner)) {
            boolean duo = b.duo.equals("Y");
            // a multi-draw bet runs from its first draw on; the others belong to one draw
            if (duo ? draws.all.indexOf(draws.find(b.kei, null)) > at : !b.kei.equals(d.kei)) continue;
            String k = b.child != null ? "smart_item" : (duo ? "duo_kei_" : "") + b.type.toLowerCase() + "_item";
            ((List<Object>) r.get(k)).add(item(b, d));
        }
        return r;
    }

    Draws.Draw open(String kei) {
        Draws.Draw d = draws.find(kei, null);
        if (d == null || d.balls != null || d == draws.liveDraw) throw new Fail("期數 " + kei + " 已截止投注");
        return d;
    }

    /** kind: the type to check the numbers by ("" = the bet's own type; a smart-36 parent is a plain number list). */
    Bet bet(JsonObject e, String kei, String kind) {
        Bet b = new Bet();
        b.kei = kei;
        b.type = s(e, "type");
        b.input = s(e, "input");
        b.remark = s(e, "remark");
        if (kind.equals("PARENT")) nums(b.input);
        else zhu(kind.isEmpty() ? b.type : kind, b.input);
        if (e.has("is_duo_kei")) {
            b.duo = s(e, "is_duo_kei").equals("Y") ? "Y" : "N";
            b.duoJdb = s(e, "is_duo_kei_jin_duo_bao").equals("Y") ? "Y" : "N";
            b.duoOver = s(e, "is_duo_kei_over_prize").equals("Y") ? "Y" : "N";
            b.duoOverPrize = s(e, "duo_kei_over_prize").isEmpty() ? "0" : s(e, "duo_kei_over_prize");
        }
        return b;
    }

    Bet parent(JsonObject p, String kei) {
        Bet b = bet(p, kei, "PARENT");
        b.child = new ArrayList<>();
        for (JsonElement e : a(p, "child_list")) b.child.add(bet(e.getAsJsonObject(), kei, "SINGLE"));
        if (b.child.isEmpty()) throw new Fail("沒有投注");
        for (Bet x : b.child) x.type = "SINGLE";
        return b;
    }

    /** add (input_list or smart36_parent) and add_paste (input_list and smart36_parent_list): checked first, then saved. */
    Map<String, Object> add(JsonObject item, String owner, Map<String, Object> r, boolean paste) {
        String kei = open(s(item, "draw_kei")).kei;
        List<Bet> add = new ArrayList<>();
        for (JsonElement e : a(item, "input_list")) add.add(bet(e.getAsJsonObject(), kei, ""));
        if (item.has("smart36_parent")) add.add(parent(o(item, "smart36_parent"), kei));
        for (JsonElement e : a(item, "smart36_parent_list")) add.add(parent(e.getAsJsonObject(), kei));
        if (add.isEmpty()) throw new Fail("沒有投注");
        for (Bet b : add) {
            b.id = nextId++;
            if (b.child != null) for (Bet x : b.child) x.id = nextId++;
        }
        of(owner).addAll(add);
        return r;
    }

    Map<String, Object> delete(JsonObject item, String owner, Map<String, Object> r, boolean duo) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : a(item, "id_list")) ids.add(e.getAsString());
        for (JsonElement e : a(item, "smart36_parent_id_list")) ids.add(e.getAsString());
        String kei = s(item, "draw_kei");
        if (!of(owner).removeIf(b -> ids.contains("" + b.id) && b.duo.equals(duo ? "Y" : "N") && (duo || b.kei.equals(kei))))
            throw new Fail("找不到要刪除的投注");
        return r;
    }

    Map<String, Object> calculate(JsonObject item, Map<String, Object> r) {
        r.put("zhu", "0");
        r.put("zhu", "" + zhu(s(item, "type"), s(item, "input")));
        return r;
    }

    static final String CODE = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    Map<String, Object> share(JsonObject item, String owner, Map<String, Object> r) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : a(item, "id_list")) ids.add(e.getAsString());
        for (JsonElement e : a(item, "smart36_parent_id_list")) ids.add(e.getAsString());
        String kei = s(item, "draw_kei");
        List<Bet> chosen = new ArrayList<>();
        for (Bet b : of(owner)) if (ids.contains("" + b.id) && (kei.isEmpty() || b.kei.equals(kei) || b.duo.equals("Y"))) chosen.add(b);
        if (chosen.isEmpty()) throw new Fail("請選擇要分享的投注");
        StringBuilder code = new StringBuilder();
        do {
            code.setLength(0);
            for (int i = 0; i < 8; i++) code.append(CODE.charAt(rnd.nextInt(CODE.length())));
        } while (shares.containsKey(code.toString()));
        Draws.Draw d = draws.find(kei.isEmpty() ? chosen.get(0).kei : kei, null);
        if (d == null) throw new Fail("找不到該期數");
        shares.put(code.toString(), new Object[] {d.kei, chosen});
        StringBuilder t = new StringBuilder("六合彩 " + d.kei + " (" + d.date.format(Draws.DMY) + ") 投注分享\n");
        int n = 1;
        for (Bet b : chosen) {
            String name = b.child != null ? b.type : b.type.equals("SINGLE") ? "單式" : b.type.equals("MULTIPLE") ? "複式" : "膽拖";
            t.append(n++).append(". ").append(name).append(' ').append(b.input).append(b.remark.isEmpty() ? "" : " (" + b.remark + ")").append('\n');
        }
        r.put("title", "六合彩投注分享");
        r.put("content", t.append("分享碼：").append(code).toString());
        return r;
    }

    Map<String, Object> pasteItem(Bet b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", UUID.randomUUID().toString());
        m.put("zhu", "" + (b.child != null ? b.child.size() : zhu(b.type, b.input)));
        m.put("input", b.input);
        m.put("index", "");
        m.put("remark", b.remark);
        m.put("type", b.type);
        if (b.child != null) {
            List<Object> l = new ArrayList<>();
            for (Bet x : b.child) l.add(pasteItem(x));
            m.put("child_item", l);
        }
        return m;
    }

    /** paste: finds a share code in the text; the bets come back for that draw, or for the coming one once it has closed. */
    Map<String, Object> paste(String text, Map<String, Object> r) {
        Object[] snap = null;
        Matcher m = Pattern.compile("[A-Z0-9]{8}").matcher(text.toUpperCase());
        while (snap == null && m.find()) snap = shares.get(m.group());
        if (snap == null) throw new Fail("找不到分享碼");
        Draws.Draw d = draws.find((String) snap[0], null);
        if (d.balls != null || d == draws.liveDraw) d = draws.next();
        if (d == null) throw new Fail("沒有可投注的期數");
        r.put("draw_kei", d.kei);
        r.put("draw_date", d.date.format(Draws.DMY));
        r.put("draw_date_week", d.week());
        String[] keys = {"single_item", "multiple_item", "banker_item", "smart36_parent_item"};
        for (String k : keys) r.put(k, new ArrayList<>());
        for (Bet b : (List<Bet>) snap[1])
            ((List<Object>) r.get(b.child != null ? "smart36_parent_item" : b.type.toLowerCase() + "_item")).add(pasteItem(b));
        return r;
    }

    List<Integer> picks(JsonObject q) {
        List<Integer> l = new ArrayList<>();
        for (JsonElement e : a(q, "smart_gen_select_item")) l.add(nums(e.getAsString())[0]);
        if (new HashSet<>(l).size() != l.size()) throw new Fail("號碼重複");
        Collections.sort(l);
        return l;
    }

    static String join(List<Integer> l) {
        List<String> s = new ArrayList<>();
        for (int x : l) s.add("" + x);
        return String.join(",", s);
    }

    /** smart_generate (every pair of the marked numbers) and smart_generate_brad (every three), each filled up at random. */
    Map<String, Object> smart(JsonObject q, int k, Map<String, Object> r) {
        List<Integer> marked = picks(q);
        if (marked.isEmpty()) throw new Fail("請先標記號碼");
        List<List<Integer>> groups = new ArrayList<>();
        combos(marked, Math.min(k, marked.size()), 0, new ArrayList<>(), groups);
        int special = draws.latest().balls[6];
        List<Map<String, Object>> lines = new ArrayList<>();
        for (List<Integer> g : groups) {
            List<Integer> pool = new ArrayList<>();
            for (int b = 1; b < 50; b++)
                if (!marked.contains(b) && (b != special || !s(q, "include_special").equals("N"))) pool.add(b);
            Collections.shuffle(pool, rnd);
            List<Integer> line = new ArrayList<>(g);
            line.addAll(pool.subList(0, 6 - g.size()));
            Collections.sort(line);
            lines.add(Map.of("input", join(line), "remark", "", "type", "SINGLE", "index", "" + (lines.size() + 1)));
        }
        r.put("smart_gen_item", lines);
        return r;
    }

    static void combos(List<Integer> from, int k, int at, List<Integer> cur, List<List<Integer>> out) {
        if (cur.size() == k) { out.add(new ArrayList<>(cur)); return; }
        for (int i = at; i < from.size(); i++) {
            cur.add(from.get(i));
            combos(from, k, i + 1, cur, out);
            cur.remove(cur.size() - 1);
        }
    }

    /** Smart-36 wheel "N-L, a/b": L different 6-number lines over the N chosen numbers, each number used about equally. */
    Map<String, Object> smart36(JsonObject q, Map<String, Object> r) {
        String type = s(q, "smart_gen_type");
        Matcher m = Pattern.compile("(\\d+)-(\\d+),.*").matcher(type);
        if (!m.matches()) throw new Fail("不支援的組合：" + type);
        int n = Integer.parseInt(m.group(1)), lines = Integer.parseInt(m.group(2));
        List<Integer> chosen = picks(q);
        if (chosen.size() != n) throw new Fail("請選擇 " + n + " 個號碼");
        Map<Integer, Integer> used = new HashMap<>();
        Set<List<Integer>> seen = new HashSet<>();
        List<Map<String, Object>> child = new ArrayList<>();
        boolean clash = false;
        while (child.size() < Math.min(lines, c(n, 6))) {
            List<Integer> pool = new ArrayList<>(chosen);
            Collections.shuffle(pool, rnd);
            if (!clash) pool.sort((x, y) -> used.getOrDefault(x, 0) - used.getOrDefault(y, 0)); // least used first
            List<Integer> line = new ArrayList<>(pool.subList(0, 6));
            Collections.sort(line);
            if (clash = !seen.add(line)) continue;
            for (int x : line) used.merge(x, 1, Integer::sum);
            child.add(Map.of("input", join(line), "type", "SINGLE", "remark", "", "index", String.format("%03d", child.size() + 1)));
        }
        r.put("parent_item", Map.of("input", join(chosen), "type", type, "remark", "", "index", ""));
        r.put("child_item", child);
        return r;
    }
}
