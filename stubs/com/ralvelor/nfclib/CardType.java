// Stand-in for NXP TapLinx's CardType enum (renamed com.ralvelor.nfclib): the card types the app tells apart.
package com.ralvelor.nfclib;

public enum CardType {
    UnknownCard("Unknown"),
    DESFireEV2("MIFARE DESFire EV2");

    private final String tagName;

    CardType(String tagName) {
        this.tagName = tagName;
    }

    public String getTagName() {
        return tagName;
    }
}
