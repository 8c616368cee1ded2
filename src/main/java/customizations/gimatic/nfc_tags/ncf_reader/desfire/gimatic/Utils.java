package customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic;

class Utils {

    /**
     * Pads to 4 characters and swaps each pair: "1234" -> "2143", "AB" -> "00AB" -> "00BA".
     * Characters past the fourth are dropped.
     */
    static String invertStringForAmountAndEdition(String field) {

        field = completeNBytesLength(field);

        return field.substring(1, 2) + field.substring(0, 1) + field.substring(3, 4) + field.substring(2, 3);

    }

    /**
     * Reads the first four hex digits as two bytes and returns 16 binary digits, each byte
     * zero-padded to 8. For example, "0A01" -> "0000101000000001". Input shorter than 4 characters
     * throws.
     */
    static String fromAsciiToStringAmount(String amountToArray) {

        int intAmount1 = Integer.parseInt(amountToArray.substring(0, 2), 16);
        int intAmount2 = Integer.parseInt(amountToArray.substring(2, 4), 16);


        //Fill with 0 at the left side to have a String with 8 characters
        String partialAmount1 = Integer.toBinaryString(intAmount1);
        String partialAmount2 = Integer.toBinaryString(intAmount2);

        String newPartialAmount1 = "";
        String newPartialAmount2 = "";

        if (partialAmount1.length() < 8) {
            for (int i = partialAmount1.length(); i < 8; i++) {

                newPartialAmount1 = "0" + newPartialAmount1;
            }
            partialAmount1 = newPartialAmount1.concat(partialAmount1);
        }
        if (partialAmount2.length() < 8) {
            for (int i = partialAmount2.length(); i < 8; i++) {

                newPartialAmount2 = "0" + newPartialAmount2;
            }
            partialAmount2 = newPartialAmount2.concat(partialAmount2);
        }

        return partialAmount1.concat(partialAmount2);
    }

    /**
     * convert from big endian binary string to int
     *
     * @param binary String with binary mask, maximun 4 bytes
     * @return Integer converted from big endian
     */
    static int integerfrmbinary(String binary) {

        double number = 0;
        int i;
        for (i = 0; i < binary.length(); i++) // for each character in the string
        {
            if (binary.charAt(i) == '1') // if the character is '1'
                number += Math.pow(2, binary.length() - 1 - i); // add value
        }

        return (int) number; // return number
    }

    /**
     * Left-pads with zeros to 4 characters ("7" -> "0007"). Longer strings are returned unchanged.
     */
    static String completeNBytesLength(String str){
        if (str.length() < 4) {
            for (int i = str.length(); i < 4; i++) {

                str = "0" + str;
            }
        }
        return str;
    }

}
