/*
 * Satisfies InterfaceExample by constructing InterfaceExampleImplementation2 directly, which
 * matches the module's binding of the interface to that class. Each getInterfaceExample call
 * returns a new instance.
 */
package it.weblink.di.examples.example03_injectinterface;

public final class DaggerInterfaceExample2Component implements InterfaceExample2Component {
  private final DaggerInterfaceExample2Component interfaceExample2Component = this;

  private DaggerInterfaceExample2Component() {


  }

  public static Builder builder() {
    return new Builder();
  }

  public static InterfaceExample2Component create() {
    return new Builder().build();
  }

  @Override
  public InterfaceExample getInterfaceExample(){
    return new InterfaceExampleImplementation2();
  }



  /**
   * Builder carries no settings, so builder().build() and create give equivalent components.
   */
  public static final class Builder {

    private Builder() {
    }

    public InterfaceExample2Component build() {
      return new DaggerInterfaceExample2Component();
    }
  }
}
