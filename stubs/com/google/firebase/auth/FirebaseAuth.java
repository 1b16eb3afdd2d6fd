// Stand-in for Firebase Authentication, a sign-in service that is not served here. It holds only
// what the app calls, and signs nobody in.
package com.google.firebase.auth;

public class FirebaseAuth {
  private static final FirebaseAuth INSTANCE = new FirebaseAuth();

  public static FirebaseAuth getInstance() {
    return INSTANCE;
  }
}
