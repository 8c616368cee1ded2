/*
 * Satisfies InterfaceExample by constructing an InterfaceExampleImplementation and passing it
 * through the module's provider method, which returns it unchanged after a null check; each call
 * yields a new instance. The builder accepts a module instance but keeps no state, so create and
 * builder().build() give equivalent components.
 */
package it.weblink.di.examples.example03_injectinterface;

import dagger.internal.Preconditions;

public final class DaggerInterfaceExampleComponent implements InterfaceExampleComponent {
  private final DaggerInterfaceExampleComponent interfaceExampleComponent = this;

  private DaggerInterfaceExampleComponent() {


  }

  public static Builder builder() {

    return new Builder();
  }

  public static InterfaceExampleComponent create() {

    return new Builder().build();
  }

  @Override
  public InterfaceExample getInterfaceExample(){
    return InterfaceExampleImplementationUsingBindsModule_ProvideInterfaceExampleFactory.provideInterfaceExample(new InterfaceExampleImplementation());
  }


  public static final class Builder {

    private Builder() {
    }


    /** @deprecated the module instance is not used by the component, this method only checks it for null */
    @Deprecated
    public Builder uselessModule(UselessModule uselessModule) {
      Preconditions.checkNotNull(uselessModule);
      return this;
    }

    public InterfaceExampleComponent build() {
      return new DaggerInterfaceExampleComponent();
    }
  }
}
