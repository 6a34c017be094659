// Stand-in for me.yokeyword:fragmentation (not served): only the members this app calls.
package me.yokeyword.fragmentation.helper;

/** Receives the fragment-transaction problems that would otherwise crash, e.g. a commit after onSaveInstanceState. */
public interface ExceptionHandler {
    void onException(Exception e);
}
