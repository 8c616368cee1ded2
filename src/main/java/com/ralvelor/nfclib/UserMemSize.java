/*
 * Lists the two user memory sizes, each constant fixed to its byte count.
 */
package com.ralvelor.nfclib;

public enum UserMemSize {
	OneFourtyFourBytes(144),
	FourtyEightBytes(48);
	
	private int userMemory = 0;
	private UserMemSize(int userMem) {
		userMemory = userMem;
	}
	
	public final int getUserMemoryInBytes() {
		return userMemory;
	}
}
