/*
 * Shows the server's list of ingredients (配料) with a search box and two modes, chosen by the
 * "type" extra. With type 1 the list is managed: tapping a row opens AddChargeActivity to edit it,
 * and the right title button switches to a checkbox mode whose delete bar removes the checked
 * items on the server. Any other type starts in checkbox mode for picking. Type 2 also preselects
 * the ingredients already on the passed dish, and save posts the checked items as a ChargeEvent on
 * EventBus. The list reloads on every onResume, and getSelectList reruns after each change so the
 * buttons match the checked rows.
 */
package com.telvimex.market.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.ActivityIntentUtil;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.mine.adapter.ChargeAdapter;
import com.telvimex.market.mine.bean.AdditionalBean;
import com.telvimex.market.mine.bean.DelAdditionalParam;
import com.telvimex.market.mine.bean.DishBean;
import com.telvimex.market.mine.event.ChargeEvent;
import com.telvimex.market.order.tool.HanziToPinyin;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义配料列表
 */
public class ChargeActivity extends BaseActivity {


    @IwUi(R.id.title)
    CommonTitleView title;
    @IwUi(R.id.tv_right_text)
    TextView tv_right_text;

    @IwUi(R.id.lvCuisine)
    ListView lvCuisine;
    TextView addModels;

    @IwUi(R.id.tvSave)
    TextView tvSave;
    @IwUi(R.id.tvDelete)
    TextView tvDelete;
    @IwUi(R.id.tvCancel)
    TextView tvCancel;
    @IwUi(R.id.search_dish_view)
    EditText search_dish_view;

    @IwUi(R.id.llyDelete)
    LinearLayout llyDelete;

    /**
     * True only while the last getSelectList call found at least one checked row; save and delete
     * do nothing while it is false.
     */
    boolean isClick;
    ChargeAdapter chargeAdapter;
    /**
     * Mode from the launching intent: 1 means manage, and any other value means pick with
     * checkboxes.
     */
    private int type;
    /**
     * Holds the full list from the last successful load; searches always filter this list, never
     * the shown subset, so a shorter query widens the results again.
     */
    List<AdditionalBean> allList;//缓存当前已有的所有配料
    /**
     * Only read when type is not 1; its additional_list decides which rows start checked when type
     * is 2.
     */
    DishBean dishBean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry extras, since getExtras() returns null without them and this line
        // then throws.
        type = getIntent().getExtras().getInt("type");
        title.setOnLeftClick(v -> finish());
        chargeAdapter = new ChargeAdapter(this);
        // The footer holds the "+添加配料" add row and is attached before setAdapter, which older
        // ListView versions require.
        View footView = LayoutInflater.from(this).inflate(R.layout.lv_footer, null);
        lvCuisine.addFooterView(footView);
        lvCuisine.setAdapter(chargeAdapter);
        // Looked up by hand because it lives in the inflated footer, not in the activity layout.
        addModels = footView.findViewById(R.id.addModels);
        addModels.setText("+添加配料");

        tv_right_text.setOnClickListener(this);
        addModels.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);


        search_dish_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing before the first load finishes changes nothing, because there is no list
                // to filter yet.
                if (allList != null && allList.size() > 0 ){
                    if (charSequence.length() > 0) {
                        List<AdditionalBean> list = getSearchResult(charSequence.toString(), allList);
                        chargeAdapter.setmList(list);
                        // Recomputed against the filtered list, so checked rows hidden by the
                        // search do not count toward save or delete.
                        getSelectList();
                    } else {//恢复默认
                        chargeAdapter.setmList(allList);
                        getSelectList();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        lvCuisine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // In manage mode a tap toggles the check only while delete mode is on; otherwise
                // it opens the row for editing.
                if (type == 1){
                    if (chargeAdapter.isCheckBox()) {
                        if (chargeAdapter.getmList().get(i).isSelect()) {
                            chargeAdapter.getmList().get(i).setSelect(false);
                        } else {
                            chargeAdapter.getmList().get(i).setSelect(true);
                        }
                        chargeAdapter.notifyDataSetChanged();
                        getSelectList();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("additionalBean",chargeAdapter.getmList().get(i));
                        // The tapped bean is handed to AddChargeActivity; on return onResume
                        // reloads the list, so edits show up.
                        ActivityIntentUtil.readyGo(ChargeActivity.this, AddChargeActivity.class, bundle);
                    }
                }else  {
                    // In pick mode checkboxes are always on, so every tap just flips the row's
                    // selection.
                    if (chargeAdapter.getmList().get(i).isSelect()) {
                        chargeAdapter.getmList().get(i).setSelect(false);
                    } else {
                        chargeAdapter.getmList().get(i).setSelect(true);
                    }
                    chargeAdapter.notifyDataSetChanged();
                    getSelectList();
                }

            }
        });

        if (type == 1){
            tv_right_text.setText("删除");
            tv_right_text.setVisibility(View.VISIBLE);
        }else {
            tv_right_text.setText("添加");
            tv_right_text.setVisibility(View.VISIBLE);
            // Pick mode starts with checkboxes shown and the save button visible, and there is no
            // delete bar.
            chargeAdapter.setCheckBox(true);
            chargeAdapter.notifyDataSetChanged();
            // Read here, before onResume triggers the first load, so the preselect step in
            // getAllAdditional can see it.
            dishBean = getIntent().getParcelableExtra("DISH_BEAN");
            tvSave.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvSave: //保存
                // Guards against saving an empty choice; getSelectList is called again to build
                // the list that is sent.
                if (isClick){
                    //发送选择的配料
                    EventBus.getDefault().post(new ChargeEvent(getSelectList()));
                    finish();
                }
                break;

            case R.id.tvDelete: //删除

                if (isClick){
                    // Only product ids are sent; the server response decides what remains, and the
                    // list is refetched after success.
                    List<String> list = new ArrayList<>();
                    for (AdditionalBean bean : getSelectList()){
                        list.add(bean.getProduct_id());
                    }
                    delAdditional(list);
                }
                break;
            case R.id.tvCancel: //取消
                // Leaves delete mode by restoring the add row and title button, but the rows'
                // isSelect flags are left as they were.
                addModels.setVisibility(View.VISIBLE);
                tv_right_text.setVisibility(View.VISIBLE);
                llyDelete.setVisibility(View.GONE);
                chargeAdapter.setCheckBox(false);
                chargeAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_right_text: //编辑

                // The label set in onCreate decides the action: "删除" enters delete mode, and the
                // "添加" label opens a blank ingredient for adding.
                if (tv_right_text.getText().equals("删除")){
                    addModels.setVisibility(View.GONE);
                    tv_right_text.setVisibility(View.GONE);
                    llyDelete.setVisibility(View.VISIBLE);
                    chargeAdapter.setCheckBox(true);
                    chargeAdapter.notifyDataSetChanged();
                    getSelectList();

                }else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("additionalBean",new AdditionalBean());
                    ActivityIntentUtil.readyGo(ChargeActivity.this, AddChargeActivity.class, bundle);
                }


                break;
            case R.id.addModels:
                Bundle bundle = new Bundle();
                bundle.putParcelable("additionalBean",new AdditionalBean());
                ActivityIntentUtil.readyGo(ChargeActivity.this, AddChargeActivity.class, bundle);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the search fires the watcher, which shows allList again; the reload then
        // replaces it with fresh data, including after a return from AddChargeActivity.
        search_dish_view.setText("");
        getAllAdditional();
    }

    /**
     * 已有配料列表
     */
    private void getAllAdditional() {
        showProgress("加载中");
        NetworkObserver.on(NetProvider.getInstance().creatApiService().getAllAdditional())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(appResponse -> {
                    // Only ret 1 updates the list; any other response keeps the old list on
                    // screen.
                    if (appResponse.getRet() == 1) {
                        allList = appResponse.getData();


                        // Preselect runs only for type 2 with a dish that already has ingredients.
                        // For example, if the dish has ids A and C and the server returns A, B and
                        // C, rows A and C start checked.
                        if (type == 2 && dishBean != null && dishBean.getAdditional_list() != null
                                && dishBean.getAdditional_list().size() > 0){

                            if (allList != null && allList.size() > 0){
                                for (AdditionalBean bean : allList){
                                    for (AdditionalBean adItien : dishBean.getAdditional_list()){
                                        if (bean.getProduct_id().equals(adItien.getProduct_id())) {//如果id相等，默认选中
                                            bean.setSelect(true);
                                        }
                                    }
                                }
                            }

                        }

                        // The adapter shares this same list object with allList, so selection
                        // flags set through the adapter are kept in the cache.
                        chargeAdapter.setmList(allList);
                        getSelectList();
                    }
                });

    }


    /**
     * Sends the ids in one request; on success it clears the search and reloads, so deleted rows
     * disappear.
     */
    private void delAdditional(List<String> ids){
        showProgress("加载中");
        APIService service = NetProvider.getInstance().creatApiService();
        DelAdditionalParam param = new DelAdditionalParam();
        param.setProduct_id(ids);
        NetworkObserver.on(service.delAdditional(param))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(appResponse -> {
                    if (appResponse.getRet() == 1){
                        search_dish_view.setText("");
                        getAllAdditional();
                    }

                });

    }

    /**
     * 当前选择的配料列表
     */
    private List<AdditionalBean> getSelectList(){
        // Besides returning the checked rows, this updates the delete and save colours and
        // isClick, so callers use it to refresh those as well.
        List<AdditionalBean> list = new ArrayList<>();
        // An empty or missing list greys both buttons and returns null, not an empty list.
        if (chargeAdapter.getmList() == null || chargeAdapter.getmList().size() <= 0){
            tvDelete.setBackgroundColor(getResources().getColor(R.color.color_999999));
            tvSave.setBackgroundColor(getResources().getColor(R.color.color_999999));
            isClick = false;
            return null;
        }

        for (AdditionalBean bean : chargeAdapter.getmList()){
            if (bean.isSelect()){
                list.add(bean);
            }
        }
        // One or more checked rows enable both buttons; with none it returns null again, so
        // callers must rely on isClick before using the result.
        if (list.size() > 0){
            tvDelete.setBackgroundColor(getResources().getColor(R.color.color_FFFD552D));
            tvSave.setBackgroundColor(getResources().getColor(R.color.text_color_1CA7F7));
            isClick = true;
            return list;
        }else {
            tvDelete.setBackgroundColor(getResources().getColor(R.color.color_999999));
            tvSave.setBackgroundColor(getResources().getColor(R.color.color_999999));
            isClick = false;
            return null;
        }
    }



    /**
     * 搜索结果
     *
     * @param content 搜索关键字
     * @param list    搜索范围
     */
    private List<AdditionalBean> getSearchResult(String content, List<AdditionalBean> list) {
        // A row matches if its raw name contains the query, or else if its upper-cased pinyin
        // contains the query's upper-cased pinyin.
        List<AdditionalBean> tempList = new ArrayList<>();
        for (AdditionalBean bean : list) {
            // This direct test is case-sensitive; the pinyin pass below compares upper-cased text,
            // so a different letter case can still match there.
            if (bean.getName().contains(content)) {
                tempList.add(bean);
                continue;
            }
            // Both strings are converted for each row; the query's pinyin does not change inside
            // the loop.
            String pinYin = getPinyin(bean.getName());
            String contentPinyin = getPinyin(content);
            if (pinYin.contains(contentPinyin)) { //转拼音搜索
                tempList.add(bean);
            }
        }
        return tempList;
    }

    /**
     * Joins the tokens from HanziToPinyin into one upper-case string, and returns an empty string
     * when there are no tokens.
     */
    private String getPinyin(String input) {
        ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(input);
        StringBuilder sb = new StringBuilder();
        if (tokens != null && tokens.size() > 0) {
            for (HanziToPinyin.Token token : tokens) {
                // Tokens with type 2 contribute their target text, and all others keep their
                // source text unchanged.
                if (2 == token.type) {
                    sb.append(token.target);
                } else {
                    sb.append(token.source);
                }
            }
        }
        return sb.toString().toUpperCase();
    }




}
