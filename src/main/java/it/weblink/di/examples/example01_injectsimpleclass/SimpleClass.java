package it.weblink.di.examples.example01_injectsimpleclass;

import javax.inject.Inject;

/**
 * The most basic example of Dependency Injection,
 * this class doesn't have any direct control on the instancing of
 * its super simple dependency <code>SimpleClassField</code>.
 * <p>Java allows you instantiate a super class from a subclass,
 * this technique allows to open the possibility to inject different
 * differently implemented sub-classes, respecting your objects
 * dependencies and types contracts.</p>
 * */
public class SimpleClass {
  /**
   * Package-private and set only by the constructor; it holds null if a caller passes null, since
   * nothing checks it.
   */
  SimpleClassField field;

  @Inject
  public SimpleClass(SimpleClassField field) {
    this.field = field;
  }

  public void doSomething(){

  }
}
