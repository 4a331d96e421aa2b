/*
 * Gives typed access to the views of the token number entry layout,
 * evberia_fragment__token_number. inflate builds the view tree and bind finds seven required
 * children by id. Those views and the root go to the private constructor, which keeps them as
 * public final fields. linearLayout4 is not looked up at all, so getRoot() and linearLayout4
 * return the same object. If any id is missing, bind throws an exception that names it.
 */
package za.co.evberia.pay.feature.tokens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import za.co.evberia.pay.feature.tokens.R;

public final class EvberiaFragmentTokenNumberBinding implements ViewBinding {
  /**
   * Holds the same view as linearLayout4, because both come from the one rootView in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline hzGuideline;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Typed as TextInputEditText, unlike the TextView that carries the same id name in the history
   * and item layouts, so callers get the EditText methods on it directly.
   */
  @NonNull
  public final TextInputEditText evberiaTokenNumber;

  @NonNull
  public final TextInputLayout evberiaTokenNumberContainer;

  @NonNull
  public final TextView textView5;

  private EvberiaFragmentTokenNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline hzGuideline, @NonNull ImageView imageView3,
      @NonNull Guideline leftGuideline, @NonNull ConstraintLayout linearLayout4,
      @NonNull Guideline rightGuideline, @NonNull TextInputEditText evberiaTokenNumber,
      @NonNull TextInputLayout evberiaTokenNumberContainer, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.hzGuideline = hzGuideline;
    this.imageView3 = imageView3;
    this.leftGuideline = leftGuideline;
    this.linearLayout4 = linearLayout4;
    this.rightGuideline = rightGuideline;
    this.evberiaTokenNumber = evberiaTokenNumber;
    this.evberiaTokenNumberContainer = evberiaTokenNumberContainer;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaFragmentTokenNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller has to place the returned root and give it
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is passed attach false on every call, and the view is only added when
   * attachToParent is true. That case calls addView on parent, so parent must then be non-null.
   */
  @NonNull
  public static EvberiaFragmentTokenNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evberia_fragment__token_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since bind casts it twice: once for linearLayout4 and
   * once for the constructor's root argument.
   */
  @NonNull
  public static EvberiaFragmentTokenNumberBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    missingId: {
      id = R.id.hz_guideline;
      Guideline hzGuideline = rootView.findViewById(id);
      if (hzGuideline == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = rootView.findViewById(id);
      if (leftGuideline == null) {
        break missingId;
      }

      // The root view itself is the linearLayout4 container.
      ConstraintLayout linearLayout4 = (ConstraintLayout) rootView;

      id = R.id.right_guideline;
      Guideline rightGuideline = rootView.findViewById(id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.evberia_token_number;
      TextInputEditText evberiaTokenNumber = rootView.findViewById(id);
      if (evberiaTokenNumber == null) {
        break missingId;
      }

      id = R.id.evberia_token_number_container;
      TextInputLayout evberiaTokenNumberContainer = rootView.findViewById(id);
      if (evberiaTokenNumberContainer == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      // Both the root argument and linearLayout4 are rootView, so the binding holds the root under
      // two names.
      return new EvberiaFragmentTokenNumberBinding((ConstraintLayout) rootView, hzGuideline,
          imageView3, leftGuideline, linearLayout4, rightGuideline, evberiaTokenNumber,
          evberiaTokenNumberContainer, textView5);
    }
    // id still holds the id whose lookup failed. For example, if only textView5 is absent, the
    // first six lookups succeed and the message names textView5's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
