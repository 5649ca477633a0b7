package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database client, which can't be had here: the database is one
 * JSON document, the whole tree, in the file that the system property "firebase.database" names.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
