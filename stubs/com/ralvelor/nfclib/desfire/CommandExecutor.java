// Stand-in for NXP TapLinx's CommandExecutor (renamed com.ralvelor.nfclib.desfire): sends a command's APDU to the card.
// The in-memory card (DESFireEV2Card) answers the IDESFireEV2 calls, not raw APDUs, and nothing in the app sends raw
// commands, so executing one is refused.
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.exceptions.NotSupportedException;

enum CommandExecutor {
    INS;

    Object execute(AbstractCommand command) {
        throw new NotSupportedException("The stand-in card takes no raw APDU commands");
    }
}
