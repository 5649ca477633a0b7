package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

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
        // A path containing slashes is looked up here as one key, whereas Firebase's child walks
        // each segment.
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(path) : null);
    }

    /** A leaf's value as the JSON holds it (a string, number or boolean), or null. */
    public Object getValue() {
        // An inner node gives a JSONObject here, where Firebase gives a Map.
        return value;
    }

    /** The children in Firebase's key order: integer keys first, by value, then the rest, by text. */
    public Iterable<DataSnapshot> getChildren() {
        List<String> keys = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        }
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                boolean aInt = a.matches("0|-?[1-9][0-9]{0,8}"), bInt = b.matches("0|-?[1-9][0-9]{0,8}");
                if (aInt && bInt) {
                    return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
                }
                return aInt != bInt ? (aInt ? -1 : 1) : a.compareTo(b);
            }
        });
        List<DataSnapshot> children = new ArrayList<>();
        for (String key : keys) {
            children.add(child(key));
        }
        return children;
    }
}
