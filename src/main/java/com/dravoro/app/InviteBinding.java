/*
 * Gives typed, non-null references to the views of the invite layout, so callers need no id
 * lookups or casts. inflate builds R.layout.invite, attaches it to a parent only when asked, and
 * hands the root to bind. bind looks up each required id below the root's children in a fixed
 * order. It throws IllegalStateException as soon as one is absent, so an instance exists only once
 * all twenty lookups have succeeded.
 */
package com.dravoro.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * All fields are final and set once by the private constructor, so a binding never changes which
 * views it points to, and it keeps them referenced for as long as it is alive.
 */
public final class InviteBinding {
  /**
   * The layout root, the same object getRoot returns; the cast in bind makes it a LinearLayout,
   * and every other field is a descendant of it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final ImageView imageviewi;

  @NonNull
  public final ImageView imageviewl;

  @NonNull
  public final ImageView imageviewo;

  @NonNull
  public final ImageView imageviewp;

  @NonNull
  public final LinearLayout linear10;

  @NonNull
  public final LinearLayout linear11;

  @NonNull
  public final LinearLayout linear12;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout linear5;

  @NonNull
  public final LinearLayout linear7;

  @NonNull
  public final LinearLayout linear8;

  @NonNull
  public final LinearLayout linear9;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textview5;

  @NonNull
  public final TextView textviewIncome;

  @NonNull
  public final TextView textviewRefCode;

  private InviteBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull ImageView imageviewi, @NonNull ImageView imageviewl,
      @NonNull ImageView imageviewo, @NonNull ImageView imageviewp, @NonNull LinearLayout linear10,
      @NonNull LinearLayout linear11, @NonNull LinearLayout linear12, @NonNull LinearLayout linear3,
      @NonNull LinearLayout linear5, @NonNull LinearLayout linear7, @NonNull LinearLayout linear8,
      @NonNull LinearLayout linear9, @NonNull LinearLayout linearMain, @NonNull TextView textview2,
      @NonNull TextView textview3, @NonNull TextView textview5, @NonNull TextView textviewIncome,
      @NonNull TextView textviewRefCode) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.imageviewi = imageviewi;
    this.imageviewl = imageviewl;
    this.imageviewo = imageviewo;
    this.imageviewp = imageviewp;
    this.linear10 = linear10;
    this.linear11 = linear11;
    this.linear12 = linear12;
    this.linear3 = linear3;
    this.linear5 = linear5;
    this.linear7 = linear7;
    this.linear8 = linear8;
    this.linear9 = linear9;
    this.linearMain = linearMain;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.textview5 = textview5;
    this.textviewIncome = textviewIncome;
    this.textviewRefCode = textviewRefCode;
  }

  /**
   * Hand this to setContentView or to a parent's addView; it is the very view bind was given.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_ attributes on the XML root have no container to resolve
   * against, so LayoutInflater ignores them.
   */
  @NonNull
  public static InviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than the
    // parent, which bind needs; the parent is still passed so the root gets layout parameters that
    // fit it.
    View root = inflater.inflate(R.layout.invite, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a LinearLayout with every required id below its children. A missing
   * id throws IllegalStateException, a root of another type makes the final cast throw
   * ClassCastException, and a view of the wrong class under a matching id throws
   * ClassCastException where it is assigned.
   */
  @NonNull
  public static InviteBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block and falls through to the throw below, so the
    // constructor runs only when no lookup came back null; lookups stop at the first missing view.
    missingId: {
      id = R.id.button1;
      Button button1 = findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.imageviewi;
      ImageView imageviewi = findChildViewById(rootView, id);
      if (imageviewi == null) {
        break missingId;
      }

      id = R.id.imageviewl;
      ImageView imageviewl = findChildViewById(rootView, id);
      if (imageviewl == null) {
        break missingId;
      }

      id = R.id.imageviewo;
      ImageView imageviewo = findChildViewById(rootView, id);
      if (imageviewo == null) {
        break missingId;
      }

      id = R.id.imageviewp;
      ImageView imageviewp = findChildViewById(rootView, id);
      if (imageviewp == null) {
        break missingId;
      }

      id = R.id.linear10;
      LinearLayout linear10 = findChildViewById(rootView, id);
      if (linear10 == null) {
        break missingId;
      }

      id = R.id.linear11;
      LinearLayout linear11 = findChildViewById(rootView, id);
      if (linear11 == null) {
        break missingId;
      }

      id = R.id.linear12;
      LinearLayout linear12 = findChildViewById(rootView, id);
      if (linear12 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear5;
      LinearLayout linear5 = findChildViewById(rootView, id);
      if (linear5 == null) {
        break missingId;
      }

      id = R.id.linear7;
      LinearLayout linear7 = findChildViewById(rootView, id);
      if (linear7 == null) {
        break missingId;
      }

      id = R.id.linear8;
      LinearLayout linear8 = findChildViewById(rootView, id);
      if (linear8 == null) {
        break missingId;
      }

      id = R.id.linear9;
      LinearLayout linear9 = findChildViewById(rootView, id);
      if (linear9 == null) {
        break missingId;
      }

      id = R.id.linear_main;
      LinearLayout linearMain = findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.textview3;
      TextView textview3 = findChildViewById(rootView, id);
      if (textview3 == null) {
        break missingId;
      }

      id = R.id.textview5;
      TextView textview5 = findChildViewById(rootView, id);
      if (textview5 == null) {
        break missingId;
      }

      id = R.id.textview_income;
      TextView textviewIncome = findChildViewById(rootView, id);
      if (textviewIncome == null) {
        break missingId;
      }

      id = R.id.textview_ref_code;
      TextView textviewRefCode = findChildViewById(rootView, id);
      if (textviewRefCode == null) {
        break missingId;
      }

      // Example: if the layout lacks textview_ref_code, the first nineteen lookups succeed, the
      // twentieth breaks out, and this line is never reached.
      return new InviteBinding((LinearLayout) rootView, button1, button2, imageviewi, imageviewl,
          imageviewo, imageviewp, linear10, linear11, linear12, linear3, linear5, linear7, linear8,
          linear9, linearMain, textview2, textview3, textview5, textviewIncome, textviewRefCode);
    }
    throw new IllegalStateException("Required views are missing");
  }

  // Looks up the id below each direct child of the root; the root itself is not matched.
  private static <T extends View> T findChildViewById(View rootView, int id) {
    // A root that is not a ViewGroup has no children, so every lookup returns null and bind
    // throws.
    if (rootView instanceof ViewGroup) {
      ViewGroup rootViewGroup = (ViewGroup) rootView;
      // Children are searched in index order and the first hit wins, so an id present under two
      // children resolves to the lower index; findViewById on a child also matches the child
      // itself.
      for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
        View view = rootViewGroup.getChildAt(i).findViewById(id);
        if (view != null) {
          // The cast is unchecked: after erasure nothing is tested here, and a type mismatch only
          // throws where bind assigns the result to a typed variable.
          return (T) view;
        }
      }
    }
    return null;
  }
}
