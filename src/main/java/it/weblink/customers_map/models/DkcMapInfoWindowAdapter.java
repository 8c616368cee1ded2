/*
 * Renders the body of a Google Maps info window for one marker. The marker's title and snippet are
 * always shown. The region, province and lines sections appear only when the marker's tag is a
 * DkcCustomerMarkerModel holding those values. All six optional views are hidden on every call and
 * then revealed pair by pair. A marker whose tag is absent or of another type shows just the title
 * and snippet.
 */
package it.weblink.customers_map.models;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import it.weblink.firebase.R;

public class DkcMapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final LayoutInflater inflater;

    public DkcMapInfoWindowAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null makes the map keep its default window frame and call getInfoContents for
        // the inside.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {

        // A new view is inflated on each call. The layout must contain all eight ids looked up
        // below; otherwise findViewById returns null and the following setText or setVisibility
        // call throws.
        View view = inflater.inflate(R.layout.marker_info_window_layout, null);

        TextView title = view.findViewById(R.id.title);
        title.setText(marker.getTitle());

        TextView snippet = view.findViewById(R.id.description);
        // Formatting with %s shows a null snippet as the text null rather than leaving the view
        // empty.
        snippet.setText(String.format("%s", marker.getSnippet()));

        TextView regionTitle = view.findViewById(R.id.regionTitle);
        TextView regionValue = view.findViewById(R.id.regionValue);
        TextView provinceTitle = view.findViewById(R.id.provinceTitle);
        TextView provinceValue = view.findViewById(R.id.provinceValue);
        TextView linesTitle = view.findViewById(R.id.linesTitle);
        TextView linesValue = view.findViewById(R.id.linesValue);

        // Every optional section starts hidden, so a section shows only when its value below is
        // present.
        regionTitle.setVisibility(View.GONE);
        regionValue.setVisibility(View.GONE);
        provinceTitle.setVisibility(View.GONE);
        provinceValue.setVisibility(View.GONE);
        linesTitle.setVisibility(View.GONE);
        linesValue.setVisibility(View.GONE);

        // instanceof is false for a null tag, so a marker without a tag goes straight to returning
        // the basic view.
        if (marker.getTag() instanceof DkcCustomerMarkerModel) {
            DkcCustomerMarkerModel customerMarkerModel = (DkcCustomerMarkerModel) marker.getTag();

            if (customerMarkerModel != null) {

                // A null or empty region keeps both region views hidden.
                if (customerMarkerModel.servedRegion != null && !customerMarkerModel.servedRegion.isEmpty()) {
                    regionTitle.setVisibility(View.VISIBLE);
                    regionValue.setVisibility(View.VISIBLE);
                    regionValue.setText(String.format("%s", customerMarkerModel.servedRegion));

                }

                // Same rule for the province pair.
                if (customerMarkerModel.servedProvince != null && !customerMarkerModel.servedProvince.isEmpty()) {
                    provinceTitle.setVisibility(View.VISIBLE);
                    provinceValue.setVisibility(View.VISIBLE);
                    provinceValue.setText(String.format("%s", customerMarkerModel.servedProvince));
                }

                // A null or empty list keeps the lines section hidden.
                if (customerMarkerModel.lines != null && !customerMarkerModel.lines.isEmpty()) {
                    linesTitle.setVisibility(View.VISIBLE);
                    linesValue.setVisibility(View.VISIBLE);

                    // Each line is followed by a newline, so [A, B] becomes "A\nB\n", ending with
                    // a newline.
                    StringBuilder allLines = new StringBuilder();
                    for (String line : customerMarkerModel.lines) {
                        allLines.append(line).append("\n");
                    }

                    linesValue.setText(allLines.toString());
                }

            }
        }

        return view;
    }


}
