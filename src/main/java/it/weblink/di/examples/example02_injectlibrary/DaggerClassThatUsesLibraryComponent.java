/*
 * Builds ClassThatUsesLibrary objects without holding any state. Each getClassThatUsesLibrary call
 * constructs a new LibraryClassField and wraps it in a new LibraryClass through the module's
 * factories. It then passes that LibraryClass to the constructor.
 */
package it.weblink.di.examples.example02_injectlibrary;

public final class DaggerClassThatUsesLibraryComponent implements ClassThatUsesLibraryComponent {
  private final DaggerClassThatUsesLibraryComponent classThatUsesLibraryComponent = this;

  private DaggerClassThatUsesLibraryComponent() {


  }

  public static Builder builder() {
    return new Builder();
  }

  public static ClassThatUsesLibraryComponent create() {
    return new Builder().build();
  }

  /**
   * The field is created first because provideLibraryClass needs it as its argument; both results
   * pass through null checks.
   */
  private LibraryClass libraryClass() {
    return LibraryClassModule_ProvideLibraryClassFactory.provideLibraryClass(LibraryClassModule_ProvideLibraryClassFieldFactory.provideLibraryClassField());
  }

  @Override
  public ClassThatUsesLibrary getClassThatUsesLibrary(){
    
    return new ClassThatUsesLibrary(libraryClass());
  }

  public static final class Builder {

    private Builder() {
    }

    public ClassThatUsesLibraryComponent build() {
      return new DaggerClassThatUsesLibraryComponent();
    }
  }
}
