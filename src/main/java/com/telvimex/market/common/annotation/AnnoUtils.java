/*
 * Injects fields by reflection: each working assemble overload scans only the fields declared
 * directly on the target's runtime class, so inherited fields are not scanned. Fields marked IwApi
 * get an object from NetProvider for their declared type. Fields marked IwUi get the view whose id
 * the annotation holds, looked up through the activity, the fragment's root view or the view
 * itself. A failure is logged and skipped, so one bad field leaves the rest injected. Call it only
 * after the target's views exist.
 */
package com.telvimex.market.common.annotation;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.telvimex.market.common.network.NetProvider;

import java.lang.reflect.Field;

public class AnnoUtils {

    public static final String TAG = "AnnoUtils";

    public static void assemble(View view, Object o){

    }

    public static void assemble(View view) {
        Class<? extends View> clazz = view.getClass();
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            // A field may carry both annotations; each setter returns at once when its own
            // annotation is null.
            IwApi api = field.getAnnotation(IwApi.class);
            IwUi ui = field.getAnnotation(IwUi.class);
            setApi(field,view,api);
            setUi(field,view,ui);
        }
    }

    public static void assemble(Activity activity) {
        Class<? extends Activity> clazz = activity.getClass();
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            IwApi api = field.getAnnotation(IwApi.class);
            IwUi ui = field.getAnnotation(IwUi.class);
            setApi(field,activity,api);
            setUi(field, activity, ui);
        }
    }

    public static void assemble(Fragment fragment) {
        Class<? extends Fragment> clazz = fragment.getClass();
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            IwApi api = field.getAnnotation(IwApi.class);
            IwUi ui = field.getAnnotation(IwUi.class);
            setApi(field,fragment,api);
            setUi(field, fragment, ui);
        }
    }

    private static void setUi(Field field, Object object, IwUi ui) {
        if (ui == null) {
            return;
        }
        try {
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            // The object's type picks the lookup root; an object of any other type leaves the
            // field unchanged.
            if (object instanceof Activity) {
                field.set(object, ((Activity) object).findViewById(ui.value()));
            } else if (object instanceof Fragment) {
                field.set(object, ((Fragment) object).getView().findViewById(ui.value()));
            }else if (object instanceof View) {
                field.set(object, ((View) object).findViewById(ui.value()));
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }

    }

    private static void setApi(Field field, Object object, IwApi api) {
        if (api == null) {
            return;
        }
        try {
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            // The field's declared type is what is handed to the provider; Field.set throws if the
            // returned object does not fit the field, and that is caught and logged below.
            field.set(object, NetProvider.getInstance().provide(field.getType()));
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }

    }
}
