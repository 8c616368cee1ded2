/*
 * Implements Example05Component using two ints bound at build time rather than supplied by a
 * module. The Builder collects both values, and build checks them and creates Example05Module
 * itself. getExample05Class passes the stored values to the module's provides method and returns a
 * new Example05Class on each call. For example,
 * builder().runtimeInteger(3).runtimeInteger2(7).build() yields runtimeValue 3 and runtimeValue2
 * 7.
 */
package it.weblink.di.examples.example05_componentbuilder;

import dagger.internal.Preconditions;

public final class DaggerExample05Component implements Example05Component {
    private final Example05Module example05Module;

    private final Integer runtimeInteger;

    private final Integer runtimeInteger2;

    private final DaggerExample05Component example05Component = this;

    private DaggerExample05Component(Example05Module example05ModuleParam, Integer runtimeIntegerParam, Integer runtimeInteger2Param) {

        this.example05Module = example05ModuleParam;
        this.runtimeInteger = runtimeIntegerParam;
        this.runtimeInteger2 = runtimeInteger2Param;


    }

    public static Example05Component.Builder builder() {
        return new Builder();
    }

    @Override
    public Example05Class getExample05Class() {
        return Example05Module_ProvideRuntimeClassFactory.provideRuntimeClass(example05Module, runtimeInteger, runtimeInteger2);
    }

    private static final class Builder implements Example05Component.Builder {
        private Integer runtimeInteger;

        private Integer runtimeInteger2;

        @Override
        public Builder runtimeInteger(int runtimeInteger) {
            // The int is boxed here, so this check cannot fail; a null field can only mean this
            // setter was never called.
            this.runtimeInteger = Preconditions.checkNotNull(runtimeInteger);
            return this;
        }

        @Override
        public Builder runtimeInteger2(int runtimeInteger2) {
            this.runtimeInteger2 = Preconditions.checkNotNull(runtimeInteger2);
            return this;
        }

        @Override
        public Example05Component build() {
            // Each check throws if its setter was skipped, because the provides method needs both
            // named ints.
            Preconditions.checkBuilderRequirement(runtimeInteger, Integer.class);
            Preconditions.checkBuilderRequirement(runtimeInteger2, Integer.class);
            return new DaggerExample05Component(new Example05Module(), runtimeInteger, runtimeInteger2);
        }
    }
}
