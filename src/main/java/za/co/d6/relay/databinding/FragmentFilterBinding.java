/*
 * Binds the fragment_filter layout, whose root is a NestedScrollView, to five typed fields: a
 * reset button, an empty-state container with its text, a RecyclerView and a name label. inflate
 * produces the view tree and passes it to bind. bind must find every view before the private
 * constructor runs, and an absent view aborts with an exception naming it.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class FragmentFilterBinding implements ViewBinding {
  /**
   * Held as a NestedScrollView, the layout's root type, so getRoot can return it without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final LinearLayout containerEmpty;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView listFilters;

  @NonNull
  public final TextView textName;

  private FragmentFilterBinding(@NonNull NestedScrollView rootView, @NonNull Button buttonReset,
      @NonNull LinearLayout containerEmpty, @NonNull TextView emptyText,
      @NonNull RecyclerView listFilters, @NonNull TextView textName) {
    this.rootView = rootView;
    this.buttonReset = buttonReset;
    this.containerEmpty = containerEmpty;
    this.emptyText = emptyText;
    this.listFilters = listFilters;
    this.textName = textName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the caller must pass a non-null parent, because the inflated root is
   * added to it directly.
   */
  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from button_reset first to text_name last. The first null breaks out with id
    // still set to that view, which skips the return.
    missingId: {
      id = za.co.d6.optimihome.R.id.button_reset;
      Button buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.container_empty;
      LinearLayout containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.list_filters;
      RecyclerView listFilters = ViewBindings.findChildViewById(rootView, id);
      if (listFilters == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // All five views are known to be non-null here. The cast assumes the layout root is a
      // NestedScrollView.
      return new FragmentFilterBinding((NestedScrollView) rootView, buttonReset, containerEmpty,
          emptyText, listFilters, textName);
    }
    // Resolves the id left by the break to its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
