// Stand-in for NXP TapLinx's CardTypeResolver (renamed com.ralvelor.nfclib): tells the type of the card in CustomModules.
package com.ralvelor.nfclib;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;

abstract class CardTypeResolver {
    public abstract CardType getCardType(CustomModules customModules) throws NxpNfcLibException;
}
