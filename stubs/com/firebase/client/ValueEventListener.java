package com.firebase.client;

/** Part of the Firebase stand-in (see Firebase). */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(FirebaseError error);
}
