/*
 * Implements SimpleClassComponent by constructing objects directly. Each getSimpleClass call
 * builds a fresh SimpleClass around a fresh SimpleClassField. inject fills a client through the
 * static helpers of SimpleClassClient_MembersInjector. Instances come only from Builder.build or
 * create, because the constructor is private.
 */
package it.weblink.di.examples.example01_injectsimpleclass;

public final class DaggerSimpleClassComponent implements SimpleClassComponent {
  private final DaggerSimpleClassComponent simpleClassComponent = this;

  private DaggerSimpleClassComponent() {


  }

  public static Builder builder() {

    return new Builder();
  }

  public static SimpleClassComponent create() {

    return new Builder().build();
  }

  @Override
  public SimpleClass getSimpleClass(){
    
    return new SimpleClass(new SimpleClassField());
  }

  @Override
  public void inject(SimpleClassClient simpleClassClient) {
    injectSimpleClassClient(simpleClassClient);
  }

  private SimpleClassClient injectSimpleClassClient(SimpleClassClient instance) {
    // getSimpleClass runs once for each member, so the field and the method receive two distinct
    // SimpleClass objects.
    SimpleClassClient_MembersInjector.injectFieldSimpleClass(instance, getSimpleClass());
    SimpleClassClient_MembersInjector.injectGetSimpleClassThroughMethodInjection(instance, getSimpleClass());
    return instance;
  }

  public static final class Builder {

    private Builder() {
    }

    public SimpleClassComponent build() {
      return new DaggerSimpleClassComponent();
    }
  }
}
