/*
 * Lists the marker pin colours and maps a one-letter customer code to one of them, using Unknown
 * for anything unrecognised.
 */
package it.weblink.customers_map.models;

public enum PinColor {
    Unknown,
    Green,
    Yellow,
    Blue,
    Orange,
    Red
    ;

    public static PinColor createPinColor(String code) {

        PinColor pinColor;

        // Matching is exact and case-sensitive: "V" gives Green, "G" Yellow, "O" Orange, "R" Red
        // and "B" Blue, while "v" or "" give Unknown. A null code throws NullPointerException, as
        // any switch on a null String does.
        switch (code) {
            case "V":
                pinColor = Green;
                break;

            case "G":
                pinColor = Yellow;
                break;

            case "O":
                pinColor = Orange;
                break;

            case "R":
                pinColor = Red;
                break;

            case "B":
                pinColor = Blue;
                break;

            default:
                pinColor = Unknown;
                break;
        }

        return pinColor;
    }

}
