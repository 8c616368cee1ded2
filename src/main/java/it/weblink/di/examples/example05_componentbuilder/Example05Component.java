/*
 * Dagger component producing Example05Class; its builder binds two ints distinguished by Named
 * qualifiers.
 */
package it.weblink.di.examples.example05_componentbuilder;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Named;

@Component(modules = Example05Module.class)
public interface Example05Component {

    Example05Class getExample05Class();

    @Component.Builder
    interface Builder{

        @BindsInstance
        Builder runtimeInteger(@Named("runtimeInteger") int runtimeInteger);

        /**
         * The Named value decides which int this binds, not the parameter name.
         */
        @BindsInstance
        Builder runtimeInteger2(@Named("runtimeInteger2") int runtimeInteger);

        Example05Component build();

    }

}
