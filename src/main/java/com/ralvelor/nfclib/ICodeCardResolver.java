/*
 * Finds the CardType for the given custom module by delegating to the shared ICodeFactory
 * instance; the resolver keeps no state of its own.
 */
package com.ralvelor.nfclib;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.icode.ICodeFactory;

final class ICodeCardResolver extends CardTypeResolver {
	ICodeCardResolver() {
		
	}
	
	@Override
	public final CardType getCardType(CustomModules customModule) throws NxpNfcLibException {
		return ICodeFactory.getInstance().getICodeType(customModule);
	}
}
