/*
 * Holds two ints, copied in by the constructor and kept in public fields.
 */
package it.weblink.di.examples.example05_componentbuilder;

public class Example05Class {

    public int runtimeValue;
    public int runtimeValue2;

    public Example05Class(int runtimeValue, int runtimeValue2){
        this.runtimeValue = runtimeValue;
        this.runtimeValue2 = runtimeValue2;
    }

}
