/*
 * Unchecked error, visible only in this package, raised when a PinColor has no colour mapping.
 */
package it.weblink.customers_map.pin_color_converter;

class ConversionNotConfiguredForPinColorException extends RuntimeException {
    ConversionNotConfiguredForPinColorException(String message) {
        super(message);
    }
}
