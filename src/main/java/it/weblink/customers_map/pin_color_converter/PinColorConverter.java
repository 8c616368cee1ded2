/*
 * Contract for turning a PinColor into a packed Android colour int.
 */
package it.weblink.customers_map.pin_color_converter;

import it.weblink.customers_map.models.PinColor;

public interface PinColorConverter {
    int toColor(PinColor pinColor);
}
