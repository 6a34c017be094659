// Stand-in for me.yokeyword:fragmentation (not served): only the members this app calls.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

/** Global settings, installed once from the Application. */
public class Fragmentation {
    /** Stack-view mode: a floating bubble listing the fragment stack, shown only in debug mode. */
    public static final int BUBBLE = 2;

    static ExceptionHandler exceptionHandler;

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        private ExceptionHandler handler;

        /** The stack view is a debug aid; this stand-in has none, so the mode is accepted and ignored. */
        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public void install() {
            exceptionHandler = handler;
        }
    }
}
