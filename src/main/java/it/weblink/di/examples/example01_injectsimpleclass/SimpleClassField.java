/*
 * An empty dependency that Dagger can build through its no-argument constructor.
 */
package it.weblink.di.examples.example01_injectsimpleclass;

import javax.inject.Inject;

class SimpleClassField {

  @Inject
  public SimpleClassField() {
  }
}
