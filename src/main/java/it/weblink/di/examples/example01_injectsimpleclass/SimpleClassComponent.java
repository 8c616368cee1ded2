/*
 * Declares what the component offers: a SimpleClass, and member injection for clients.
 */
package it.weblink.di.examples.example01_injectsimpleclass;

import dagger.Component;

@Component
public interface SimpleClassComponent {

  SimpleClass getSimpleClass();
  void inject(SimpleClassClient simpleClassClient);


}
