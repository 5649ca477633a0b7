package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for a Firebase Realtime Database location: reads the JSON file that the system property
 * "firebase.database" names and walks to this location's node.
 */
public class DatabaseReference {
    private final String path;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /**
     * Hands the listener this node's snapshot, or the error, on the main thread after this returns,
     * unless removeEventListener comes first.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        // Firebase calls the listener again after every later change until it is removed; this
        // stub calls it at most once, with the file as read when the task runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.contains(listener)) {
                    return;
                }
                String file = System.getProperty("firebase.database");
                if (file == null) {
                    listener.onCancelled(new DatabaseError("the system property firebase.database names no database file"));
                    return;
                }
                Object node;
                try {
                    node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
                } catch (IOException | JSONException e) {
                    listener.onCancelled(new DatabaseError("can't read the database " + file + ": " + e));
                    return;
                }
                DataSnapshot snapshot = new DataSnapshot(node);
                for (String key : path.split("/")) {
                    if (!key.isEmpty()) {
                        snapshot = snapshot.child(key);
                    }
                }
                listener.onDataChange(snapshot);
            }
        });
        return listener;
    }

    /** Stops a listener added through this reference. */
    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
