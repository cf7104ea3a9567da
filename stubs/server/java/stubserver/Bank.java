// Stand-in for the app's backend: the subject tree and question bank, read from bank.json at start.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Bank {
    static final class Node {
        String id, pid, name, icon, ispay;
        int rank;
        boolean leaf;
        final List<Node> kids = new ArrayList<>();
    }

    static final class Course {
        String id, pid, subid, name, type, ispay, hard;
        int level;
        Course parent;
        final List<Course> kids = new ArrayList<>();
        final List<Item> items = new ArrayList<>();
    }

    static final class Item {
        String id, type, stem, answer, jiexi;
        List<String> options;
        Course course;
        int order;
    }

    final Map<String, Node> nodes = new LinkedHashMap<>();
    final Map<String, Course> courses = new LinkedHashMap<>();
    final Map<String, Item> items = new LinkedHashMap<>();
    final String created;
    final byte[] icon;
    final JSONArray pages, push;

    Bank() throws IOException {
        JSONObject d;
        try (InputStream in = Bank.class.getResourceAsStream("bank.json")) {
            d = (JSONObject) JSON.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        created = d.getString("created");
        icon = Base64.getDecoder().decode(d.getString("icon"));
        pages = d.getJSONArray("pages");
        push = d.getJSONArray("push");
        for (Object o : d.getJSONArray("subjects")) node((JSONObject) o, null);
    }

    private static JSONArray list(JSONObject j, String key) {
        return j.containsKey(key) ? j.getJSONArray(key) : new JSONArray();
    }

    private void node(JSONObject j, Node parent) {
        Node n = new Node();
        n.id = j.getString("id");
        n.pid = parent == null ? "0" : parent.id;
        n.rank = parent == null ? 1 : parent.rank + 1;
        n.name = j.getString("name");
        n.icon = j.getString("icon");
        n.ispay = j.containsKey("pay") ? j.getString("pay") : "0";
        n.leaf = j.containsKey("courses");
        nodes.put(n.id, n);
        if (parent != null) parent.kids.add(n);
        for (Object o : list(j, "kids")) node((JSONObject) o, n);
        for (Object o : list(j, "courses")) course((JSONObject) o, n.id, null);
    }

    private void course(JSONObject j, String subid, Course parent) {
        Course c = new Course();
        c.id = j.getString("id");
        c.subid = subid;
        c.parent = parent;
        c.pid = parent == null ? "0" : parent.id;
        c.level = parent == null ? 1 : parent.level + 1;
        c.name = j.getString("name");
        c.type = j.containsKey("type") ? j.getString("type") : parent.type;
        c.ispay = j.containsKey("pay") ? j.getString("pay") : parent == null ? "0" : parent.ispay;
        c.hard = j.containsKey("hard") ? j.getString("hard") : parent == null ? "1" : parent.hard;
        courses.put(c.id, c);
        if (parent != null) parent.kids.add(c);
        for (Object o : list(j, "kids")) course((JSONObject) o, subid, c);
        JSONArray rows = list(j, "items");
        for (int i = 0; i < rows.size(); i++) {
            JSONArray r = rows.getJSONArray(i);
            Item t = new Item();
            t.id = c.id.replace("cor-", "itm-") + "-" + (i + 1);
            t.type = r.getString(0);
            t.stem = r.getString(1);
            String o = r.getString(2);
            t.options = !o.isEmpty() ? List.of(o.split("\\|")) : "判断题".equals(t.type) ? List.of("正确", "错误") : List.of();
            t.answer = r.getString(3);
            t.jiexi = r.getString(4);
            t.course = c;
            t.order = i + 1;
            c.items.add(t);
            items.put(t.id, t);
        }
    }

    /** The items of a course and all its descendants, in tree order. */
    List<Item> items(Course c) {
        List<Item> all = new ArrayList<>(c.items);
        for (Course k : c.kids) all.addAll(items(k));
        return all;
    }

    /** Open unless the course or one of its ancestors is paid: no activation can be made. */
    boolean open(Course c) {
        for (Course x = c; x != null; x = x.parent) if ("1".equals(x.ispay)) return false;
        return true;
    }

    JSONObject subject(Node n, boolean checked) {
        JSONObject j = new JSONObject(true);
        j.put("id", n.id);
        j.put("subname", n.name);
        j.put("subrank", n.rank);
        j.put("pid", n.pid);
        j.put("isdel", "0");
        j.put("subtype", "0");
        j.put("islast", n.leaf ? "1" : "0");
        j.put("ispay", n.ispay);
        j.put("tupian", n.icon);
        j.put("checktype", checked ? "1" : "0");
        return j;
    }
}
