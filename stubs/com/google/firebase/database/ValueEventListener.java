// Stand-in for Firebase Realtime Database, which is not served here: hears a node's whole value.
package com.google.firebase.database;

public interface ValueEventListener {
  void onDataChange(DataSnapshot snapshot);

  void onCancelled(DatabaseError error);
}
