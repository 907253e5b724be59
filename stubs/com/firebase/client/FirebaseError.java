/*
 * Only a message; the library's also has a code.
 */
package com.firebase.client;

/** Part of the Firebase stand-in (see Firebase): why the data could not be served. */
public class FirebaseError {

    private final String message;

    public FirebaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
