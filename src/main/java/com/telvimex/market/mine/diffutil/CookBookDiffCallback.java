/*
 * Compares an old and a new list of CookBookBean for DiffUtil, which asks for the two sizes and
 * then checks pairs of positions inside them. Two items count as the same row when their ids are
 * equal, and the row is redrawn when equals reports a change.
 */
package com.telvimex.market.mine.diffutil;

import android.support.v7.util.DiffUtil;

import com.telvimex.market.mine.bean.CookBookBean;

import java.util.List;

public class CookBookDiffCallback extends DiffUtil.Callback{

    private List<CookBookBean> mNew;
    private List<CookBookBean> mOld;

    /**
     * Takes the new list first and the old list second, the reverse of the order the callback
     * methods are named in.
     */
    public CookBookDiffCallback(List<CookBookBean> mNew, List<CookBookBean> mOld) {
        this.mNew = mNew;
        this.mOld = mOld;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so DiffUtil asks for no item from it.
        return mOld == null ? 0 : mOld.size();
    }

    @Override
    public int getNewListSize() {
        return mNew == null ? 0 : mNew.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        CookBookBean old = mOld.get(oldItemPosition);
        CookBookBean aNew = mNew.get(newItemPosition);
        return old.getId().equals(aNew.getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        CookBookBean old = mOld.get(oldItemPosition);
        CookBookBean aNew = mNew.get(newItemPosition);
        return old.equals(aNew);
    }

}
