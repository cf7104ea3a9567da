/*
 * Shows a set of practice questions one per page in a ViewPager, with a per-question bookmark
 * toggle, an answer-sheet grid, a day/night and text-size panel, and a routine that scores the
 * answers and posts a report. Questions reach the shared list listdata from one of three places,
 * chosen in onCreate by the intent's "title" and "id" extras: a server query by exercise id, a
 * server query by chapter id, or JSON carried in the "data" extra. Every adapter and the scoring
 * routine read listdata, and the bookmark callbacks write back into its items. The chronometer is
 * started when questions arrive, and its base later gives the elapsed seconds in the report. The
 * theme flag "isye" in mmkv and the txtsize field are applied by rebuilding all pages through
 * notifyDataSetChanged.
 */
package com.melrivia.youti.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
 * Screen state is the bound views, listdata, the current page index and the text size; each loader
 * fills listdata in place, so adapters built before loading see the new items once notified.
 */
public class ShuaTiActivity extends BaseActivity {


    /**
     * Created in initview before any loader or setbeijing runs, because each of those calls
     * notifyDataSetChanged on it.
     */
    TiPagerAdapter tiPagerAdapter;
    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.tv_tt)
    TextView tvTt;
    @BindView(R.id.v_time)
    View vTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.v_shoucang)
    View vShoucang;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.rl_shoucang)
    RelativeLayout rlShoucang;
    @BindView(R.id.v_datika)
    View vDatika;
    @BindView(R.id.tv_datika)
    TextView tvDatika;
    @BindView(R.id.rl_datika)
    RelativeLayout rlDatika;
    @BindView(R.id.v_liulan)
    View vLiulan;
    @BindView(R.id.tv_liulan)
    TextView tvLiulan;
    @BindView(R.id.rl_liulan)
    RelativeLayout rlLiulan;
    @BindView(R.id.rl_tops)
    RelativeLayout rlTop;
    @BindView(R.id.vp_ti)
    ViewPager vpTi;
    @BindView(R.id.ll_dd)
    LinearLayout llDd;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.cm_jishi)
    Chronometer cmJishi;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.v4)
    View v4;


    /**
     * The same list object is handed to TiPagerAdapter and, on each opening of the answer sheet,
     * to Rv_DatikaAdapter. Loaders call addAll rather than replacing the reference, which is what
     * keeps those adapters pointing at the loaded questions.
     */
    List<TiData> listdata = new ArrayList<>();
    /**
     * Index of the page on screen, written by onPageSelected. The bookmark toggle acts on this
     * index, and bookmark callbacks compare it with the index they were started for before
     * repainting the star. It stays 0 until the user changes page, which matches the first page.
     */
    private int cnum = 0;
    /**
     * Text size in sp for the answer and option labels. popset moves it in steps of 2 and only
     * while it is inside 14..18, so it is always 14, 16 or 18; instantiateItem maps these to
     * WebView text zoom 90, 100 and 110.
     */
    private int txtsize = 16;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shuati);
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // Concatenating with an empty string turns the extra into a String even when it is
        // missing.
        tvTt.setText("" + getIntent().getStringExtra("title"));
        initview();
        // Source choice: the title "章节智能练习" with an id loads by chapter id, the same title without
        // an id parses the "data" extra, "练题历史" loads by exercise id, and any other title parses
        // the "data" extra.
        if (getIntent().getStringExtra("title").equals("章节智能练习")) {
            if (getIntent().getStringExtra("id")!=null){
                getchouti();
            }else{
                getznlx();
            }
        } else if (getIntent().getStringExtra("title").equals("练题历史")) {
            getlishi();
        } else {
            getznlx();
        }
        // Must run after initview(), because it calls notifyDataSetChanged() on tiPagerAdapter.
        setbeijing();

    }


    /**
     * Attaches the pager adapter over listdata and keeps the page labels and bookmark star in step
     * with the selected page.
     */
    private void initview() {
        tiPagerAdapter = new TiPagerAdapter(mContext, listdata);
        vpTi.setAdapter(tiPagerAdapter);
        vpTi.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recorded so the bookmark button and the bookmark callbacks know which question
                // is on screen.
                cnum = position;
                tvType.setText(listdata.get(position).getItemtype());
                // position + 1 is added as integers before the string joins, so page index 2 of 10
                // questions reads "3/10".
                tvPosition.setText(position + 1 + "/" + listdata.size());
                // isSc 0 means not bookmarked and shows the outline icon; any other value shows
                // the filled icon.
                if (listdata.get(cnum).getIsSc() == 0) {
                    vShoucang.setBackgroundResource(R.mipmap.shoucang_n);
                } else {
                    vShoucang.setBackgroundResource(R.mipmap.shoucang_a);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts the intent's id as "exerid" with the stored token and loads the returned questions
     * into listdata. The progress dialog opened here is closed in each of the three callbacks.
     */
    private void getlishi() {
        showdialog(mContext);
        Log.e("练题历史", "开始");
        BaseOkHttpClient.newBuilder()
                .addParam("exerid", getIntent().getStringExtra("id"))
                .url(Contacts.QueryItemByReport)
                .post()
                .header(mmkv.decodeString("token"))
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        Log.e("练题历史", o.toString());
                        closedialog();
                        RetBase base = JSON.parseObject(o.toString(), RetBase.class);
                        // A code other than "200" leaves the screen empty and shows no message.
                        if (base.getCode().equals("200")) {
                            // An obj of 20 characters or fewer counts as no data; for example "[]"
                            // has length 2 and gives the empty-data toast, and the chronometer is
                            // not started.
                            if (base.getObj().length() > 20) {
                                // The timer starts only once questions have arrived, so the
                                // exercise time in the report counts from loading, not from
                                // opening the screen.
                                cmJishi.setBase(SystemClock.elapsedRealtime());
                                cmJishi.start();
                                listdata.addAll(JSON.parseArray(base.getObj(), TiData.class));
                                tiPagerAdapter.notifyDataSetChanged();
                                // Labels for the first page are set by hand, since the page
                                // listener fires only when the user changes page.
                                tvType.setText(listdata.get(0).getItemtype());
                                tvPosition.setText("1/" + listdata.size());
                            } else {
                                showTT("暂无数据！");
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        Log.e("练题历史", code + "");
                        closedialog();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        closedialog();
                    }
                });
    }


    /**
     * Same flow as getlishi, but the intent's id is sent as "corid" to the chapter query.
     */
    private void getchouti() {
        showdialog(mContext);
        Log.e("章节智能练习", "开始");
        BaseOkHttpClient.newBuilder()
                .addParam("corid", getIntent().getStringExtra("id"))
                .url(Contacts.QueryChapterOfItem)
                .post()
                .header(mmkv.decodeString("token"))
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        Log.e("章节智能练习", o.toString());
                        closedialog();
                        RetBase base = JSON.parseObject(o.toString(), RetBase.class);
                        if (base.getCode().equals("200")) {
                            if (base.getObj().length() > 20) {
                                cmJishi.setBase(SystemClock.elapsedRealtime());
                                cmJishi.start();
                                listdata.addAll(JSON.parseArray(base.getObj(), TiData.class));
                                tiPagerAdapter.notifyDataSetChanged();
                                tvType.setText(listdata.get(0).getItemtype());
                                tvPosition.setText("1/" + listdata.size());
                            } else {
                                showTT("暂无数据！");
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        Log.e("考点智能练习", code + "");
                        closedialog();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        closedialog();
                    }
                });
    }

    /**
     * Loads questions synchronously from the intent's "data" extra as a JSON array of TiData, so
     * no progress dialog is shown. Unlike the server loaders it also sets the bookmark star for
     * the first question.
     */
    private void getznlx() {
        Log.e("data", getIntent().getStringExtra("data"));
        // The base is set before parsing, so parse time is part of the measured exercise time.
        cmJishi.setBase(SystemClock.elapsedRealtime());
        cmJishi.start();
        listdata.addAll(JSON.parseArray(getIntent().getStringExtra("data"), TiData.class));
        tiPagerAdapter.notifyDataSetChanged();
        tvType.setText(listdata.get(0).getItemtype());
        tvPosition.setText("1/" + listdata.size());
        // Any exception while reading the first item's bookmark flag is swallowed and leaves the
        // star as it was.
        try {
            if (listdata.get(0).getIsSc() == 0) {
                vShoucang.setBackgroundResource(R.mipmap.shoucang_n);
            } else {
                vShoucang.setBackgroundResource(R.mipmap.shoucang_a);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Adds a bookmark for the question at pst. pst is captured when the button is pressed, so the
     * result is applied to that question even if the user has paged away meanwhile.
     */
    private void shoucang(int pst) {
        showdialog(mContext);
        BaseOkHttpClient.newBuilder()
                .addParam("itemid", listdata.get(pst).getItemid())
                .url(Contacts.AddCollect)
                .post()
                .header(mmkv.decodeString("token"))
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        closedialog();
                        Log.e("收藏", o.toString());
                        RetBase base = JSON.parseObject(o.toString(), RetBase.class);
                        if (base.getCode().equals("200")) {
                            // The response obj carries the new collection id, which qxshoucang
                            // later sends to remove this bookmark.
                            ShoucangOK shoucangOK = JSON.parseObject(base.getObj(), ShoucangOK.class);
                            TiData tiData = listdata.get(pst);
                            tiData.setIsSc(1);
                            tiData.setCollid(shoucangOK.getCollid());
                            listdata.set(pst, tiData);
                            // The star is repainted only when the bookmarked question is still on
                            // screen; otherwise onPageSelected shows the new state when the user
                            // returns to it.
                            if (cnum == pst) {
                                vShoucang.setBackgroundResource(R.mipmap.shoucang_a);
                            }
                        }
                        // The server message is shown for any parsed response, success or not.
                        showTT(base.getMsg());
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
     * Removes the bookmark identified by the question's stored collid, set either by shoucang or
     * by the loaded data.
     */
    private void qxshoucang(int pst) {
        showdialog(mContext);
        BaseOkHttpClient.newBuilder()
                .addParam("collid", listdata.get(pst).getCollid())
                .url(Contacts.DeleteCollect)
                .post()
                .header(mmkv.decodeString("token"))
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        closedialog();
                        Log.e("取消收藏", o.toString());
                        RetBase base = JSON.parseObject(o.toString(), RetBase.class);
                        if (base.getCode().equals("200")) {
                            TiData tiData = listdata.get(pst);
                            // Clearing isSc and collid makes the next press of the bookmark button
                            // call shoucang again.
                            tiData.setIsSc(0);
                            tiData.setCollid("");
                            listdata.set(pst, tiData);
                            if (cnum == pst) {
                                vShoucang.setBackgroundResource(R.mipmap.shoucang_n);
                            }
                        }
                        showTT(base.getMsg());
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
     * Grades every question in listdata order into one TiJiao entry, builds a summary TiJiao2 and
     * posts both. On success it opens the result screen and finishes this one.
     */
    private void tijiao() {
        List<TiJiao> listtijiao = new ArrayList<>();
        for (int j = 0; j < listdata.size(); j++) {
            // Multiple choice: names of options with iscc true are joined with commas in option
            // order. With options A, B, C, D and B and D ticked, daan is "B,D"; it is correct only
            // if itemresult is exactly "B,D", same order and separator. With nothing ticked daan
            // stays "".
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
                }else{
                    tiJiao.setErrresult("错误");
                }
                listtijiao.add(tiJiao);
            } else if (listdata.get(j).getItemtype().equals("判断题")||listdata.get(j).getItemtype().equals("单选题")){
                TiJiao tiJiao = new TiJiao();
                tiJiao.setCorid(listdata.get(j).getCorid());
                tiJiao.setItemid(listdata.get(j).getItemid());
                if (listdata.get(j).getCcid() == null) {
                    tiJiao.setErroption("");
                    tiJiao.setErrresult("错误");
                } else {
                    // The chosen option is compared by exact string equality with itemresult.
                    if (listdata.get(j).getItemresult().equals(listdata.get(j).getCcid())) {
                        tiJiao.setErrresult("正确");
                    }else{
                        tiJiao.setErrresult("错误");
                    }
                    tiJiao.setErroption(listdata.get(j).getCcid());
                }
                listtijiao.add(tiJiao);
            }else{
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
        // Elapsed milliseconds since the chronometer base, truncated to whole seconds; 95,400 ms
        // gives 95.
        long time = (SystemClock.elapsedRealtime() - cmJishi.getBase()) / 1000;
        tiJiao2.setExertime(time + "");
        tiJiao2.setExername(listdata.get(0).getCorname());
        tiJiao2.setCorid(listdata.get(0).getCorid());
        // A field rather than a local because the asynchronous success callback reads it for the
        // "num" extra.
        zhengquenum = 0;
        Boolean iszuowan = true;
        // The exercise is unfinished if any entry has an empty option and is not graded correct,
        // that is an unanswered single or true/false item, or an empty multiple-choice answer
        // whose itemresult is not "". Entries from the catch-all branch have an empty option but
        // are correct, so they do not count.
        for (int i = 0; i < listtijiao.size(); i++) {
            if (listtijiao.get(i).getErroption().equals("")) {
                if (!listtijiao.get(i).getErrresult().equals("正确")){
                    iszuowan = false;
                }
            }
            if (listtijiao.get(i).getErrresult().equals("正确")) {
                zhengquenum = zhengquenum + 1;
            }
        }
        if (iszuowan) {
            tiJiao2.setIsaccomplish("完成");
        } else {
            tiJiao2.setIsaccomplish("未完成");
        }
        tiJiao2.setExercount("" + listtijiao.size());
        // Integer percentage, truncated, with ".00" appended; 7 correct of 9 gives 700 / 9 = 77,
        // so "77.00".
        tiJiao2.setExeraccuracy(zhengquenum * 100 / listtijiao.size() + ".00");


        // A JSON round trip of the per-question list. The same text is sent as "erroritems" and
        // passed to the result screen as "list".
        JSONArray array = JSONArray.parseArray(JSON.toJSONString(listtijiao));

        JSONObject object = new JSONObject();
        object.put("exerReport", tiJiao2);
        object.put("erroritems", array);
        // The report is sent as a JSON string in its own form field, beside the item array in a
        // second field.
        String jsondata = JSON.toJSONString(tiJiao2);
        Log.e("提交json", jsondata.toString() + array.toString());
        showdialog(mContext);
        BaseOkHttpClient.newBuilder()
                .addParam("exerReport", jsondata.toString())
                .addParam("erroritems", array.toString())
                .post()
                .url(Contacts.AddErrorItems)
                .header(mmkv.decodeString("token"))
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        closedialog();
                        Log.e("提交", o.toString());
                        RetBase base = JSON.parseObject(o.toString(), RetBase.class);
                        showTT(base.getMsg());
                        // On success the full listdata, including the user's choices, goes to the
                        // result screen as JSON together with the correct count, and this screen
                        // finishes so Back does not return to the finished exercise.
                        if (base.getCode().equals("200")) {
                            JSONArray dataArray = JSONArray.parseArray(JSON.toJSONString(listdata));
                            Intent intent = new Intent(mContext, LianXiJieGuoActivity.class);
                            intent.putExtra("data", dataArray.toString());
                            intent.putExtra("num", zhengquenum + "");
                            intent.putExtra("list",array.toString());
                            startActivity(intent);
                            finish();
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

    int zhengquenum = 0;


    /**
     * Builds one page per question from the list it was given, which is listdata.
     */
    public class TiPagerAdapter extends PagerAdapter {
        private Context context;
        private List<TiData> list;

        public TiPagerAdapter(Context context, List<TiData> list) {
            this.context = context;
            this.list = list;
        }

        /**
         * Reads the live size of the shared list, so items added by a loader appear once
         * notifyDataSetChanged is called.
         */
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // The object passed in is the page view returned by instantiateItem, so it can be
            // removed directly.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager drop and re-instantiate every page on each
            // notifyDataSetChanged. That is how theme and text-size changes reach pages already on
            // screen, since colours and sizes are read only in instantiateItem.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A fresh view is inflated for each page and added to the container, which is the
            // contract paired with destroyItem and isViewFromObject.
            View view = View.inflate(context, R.layout.viewpager_item_shuati,
                    null);
            container.addView(view);

            WebView tv_title = (WebView) view.findViewById(R.id.tv_title);
            WebView tv_jiexi = (WebView) view.findViewById(R.id.tv_jiexi);
            TextView tv_daan = (TextView) view.findViewById(R.id.tv_daan);
            TextView tv_zhengquedaan = (TextView) view.findViewById(R.id.tv_zhengquedaan);
            TextView tv_jie = (TextView) view.findViewById(R.id.tv_jie);
            TextView tv_da = (TextView) view.findViewById(R.id.tv_da);
            LinearLayout ll_daan = (LinearLayout) view.findViewById(R.id.ll_daan);
            tv_zhengquedaan.setText(list.get(position).getItemresult());
            // The current txtsize is read at build time; a later change needs a page rebuild to
            // show.
            tv_daan.setTextSize(txtsize);
            tv_zhengquedaan.setTextSize(txtsize);
            tv_jie.setTextSize(txtsize);
            tv_da.setTextSize(txtsize);

            RecyclerView rlv_as = (RecyclerView) view.findViewById(R.id.rlv_as);
            ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);
            LinearLayout ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
            iv_img.setVisibility(View.GONE);
            // The night flag picks dark backgrounds and grey text. The question and explanation
            // HTML is loaded with a style block appended that makes images full width with
            // automatic height and sets 16px text, so WebView text zoom below is the only
            // text-size control for the HTML.
            if (mmkv.decodeBool("isye")) {
                ll_daan.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cc333));
                ll_all.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cc333));
                tv_title.loadDataWithBaseURL("http://203.0.113.10", list.get(position).getItemname() + "<style>img{width:100%;height:auto;}</stye><style>* {font-size:16px;line-height:0px;}p {color:#646464;}</style>", "text/html", "utf-8", null);
                tv_daan.setTextColor(ContextCompat.getColor(mContext, R.color.daan));
                tv_jiexi.loadDataWithBaseURL("http://203.0.113.10", list.get(position).getItemjiexi() + "<style>img{width:100%;height:auto;}</stye><style>* {font-size:16px;line-height:0px;}p {color:#646464;}</style>", "text/html", "utf-8", null);
            } else {
                ll_all.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                ll_daan.setBackgroundColor(ContextCompat.getColor(mContext, R.color.maincolor));
                tv_title.loadDataWithBaseURL("http://203.0.113.10", list.get(position).getItemname() + "<style>img{width:100%;height:auto;}</stye><style>* {font-size:16px;line-height:0px;}p {color:#666666;}</style>", "text/html", "utf-8", null);
                tv_daan.setTextColor(ContextCompat.getColor(mContext, R.color.login_wangji));
                tv_jiexi.loadDataWithBaseURL("http://203.0.113.10", list.get(position).getItemjiexi() + "<style>img{width:100%;height:auto;}</stye><style>* {font-size:16px;line-height:0px;}p {color:#666666;}</style>", "text/html", "utf-8", null);
            }
            // Because the CSS fixes the HTML text at 16px, txtsize is mapped to a zoom percentage:
            // 14 gives 90, 16 gives 100, 18 gives 110.
            WebSettings settings = tv_title.getSettings();
            if (txtsize == 14) {
                settings.setTextZoom(90);
            } else if (txtsize == 16) {
                settings.setTextZoom(100);
            } else if (txtsize == 18) {
                settings.setTextZoom(110);
            }
            WebSettings setting = tv_jiexi.getSettings();
            if (txtsize == 14) {
                setting.setTextZoom(90);
            } else if (txtsize == 16) {
                setting.setTextZoom(100);
            } else if (txtsize == 18) {
                setting.setTextZoom(110);
            }
            // Colour 0 is fully transparent, letting the themed ll_all background show behind the
            // HTML.
            tv_title.setBackgroundColor(0);
            tv_jiexi.setBackgroundColor(0);
            rlv_as.setLayoutManager(new LinearLayoutManager(mContext));
            // Single choice and true/false use option mode 1, multiple choice mode 2. Any other
            // type gets no options list, and its answer rows are hidden.
            if (list.get(position).getItemtype().equals("单选题") || list.get(position).getItemtype().equals("判断题")) {
                Rv_AsAdapter rv_asAdapter = new Rv_AsAdapter(mContext, list.get(position).getOptionsList(), 1, position);
                rlv_as.setAdapter(rv_asAdapter);
                tv_zhengquedaan.setText(list.get(position).getItemresult());
            } else if (list.get(position).getItemtype().equals("多选题")) {
                Rv_AsAdapter rv_asAdapter = new Rv_AsAdapter(mContext, list.get(position).getOptionsList(), 2, position);
                rlv_as.setAdapter(rv_asAdapter);
                tv_zhengquedaan.setText(list.get(position).getItemresult());
            } else {
                tv_daan.setVisibility(View.GONE);
                tv_zhengquedaan.setVisibility(View.GONE);
                tv_da.setVisibility(View.GONE);
            }

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Lists the options of the question at tposition in the outer listdata and marks the correct
     * answer, using the question's itemresult rather than the user's choice.
     */
    public class Rv_AsAdapter extends RecyclerView.Adapter<Rv_AsAdapter.ViewHolder> {
        private Context mContext;
        private List<TiData.OptionsListBean> list;
        private int type = 1;
        private int tposition;

        /**
         * type selects exact match (1) or contained match (any other value, 2 here); position is
         * the question's index in listdata, not an index into data.
         */
        public Rv_AsAdapter(Context con, List<TiData.OptionsListBean> data, int type, int position) {
            list = data;
            mContext = con;
            this.type = type;
            tposition = position;
        }

        /**
         * Treats timeStamp as milliseconds since the epoch and formats it in the device time zone;
         * non-numeric text makes Long.valueOf throw NumberFormatException.
         */
        public String getStrTime(String timeStamp) {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            /* 毫秒转换 */
            return sdf.format(new Date(Long.valueOf(timeStamp)));
        }

        @Override
        public Rv_AsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_as, parent, false);
            return new Rv_AsAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(Rv_AsAdapter.ViewHolder holder, int position) {
            holder.tv_con.setText(list.get(position).getOpvalue());
            // Option text follows the current txtsize and theme, applied when the row is bound.
            holder.tv_con.setTextSize(txtsize);
            if (mmkv.decodeBool("isye")) {
                holder.tv_con.setTextColor(ContextCompat.getColor(mContext, R.color.daan));
            } else {
                holder.tv_con.setTextColor(ContextCompat.getColor(mContext, R.color.login_wangji));
            }
            holder.tv_xuanxiang.setText(list.get(position).getOpname());
            // Mode 1 highlights only the option whose name equals itemresult exactly.
            if (type == 1) {
                if (listdata.get(tposition).getItemresult().equals(list.get(position).getOpname())) {
                    holder.tv_xuanxiang.setBackgroundResource(R.drawable.bg_dan_xuan);
                    holder.tv_xuanxiang.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    holder.tv_xuanxiang.setBackgroundResource(R.drawable.bg_dan_wei);
                    holder.tv_xuanxiang.setTextColor(ContextCompat.getColor(mContext, R.color.color_fu));
                }
            } else {
                // Mode 2 is a substring test: with itemresult "A,C" the options named A and C are
                // highlighted. Any option name found anywhere in the result string counts.
                if (listdata.get(tposition).getItemresult().indexOf(list.get(position).getOpname()) != -1) {
                    holder.tv_xuanxiang.setBackgroundResource(R.drawable.bg_duoxuan_xuan);
                    holder.tv_xuanxiang.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    holder.tv_xuanxiang.setBackgroundResource(R.drawable.bg_duoxuan_wei);
                    holder.tv_xuanxiang.setTextColor(ContextCompat.getColor(mContext, R.color.color_fu));
                }
            }


            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                tv_xuanxiang = (TextView) view.findViewById(R.id.tv_xuanxiang);
                tv_con = (TextView) view.findViewById(R.id.tv_con);
                ll_all = (LinearLayout) view.findViewById(R.id.ll_all);

            }
        }
    }

    /**
     * Click handler for the toolbar buttons bound through ButterKnife.
     */
    @OnClick({R.id.bt_back, R.id.rl_shoucang, R.id.rl_datika, R.id.rl_liulan, R.id.rl_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.rl_shoucang:
                // Ignored until questions have loaded, since cnum would index an empty list.
                // Bookmarks the current question when isSc is 0, otherwise removes the bookmark.
                if (listdata.size() > 0) {
                    if (listdata.get(cnum).getIsSc() == 0) {
                        shoucang(cnum);
                    } else {
                        qxshoucang(cnum);
                    }
                }
                break;
            case R.id.rl_datika:
                showdatika();
                break;
            case R.id.rl_liulan:
                popset();
                break;
            default:
                break;
        }
    }

    /**
     * Held in a field because answer-sheet cells dismiss it from inside Rv_DatikaAdapter; it
     * always refers to the sheet opened most recently.
     */
    private Dialog dialog;

    /**
     * Opens a full-screen answer sheet with one numbered cell per question in a six-column grid.
     * Tapping a cell jumps the pager to that question.
     */
    private void showdatika() {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        //加载自定义的视图文件
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_datika, null);

        View v_close = inflate.findViewById(R.id.v_close);
        TextView tv_tijiao = (TextView) inflate.findViewById(R.id.tv_tijiao);
        Button bt_back = (Button) inflate.findViewById(R.id.bt_back);
        TextView tv_tt = (TextView) inflate.findViewById(R.id.tv_tt);
        RecyclerView rlv_ti = (RecyclerView) inflate.findViewById(R.id.rlv_ti);
        tv_tt.setText(""+getIntent().getStringExtra("title"));
        Rv_DatikaAdapter datikaAdapter = new Rv_DatikaAdapter(mContext, listdata);
        // Six cells per row; 20 questions fill three full rows and two cells of a fourth.
        rlv_ti.setLayoutManager(new GridLayoutManager(mContext,6,LinearLayoutManager.VERTICAL,false));
        rlv_ti.setAdapter(datikaAdapter);
        v_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_tijiao.setVisibility(View.GONE);
        tv_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Completeness check: for multiple choice, any option with iscc false clears
                // isall; for single choice and true/false a null ccid clears it. If everything
                // passes it submits at once, otherwise it asks for confirmation first.
                boolean isall = true;
                for (int j = 0; j < listdata.size(); j++) {
                    if (listdata.get(j).getItemtype().equals("多选题")) {
                        for (int i = 0; i < listdata.get(j).getOptionsList().size(); i++) {
                            if (listdata.get(j).getOptionsList().get(i).getIscc()) {
                            } else {
                                isall = false;
                            }
                        }
                    }else if (listdata.get(j).getItemtype().equals("单选题")||listdata.get(j).getItemtype().equals("判断题")){
                        if (listdata.get(j).getCcid()==null){
                            isall = false;
                        }
                    }
                }
                if (isall) {
                    tijiao();
                } else {
                    shouweiwancheng();
                }
            }
        });

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        if (dialog != null && dialogWindow != null) {
            //获得窗体的属性
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            //非空判断
            if (attributes != null) {
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.gravity = Gravity.TOP;
            }
        }

        //显示
        dialog.show();
        // Applied after show(): the window background becomes transparent and dimAmount 0 keeps
        // the screen behind from darkening.
        Window windows = dialog.getWindow();
        windows.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams layoutParams = windows.getAttributes();
        layoutParams.dimAmount = 0f;
        windows.setAttributes(layoutParams);
    }

    /**
     * Renders one numbered cell per question, styled by whether it counts as answered.
     */
    public class Rv_DatikaAdapter extends RecyclerView.Adapter<Rv_DatikaAdapter.ViewHolder> {
        private Context mContext;
        private List<TiData> list;
        private int type = 1;
        private int tposition;

        public Rv_DatikaAdapter(Context con, List<TiData> data) {
            list = data;
            mContext = con;

        }

        public String getStrTime(String timeStamp) {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            /* 毫秒转换 */
            return sdf.format(new Date(Long.valueOf(timeStamp)));
        }

        @Override
        public Rv_DatikaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_datika, parent, false);
            return new Rv_DatikaAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final Rv_DatikaAdapter.ViewHolder holder, final int position) {
            // Labels are 1-based while position is 0-based.
            holder.v_datika.setText("" + (position + 1));
            // Multiple choice counts as answered when at least one option has iscc true.
            if (list.get(position).getItemtype().equals("多选题")) {
                boolean iszuo = false;
                for (int i = 0; i < list.get(position).getOptionsList().size(); i++) {
                    if (list.get(position).getOptionsList().get(i).getIscc()) {
                        iszuo = true;
                    }
                    Log.e("sssssssss", position + "-----" + i + "-----" + list.get(position).getOptionsList().get(i).getIscc());
                }
                if (iszuo) {
                    holder.v_datika.setBackgroundResource(R.mipmap.yida_icon_bg);
                    holder.v_datika.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    holder.v_datika.setBackgroundResource(R.mipmap.weida_icon_bg);
                    holder.v_datika.setTextColor(ContextCompat.getColor(mContext, R.color.login_wangji));
                }
            }else if (list.get(position).getItemtype().equals("问答题")){
                holder.v_datika.setBackgroundResource(R.mipmap.yida_icon_bg);
                holder.v_datika.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                // Any other type is answered once ccid holds a chosen option.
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
                public void onClick(View v) {
                    // Closes the sheet stored in the activity's dialog field, then jumps the
                    // pager; setCurrentItem fires onPageSelected, which updates cnum and the
                    // labels.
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
                v_datika = (TextView) view.findViewById(R.id.v_datika);
            }
        }
    }


    /**
     * Centred confirmation shown when the answer sheet finds unanswered questions; confirming
     * submits anyway, declining only closes it.
     */
    private void shouweiwancheng() {
        Dialog dialogs = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        //加载自定义的视图文件
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_tishi, null);
        Button btn_yes;
        Button btn_no;
        TextView tv_e_title;

        btn_yes = (Button) inflate.findViewById(R.id.btn_yes);
        tv_e_title = (TextView) inflate.findViewById(R.id.tv_e_title);
        btn_no = (Button) inflate.findViewById(R.id.btn_no);
        tv_e_title.setText("你还有题目未做完，确定交卷吗？");
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before tijiao, which opens its own progress dialog.
                dialogs.dismiss();
                tijiao();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
            }
        });
        dialogs.setContentView(inflate);
        Window dialogWindow = dialogs.getWindow();
        if (dialogs != null && dialogWindow != null) {
            //获得窗体的属性
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            //非空判断
            if (attributes != null) {
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
            }
        }

        //显示
        dialogs.show();
    }

    /**
     * Same centred confirmation layout with an exit prompt; confirming submits the exercise
     * through tijiao.
     */
    private void showtuichu() {
        Dialog dialogs = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        //加载自定义的视图文件
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_tishi, null);
        Button btn_yes;
        Button btn_no;
        TextView tv_e_title;

        btn_yes = (Button) inflate.findViewById(R.id.btn_yes);
        tv_e_title = (TextView) inflate.findViewById(R.id.tv_e_title);
        btn_no = (Button) inflate.findViewById(R.id.btn_no);
        tv_e_title.setText("确定要退出，并保存本次练习？");
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
                tijiao();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
            }
        });
        dialogs.setContentView(inflate);
        Window dialogWindow = dialogs.getWindow();
        if (dialogs != null && dialogWindow != null) {
            //获得窗体的属性
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            //非空判断
            if (attributes != null) {
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
            }
        }

        //显示
        dialogs.show();
    }

    /**
     * Bottom sheet for theme and text size. Theme choices are written to mmkv under "isye" and
     * applied at once through setbeijing; size buttons change txtsize and rebuild the pages.
     */
    private void popset() {
        Dialog dialogs = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        //加载自定义的视图文件
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_set, null);
        LinearLayout ll_dd;
        RelativeLayout rl_baitian;
        RelativeLayout rl_yejian;
        RelativeLayout rl_add;
        RelativeLayout rl_jian;


        ll_dd = (LinearLayout) inflate.findViewById(R.id.ll_dd);
        rl_baitian = (RelativeLayout) inflate.findViewById(R.id.rl_baitian);
        rl_yejian = (RelativeLayout) inflate.findViewById(R.id.rl_yejian);
        rl_add = (RelativeLayout) inflate.findViewById(R.id.rl_add);
        rl_jian = (RelativeLayout) inflate.findViewById(R.id.rl_jian);
        View v_close = inflate.findViewById(R.id.v_close);
        // The sheet's own background follows the theme in force when it opens.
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
                // The flag is written before setbeijing runs, since setbeijing and the page
                // builders read it back from mmkv.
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
                // Steps of 2 from 16 reach 18 at most; at 18 the toast is shown and nothing
                // changes.
                if (txtsize < 18) {
                    txtsize = txtsize + 2;
                    tiPagerAdapter.notifyDataSetChanged();
                } else {
                    showTT("已是最大字号！");
                }
            }
        });
        rl_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps of 2 from 16 reach 14 at least; at 14 the toast is shown and nothing
                // changes.
                if (txtsize > 14) {
                    txtsize = txtsize - 2;
                    tiPagerAdapter.notifyDataSetChanged();
                } else {
                    showTT("已是最小字号！");
                }
            }
        });
        dialogs.setContentView(inflate);
        Window dialogWindow = dialogs.getWindow();
        if (dialogs != null && dialogWindow != null) {
            //获得窗体的属性
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            //非空判断
            if (attributes != null) {
                // The sheet is full width at the bottom, as tall as its content.
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.gravity = Gravity.BOTTOM;
            }
        }

        //显示
        dialogs.show();
        // As in showdatika, done after show() so the transparent background and zero dim apply to
        // the live window.
        Window windows = dialogs.getWindow();
        windows.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams layoutParams = windows.getAttributes();
        layoutParams.dimAmount = 0f;
        windows.setAttributes(layoutParams);
    }

    /**
     * 设置背景颜色
     */
    private void setbeijing() {
        // Recolours the fixed views from the "isye" flag; the question pages are recoloured only
        // by the notifyDataSetChanged at the end of each branch, which rebuilds them.
        if (mmkv.decodeBool("isye")) {
            rlAll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cc333));      //父布局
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
            tiPagerAdapter.notifyDataSetChanged();
        } else {
            rlAll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));      //父布局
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

}
