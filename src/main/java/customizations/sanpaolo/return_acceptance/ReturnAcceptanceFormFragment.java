package customizations.sanpaolo.return_acceptance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.weblink.firebase.R;

/**
 * Lists the modules, opens the dialog for new or existing ones and receives the send results from
 * the repository.
 */
public class ReturnAcceptanceFormFragment extends Fragment implements ReturnAcceptanceAdapter.OnItemClickListener, AddReturnAcceptanceDialogFragment.DialogListener, ReturnAcceptanceRepository.ModuleSendListener {

    /**
     * Use this factory method to create a new instance of this fragment using the provided parameters.
     *
     * @return A new instance of fragment ReturnAcceptanceFormFragment.
     */
    public static ReturnAcceptanceFormFragment newInstance() {
        ReturnAcceptanceFormFragment fragment = new ReturnAcceptanceFormFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    ReturnAcceptanceAdapter adapter;
    ReturnAcceptanceRepository repo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One repository per fragment. Registering as its listener routes the send results to
        // onModuleSent and onModuleSentError.
        this.repo = new ReturnAcceptanceRepository();
        this.repo.listener = this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_return_acceptance_form, container, false);

        this.adapter = new ReturnAcceptanceAdapter(repo.getModules(), getContext(), this);

        // populate the RecyclerView
        RecyclerView modules = v.findViewById(R.id.returns);
        modules.setLayoutManager(new LinearLayoutManager(getContext()));
        modules.setAdapter(adapter);

        // Add the FAB that allows the creation of new modules
        FloatingActionButton floatingActionButton = v.findViewById(R.id.floatingButton);
        floatingActionButton.setOnClickListener(v2 -> {
            // Create the new module dialog and adds it's interface listener (the <code>this</code> implementation below)
            AddReturnAcceptanceDialogFragment d = new AddReturnAcceptanceDialogFragment();
            d.setListener(this);
            // Passing no module makes the dialog create a new one.
            d.setCancelable(false); // Only close the dialog by clicking a button (no touching outside)
            d.show(requireFragmentManager(), "add_return_module");
        });

        return v;
    }

    /**
     * Callback when a module in the list is selected. Allows the viewing/editing of the module
     * @param module the selected module
     */
    @Override
    public void onItemClick(ReturnModule module) {
        AddReturnAcceptanceDialogFragment d = new AddReturnAcceptanceDialogFragment();
        // Set before show so the dialog opens in view or edit mode instead of creation.
        d.module = module;
        d.setListener(this);
        d.setCancelable(false);
        d.show(requireFragmentManager(), "add_return_module");
    }

    /**
     * Saves a module to memory and sends it via API
     * @param module the complete new module
     */
    @Override
    public void save(ReturnModule module) {
        // Stored before sending because sendModule receives only the id. The list is refreshed
        // first, so the module appears even before the send completes.
        this.repo.saveModule(module);
        this.adapter.updateData(repo.getModules());
        this.repo.sendModule(module.getModuleId(), getContext());
    }

    /**
     * Overwrites an existing module with the new version (after editing) and sends it via API
     * @param module the updated module
     */
    @Override
    public void edit(ReturnModule module) {
        this.repo.updateModule(module);
        this.adapter.updateData(repo.getModules());
        // Same order as save: persist, refresh, then send by id.
        this.repo.sendModule(module.getModuleId(), getContext());
    }

    /**
     * Removes a module from memory
     * @param module the module to remove
     */
    @Override
    public void delete(ReturnModule module) {
        if (!repo.deleteModule(module)) // Try removing the module, if it fails show a Toast
            Toast.makeText(getContext(), "THE MODULE HAS NOT BEEN CORRECTLY REMOVED", Toast.LENGTH_LONG).show();

        // The list is refreshed even when the delete fails, so it matches what the repository
        // still holds.
        this.adapter.updateData(repo.getModules()); // Refresh the list
    }

    /**
     * Callback when the module was correctly sent
     * @param module the sent module
     */
    @Override
    public void onModuleSent(@NonNull ReturnModule module) {
        // The sent flag is set here, then persisted and shown. After this the dialog opens the
        // module read-only.
        module.setSent(true);
        this.repo.updateModule(module);
        this.adapter.updateData(repo.getModules());
        Toast.makeText(getContext(), requireContext().getString(R.string.module_send_ok), Toast.LENGTH_LONG).show();
    }

    /**
     * Callback when there was an error when trying to send the module, otherwise similar behavior to `onModuleSent`
     * @param errorMessage error message string
     */
    @Override
    public void onModuleSentError(String errorMessage) {
        // The module keeps its unsent state and can be sent again from the edit dialog.
        this.adapter.updateData(repo.getModules());
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
    }
}
