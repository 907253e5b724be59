package com.firebase.client;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * Stand-in for the Firebase client, whose server can't be had here. It serves the node at the
 * URL's path from the local JSON file that the system property "firebase.data" names: one
 * onChildAdded per child, in key order, and the node itself to a single value event. No file, or a
 * bad one, ends in onCancelled.
 */
public class Firebase {

    public static final String DATA_PROPERTY = "firebase.data";

    private final String url;

    public Firebase(String url) {
        this.url = url;
    }

    private JSONObject node() throws IOException, JSONException {
        byte[] data = Files.readAllBytes(Paths.get(System.getProperty(DATA_PROPERTY, "")));
        JSONObject node = new JSONObject(new String(data, StandardCharsets.UTF_8));
        for (String part : URI.create(url).getPath().split("/")) {
            if (!part.isEmpty()) {
                node = node.getJSONObject(part);
            }
        }
        return node;
    }

    /**
     * Delivers every child before returning and keeps no listener. The Firebase client calls back
     * later and keeps reporting changes until the listener is removed.
     */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        JSONObject node;
        try {
            node = node();
        } catch (IOException | JSONException e) {
            listener.onCancelled(new FirebaseError(e.toString()));
            return listener;
        }
        TreeSet<String> keys = new TreeSet<>();
        for (Iterator<String> it = node.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        String previous = null;
        for (String key : keys) {
            listener.onChildAdded(new DataSnapshot(node.opt(key)), previous);
            previous = key;
        }
        return listener;
    }

    /** Listeners get the data once, as they are added, and nothing keeps them: nothing to remove. */
    public void removeEventListener(ChildEventListener listener) {
    }

    /**
     * Answers before returning; the Firebase client answers asynchronously.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot;
        try {
            snapshot = new DataSnapshot(node());
        } catch (IOException | JSONException e) {
            listener.onCancelled(new FirebaseError(e.toString()));
            return;
        }
        listener.onDataChange(snapshot);
    }
}
