// Stand-in for Firebase Realtime Database, which is not served here: hears a node's children, each
// with the key of the child before it.
package com.google.firebase.database;

public interface ChildEventListener {
  void onChildAdded(DataSnapshot snapshot, String previousChildName);

  void onChildChanged(DataSnapshot snapshot, String previousChildName);

  void onChildMoved(DataSnapshot snapshot, String previousChildName);

  void onChildRemoved(DataSnapshot snapshot);

  void onCancelled(DatabaseError error);
}
