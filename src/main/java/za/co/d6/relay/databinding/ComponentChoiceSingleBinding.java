/*
 * Binds the component_choice_single layout: a LinearLayout root with a RadioGroup of options and a
 * question TextView. Callers inflate through either overload, which delegates to bind, or call
 * bind on an existing root. bind resolves both children by id in order and fails with a
 * NullPointerException naming the first absent one.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ComponentChoiceSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RadioGroup, so a view with this id of another type makes the assignment in bind fail
   * with a ClassCastException.
   */
  @NonNull
  public final RadioGroup containerOptions;

  @NonNull
  public final TextView textQuestion;

  private ComponentChoiceSingleBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup containerOptions, @NonNull TextView textQuestion) {
    this.rootView = rootView;
    this.containerOptions = containerOptions;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChoiceSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChoiceSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_choice_single, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChoiceSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = za.co.d6.optimihome.R.id.container_options;
      RadioGroup containerOptions = ViewBindings.findChildViewById(rootView, id);
      if (containerOptions == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_question;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      return new ComponentChoiceSingleBinding((LinearLayout) rootView, containerOptions,
          textQuestion);
    }
    // Reached only by a break, where id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
