/*
 * Maps each PinColor to a packed Android colour int for drawing a marker, using light grey for
 * Unknown.
 */
package it.weblink.customers_map.pin_color_converter;

import android.graphics.Color;

import it.weblink.customers_map.models.PinColor;

public class DkcPinColorConverter implements PinColorConverter {

    @Override
    public int toColor(PinColor pinColor) {

        int color;

        // Each of the six current constants has a case, so only a constant with no case here
        // reaches the default throw. A null pinColor throws NullPointerException from the switch
        // itself.
        switch (pinColor) {
            case Green:
                // Color.rgb sets alpha to 255, so every pin colour is fully opaque.
                color = Color.rgb(76, 175, 80);
                break;

            case Yellow:
                color = Color.rgb(255, 235, 59);
                break;

            case Blue:
                color = Color.rgb(12, 12, 230);
                break;

            case Orange:
                color = Color.rgb(255, 152, 0);
                break;

            case Red:
                color = Color.rgb(245, 20, 20);
                break;

            case Unknown:
                color = Color.LTGRAY;
                break;

            default:
                throw new ConversionNotConfiguredForPinColorException(
                        "PinColor conversion not found for '" + pinColor + "'."
                );
        }

        return color;
    }
}
