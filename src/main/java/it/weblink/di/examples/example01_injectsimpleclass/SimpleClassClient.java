/*
 * A client whose constructor asks a new component to inject it, so both SimpleClass fields are set
 * before construction returns.
 */
package it.weblink.di.examples.example01_injectsimpleclass;

import javax.inject.Inject;

public class SimpleClassClient {
  @Inject
  public SimpleClass fieldSimpleClass;

  public SimpleClass fieldSimpleClassMethodInjected;

  public SimpleClassClient() {
    DaggerSimpleClassComponent
        .create()
        .inject(this);
  }

  @Inject
  public void getSimpleClassThroughMethodInjection(SimpleClass simpleClass){
    this.fieldSimpleClassMethodInjected = simpleClass;
  }
}
