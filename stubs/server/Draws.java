// Stands in for the app's server: its Mark Six draws (read from draws.csv), the zodiac, five-element and tail
// fields derived from them, prize lines, history, calendar, statistics, and a draw in progress (admin path).
package server;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Consumer;
import java.util.function.Predicate;

final class Draws {
    static final ZoneId HK = ZoneId.of("Asia/Hong_Kong");
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final String[] WEEK = {"MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"};
    static final String[] TIER = {"頭獎", "二獎", "三獎", "四獎", "五獎", "六獎", "七獎"};
    static final long[] FIXED = {0, 0, 0, 9600, 640, 320, 40};
    // winning tickets per tier among the 13,983,816 possible tickets
    static final double[] ODDS = {1, 6, 252, 630, 12915, 17220, 229600};
    static final String HOST = "localhost";

    static final class Draw {
        final String kei;
        final LocalDate date;
        final boolean snow;
        int[] balls; // 6 main + special in drawn order; null until drawn
        long turnover, carry;
        final long[] winners = new long[7], prize = new long[7];

        Draw(String kei, LocalDate date, boolean snow, int[] balls) {
            this.kei = kei; this.date = date; this.snow = snow; this.balls = balls;
        }

        String week() { return WEEK[date.getDayOfWeek().getValue() - 1]; }
    }

    final List<Draw> all = new ArrayList<>();
    // the draw in progress: frame byte 5 (5..1 countdown minutes, 0 drawing, 255 finished), balls so far
    String status = "NORMAL";
    int t2d = -1;
    int[] live;
    Draw liveDraw;
    long seq, stamp = System.currentTimeMillis();

    Draws(Path file) throws IOException {
        for (String line : Files.readAllLines(file)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.trim().split(",");
            boolean snow = f[f.length - 1].equals("J");
            int[] balls = null;
            if ((snow ? f.length - 1 : f.length) >= 9) {
                balls = new int[7];
                for (int i = 0; i < 7; i++) balls[i] = Integer.parseInt(f[2 + i]);
            }
            all.add(new Draw(f[0], LocalDate.parse(f[1], DMY), snow, balls));
        }
        for (Draw d : all) if (d.balls != null) settle(d);
    }

    /**
     * Only the listed years get their own lunar new year. Every other year falls back to a fixed
     * day in early February, unlike the real lunar calendar, whose new year moves between late
     * January and mid-February. Outside those years, dates near the turn of the year can therefore
     * get a different lunar year, and so a different zodiac and five-element mapping, than the
     * real calendar gives.
     */
    static LocalDate lunarNewYear(int y) {
        switch (y) {
            case 2023: return LocalDate.of(2023, 1, 22);
            case 2024: return LocalDate.of(2024, 2, 10);
            case 2025: return LocalDate.of(2025, 1, 29);
            case 2026: return LocalDate.of(2026, 2, 17);
            case 2027: return LocalDate.of(2027, 2, 6);
            case 2028: return LocalDate.of(2028, 1, 26);
            default: return LocalDate.of(y, 2, 5);
        }
    }

    static int lunarYear(LocalDate d) { return d.isBefore(lunarNewYear(d.getYear())) ? d.getYear() - 1 : d.getYear(); }

    /** Zodiac of ball 1 in a lunar year: 1 rat .. 12 pig; ball n counts down from it. */
    static int animal(int year) { return Math.floorMod(year - 4, 12) + 1; }

    static int xiao(int year, int ball) { return ball == 0 ? 0 : Math.floorMod(animal(year) - ball, 12) + 1; }

    /** Five element of a ball (1 metal, 2 wood, 3 water, 4 fire, 5 earth): the na yin of the year the ball stands for. */
    static int wx(int year, int ball) {
        return ball == 0 ? 0 : "142514351235423".charAt(Math.floorMod(year - ball + 1 - 4, 30) / 2) - '0';
    }

    static String wxSetting(int year) {
        StringBuilder sb = new StringBuilder();
        for (int e = 1; e <= 5; e++) {
            sb.append(e > 1 ? "#" : "").append("wx_").append(e).append(':');
            String sep = "";
            for (int b = 1; b <= 49; b++) if (wx(year, b) == e) { sb.append(sep).append(b); sep = ","; }
        }
        return sb.toString();
    }

    static String money(long v) { return String.format("$%,d", v); }

    /** Turnover, winners and prizes of a drawn draw; the first-prize fund rolls over when nobody wins it. */
    void settle(Draw d) {
        int i = all.indexOf(d);
        long carryIn = i > 0 ? all.get(i - 1).carry : 0;
        // Turnover and winner counts come from a Random seeded with the hash of the draw number.
        // They are made up, but the same on every run, unlike real draws, whose sales and winners
        // are counted rather than generated.
        Random r = new Random(d.kei.hashCode());
        d.turnover = (80_000_000L + r.nextInt(40_000_000) + (carryIn > 0 || d.snow ? 30_000_000L : 0)) / 10 * 10;
        long tickets = d.turnover / 10, fixed = 0;
        for (int t = 0; t < 7; t++) {
            d.winners[t] = (long) (tickets * ODDS[t] / 13_983_816 * (0.8 + 0.4 * r.nextDouble()) + r.nextDouble());
            fixed += d.winners[t] * FIXED[t];
        }
        long pool = Math.max(0, d.turnover * 45 / 100 - fixed);
        long[] fund = {Math.max(8_000_000L, pool * 45 / 100 + carryIn + (d.snow ? 20_000_000L : 0)), pool * 15 / 100, pool * 40 / 100};
        for (int t = 0; t < 7; t++) d.prize[t] = t >= 3 ? FIXED[t] : d.winners[t] > 0 ? fund[t] / d.winners[t] / 10 * 10 : 0;
        d.carry = d.winners[0] == 0 ? fund[0] : 0;
    }

    Draw latest() {
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).balls != null) return all.get(i);
        return null;
    }

    Draw next() {
        int i = all.indexOf(latest());
        return i + 1 < all.size() ? all.get(i + 1) : null;
    }

    Draw find(String kei, String date) {
        for (Draw d : all) if (d.kei.equals(kei) || d.date.format(DMY).equals(date)) return d;
        return null;
    }

    List<Draw> drawn() {
        List<Draw> l = new ArrayList<>();
        for (Draw d : all) if (d.balls != null) l.add(d);
        Collections.reverse(l); // newest first
        return l;
    }

    long estimate(Draw target) {
        return (Math.max(8_000_000L, latest().carry + 9_000_000L) + (target.snow ? 20_000_000L : 0)) / 1_000_000 * 1_000_000;
    }

    /** The ball fields the app reads for one draw: sorted and drawn order, zodiac, five elements, tails, score, arrays. */
    static Map<String, Object> fields(int[] un, boolean finished, int year) {
        Map<String, Object> m = new LinkedHashMap<>();
        int[] so = un.clone();
        if (finished) Arrays.sort(so, 0, 6);
        List<Integer> sr = new ArrayList<>(), ur = new ArrayList<>(), sx = new ArrayList<>(), ux = new ArrayList<>(),
                sw = new ArrayList<>(), uw = new ArrayList<>();
        int score = 0, drawn = 0;
        for (int i = 0; i < 7; i++) {
            String k = i < 6 ? "_" + (i + 1) : "";
            m.put(i < 6 ? "sort" + k : "special", so[i] == 0 ? "" : "" + so[i]);
            if (i < 6) m.put("unsort" + k, un[i] == 0 ? "" : "" + un[i]);
            m.put(i < 6 ? "sort_xiao" + k : "special_xiao", so[i] == 0 ? "" : "" + xiao(year, so[i]));
            if (i < 6) m.put("unsort_xiao" + k, un[i] == 0 ? "" : "" + xiao(year, un[i]));
            m.put(i < 6 ? "sort_wx" + k : "special_wx", so[i] == 0 ? "" : "" + wx(year, so[i]));
            if (i < 6) m.put("unsort_wx" + k, un[i] == 0 ? "" : "" + wx(year, un[i]));
            sr.add(so[i]); ur.add(un[i]); sx.add(xiao(year, so[i])); ux.add(xiao(year, un[i]));
            sw.add(wx(year, so[i])); uw.add(wx(year, un[i]));
            score += un[i];
            if (un[i] != 0) drawn++;
        }
        List<String> utw = new ArrayList<>(Collections.nCopies(5, "")), stw = new ArrayList<>(utw);
        String te3wei = "";
        if (drawn >= 6) {
            int[] s = Arrays.copyOf(un, 6);
            Arrays.sort(s);
            Integer[] t = new Integer[5];
            for (int i = 0; i < 5; i++) t[i] = s[i] % 10 * 10 + s[i + 1] % 10;
            for (int i = 0; i < 5; i++) utw.set(i, "" + t[i]);
            Arrays.sort(t);
            for (int i = 0; i < 5; i++) stw.set(i, "" + t[i]);
            te3wei = "" + s[2] % 10 + s[3] % 10 + s[4] % 10;
        }
        for (int i = 0; i < 5; i++) {
            m.put("sort_tw_" + (i + 1), stw.get(i));
            m.put("unsort_tw_" + (i + 1), utw.get(i));
        }
        m.put("te3wei", te3wei);
        m.put("score", "" + score);
        m.put("sort_result", sr); m.put("unsort_result", ur); m.put("sort_xiao", sx); m.put("unsort_xiao", ux);
        m.put("sort_wx", sw); m.put("unsort_wx", uw); m.put("sort_tw", stw); m.put("unsort_tw", utw);
        return m;
    }

    static Map<String, Object> row(Draw d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("draw_date", d.date.format(DMY));
        m.put("draw_date_week", d.week());
        m.put("draw_kei", d.kei);
        m.putAll(fields(d.balls, true, lunarYear(d.date)));
        return m;
    }

    static String at(Draw d, String time) { return d == null ? "" : d.date + " " + time; }

    /** lhc_result: the latest draw (or the one being drawn) with its prizes, and the next draw. */
    synchronized Map<String, Object> result() {
        Draw last = latest(), next = next();
        boolean drawing = status.equals("DRAWING");
        Draw shown = drawing ? liveDraw : last;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("last_update", LocalDateTime.ofInstant(Instant.ofEpochMilli(stamp), HK).toLocalTime().toString().substring(0, 5));
        m.put("timestamp", "" + stamp);
        m.put("seq", "" + seq);
        m.put("draw_date", shown.date.format(DMY));
        m.put("draw_date_week", shown.week());
        m.put("draw_kei", shown.kei);
        m.put("animal", "" + animal(lunarYear(shown.date)));
        m.putAll(fields(drawing ? live : shown.balls, !drawing, lunarYear(shown.date)));
        for (int t = 0; t < 7; t++) {
            m.put("prize_name_" + (t + 1), TIER[t]);
            m.put("prize_" + (t + 1), drawing ? "" : t < 3 && shown.winners[t] == 0 ? "-" : money(shown.prize[t]));
            m.put("zhu_" + (t + 1), drawing ? "" : "" + shown.winners[t]);
        }
        m.put("bet_amount", drawing ? "" : money(shown.turnover));
        m.put("next_date", next == null ? "" : next.date.format(DMY));
        m.put("next_date_week", next == null ? "" : next.week());
        m.put("next_kei", next == null ? "" : next.kei);
        m.put("dead_line", at(next, "21:15:00"));
        m.put("draw_time", at(next, "21:30:00"));
        long avg = 0;
        List<Draw> recent = drawn();
        recent = recent.subList(0, Math.min(10, recent.size()));
        for (Draw d : recent) avg += d.turnover / recent.size();
        m.put("next_bet_amount", money(avg / 1_000_000 * 1_000_000));
        m.put("duo_bao_prize", money(last.carry));
        m.put("next_prize", next == null ? "" : money(estimate(next)));
        long secs = next == null ? 1 : Math.max(1, next.date.atTime(21, 15).atZone(HK).toEpochSecond() - System.currentTimeMillis() / 1000);
        m.put("time2draw_sec", status.equals("NORMAL") ? "" + secs : t2d == 255 ? "-1" : "" + (t2d > 0 && t2d < 10 ? t2d * 60 : t2d));
        m.put("time2draw", status.equals("NORMAL") ? String.format("%02d %03d %02d", secs / 3600 % 24, secs / 86400, secs / 60 % 60)
                : t2d == 255 ? "-1" : "" + t2d);
        m.put("is_new", status.equals("FINISHED") ? "Y" : "N");
        return m;
    }

    /** The settings map (strings only), the host lists and the data the push frames are decoded with. */
    synchronized Map<String, String> setting() {
        Map<String, String> m = new LinkedHashMap<>();
        Draw push = liveDraw != null ? liveDraw : next() != null ? next() : latest();
        String page = "https://" + HOST + "/live";
        m.put("stream_m3u8", "");
        m.put("live", page);
        m.put("drawing_live", page);
        m.put("finished_live", page);
        m.put("android_vision_app_url", "https://" + HOST + "/app");
        m.put("vision_app_url", "https://" + HOST + "/app");
        m.put("next_drawing_animal", "" + animal(lunarYear(push.date)));
        m.put("next_drawing_wx", wxSetting(lunarYear(push.date)));
        m.put("next_draw_date", push.date.format(DMY));
        m.put("next_draw_kei", push.kei);
        for (String c : new String[] {"cn", "hk", "tw", "other"}) m.put("https_" + c + "_draw_domain", HOST);
        return m;
    }

    synchronized Map<String, Object> jinDuoBao() {
        Map<String, Object> m = new LinkedHashMap<>();
        Draw s = null;
        for (Draw d : all) if (d.snow && d.balls == null && d != liveDraw) { s = d; break; }
        m.put("lbl_title", "金多寶");
        m.put("lbl_date", "攪珠日期");
        m.put("lbl_kei", "期數");
        m.put("lbl_prize", "估計頭獎基金");
        m.put("txt_date", s == null ? "" : s.date.format(DMY));
        m.put("txt_prize", s == null ? "" : money(estimate(s)));
        m.put("txt_kei", s == null ? "" : s.kei);
        m.put("is_show", s == null ? "N" : "Y");
        return m;
    }

    /** Draws since each number last came out (0 = in the latest draw), with and without the special number. */
    synchronized int[][] intervals() {
        int[][] r = new int[2][50];
        for (int[] a : r) Arrays.fill(a, -1);
        List<Draw> l = drawn();
        for (int i = 0; i < l.size(); i++)
            for (int k = 0; k < 7; k++) {
                int b = l.get(i).balls[k];
                if (r[0][b] < 0) r[0][b] = i;
                if (k < 6 && r[1][b] < 0) r[1][b] = i;
            }
        for (int[] a : r) for (int b = 1; b < 50; b++) if (a[b] < 0) a[b] = l.size();
        return r;
    }

    List<Map<String, Object>> numberInterval() {
        int[][] r = intervals();
        List<Map<String, Object>> l = new ArrayList<>();
        for (int b = 1; b < 50; b++) l.add(Map.of("number", "" + b, "special_included", "" + r[0][b], "special_excluded", "" + r[1][b]));
        return l;
    }

    synchronized List<Map<String, Object>> history(int n) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Draw d : drawn()) if (l.size() < n) l.add(row(d));
        return l;
    }

    /** The calendar from three months before the coming draw to the end of the schedule. */
    synchronized List<Map<String, Object>> fixture(Predicate<String> hasRecord) {
        Draw n = next() != null ? next() : latest();
        LocalDate from = n.date.withDayOfMonth(1).minusMonths(3);
        List<Map<String, Object>> l = new ArrayList<>();
        for (Draw d : all)
            if (!d.date.isBefore(from)) l.add(Map.of("draw_date", d.date.format(DMY), "draw_kei", d.kei, "is_jdb", d.snow ? "Y" : "N",
                    "has_record", hasRecord.test(d.kei) ? "Y" : "N"));
        return l;
    }

    static String pct(double v) { return String.format("%.2f", v); }

    synchronized Map<String, Object> occurrence() {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Draw> l = drawn();
        int year = l.get(0).date.getYear(), thisYear = 0;
        while (thisYear < l.size() && l.get(thisYear).date.getYear() == year) thisYear++;
        String[] period = {"this_year", "last_20", "last_50", "last_100"};
        int[] size = {thisYear, 20, 50, 100};
        for (int p = 0; p < 4; p++)
            for (int inc = 1; inc >= 0; inc--) {
                int n = Math.min(size[p], l.size()), max = 1;
                int[] c = new int[50];
                for (Draw d : l.subList(0, n)) for (int k = 0; k < 6 + inc; k++) c[d.balls[k]]++;
                for (int b = 1; b < 50; b++) max = Math.max(max, c[b]);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (int b = 1; b < 50; b++)
                    rows.add(Map.of("number", "" + b, "occurrence", "" + c[b], "percent", pct(n == 0 ? 0 : c[b] * 100.0 / n),
                            "bar_percent", pct(c[b] * 100.0 / max)));
                String key = period[p] + (inc == 1 ? "_include" : "_exclude");
                m.put(key + "_number", rows);
                List<Map<String, Object>> hot = new ArrayList<>(rows);
                hot.sort((a, b) -> num(b, "occurrence") != num(a, "occurrence") ? num(b, "occurrence") - num(a, "occurrence")
                        : num(a, "number") - num(b, "number"));
                m.put(key + "_hot2cold", hot);
            }
        return m;
    }

    static int num(Map<String, Object> m, String k) { return Integer.parseInt((String) m.get(k)); }

    /** Current gap per number and its share of the longest gap that number has had in the data. */
    synchronized Map<String, Object> interval() {
        Map<String, Object> m = new LinkedHashMap<>();
        int[][] cur = intervals();
        List<Draw> l = drawn();
        for (int inc = 1; inc >= 0; inc--) {
            int[] last = new int[50], longest = new int[50];
            Arrays.fill(last, -1);
            for (int i = 0; i < l.size(); i++)
                for (int k = 0; k < 6 + inc; k++) {
                    int b = l.get(i).balls[k];
                    longest[b] = Math.max(longest[b], i - last[b] - 1);
                    last[b] = i;
                }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int b = 1; b < 50; b++) {
                int c = cur[1 - inc][b], max = Math.max(1, Math.max(longest[b], c));
                rows.add(Map.of("number", "" + b, "interval", "" + c, "percent", pct(c * 100.0 / max), "bar_percent", pct(c * 100.0 / max)));
            }
            String key = inc == 1 ? "include" : "exclude";
            m.put(key + "_number", rows);
            List<Map<String, Object>> hot = new ArrayList<>(rows);
            hot.sort((a, b) -> num(a, "interval") != num(b, "interval") ? num(a, "interval") - num(b, "interval") : num(a, "number") - num(b, "number"));
            m.put(key + "_hot2cold", hot);
        }
        return m;
    }

    /** Starts the coming draw: five countdown steps, one ball per step, then finished; each step is pushed as a frame. */
    synchronized Draw start(long stepMs, long holdMs, int[] balls, Consumer<byte[]> send) {
        Draw d = next();
        if (liveDraw != null || d == null) return null;
        if (balls == null) {
            List<Integer> pool = new ArrayList<>();
            for (int b = 1; b < 50; b++) pool.add(b);
            Collections.shuffle(pool);
            balls = new int[7];
            for (int i = 0; i < 7; i++) balls[i] = pool.get(i);
        }
        liveDraw = d;
        live = new int[7];
        int[] chosen = balls;
        Thread t = new Thread(() -> {
            try {
                for (int k = 0; k < 13; k++) {
                    if (k > 0) Thread.sleep(stepMs);
                    send.accept(step(k, chosen));
                }
                Thread.sleep(holdMs);
                synchronized (this) {
                    status = "NORMAL";
                    liveDraw = null;
                    live = null;
                    t2d = -1;
                    stamp = Math.max(System.currentTimeMillis(), stamp + 1);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, "draw");
        t.setDaemon(true);
        t.start();
        return d;
    }

    synchronized byte[] step(int k, int[] balls) {
        status = k < 12 ? "DRAWING" : "FINISHED";
        t2d = k < 5 ? 5 - k : k < 12 ? 0 : 255;
        if (k >= 5 && k < 12) live[k - 5] = balls[k - 5];
        if (k == 12) {
            liveDraw.balls = live.clone();
            settle(liveDraw);
        }
        seq = Math.max(System.currentTimeMillis() / 1000, seq + 1); // the app applies a frame only if its seconds grew
        stamp = Math.max(seq * 1000 + 999, stamp + 1);
        ByteBuffer b = ByteBuffer.allocate(14);
        b.put((byte) 1).putInt((int) seq).put((byte) t2d);
        for (int x : live) b.put((byte) x);
        return b.array();
    }
}
