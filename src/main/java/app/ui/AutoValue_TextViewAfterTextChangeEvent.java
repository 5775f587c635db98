/*
 * Immutable holder for a text view and its editable, with value equality. The view must be
 * non-null, while the editable may be null. Equals, hashCode and toString all handle a null
 * editable, so two events are equal when their views are equal and their editables are equal or
 * both null.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.widget.TextView;

final class AutoValue_TextViewAfterTextChangeEvent extends TextViewAfterTextChangeEvent {

  private final TextView view;

  private final Editable editable;

  AutoValue_TextViewAfterTextChangeEvent(
      TextView view,
      @Nullable Editable editable) {
    // Rejecting a null view here lets equals and hashCode call view methods without their own null
    // checks.
    if (view == null) {
      throw new NullPointerException("Null view");
    }
    this.view = view;
    this.editable = editable;
  }

  @NonNull
  @Override
  public TextView view() {
    return view;
  }

  @Nullable
  @Override
  public Editable editable() {
    return editable;
  }

  @Override
  public String toString() {
    return "TextViewAfterTextChangeEvent{"
        + "view=" + view + ", "
        + "editable=" + editable
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TextViewAfterTextChangeEvent) {
      TextViewAfterTextChangeEvent that = (TextViewAfterTextChangeEvent) o;
      return (this.view.equals(that.view()))
           && (this.editable == null ? that.editable() == null : this.editable.equals(that.editable()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= view.hashCode();
    h *= 1000003;
    h ^= (editable == null) ? 0 : editable.hashCode();
    return h;
  }

}
