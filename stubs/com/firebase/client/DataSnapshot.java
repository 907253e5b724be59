package com.firebase.client;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/** Part of the Firebase stand-in (see Firebase): one node of the local JSON data. */
public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** An object node comes as a HashMap of its children; any other value as it is. */
    public <T> T getValue(Class<T> type) {
        // Only casts, whereas the Firebase client would map the node onto a bean class.
        return type.cast(plain(value));
    }

    private static Object plain(Object json) {
        if (!(json instanceof JSONObject)) {
            return json;
        }
        JSONObject object = (JSONObject) json;
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, plain(object.opt(key)));
        }
        return map;
    }
}
