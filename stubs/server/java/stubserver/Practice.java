// Stand-in for the app's backend: practice, answers, reports, resume records and favourites, kept in memory.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import stubserver.Bank.Course;
import stubserver.Bank.Item;
import stubserver.StubServer.Fail;

import static stubserver.StubServer.now;
import static stubserver.StubServer.ok;

final class Practice {
    private static final Set<String> GRADED = Set.of("单选题", "多选题", "判断题");

    private static final class Answer {
        String user, option, result, time;
        Item item;
        long seq;
    }

    private static final class Entry {
        Item item;
        String option, result;

        boolean answered() {
            return !option.isEmpty() || "正确".equals(result);
        }
    }

    private static final class Report {
        String id, user, subid, corid, name, model, date, done;
        int time;
        long seq;
        List<Entry> entries;
    }

    private static final class Collect {
        String id, user, time;
        Item item;
        long seq;
    }

    private final Bank bank;
    private final List<Answer> answers = new ArrayList<>();
    private final Map<String, Set<String>> marks = new HashMap<>();
    private final Map<String, Report> reports = new LinkedHashMap<>();
    private final Map<String, String> pointers = new HashMap<>(), lastReport = new HashMap<>();
    private final Map<String, Collect> collects = new LinkedHashMap<>();
    private long seq;

    Practice(Bank bank) {
        this.bank = bank;
    }

    private Bank.Node subject(String id) {
        Bank.Node n = id == null ? null : bank.nodes.get(id);
        if (n == null || !n.leaf) throw new Fail("500", "科目不存在");
        return n;
    }

    private Course course(String id, boolean open) {
        Course c = id == null ? null : bank.courses.get(id);
        if (c == null) throw new Fail("500", "课程不存在");
        if (open && !bank.open(c)) throw new Fail("500", "请先购买激活科目！");
        return c;
    }

    private Report report(String user, String id) {
        Report r = id == null ? null : reports.get(id);
        if (r == null || !r.user.equals(user)) throw new Fail("500", "记录不存在");
        return r;
    }

    private boolean done(String user, Item t) {
        return marks.getOrDefault(user, Set.of()).contains(t.id);
    }

    private Collect collected(String user, Item t) {
        for (Collect c : collects.values()) if (c.user.equals(user) && c.item == t) return c;
        return null;
    }

    private List<Answer> answered(String user, String subid) {
        return answers.stream().filter(a -> a.user.equals(user) && a.item.course.subid.equals(subid)).collect(Collectors.toList());
    }

    /** The user's latest answer with a chosen option, per item, oldest first. */
    private Collection<Answer> latest(String user) {
        Map<Item, Answer> last = new LinkedHashMap<>();
        for (Answer a : answers) if (a.user.equals(user) && !a.option.isEmpty()) { last.remove(a.item); last.put(a.item, a); }
        return last.values();
    }

    private static boolean fits(Item t, String subid, String cortype) {
        return t.course.subid.equals(subid) && (cortype == null || cortype.isEmpty() || cortype.equals(t.course.type));
    }

    private static String percent(long part, long whole) {
        return whole == 0 ? "0" : String.valueOf(Math.round(100.0 * part / whole));
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private JSONObject ti(String user, Item t, String erroption, String sysdate) {
        JSONObject j = new JSONObject(true);
        Course c = t.course;
        Collect col = collected(user, t);
        j.put("itemid", t.id);
        j.put("itemname", "<p>" + t.stem + "</p>");
        j.put("itemtype", t.type);
        j.put("itemjiexi", "<p>" + t.jiexi + "</p>");
        j.put("itemscore", "多选题".equals(t.type) ? 2 : 1);
        j.put("itemcount", answers.stream().filter(a -> a.user.equals(user) && a.item == t).count());
        j.put("itemcorrect", answers.stream().filter(a -> a.user.equals(user) && a.item == t && "正确".equals(a.result)).count());
        j.put("itemresult", t.answer);
        j.put("orderNum", String.valueOf(t.order));
        j.put("subid", c.subid);
        j.put("itemsource", c.name);
        j.put("itempic", "");
        j.put("corid", c.id);
        j.put("corname", c.name);
        j.put("cortype", c.type);
        j.put("corhard", c.hard);
        j.put("isSc", col == null ? 0 : 1);
        j.put("collid", col == null ? "" : col.id);
        j.put("sysdate", sysdate == null ? now() : sysdate);
        j.put("erroption", erroption);
        JSONArray ops = new JSONArray();
        for (int i = 0; i < t.options.size(); i++) {
            String name = String.valueOf((char) ('A' + i));
            JSONObject o = new JSONObject(true);
            o.put("opid", t.id + "-" + name);
            o.put("itemid", t.id);
            o.put("opname", name);
            o.put("opvalue", t.options.get(i));
            o.put("oppoint", "0");
            o.put("cid", t.id + "-" + name);
            ops.add(o);
        }
        j.put("optionsList", ops);
        return j;
    }

    private JSONArray items(String user, List<Item> list) {
        JSONArray a = new JSONArray();
        for (Item t : list) a.add(ti(user, t, "", null));
        return a;
    }

    private JSONObject course(String user, Course c, boolean nest) {
        JSONObject j = new JSONObject(true);
        List<Item> all = bank.items(c);
        j.put("corid", c.id);
        j.put("corname", c.name);
        j.put("ispay", c.ispay);
        j.put("subid", c.subid);
        j.put("isdel", "0");
        j.put("cortype", c.type);
        j.put("corhard", c.hard);
        j.put("corcount", String.valueOf(c.kids.size()));
        j.put("pid", c.pid);
        j.put("subname", bank.nodes.get(c.subid).name);
        j.put("isSelect", "0");
        j.put("categoryLevel", c.level);
        j.put("itemcount", all.size());
        j.put("finishCount", all.stream().filter(t -> done(user, t)).count());
        j.put("createTime", bank.created);
        j.put("wtact", bank.open(c) ? "1" : "0");
        if (nest) {
            JSONArray kids = new JSONArray();
            for (Course k : c.kids) kids.add(course(user, k, false));
            j.put("courseList", kids);
        }
        return j;
    }

    /** ZhangJieBase: the subject's top courses of one type, and the live resume record of that kind. */
    private JSONObject base(String user, String subid, String type, String kind) {
        JSONArray list = new JSONArray();
        int total = 0;
        for (Course c : bank.courses.values()) {
            if (c.level != 1 || !c.subid.equals(subid) || !c.type.equals(type)) continue;
            list.add(course(user, c, true));
            total += bank.items(c).size();
        }
        Report r = reports.get(pointers.getOrDefault(kind + "|" + user + "|" + subid, ""));
        boolean live = r != null && "未完成".equals(r.done);
        JSONObject j = new JSONObject(true);
        j.put("corid", live ? r.id : "");
        j.put("corname", live ? r.name : "");
        j.put("itemcountZ", String.valueOf(total));
        j.put("list", list);
        return j;
    }

    private JSONObject liShi(Report r) {
        JSONObject j = new JSONObject(true);
        long right = r.entries.stream().filter(e -> "正确".equals(e.result)).count();
        j.put("exerid", r.id);
        j.put("exername", r.name);
        j.put("exerdate", r.date);
        j.put("exertime", String.valueOf(r.time));
        j.put("exercount", String.valueOf(r.entries.size()));
        j.put("exeraccuracy", percent(right, r.entries.size()));
        j.put("isaccomplish", r.done);
        j.put("corid", r.corid);
        j.put("userid", r.user);
        j.put("exerModel", r.model);
        j.put("itemcount", String.valueOf(r.entries.size()));
        j.put("currcount", String.valueOf(r.entries.stream().filter(Entry::answered).count()));
        j.put("hasacount", String.valueOf(right));
        j.put("sumtime", String.valueOf(r.time));
        return j;
    }

    /** addErrorItems (resume == null) and addErrorItemsZ: records the answers and the report. */
    private JSONObject submit(String user, Map<String, String> p, String resume) {
        JSONObject head = JSON.parseObject(p.getOrDefault("exerReport", "{}"));
        JSONArray rows = JSON.parseArray(p.get("erroritems"));
        if (head == null) head = new JSONObject();
        if (rows == null || rows.isEmpty()) throw new Fail("500", "没有可提交的题目");
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            Entry e = new Entry();
            e.item = bank.items.get(row.getString("itemid"));
            if (e.item == null) throw new Fail("500", "题目不存在");
            e.option = row.getString("erroption") == null ? "" : row.getString("erroption");
            e.result = !GRADED.contains(e.item.type) || e.option.equals(e.item.answer) ? "正确" : "错误";
            entries.add(e);
        }
        Report r = resume == null ? null : reports.get(resume);
        Map<Item, String> before = new HashMap<>();
        if (r != null && r.user.equals(user)) r.entries.forEach(e -> before.put(e.item, e.option));
        else {
            Item first = entries.get(0).item;
            Course c = bank.courses.get(head.getString("corid"));
            r = new Report();
            r.id = "rep" + StubServer.rand(16);
            r.user = user;
            r.subid = first.course.subid;
            r.corid = c != null ? c.id : first.course.id;
            String name = head.getString("exername");
            r.name = name != null && !name.isEmpty() ? name : first.course.name;
            r.model = first.course.type;
            reports.put(r.id, r);
        }
        for (Entry e : entries) {
            if (!e.answered() || e.option.equals(before.get(e.item))) continue;
            Answer a = new Answer();
            a.user = user;
            a.item = e.item;
            a.option = e.option;
            a.result = e.result;
            a.time = now();
            a.seq = ++seq;
            answers.add(a);
            marks.computeIfAbsent(user, k -> new HashSet<>()).add(e.item.id);
        }
        r.entries = entries;
        r.time += num(head.getString("exertime") == null ? "0" : head.getString("exertime"));
        r.date = now();
        r.seq = ++seq;
        r.done = entries.stream().anyMatch(e -> !e.answered()) ? "未完成" : "完成";
        if (r.done.equals("完成")) pointers.values().removeIf(r.id::equals);
        lastReport.put(user, r.id);
        return ok("提交成功", r.id);
    }

    JSONObject route(String path, Map<String, String> p, String user) {
        switch (path) {
            case "/user/token/exeraccuracy": {
                List<Answer> list = answered(user, subject(p.get("subid")).id);
                list.removeIf(a -> a.option.isEmpty());
                return ok("ok", percent(list.stream().filter(a -> "正确".equals(a.result)).count(), list.size()));
            }
            case "/course/queryLianXiJDByCorid": {
                Bank.Node s = subject(p.get("KaoshiKMId"));
                long zts = bank.items.values().stream().filter(t -> t.course.subid.equals(s.id)).count();
                long yz = answered(user, s.id).stream().map(a -> a.item).distinct().count();
                JSONObject j = new JSONObject(true);
                j.put("subname", s.name);
                j.put("jd", zts == 0 ? "0" : String.valueOf((double) yz / zts));
                j.put("yz", String.valueOf(yz));
                j.put("zts", String.valueOf(zts));
                return ok("ok", j);
            }
            case "/course/queryChapterList":
                return ok("ok", base(user, subject(p.get("subid")).id, "章节智能练习", "chapter"));
            case "/course/queryByMobile":
                return ok("ok", base(user, subject(p.get("subid")).id, p.getOrDefault("cortype", "真题模考"), "erdie"));
            case "/course/queryChapterOfItem": {
                List<Item> all = bank.items(course(p.get("corid"), true));
                List<Item> left = all.stream().filter(t -> !done(user, t)).collect(Collectors.toList());
                return ok("ok", items(user, left.isEmpty() ? all : left));
            }
            case "/itemController/queryItemList":
                return ok("ok", items(user, bank.items(course(p.get("corid"), true))));
            case "/itemController/queryItemListZNLX": {
                String subid = subject(p.get("subid")).id, type = p.getOrDefault("cortype", "考点智能练习");
                List<Item> pool = bank.items.values().stream().filter(t -> fits(t, subid, type) && bank.open(t.course)).collect(Collectors.toList());
                if (pool.isEmpty()) pool = bank.items.values().stream().filter(t -> fits(t, subid, null) && bank.open(t.course)).collect(Collectors.toList());
                Set<Item> right = latest(user).stream().filter(a -> "正确".equals(a.result)).map(a -> a.item).collect(Collectors.toSet());
                if ("1".equals(p.get("isRandom"))) Collections.shuffle(pool);
                pool.sort(Comparator.comparing((Item t) -> right.contains(t)));
                return ok("ok", items(user, pool.subList(0, Math.min(pool.size(), Math.max(0, num(p.getOrDefault("pageSize", "15")))))));
            }
            case "/itemController/queryItemByReport": {
                JSONArray list = new JSONArray();
                for (Entry e : report(user, p.get("exerid")).entries) list.add(ti(user, e.item, e.option, null));
                return ok("ok", list);
            }
            case "/itemController/addErrorItems":
                return submit(user, p, null);
            case "/itemController/addErrorItemsZ":
                return submit(user, p, p.get("exerid"));
            case "/course/setLastChapter":
            case "/course/setLastErdie": {
                String id = p.getOrDefault("exerid", "");
                Report r = report(user, id.isEmpty() ? lastReport.get(user) : id);
                String key = (path.endsWith("Chapter") ? "chapter|" : "erdie|") + user + "|" + r.subid;
                if (id.isEmpty()) pointers.remove(key);
                else pointers.put(key, r.id);
                return ok("ok", null);
            }
            case "/course/emptyExerciseReport": {
                Set<Item> all = new HashSet<>(bank.items(course(p.get("corid"), false)));
                marks.getOrDefault(user, new HashSet<>()).removeIf(id -> all.contains(bank.items.get(id)));
                pointers.entrySet().removeIf(e -> e.getKey().startsWith("chapter|" + user + "|")
                        && reports.get(e.getValue()).entries.stream().anyMatch(x -> all.contains(x.item)));
                return ok("重置成功", null);
            }
            case "/collectController/addCollect": {
                Item t = bank.items.get(p.getOrDefault("itemid", ""));
                if (t == null) throw new Fail("500", "题目不存在");
                Collect c = collected(user, t);
                if (c == null) {
                    c = new Collect();
                    c.id = "col" + StubServer.rand(12);
                    c.user = user;
                    c.item = t;
                    c.time = now();
                    c.seq = ++seq;
                    collects.put(c.id, c);
                }
                JSONObject j = new JSONObject();
                j.put("collid", c.id);
                return ok("收藏成功", j);
            }
            case "/collectController/deleteCollect": {
                Collect c = collects.get(p.getOrDefault("collid", ""));
                if (c != null && c.user.equals(user)) collects.remove(c.id);
                return ok("取消收藏成功", null);
            }
            case "/collectController/queryCollect": {
                String subid = subject(p.get("subid")).id;
                JSONArray list = new JSONArray();
                List<Collect> mine = new ArrayList<>(collects.values());
                Collections.reverse(mine);
                for (Collect c : mine) if (c.user.equals(user) && fits(c.item, subid, p.get("cortype"))) list.add(ti(user, c.item, "", c.time));
                return ok("ok", list);
            }
            case "/itemController/queryErrorItems": {
                String subid = subject(p.get("subid")).id, want = p.getOrDefault("errresult", "错误");
                List<Answer> last = new ArrayList<>(latest(user));
                Collections.reverse(last);
                JSONArray list = new JSONArray();
                for (Answer a : last) if (a.result.equals(want) && fits(a.item, subid, p.get("cortype"))) list.add(ti(user, a.item, a.option, a.time));
                return ok("ok", list);
            }
            case "/itemController/queryExerciseReport": {
                String subid = subject(p.get("subid")).id, state = p.get("isaccomplish");
                JSONArray list = new JSONArray();
                reports.values().stream().filter(r -> r.user.equals(user) && r.subid.equals(subid) && (state == null || state.isEmpty() || state.equals(r.done)))
                        .sorted(Comparator.comparingLong((Report r) -> r.seq).reversed()).forEach(r -> list.add(liShi(r)));
                return ok("ok", list);
            }
            case "/itemController/queryExerciseReportZT": {
                String subid = subject(p.get("subid")).id;
                long count = 0, done = 0, right = 0, time = 0;
                for (Report r : reports.values()) {
                    if (!r.user.equals(user) || !r.subid.equals(subid)) continue;
                    count++;
                    time += r.time;
                    done += r.entries.stream().filter(Entry::answered).count();
                    right += r.entries.stream().filter(e -> "正确".equals(e.result)).count();
                }
                JSONObject j = new JSONObject(true);
                j.put("currcount", String.valueOf(done));
                j.put("itemcount", String.valueOf(count));
                j.put("sumtime", String.valueOf(time));
                j.put("hasacount", String.valueOf(right));
                return ok("ok", j);
            }
            default:
                return null;
        }
    }
}
