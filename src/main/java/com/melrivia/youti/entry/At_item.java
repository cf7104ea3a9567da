package com.melrivia.youti.entry;

/**
 * A home grid entry: its name, the activity it opens (may be null) and its icon resource id.
 */
public class At_item {
    private String name;
    private Class<?> aClass;
    private int pid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Class<?> getaClass() {
        return aClass;
    }

    public void setaClass(Class<?> aClass) {
        this.aClass = aClass;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
