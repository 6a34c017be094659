/*
 * Keeps a photo list to one entry per photo type, and forwards button styling to UIUtils with no
 * custom backgrounds.
 */
package com.telvimex.market.common.utils;

import android.app.Activity;
import android.widget.TextView;

import com.telvimex.market.mine.bean.certification.PhotoInfo;

import java.util.Iterator;
import java.util.List;

public class ViewDataUtils {

    /**
     * Puts the photo into the list in place of any earlier photo of the same type.
     */
    public static void clearList(List<PhotoInfo> list, PhotoInfo photo) {
        if (list == null || photo == null) {
            return;
        }
        Iterator<PhotoInfo> it = list.iterator();
        while (it.hasNext()) {
            PhotoInfo item = it.next();
            // Null entries are dropped too, and a photo with a null type matches nothing. The new
            // photo goes last: [A(type 1), B(type 2)] plus C(type 1) gives [B, C].
            if (item == null || (item.getPhotoType() != null && item.getPhotoType().equals(photo.getPhotoType()))) {
                it.remove();
            }
        }
        list.add(photo);
    }

    public static void setButtonClickableStyle(Activity activity, TextView view, boolean clickable) {
        UIUtils.setButtonClickableStyle(activity, view, clickable);
    }
}
