package com.google.firebase.database;

import org.json.JSONObject;

/**
 * Stand-in for a Firebase snapshot: one node of the JSON database file.
 */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    /** The child's snapshot; its value is null when the child is absent. */
    public DataSnapshot child(String path) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(path) : null);
    }

    /** A leaf's value as the JSON holds it (a string, number or boolean), or null. */
    public Object getValue() {
        return value;
    }

    public long getChildrenCount() {
        return value instanceof JSONObject ? ((JSONObject) value).length() : 0;
    }
}
