package it.weblink.di.examples.example04_injectruntimevalues;

/**
 * Its int argument comes from RuntimeClassModule, not from another binding.
 */
public class RuntimeClass {

    public RuntimeClass(int runtimeValue){

        //um parametro che potrebbe essere runtime (non noto al compilatore)
    }

}
