/*
 * Wraps one inflated cart screen layout and gives typed, non-null access to every view inside it,
 * so callers do not have to look views up one by one. Callers start with one of the inflate
 * methods or with bind on a view they already inflated from the same layout. Either way control
 * ends in bind, which finds each child by resource id, stops at the first id that cannot be found
 * and throws, and otherwise passes all views to the private constructor. The resulting object only
 * holds final references, so it is fixed once built and reflects whatever state the views
 * themselves carry.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guna.libmultispinner.MultiSelectionSpinner;

import it.weblink.firebase.R;

/**
 * Instances exist only through bind, because the constructor is private; a caller that holds one
 * knows every field below was found and typed at bind time. getRoot is the ViewBinding entry point
 * that hosts use to place the whole screen.
 */
public final class FragmentCartViewBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot; bind casts the inflated root to RelativeLayout,
     * so the layout's top element must be a RelativeLayout or binding fails with a
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * First of three parallel discount groups, each made of a container, a title and an editable
     * value; the groups for 2 and 3 follow the same shape, so code that handles one group can be
     * repeated for the others by swapping the number.
     */
    @NonNull
    public final LinearLayout GlobalDiscount1Container;

    @NonNull
    public final TextView GlobalDiscount1Title;

    /**
     * Editable, unlike the title beside it, so any number typed here arrives as raw text and must
     * be parsed by whoever reads it.
     */
    @NonNull
    public final EditText GlobalDiscount1Value;

    /**
     * Second discount group; bound in the same order as group 1, container then title then value.
     */
    @NonNull
    public final LinearLayout GlobalDiscount2Container;

    @NonNull
    public final TextView GlobalDiscount2Title;

    @NonNull
    public final EditText GlobalDiscount2Value;

    /**
     * Third and last discount group in this binding.
     */
    @NonNull
    public final LinearLayout GlobalDiscount3Container;

    @NonNull
    public final TextView GlobalDiscount3Title;

    @NonNull
    public final EditText GlobalDiscount3Value;

    /**
     * A MultiSelectionSpinner from the com.guna.libmultispinner library rather than a plain
     * Spinner, so selection handling follows that library's API and not only the standard Spinner
     * methods.
     */
    @NonNull
    public final MultiSelectionSpinner addressSpinner;

    /**
     * One of three ImageViews sitting beside the table header controls; they are bound as plain
     * ImageView, so any image or rotation change is applied by the caller.
     */
    @NonNull
    public final ImageView arrowCartCode;

    @NonNull
    public final ImageView arrowCartDescription;

    @NonNull
    public final ImageView arrowCartId;

    /**
     * AppCompatButton, like btnOpenItemsPopup and btnSend; code that casts these to a plain Button
     * still works because AppCompatButton extends Button.
     */
    @NonNull
    public final AppCompatButton btnClear;

    @NonNull
    public final ImageButton btnEdit;

    /**
     * Has its own wrapping LinearLayout in btnOpenItemsPopupContainer, so hiding the container
     * hides the button together with whatever else sits in it.
     */
    @NonNull
    public final AppCompatButton btnOpenItemsPopup;

    @NonNull
    public final LinearLayout btnOpenItemsPopupContainer;

    @NonNull
    public final AppCompatButton btnSend;

    /**
     * A checkbox bound as AppCompatCheckBox, so its checked state can be read or set through the
     * usual CompoundButton methods.
     */
    @NonNull
    public final AppCompatCheckBox checkOpenCart;

    /**
     * Paired with editTextDate; the second ImageButton below is paired in the same way with
     * editTextDateDepositPrenotation.
     */
    @NonNull
    public final ImageButton clearDateButton;

    @NonNull
    public final ImageButton clearDateButtonDepositPrenotation;

    /**
     * The three date containers are separate LinearLayouts, so each date row can be shown or
     * hidden on its own without touching the others.
     */
    @NonNull
    public final LinearLayout deliveryDateContainer;

    @NonNull
    public final LinearLayout depositDateContainer;

    @NonNull
    public final LinearLayout depositPrenotationDateContainer;

    /**
     * divider01, divider02 and dividerList are FrameLayouts; they are required by bind like every
     * other field, so removing one from the layout makes every bind throw.
     */
    @NonNull
    public final FrameLayout divider01;

    @NonNull
    public final FrameLayout divider02;

    @NonNull
    public final FrameLayout dividerList;

    /**
     * The date is held as editable text; nothing in this binding parses or checks it.
     */
    @NonNull
    public final EditText editTextDate;

    /**
     * Second date field, matched with clearDateButtonDepositPrenotation and
     * depositPrenotationDateContainer.
     */
    @NonNull
    public final EditText editTextDateDepositPrenotation;

    /**
     * Found under the resource id et_project, not etProject; the field name is the camel-case form
     * of the id, and the same holds for etReference, llProject, llReference, tvProject and
     * tvReference.
     */
    @NonNull
    public final EditText etProject;

    @NonNull
    public final EditText etReference;

    @NonNull
    public final LinearLayout fieldsContainer;

    /**
     * Two FrameLayouts known only by their numbered names; bind still requires both to be present.
     */
    @NonNull
    public final FrameLayout frameLayout10;

    @NonNull
    public final FrameLayout frameLayout9;

    /**
     * A TextView bound under the id intestazioneQta, named as it stands in the layout.
     */
    @NonNull
    public final TextView intestazioneQta;

    @NonNull
    public final LinearLayout layCartTableHeader;

    /**
     * Not looked up by id: bind fills it by casting the root view itself, so this field and the
     * value of getRoot are the same object.
     */
    @NonNull
    public final RelativeLayout layCartView;

    @NonNull
    public final LinearLayout layCustomerInfo;

    @NonNull
    public final LinearLayout layoutSpinnerCartType;

    /**
     * A RelativeLayout, unlike most containers here, so its children are arranged by relative
     * rules and not in a row or column.
     */
    @NonNull
    public final RelativeLayout layoutTotali;

    @NonNull
    public final TextView lblNote;

    /**
     * The RecyclerView of cart rows; it has no adapter or layout manager from this binding, so the
     * caller must set both before rows appear.
     */
    @NonNull
    public final RecyclerView listCartTable;

    @NonNull
    public final LinearLayout llGiacomini;

    @NonNull
    public final LinearLayout llProject;

    @NonNull
    public final LinearLayout llReference;

    /**
     * A plain TextView; whether it shows is up to the caller, since this binding changes no
     * visibility.
     */
    @NonNull
    public final TextView noCustomerSelected;

    @NonNull
    public final LinearLayout paymentConditionSelectorContainer;

    /**
     * Three standard Spinners; each needs an adapter from the caller before it shows any choices.
     */
    @NonNull
    public final Spinner spinnerCartType;

    @NonNull
    public final Spinner spinnerDateDeposit;

    @NonNull
    public final Spinner spinnerPaymentConditions;

    @NonNull
    public final RelativeLayout tableSettings;

    /**
     * Label and value views for the totals come in pairs, such as textViewQuantity with
     * textViewQuantityValue and textViewTotal with textViewTotalValue.
     */
    @NonNull
    public final TextView textViewDeliveryDate;

    @NonNull
    public final TextView textViewQuantity;

    @NonNull
    public final TextView textViewQuantityValue;

    @NonNull
    public final TextView textViewTotal;

    /**
     * The discounted total has its own label and value pair, separate from the plain total.
     */
    @NonNull
    public final TextView textViewTotalDiscounted;

    @NonNull
    public final TextView textViewTotalDiscountedValue;

    @NonNull
    public final TextView textViewTotalValue;

    @NonNull
    public final TextView tvProject;

    @NonNull
    public final TextView tvReference;

    /**
     * txtCustomer and txtCustomerAddress are read-only TextViews, unlike etProject and
     * etReference, which accept input.
     */
    @NonNull
    public final TextView txtCustomer;

    @NonNull
    public final TextView txtCustomerAddress;

    @NonNull
    public final TextView txtDiscounts;

    /**
     * A Button despite the txt prefix, as are txtId and txtOrderId, so these three header cells
     * can take click listeners.
     */
    @NonNull
    public final Button txtHeaderDescription;

    @NonNull
    public final Button txtId;

    @NonNull
    public final TextView txtListPrice;

    /**
     * Editable note field, shown under the label lblNote.
     */
    @NonNull
    public final EditText txtNote;

    @NonNull
    public final Button txtOrderId;

    @NonNull
    public final TextView txtPrice;

    @NonNull
    public final TextView txtTotalPrice;

    @NonNull
    public final LinearLayout valuesContainer;

    /**
     * Takes one argument per field, in the same order as the fields are declared; many
     * neighbouring parameters share a type, such as the long run of TextViews, so swapping two of
     * them compiles and silently binds views to the wrong fields.
     */
    private FragmentCartViewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout GlobalDiscount1Container, @NonNull TextView GlobalDiscount1Title,
            @NonNull EditText GlobalDiscount1Value,
            @NonNull LinearLayout GlobalDiscount2Container, @NonNull TextView GlobalDiscount2Title,
            @NonNull EditText GlobalDiscount2Value,
            @NonNull LinearLayout GlobalDiscount3Container, @NonNull TextView GlobalDiscount3Title,
            @NonNull EditText GlobalDiscount3Value, @NonNull MultiSelectionSpinner addressSpinner,
            @NonNull ImageView arrowCartCode, @NonNull ImageView arrowCartDescription,
            @NonNull ImageView arrowCartId, @NonNull AppCompatButton btnClear,
            @NonNull ImageButton btnEdit, @NonNull AppCompatButton btnOpenItemsPopup,
            @NonNull LinearLayout btnOpenItemsPopupContainer, @NonNull AppCompatButton btnSend,
            @NonNull AppCompatCheckBox checkOpenCart, @NonNull ImageButton clearDateButton,
            @NonNull ImageButton clearDateButtonDepositPrenotation,
            @NonNull LinearLayout deliveryDateContainer,
            @NonNull LinearLayout depositDateContainer,
            @NonNull LinearLayout depositPrenotationDateContainer,
            @NonNull FrameLayout divider01, @NonNull FrameLayout divider02,
            @NonNull FrameLayout dividerList, @NonNull EditText editTextDate,
            @NonNull EditText editTextDateDepositPrenotation, @NonNull EditText etProject,
            @NonNull EditText etReference, @NonNull LinearLayout fieldsContainer,
            @NonNull FrameLayout frameLayout10, @NonNull FrameLayout frameLayout9,
            @NonNull TextView intestazioneQta, @NonNull LinearLayout layCartTableHeader,
            @NonNull RelativeLayout layCartView, @NonNull LinearLayout layCustomerInfo,
            @NonNull LinearLayout layoutSpinnerCartType, @NonNull RelativeLayout layoutTotali,
            @NonNull TextView lblNote, @NonNull RecyclerView listCartTable,
            @NonNull LinearLayout llGiacomini, @NonNull LinearLayout llProject,
            @NonNull LinearLayout llReference, @NonNull TextView noCustomerSelected,
            @NonNull LinearLayout paymentConditionSelectorContainer,
            @NonNull Spinner spinnerCartType, @NonNull Spinner spinnerDateDeposit,
            @NonNull Spinner spinnerPaymentConditions, @NonNull RelativeLayout tableSettings,
            @NonNull TextView textViewDeliveryDate, @NonNull TextView textViewQuantity,
            @NonNull TextView textViewQuantityValue, @NonNull TextView textViewTotal,
            @NonNull TextView textViewTotalDiscounted, @NonNull TextView textViewTotalDiscountedValue,
            @NonNull TextView textViewTotalValue, @NonNull TextView tvProject,
            @NonNull TextView tvReference, @NonNull TextView txtCustomer,
            @NonNull TextView txtCustomerAddress, @NonNull TextView txtDiscounts,
            @NonNull Button txtHeaderDescription, @NonNull Button txtId,
            @NonNull TextView txtListPrice, @NonNull EditText txtNote,
            @NonNull Button txtOrderId, @NonNull TextView txtPrice,
            @NonNull TextView txtTotalPrice, @NonNull LinearLayout valuesContainer) {
        // Each argument is stored straight into the same-named final field; no copying, checks or
        // listeners are added here, so the binding depends on bind having already found every
        // view.
        this.rootView = rootView;
        this.GlobalDiscount1Container = GlobalDiscount1Container;
        this.GlobalDiscount1Title = GlobalDiscount1Title;
        this.GlobalDiscount1Value = GlobalDiscount1Value;
        this.GlobalDiscount2Container = GlobalDiscount2Container;
        this.GlobalDiscount2Title = GlobalDiscount2Title;
        this.GlobalDiscount2Value = GlobalDiscount2Value;
        this.GlobalDiscount3Container = GlobalDiscount3Container;
        this.GlobalDiscount3Title = GlobalDiscount3Title;
        this.GlobalDiscount3Value = GlobalDiscount3Value;
        this.addressSpinner = addressSpinner;
        this.arrowCartCode = arrowCartCode;
        this.arrowCartDescription = arrowCartDescription;
        this.arrowCartId = arrowCartId;
        this.btnClear = btnClear;
        this.btnEdit = btnEdit;
        this.btnOpenItemsPopup = btnOpenItemsPopup;
        this.btnOpenItemsPopupContainer = btnOpenItemsPopupContainer;
        this.btnSend = btnSend;
        this.checkOpenCart = checkOpenCart;
        this.clearDateButton = clearDateButton;
        this.clearDateButtonDepositPrenotation = clearDateButtonDepositPrenotation;
        this.deliveryDateContainer = deliveryDateContainer;
        this.depositDateContainer = depositDateContainer;
        this.depositPrenotationDateContainer = depositPrenotationDateContainer;
        this.divider01 = divider01;
        this.divider02 = divider02;
        this.dividerList = dividerList;
        this.editTextDate = editTextDate;
        this.editTextDateDepositPrenotation = editTextDateDepositPrenotation;
        this.etProject = etProject;
        this.etReference = etReference;
        this.fieldsContainer = fieldsContainer;
        this.frameLayout10 = frameLayout10;
        this.frameLayout9 = frameLayout9;
        this.intestazioneQta = intestazioneQta;
        this.layCartTableHeader = layCartTableHeader;
        this.layCartView = layCartView;
        this.layCustomerInfo = layCustomerInfo;
        this.layoutSpinnerCartType = layoutSpinnerCartType;
        this.layoutTotali = layoutTotali;
        this.lblNote = lblNote;
        this.listCartTable = listCartTable;
        this.llGiacomini = llGiacomini;
        this.llProject = llProject;
        this.llReference = llReference;
        this.noCustomerSelected = noCustomerSelected;
        this.paymentConditionSelectorContainer = paymentConditionSelectorContainer;
        this.spinnerCartType = spinnerCartType;
        this.spinnerDateDeposit = spinnerDateDeposit;
        this.spinnerPaymentConditions = spinnerPaymentConditions;
        this.tableSettings = tableSettings;
        this.textViewDeliveryDate = textViewDeliveryDate;
        this.textViewQuantity = textViewQuantity;
        this.textViewQuantityValue = textViewQuantityValue;
        this.textViewTotal = textViewTotal;
        this.textViewTotalDiscounted = textViewTotalDiscounted;
        this.textViewTotalDiscountedValue = textViewTotalDiscountedValue;
        this.textViewTotalValue = textViewTotalValue;
        this.tvProject = tvProject;
        this.tvReference = tvReference;
        this.txtCustomer = txtCustomer;
        this.txtCustomerAddress = txtCustomerAddress;
        this.txtDiscounts = txtDiscounts;
        this.txtHeaderDescription = txtHeaderDescription;
        this.txtId = txtId;
        this.txtListPrice = txtListPrice;
        this.txtNote = txtNote;
        this.txtOrderId = txtOrderId;
        this.txtPrice = txtPrice;
        this.txtTotalPrice = txtTotalPrice;
        this.valuesContainer = valuesContainer;
    }

    /**
     * Returns the RelativeLayout that bind cast from the inflated root; it is the same object as
     * layCartView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must add it to a view hierarchy.
     */
    @NonNull
    public static FragmentCartViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same kind of binding whether or not the root is attached; attachToParent only
     * decides whether the root is added to parent before bind runs.
     */
    @NonNull
    public static FragmentCartViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Always passes false here even when attachToParent is true, so the inflater uses parent
        // only for layout params and the attach step below is done by hand.
        View root = inflater.inflate(R.layout.fragment_cart_view, parent, false);
        // If attachToParent is true, parent must not be null, since addView is then called on it;
        // with false, a null parent is accepted.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Also works on a root the caller inflated elsewhere, as long as it came from a layout with
     * the same ids and view types; a view found under an id but of another class fails with a
     * ClassCastException at the typed assignment, not with the NullPointerException below.
     */
    @NonNull
    public static FragmentCartViewBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing breaks out and is reported by id.
        int id;
        // A labeled block, not a loop: break leaves it with id still holding the id whose lookup
        // failed, and the only way past it without breaking is the return at the end.
        missingId: {
            // id is set before each lookup so that, if this lookup is the one that fails, the
            // error message below names this exact id.
            id = R.id.GlobalDiscount1Container;
            // findChildViewById returns null when no child with this id exists; its result is
            // inferred as the declared variable type, so the type written here must match the view
            // in the layout.
            LinearLayout GlobalDiscount1Container = ViewBindings.findChildViewById(rootView, id);
            // A null result ends the block at once, so later views are not looked up and only the
            // first missing one is reported.
            if (GlobalDiscount1Container == null) {
                break missingId;
            }

            id = R.id.GlobalDiscount1Title;
            TextView GlobalDiscount1Title = ViewBindings.findChildViewById(rootView, id);
            if (GlobalDiscount1Title == null) {
                break missingId;
            }

            id = R.id.GlobalDiscount1Value;
            EditText GlobalDiscount1Value = ViewBindings.findChildViewById(rootView, id);
            if (GlobalDiscount1Value == null) {
                break missingId;
            }

            id = R.id.GlobalDiscount2Container;
            LinearLayout GlobalDiscount2Container = ViewBindings.findChildViewById(rootView, id);
            if (GlobalDiscount2Container == null) {
                break missingId;
            }

            id = R.id.GlobalDiscount2Title;
            TextView GlobalDiscount2Title = ViewBindings.findChildViewById(rootView, id);
            if (GlobalDiscount2Title == null) {
                break missingId;
            }

            id = R.id.GlobalDiscount2Value;
            EditText GlobalDiscount2Value = ViewBindings.findChildViewById(rootView, id);
            if (GlobalDiscount2Value == null) {
                break missingId;
            }

            id = R.id.GlobalDiscount3Container;
            LinearLayout GlobalDiscount3Container = ViewBindings.findChildViewById(rootView, id);
            if (GlobalDiscount3Container == null) {
                break missingId;
            }

            id = R.id.GlobalDiscount3Title;
            TextView GlobalDiscount3Title = ViewBindings.findChildViewById(rootView, id);
            if (GlobalDiscount3Title == null) {
                break missingId;
            }

            id = R.id.GlobalDiscount3Value;
            EditText GlobalDiscount3Value = ViewBindings.findChildViewById(rootView, id);
            if (GlobalDiscount3Value == null) {
                break missingId;
            }

            id = R.id.addressSpinner;
            MultiSelectionSpinner addressSpinner = ViewBindings.findChildViewById(rootView, id);
            if (addressSpinner == null) {
                break missingId;
            }

            id = R.id.arrowCartCode;
            ImageView arrowCartCode = ViewBindings.findChildViewById(rootView, id);
            if (arrowCartCode == null) {
                break missingId;
            }

            id = R.id.arrowCartDescription;
            ImageView arrowCartDescription = ViewBindings.findChildViewById(rootView, id);
            if (arrowCartDescription == null) {
                break missingId;
            }

            id = R.id.arrowCartId;
            ImageView arrowCartId = ViewBindings.findChildViewById(rootView, id);
            if (arrowCartId == null) {
                break missingId;
            }

            id = R.id.btnClear;
            AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btnOpenItemsPopup;
            AppCompatButton btnOpenItemsPopup = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenItemsPopup == null) {
                break missingId;
            }

            id = R.id.btnOpenItemsPopupContainer;
            LinearLayout btnOpenItemsPopupContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenItemsPopupContainer == null) {
                break missingId;
            }

            id = R.id.btnSend;
            AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.checkOpenCart;
            AppCompatCheckBox checkOpenCart = ViewBindings.findChildViewById(rootView, id);
            if (checkOpenCart == null) {
                break missingId;
            }

            id = R.id.clearDateButton;
            ImageButton clearDateButton = ViewBindings.findChildViewById(rootView, id);
            if (clearDateButton == null) {
                break missingId;
            }

            id = R.id.clearDateButtonDepositPrenotation;
            ImageButton clearDateButtonDepositPrenotation = ViewBindings.findChildViewById(rootView, id);
            if (clearDateButtonDepositPrenotation == null) {
                break missingId;
            }

            id = R.id.deliveryDateContainer;
            LinearLayout deliveryDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDateContainer == null) {
                break missingId;
            }

            id = R.id.depositDateContainer;
            LinearLayout depositDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (depositDateContainer == null) {
                break missingId;
            }

            id = R.id.depositPrenotationDateContainer;
            LinearLayout depositPrenotationDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (depositPrenotationDateContainer == null) {
                break missingId;
            }

            id = R.id.divider01;
            FrameLayout divider01 = ViewBindings.findChildViewById(rootView, id);
            if (divider01 == null) {
                break missingId;
            }

            id = R.id.divider02;
            FrameLayout divider02 = ViewBindings.findChildViewById(rootView, id);
            if (divider02 == null) {
                break missingId;
            }

            id = R.id.dividerList;
            FrameLayout dividerList = ViewBindings.findChildViewById(rootView, id);
            if (dividerList == null) {
                break missingId;
            }

            id = R.id.editTextDate;
            EditText editTextDate = ViewBindings.findChildViewById(rootView, id);
            if (editTextDate == null) {
                break missingId;
            }

            id = R.id.editTextDateDepositPrenotation;
            EditText editTextDateDepositPrenotation = ViewBindings.findChildViewById(rootView, id);
            if (editTextDateDepositPrenotation == null) {
                break missingId;
            }

            // Resource ids with underscores, such as et_project, are looked up as they are written
            // in R.id while the variable takes the camel-case name.
            id = R.id.et_project;
            EditText etProject = ViewBindings.findChildViewById(rootView, id);
            if (etProject == null) {
                break missingId;
            }

            id = R.id.et_reference;
            EditText etReference = ViewBindings.findChildViewById(rootView, id);
            if (etReference == null) {
                break missingId;
            }

            id = R.id.fieldsContainer;
            LinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
            if (fieldsContainer == null) {
                break missingId;
            }

            id = R.id.frameLayout10;
            FrameLayout frameLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout10 == null) {
                break missingId;
            }

            id = R.id.frameLayout9;
            FrameLayout frameLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout9 == null) {
                break missingId;
            }

            id = R.id.intestazioneQta;
            TextView intestazioneQta = ViewBindings.findChildViewById(rootView, id);
            if (intestazioneQta == null) {
                break missingId;
            }

            id = R.id.layCartTableHeader;
            LinearLayout layCartTableHeader = ViewBindings.findChildViewById(rootView, id);
            if (layCartTableHeader == null) {
                break missingId;
            }

            // The root is cast here instead of being looked up, because it is the view the search
            // starts from; this cast throws ClassCastException if the root is not a
            // RelativeLayout, and it runs only after every earlier lookup has succeeded.
            RelativeLayout layCartView = (RelativeLayout) rootView;

            id = R.id.layCustomerInfo;
            LinearLayout layCustomerInfo = ViewBindings.findChildViewById(rootView, id);
            if (layCustomerInfo == null) {
                break missingId;
            }

            id = R.id.layoutSpinnerCartType;
            LinearLayout layoutSpinnerCartType = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpinnerCartType == null) {
                break missingId;
            }

            // Looked up as a RelativeLayout; if the layout used another class for this id, the
            // assignment here would fail with a ClassCastException.
            id = R.id.layoutTotali;
            RelativeLayout layoutTotali = ViewBindings.findChildViewById(rootView, id);
            if (layoutTotali == null) {
                break missingId;
            }

            id = R.id.lblNote;
            TextView lblNote = ViewBindings.findChildViewById(rootView, id);
            if (lblNote == null) {
                break missingId;
            }

            id = R.id.listCartTable;
            RecyclerView listCartTable = ViewBindings.findChildViewById(rootView, id);
            if (listCartTable == null) {
                break missingId;
            }

            id = R.id.ll_giacomini;
            LinearLayout llGiacomini = ViewBindings.findChildViewById(rootView, id);
            if (llGiacomini == null) {
                break missingId;
            }

            id = R.id.ll_project;
            LinearLayout llProject = ViewBindings.findChildViewById(rootView, id);
            if (llProject == null) {
                break missingId;
            }

            id = R.id.ll_reference;
            LinearLayout llReference = ViewBindings.findChildViewById(rootView, id);
            if (llReference == null) {
                break missingId;
            }

            id = R.id.noCustomerSelected;
            TextView noCustomerSelected = ViewBindings.findChildViewById(rootView, id);
            if (noCustomerSelected == null) {
                break missingId;
            }

            id = R.id.paymentConditionSelectorContainer;
            LinearLayout paymentConditionSelectorContainer = ViewBindings.findChildViewById(rootView, id);
            if (paymentConditionSelectorContainer == null) {
                break missingId;
            }

            id = R.id.spinnerCartType;
            Spinner spinnerCartType = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCartType == null) {
                break missingId;
            }

            id = R.id.spinnerDateDeposit;
            Spinner spinnerDateDeposit = ViewBindings.findChildViewById(rootView, id);
            if (spinnerDateDeposit == null) {
                break missingId;
            }

            id = R.id.spinnerPaymentConditions;
            Spinner spinnerPaymentConditions = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPaymentConditions == null) {
                break missingId;
            }

            id = R.id.tableSettings;
            RelativeLayout tableSettings = ViewBindings.findChildViewById(rootView, id);
            if (tableSettings == null) {
                break missingId;
            }

            id = R.id.textViewDeliveryDate;
            TextView textViewDeliveryDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewDeliveryDate == null) {
                break missingId;
            }

            id = R.id.textViewQuantity;
            TextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
            if (textViewQuantity == null) {
                break missingId;
            }

            id = R.id.textViewQuantityValue;
            TextView textViewQuantityValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewQuantityValue == null) {
                break missingId;
            }

            id = R.id.textViewTotal;
            TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotal == null) {
                break missingId;
            }

            id = R.id.textViewTotalDiscounted;
            TextView textViewTotalDiscounted = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalDiscounted == null) {
                break missingId;
            }

            id = R.id.textViewTotalDiscountedValue;
            TextView textViewTotalDiscountedValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalDiscountedValue == null) {
                break missingId;
            }

            id = R.id.textViewTotalValue;
            TextView textViewTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalValue == null) {
                break missingId;
            }

            id = R.id.tv_project;
            TextView tvProject = ViewBindings.findChildViewById(rootView, id);
            if (tvProject == null) {
                break missingId;
            }

            id = R.id.tv_reference;
            TextView tvReference = ViewBindings.findChildViewById(rootView, id);
            if (tvReference == null) {
                break missingId;
            }

            id = R.id.txtCustomer;
            TextView txtCustomer = ViewBindings.findChildViewById(rootView, id);
            if (txtCustomer == null) {
                break missingId;
            }

            id = R.id.txtCustomerAddress;
            TextView txtCustomerAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtCustomerAddress == null) {
                break missingId;
            }

            id = R.id.txtDiscounts;
            TextView txtDiscounts = ViewBindings.findChildViewById(rootView, id);
            if (txtDiscounts == null) {
                break missingId;
            }

            // Looked up as a Button, so the view under this id must be a Button or a subclass of
            // it.
            id = R.id.txtHeaderDescription;
            Button txtHeaderDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtHeaderDescription == null) {
                break missingId;
            }

            id = R.id.txtId;
            Button txtId = ViewBindings.findChildViewById(rootView, id);
            if (txtId == null) {
                break missingId;
            }

            id = R.id.txtListPrice;
            TextView txtListPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtListPrice == null) {
                break missingId;
            }

            id = R.id.txtNote;
            EditText txtNote = ViewBindings.findChildViewById(rootView, id);
            if (txtNote == null) {
                break missingId;
            }

            id = R.id.txtOrderId;
            Button txtOrderId = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderId == null) {
                break missingId;
            }

            id = R.id.txtPrice;
            TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            id = R.id.txtTotalPrice;
            TextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalPrice == null) {
                break missingId;
            }

            // The last lookup; once it succeeds, every local passed to the constructor is
            // non-null.
            id = R.id.valuesContainer;
            LinearLayout valuesContainer = ViewBindings.findChildViewById(rootView, id);
            if (valuesContainer == null) {
                break missingId;
            }

            // Arguments must stay in the constructor's parameter order; the root is cast a second
            // time here, and this cast cannot fail once the cast to layCartView above has passed.
            return new FragmentCartViewBinding((RelativeLayout) rootView, GlobalDiscount1Container,
                    GlobalDiscount1Title, GlobalDiscount1Value, GlobalDiscount2Container,
                    GlobalDiscount2Title, GlobalDiscount2Value, GlobalDiscount3Container,
                    GlobalDiscount3Title, GlobalDiscount3Value, addressSpinner, arrowCartCode,
                    arrowCartDescription, arrowCartId, btnClear, btnEdit, btnOpenItemsPopup,
                    btnOpenItemsPopupContainer, btnSend, checkOpenCart, clearDateButton,
                    clearDateButtonDepositPrenotation, deliveryDateContainer, depositDateContainer,
                    depositPrenotationDateContainer, divider01, divider02, dividerList,
                    editTextDate, editTextDateDepositPrenotation, etProject, etReference,
                    fieldsContainer, frameLayout10, frameLayout9, intestazioneQta,
                    layCartTableHeader, layCartView, layCustomerInfo, layoutSpinnerCartType,
                    layoutTotali, lblNote, listCartTable, llGiacomini, llProject, llReference,
                    noCustomerSelected, paymentConditionSelectorContainer, spinnerCartType,
                    spinnerDateDeposit, spinnerPaymentConditions, tableSettings,
                    textViewDeliveryDate, textViewQuantity, textViewQuantityValue, textViewTotal,
                    textViewTotalDiscounted, textViewTotalDiscountedValue, textViewTotalValue,
                    tvProject, tvReference, txtCustomer, txtCustomerAddress, txtDiscounts,
                    txtHeaderDescription, txtId, txtListPrice, txtNote, txtOrderId, txtPrice,
                    txtTotalPrice, valuesContainer);
        }
        // Reached only through a break, so id holds the failed lookup; for example, if txtNote
        // were absent, id would be R.id.txtNote and getResourceName would return a name of the
        // form package:id/txtNote.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException whose message gives the full resource name, so the
        // missing view can be found in the layout from the crash text alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
