// Stand-in for NXP TapLinx's ICodeFactory (renamed com.ralvelor.nfclib.icode): the ICODE card type of a card. The
// stand-in's only card is a DESFire EV2, which is no ICODE card.
package com.ralvelor.nfclib.icode;

import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;

public class ICodeFactory {

    private static final ICodeFactory INSTANCE = new ICodeFactory();

    public static ICodeFactory getInstance() {
        return INSTANCE;
    }

    public CardType getICodeType(CustomModules customModules) {
        return CardType.UnknownCard;
    }
}
