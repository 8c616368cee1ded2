/*
 * Shows a dialog with one token-entry field per filter category returned by ModelFilters, and
 * turns the chosen tokens into an SQL WHERE fragment handed to the listener. onCreateView builds
 * the fields through createFilters and addView, then restores earlier picks from the static
 * filtersSetted list. Index i of filtersSetted, of the field list and of the filter JSON list all
 * refer to the same category. Apply stores the picks, builds the clause and, when it is non-empty
 * and a listener exists, sends it, tints the filter icon and closes. Reset clears the fields and
 * the stored picks.
 */
package it.weblink.inserimento_articoli.filtri;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;

import it.weblink.firebase.R;
import it.weblink.theme.dinamics.DynamicsThemes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import model.filters.ModelFilters;

import org.json.JSONObject;

public class FiltriDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Must be set by the caller before the fragment is created; the icon methods call it without a
     * null check.
     */
    public FiltriDialogListener listener;
    /**
     * Filled by addView in the same order as filters, so a position here matches the same position
     * in filters and filtersSetted.
     */
    private final ArrayList<FilterCompletionView> arrFilterCompletionView = new ArrayList<>();
    private AppCompatButton btnApply, btnReset;
    private LinearLayout layoutFilters;
    private ArrayList<JSONObject> filters;
    /**
     * Static, so the picks outlive this dialog instance and are restored the next time it opens;
     * each element is the token list of field i, or null when that field had none.
     */
    public static ArrayList<List> filtersSetted;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) { // recreated by the system (a rotation): the caller's listener is gone
            // Turning off dialog mode before dismissing means no window is built for a fragment
            // that has no one to receive its result.
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before content is added, which is why it happens
        // here rather than in onCreateView.
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_filtri_dialog, container, false);
        btnApply = v.findViewById(R.id.btnApply);
        btnReset = v.findViewById(R.id.btnReset);
        btnApply.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        layoutFilters = v.findViewById(R.id.layoutFilters);
        ViewCompat.setBackgroundTintList(btnApply, ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));
        ViewCompat.setBackgroundTintList(btnReset, ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));
        // A JSON error is only printed, so the dialog still opens with whatever fields were built
        // before the failure.
        try {
            createFilters(inflater);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    private void createFilters(LayoutInflater inflater) throws Exception{
        filters = ModelFilters.getFilters(getActivity());
        for (JSONObject singleFilter : filters) {
            addView(inflater, singleFilter);
        }
        // With no stored picks, one null per field is recorded so later index lookups line up with
        // the fields.
        if(filtersSetted == null){
            filtersSetted = new ArrayList<>();
            for (int i = 0; i < arrFilterCompletionView.size(); i++) {
                filtersSetted.add(null);
            }
        }
        else{
            for (int i = 0; i < arrFilterCompletionView.size(); i++) {
                // A null entry means that field had no tokens when filters were last applied.
                if(filtersSetted.get(i) != null) {
                    for (int j = 0; j < filtersSetted.get(i).size(); j++) {
                        arrFilterCompletionView.get(i).addObject(filtersSetted.get(i).get(j).toString());
                    }
                }
            }
        }
    }

    /**
     * Builds one field from a filter object, e.g.
     * {"name":"Color","values":["Red","Blue"],"multipleSelection":0} gives a field prefixed
     * "Color: " that suggests Red and Blue and accepts one token; multipleSelection 1 gives -1, no
     * token limit.
     */
    private void addView(LayoutInflater inflater, JSONObject singleFilter) throws Exception{
        View v = inflater.inflate(R.layout.layout_filter_text, null);
        ArrayList<String> featureNameArr = new ArrayList<>();
        for (int i = 0; i < singleFilter.getJSONArray("values").length(); i++) {
            featureNameArr.add(singleFilter.getJSONArray("values").getString(i));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_list_item_1, featureNameArr);
        FilterCompletionView completionView = v.findViewById(R.id.multiComplete);
        completionView.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
        // Suggestions appear after a single typed character.
        completionView.setThreshold(1);
        completionView.setAdapter(adapter);
        completionView.setPrefix(singleFilter.getString("name") + ": ");
        completionView.allowDuplicates(false);
        if(singleFilter.getInt("multipleSelection") == 1)
            completionView.setTokenLimit(-1);
        else
            completionView.setTokenLimit(1);
        arrFilterCompletionView.add(completionView);
        layoutFilters.addView(v);
    }

    @Override
    public void onClick(View view) {
        // Buttons are matched by reference to the views stored in onCreateView.
        if(view == btnApply)
            applyFilters();
        else if(view == btnReset)
            resetFilters();
    }

    private void resetFilters() {
        // Clearing the stored picks makes the next opening start empty; the listener is not called
        // with a clause and the dialog stays open.
        filtersSetted = null;
        for (FilterCompletionView completionView : arrFilterCompletionView) {
            completionView.clear();
        }
        setInactiveIcon();
    }

    private void applyFilters() {
        try {
            String where = "";
            // A list of nulls sized to the field count is created so set(i, ...) below has a slot
            // for every field.
            if (filtersSetted == null)
                filtersSetted = new ArrayList<>(Collections.nCopies(arrFilterCompletionView.size(), (List) null));
            for (int i = 0; i < arrFilterCompletionView.size(); i++) {
                List<Object> tokenValues = arrFilterCompletionView.get(i).getObjects();
                // Fields with no tokens add nothing to the clause.
                if(tokenValues.size() > 0) {
                    filtersSetted.set(i, arrFilterCompletionView.get(i).getObjects());
                    // Single quotes are doubled so the values stay inside the SQL string literals
                    String categoryName = filters.get(i).getString("name").replace("'", "''");
                    //In OR
                    if (filters.get(i).getInt("inOr") == 1) {
                        String condition = "";
                        for (Object token : tokenValues) {
                            String value = String.valueOf(token).replace("'", "''");
                            condition += condition.equals("") ? "(FilterValue.value = '" + value + "'" : " OR FilterValue.value = '" + value + "'";
                        }
                        condition += ")";
                        where += " AND ProductsView.Code IN (" +
                                "SELECT DISTINCT productID " +
                                "FROM Filter " +
                                "JOIN FilterCategory ON Filter.idFilterCategory = FilterCategory.id " +
                                "JOIN FilterValue ON Filter.idFilterValue = FilterValue.id " +
                                "WHERE FilterCategory.name = '" + categoryName + "' AND " + condition + ")";
                    }
                    //In AND
                    else {
                        String condition = "";
                        for (Object token : tokenValues) {
                            String value = String.valueOf(token).replace("'", "''");
                            condition += condition.equals("") ? " (ProductsView.Code IN (" +
                                    "SELECT DISTINCT productID " +
                                    "FROM Filter " +
                                    "JOIN FilterCategory ON Filter.idFilterCategory = FilterCategory.id " +
                                    "JOIN FilterValue ON Filter.idFilterValue = FilterValue.id " +
                                    "WHERE FilterCategory.name = '" + categoryName + "' AND FilterValue.value = '" + value + "')" :
                                    " AND ProductsView.Code IN (" +
                                    "SELECT DISTINCT productID " +
                                    "FROM Filter " +
                                    "JOIN FilterCategory ON Filter.idFilterCategory = FilterCategory.id " +
                                    "JOIN FilterValue ON Filter.idFilterValue = FilterValue.id " +
                                    "WHERE FilterCategory.name = '" + categoryName + "' AND FilterValue.value = '" + value + "')";
                        }
                        condition += ")";
                        where += " AND " + condition;
                    }
                }
            }
            // If no field has tokens the clause stays empty, so nothing is sent and the dialog
            // stays open; every part starts with " AND ", so the receiver appends it to an
            // existing condition.
            if(!where.equals("") && listener != null){
                listener.applyFilter(where); // Recupera l'oggetto listener e chiama il metodo che intercetta l'evento di clic
                setActiveIcon();
                dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setActiveIcon() {
        Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.show_filter);
        // mutate gives this drawable its own state, so the multiply tint with the theme colour
        // does not spread to other uses of the same resource.
        Objects.requireNonNull(drawable).mutate().setColorFilter(DynamicsThemes.colorForView(DynamicsThemes.View.Login), PorterDuff.Mode.MULTIPLY);
        listener.changeFilterIcon(drawable);
    }

    /**
     * The untinted icon marks that no filter is active.
     */
    private void setInactiveIcon() {
        Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.show_filter);
        listener.changeFilterIcon(drawable);
    }
}
