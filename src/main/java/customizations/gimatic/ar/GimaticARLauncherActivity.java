package customizations.gimatic.ar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.weblink.firebase.R;
import it.weblink.firebase.databinding.ActivityGimaticArlauncherBinding;
import it.weblink.firebase.databinding.CellArModelBinding;
import it.weblink.theme.dinamics.DynamicsThemes;

/**
 * Lists the AR models (R.array.gimatic_ar_models); a model opens the augmented reality view with it,
 * the floating button opens the view without a model.
 */
public class GimaticARLauncherActivity extends AppCompatActivity {

    public static final String EXTRA_MODEL = "model";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGimaticArlauncherBinding binding = ActivityGimaticArlauncherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbarArLauncher.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
        setSupportActionBar(binding.toolbarArLauncher);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.ar_title);
        }

        String[] models = getResources().getStringArray(R.array.gimatic_ar_models);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<ModelHolder>() {
            @NonNull
            @Override
            public ModelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ModelHolder(CellArModelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ModelHolder holder, int position) {
                String model = models[position];
                holder.cell.arModelName.setText(model);
                holder.cell.arModelMenuImage.setImageResource(R.drawable.icon_ar);
                holder.cell.arModelBackground.setOnClickListener(v -> openModel(model));
                holder.cell.arModelMenuButton.setOnClickListener(v -> openModel(model));
            }

            @Override
            public int getItemCount() {
                return models.length;
            }
        });
        binding.floatingButton.setOnClickListener(v -> openModel(null));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void openModel(String model) {
        startActivity(new Intent(this, GimaticAgumentedRealityRActivity.class).putExtra(EXTRA_MODEL, model));
    }

    static class ModelHolder extends RecyclerView.ViewHolder {
        final CellArModelBinding cell;

        ModelHolder(CellArModelBinding cell) {
            super(cell.getRoot());
            this.cell = cell;
        }
    }
}
