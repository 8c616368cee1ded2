/*
 * Binds the fragment_backup_restore layout: a LinearLayout root holding two LinearLayout controls
 * and two TextViews. inflate creates the tree and passes it to bind. bind checks each id in order
 * and throws on the first missing one; otherwise the private constructor stores all four views.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentBackupRestoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBackup and btnRestore are typed as LinearLayout. The layout must declare these ids on
   * LinearLayout views, or the assignments in bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnBackup;

  @NonNull
  public final LinearLayout btnRestore;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSurname;

  private FragmentBackupRestoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBackup, @NonNull LinearLayout btnRestore,
      @NonNull TextView txtName, @NonNull TextView txtSurname) {
    this.rootView = rootView;
    this.btnBackup = btnBackup;
    this.btnRestore = btnRestore;
    this.txtName = txtName;
    this.txtSurname = txtSurname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_backup_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupRestoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if btnBackup and btnRestore exist but txtName does not, id is R.id.txtName at the
    // break. txtSurname is then never looked up, and the message names txtName.
    missingId: {
      id = R.id.btnBackup;
      LinearLayout btnBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackup == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      LinearLayout btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtSurname;
      TextView txtSurname = ViewBindings.findChildViewById(rootView, id);
      if (txtSurname == null) {
        break missingId;
      }

      return new FragmentBackupRestoreBinding((LinearLayout) rootView, btnBackup, btnRestore,
          txtName, txtSurname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
