/*
 * Shows the user's saved questions for the subject in HomeFragment.kemuid, with two switchable
 * panels. One panel is a newest-items list filled from the server; the other is a tabbed pager of
 * three ShouCangFragment pages. onCreate binds views, builds the pager, then requests the newest
 * saved items once, and the response decides whether the list or the ll_nothing placeholder is
 * shown. tv_new and tv_fen swap which panel is visible and restyle both tabs.
 */
package com.melrivia.youti.ui.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.melrivia.youti.R;
import com.melrivia.youti.adapter.LiShiAdapter;
import com.melrivia.youti.adapter.Rv_ShoucangAdapter;
import com.melrivia.youti.entry.RetBase;
import com.melrivia.youti.entry.TiData;
import com.melrivia.youti.fragment.HomeFragment;
import com.melrivia.youti.fragment.ShouCangFragment;
import com.melrivia.youti.okhttp.BaseCallBack;
import com.melrivia.youti.okhttp.BaseOkHttpClient;
import com.melrivia.youti.ui.BaseActivity;
import com.melrivia.youti.util.Contacts;
import com.melrivia.youti.util.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShouCangActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_fen)
    TextView tvFen;
    @BindView(R.id.ll_new)
    RelativeLayout llNew;
    @BindView(R.id.tl_top)
    TabLayout tlTop;
    @BindView(R.id.vp_dd)
    ViewPager vpDd;
    @BindView(R.id.ll_fen)
    LinearLayout llFen;
    @BindView(R.id.rcl_new)
    RecyclerView rclNew;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    private List<Fragment> fragments;
    /**
     * Each entry serves as both a tab title and the "type" argument of the fragment at the same
     * index, so they stay matched by position.
     */
    private String[] list = {"考点智能练习","章节智能练习","真题模考"};
    LiShiAdapter pagerAdapter;
    /**
     * Filled only by getshoucang, which appends to it rather than replacing it.
     */
    List<TiData> listdata = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoucang);
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        initview();
        getshoucang();
    }
    /**
     * Builds one fragment per title, each given its title as a "type" argument. The offscreen
     * limit equals the page count (3), so all pages stay built while swiping instead of being
     * recreated.
     */
    private void initview() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            ShouCangFragment shouCangFragment = new ShouCangFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", list[i]);
            shouCangFragment.setArguments(bundle);
            fragments.add(shouCangFragment);
        }

        pagerAdapter = new LiShiAdapter(fragmentManager, fragments, list);
        vpDd.setAdapter(pagerAdapter);
        vpDd.setOffscreenPageLimit(list.length);

        // Links the tabs to the pager's pages, so it comes after the adapter is set.
        tlTop.setupWithViewPager(vpDd);
    }
    /**
     * POSTs isnewest=1 and the current subject id to Contacts.QueryCollect, sending the saved
     * token as a header.
     */
    private void getshoucang() {
        showdialog(mContext);
        BaseOkHttpClient.newBuilder().addParam("isnewest", "1").addParam("subid", HomeFragment.kemuid).url(Contacts.QueryCollect).post()
                .header(mmkv.decodeString("token")).build().
                enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        closedialog();
                        Log.e("最新收藏", response.toString());
                        RetBase retBase = JSON.parseObject(response.toString(), RetBase.class);
                        if (retBase.getCode().equals("200")) {
                            // An obj string of 20 characters or fewer is treated as empty: length
                            // 20 shows the placeholder, while 21 parses the array. Parsed items
                            // are appended to listdata and shown through a new adapter with a
                            // vertical layout manager. When the code is not "200", neither view's
                            // visibility changes.
                            if (retBase.getObj().length() > 20) {
                                llNothing.setVisibility(View.GONE);
                                rclNew.setVisibility(View.VISIBLE);
                                listdata.addAll(JSON.parseArray(retBase.getObj(), TiData.class));
                                Rv_ShoucangAdapter rv_shoucangAdapter = new Rv_ShoucangAdapter(mContext, listdata);
                                rclNew.setLayoutManager(new LinearLayoutManager(mContext));
                                rclNew.setAdapter(rv_shoucangAdapter);
                            }else {
                                llNothing.setVisibility(View.VISIBLE);
                                rclNew.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        closedialog();
                        Log.e("最新收藏", code + "");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        closedialog();
                    }
                });

    }

    /**
     * tv_new and tv_fen mirror each other. The tapped tab gets color_fu text and the selected
     * background, the other gets white text and the plain background, and only the matching panel
     * stays visible.
     */
    @OnClick({R.id.bt_back, R.id.tv_new, R.id.tv_fen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.tv_new:
                llNew.setVisibility(View.VISIBLE);
                llFen.setVisibility(View.GONE);
                tvNew.setTextColor(ContextCompat.getColor(mContext, R.color.color_fu));
                tvNew.setBackgroundResource(R.drawable.bg_shoucang_x);
                tvFen.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvFen.setBackgroundResource(R.drawable.bg_shoucang);
                break;
            case R.id.tv_fen:
                llFen.setVisibility(View.VISIBLE);
                llNew.setVisibility(View.GONE);
                tvFen.setTextColor(ContextCompat.getColor(mContext, R.color.color_fu));
                tvFen.setBackgroundResource(R.drawable.bg_shoucang_x);
                tvNew.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvNew.setBackgroundResource(R.drawable.bg_shoucang);
                break;
        }
    }
}
