// Stand-in for NXP TapLinx's IDESFireEV1 (renamed com.ralvelor.nfclib.desfire): here only its communication types.
package com.ralvelor.nfclib.desfire;

public interface IDESFireEV1 {
    enum CommunicationType { Enciphered }
}
