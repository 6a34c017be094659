/*
 * A dish picker screen that runs in one of several modes chosen by PageParams.flag. On every
 * resume it clears the search box and requests the dish list. When the request succeeds, it
 * removes excluded ids in modes 1 and 3 and hands the rest to SelectDishAdapter. Typing filters
 * that list by name or by pinyin. In mode 1 the save button returns the ticked dishes to the
 * caller. In mode 2 tapping a dish opens ManageDishEditActivity with the menu group's category
 * fields filled in.
 */
package com.telvimex.market.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.SharedPreferencesUtil;
import com.telvimex.market.databinding.ActivitySelectDishBinding;
import com.telvimex.market.mine.adapter.SelectDishAdapter;
import com.telvimex.market.mine.bean.DishBean;
import com.telvimex.market.mine.bean.DishListBean;
import com.telvimex.market.mine.bean.MenuGroupListBean;
import com.telvimex.market.mine.bean.SaveClassPara;
import com.telvimex.market.order.tool.HanziToPinyin;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelectDishActivity extends BaseActivity<SelectDishActivity.PageParams, ActivitySelectDishBinding> {
    /**
     * Mode switch. initViews overwrites it, using 0 when no PageParams arrive. Modes 1 and 3 show
     * the save button and hide excluded dishes. Mode 2 makes item taps open the editor.
     */
    private int flag = 1;
    private SelectDishAdapter adapter;
    /**
     * Full list from the latest successful response. Search always filters this list, not the
     * adapter's shown data, so clearing the box brings every dish back.
     */
    private List<DishBean> dishLists = new ArrayList<>();
    private List<String> excludeIds;
    /**
     * Only the keys matter and every value is null. It lets updateList test each dish id with one
     * lookup instead of scanning excludeIds.
     */
    private Map<String, String> excludeIdMap = new HashMap<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_dish;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        flag = pageParams == null ? 0 : pageParams.getFlag();
        excludeIds = pageParams == null ? new ArrayList<String>() : pageParams.getExcludeIds();
        // excludeIds is null when PageParams came from the one-argument constructor; the map then
        // stays empty and nothing is removed.
        if (excludeIds != null) {
            for (String id : excludeIds) {
                excludeIdMap.put(id, null);
            }
        }
        dataBinding.title.setOnLeftClick(v -> SelectDishActivity.this.finish());
        dataBinding.title.setOnRightClick(v -> {

        });
        dataBinding.clickToAdd.setOnClickListener(v -> SelectDishActivity.this.addDish());
        if (flag == 1 || flag == 3) {
            dataBinding.title.setTitle("选择添加菜品");
            dataBinding.saveBtn.setVisibility(View.VISIBLE);
            dataBinding.saveBtn.setOnClickListener(this);
        } else {
            dataBinding.title.setTitle("选择添加菜品");
            dataBinding.saveBtn.setVisibility(View.GONE);
        }
        adapter = new SelectDishAdapter(this, dishLists, flag);
        adapter.setListener(new SelectDishAdapter.onDishItemClickListener() {
            @Override
            public void onItemClick(View view, DishBean dishBean) {
                // pageParams is read at tap time; in mode 2 doItemClick dereferences its menu
                // group.
                SelectDishActivity.this.doItemClick(view, dishBean, pageParams.getMenuGroupListBean());
            }
        });
        dataBinding.dishList.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.dishList.setAdapter(adapter);

        dataBinding.searchDishView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text shows a fresh filtered copy; deleting the last character
                // shows dishLists again.
                if (s.length() > 0) {
                    List<DishBean> list = getSearchResult(s.toString(), dishLists);
                    adapter.setData(list);
                } else {
                    adapter.setData(dishLists);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the box fires onTextChanged with empty text, so the adapter shows the whole
        // current list while the new request is in flight.
        dataBinding.searchDishView.setText("");
        getDishList();
    }

    public void getDishList() {
        APIService mService = NetProvider.getInstance().creatApiService();
        String token = SharedPreferencesUtil.getToken(this);
        // Runs on every resume, so returning from the editor reloads the list. Only ret 1 is
        // handled; any other value leaves the screen unchanged.
        NetworkObserver.on(mService.getGoodsDepos(
                new APIService.GetDishListPara(token, 1, 1000)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    switch (response.getRet()) {
                        case 1:
                            //success
                            if (response.getData().getData() == null
                                    || response.getData().getData().size() <= 0) {

                                // On an empty or null list only the layouts switch; dishLists and
                                // the adapter keep their previous data.
                                initEmptyView();
                            } else {
                                initDishListView();
                                updateList(response.getData().getData());
                            }
                            break;
                    }
                });
    }

    /**
     * The parameter shadows the field. Removal goes through the iterator, because removing inside
     * a for-each loop would throw ConcurrentModificationException. Example: excludeIds [A, C] and
     * response [A, B, C] leaves [B].
     */
    private void updateList(List<DishBean> dishLists) {
        if (flag == 1 || flag == 3) {
            if (excludeIdMap != null && excludeIdMap.size() > 0) {
                for (Iterator<DishBean> it = dishLists.iterator(); it.hasNext(); ) {
                    DishBean dishBean = it.next();
                    if (excludeIdMap.containsKey(dishBean.getId())) {
                        it.remove();
                    }
                }
            }
        }
        // The field is replaced only after filtering, so search also never shows excluded dishes.
        this.dishLists = dishLists;
        adapter.setData(this.dishLists);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_btn:
                if (adapter != null) {
                    // putParcelableArrayListExtra needs an ArrayList, hence the cast. Only mode 1
                    // sends a result; the caller reads it under "extra_selected".
                    ArrayList<DishBean> selectList = (ArrayList<DishBean>) adapter.getSelectList();
                    if (flag == 1) {
                        Intent intent = new Intent();
                        intent.putParcelableArrayListExtra("extra_selected", selectList);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * A dish matches if its raw name contains the text, or if the upper-cased pinyin of the name
     * contains the upper-cased pinyin of the text. Example: typing "yu" fails the raw check on 鱼,
     * but "YU" is found in the pinyin of 鱼. This also makes Latin text match without regard to
     * case.
     */
    private List<DishBean> getSearchResult(String text, List<DishBean> sourceLists) {
        List<DishBean> tempList = new ArrayList<>();
        for (DishBean dish : sourceLists) {
            String name = dish.getName();
            if (name.contains(text)) {
                tempList.add(dish);
                continue;
            }
            if (getPinyin(name).contains(getPinyin(text))) {
                tempList.add(dish);
            }
        }
        return tempList;
    }

    /**
     * Token texts are joined without separators, so 红烧鱼 becomes HONGSHAOYU and "shaoyu" matches
     * across syllables. Tokens of any other type keep their source text. A null or empty token
     * list yields "".
     */
    private String getPinyin(String inputString) {
        ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(inputString);
        StringBuilder sb = new StringBuilder();
        if (tokens != null && tokens.size() > 0) {
            for (HanziToPinyin.Token token : tokens) {
                // type 2 marks a token converted to pinyin
                if (2 == token.type) {
                    sb.append(token.target);
                } else {
                    sb.append(token.source);
                }
            }
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Collects the given dishes' ids into the add list. When a menu group is known, it copies the
     * group's status (as a string), id and name onto the request object.
     */
    private void saveClass(ArrayList<DishBean> intentList) {

        List<String> inputList = new ArrayList<>();
        for (DishBean dishBean : intentList) {
            inputList.add(dishBean.getId());
        }
        showProgress("加载中");
        NetProvider.getInstance().creatApiService();
        SaveClassPara saveClassPara = new SaveClassPara();
        saveClassPara.setAdd_list(inputList);
        if (pageParams != null && pageParams.getMenuGroupListBean() != null) {
            saveClassPara.setStatus(pageParams.getMenuGroupListBean().getStatus() + "");
            saveClassPara.setClass_id(pageParams.getMenuGroupListBean().getId());
            saveClassPara.setName(pageParams.getMenuGroupListBean().getName());
        }
    }


    /**
     * Only mode 2 acts. The bean is changed after putExtra but before startActivity, which is when
     * the extras are written out, so the editor still receives the group fields. The change also
     * stays on the object held in the list.
     */
    private void doItemClick(View view, DishBean dishBean, MenuGroupListBean menuGroupListBean) {
        switch (flag) {
            case 2:
                //编辑dish
                Intent intent = new Intent(this, ManageDishEditActivity.class);
                intent.putExtra("DISH_BEAN", dishBean);
                dishBean.setSndCategoryId(menuGroupListBean.getId());
                dishBean.setSndCategoryName(menuGroupListBean.getName());
                // parentId becomes a string through concatenation with "".
                dishBean.setCategoryId(menuGroupListBean.getParentId() + "");

                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initData(Bundle arguments) {
    }


    /**
     * This and initDishListView always flip both layouts, so exactly one of them is visible.
     */
    private void initEmptyView() {
        dataBinding.layoutNoDish.setVisibility(View.VISIBLE);
        dataBinding.layoutDishList.setVisibility(View.GONE);
    }

    private void initDishListView() {
        dataBinding.layoutNoDish.setVisibility(View.GONE);
        dataBinding.layoutDishList.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the editor with a new blank dish. Mode 2 dereferences the menu group without a null
     * check, so it must be set for that mode.
     */
    private void addDish() {
        Intent intent = new Intent(this, ManageDishEditActivity.class);
        DishBean dishBean = new DishBean();
        if (flag == 2) {
            // A new dish goes into the group the menu screen opened this page for.
            dishBean.setSndCategoryId(pageParams.getMenuGroupListBean().getId());
            dishBean.setSndCategoryName(pageParams.getMenuGroupListBean().getName());
            dishBean.setCategoryId(pageParams.getMenuGroupListBean().getParentId() + "");
        }
        intent.putExtra("DISH_BEAN", dishBean);
        // Modes 1 and 3 add DISABLE_CATEGORY true; other modes send no such extra.
        if (flag == 1 || flag == 3) {
            intent.putExtra("DISABLE_CATEGORY", true);
        }

        startActivity(intent);
    }

    /**
     * Carries the mode, the ids to hide and the menu group. The last two may be null, but mode 2
     * needs the group. setFlag and setExcludeIds return this for chaining; setMenuGroupListBean
     * does not.
     */
    public static class PageParams extends IPage.IPageParams {
        private int flag;
        private List<String> excludeIds;
        private MenuGroupListBean menuGroupListBean;

        public PageParams(int flag) {
            this.flag = flag;
        }

        public PageParams(int flag, @Nullable List<String> excludeIds) {
            this.flag = flag;
            this.excludeIds = excludeIds;
        }

        public PageParams(int flag, @Nullable List<String> excludeIds, MenuGroupListBean menuGroupListBean) {
            this.flag = flag;
            this.excludeIds = excludeIds;
            this.menuGroupListBean = menuGroupListBean;
        }

        public int getFlag() {
            return flag;
        }

        public PageParams setFlag(int flag) {
            this.flag = flag;
            return this;
        }

        public List<String> getExcludeIds() {
            return excludeIds;
        }

        public PageParams setExcludeIds(@Nullable List<String> excludeIds) {
            this.excludeIds = excludeIds;
            return this;
        }

        public MenuGroupListBean getMenuGroupListBean() {
            return menuGroupListBean;
        }

        public void setMenuGroupListBean(MenuGroupListBean menuGroupListBean) {
            this.menuGroupListBean = menuGroupListBean;
        }
    }
}
