package it.weblink.di.examples.example03_injectinterface;

/**
 * This example shows how to bind some <b>implementation</b> to an interface.
 * */
public interface InterfaceExample {

}
