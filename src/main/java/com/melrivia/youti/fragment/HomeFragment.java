/*
 * Drives the home tab: it fills a fixed eight-entry navigation grid, asks the server for the
 * user's subjects, settles on a current subject and loads that subject's progress, accuracy and
 * chapter tree into the bound views. The current subject id, its display name and two flags live
 * in static fields so other screens can read them or request a full refresh. getkemu resolves the
 * subject and then calls getkemuinfo, getzhengquelv and getdatalist, each an independent
 * asynchronous POST carrying the saved token, whose callbacks write straight into the views.
 * Picking a subject in the top dropdown, or coming back to the tab, repeats those three loads; the
 * chapter area is a two-level list whose rows expand, open activation, or start chapter practice,
 * with a confirm step when every question is already done.
 */
package com.melrivia.youti.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.melrivia.youti.R;
import com.melrivia.youti.adapter.Rv_AssortmentAdapter;
import com.melrivia.youti.entry.At_item;
import com.melrivia.youti.entry.KeMuJD;
import com.melrivia.youti.entry.RetBase;
import com.melrivia.youti.entry.ZhangJie;
import com.melrivia.youti.entry.ZhangJieBase;
import com.melrivia.youti.entry.ZongHe;
import com.melrivia.youti.okhttp.BaseCallBack;
import com.melrivia.youti.okhttp.BaseOkHttpClient;
import com.melrivia.youti.ui.home.AboutActivity;
import com.melrivia.youti.ui.home.CuoTiActivity;
import com.melrivia.youti.ui.home.DaTiSheQuActivity;
import com.melrivia.youti.ui.home.JihuoActivity;
import com.melrivia.youti.ui.home.LiShiListActivity;
import com.melrivia.youti.ui.home.ShouCangActivity;
import com.melrivia.youti.ui.home.ZhangJieZhiNengActivity;
import com.melrivia.youti.ui.home.ZhenTiActivity;
import com.melrivia.youti.ui.home.ZhenTiStartActivity;
import com.melrivia.youti.ui.my.ChooseKaoShiKeMuActivity;
import com.melrivia.youti.ui.my.ChooseSubjectActivity;
import com.melrivia.youti.util.Contacts;
import com.melrivia.youti.view.CircularProgressView;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 首页fragment对象
 */
public class HomeFragment extends Fragment {
    /**
     * ButterKnife fills these view fields in onCreateView and releases them in onDestroyView, so
     * every method and callback that touches them relies on the view being alive between those two
     * calls.
     */
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_kemu)
    TextView tvKemu;
    @BindView(R.id.v_kemu)
    View vKemu;
    @BindView(R.id.rl_daohang)
    RecyclerView rlDaohang;
    @BindView(R.id.rlv_zhangjie)
    RecyclerView rlvZhangjie;
    @BindView(R.id.ll_jihuo)
    LinearLayout llJihuo;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_wancheng1)
    TextView tvWancheng1;
    @BindView(R.id.tv_kemu2)
    TextView tvKemu2;
    @BindView(R.id.tv_wancheng2)
    TextView tvWancheng2;
    @BindView(R.id.tv_xue)
    TextView tvXue;
    @BindView(R.id.tv_znum)
    TextView tvZnum;
    /**
     * Receives the same whole-number percentage as tvWancheng2, both set from the progress
     * response in getkemuinfo.
     */
    @BindView(R.id.crv_jd)
    CircularProgressView crvJd;
    /**
     * Captured in onAttach and used for dialogs, adapters, inflaters and intents throughout,
     * including by the inner adapters, which receive it in their constructors.
     */
    private Context mContext;
    /**
     * Holds the currently open subject chooser so the row click in Rv_KeMuOneAdapter and the
     * chooser's own buttons can dismiss it; choosekm replaces it on each open.
     */
    private Dialog dialog;
    /**
     * Created lazily on the first showdialog call and then reused for every later spinner;
     * closedialog only dismisses it.
     */
    private Dialog progressDialog;
    /**
     * Refresh request flag: when it is 1, the next onResume or visible hint resets it to 0 and
     * reruns the whole getkemu instead of the three partial loads. This class only reads and
     * clears it; being public and static, other screens can set it.
     */
    public static int shuaxin = 0;
    /**
     * Id of the current subject, sent with each of the three loads and compared in the chooser to
     * mark the selected row; every change here is also written to the MMKV key "kemu" so it
     * survives restarts.
     */
    public static String kemuid = "";
    /**
     * One-shot flag set to 1 by a successful getkemu and by picking a subject. getdatalist
     * consumes it: on 1 it blanks the chapter area and shows the spinner, then sets it back to 0,
     * so later refreshes from onResume reload quietly.
     */
    public static int jihuo = 0;
    /**
     * Display name of the current subject, copied from tvKemu whenever the subject changes and
     * passed as the "name" extra when a chapter or course row opens the activation screen.
     */
    public static String kename = "";

    /**
     * Backing list of the navigation grid; initData fills it before initView hands it to the
     * adapter, so that order in onCreateView matters.
     */
    List<At_item> listdh = new ArrayList<>(); //导航

    /**
     * Stores the host context before onCreateView runs, so mContext is already set when the
     * adapters and dialogs are built there.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    Bundle bundle;
    /**
     * Kept so onDestroyView can release the bindings made on this view.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        bundle = this.getArguments();

        // Binding must happen before initView and getkemu, because both write to bound views;
        // initData must run before initView because the grid adapter takes listdh as it stands.
        unbinder = ButterKnife.bind(this, view);

        initData();
        initView();
        getkemu();
        return view;
    }

    /**
     * Wraps listdata itself, not a copy; getdatalist clears and refills that same list and then
     * notifies this adapter, so the listdata reference must never be replaced.
     */
    Rv_ZhangJieOneAdapter zhangJieOneAdapter;

    /**
     * A four-column grid lays the eight navigation entries out in two rows; turning nested
     * scrolling off on both lists means neither RecyclerView joins in nested scrolling with the
     * surrounding layout.
     */
    private void initView() {
        Rv_AssortmentAdapter rv_assortmentAdapter = new Rv_AssortmentAdapter(mContext, listdh);
        //设置布局管理器
        rlDaohang.setLayoutManager(new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false));
        //设置adapter
        rlDaohang.setAdapter(rv_assortmentAdapter);
        rlDaohang.setNestedScrollingEnabled(false);

        zhangJieOneAdapter = new Rv_ZhangJieOneAdapter(mContext, listdata);
        //设置布局管理器
        rlvZhangjie.setLayoutManager(new LinearLayoutManager(mContext));
        //设置adapter
        rlvZhangjie.setAdapter(zhangJieOneAdapter);
        rlvZhangjie.setNestedScrollingEnabled(false);
    }

    /**
     * Counts whether the first resume or visibility event has been seen; that first event is
     * skipped because onCreateView has already started getkemu, and every later event triggers a
     * reload.
     */
    int resumeCount = 0;

    /**
     * Example: right after creation with shuaxin 0, the first onResume only moves resumeCount from
     * 0 to 1; returning from another screen later reloads progress, accuracy and chapters. With
     * shuaxin 1 the flag is cleared and getkemu reruns, whatever resumeCount is.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (shuaxin == 1) {
            shuaxin = 0;
            getkemu();
        } else {
            if (resumeCount == 0) {
                resumeCount++;
            } else {
                getkemuinfo();
                getzhengquelv();
                getdatalist();
            }

        }
    }

    /**
     * Runs the same branching as onResume, but only when the fragment becomes visible; it shares
     * resumeCount with onResume, so whichever of the two fires first uses up the single skipped
     * event.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (shuaxin == 1) {
                shuaxin = 0;
                getkemu();
            } else {
                if (resumeCount == 0) {
                    resumeCount++;
                } else {
                    getkemuinfo();
                    getzhengquelv();
                    getdatalist();
                }

            }
        }

    }

    /**
     * Builds the fixed navigation entries, each with a label, the activity class to open and an
     * icon; the order of the adds is the order shown in the grid.
     */
    private void initData() {
        // listdh is a field that outlives the view, so clearing it first keeps a second
        // onCreateView from doubling the entries.
        listdh.clear();
        At_item at_item1 = new At_item();
        at_item1.setName("AI智能练习");
        at_item1.setaClass(ZhenTiStartActivity.class);
        at_item1.setPid(R.mipmap.index_kaodian_icon);
        listdh.add(at_item1);

        At_item at_item2 = new At_item();
        at_item2.setName("章节智能练习");
        at_item2.setaClass(ZhangJieZhiNengActivity.class);
        at_item2.setPid(R.mipmap.index_zhangjie_icon);
        listdh.add(at_item2);

        At_item at_item3 = new At_item();
        at_item3.setName("真题模考");
        at_item3.setaClass(ZhenTiActivity.class);
        at_item3.setPid(R.mipmap.index_mokao_icon);
        listdh.add(at_item3);

        At_item at_item4 = new At_item();
        at_item4.setName("错题练习");
        at_item4.setaClass(CuoTiActivity.class);
        at_item4.setPid(R.mipmap.index_lianxi_icon);
        listdh.add(at_item4);

        At_item at_item5 = new At_item();
        at_item5.setName("我的收藏");
        at_item5.setaClass(ShouCangActivity.class);
        at_item5.setPid(R.mipmap.index_shoucang_icon);
        listdh.add(at_item5);

        At_item at_item6 = new At_item();
        at_item6.setName("练题历史");
        at_item6.setaClass(LiShiListActivity.class);
        at_item6.setPid(R.mipmap.index_lianti_icon);
        listdh.add(at_item6);

        At_item at_item7 = new At_item();
        at_item7.setName("答疑社区");
        at_item7.setaClass(DaTiSheQuActivity.class);
        at_item7.setPid(R.mipmap.index_shequ_icon);
        listdh.add(at_item7);

        At_item at_item8 = new At_item();
        at_item8.setName("关于我们");
        at_item8.setaClass(AboutActivity.class);
        at_item8.setPid(R.mipmap.index_aboutus_icon);
        listdh.add(at_item8);
    }

    /**
     * Default MMKV store that holds "token", sent as the request header on every call here, and
     * "kemu", the persisted subject id.
     */
    public MMKV mmkv = MMKV.defaultMMKV();
    /**
     * Parsed result of getkemu; it stays null until the first successful response, and taps on the
     * subject selector are ignored until then.
     */
    private ZongHe zongHe = null;

    /**
     * Shows the spinner and posts to the Synthesize endpoint; on success it resolves which subject
     * is current, updates both subject labels and kename, and then starts the three dependent
     * loads.
     */
    private void getkemu() {
        showdialog(mContext);
        BaseOkHttpClient.newBuilder().post()
                .header(mmkv.decodeString("token"))
                .url(Contacts.Synthesize)
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The spinner is closed before any parsing, so it goes away even when the parse
                // below throws.
                closedialog();
                Log.e("获取科目", o.toString());
                // Any parse error or missing field ends this callback silently inside the catch,
                // leaving the labels, kemuid and the dependent loads untouched.
                try {
                    // The response is a RetBase envelope; only code "200" continues, and its obj
                    // string is parsed a second time as ZongHe.
                    RetBase base = JSON.parseObject(o.toString(), RetBase.class);
                    if (base.getCode().equals("200")) {
                        zongHe = JSON.parseObject(base.getObj(), ZongHe.class);
                        // An empty subject list skips everything, so jihuo stays unchanged and
                        // none of the three loads is started.
                        if (zongHe.getKemu().size() > 0) {
                            // Set before getdatalist runs so that first chapter load blanks the
                            // area and shows the spinner.
                            jihuo = 1;
                            // A saved id is kept only if it appears in the fresh subject list; the
                            // loop does not stop at a match, so with duplicate ids the last
                            // matching name wins.
                            if (mmkv.decodeString("kemu") != null) {
                                kemuid = mmkv.decodeString("kemu");
                                String subname = null;
                                for (int i = 0; i < zongHe.getKemu().size(); i++) {
                                    if (zongHe.getKemu().get(i).getId().equals(kemuid)) {
                                        subname = zongHe.getKemu().get(i).getSubname();
                                    }
                                }
                                // The saved id is no longer offered, so the first subject takes
                                // over and overwrites the stored value. Example: saved "7", server
                                // ids "3" and "5" gives kemuid "3", stored under "kemu", and both
                                // labels show the first subject's name.
                                if (subname == null) {
                                    kemuid = zongHe.getKemu().get(0).getId();
                                    mmkv.encode("kemu", kemuid);
                                    tvKemu.setText(zongHe.getKemu().get(0).getSubname());
                                    tvKemu2.setText(zongHe.getKemu().get(0).getSubname());
                                    kename = tvKemu.getText().toString();
                                    getkemuinfo();
                                    getzhengquelv();
                                    getdatalist();
                                } else {
                                    tvKemu.setText(subname);
                                    kename = tvKemu.getText().toString();
                                    tvKemu2.setText(subname);
                                    getkemuinfo();
                                    getzhengquelv();
                                    getdatalist();
                                }

                            } else {
                                // Nothing saved yet, as on first use: the first subject becomes
                                // current and is stored.
                                kemuid = zongHe.getKemu().get(0).getId();
                                mmkv.encode("kemu", kemuid);
                                tvKemu.setText(zongHe.getKemu().get(0).getSubname());
                                kename = tvKemu.getText().toString();
                                tvKemu2.setText(zongHe.getKemu().get(0).getSubname());
                                getkemuinfo();
                                getzhengquelv();
                                getdatalist();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            // A non-success response only closes the spinner and logs the code; labels and loads
            // stay as they were.
            @Override
            public void onError(int code) {
                closedialog();
                Log.e("获取科目", code + "");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                closedialog();
            }
        });
    }

    /**
     * 获取科目进度
     */
    private void getkemuinfo() {
        // Posts KaoshiKMId with the kemuid value at call time, so callers set kemuid before
        // calling this; the response fills the percentage, the done count, the total count and the
        // ring.
        BaseOkHttpClient.newBuilder()
                .addParam("KaoshiKMId", kemuid)
                .url(Contacts.QueryLianXiJDByCorid)
                .post()
                .header(mmkv.decodeString("token"))
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Log.e("科目进度", o.toString());
                try {
                    RetBase base = JSON.parseObject(o.toString(), RetBase.class);
                    if (base.getCode().equals("200")) {
                        KeMuJD keMuJD = JSON.parseObject(base.getObj(), KeMuJD.class);
                        // jd arrives as a fraction string; multiplying by 100 and casting
                        // truncates. Example: "0.456" gives 45.6 and then 45, shown as "45%" and
                        // set as ring progress 45. A null or non-numeric jd throws inside the try,
                        // so none of the four views change.
                        int p = (int) (Double.parseDouble(keMuJD.getJd()) * 100.0);
                        tvWancheng2.setText(p + "%");
                        tvXue.setText(keMuJD.getYz() + "道");
                        tvZnum.setText(keMuJD.getZts() + "道");
                        crvJd.setProgress(p);
                    }
                } catch (Exception e) {
                }
            }

            // Error codes and network failures are ignored here, so the views keep whatever they
            // showed before.
            @Override
            public void onError(int code) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void getzhengquelv() {
        // Posts subid with the current kemuid; the obj string is shown as it arrives with "%"
        // appended, so any rounding is left to the server.
        BaseOkHttpClient.newBuilder()
                .addParam("subid", kemuid)
                .post()
                .header(mmkv.decodeString("token"))
                .url(Contacts.Exeraccuracy)
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Log.e("正确率", o.toString());
                try {
                    RetBase base = JSON.parseObject(o.toString(), RetBase.class);
                    if (base.getCode().equals("200")) {
                        tvWancheng1.setText(base.getObj() + "%");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(int code) {
                Log.e("正确率", code + "");
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Last chapter payload; its list field is itself JSON text, parsed a second time into
     * listdata.
     */
    ZhangJieBase zhangJieBase = null;
    /**
     * Shared with zhangJieOneAdapter, which reads it directly; getdatalist is the only place in
     * this file that replaces its contents.
     */
    List<ZhangJie> listdata = new ArrayList<>();

    /**
     * Loads the chapter tree for kemuid and, on success, refills listdata in place and updates the
     * "updated N questions" label.
     */
    private void getdatalist() {
        // Only the first load after a subject change takes this branch: it empties the count,
        // hides the chapter list and blocks with the spinner, then resets jihuo so later refreshes
        // skip it.
        if (jihuo == 1) {
            jihuo = 0;
            tvNum.setText("");
            rlvZhangjie.setVisibility(View.GONE);
            showdialog(mContext);
        }
        BaseOkHttpClient.newBuilder()
                .addParam("subid", kemuid)
                .url(Contacts.QueryChapterList)
                .post().header(mmkv.decodeString("token")).build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                try {
                    // closedialog runs on every successful response, whether or not this load
                    // opened the spinner; it only needs progressDialog to exist.
                    closedialog();
                    RetBase base = JSON.parseObject(o.toString(), RetBase.class);
                    if (base.getCode().equals("200")) {
                        zhangJieBase = JSON.parseObject(base.getObj(), ZhangJieBase.class);
                        // The threshold applies to the character length of the raw JSON text, not
                        // to a chapter count. Example: "[]" has length 2, so it takes the empty
                        // branch and clears the rows.
                        if (zhangJieBase.getList().length() > 20) {
                            // The list is made visible only on this branch; the empty branch
                            // leaves it as it was, hidden if this load hid it.
                            rlvZhangjie.setVisibility(View.VISIBLE);
                            // The list is cleared and refilled rather than reassigned, because the
                            // adapter holds this exact list object.
                            listdata.clear();
                            listdata.addAll(JSON.parseArray(zhangJieBase.getList(), ZhangJie.class));
                            zhangJieOneAdapter.notifyDataSetChanged();
                            tvNum.setText("已更新" + zhangJieBase.getItemcountZ() + "题");
                        } else {
                            // No chapters: the rows and the count label are emptied, but
                            // visibility is not changed.
                            listdata.clear();
                            zhangJieOneAdapter.notifyDataSetChanged();
                            tvNum.setText("");
                        }
                    }
                } catch (Exception e) {
                }
                // Logged after the try, so the raw response is recorded even when parsing failed.
                Log.e("章节", o.toString());
            }

            @Override
            public void onError(int code) {
                closedialog();
                Log.e("章节", code + "");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                closedialog();
            }
        });
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView; the view fields are not usable again
     * until the next onCreateView binds them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Handles the subject selector and the activation entry, both bound through the annotation.
     */
    @OnClick({R.id.ll_choose, R.id.ll_jihuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose:
                // The chooser needs the subject list, so taps before getkemu has succeeded do
                // nothing.
                if (zongHe != null) {
                    choosekm();
                }

                break;
            // Opens the activation screen with no extras, unlike the chapter rows, which pass the
            // subject id and name.
            case R.id.ll_jihuo:
                Intent intent = new Intent(mContext, JihuoActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a new top-anchored dialog on every open, listing the current subjects with the
     * selected one marked, plus two rows that lead to the exam-subject and subject choosing
     * screens.
     */
    private void choosekm() {
        // The arrow icon is switched to "up" while the chooser is open. The dismiss listener below
        // switches it back.
        vKemu.setBackgroundResource(R.mipmap.index_up_icon);
        // Stored in the field rather than a local so the subject rows can dismiss this exact
        // dialog.
        dialog = new Dialog(mContext, R.style.HomeDialogSty);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View inflate = inflater.inflate(R.layout.pop_choosekm, null);
        RecyclerView rlv_km = (RecyclerView) inflate.findViewById(R.id.rlv_km);
        RelativeLayout rl_kemu = (RelativeLayout) inflate.findViewById(R.id.rl_kemu);
        RelativeLayout rl_kaoshi = (RelativeLayout) inflate.findViewById(R.id.rl_kaoshi);
        View v_top = inflate.findViewById(R.id.v_top);

        // A new list holding the same subject objects, so the adapter does not share zongHe's own
        // list.
        List<ZongHe.KemuBean> list = new ArrayList<>();
        Log.e("科目数量", "" + zongHe.getKemu().size());
        list.addAll(zongHe.getKemu());

        // The adapter reads kemuid as it binds, so the row for the current subject shows the check
        // mark.
        Rv_KeMuOneAdapter rv_keMuOneAdapter = new Rv_KeMuOneAdapter(mContext, list);
        //设置布局管理器
        rlv_km.setLayoutManager(new LinearLayoutManager(mContext));
        //设置adapter
        rlv_km.setAdapter(rv_keMuOneAdapter);

        // Opening another choosing screen also closes the dropdown, and the dismiss listener
        // restores the arrow.
        rl_kemu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChooseKaoShiKeMuActivity.class);
                startActivity(intent);
                // dismiss is called after startActivity, so the new screen is already on its way
                // when the dropdown closes.
                dialog.dismiss();
            }
        });

        // Same pattern as the row above: start the subject screen, then close the dropdown.
        rl_kaoshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChooseSubjectActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        // Tapping the top strip closes the dropdown without changing the subject.
        v_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Content is set before the window is read; the width, height and gravity are changed on
        // the window's own attributes object, so the dropdown spans the full width and drops from
        // the top.
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // The window or its attributes can be null, so each is checked before it is changed.
        if (dialog != null && dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                lp.gravity = Gravity.TOP;
            }
        }
        // The transparent background is applied after show, on the window of the dialog that is
        // now showing.
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Added after show; it still fires on each later dismiss, whether from a subject row, the
        // top strip, either choosing row or the back key.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                vKemu.setBackgroundResource(R.mipmap.bg_home_biao);
            }
        });
    }

    /**
     * 科目
     */
    public class Rv_KeMuOneAdapter extends RecyclerView.Adapter<Rv_KeMuOneAdapter.ViewHolder> {
        /**
         * The chooser's list of subjects; it is not changed while the dropdown is open, so the
         * bound position stays valid for clicks.
         */
        private List<ZongHe.KemuBean> list;
        private Context mContext;

        /**
         * Stores the given list and context as they are, without copying.
         */
        public Rv_KeMuOneAdapter(Context con, List<ZongHe.KemuBean> data) {
            list = data;
            mContext = con;
        }

        /**
         * Formats a millisecond timestamp string in the device's time zone. Example: "0" gives the
         * epoch moment; a non-numeric string makes Long.valueOf throw NumberFormatException.
         */
        public String getStrTime(String timeStamp) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(new Date(Long.valueOf(timeStamp)));
        }

        /**
         * Caches the name label, the row container and the check mark view, so binding does not
         * look them up again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_name;
            private RelativeLayout rl_all;
            private View v_right;

            public ViewHolder(View view) {
                super(view);
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                rl_all = (RelativeLayout) view.findViewById(R.id.rl_all);
                v_right = view.findViewById(R.id.v_right);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_kemu, viewGroup, false);
            return new ViewHolder(view);
        }

        /**
         * Every row sets both the colour and the check mark on each bind, because recycled holders
         * would otherwise keep the previous row's state.
         */
        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
            // The row whose id equals kemuid shows the check mark in the accent colour; all others
            // get the default colour with the mark hidden.
            viewHolder.tv_name.setText(list.get(i).getSubname());
            if (list.get(i).getId().equals(kemuid)) {
                viewHolder.v_right.setVisibility(View.VISIBLE);
                viewHolder.tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_fu));
            } else {
                viewHolder.tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.cc333));
                viewHolder.v_right.setVisibility(View.GONE);
            }
            // The listener captures the bind position i, which is used to read the picked subject
            // from list.
            viewHolder.rl_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing first also restores the arrow icon through the dismiss listener set
                    // in choosekm.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Picking a subject saves it and sets `jihuo` so the chapter reload blocks
                    // with the dialog. The two labels and `kename` are updated directly.
                    kemuid = list.get(i).getId();
                    mmkv.encode("kemu", kemuid);
                    jihuo = 1;
                    getkemuinfo();
                    getzhengquelv();
                    // Both labels and kename change at once; the three loads use kemuid, which is
                    // already set, so their order relative to these lines does not change what
                    // they send.
                    tvKemu.setText(list.get(i).getSubname());
                    kename = tvKemu.getText().toString();
                    tvKemu2.setText(list.get(i).getSubname());
                    getdatalist();
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * 章节
     */
    public class Rv_ZhangJieOneAdapter extends RecyclerView.Adapter<Rv_ZhangJieOneAdapter.ViewHolder> {
        /**
         * This is listdata itself, as handed in by initView, so refills in getdatalist show up
         * here after notifyDataSetChanged.
         */
        private List<ZhangJie> list;
        private Context mContext;

        /**
         * Keeps the given list reference; replacing it would break the link with getdatalist.
         */
        public Rv_ZhangJieOneAdapter(Context con, List<ZhangJie> data) {
            list = data;
            mContext = con;
        }

        /**
         * Same formatter as in the subject adapter: milliseconds to local "yyyy-MM-dd HH:mm:ss".
         */
        public String getStrTime(String timeStamp) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(new Date(Long.valueOf(timeStamp)));
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_num;
            private TextView tv_name;
            private View v_zuo;
            private RecyclerView rlv_two;
            private View v_open;
            private View v_dd;
            private LinearLayout ll_all;
            private LinearLayout ll_buy;
            private ProgressBar pb_s;
            private View v_line;

            public ViewHolder(View view) {
                super(view);
                tv_num = (TextView) view.findViewById(R.id.tv_num);
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                v_zuo = view.findViewById(R.id.v_zuo);
                rlv_two = (RecyclerView) view.findViewById(R.id.rlv_two);
                v_open = view.findViewById(R.id.v_open);
                v_dd = view.findViewById(R.id.v_dd);
                ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
                ll_buy = (LinearLayout) view.findViewById(R.id.ll_buy);
                pb_s = (ProgressBar) view.findViewById(R.id.pb_s);
                v_line = view.findViewById(R.id.v_line);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_zhangjie, viewGroup, false);
            return new ViewHolder(view);
        }

        /**
         * Binds one chapter: progress bar, name, "done/total" label, its nested course list,
         * expand state, and either the buy entry or the practice button.
         */
        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
            try {
                // Multiplying by 100 before the integer division keeps the percentage from
                // truncating to 0. Example: 3 of 7 gives 300 / 7 = 42. An item count of 0 throws
                // ArithmeticException, which is caught and shows 0, not the recycled holder's value.
                viewHolder.pb_s.setProgress(list.get(i).getFinishCount() * 100 / list.get(i).getItemcount());
            } catch (Exception e) {
                viewHolder.pb_s.setProgress(0);
            }
            // The label shows raw counts, e.g. 3 done of 7 gives "3/7 道".
            viewHolder.tv_name.setText(list.get(i).getCorname());
            viewHolder.tv_num.setText(list.get(i).getFinishCount() + "/" + list.get(i).getItemcount() + " 道");
            // Only the last chapter passes type 1 to its courses, so its final course hides its
            // bottom line; every other chapter passes 0 and keeps the line under all of its
            // courses. Each bind creates a new child adapter and layout manager.
            if (list.size() - 1 == i) {
                Rv_ZhangJieTwoAdapter rv_zhangJieTwoAdapter = new Rv_ZhangJieTwoAdapter(mContext, list.get(i).getCourseList(), 1);
                //设置布局管理器
                viewHolder.rlv_two.setLayoutManager(new LinearLayoutManager(mContext));
                //设置adapter
                viewHolder.rlv_two.setAdapter(rv_zhangJieTwoAdapter);
            } else {
                Rv_ZhangJieTwoAdapter rv_zhangJieTwoAdapter = new Rv_ZhangJieTwoAdapter(mContext, list.get(i).getCourseList(), 0);
                //设置布局管理器
                viewHolder.rlv_two.setLayoutManager(new LinearLayoutManager(mContext));
                //设置adapter
                viewHolder.rlv_two.setAdapter(rv_zhangJieTwoAdapter);
            }
            // The expand state lives on the ZhangJie object, so it survives rebinding and
            // scrolling; a reload from getdatalist replaces the objects with newly parsed ones.
            if (list.get(i).isIspen()) {
                viewHolder.v_line.setVisibility(View.VISIBLE);
                viewHolder.v_open.setBackgroundResource(R.mipmap.index_pot_a_icon);
                viewHolder.rlv_two.setVisibility(View.VISIBLE);
                viewHolder.v_dd.setVisibility(View.VISIBLE);
            } else {
                // When collapsed, the connector line is hidden only on the last chapter, so the
                // line stops there; an expanded chapter always shows it because its courses
                // follow.
                viewHolder.v_open.setBackgroundResource(R.mipmap.index_pot_icon);
                viewHolder.rlv_two.setVisibility(View.GONE);
                viewHolder.v_dd.setVisibility(View.GONE);
                // Example: with 4 chapters all collapsed, positions 0 to 2 show the line and
                // position 3 hides it.
                if (list.size() - 1 == i) {
                    viewHolder.v_line.setVisibility(View.GONE);
                } else {
                    viewHolder.v_line.setVisibility(View.VISIBLE);
                }
            }

            // wtact "0" shows the buy entry in place of the practice button; any other value shows
            // the practice button instead.
            if (list.get(i).getWtact().equals("0")) {
                viewHolder.ll_buy.setVisibility(View.VISIBLE);
                viewHolder.v_zuo.setVisibility(View.GONE);
            } else {
                viewHolder.ll_buy.setVisibility(View.GONE);
                viewHolder.v_zuo.setVisibility(View.VISIBLE);
            }

            // Opens activation with the chapter's subid and the current subject name from kename.
            viewHolder.ll_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, JihuoActivity.class);
                    intent.putExtra("id", list.get(i).getSubid());
                    intent.putExtra("name", kename);
                    mContext.startActivity(intent);
                }
            });
            // Tapping a chapter flips its expand state and rebinds every row, which rebuilds each
            // chapter's course list.
            viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZhangJie zhangJie = list.get(i);
                    if (zhangJie.isIspen()) {
                        zhangJie.setIspen(false);
                    } else {
                        zhangJie.setIspen(true);
                    }
                    // set writes back the same object at the same position, so the list itself
                    // does not change here.
                    list.set(i, zhangJie);
                    notifyDataSetChanged();
                }
            });
            // Starts chapter practice for this chapter's corid; when done equals total it first
            // asks for confirmation and adds jixu 2 to the start intent.
            viewHolder.v_zuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: 10 of 10 done opens the confirm dialog; 4 of 10 starts practice at
                    // once. A chapter with 0 of 0 also counts as finished and asks first.
                    if (list.get(i).getFinishCount() == list.get(i).getItemcount()) {
                        // The confirm dialog uses the pop_tishi layout at wrap size, centred, with
                        // the reset question and cancel and confirm buttons.
                        final Dialog dialogs = new Dialog(mContext, R.style.ActionSheetDialogStyle);
                        LayoutInflater inflater = LayoutInflater.from(mContext);
                        View inflate = inflater.inflate(R.layout.pop_tishi, null);
                        Button btn_yes = (Button) inflate.findViewById(R.id.btn_yes);
                        TextView tv_e_title = (TextView) inflate.findViewById(R.id.tv_e_title);
                        Button btn_no = (Button) inflate.findViewById(R.id.btn_no);
                        tv_e_title.setText("确认重置章节吗？");
                        btn_no.setText("取消");
                        btn_yes.setText("确定");
                        btn_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogs.dismiss();
                                Intent in = new Intent(mContext, ZhenTiStartActivity.class);
                                in.putExtra("title", "章节智能练习");
                                in.putExtra("id", list.get(i).getCorid());
                                // This only runs once the finished branch has been taken, so the
                                // check passes and jixu 2 is always added here.
                                if (list.get(i).getFinishCount() == list.get(i).getItemcount()) {
                                    in.putExtra("jixu", 2);
                                }
                                mContext.startActivity(in);
                            }
                        });
                        btn_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogs.dismiss();
                            }
                        });
                        dialogs.setContentView(inflate);
                        Window dialogWindow2 = dialogs.getWindow();
                        if (dialogs != null && dialogWindow2 != null) {
                            WindowManager.LayoutParams lp2 = dialogWindow2.getAttributes();
                            if (lp2 != null) {
                                lp2.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                                lp2.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
                                lp2.gravity = Gravity.CENTER;
                            }
                        }
                        dialogs.show();
                    } else {
                        // Reached only when done and total differ, so the jixu check below does
                        // not pass and the intent carries just the title and id.
                        Intent in = new Intent(mContext, ZhenTiStartActivity.class);
                        in.putExtra("title", "章节智能练习");
                        in.putExtra("id", list.get(i).getCorid());
                        if (list.get(i).getFinishCount() == list.get(i).getItemcount()) {
                            in.putExtra("jixu", 2);
                        }
                        mContext.startActivity(in);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * 章节下的课程
     */
    public class Rv_ZhangJieTwoAdapter extends RecyclerView.Adapter<Rv_ZhangJieTwoAdapter.ViewHolder> {
        /**
         * The course list of a single chapter, taken directly from its ZhangJie object.
         */
        private List<ZhangJie.CourseListBean> list;
        private Context mContext;
        /**
         * 1 only for the last chapter's courses, where the final course hides its bottom line; 0
         * keeps the line on every course.
         */
        private int type = 0;

        /**
         * Stores the course list, context and line mode given by the chapter adapter.
         */
        public Rv_ZhangJieTwoAdapter(Context con, List<ZhangJie.CourseListBean> data, int type) {
            list = data;
            mContext = con;
            this.type = type;
        }

        public String getStrTime(String timeStamp) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(new Date(Long.valueOf(timeStamp)));
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_name;
            private LinearLayout ll_all;
            private TextView tv_num;
            private View v_zuo;
            private LinearLayout ll_buy;
            private View v_open;
            private View v_top;
            private View v_dd;
            private ProgressBar pb_s;
            private View v_line;

            public ViewHolder(View view) {
                super(view);
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
                tv_num = (TextView) view.findViewById(R.id.tv_num);
                v_zuo = view.findViewById(R.id.v_zuo);
                v_open = view.findViewById(R.id.v_open);
                v_top = view.findViewById(R.id.v_top);
                v_dd = view.findViewById(R.id.v_dd);
                ll_buy = (LinearLayout) view.findViewById(R.id.ll_buy);
                pb_s = (ProgressBar) view.findViewById(R.id.pb_s);
                v_line = view.findViewById(R.id.v_line);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_zhangjietwo, viewGroup, false);
            return new ViewHolder(view);
        }

        /**
         * Binds one course with the same percentage and count labels as a chapter row, and sets
         * the two connector views from its position and type.
         */
        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
            try {
                // This is the same integer percentage as in the chapter rows. A zero item count is
                // caught and shows 0.
                viewHolder.pb_s.setProgress(list.get(i).getFinishCount() * 100 / list.get(i).getItemcount());
            } catch (Exception e) {
                viewHolder.pb_s.setProgress(0);
            }
            viewHolder.tv_name.setText(list.get(i).getCorname());
            viewHolder.tv_num.setText(list.get(i).getFinishCount() + "/" + list.get(i).getItemcount() + " 道");
            // The dot connector below a course is hidden only on the last course of the chapter.
            if (i == list.size() - 1) {
                viewHolder.v_dd.setVisibility(View.GONE);
            } else {
                viewHolder.v_dd.setVisibility(View.VISIBLE);
            }
            // Example: in the last chapter with 3 courses, positions 0 and 1 show the line and
            // position 2 hides it; in any other chapter all 3 show it.
            if (type == 0) {
                viewHolder.v_line.setVisibility(View.VISIBLE);
            } else {
                // Only in type 1 does the position decide whether the line is shown.
                if (list.size() - 1 == i) {
                    viewHolder.v_line.setVisibility(View.GONE);
                } else {
                    viewHolder.v_line.setVisibility(View.VISIBLE);
                }
            }
            // Opens activation for the course's subid with the current subject name; this adapter
            // never changes the visibility of ll_buy or v_zuo.
            viewHolder.ll_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, JihuoActivity.class);
                    intent.putExtra("id", list.get(i).getSubid());
                    intent.putExtra("name", kename);
                    mContext.startActivity(intent);
                }
            });
            // Unlike the chapter row, this first checks wtact and shows a toast for "0"; otherwise
            // it follows the same confirm-if-finished flow to start chapter practice with the
            // course's corid.
            viewHolder.v_zuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // wtact "0" stops here with the long toast, so no practice screen opens.
                    if (list.get(i).getWtact().equals("0")) {
                        Toast.makeText(mContext, "请先购买激活科目！", Toast.LENGTH_LONG).show();
                    } else {
                        // Done equal to total, including 0 of 0, asks for confirmation before
                        // starting practice with jixu 2.
                        if (list.get(i).getFinishCount() == list.get(i).getItemcount()) {
                            final Dialog dialogs = new Dialog(mContext, R.style.ActionSheetDialogStyle);
                            LayoutInflater inflater = LayoutInflater.from(mContext);
                            View inflate = inflater.inflate(R.layout.pop_tishi, null);
                            Button btn_yes = (Button) inflate.findViewById(R.id.btn_yes);
                            TextView tv_e_title = (TextView) inflate.findViewById(R.id.tv_e_title);
                            Button btn_no = (Button) inflate.findViewById(R.id.btn_no);
                            tv_e_title.setText("确认重置章节吗？");
                            btn_no.setText("取消");
                            btn_yes.setText("确定");
                            btn_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogs.dismiss();
                                    Intent in = new Intent(mContext, ZhenTiStartActivity.class);
                                    in.putExtra("title", "章节智能练习");
                                    in.putExtra("id", list.get(i).getCorid());
                                    if (list.get(i).getFinishCount() == list.get(i).getItemcount()) {
                                        in.putExtra("jixu", 2);
                                    }
                                    mContext.startActivity(in);
                                }
                            });
                            btn_no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogs.dismiss();
                                }
                            });
                            dialogs.setContentView(inflate);
                            Window dialogWindow2 = dialogs.getWindow();
                            if (dialogs != null && dialogWindow2 != null) {
                                WindowManager.LayoutParams lp2 = dialogWindow2.getAttributes();
                                if (lp2 != null) {
                                    lp2.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                                    lp2.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
                                    lp2.gravity = Gravity.CENTER;
                                }
                            }
                            dialogs.show();
                        } else {
                            Intent in = new Intent(mContext, ZhenTiStartActivity.class);
                            in.putExtra("title", "章节智能练习");
                            in.putExtra("id", list.get(i).getCorid());
                            if (list.get(i).getFinishCount() == list.get(i).getItemcount()) {
                                in.putExtra("jixu", 2);
                            }
                            mContext.startActivity(in);
                        }

                    }

                }
            });
            // Repeats the v_zuo flow exactly, so tapping anywhere on a course row behaves like the
            // practice button.
            viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(i).getWtact().equals("0")) {
                        Toast.makeText(mContext, "请先购买激活科目！", Toast.LENGTH_LONG).show();
                    } else {
                        if (list.get(i).getFinishCount() == list.get(i).getItemcount()) {
                            final Dialog dialogs = new Dialog(mContext, R.style.ActionSheetDialogStyle);
                            LayoutInflater inflater = LayoutInflater.from(mContext);
                            View inflate = inflater.inflate(R.layout.pop_tishi, null);
                            Button btn_yes = (Button) inflate.findViewById(R.id.btn_yes);
                            TextView tv_e_title = (TextView) inflate.findViewById(R.id.tv_e_title);
                            Button btn_no = (Button) inflate.findViewById(R.id.btn_no);
                            tv_e_title.setText("确认重置章节吗？");
                            btn_no.setText("取消");
                            btn_yes.setText("确定");
                            btn_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogs.dismiss();
                                    Intent in = new Intent(mContext, ZhenTiStartActivity.class);
                                    in.putExtra("title", "章节智能练习");
                                    in.putExtra("id", list.get(i).getCorid());
                                    if (list.get(i).getFinishCount() == list.get(i).getItemcount()) {
                                        in.putExtra("jixu", 2);
                                    }
                                    mContext.startActivity(in);
                                }
                            });
                            btn_no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogs.dismiss();
                                }
                            });
                            dialogs.setContentView(inflate);
                            Window dialogWindow2 = dialogs.getWindow();
                            if (dialogs != null && dialogWindow2 != null) {
                                WindowManager.LayoutParams lp2 = dialogWindow2.getAttributes();
                                if (lp2 != null) {
                                    lp2.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                                    lp2.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
                                    lp2.gravity = Gravity.CENTER;
                                }
                            }
                            dialogs.show();
                        } else {
                            Intent in = new Intent(mContext, ZhenTiStartActivity.class);
                            in.putExtra("title", "章节智能练习");
                            in.putExtra("id", list.get(i).getCorid());
                            if (list.get(i).getFinishCount() == list.get(i).getItemcount()) {
                                in.putExtra("jixu", 2);
                            }
                            mContext.startActivity(in);
                        }

                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * 展示 进度条对话框
     */
    public void showdialog(Context act) {
        // The dialog is built with the context of the first call and reused afterwards, even when
        // a later call passes a different context.
        if (progressDialog == null) {
            progressDialog = new Dialog(act, R.style.progress_dialog);
        }
        // Content and the loading image are set again on every call, so the reused dialog always
        // shows a freshly started loading image.
        progressDialog.setContentView(R.layout.dialog_my);
        //点击空白部分不取消dialog显示
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView iv_loading = (ImageView) progressDialog.findViewById(R.id.iv_loading);
        // Glide loads the loading drawable into the dialog's image view.
        Glide.with(act).load(R.drawable.loading).into(iv_loading);
        // The dialog is shown before its window attributes are changed; the changes below only
        // take effect once setAttributes applies them.
        progressDialog.show();
        Window window = progressDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // Setting dimAmount to 0 stops the screen behind the spinner from darkening.
        WindowManager.LayoutParams lp = window.getAttributes();
        //背景透明度
        lp.dimAmount = 0f;
        window.setAttributes(lp);
    }

    /**
     * 关闭进度条对话框
     */
    public void closedialog() {
        // The null check covers closes that come before any spinner was created, since
        // progressDialog is only built inside showdialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
