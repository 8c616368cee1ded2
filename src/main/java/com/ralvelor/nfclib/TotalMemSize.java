/*
 * Lists total memory sizes, each constant fixed to its size in bytes, with Unknown mapped to 0.
 */
package com.ralvelor.nfclib;

public enum TotalMemSize {
	Unknown(0),
	ThirtyTwoBytes(32),
	SixtyFourBytes(64),
	OneNintyTwo(192),
	TwoFiftySix(256),
	FiveTwelveByte(512),
	OneK(1024),
	TwoK(2048),
	FourK(4096),
	EightK(8192);
	
	private int memorySize = 0;
	private TotalMemSize(int memSize) {
		memorySize = memSize;
	}
	
	public final int getMemorySizeInBytes() {
		return memorySize;
	}
}
