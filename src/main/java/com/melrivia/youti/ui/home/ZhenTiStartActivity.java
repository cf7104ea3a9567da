/*
 * Runs one practice session. onCreate picks a loader from the "title" and "jixu" extras. The
 * loader fills listdata from the server and appends a trailing blank entry. TiPagerAdapter shows
 * each entry as a page whose Rv_AsAdapter writes the chosen answer back into listdata. listdata,
 * cnum, txtsize and the chronometer base are shared by the page listener, both adapters, the
 * dialogs and the submit methods. Submitting from the answer sheet, the unanswered prompt or the
 * exit prompt calls gengzheng when "jixu" is 1 and tijiao otherwise; both score the answers, post
 * a report and open LianXiJieGuoActivity.
 */
package com.melrivia.youti.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melrivia.youti.R;
import com.melrivia.youti.entry.RetBase;
import com.melrivia.youti.entry.ShoucangOK;
import com.melrivia.youti.entry.TiData;
import com.melrivia.youti.entry.TiJiao;
import com.melrivia.youti.entry.TiJiao2;
import com.melrivia.youti.fragment.HomeFragment;
import com.melrivia.youti.okhttp.BaseCallBack;
import com.melrivia.youti.okhttp.BaseOkHttpClient;
import com.melrivia.youti.ui.BaseActivity;
import com.melrivia.youti.util.Contacts;
import com.melrivia.youti.util.StatusBarUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * The adapters and dialogs read and write the outer fields directly, which is why the adapter
 * classes below are non-static inner classes of this activity.
 */
public class ZhenTiStartActivity extends BaseActivity {


    @BindView(R.id.cm_jishi)
    Chronometer cmJishi;

    @BindView(R.id.vp_ti)
    ViewPager vpTi;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.v_shoucang)
    View vShoucang;
    @BindView(R.id.v_datika)
    View vDatika;
    @BindView(R.id.v_time)
    View vTime;

    @BindView(R.id.v_liulan)
    View vLiulan;
    /**
     * Holds the same listdata reference it was built with, so a loader only has to append to
     * listdata and call notifyDataSetChanged for the new pages to appear.
     */
    TiPagerAdapter tiPagerAdapter;

    /**
     * After a successful load the last entry is a blank TiData with itemid "1" and nothing else
     * set. Every loop that scores, copies or checks answers stops at size() - 1 to leave it out.
     * The pager uses that last page only to open the answer sheet.
     */
    List<TiData> listdata = new ArrayList<>();
    @BindView(R.id.tv_tt)
    TextView tvTt;
    @BindView(R.id.bt_back)
    Button btBack;

    /**
     * Index of the selected page, written by onPageSelected. The collect button, the collect
     * callbacks and the single-choice auto-advance all read it, so it has to follow the pager.
     */
    private int cnum = 0;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.tv_datika)
    TextView tvDatika;
    @BindView(R.id.tv_liulan)
    TextView tvLiulan;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    /**
     * Font step in sp, starting at 16. Option rows pass it straight to setTextSize, and question
     * pages map it to a WebView text zoom.
     */
    private int txtsize = 16;
    @BindView(R.id.rl_shoucang)
    RelativeLayout rlShoucang;
    @BindView(R.id.rl_datika)
    RelativeLayout rlDatika;
    @BindView(R.id.rl_liulan)
    RelativeLayout rlLiulan;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.ll_dd)
    LinearLayout llDd;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.rl_tops)
    RelativeLayout rlTop;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;

    /**
     * Elapsed chronometer milliseconds at the moment tishitime paused the timer, used to rebuild
     * the base when the user resumes.
     */
    long rangeTime;
    /**
     * The answer-sheet dialog is kept in a field because Rv_DatikaAdapter cell clicks dismiss it
     * from another class. Each showdatika call replaces it with a new dialog.
     */
    private Dialog dialog;

    /**
     * Correct-answer count from the latest scoring pass. The submit callbacks read it later for
     * the "num" extra, so nothing may reset it between scoring and the callback.
     */
    int zhengquenum = 0;
    boolean isScrolled = false;

    @Override
    protected void onCreate(Bundle saveinstance) {
        super.onCreate(saveinstance);

        setContentView(R.layout.activity_zhentistart);
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        tvTt.setText("" + getIntent().getStringExtra("title"));
        // initview has to run before setbeijing and before any load callback, because both call
        // notifyDataSetChanged on tiPagerAdapter.
        initview();
        // For "章节智能练习", jixu 1 resumes through getjixu, 2 clears the saved report and reloads
        // through getchoutiZaiLai, and any other value loads fresh. For "真题模考", jixu 1 resumes and
        // anything else goes to getzhenti. Every other title uses getznlx. A missing "jixu" extra
        // reads as 0, which is the fresh-load case.
        if (getIntent().getStringExtra("title").equals("章节智能练习")) {
            if (getIntent().getIntExtra("jixu",0) == 1) {
                getjixu();
            } else if (getIntent().getIntExtra("jixu",0) == 2) {
                getchoutiZaiLai();
            }else{
                getchouti();
            }
        } else if (getIntent().getStringExtra("title").equals("真题模考")) {
            if (getIntent().getIntExtra("jixu",0) == 1) {
                getjixu();
            }else {
                getzhenti();
            }
        } else {
            getznlx();
        }
        // Called after the request has been started. Pages created later by the load callback read
        // the same isye flag themselves, so they match whatever this paints.
        setbeijing();
    }


    private void initview() {


        tiPagerAdapter = new TiPagerAdapter(mContext, listdata);
        vpTi.setAdapter(tiPagerAdapter);


        // setOnPageChangeListener holds a single listener. This one keeps cnum, the type label,
        // the counter and the collect icon in step with the visible page.
        vpTi.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // cnum is updated first because the collect-icon check below and any later collect
                // click read it.
                cnum = position;
                tvType.setText("" + listdata.get(position).getItemtype());
                // allnum leaves out the trailing blank entry. With 10 questions, size() is 11 and
                // page 0 shows "1/10", matching the "1/" + size() the loaders write before they
                // append that entry.
                int allnum = listdata.size() - 1;
                tvPosition.setText("" + (position + 1) + "/" + allnum);

                // Any exception while reading the collect flag is swallowed and leaves the icon as
                // it was, so the rest of the listener still runs.
                try {
                    if (listdata.get(cnum).getIsSc() == 0) {
                        vShoucang.setBackgroundResource(R.mipmap.shoucang_n);
                    } else {
                        vShoucang.setBackgroundResource(R.mipmap.shoucang_a);
                    }
                } catch (Exception e) {

                }


                // The last page is a placeholder: open the answer sheet and step back
                if (position == listdata.size() - 1) {
                    showdatika();
                    // Jumping to size() - 2 fires onPageSelected again for the last real question,
                    // which resets cnum, the label and the collect icon to that question.
                    vpTi.setCurrentItem(listdata.size() - 2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the chronometer base to the current time as the activity is torn down.
        cmJishi.setBase(SystemClock.elapsedRealtime());
    }

    //章节智能和真题模考继续练习
    private void getjixu() {
        // Resumes a saved exercise for either title when jixu is 1. It posts the "id" extra as
        // exerid to QueryItemByReport and rebuilds each question's answer state from its erroption
        // field before showing the pages. The matching submit path is gengzheng.
        showdialog(mContext);
        Log.e("章节智能练习", "开始");
        // Like every request in this class, it is a POST carrying the token stored in mmkv as its
        // header.
        BaseOkHttpClient.newBuilder()
                .addParam("exerid", getIntent().getStringExtra("id"))
                .url(Contacts.QueryItemByReport)
                .post()
                .header(mmkv.decodeString("token"))
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                Log.e("章节智能练习", obj.toString());
                closedialog();
                RetBase retBase = JSON.parseObject(obj.toString(), RetBase.class);
                // A non-200 reply only closes the dialog. The list stays empty, so the back button
                // then finishes the screen directly.
                if (retBase.getCode().equals("200")) {
                    // A payload of 20 characters or fewer is treated as having no questions and
                    // shows llNothing instead of pages.
                    if (retBase.getObj().length() > 20) {
                        // The timer starts only once questions arrive, so the exertime in the
                        // report counts from this point.
                        cmJishi.setBase(SystemClock.elapsedRealtime());
                        cmJishi.start();
                        listdata.addAll(JSON.parseArray(retBase.getObj(), TiData.class));
                        // This restores answers saved in erroption. lastAnswered ends at the last
                        // answered index so the pager reopens there; with nothing answered it
                        // stays 0.
                        int lastAnswered = 0;
                        for (int i = 0; i < listdata.size(); i++) {
                            if (!listdata.get(i).getErroption().equals("")) {
                                lastAnswered = i;
                                // Multi-choice answers are restored by substring search. With
                                // erroption "A,C", options whose opname is "A" or "C" get iscc
                                // true, and B and D keep whatever state they were loaded with.
                                if (listdata.get(i).getItemtype().equals("多选题")) {
                                    TiData tiData = listdata.get(i);
                                    for (int j = 0; j < tiData.getOptionsList().size(); j++) {
                                        if (listdata.get(i).getErroption().indexOf(tiData.getOptionsList().get(j).getOpname()) != -1) {
                                            TiData.OptionsListBean option = tiData.getOptionsList().get(j);
                                            option.setIscc(true);
                                            tiData.getOptionsList().set(j, option);
                                        }
                                    }
                                    listdata.set(i, tiData);
                                } else {
                                    TiData tiData = listdata.get(i);
                                    tiData.setCcid(listdata.get(i).getErroption());
                                    listdata.set(i, tiData);
                                }
                            }
                        }
                        // Written before the blank entry is appended, so the count is the number
                        // of real questions.
                        tvPosition.setText("1/" + listdata.size());
                        // This blank entry becomes the last pager page. instantiateItem leaves its
                        // question and options empty, and onPageSelected turns arriving on it into
                        // opening the answer sheet.
                        TiData tiData = new TiData();
                        tiData.setItemid("1");
                        listdata.add(tiData);
                        // Because TiPagerAdapter returns POSITION_NONE, this rebuilds every live
                        // page against the grown list.
                        tiPagerAdapter.notifyDataSetChanged();
                        tvType.setText(listdata.get(lastAnswered).getItemtype());
                        // Opens the pager on the last answered question, so the user continues
                        // where the saved report stopped.
                        vpTi.setCurrentItem(lastAnswered);
                    } else {
                        llNothing.setVisibility(View.VISIBLE);
                        showTT("暂无数据！");
                    }
                }
            }

            @Override
            public void onError(int code) {
                Log.e("考点智能练习", "" + code);
                closedialog();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                closedialog();
            }
        });
    }

    //真题
    private void getzhenti() {
        // Loads a fresh paper by posting the "id" extra as corid with cortype "真题模考" to
        // QueryItemList. The success path is the same start-timer, append, add-blank-entry and
        // notify sequence used by getchouti and getznlx.
        showdialog(mContext);
        Log.e("真题", "开始");
        BaseOkHttpClient.newBuilder()
                .addParam("corid", getIntent().getStringExtra("id"))
                .addParam("cortype", "真题模考")
                .url(Contacts.QueryItemList)
                .post()
                .header(mmkv.decodeString("token"))
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                Log.e("真题2222", obj.toString());
                closedialog();
                RetBase retBase = JSON.parseObject(obj.toString(), RetBase.class);
                if (retBase.getCode().equals("200")) {
                    // Same 20-character threshold as the other loaders: shorter payloads show the
                    // empty view and start no timer.
                    if (retBase.getObj().length() > 20) {
                        cmJishi.setBase(SystemClock.elapsedRealtime());
                        cmJishi.start();
                        listdata.addAll(JSON.parseArray(retBase.getObj(), TiData.class));
                        tvPosition.setText("1/" + listdata.size());
                        TiData tiData = new TiData();
                        tiData.setItemid("1");
                        listdata.add(tiData);
                        tiPagerAdapter.notifyDataSetChanged();
                        tvType.setText(listdata.get(0).getItemtype());
                    } else {
                        showTT("暂无数据！");
                        llNothing.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int code) {
                Log.e("真题", "" + code);
                closedialog();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                closedialog();
            }
        });
    }

    //章节
    private void getchouti() {
        // Loads a fresh chapter exercise from QueryChapterOfItem for the "id" extra. It is also
        // the second step of getchoutiZaiLai.
        showdialog(mContext);
        Log.e("章节智能练习", "开始");
        BaseOkHttpClient.newBuilder()
                .addParam("corid", getIntent().getStringExtra("id"))
                .url(Contacts.QueryChapterOfItem)
                .post()
                .header(mmkv.decodeString("token"))
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                Log.e("章节智能练习2222", obj.toString());
                closedialog();
                RetBase retBase = JSON.parseObject(obj.toString(), RetBase.class);
                if (retBase.getCode().equals("200")) {
                    if (retBase.getObj().length() > 20) {
                        cmJishi.setBase(SystemClock.elapsedRealtime());
                        cmJishi.start();
                        listdata.addAll(JSON.parseArray(retBase.getObj(), TiData.class));
                        tvPosition.setText("1/" + listdata.size());
                        TiData tiData = new TiData();
                        tiData.setItemid("1");
                        listdata.add(tiData);
                        tiPagerAdapter.notifyDataSetChanged();
                        tvType.setText(listdata.get(0).getItemtype());
                    } else {
                        showTT("暂无数据！");
                        llNothing.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int code) {
                Log.e("考点智能练习", "" + code);
                closedialog();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                closedialog();
            }
        });
    }

    //章节再来一次的接口
    private void getchoutiZaiLai() {
        // Clears the saved chapter exercise before reloading. It posts the "id" extra to
        // EmptyExerciseReport and, only on code "200", chains into getchouti, which opens its own
        // loading dialog. Any other reply leaves the screen with no questions.
        showdialog(mContext);
        Log.e("章节智能练习", "开始");
        BaseOkHttpClient.newBuilder()
                .addParam("corid", getIntent().getStringExtra("id"))
                .url(Contacts.EmptyExerciseReport)
                .post()
                .header(mmkv.decodeString("token"))
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                Log.e("章节智能练习2222", obj.toString());
                closedialog();
                RetBase retBase = JSON.parseObject(obj.toString(), RetBase.class);
                if (retBase.getCode().equals("200")) {
                    // This dialog was closed above, so the loading dialog seen next belongs to
                    // getchouti.
                    getchouti();
                }
            }

            @Override
            public void onError(int code) {
                Log.e("考点智能练习", "" + code);
                closedialog();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                closedialog();
            }
        });
    }

    //智能练习
    private void getznlx() {
        // Posts cortype "考点智能练习", pageSize "15", isRandom "1" and the subject id held in
        // HomeFragment.kemuid. Unlike the other loaders it never reads the "id" extra.
        showdialog(mContext);
        Log.e("考点智能练习", "开始");
        BaseOkHttpClient.newBuilder()
                .addParam("cortype", "考点智能练习")
                .addParam("pageSize", "15")
                .addParam("isRandom", "1")
                .addParam("subid", HomeFragment.kemuid)
                .url(Contacts.QueryItemListZNLX)
                .post()
                .header(mmkv.decodeString("token"))
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                Log.e("考点智能练习", obj.toString());
                closedialog();
                RetBase retBase = JSON.parseObject(obj.toString(), RetBase.class);
                if (retBase.getCode().equals("200")) {
                    if (retBase.getObj().length() > 20) {
                        cmJishi.setBase(SystemClock.elapsedRealtime());
                        cmJishi.start();
                        listdata.addAll(JSON.parseArray(retBase.getObj(), TiData.class));
                        tvPosition.setText("1/" + listdata.size());
                        TiData tiData = new TiData();
                        tiData.setItemid("1");
                        listdata.add(tiData);
                        tiPagerAdapter.notifyDataSetChanged();
                        tvType.setText(listdata.get(0).getItemtype());
                    } else {
                        showTT("暂无数据！");
                        llNothing.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int code) {
                Log.e("考点智能练习", "" + code);
                closedialog();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                closedialog();
            }
        });
    }

    //收藏
    private void shoucang(int pst) {
        // Adds the question at pst to the collection. pst is fixed at click time, so the callback
        // updates that entry even if the user has paged elsewhere while the request ran.
        showdialog(mContext);
        BaseOkHttpClient.newBuilder()
                .addParam("itemid", listdata.get(pst).getItemid())
                .url(Contacts.AddCollect)
                .post()
                .header(mmkv.decodeString("token"))
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                closedialog();
                Log.e("收藏", obj.toString());
                RetBase retBase = JSON.parseObject(obj.toString(), RetBase.class);
                if (retBase.getCode().equals("200")) {
                    // The collid from the reply is kept on the entry so that qxshoucang can send
                    // it back to DeleteCollect later.
                    ShoucangOK shoucangOK = JSON.parseObject(retBase.getObj(), ShoucangOK.class);
                    TiData tiData = listdata.get(pst);
                    tiData.setIsSc(1);
                    tiData.setCollid(shoucangOK.getCollid());
                    listdata.set(pst, tiData);
                    // The icon is repainted only if that question is still on screen. Otherwise
                    // onPageSelected paints it from isSc when the user comes back.
                    if (cnum == pst) {
                        vShoucang.setBackgroundResource(R.mipmap.shoucang_a);
                    }

                }
                // The server message is shown for every parsed reply, whether or not the code was
                // "200".
                showTT(retBase.getMsg());
            }

            @Override
            public void onError(int code) {
                closedialog();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                closedialog();
            }
        });
    }

    //取消收藏
    private void qxshoucang(int pst) {
        // Removes a collection entry by sending the collid held on the question, which shoucang
        // stores after a successful add.
        showdialog(mContext);
        BaseOkHttpClient.newBuilder()
                .addParam("collid", listdata.get(pst).getCollid())
                .url(Contacts.DeleteCollect)
                .post()
                .header(mmkv.decodeString("token"))
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                closedialog();
                Log.e("取消收藏", obj.toString());
                RetBase retBase = JSON.parseObject(obj.toString(), RetBase.class);
                if (retBase.getCode().equals("200")) {
                    TiData tiData = listdata.get(pst);
                    tiData.setIsSc(0);
                    // Clearing collid together with isSc keeps the pair consistent: the next click
                    // on this question goes through shoucang again and stores a new collid.
                    tiData.setCollid("");
                    listdata.set(pst, tiData);
                    if (cnum == pst) {
                        vShoucang.setBackgroundResource(R.mipmap.shoucang_n);
                    }

                }
                showTT(retBase.getMsg());
            }

            @Override
            public void onError(int code) {
                closedialog();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                closedialog();
            }
        });
    }

    //更正
    private void gengzheng() {
        // Scores and resubmits a resumed exercise (jixu 1). Scoring matches tijiao step for step.
        // It differs in posting to AddErrorItemsZ with the "id" extra as exerid and in not passing
        // "id" on to the result screen. Stopping the chronometer only stops its display; exertime
        // below is still taken from its base.
        cmJishi.stop();
        List<TiJiao> listtijiao = new ArrayList<TiJiao>();

        // Builds one TiJiao per real question, in pager order, skipping the trailing blank entry.
        for (int j = 0; j < listdata.size() - 1; j++) {
            if (listdata.get(j).getItemtype().equals("多选题")) {
                String daan = "";
                // Selected options are joined in option order with commas. A and C picked gives
                // "A,C", which must equal itemresult exactly to count as "正确"; no selection gives
                // "".
                for (int i = 0; i < listdata.get(j).getOptionsList().size(); i++) {
                    if (listdata.get(j).getOptionsList().get(i).getIscc()) {
                        if (daan.equals("")) {
                            daan = listdata.get(j).getOptionsList().get(i).getOpname();
                        } else {
                            daan = daan + "," + listdata.get(j).getOptionsList().get(i).getOpname();
                        }
                    }

                }

                TiJiao tiJiao = new TiJiao();
                tiJiao.setCorid(listdata.get(j).getCorid());
                tiJiao.setItemid(listdata.get(j).getItemid());
                tiJiao.setErroption(daan);
                if (listdata.get(j).getItemresult().equals(daan)) {
                    tiJiao.setErrresult("正确");
                } else {
                    tiJiao.setErrresult("错误");
                }
                listtijiao.add(tiJiao);
            } else if (listdata.get(j).getItemtype().equals("判断题") || listdata.get(j).getItemtype().equals("单选题")) {
                TiJiao tiJiao = new TiJiao();
                tiJiao.setCorid(listdata.get(j).getCorid());
                tiJiao.setItemid(listdata.get(j).getItemid());
                if (listdata.get(j).getCcid() == null) {
                    tiJiao.setErroption("");
                    tiJiao.setErrresult("错误");
                } else {
                    if (listdata.get(j).getItemresult().equals(listdata.get(j).getCcid())) {
                        tiJiao.setErrresult("正确");
                    } else {
                        tiJiao.setErrresult("错误");
                    }
                    tiJiao.setErroption(listdata.get(j).getCcid());
                }
                listtijiao.add(tiJiao);
            } else {
                TiJiao tiJiao = new TiJiao();
                tiJiao.setCorid(listdata.get(j).getCorid());
                tiJiao.setItemid(listdata.get(j).getItemid());
                tiJiao.setErroption("");
                tiJiao.setErrresult("正确");
                listtijiao.add(tiJiao);
            }

        }

        TiJiao2 tiJiao2 = new TiJiao2();
        tiJiao2.setCorid(listtijiao.get(0).getCorid());
        // Whole seconds since the chronometer base. tishitime moves the base forward on resume, so
        // paused time is not counted.
        long time = (SystemClock.elapsedRealtime() - cmJishi.getBase()) / 1000;
        tiJiao2.setExertime(time + "");
        tiJiao2.setExername(listdata.get(0).getCorname());
        tiJiao2.setCorid(listdata.get(0).getCorid());
        zhengquenum = 0;
        // iszuowan turns false only for an entry whose erroption is empty and whose result is not
        // "正确", which is how unanswered questions show up. A wrong but given answer still counts
        // as done.
        boolean iszuowan = true;
        for (int i = 0; i < listtijiao.size(); i++) {
            if (listtijiao.get(i).getErroption().equals("") && !listtijiao.get(i).getErrresult().equals("正确")) {
                iszuowan = false;
            }
            if (listtijiao.get(i).getErrresult().equals("正确")) {
                zhengquenum++;
            }
        }
        if (iszuowan) {
            tiJiao2.setIsaccomplish("完成");
        } else {
            tiJiao2.setIsaccomplish("未完成");
        }
        tiJiao2.setExercount(listtijiao.size() + "");

        // Integer division drops the fraction before ".00" is appended: 7 correct out of 9 gives
        // 700 / 9 = 77, sent as "77.00". listtijiao must hold at least one entry, as get(0) above
        // also requires.
        tiJiao2.setExeraccuracy(zhengquenum * 100 / (listtijiao.size()) + ".00");

        // The answers are round-tripped through JSON so the same JSONArray can be posted here and
        // later passed on as the "list" extra.
        JSONArray array = JSONArray.parseArray(JSON.toJSONString(listtijiao));
        JSONObject object = new JSONObject();

        object.put("exerReport", tiJiao2);
        object.put("erroritems", array);
        String jsondata = JSON.toJSONString(tiJiao2);
        Log.e("提交json", jsondata.toString() + array.toString());
        showdialog(mContext);
        // Report and answers go as two form fields holding JSON text, plus the "id" extra as
        // exerid.
        BaseOkHttpClient.newBuilder()
                .addParam("exerReport", jsondata.toString())
                .addParam("erroritems", array.toString())
                .addParam("exerid", getIntent().getStringExtra("id"))
                .post()
                .url(Contacts.AddErrorItemsZ)
                .header(mmkv.decodeString("token"))
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                closedialog();
                Log.e("提交", obj.toString());
                RetBase retBase = JSON.parseObject(obj.toString(), RetBase.class);
                showTT(retBase.getMsg());
                // The follow-up depends on the title. The two known titles record the exercise
                // through SetLastChapter or SetLastErdie before opening results; any other title
                // opens results at once. The follow-up calls have empty failure handlers, so if
                // one fails the user stays on this screen.
                if (retBase.getCode().equals("200")) {

                    if (getIntent().getStringExtra("title").equals("章节智能练习")) {
                        // A finished exercise sends an empty exerid; an unfinished one sends
                        // retBase.getObj() from the submit reply.
                        if (tiJiao2.getIsaccomplish().equals("完成")) {
                            //章节智能练习完成调用方法
                            BaseOkHttpClient.newBuilder()
                                    .addParam("exerid", "")
                                    .header(mmkv.decodeString("token"))
                                    .post()
                                    .url(Contacts.SetLastChapter)
                                    .build().enqueue(new BaseCallBack() {
                                @Override
                                public void onSuccess(Object obj) {
                                    // The result screen gets the questions without the trailing
                                    // blank entry, the correct count, the submitted answers and
                                    // the title. finish() then closes this screen, so back does
                                    // not return to a submitted paper.
                                    List<TiData> listlinshi = new ArrayList<TiData>();
                                    for (int i = 0; i < listdata.size() - 1; i++) {
                                        listlinshi.add(listdata.get(i));
                                    }
                                    JSONArray dataArray = JSONArray.parseArray(JSON.toJSONString(listlinshi));
                                    Intent intent = new Intent(mContext, LianXiJieGuoActivity.class);
                                    intent.putExtra("data", dataArray.toString());
                                    intent.putExtra("num", zhengquenum + "");
                                    intent.putExtra("list", array.toString());
                                    intent.putExtra("title", getIntent().getStringExtra("title"));
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onError(int code) {

                                }

                                @Override
                                public void onFailure(Call call, IOException e) {

                                }
                            });
                        } else {
                            BaseOkHttpClient.newBuilder()
                                    .addParam("exerid", retBase.getObj())
                                    .header(mmkv.decodeString("token"))
                                    .post()
                                    .url(Contacts.SetLastChapter)
                                    .build().enqueue(new BaseCallBack() {
                                @Override
                                public void onSuccess(Object obj) {
                                    List<TiData> listlinshi = new ArrayList<TiData>();
                                    for (int i = 0; i < listdata.size() - 1; i++) {
                                        listlinshi.add(listdata.get(i));
                                    }
                                    JSONArray dataArray = JSONArray.parseArray(JSON.toJSONString(listlinshi));
                                    Intent intent = new Intent(mContext, LianXiJieGuoActivity.class);
                                    intent.putExtra("data", dataArray.toString());
                                    intent.putExtra("num", zhengquenum + "");
                                    intent.putExtra("list", array.toString());
                                    intent.putExtra("title", getIntent().getStringExtra("title"));
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onError(int code) {

                                }

                                @Override
                                public void onFailure(Call call, IOException e) {

                                }
                            });
                        }
                    } else if (getIntent().getStringExtra("title").equals("真题模考")) {
                        // "真题模考" follows the same exerid rule as the chapter branch but records it
                        // through SetLastErdie.
                        if (tiJiao2.getIsaccomplish().equals("完成")) {
                            BaseOkHttpClient.newBuilder()
                                    .addParam("exerid", "")
                                    .header(mmkv.decodeString("token"))
                                    .post()
                                    .url(Contacts.SetLastErdie)
                                    .build().enqueue(new BaseCallBack() {
                                @Override
                                public void onSuccess(Object obj) {
                                    List<TiData> listlinshi = new ArrayList<TiData>();
                                    for (int i = 0; i < listdata.size() - 1; i++) {
                                        listlinshi.add(listdata.get(i));
                                    }
                                    JSONArray dataArray = JSONArray.parseArray(JSON.toJSONString(listlinshi));
                                    Intent intent = new Intent(mContext, LianXiJieGuoActivity.class);
                                    intent.putExtra("data", dataArray.toString());
                                    intent.putExtra("num", zhengquenum + "");
                                    intent.putExtra("list", array.toString());
                                    intent.putExtra("title", getIntent().getStringExtra("title"));
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onError(int code) {

                                }

                                @Override
                                public void onFailure(Call call, IOException e) {

                                }
                            });
                        } else {
                            BaseOkHttpClient.newBuilder()
                                    .addParam("exerid", retBase.getObj())
                                    .header(mmkv.decodeString("token"))
                                    .post()
                                    .url(Contacts.SetLastErdie)
                                    .build().enqueue(new BaseCallBack() {
                                @Override
                                public void onSuccess(Object obj) {
                                    List<TiData> listlinshi = new ArrayList<TiData>();
                                    for (int i = 0; i < listdata.size() - 1; i++) {
                                        listlinshi.add(listdata.get(i));
                                    }
                                    JSONArray dataArray = JSONArray.parseArray(JSON.toJSONString(listlinshi));
                                    Intent intent = new Intent(mContext, LianXiJieGuoActivity.class);
                                    intent.putExtra("data", dataArray.toString());
                                    intent.putExtra("num", zhengquenum + "");
                                    intent.putExtra("list", array.toString());
                                    intent.putExtra("title", getIntent().getStringExtra("title"));
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onError(int code) {

                                }

                                @Override
                                public void onFailure(Call call, IOException e) {

                                }
                            });
                        }
                    } else {
                        // Titles other than the two above skip the follow-up call and go straight
                        // to the result screen.
                        List<TiData> listlinshi = new ArrayList<TiData>();
                        for (int i = 0; i < listdata.size() - 1; i++) {
                            listlinshi.add(listdata.get(i));
                        }
                        JSONArray dataArray = JSONArray.parseArray(JSON.toJSONString(listlinshi));
                        Intent intent = new Intent(mContext, LianXiJieGuoActivity.class);
                        intent.putExtra("data", dataArray.toString());
                        intent.putExtra("num", zhengquenum + "");
                        intent.putExtra("list", array.toString());
                        intent.putExtra("title", getIntent().getStringExtra("title"));
                        startActivity(intent);
                        finish();
                    }

                }
            }

            @Override
            public void onError(int code) {
                closedialog();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                closedialog();
            }
        });

    }

    /**
     * Scores and submits a new exercise. Scoring is identical to gengzheng. It posts to
     * AddErrorItems without an exerid and passes the "id" extra on to the result screen.
     */
    private void tijiao() {
        cmJishi.stop();
        List<TiJiao> listtijiao = new ArrayList<TiJiao>();

        for (int j = 0; j < listdata.size() - 1; j++) {
            if (listdata.get(j).getItemtype().equals("多选题")) {
                String daan = "";
                for (int i = 0; i < listdata.get(j).getOptionsList().size(); i++) {
                    if (listdata.get(j).getOptionsList().get(i).getIscc()) {
                        if (daan.equals("")) {
                            daan = listdata.get(j).getOptionsList().get(i).getOpname();
                        } else {
                            daan = daan + "," + listdata.get(j).getOptionsList().get(i).getOpname();
                        }
                    }

                }

                TiJiao tiJiao = new TiJiao();
                tiJiao.setCorid(listdata.get(j).getCorid());
                tiJiao.setItemid(listdata.get(j).getItemid());
                tiJiao.setErroption(daan);
                if (listdata.get(j).getItemresult().equals(daan)) {
                    tiJiao.setErrresult("正确");
                } else {
                    tiJiao.setErrresult("错误");
                }
                listtijiao.add(tiJiao);
            } else if (listdata.get(j).getItemtype().equals("判断题") || listdata.get(j).getItemtype().equals("单选题")) {
                TiJiao tiJiao = new TiJiao();
                tiJiao.setCorid(listdata.get(j).getCorid());
                tiJiao.setItemid(listdata.get(j).getItemid());
                if (listdata.get(j).getCcid() == null) {
                    tiJiao.setErroption("");
                    tiJiao.setErrresult("错误");
                } else {
                    if (listdata.get(j).getItemresult().equals(listdata.get(j).getCcid())) {
                        tiJiao.setErrresult("正确");
                    } else {
                        tiJiao.setErrresult("错误");
                    }
                    tiJiao.setErroption(listdata.get(j).getCcid());
                }
                listtijiao.add(tiJiao);
            } else {
                TiJiao tiJiao = new TiJiao();
                tiJiao.setCorid(listdata.get(j).getCorid());
                tiJiao.setItemid(listdata.get(j).getItemid());
                tiJiao.setErroption("");
                tiJiao.setErrresult("正确");
                listtijiao.add(tiJiao);
            }

        }

        TiJiao2 tiJiao2 = new TiJiao2();
        tiJiao2.setCorid(listtijiao.get(0).getCorid());
        // Same timing rule as gengzheng: whole seconds from the possibly shifted chronometer base.
        long time = (SystemClock.elapsedRealtime() - cmJishi.getBase()) / 1000;
        tiJiao2.setExertime(time + "");
        tiJiao2.setExername(listdata.get(0).getCorname());
        tiJiao2.setCorid(listdata.get(0).getCorid());
        zhengquenum = 0;
        boolean iszuowan = true;
        for (int i = 0; i < listtijiao.size(); i++) {
            if (listtijiao.get(i).getErroption().equals("") && !listtijiao.get(i).getErrresult().equals("正确")) {
                iszuowan = false;
            }
            if (listtijiao.get(i).getErrresult().equals("正确")) {
                zhengquenum++;
            }
        }
        if (iszuowan) {
            tiJiao2.setIsaccomplish("完成");
        } else {
            tiJiao2.setIsaccomplish("未完成");
        }
        tiJiao2.setExercount(listtijiao.size() + "");

        // Same truncating accuracy as gengzheng, for example 2 correct out of 3 gives "66.00".
        tiJiao2.setExeraccuracy(zhengquenum * 100 / (listtijiao.size()) + ".00");

        JSONArray array = JSONArray.parseArray(JSON.toJSONString(listtijiao));
        JSONObject object = new JSONObject();

        object.put("exerReport", tiJiao2);
        object.put("erroritems", array);
        String jsondata = JSON.toJSONString(tiJiao2);
        Log.e("提交json", jsondata.toString() + array.toString());
        showdialog(mContext);
        // Only the report and the answers are posted; the server reply's obj is reused below as
        // the exerid for an unfinished exercise.
        BaseOkHttpClient.newBuilder()
                .addParam("exerReport", jsondata.toString())
                .addParam("erroritems", array.toString())
                .post()
                .url(Contacts.AddErrorItems)
                .header(mmkv.decodeString("token"))
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                closedialog();
                Log.e("提交", obj.toString());
                RetBase retBase = JSON.parseObject(obj.toString(), RetBase.class);
                showTT(retBase.getMsg());
                if (retBase.getCode().equals("200")) {

                    // Same title-driven follow-up as gengzheng, except that every result intent in
                    // this method also carries the "id" extra.
                    if (getIntent().getStringExtra("title").equals("章节智能练习")) {
                        if (tiJiao2.getIsaccomplish().equals("完成")) {
                            //章节智能练习完成调用方法
                            BaseOkHttpClient.newBuilder()
                                    .addParam("exerid", "")
                                    .header(mmkv.decodeString("token"))
                                    .post()
                                    .url(Contacts.SetLastChapter)
                                    .build().enqueue(new BaseCallBack() {
                                @Override
                                public void onSuccess(Object obj) {
                                    List<TiData> listlinshi = new ArrayList<TiData>();
                                    for (int i = 0; i < listdata.size() - 1; i++) {
                                        listlinshi.add(listdata.get(i));
                                    }
                                    JSONArray dataArray = JSONArray.parseArray(JSON.toJSONString(listlinshi));
                                    Log.e("章节结果", dataArray.toJSONString());
                                    Intent intent = new Intent(mContext, LianXiJieGuoActivity.class);
                                    intent.putExtra("data", dataArray.toString());
                                    intent.putExtra("num", zhengquenum + "");
                                    intent.putExtra("list", array.toString());
                                    intent.putExtra("id", getIntent().getStringExtra("id"));
                                    intent.putExtra("title", getIntent().getStringExtra("title"));
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onError(int code) {

                                }

                                @Override
                                public void onFailure(Call call, IOException e) {

                                }
                            });
                        } else {
                            BaseOkHttpClient.newBuilder()
                                    .addParam("exerid", retBase.getObj())
                                    .header(mmkv.decodeString("token"))
                                    .post()
                                    .url(Contacts.SetLastChapter)
                                    .build().enqueue(new BaseCallBack() {
                                @Override
                                public void onSuccess(Object obj) {
                                    List<TiData> listlinshi = new ArrayList<TiData>();
                                    for (int i = 0; i < listdata.size() - 1; i++) {
                                        listlinshi.add(listdata.get(i));
                                    }
                                    JSONArray dataArray = JSONArray.parseArray(JSON.toJSONString(listlinshi));
                                    Log.e("章节结果", dataArray.toJSONString());
                                    Intent intent = new Intent(mContext, LianXiJieGuoActivity.class);
                                    intent.putExtra("data", dataArray.toString());
                                    intent.putExtra("num", zhengquenum + "");
                                    intent.putExtra("list", array.toString());
                                    intent.putExtra("id", getIntent().getStringExtra("id"));
                                    intent.putExtra("title", getIntent().getStringExtra("title"));
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onError(int code) {

                                }

                                @Override
                                public void onFailure(Call call, IOException e) {

                                }
                            });
                        }
                    } else if (getIntent().getStringExtra("title").equals("真题模考")) {
                        if (tiJiao2.getIsaccomplish().equals("完成")) {
                            BaseOkHttpClient.newBuilder()
                                    .addParam("exerid", "")
                                    .header(mmkv.decodeString("token"))
                                    .post()
                                    .url(Contacts.SetLastErdie)
                                    .build().enqueue(new BaseCallBack() {
                                @Override
                                public void onSuccess(Object obj) {
                                    List<TiData> listlinshi = new ArrayList<TiData>();
                                    for (int i = 0; i < listdata.size() - 1; i++) {
                                        listlinshi.add(listdata.get(i));
                                    }

                                    JSONArray dataArray = JSONArray.parseArray(JSON.toJSONString(listlinshi));


                                    Intent intent = new Intent(mContext, LianXiJieGuoActivity.class);
                                    intent.putExtra("data", dataArray.toString());
                                    intent.putExtra("num", zhengquenum + "");
                                    intent.putExtra("list", array.toString());
                                    intent.putExtra("id", getIntent().getStringExtra("id"));
                                    intent.putExtra("title", getIntent().getStringExtra("title"));
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onError(int code) {

                                }

                                @Override
                                public void onFailure(Call call, IOException e) {

                                }
                            });
                        } else {
                            BaseOkHttpClient.newBuilder()
                                    .addParam("exerid", retBase.getObj())
                                    .header(mmkv.decodeString("token"))
                                    .post()
                                    .url(Contacts.SetLastErdie)
                                    .build().enqueue(new BaseCallBack() {
                                @Override
                                public void onSuccess(Object obj) {
                                    List<TiData> listlinshi = new ArrayList<TiData>();
                                    for (int i = 0; i < listdata.size() - 1; i++) {
                                        listlinshi.add(listdata.get(i));
                                    }

                                    JSONArray dataArray = JSONArray.parseArray(JSON.toJSONString(listlinshi));

                                    Intent intent = new Intent(mContext, LianXiJieGuoActivity.class);
                                    intent.putExtra("data", dataArray.toString());
                                    intent.putExtra("num", zhengquenum + "");
                                    intent.putExtra("list", array.toString());
                                    intent.putExtra("id", getIntent().getStringExtra("id"));
                                    intent.putExtra("title", getIntent().getStringExtra("title"));
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onError(int code) {

                                }

                                @Override
                                public void onFailure(Call call, IOException e) {

                                }
                            });
                        }
                    } else {
                        // Other titles open results directly, as in gengzheng.
                        List<TiData> listlinshi = new ArrayList<TiData>();
                        for (int i = 0; i < listdata.size() - 1; i++) {
                            listlinshi.add(listdata.get(i));
                        }

                        JSONArray dataArray = JSONArray.parseArray(JSON.toJSONString(listlinshi));

                        Log.e("qqqqqq", dataArray.toString());
                        Log.e("wwwwwww", JSON.toJSONString(listlinshi));
                        Intent intent = new Intent(mContext, LianXiJieGuoActivity.class);
                        intent.putExtra("data", dataArray.toString());
                        intent.putExtra("num", zhengquenum + "");
                        intent.putExtra("list", array.toString());
                        intent.putExtra("id", getIntent().getStringExtra("id"));
                        intent.putExtra("title", getIntent().getStringExtra("title"));
                        startActivity(intent);
                        finish();
                    }

                }
            }

            @Override
            public void onError(int code) {
                closedialog();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                closedialog();
            }
        });

    }


    private void showdatika() {

        // A new dialog is built on every call and stored in the dialog field so answer-sheet cells
        // can close it.
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_datika, null);
        View v_close = inflate.findViewById(R.id.v_close);
        TextView tv_tijiao = inflate.findViewById(R.id.tv_tijiao);
        Button bt_back = inflate.findViewById(R.id.bt_back);
        TextView tv_tt = inflate.findViewById(R.id.tv_tt);
        RecyclerView rlv_ti = inflate.findViewById(R.id.rlv_ti);

        tv_tt.setText(getIntent().getStringExtra("title") + "");
        // The cells use a copy without the trailing blank entry, so each cell position equals the
        // pager position of its question.
        List<TiData> listlinshi = new ArrayList<TiData>();

        for (int i = 0; i < listdata.size() - 1; i++) {
            listlinshi.add(listdata.get(i));
        }


        Rv_DatikaAdapter datikaAdapter = new Rv_DatikaAdapter(mContext, listlinshi);
        // Six numbered cells per row, laid out vertically.
        rlv_ti.setLayoutManager(new GridLayoutManager(mContext, 6, GridLayoutManager.VERTICAL, false));
        rlv_ti.setAdapter(datikaAdapter);


        v_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only hides the sheet; nothing is submitted and the timer keeps running.
                dialog.dismiss();
            }
        });
        // The sheet's back button leads to the same save-or-leave prompt as the screen's back
        // button.
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showtuichu();
            }
        });
        tv_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks completeness before submitting. A multi-choice question needs at least
                // one iscc option, single-choice and true/false need a ccid, and other types never
                // block. With three questions and the second unanswered, isall ends false and
                // shouweiwancheng asks for confirmation instead.
                boolean isall = true;

                for (int j = 0; j < listdata.size() - 1; j++) {
                    if (listdata.get(j).getItemtype().equals("多选题")) {
                        //是否作答
                        boolean xz = false;
                        for (int i = 0; i < listdata.get(j).getOptionsList().size(); i++) {
                            if (listdata.get(j).getOptionsList().get(i).getIscc()) {
                                Log.e("sssssssssssssss", j + "---" + i);
                                xz = true;
                            }
                        }
                        Log.e("aaaaaaaa", j + "---" + xz);
                        if (!xz) {
                            Log.e("aaaaaaaa", j + "---");
                            isall = false;
                        }
                    } else if (listdata.get(j).getItemtype().equals("单选题") || listdata.get(j).getItemtype().equals("判断题")) {
                        if (listdata.get(j).getCcid() == null) {
                            Log.e("sssssssssssssss", j + "---");
                            isall = false;
                        }
                    }
                }
                Log.e("sssssssssssssss", isall + "");

                // The sheet is dismissed only on this path. When the unanswered prompt is
                // cancelled, the sheet stays open behind it.
                if (isall) {
                    dialog.dismiss();
                    // jixu 1 means the questions came from getjixu, so the submit goes through
                    // gengzheng.
                    if (getIntent().getIntExtra("jixu",0) == 1) {
                        gengzheng();
                    } else {
                        tijiao();
                    }
                } else {

                    shouweiwancheng();
                }

            }
        });

        dialog.setContentView(inflate);

        // Size and gravity are set on the window attributes before show().
        Window w = dialog.getWindow();
        if (dialog != null && w != null) {
            WindowManager.LayoutParams lay = w.getAttributes();
            if (lay != null) {
                // The sheet fills the screen from the top.
                lay.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lay.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lay.gravity = Gravity.TOP;
            }
        }
        dialog.show();


        // Background and dim are changed after show(), so the full-screen sheet draws over the
        // screen without a dark overlay.
        Window win = dialog.getWindow();
        win.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams windowparams = win.getAttributes();
        windowparams.dimAmount = 0.0f;
        win.setAttributes(windowparams);
    }


    private void shouweiwancheng() {
        // Confirmation shown when some questions are unanswered. "交卷" submits anyway by the same
        // jixu rule, and "取消" only closes this prompt.
        final Dialog dialogs = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_tishi, null);
        Button btn_yes = inflate.findViewById(R.id.btn_yes);
        TextView tv_e_title = inflate.findViewById(R.id.tv_e_title);
        Button btn_no = inflate.findViewById(R.id.btn_no);
        tv_e_title.setText("你还有题目未做完，确定交卷吗？");

        btn_no.setText("取消");
        btn_yes.setText("交卷");
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
                if (getIntent().getIntExtra("jixu",0) == 1) {
                    gengzheng();
                } else {
                    tijiao();
                }
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
            }
        });
        dialogs.setContentView(inflate);
        Window w = dialogs.getWindow();
        if (dialogs != null && w != null) {
            WindowManager.LayoutParams lay = w.getAttributes();
            if (lay != null) {
                // The prompt stays centred at its own size.
                lay.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lay.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lay.gravity = Gravity.CENTER;
            }
        }
        dialogs.show();
    }

    private void showtuichu() {
        // Exit prompt used by the back button and the sheet's back button. Yes submits through
        // gengzheng or tijiao; no finishes the activity without sending the answers.
        final Dialog dialogs = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_tishi, null);
        Button btn_yes = inflate.findViewById(R.id.btn_yes);
        TextView tv_e_title = inflate.findViewById(R.id.tv_e_title);
        Button btn_no = inflate.findViewById(R.id.btn_no);
        tv_e_title.setText("确定要退出，并保存本次练习？");

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
                if (getIntent().getIntExtra("jixu",0) == 1) {
                    gengzheng();
                } else {
                    tijiao();
                }

            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
                finish();
            }
        });
        dialogs.setContentView(inflate);
        Window w = dialogs.getWindow();
        if (dialogs != null && w != null) {
            WindowManager.LayoutParams lay = w.getAttributes();
            if (lay != null) {
                lay.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lay.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lay.gravity = Gravity.CENTER;
            }
        }
        dialogs.show();
    }

    private void tishitime() {
        // Pauses the timer. The caller has already stopped the chronometer, and rangeTime captures
        // the elapsed milliseconds so the resume below can continue from the same reading.
        rangeTime = SystemClock.elapsedRealtime() - cmJishi.getBase();
        final Dialog dialogs = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_time, null);
        Button btn_yes = inflate.findViewById(R.id.btn_yes);

        TextView tv_e_title = inflate.findViewById(R.id.tv_e_title);

        // Shows the stopped chronometer text, for example "01:05", in the pause dialog.
        tv_e_title.setText(cmJishi.getText() + "");

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moving the base forward hides the pause. If the timer was paused at 65 000 ms
                // and resumed 30 s later, the base becomes now - 65 000, so the display continues
                // from 01:05 and the later exertime leaves out those 30 s.
                cmJishi.setBase(SystemClock.elapsedRealtime() - rangeTime);
                cmJishi.start();
                dialogs.dismiss();
            }
        });
        dialogs.setContentView(inflate);
        Window w = dialogs.getWindow();
        if (dialogs != null && w != null) {
            WindowManager.LayoutParams lay = w.getAttributes();
            if (lay != null) {
                lay.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lay.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lay.gravity = Gravity.CENTER;
            }
        }
        dialogs.show();
    }

    /**
     * This is the settings sheet for the isye palette and font steps. txtsize moves by 2 within
     * 14..18, so it is always 14, 16 or 18, the values TiPagerAdapter maps to a text zoom.
     */
    private void popset() {
        final Dialog dialogs = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_set, null);
        LinearLayout ll_dd = inflate.findViewById(R.id.ll_dd);
        RelativeLayout rl_baitian = inflate.findViewById(R.id.rl_baitian);
        RelativeLayout rl_yejian = inflate.findViewById(R.id.rl_yejian);
        RelativeLayout rl_add = inflate.findViewById(R.id.rl_add);
        RelativeLayout rl_jian = inflate.findViewById(R.id.rl_jian);

        View v_close = inflate.findViewById(R.id.v_close);
        // The sheet's own panel takes the theme when it opens. Both theme buttons close the sheet,
        // so it never needs repainting while open.
        if (mmkv.decodeBool("isye")) {
            ll_dd.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cc3e3e3e));
        } else {
            ll_dd.setBackgroundColor(ContextCompat.getColor(mContext, R.color.maincolor));
        }

        v_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
            }
        });
        rl_baitian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is stored under "isye" because rebuilt pages and option rows read it
                // from there; setbeijing repaints the fixed views.
                mmkv.encode("isye", false);
                setbeijing();
                dialogs.dismiss();
            }
        });
        rl_yejian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mmkv.encode("isye", true);
                setbeijing();
                dialogs.dismiss();
            }
        });

        rl_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (txtsize < 18) {
                    txtsize += 2;
                    // Rebuilding every page applies the new step to both the WebView zoom and the
                    // option text size; the sheet stays open for further steps.
                    tiPagerAdapter.notifyDataSetChanged();
                } else {
                    showTT("已是最大字号！");
                }

            }
        });

        rl_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (txtsize > 14) {
                    txtsize -= 2;
                    tiPagerAdapter.notifyDataSetChanged();
                } else {
                    showTT("已是最小字号！");
                }
            }
        });

        dialogs.setContentView(inflate);
        Window w = dialogs.getWindow();
        if (dialogs != null && w != null) {
            WindowManager.LayoutParams lay = w.getAttributes();
            if (lay != null) {
                lay.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lay.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lay.gravity = Gravity.BOTTOM;
            }
        }
        dialogs.show();


        Window win = dialogs.getWindow();
        win.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams windowparams = win.getAttributes();
        windowparams.dimAmount = 0.0f;
        win.setAttributes(windowparams);
    }

    /**
     * This repaints the fixed views from the stored isye flag. Pages read the same flag when
     * tiPagerAdapter rebuilds them, so tiPagerAdapter must already exist.
     */
    private void setbeijing() {
        // Both branches paint the same set of views. A view added to one branch needs a matching
        // line in the other, or switching themes leaves it in the old colour.
        if (mmkv.decodeBool("isye")) {
            rlAll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cc333));
            rlTop.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cc333));
            vpTi.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cc333));
            rlType.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cc444));
            llDd.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cc444));
            v1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cc444));
            v2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cc444));
            v3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cc444));
            v4.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cc444));
            tvTt.setTextColor(ContextCompat.getColor(mContext, R.color.login_tip));
            btBack.setBackgroundResource(R.mipmap.navigation_barsback_back_icon_ye);

            tvShoucang.setTextColor(ContextCompat.getColor(mContext, R.color.login_tip));
            tvDatika.setTextColor(ContextCompat.getColor(mContext, R.color.login_tip));
            tvLiulan.setTextColor(ContextCompat.getColor(mContext, R.color.login_tip));
            cmJishi.setTextColor(ContextCompat.getColor(mContext, R.color.login_tip));
            // Rebuilds the pages so their ll_all background and question paragraph colour follow
            // the flag.
            tiPagerAdapter.notifyDataSetChanged();
        } else {
            rlAll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            rlTop.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            vpTi.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            rlType.setBackgroundColor(ContextCompat.getColor(mContext, R.color.maincolor));
            llDd.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            v1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_fenge));
            v2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_fenge));
            v3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_fenge));
            v4.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_fenge));
            tvTt.setTextColor(ContextCompat.getColor(mContext, R.color.login_wangji));
            btBack.setBackgroundResource(R.mipmap.back);

            tvShoucang.setTextColor(ContextCompat.getColor(mContext, R.color.login_wangji));
            tvDatika.setTextColor(ContextCompat.getColor(mContext, R.color.login_wangji));
            tvLiulan.setTextColor(ContextCompat.getColor(mContext, R.color.login_wangji));
            cmJishi.setTextColor(ContextCompat.getColor(mContext, R.color.login_wangji));
            tiPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // A successful load always leaves at least the trailing blank entry, so a non-empty list
        // means there is an exercise to save or leave. An empty list means the load failed or
        // returned nothing, and the screen just closes.
        if (listdata.size() > 0) {
            showtuichu();
        } else {
            finish();
        }
    }

    /**
     * One handler for the top bar and the bottom tools; the collect and answer-sheet actions do
     * nothing until questions have loaded.
     */
    @OnClick({R.id.bt_back, R.id.rl_shoucang, R.id.rl_datika, R.id.rl_liulan, R.id.rl_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                if (listdata.size() > 0) {
                    showtuichu();
                } else {
                    finish();
                }
                break;

            case R.id.rl_shoucang:
                // Toggles the collect state of the page at cnum: isSc 0 adds it and any other
                // value removes it.
                if (listdata.size() > 0) {
                    if (listdata.get(cnum).getIsSc() == 0) {
                        shoucang(cnum);
                    } else {
                        qxshoucang(cnum);
                    }
                }

                break;

            case R.id.rl_datika:
                if (listdata.size() > 0) {
                    showdatika();
                }
                break;

            case R.id.rl_liulan:
                popset();
                break;

            case R.id.rl_time:
                // Pausing needs loaded questions and a division result above 1. At 1.9 s the
                // division gives 1 and nothing happens; at 2.0 s it gives 2 and the timer pauses.
                if (listdata != null && listdata.size() > 0 && (SystemClock.elapsedRealtime() - cmJishi.getBase()) / 1000 > 1) {
                    cmJishi.stop();
                    tishitime();
                }
                break;


        }
    }


    /**
     * Pages the shared question list. Each page is a WebView for the question HTML plus a
     * RecyclerView of options, and the last page is left blank.
     */
    public class TiPagerAdapter extends PagerAdapter {
        private List<TiData> list;
        private Context context;

        public TiPagerAdapter(Context context, List<TiData> list) {
            this.context = context;
            this.list = list;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and recreate every live page on
            // notifyDataSetChanged. That is how new data, theme changes and font steps reach pages
            // already on screen.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is attached to the container before it is filled; the same view is returned
            // as the key that isViewFromObject compares.
            View view = View.inflate(context, R.layout.viewpager_item, null);
            container.addView(view);
            WebView tv_title = view.findViewById(R.id.tv_title);
            RecyclerView rlv_as = view.findViewById(R.id.rlv_as);
            ImageView iv_img = view.findViewById(R.id.iv_img);
            LinearLayout ll_all = view.findViewById(R.id.ll_all);

            // The last position is the trailing blank entry: only its image stays visible, with no
            // question text and no options.
            if (position != list.size() - 1) {
                iv_img.setVisibility(View.GONE);
                if (mmkv.decodeBool("isye")) {
                    ll_all.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cc333));
                    // CSS appended to the question HTML stretches images to the page width and
                    // sets the paragraph colour by theme. The base URL given here is what relative
                    // links inside the HTML resolve against.
                    tv_title.loadDataWithBaseURL("http://203.0.113.10", list.get(position).getItemname() + "<style>img{width:100%;height:auto;}</stye><style>* {font-size:16px;line-height:0px;}p {color:#646464;}</style>", "text/html", "utf-8", null);
                } else {
                    ll_all.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    tv_title.loadDataWithBaseURL("http://203.0.113.10", list.get(position).getItemname() + "<style>img{width:100%;height:auto;}</stye><style>* {font-size:16px;line-height:0px;}p {color:#666666;}</style>", "text/html", "utf-8", null);
                }
                WebSettings webSettings = tv_title.getSettings();

                // Maps the font step to WebView zoom: 14 gives 90 percent, 16 gives 100 percent
                // and 18 gives 110 percent. Any other value leaves the zoom unchanged.
                if (txtsize == 14) {
                    webSettings.setTextZoom(90);
                } else if (txtsize == 16) {
                    webSettings.setTextZoom(100);
                } else if (txtsize == 18) {
                    webSettings.setTextZoom(110);

                }
                // A transparent WebView lets the themed ll_all background show through.
                tv_title.setBackgroundColor(0);
                rlv_as.setLayoutManager(new LinearLayoutManager(mContext));
                // 单选题 and 判断题 use mode 1, which keeps one answer in ccid, and 多选题 uses mode 2,
                // which keeps iscc flags. Other types such as 问答题 get no adapter and show no
                // options.
                if (list.get(position).getItemtype().equals("单选题") || list.get(position).getItemtype().equals("判断题")) {
                    Rv_AsAdapter rv_asAdapter = new Rv_AsAdapter(mContext, list.get(position).getOptionsList(), 1, position);
                    rlv_as.setAdapter(rv_asAdapter);
                } else if (list.get(position).getItemtype().equals("多选题")) {
                    Rv_AsAdapter rv_asAdapter = new Rv_AsAdapter(mContext, list.get(position).getOptionsList(), 2, position);
                    rlv_as.setAdapter(rv_asAdapter);
                }
            }

            return view;
        }

    }

    /**
     * Lists one question's options and records answers. Mode 1 writes the chosen opname into the
     * owning TiData's ccid; mode 2 flips iscc on the option objects in the list it was given.
     */
    public class Rv_AsAdapter extends RecyclerView.Adapter<Rv_AsAdapter.ViewHolder> {
        private List<TiData.OptionsListBean> list;
        private Context mContext;
        private int type = 1;//1单选 2多选
        /**
         * Index in listdata of the question these options belong to, used to reach and update its
         * ccid.
         */
        private int tposition;

        //构造器
        public Rv_AsAdapter(Context con, List<TiData.OptionsListBean> data, int type, int position) {
            this.list = data;
            this.mContext = con;
            this.type = type;
            this.tposition = position;
        }

        //设置时间
        public String getStrTime(String timeStamp) {
            // Formats a millisecond timestamp string as "yyyy-MM-dd HH:mm:ss"; a non-numeric
            // string makes Long.valueOf throw.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(new Date(Long.valueOf(timeStamp)));
        }

        @Override
        public Rv_AsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_as, parent, false);
            return new Rv_AsAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(Rv_AsAdapter.ViewHolder holder, final int position) {
            holder.tv_con.setText(list.get(position).getOpvalue());
            // setTextSize takes sp, so option text follows the txtsize step directly.
            holder.tv_con.setTextSize(txtsize);
            if (mmkv.decodeBool("isye")) {
                holder.tv_con.setTextColor(ContextCompat.getColor(mContext, R.color.daan));
            } else {
                holder.tv_con.setTextColor(ContextCompat.getColor(mContext, R.color.login_wangji));
            }
            holder.tv_xuanxiang.setText(list.get(position).getOpname());
            if (type == 1) {
                // Mode 1 highlights the option whose opname equals the stored ccid; a null ccid
                // highlights none.
                if (listdata.get(tposition).getCcid() != null && listdata.get(tposition).getCcid().equals(list.get(position).getOpname())) {
                    holder.tv_xuanxiang.setBackgroundResource(R.drawable.bg_dan_xuan);
                    holder.tv_xuanxiang.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    holder.tv_xuanxiang.setBackgroundResource(R.drawable.bg_dan_wei);
                    holder.tv_xuanxiang.setTextColor(ContextCompat.getColor(mContext, R.color.color_fu));
                }
            } else {
                // Mode 2 highlights every option with iscc set, so several can be shown at once.
                if (list.get(position).getIscc()) {
                    holder.tv_xuanxiang.setBackgroundResource(R.drawable.bg_duoxuan_xuan);
                    holder.tv_xuanxiang.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    holder.tv_xuanxiang.setBackgroundResource(R.drawable.bg_duoxuan_wei);
                    holder.tv_xuanxiang.setTextColor(ContextCompat.getColor(mContext, R.color.color_fu));
                }
            }


            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A single choice overwrites ccid and rebinds only this option list; the page
                    // itself is not rebuilt.
                    if (type == 1) {
                        TiData tiData = listdata.get(tposition);
                        tiData.setCcid(list.get(position).getOpname());
                        listdata.set(tposition, tiData);
                        notifyDataSetChanged();

                        // Move on to the next question shortly after a single choice is made
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // After 200 ms the pager moves on from cnum, not from tposition.
                                // On the last real question cnum + 1 is the blank page, so
                                // answering that question opens the answer sheet through
                                // onPageSelected.
                                if (cnum < listdata.size() - 1) {
                                    vpTi.setCurrentItem(cnum + 1);
                                }

                            }
                        }, 200);
                    } else {
                        // Clicking a selected option clears it and clicking an unselected one sets
                        // it. Any number of options can be set.
                        if (list.get(position).getIscc()) {
                            TiData.OptionsListBean option = list.get(position);
                            option.setIscc(false);
                            list.set(position, option);
                        } else {
                            TiData.OptionsListBean option = list.get(position);
                            option.setIscc(true);
                            list.set(position, option);
                        }
                        notifyDataSetChanged();
                    }


                }
            });


        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_xuanxiang;
            private TextView tv_con;
            private LinearLayout ll_all;

            public ViewHolder(View view) {
                super(view);
                tv_xuanxiang = view.findViewById(R.id.tv_xuanxiang);
                tv_con = view.findViewById(R.id.tv_con);
                ll_all = view.findViewById(R.id.ll_all);
            }
        }

    }

    /**
     * Answer-sheet cells, one per real question, each marked answered or unanswered from the same
     * fields the submit check reads.
     */
    public class Rv_DatikaAdapter extends RecyclerView.Adapter<Rv_DatikaAdapter.ViewHolder> {
        private List<TiData> list;
        private Context mContext;
        private int type = 1;
        private int tposition;

        //构造器
        public Rv_DatikaAdapter(Context con, List<TiData> data) {
            // The list is the copy made in showdatika, so its positions match the pager.
            this.list = data;
            this.mContext = con;
        }

        //设置时间
        public String getStrTime(String timeStamp) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(new Date(Long.valueOf(timeStamp)));
        }

        @Override
        public Rv_DatikaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_datika, parent, false);
            return new Rv_DatikaAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(Rv_DatikaAdapter.ViewHolder holder, final int position) {
            // Cells are numbered from 1 while positions start at 0.
            holder.v_datika.setText((position + 1) + "");

            // A multi-choice question counts as answered once any option has iscc set.
            if (list.get(position).getItemtype().equals("多选题")) {
                boolean iszuo = false;
                for (int i = 0; i < list.get(position).getOptionsList().size(); i++) {
                    if (list.get(position).getOptionsList().get(i).getIscc()) {
                        iszuo = true;
                    }
                }

                if (iszuo) {
                    holder.v_datika.setBackgroundResource(R.mipmap.yida_icon_bg);
                    holder.v_datika.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    holder.v_datika.setBackgroundResource(R.mipmap.weida_icon_bg);
                    holder.v_datika.setTextColor(ContextCompat.getColor(mContext, R.color.login_wangji));
                }
            } else if (list.get(position).getItemtype().equals("问答题")) {
                holder.v_datika.setBackgroundResource(R.mipmap.yida_icon_bg);
                holder.v_datika.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                // Remaining types, single-choice and true/false, count as answered when ccid is
                // non-null.
                if (list.get(position).getCcid() != null) {
                    holder.v_datika.setBackgroundResource(R.mipmap.yida_icon_bg);
                    holder.v_datika.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    holder.v_datika.setBackgroundResource(R.mipmap.weida_icon_bg);
                    holder.v_datika.setTextColor(ContextCompat.getColor(mContext, R.color.login_wangji));
                }
            }

            holder.v_datika.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the sheet through the activity's dialog field, then jumps the pager
                    // to the same position, which is that question's page.
                    dialog.dismiss();
                    vpTi.setCurrentItem(position);
                }
            });


        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView v_datika;

            public ViewHolder(View view) {
                super(view);
                v_datika = view.findViewById(R.id.v_datika);
            }
        }

    }

}
