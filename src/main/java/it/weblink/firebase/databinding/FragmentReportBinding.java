/*
 * Inflates or wraps the fragment_report layout and holds direct references to its ScrollView root,
 * save button, text inputs, numbered radio groups and buttons, and five spinners. Callers either
 * inflate, which builds the view tree and passes it to bind, or call bind on a tree they already
 * have. bind looks up each required child by ID in a fixed order and builds the binding only when
 * all of them are present. The first absent view aborts the lookup and is reported by its resource
 * name, and every field is final and set once in the private constructor.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import it.weblink.firebase.R;

public final class FragmentReportBinding implements ViewBinding {
  /**
   * Same object as scrollReport. getRoot returns it typed as ScrollView, so the layout's top
   * element must be a ScrollView or bind fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSaveReport;

  @NonNull
  public final TextInputEditText editCityReport;

  @NonNull
  public final TextInputEditText editCountryReport;

  @NonNull
  public final TextInputEditText editCustomerReport;

  @NonNull
  public final TextInputEditText editDateReport;

  @NonNull
  public final TextInputEditText editKgForYearReport;

  @NonNull
  public final TextInputEditText editKgForYearReport2;

  @NonNull
  public final TextInputEditText editKgForYearReport3;

  @NonNull
  public final TextInputEditText editMeetingScheduledReport;

  @NonNull
  public final TextInputEditText editNoteReport;

  @NonNull
  public final TextInputEditText editProduct1Report;

  @NonNull
  public final TextInputEditText editProduct2Report;

  @NonNull
  public final TextInputEditText editProduct3Report;

  /**
   * Declared as a plain TextView, unlike the other edit fields, so callers get only TextView
   * methods on it.
   */
  @NonNull
  public final TextView editSellerReport;

  /**
   * The radio groups, supply and testing buttons, kg-per-year fields and product spinners come in
   * numbered sets: unsuffixed, 2 and 3. Each member of every set is looked up on its own, and all
   * three sets must exist for bind to succeed.
   */
  @NonNull
  public final RadioGroup radioProductsOnReport;

  @NonNull
  public final RadioGroup radioProductsOnReport2;

  @NonNull
  public final RadioGroup radioProductsOnReport3;

  @NonNull
  public final RadioButton radioSupplyReport;

  @NonNull
  public final RadioButton radioSupplyReport2;

  @NonNull
  public final RadioButton radioSupplyReport3;

  @NonNull
  public final RadioButton radioTestingReport;

  @NonNull
  public final RadioButton radioTestingReport2;

  @NonNull
  public final RadioButton radioTestingReport3;

  /**
   * Not looked up by ID: bind assigns the root itself here, so it can never trigger the
   * missing-view error and is always the same instance as rootView.
   */
  @NonNull
  public final ScrollView scrollReport;

  @NonNull
  public final AppCompatSpinner spinnerCustomerReport;

  @NonNull
  public final AppCompatSpinner spinnerFrictionTypeReport;

  @NonNull
  public final AppCompatSpinner spinnerProductReport;

  @NonNull
  public final AppCompatSpinner spinnerProductReport2;

  @NonNull
  public final AppCompatSpinner spinnerProductReport3;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found. The
   * constructor only stores references and performs no checks of its own.
   */
  private FragmentReportBinding(@NonNull ScrollView rootView, @NonNull Button btnSaveReport,
      @NonNull TextInputEditText editCityReport, @NonNull TextInputEditText editCountryReport,
      @NonNull TextInputEditText editCustomerReport, @NonNull TextInputEditText editDateReport,
      @NonNull TextInputEditText editKgForYearReport,
      @NonNull TextInputEditText editKgForYearReport2,
      @NonNull TextInputEditText editKgForYearReport3,
      @NonNull TextInputEditText editMeetingScheduledReport,
      @NonNull TextInputEditText editNoteReport, @NonNull TextInputEditText editProduct1Report,
      @NonNull TextInputEditText editProduct2Report,
      @NonNull TextInputEditText editProduct3Report, @NonNull TextView editSellerReport,
      @NonNull RadioGroup radioProductsOnReport, @NonNull RadioGroup radioProductsOnReport2,
      @NonNull RadioGroup radioProductsOnReport3, @NonNull RadioButton radioSupplyReport,
      @NonNull RadioButton radioSupplyReport2, @NonNull RadioButton radioSupplyReport3,
      @NonNull RadioButton radioTestingReport, @NonNull RadioButton radioTestingReport2,
      @NonNull RadioButton radioTestingReport3, @NonNull ScrollView scrollReport,
      @NonNull AppCompatSpinner spinnerCustomerReport,
      @NonNull AppCompatSpinner spinnerFrictionTypeReport,
      @NonNull AppCompatSpinner spinnerProductReport,
      @NonNull AppCompatSpinner spinnerProductReport2,
      @NonNull AppCompatSpinner spinnerProductReport3) {
    this.rootView = rootView;
    this.btnSaveReport = btnSaveReport;
    this.editCityReport = editCityReport;
    this.editCountryReport = editCountryReport;
    this.editCustomerReport = editCustomerReport;
    this.editDateReport = editDateReport;
    this.editKgForYearReport = editKgForYearReport;
    this.editKgForYearReport2 = editKgForYearReport2;
    this.editKgForYearReport3 = editKgForYearReport3;
    this.editMeetingScheduledReport = editMeetingScheduledReport;
    this.editNoteReport = editNoteReport;
    this.editProduct1Report = editProduct1Report;
    this.editProduct2Report = editProduct2Report;
    this.editProduct3Report = editProduct3Report;
    this.editSellerReport = editSellerReport;
    this.radioProductsOnReport = radioProductsOnReport;
    this.radioProductsOnReport2 = radioProductsOnReport2;
    this.radioProductsOnReport3 = radioProductsOnReport3;
    this.radioSupplyReport = radioSupplyReport;
    this.radioSupplyReport2 = radioSupplyReport2;
    this.radioSupplyReport3 = radioSupplyReport3;
    this.radioTestingReport = radioTestingReport;
    this.radioTestingReport2 = radioTestingReport2;
    this.radioTestingReport3 = radioTestingReport3;
    this.scrollReport = scrollReport;
    this.spinnerCustomerReport = spinnerCustomerReport;
    this.spinnerFrictionTypeReport = spinnerFrictionTypeReport;
    this.spinnerProductReport = spinnerProductReport;
    this.spinnerProductReport2 = spinnerProductReport2;
    this.spinnerProductReport3 = spinnerProductReport3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than parent, and that root is what bind receives. parent still supplies layout params
    // and must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, such as one inflated elsewhere. It
   * does not inflate anything; it only looks up children and casts the root.
   */
  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names exactly the view that was
    // missing. For example, if edit_city_report is absent, the lookups stop there with id equal to
    // R.id.edit_city_report, even if later views are also absent.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. Only reaching
    // the return inside the block produces a binding, so no partly filled binding can escape.
    missingId: {
      id = R.id.btn_save_report;
      // findChildViewById returns null when no view below rootView carries the ID, and that null
      // is the only signal used to stop.
      Button btnSaveReport = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveReport == null) {
        break missingId;
      }

      id = R.id.edit_city_report;
      TextInputEditText editCityReport = ViewBindings.findChildViewById(rootView, id);
      if (editCityReport == null) {
        break missingId;
      }

      id = R.id.edit_country_report;
      TextInputEditText editCountryReport = ViewBindings.findChildViewById(rootView, id);
      if (editCountryReport == null) {
        break missingId;
      }

      id = R.id.edit_customer_report;
      TextInputEditText editCustomerReport = ViewBindings.findChildViewById(rootView, id);
      if (editCustomerReport == null) {
        break missingId;
      }

      id = R.id.edit_date_report;
      TextInputEditText editDateReport = ViewBindings.findChildViewById(rootView, id);
      if (editDateReport == null) {
        break missingId;
      }

      id = R.id.edit_kg_for_year_report;
      TextInputEditText editKgForYearReport = ViewBindings.findChildViewById(rootView, id);
      if (editKgForYearReport == null) {
        break missingId;
      }

      id = R.id.edit_kg_for_year_report2;
      TextInputEditText editKgForYearReport2 = ViewBindings.findChildViewById(rootView, id);
      if (editKgForYearReport2 == null) {
        break missingId;
      }

      id = R.id.edit_kg_for_year_report3;
      TextInputEditText editKgForYearReport3 = ViewBindings.findChildViewById(rootView, id);
      if (editKgForYearReport3 == null) {
        break missingId;
      }

      id = R.id.edit_meeting_scheduled_report;
      TextInputEditText editMeetingScheduledReport = ViewBindings.findChildViewById(rootView, id);
      if (editMeetingScheduledReport == null) {
        break missingId;
      }

      id = R.id.edit_note_report;
      TextInputEditText editNoteReport = ViewBindings.findChildViewById(rootView, id);
      if (editNoteReport == null) {
        break missingId;
      }

      id = R.id.edit_product1_report;
      TextInputEditText editProduct1Report = ViewBindings.findChildViewById(rootView, id);
      if (editProduct1Report == null) {
        break missingId;
      }

      id = R.id.edit_product2_report;
      TextInputEditText editProduct2Report = ViewBindings.findChildViewById(rootView, id);
      if (editProduct2Report == null) {
        break missingId;
      }

      id = R.id.edit_product3_report;
      TextInputEditText editProduct3Report = ViewBindings.findChildViewById(rootView, id);
      if (editProduct3Report == null) {
        break missingId;
      }

      id = R.id.edit_seller_report;
      TextView editSellerReport = ViewBindings.findChildViewById(rootView, id);
      if (editSellerReport == null) {
        break missingId;
      }

      // Groups and buttons are looked up separately, so bind never checks that a given button sits
      // inside a given group; each only has to exist somewhere under the root.
      id = R.id.radio_products_on_report;
      RadioGroup radioProductsOnReport = ViewBindings.findChildViewById(rootView, id);
      if (radioProductsOnReport == null) {
        break missingId;
      }

      id = R.id.radio_products_on_report2;
      RadioGroup radioProductsOnReport2 = ViewBindings.findChildViewById(rootView, id);
      if (radioProductsOnReport2 == null) {
        break missingId;
      }

      id = R.id.radio_products_on_report3;
      RadioGroup radioProductsOnReport3 = ViewBindings.findChildViewById(rootView, id);
      if (radioProductsOnReport3 == null) {
        break missingId;
      }

      id = R.id.radio_supply_report;
      RadioButton radioSupplyReport = ViewBindings.findChildViewById(rootView, id);
      if (radioSupplyReport == null) {
        break missingId;
      }

      id = R.id.radio_supply_report2;
      RadioButton radioSupplyReport2 = ViewBindings.findChildViewById(rootView, id);
      if (radioSupplyReport2 == null) {
        break missingId;
      }

      id = R.id.radio_supply_report3;
      RadioButton radioSupplyReport3 = ViewBindings.findChildViewById(rootView, id);
      if (radioSupplyReport3 == null) {
        break missingId;
      }

      id = R.id.radio_testing_report;
      RadioButton radioTestingReport = ViewBindings.findChildViewById(rootView, id);
      if (radioTestingReport == null) {
        break missingId;
      }

      id = R.id.radio_testing_report2;
      RadioButton radioTestingReport2 = ViewBindings.findChildViewById(rootView, id);
      if (radioTestingReport2 == null) {
        break missingId;
      }

      id = R.id.radio_testing_report3;
      RadioButton radioTestingReport3 = ViewBindings.findChildViewById(rootView, id);
      if (radioTestingReport3 == null) {
        break missingId;
      }

      // Taken from rootView directly instead of by ID. It sits between the radio and spinner
      // lookups with no null check and can fail only by the cast.
      ScrollView scrollReport = (ScrollView) rootView;

      // Spinner lookups come after the root assignment. Their order only decides which ID is
      // reported when more than one spinner is missing.
      id = R.id.spinner_customer_report;
      AppCompatSpinner spinnerCustomerReport = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCustomerReport == null) {
        break missingId;
      }

      id = R.id.spinner_friction_type_report;
      AppCompatSpinner spinnerFrictionTypeReport = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFrictionTypeReport == null) {
        break missingId;
      }

      id = R.id.spinner_product_report;
      AppCompatSpinner spinnerProductReport = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProductReport == null) {
        break missingId;
      }

      id = R.id.spinner_product_report2;
      AppCompatSpinner spinnerProductReport2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProductReport2 == null) {
        break missingId;
      }

      id = R.id.spinner_product_report3;
      AppCompatSpinner spinnerProductReport3 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProductReport3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order exactly, because many adjacent parameters share a type and a swap would
      // still compile.
      return new FragmentReportBinding((ScrollView) rootView, btnSaveReport, editCityReport,
          editCountryReport, editCustomerReport, editDateReport, editKgForYearReport,
          editKgForYearReport2, editKgForYearReport3, editMeetingScheduledReport, editNoteReport,
          editProduct1Report, editProduct2Report, editProduct3Report, editSellerReport,
          radioProductsOnReport, radioProductsOnReport2, radioProductsOnReport3, radioSupplyReport,
          radioSupplyReport2, radioSupplyReport3, radioTestingReport, radioTestingReport2,
          radioTestingReport3, scrollReport, spinnerCustomerReport, spinnerFrictionTypeReport,
          spinnerProductReport, spinnerProductReport2, spinnerProductReport3);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message,
    // which is the only clue to which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
