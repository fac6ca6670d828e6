// Stand-in for Firebase Authentication (service not available here): something a user can sign in or link with.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
