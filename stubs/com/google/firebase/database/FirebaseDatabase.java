// Stand-in for Firebase Realtime Database, which is not served here: one in-memory tree per
// process, with only what the app calls. Listeners are called on the thread that writes.
package com.google.firebase.database;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
  private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

  // Maps of maps, sorted by key, with Long, Double, String and Boolean leaves. Each write makes
  // new maps along its path, so a tree taken before it stays as it was. null when empty.
  private Object root;
  private final List<Map.Entry<List<String>, Object>> listeners = new ArrayList<>();

  public static FirebaseDatabase getInstance() {
    return INSTANCE;
  }

  public DatabaseReference getReference(String path) {
    return new DatabaseReference(this, DatabaseReference.keys(path));
  }

  static Object get(Object node, List<String> path) {
    for (String key : path) {
      node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
    }
    return node;
  }

  void listen(List<String> path, Object listener) {
    listeners.add(new SimpleEntry<>(path, listener));
    deliver(path, listener, null, get(root, path));
  }

  void unlisten(List<String> path, Object listener) {
    listeners.removeIf(
        listening -> listening.getKey().equals(path) && listening.getValue() == listener);
  }

  void write(List<String> path, Object value) {
    Object before = root;
    root = put(root, path, 0, normalize(value));
    // A copy, as a listener may add another.
    for (Map.Entry<List<String>, Object> listening : new ArrayList<>(listeners)) {
      Object old = get(before, listening.getKey());
      Object now = get(root, listening.getKey());
      if (!Objects.equals(old, now)) {
        deliver(listening.getKey(), listening.getValue(), old, now);
      }
    }
  }

  private static void deliver(List<String> path, Object listener, Object old, Object now) {
    if (listener instanceof ValueEventListener) {
      String key = path.isEmpty() ? null : path.get(path.size() - 1);
      ((ValueEventListener) listener).onDataChange(new DataSnapshot(key, now));
      return;
    }
    ChildEventListener childListener = (ChildEventListener) listener;
    Map<String, Object> before = children(old);
    Map<String, Object> after = children(now);
    for (Map.Entry<String, Object> child : before.entrySet()) {
      if (!after.containsKey(child.getKey())) {
        childListener.onChildRemoved(new DataSnapshot(child.getKey(), child.getValue()));
      }
    }
    String previous = null;
    for (Map.Entry<String, Object> child : after.entrySet()) {
      Object was = before.get(child.getKey());
      DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
      if (was == null) {
        childListener.onChildAdded(snapshot, previous);
      } else if (!was.equals(child.getValue())) {
        childListener.onChildChanged(snapshot, previous);
      }
      previous = child.getKey();
    }
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> children(Object node) {
    return node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
  }

  private static Object put(Object node, List<String> path, int depth, Object value) {
    if (depth == path.size()) {
      return value;
    }
    String key = path.get(depth);
    TreeMap<String, Object> map = new TreeMap<>(children(node));
    Object child = put(map.get(key), path, depth + 1, value);
    if (child == null) {
      map.remove(key);
    } else {
      map.put(key, child);
    }
    return map.isEmpty() ? null : map;
  }

  // As the server keeps them: whole numbers as Long, maps without their empty entries.
  private static Object normalize(Object value) {
    if (value instanceof Map) {
      TreeMap<String, Object> map = new TreeMap<>();
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        Object child = normalize(entry.getValue());
        if (child != null) {
          map.put(String.valueOf(entry.getKey()), child);
        }
      }
      return map.isEmpty() ? null : map;
    }
    if (value instanceof Number) {
      Number number = (Number) value;
      return number.doubleValue() == number.longValue() ? (Object) number.longValue()
          : (Object) number.doubleValue();
    }
    return value;
  }
}
