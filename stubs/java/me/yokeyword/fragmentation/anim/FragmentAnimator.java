// Stand-in for me.yokeyword:fragmentation (not served): only the members this app calls.
package me.yokeyword.fragmentation.anim;

/** Type only: the app returns the default animator unchanged and this stand-in starts no animated fragment. */
public class FragmentAnimator {
}
