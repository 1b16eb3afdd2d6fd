// Stand-in for Firebase Realtime Database, which is not served here: the type that a generic value
// is read as, given by a subclass.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
