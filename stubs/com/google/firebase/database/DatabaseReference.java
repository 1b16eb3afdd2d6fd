// Stand-in for Firebase Realtime Database, which is not served here: a node of the in-memory tree,
// addressed by its path.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
  private final FirebaseDatabase database;
  private final List<String> path;

  DatabaseReference(FirebaseDatabase database, List<String> path) {
    this.database = database;
    this.path = path;
  }

  /** The keys of a path, parted by "/"; empty parts are skipped, so "" is the node itself. */
  static List<String> keys(String path) {
    List<String> keys = new ArrayList<>();
    for (String key : path.split("/")) {
      if (!key.isEmpty()) {
        keys.add(key);
      }
    }
    return keys;
  }

  public DatabaseReference child(String path) {
    List<String> childPath = new ArrayList<>(this.path);
    childPath.addAll(keys(path));
    return new DatabaseReference(database, childPath);
  }

  /** Delivers the node's value at once, then again each time it changes. */
  public ValueEventListener addValueEventListener(ValueEventListener listener) {
    database.listen(path, listener);
    return listener;
  }

  /** Delivers each child at once as added, then each child added, changed or removed. */
  public void addChildEventListener(ChildEventListener listener) {
    database.listen(path, listener);
  }

  /** Stops calling a listener added at this node. */
  public void removeEventListener(ValueEventListener listener) {
    database.unlisten(path, listener);
  }

  public void removeEventListener(ChildEventListener listener) {
    database.unlisten(path, listener);
  }

  /** Writes a value or a map of them here; null, or a map of nothing, removes the node. */
  public void setValue(Object value) {
    database.write(path, value);
  }
}
