// Stand-in for me.yokeyword:fragmentation (not served): only the members this app calls.
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Activity hosting SupportFragments. Fragments are tagged with their class name so findFragment
 * can look them up again after the activity is recreated.
 */
public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, SupportFragment fragment) {
        commit(getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName()));
    }

    /** Adds all fragments to the container and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            ft.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) {
                ft.hide(fragments[i]);
            }
        }
        commit(ft);
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction().show(showFragment);
        if (hideFragment != null && hideFragment != showFragment) {
            ft.hide(hideFragment);
        }
        commit(ft);
    }

    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Pops the fragment back stack if it has entries, otherwise finishes the activity. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public void post(Runnable runnable) {
        getWindow().getDecorView().post(runnable);
    }

    /** After onSaveInstanceState the transaction is kept with state loss and reported to the installed handler. */
    private void commit(FragmentTransaction ft) {
        if (getSupportFragmentManager().isStateSaved()) {
            if (Fragmentation.exceptionHandler != null) {
                Fragmentation.exceptionHandler.onException(
                        new IllegalStateException("Fragment transaction after onSaveInstanceState"));
            }
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
    }
}
