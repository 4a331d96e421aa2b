/*
 * Gives typed access to the contact form layout. The layout is a ScrollView root holding a submit
 * Button, three LinearLayout containers, an EditText and a Spinner. inflate creates the tree from
 * the layout resource and delegates to bind. bind looks up the six children one at a time and
 * either builds the binding or throws, naming the first id not found.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class FragmentContactFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final LinearLayout containerEmpty;

  @NonNull
  public final LinearLayout containerForm;

  @NonNull
  public final LinearLayout containerTopics;

  @NonNull
  public final EditText editBody;

  @NonNull
  public final Spinner spinnerTopic;

  /**
   * bind passes arguments by position. Because containerEmpty, containerForm and containerTopics
   * share a type, a reordering here would compile but swap those containers.
   */
  private FragmentContactFormBinding(@NonNull ScrollView rootView, @NonNull Button buttonSubmit,
      @NonNull LinearLayout containerEmpty, @NonNull LinearLayout containerForm,
      @NonNull LinearLayout containerTopics, @NonNull EditText editBody,
      @NonNull Spinner spinnerTopic) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.containerEmpty = containerEmpty;
    this.containerForm = containerForm;
    this.containerTopics = containerTopics;
    this.editBody = editBody;
    this.spinnerTopic = spinnerTopic;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_form, parent, false);
    // parent must be non-null whenever attachToParent is true. The view is attached before bind
    // checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run button_submit, container_empty, container_form, container_topics, edit_body,
      // spinner_topic, and stop at the first null.
      id = za.co.d6.optimihome.R.id.button_submit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.container_empty;
      LinearLayout containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.container_form;
      LinearLayout containerForm = ViewBindings.findChildViewById(rootView, id);
      if (containerForm == null) {
        break missingId;
      }

      id = R.id.container_topics;
      LinearLayout containerTopics = ViewBindings.findChildViewById(rootView, id);
      if (containerTopics == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.edit_body;
      // Typed as a plain EditText, so any EditText subclass under this id is accepted.
      EditText editBody = ViewBindings.findChildViewById(rootView, id);
      if (editBody == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.spinner_topic;
      Spinner spinnerTopic = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTopic == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new FragmentContactFormBinding((ScrollView) rootView, buttonSubmit, containerEmpty,
          containerForm, containerTopics, editBody, spinnerTopic);
    }
    // For example, if container_form is absent, the two earlier lookups succeed, id holds
    // container_form's id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
