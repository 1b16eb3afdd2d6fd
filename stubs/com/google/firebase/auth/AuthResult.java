// Stand-in for Firebase Authentication's result of a sign-in, which is not served here.
package com.google.firebase.auth;

public interface AuthResult {
}
