/*
 * Gives typed access to the question text and the answer field in a layout whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind. bind looks up the answer field,
 * then the question, and returns a binding only if both exist; otherwise it throws with the
 * missing view's resource name.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ComponentTextResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editAnswer;

  @NonNull
  public final TextView textQuestion;

  private ComponentTextResponseBinding(@NonNull LinearLayout rootView, @NonNull EditText editAnswer,
      @NonNull TextView textQuestion) {
    this.rootView = rootView;
    this.editAnswer = editAnswer;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTextResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTextResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached; the explicit addView below attaches it, and passing true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.component_text_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTextResponseBinding bind(@NonNull View rootView) {
    int id;
    // The answer field is searched first; if it is missing, the question is never looked up and id
    // names edit_answer.
    missingId: {
      id = za.co.d6.optimihome.R.id.edit_answer;
      EditText editAnswer = ViewBindings.findChildViewById(rootView, id);
      if (editAnswer == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_question;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the root to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new ComponentTextResponseBinding((LinearLayout) rootView, editAnswer, textQuestion);
    }
    // Reached only through a break, so id is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
