/*
 * Binds the component_choice_multiple layout: a LinearLayout root, an inner LinearLayout for
 * options and a question TextView. Inflate overloads create the view tree and pass its root to
 * bind, which finds the two children by id and returns a binding only when both exist.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ComponentChoiceMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout child, not the root; bind finds it by id under the root view.
   */
  @NonNull
  public final LinearLayout containerOptionsMultiple;

  @NonNull
  public final TextView textQuestion;

  private ComponentChoiceMultipleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerOptionsMultiple, @NonNull TextView textQuestion) {
    this.rootView = rootView;
    this.containerOptionsMultiple = containerOptionsMultiple;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChoiceMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChoiceMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false so that bind receives the inflated root itself;
    // when attachToParent is set, the root is then added to parent directly.
    View root = inflater.inflate(R.layout.component_choice_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChoiceMultipleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, id still holds container_options_multiple when the block breaks, so
      // the exception names it; text_question is checked only afterward.
      id = za.co.d6.optimihome.R.id.container_options_multiple;
      LinearLayout containerOptionsMultiple = ViewBindings.findChildViewById(rootView, id);
      if (containerOptionsMultiple == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_question;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      return new ComponentChoiceMultipleBinding((LinearLayout) rootView, containerOptionsMultiple,
          textQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
