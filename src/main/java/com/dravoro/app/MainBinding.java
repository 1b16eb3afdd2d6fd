/*
 * Holds typed, non-null references to the views of the main layout. MainActivity creates it with
 * inflate(getLayoutInflater()), sets its root as content and attaches click handlers to button1
 * and imageview2 to imageview4. inflate builds R.layout.main, adds it to a parent only when asked,
 * and passes the root to bind. bind resolves all twenty-one ids below the root's children and
 * throws IllegalStateException at the first one not found, so an instance exists only when every
 * lookup succeeded.
 */
package com.dravoro.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fields are final and assigned once, so the binding keeps pointing at the same views and keeps
 * them referenced while it is alive.
 */
public final class MainBinding {
  /**
   * The root bind received, cast to LinearLayout; everything else, vscroll included, lies below
   * one of its children.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView imageview2;

  @NonNull
  public final ImageView imageview3;

  @NonNull
  public final ImageView imageview4;

  @NonNull
  public final ImageView imageviewTele;

  @NonNull
  public final LinearLayout linear10;

  @NonNull
  public final LinearLayout linear11;

  @NonNull
  public final LinearLayout linear8;

  @NonNull
  public final LinearLayout linearButton;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final LinearLayout linearWithdraw;

  @NonNull
  public final TextView textview11;

  @NonNull
  public final TextView textview5;

  @NonNull
  public final TextView textview6;

  @NonNull
  public final TextView textview7;

  @NonNull
  public final TextView textview9;

  @NonNull
  public final TextView textviewBalance;

  @NonNull
  public final TextView textviewInviteIncome;

  @NonNull
  public final TextView textviewTaskAmount;

  @NonNull
  public final ScrollView vscroll;

  /**
   * Called only from bind once every lookup returned non-null. Many adjacent parameters share a
   * type, so the order must match the call in bind exactly, or views would land in the wrong
   * fields without a compile error.
   */
  private MainBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull ImageView imageview1, @NonNull ImageView imageview2, @NonNull ImageView imageview3,
      @NonNull ImageView imageview4, @NonNull ImageView imageviewTele,
      @NonNull LinearLayout linear10, @NonNull LinearLayout linear11, @NonNull LinearLayout linear8,
      @NonNull LinearLayout linearButton, @NonNull LinearLayout linearMain,
      @NonNull LinearLayout linearWithdraw, @NonNull TextView textview11,
      @NonNull TextView textview5, @NonNull TextView textview6, @NonNull TextView textview7,
      @NonNull TextView textview9, @NonNull TextView textviewBalance,
      @NonNull TextView textviewInviteIncome, @NonNull TextView textviewTaskAmount,
      @NonNull ScrollView vscroll) {
    this.rootView = rootView;
    this.button1 = button1;
    this.imageview1 = imageview1;
    this.imageview2 = imageview2;
    this.imageview3 = imageview3;
    this.imageview4 = imageview4;
    this.imageviewTele = imageviewTele;
    this.linear10 = linear10;
    this.linear11 = linear11;
    this.linear8 = linear8;
    this.linearButton = linearButton;
    this.linearMain = linearMain;
    this.linearWithdraw = linearWithdraw;
    this.textview11 = textview11;
    this.textview5 = textview5;
    this.textview6 = textview6;
    this.textview7 = textview7;
    this.textview9 = textview9;
    this.textviewBalance = textviewBalance;
    this.textviewInviteIncome = textviewInviteIncome;
    this.textviewTaskAmount = textviewTaskAmount;
    this.vscroll = vscroll;
  }

  /**
   * Returns the stored root itself, which MainActivity passes to setContentView.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the layout_ attributes on the XML root have no container to resolve
   * against and are ignored.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, which bind
    // needs; a given parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.main, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the final cast throws ClassCastException. A view found
   * under a known id but of another class throws ClassCastException where it is assigned.
   */
  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return to the throw. For example, if the layout has no vscroll,
    // the first twenty lookups succeed, the last one breaks, and the constructor never runs.
    missingId: {
      id = R.id.button1;
      Button button1 = findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.imageview2;
      ImageView imageview2 = findChildViewById(rootView, id);
      if (imageview2 == null) {
        break missingId;
      }

      id = R.id.imageview3;
      ImageView imageview3 = findChildViewById(rootView, id);
      if (imageview3 == null) {
        break missingId;
      }

      id = R.id.imageview4;
      ImageView imageview4 = findChildViewById(rootView, id);
      if (imageview4 == null) {
        break missingId;
      }

      id = R.id.imageview_tele;
      ImageView imageviewTele = findChildViewById(rootView, id);
      if (imageviewTele == null) {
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

      id = R.id.linear8;
      LinearLayout linear8 = findChildViewById(rootView, id);
      if (linear8 == null) {
        break missingId;
      }

      id = R.id.linear_button;
      LinearLayout linearButton = findChildViewById(rootView, id);
      if (linearButton == null) {
        break missingId;
      }

      id = R.id.linear_main;
      LinearLayout linearMain = findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.linear_withdraw;
      LinearLayout linearWithdraw = findChildViewById(rootView, id);
      if (linearWithdraw == null) {
        break missingId;
      }

      id = R.id.textview11;
      TextView textview11 = findChildViewById(rootView, id);
      if (textview11 == null) {
        break missingId;
      }

      id = R.id.textview5;
      TextView textview5 = findChildViewById(rootView, id);
      if (textview5 == null) {
        break missingId;
      }

      id = R.id.textview6;
      TextView textview6 = findChildViewById(rootView, id);
      if (textview6 == null) {
        break missingId;
      }

      id = R.id.textview7;
      TextView textview7 = findChildViewById(rootView, id);
      if (textview7 == null) {
        break missingId;
      }

      id = R.id.textview9;
      TextView textview9 = findChildViewById(rootView, id);
      if (textview9 == null) {
        break missingId;
      }

      id = R.id.textview_balance;
      TextView textviewBalance = findChildViewById(rootView, id);
      if (textviewBalance == null) {
        break missingId;
      }

      id = R.id.textview_invite_income;
      TextView textviewInviteIncome = findChildViewById(rootView, id);
      if (textviewInviteIncome == null) {
        break missingId;
      }

      id = R.id.textview_task_amount;
      TextView textviewTaskAmount = findChildViewById(rootView, id);
      if (textviewTaskAmount == null) {
        break missingId;
      }

      id = R.id.vscroll;
      ScrollView vscroll = findChildViewById(rootView, id);
      if (vscroll == null) {
        break missingId;
      }

      return new MainBinding((LinearLayout) rootView, button1, imageview1, imageview2, imageview3,
          imageview4, imageviewTele, linear10, linear11, linear8, linearButton, linearMain,
          linearWithdraw, textview11, textview5, textview6, textview7, textview9, textviewBalance,
          textviewInviteIncome, textviewTaskAmount, vscroll);
    }
    throw new IllegalStateException("Required views are missing");
  }

  // Looks up the id below each direct child of the root; the root itself is not matched.
  private static <T extends View> T findChildViewById(View rootView, int id) {
    // With a root that is not a ViewGroup there are no children to search, so bind throws at the
    // first id.
    if (rootView instanceof ViewGroup) {
      ViewGroup rootViewGroup = (ViewGroup) rootView;
      // Searches children in index order, each one together with its descendants; when an id
      // occurs more than once, the first match wins.
      for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
        View view = rootViewGroup.getChildAt(i).findViewById(id);
        if (view != null) {
          // Unchecked cast: after erasure nothing is tested here, so a mismatched type throws only
          // at the typed assignment in bind.
          return (T) view;
        }
      }
    }
    return null;
  }
}
