// Stand-in for Firebase Realtime Database, which is not served here: a node's key and its value as
// it was when the snapshot was taken.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
  private final String key;
  private final Object value;

  DataSnapshot(String key, Object value) {
    this.key = key;
    this.value = value;
  }

  public String getKey() {
    return key;
  }

  public DataSnapshot child(String path) {
    List<String> keys = DatabaseReference.keys(path);
    return new DataSnapshot(keys.isEmpty() ? key : keys.get(keys.size() - 1),
        FirebaseDatabase.get(value, keys));
  }

  /** Whole numbers are Long, others Double; null where the node is absent. */
  public <T> T getValue(Class<T> type) {
    return type.cast(value);
  }

  /** A node with children is read as a HashMap of them. */
  @SuppressWarnings("unchecked")
  public <T> T getValue(GenericTypeIndicator<T> type) {
    return (T) (value instanceof Map ? new HashMap<>((Map<?, ?>) value) : value);
  }
}
