/*
 * Shows the chapter list for the subject id held in HomeFragment.kemuid and sends the user into
 * practice from it. getdatalist posts that id with the stored token, keeps the parsed reply in
 * zhangJieBase and refills listdata, which the chapter adapter draws; each chapter row nests a
 * section adapter built from its course list. The text of tvMoshi, switched through the popup from
 * showPopupWindow, is the mode state that the start clicks in both adapters read: "刷题模式" opens
 * ShuaTiActivity, and any other text opens ZhenTiStartActivity, after a reset prompt when a row's
 * counts are equal. Purchase entries in both row types open JihuoActivity.
 */
package com.melrivia.youti.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.melrivia.youti.R;
import com.melrivia.youti.entry.RetBase;
import com.melrivia.youti.entry.ZhangJie;
import com.melrivia.youti.entry.ZhangJieBase;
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

public class ZhangJieZhiNengActivity extends BaseActivity {


    /**
     * ButterKnife.bind in onCreate fills these fields from activity_zhangjiezhineng, and
     * onViewClicked receives the clicks on bt_back, ll_moshi and ll_jixu.
     */
    @BindView(R.id.bt_back)
    Button btBack;
    /**
     * The displayed text is the mode itself: both adapters compare it with "刷题模式" on every start
     * click, so changing the label strings in the popup handlers also changes routing.
     */
    @BindView(R.id.tv_moshi)
    TextView tvMoshi;
    /**
     * Arrow icon beside the mode label: it is set to index_up_icon whenever the popup is shown,
     * and the popup's dismiss listener sets it back to bg_home_biao.
     */
    @BindView(R.id.v_pop)
    View vPop;
    @BindView(R.id.ll_moshi)
    LinearLayout llMoshi;
    /**
     * Empty-state view, shown in place of the list when the reply's list string is 20 characters
     * or shorter.
     */
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.rlv_zhangjie)
    RecyclerView rlvZhangjie;
    /**
     * Continue entry; it is visible only when the last loaded corid is longer than 5 characters,
     * the same test onViewClicked repeats before launching.
     */
    @BindView(R.id.ll_jixu)
    LinearLayout llJixu;

    /**
     * Built on the first showPopupWindow call and reused afterwards, so the option listeners and
     * the dismiss listener are attached once.
     */
    private PopupWindow mPopupWindow;
    /**
     * The same list instance the chapter adapter holds; getdatalist clears and refills it in place
     * on each successful load.
     */
    List<ZhangJie> listdata = new ArrayList<>();
    /**
     * The last object parsed from a "200" reply; it stays null until one arrives, and
     * onViewClicked ignores the continue tap while it is null.
     */
    ZhangJieBase zhangJieBase =null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhangjiezhineng);

        // Binding has to come before getdatalist, because the response callback writes to the
        // bound views.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        getdatalist();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first show sends two requests; each
        // later return to this screen reloads the list and redraws counts and progress.
        getdatalist();
    }

    /**
     * Loads the chapters for the current subject and switches between the list and the empty view;
     * the progress dialog opened here is closed on every outcome, success, error code or network
     * failure.
     */
    private void getdatalist() {

        showdialog(mContext);
        // The body carries subid from HomeFragment.kemuid, and the header carries the value stored
        // under "token" in mmkv.
        BaseOkHttpClient.newBuilder().addParam("subid", HomeFragment.kemuid).url(Contacts.QueryChapterList)
                .post().header(mmkv.decodeString("token")).build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {

                closedialog();
                Log.e("章节", response.toString());
                RetBase base = JSON.parseObject(response.toString(), RetBase.class);
                // Any code other than "200" leaves the current list, empty view and continue entry
                // as they were; only the dialog is closed.
                if (base.getCode().equals("200")) {
                    // obj is itself a JSON string, and the list field inside it is a further JSON
                    // string that is parsed into ZhangJie rows below.
                    zhangJieBase = JSON.parseObject(base.getObj(), ZhangJieBase.class);
                    // Only a list string longer than 20 characters counts as having chapters; for
                    // example "[]", 2 characters long, falls through to the empty view.
                    if (zhangJieBase.getList().length() > 20) {

                        if (zhangJieBase.getCorid().length()>5){
                            llJixu.setVisibility(View.VISIBLE);
                        }else {
                            llJixu.setVisibility(View.GONE);
                        }
                        rlvZhangjie.setVisibility(View.VISIBLE);
                        llNothing.setVisibility(View.GONE);
                        // The shared list is cleared and refilled rather than replaced, so the
                        // adapter keeps a valid reference; a new adapter and layout manager are
                        // still set on every load, which rebinds all rows. Open/closed flags come
                        // from the newly parsed objects, so rows toggled before a reload are
                        // redrawn from those values.
                        listdata.clear();
                        listdata.addAll(JSON.parseArray(zhangJieBase.getList(), ZhangJie.class));
                        Rv_ZhangJieOneAdapter zhangJieOneAdapter = new Rv_ZhangJieOneAdapter(mContext, listdata);
                        rlvZhangjie.setLayoutManager(new LinearLayoutManager(mContext));
                        rlvZhangjie.setAdapter(zhangJieOneAdapter);
                    } else {
                        rlvZhangjie.setVisibility(View.GONE);
                        llNothing.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int code) {

                // An error code only closes the dialog and logs the code; the list on screen stays
                // as it was.
                closedialog();
                Log.e("章节", "" + code);
            }

            // A network failure likewise closes the dialog and keeps the current list.
            public void onFailure(Call call, IOException e) {
                closedialog();
            }
        });
    }


    /**
     * Toggles the mode popup under llMoshi: the first call builds it and wires its two options,
     * later calls show it if hidden or dismiss it if showing.
     */
    private void showPopupWindow() {

        //设置contentView

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_moshi, null);
        if (mPopupWindow != null) {
            // Reopening an existing popup sets the up arrow again, since the dismiss listener
            // swapped it back when it closed.
            if (!mPopupWindow.isShowing()) {
                vPop.setBackgroundResource(R.mipmap.index_up_icon);
                Point outSize = new Point();
                getWindowManager().getDefaultDisplay().getSize(outSize);
                // Drops the popup below llMoshi, shifted 50 pixels down.
                mPopupWindow.showAsDropDown(llMoshi, 0, 50);

            } else {
                // A tap while it is open closes it, and the dismiss listener then restores the
                // arrow icon.
                mPopupWindow.dismiss();
            }
        } else {
            Point outSize = new Point();
            getWindowManager().getDefaultDisplay().getSize(outSize);
            // The final true makes the popup focusable, so it takes touches and key events while
            // shown.
            mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.pop_moshi_bg));
            vPop.setBackgroundResource(R.mipmap.index_up_icon);
            // Runs on every dismiss, whether from an option tap or from the toggle, so the arrow
            // icon is always restored in one place.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    vPop.setBackgroundResource(R.mipmap.bg_home_biao);
                }
            });
            TextView tv_shuati = (TextView) contentView.findViewById(R.id.tv_shuati);
            TextView tv_zhineng = (TextView) contentView.findViewById(R.id.tv_zhineng);
            tv_shuati.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the label changes and nothing is reloaded; the new mode takes effect on
                    // the next start click in either adapter.
                    tvMoshi.setText("刷题模式");
                    mPopupWindow.dismiss();
                }
            });
            tv_zhineng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvMoshi.setText("智能模式");
                    mPopupWindow.dismiss();
                }
            });
            mPopupWindow.showAsDropDown(llMoshi, 0, 50);
        }


    }


    /**
     * Click router for the three bound views: back closes the screen, the mode bar toggles the
     * popup, and the continue entry reopens the last practice record.
     */
    @OnClick({R.id.bt_back, R.id.ll_moshi, R.id.ll_jixu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.ll_moshi:

                showPopupWindow();
                break;
            case R.id.ll_jixu:

                // A tap before any "200" reply has arrived does nothing.
                if (zhangJieBase!=null){

                    // This repeats the corid length test that set llJixu's visibility; the launch
                    // passes jixu=1, whereas the adapters' reset launches pass 2 and their other
                    // launches pass none.
                    if (zhangJieBase.getCorid().length()>5){
                        Intent in = new Intent(mContext, ZhenTiStartActivity.class);
                        in.putExtra("title", "章节智能练习");
                        in.putExtra("id", zhangJieBase.getCorid());
                        in.putExtra("jixu",1);
                        mContext.startActivity(in);
                    }else {

                        // Shorter corid values pass a message to showTT instead of launching.
                        showTT("暂无可继续学习记录！");
                    }
                }

                break;
        }
    }


    /**
     * This adapter builds the chapter rows, each nesting a section list. It is an inner class so
     * that clicks can read tvMoshi.
     */
    public class Rv_ZhangJieOneAdapter extends RecyclerView.Adapter<Rv_ZhangJieOneAdapter.ViewHolder> {

        /**
         * The activity's listdata itself, so refills in getdatalist show up here; click handlers
         * read it at click time through the captured position.
         */
        private List<ZhangJie> list;
        private Context mContext;

        public Rv_ZhangJieOneAdapter(Context con, List<ZhangJie> data) {
            this.list = data;
            this.mContext = con;
        }

        /**
         * Reads the string as milliseconds since the epoch and formats it as yyyy-MM-dd HH:mm:ss
         * in the default time zone; Long.valueOf throws NumberFormatException for a null or
         * non-numeric value.
         */
        public String getStrTime(String timeStamp) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(new Date(Long.valueOf(timeStamp)));
        }

        /**
         * Caches the child views of item_recyclerview_zhangjie, including the nested RecyclerView
         * that holds the chapter's sections.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tv_num, tv_name;
            private View v_zuo, v_open, v_dd;
            private RecyclerView rlv_two;
            private LinearLayout ll_all, ll_buy;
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
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_zhangjie, parent, false);
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {


            try {
                // This is the completion percentage, using integer division. For example, 7 done
                // of 20 gives 700 / 20 = 35. When itemcount is 0 the ArithmeticException is
                // caught and the bar shows 0, not what this recycled holder last showed.
                int percent = (list.get(position).getFinishCount() * 100) / list.get(position).getItemcount();
                holder.pb_s.setProgress(percent);
            } catch (Exception e) {
                holder.pb_s.setProgress(0);
            }

            holder.tv_name.setText(list.get(position).getCorname());
            // Shows done over total followed by " 道", for example 7/20 道.
            holder.tv_num.setText(list.get(position).getFinishCount() + "/" + list.get(position).getItemcount() + " 道");


            // A new section adapter and layout manager are built on every bind, including each
            // full rebind that a row toggle triggers.
            Rv_ZhangJieTwoAdapter rv_zhangJieTwoAdapter = new Rv_ZhangJieTwoAdapter(mContext, list.get(position).getCourseList());
            holder.rlv_two.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rlv_two.setAdapter(rv_zhangJieTwoAdapter);

            // Open rows show the sections, the dot view and the connecting line; closed rows hide
            // sections and dot, and keep the line except on the last row, so an open last row
            // still shows its line.
            if (list.get(position).isIspen()) {

                holder.v_line.setVisibility(View.VISIBLE);
                holder.v_open.setBackgroundResource(R.mipmap.index_pot_a_icon);
                holder.rlv_two.setVisibility(View.VISIBLE);
                holder.v_dd.setVisibility(View.VISIBLE);
            } else {

                holder.v_open.setBackgroundResource(R.mipmap.index_pot_icon);
                holder.rlv_two.setVisibility(View.GONE);
                holder.v_dd.setVisibility(View.GONE);
                if (list.size() - 1 == position) {

                    holder.v_line.setVisibility(View.GONE);
                } else {
                    holder.v_line.setVisibility(View.VISIBLE);
                }
            }


            // wtact "0" swaps the start button for the purchase entry, so on such rows only ll_buy
            // and the row toggle react to taps.
            if (list.get(position).getWtact().equals("0")) {

                holder.ll_buy.setVisibility(View.VISIBLE);
                holder.v_zuo.setVisibility(View.GONE);
            } else {
                holder.ll_buy.setVisibility(View.GONE);
                holder.v_zuo.setVisibility(View.VISIBLE);
            }
            // Opens JihuoActivity with this chapter's subid and the subject name held in
            // HomeFragment.kename.
            holder.ll_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(mContext, JihuoActivity.class);
                    intent.putExtra("id", list.get(position).getSubid());
                    intent.putExtra("name", HomeFragment.kename);
                    mContext.startActivity(intent);
                }
            });

            // Tapping the row flips the open flag on the shared ZhangJie object and redraws every
            // row, which also rebuilds every nested section list.
            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ZhangJie zhangJie = list.get(position);
                    if (zhangJie.isIspen()) {
                        zhangJie.setIspen(false);

                    } else {

                        zhangJie.setIspen(true);
                    }
                    list.set(position, zhangJie);
                    notifyDataSetChanged();
                }
            });


            // Start button of a purchased chapter; the route depends on the mode label at the
            // moment of the tap, not at bind time.
            holder.v_zuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // In "刷题模式" the chapter opens ShuaTiActivity with its corid and no reset
                    // prompt, whatever its counts.
                    if (tvMoshi.getText().toString().equals("刷题模式")) {


                        Intent in = new Intent(mContext, ShuaTiActivity.class);
                        in.putExtra("title", "章节智能练习");
                        in.putExtra("id", list.get(position).getCorid());
                        mContext.startActivity(in);

                    } else {


                        // Equal counts ask for confirmation first; for example 20/20 prompts, and
                        // so does 0/0, since both counts are equal.
                        if (list.get(position).getFinishCount() == list.get(position).getItemcount()) {

                            // The prompt is a plain Dialog with the pop_tishi layout, created anew
                            // on each tap.
                            final Dialog dialogs = new Dialog(mContext, R.style.ActionSheetDialogStyle);
                            //填充对话框的布局
                            View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_tishi, null);
                            //初始化控件

                            Button btn_yes = (Button) inflate.findViewById(R.id.btn_yes);
                            TextView tv_e_title = (TextView) inflate.findViewById(R.id.tv_e_title);

                            Button btn_no = (Button) inflate.findViewById(R.id.btn_no);
                            tv_e_title.setText("确认重置章节吗？");
                            btn_no.setText("取消");
                            btn_yes.setText("确定");


                            // Confirming dismisses the prompt and launches with jixu=2 when the
                            // counts at the captured position still match at tap time.
                            btn_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogs.dismiss();

                                    Intent in = new Intent(mContext, ZhenTiStartActivity.class);
                                    in.putExtra("title", "章节智能练习");
                                    in.putExtra("id", list.get(position).getCorid());
                                    if (list.get(position).getFinishCount() == list.get(position).getItemcount()) {

                                        in.putExtra("jixu", 2);
                                    }

                                    mContext.startActivity(in);
                                }

                            });
                            // Cancelling only dismisses the prompt; nothing is launched.
                            btn_no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogs.dismiss();

                                }
                            });
                            dialogs.setContentView(inflate);
                            // Sets wrap-content width and height and center gravity on the dialog
                            // window's attributes before show.
                            Window window = dialogs.getWindow();
                            if (dialogs != null && window != null) {
                                WindowManager.LayoutParams attr = window.getAttributes();
                                if (attr != null) {
                                    attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    attr.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    attr.gravity = Gravity.CENTER;
                                }
                            }
                            dialogs.show();


                        } else {

                            // Reached when the counts differ; the same comparison is repeated
                            // below before adding jixu=2, so the launch otherwise carries only
                            // title and id.
                            Intent in = new Intent(mContext, ZhenTiStartActivity.class);
                            in.putExtra("title", "章节智能练习");
                            in.putExtra("id", list.get(position).getCorid());
                            if (list.get(position).getFinishCount() == list.get(position).getItemcount()) {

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
            // Tracks the shared listdata, so its size changes as soon as getdatalist clears and
            // refills it.
            return list.size();
        }

    }


    /**
     * Draws the sections nested inside one chapter row and repeats the chapter row's mode routing,
     * but keeps the purchase check inside the clicks.
     */
    public class Rv_ZhangJieTwoAdapter extends RecyclerView.Adapter<Rv_ZhangJieTwoAdapter.ViewHolder> {

        /**
         * The chapter's course list as handed over on each bind of the parent row.
         */
        private List<ZhangJie.CourseListBean> list;
        private Context mContext;

        public Rv_ZhangJieTwoAdapter(Context con, List<ZhangJie.CourseListBean> data) {
            this.list = data;
            this.mContext = con;
        }

        /**
         * Same timestamp formatting as in the chapter adapter: milliseconds since the epoch,
         * default time zone, and NumberFormatException for a null or non-numeric value.
         */
        public String getStrTime(String timeStamp) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(new Date(Long.valueOf(timeStamp)));
        }

        /**
         * Caches the child views of item_recyclerview_zhangjietwo.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tv_name, tv_num;
            private View v_zuo, v_open, v_top, v_dd;
            private LinearLayout ll_all, ll_buy;
            private ProgressBar pb_s;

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
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_zhangjietwo, parent, false);
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            holder.tv_name.setText(list.get(position).getCorname());
            holder.tv_num.setText(list.get(position).getFinishCount() + "/" + list.get(position).getItemcount() + " 道");


            // The connector below a section is hidden on the last one; for example, in three
            // sections only the third has none.
            if (position == list.size() - 1) {
                holder.v_dd.setVisibility(View.GONE);
            } else {
                holder.v_dd.setVisibility(View.VISIBLE);
            }


            try {
                // This is the same percentage as in the chapter row. For example, 3 of 8 gives 300
                // / 8 = 37, truncated. A zero itemcount throws and is caught, and the bar shows
                // 0.
                int percent = (list.get(position).getFinishCount() * 100) / list.get(position).getItemcount();
                holder.pb_s.setProgress(percent);
            } catch (Exception e) {
                holder.pb_s.setProgress(0);
            }

            // Opens JihuoActivity with the section's subid and the subject name held in
            // HomeFragment.kename.
            holder.ll_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(mContext, JihuoActivity.class);
                    intent.putExtra("id", list.get(position).getSubid());
                    intent.putExtra("name", HomeFragment.kename);
                    mContext.startActivity(intent);
                }
            });

            // Unlike chapter rows, this adapter leaves v_zuo visible for every wtact value and
            // checks purchase status inside the click.
            holder.v_zuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // wtact "0" stops here with a message passed to showTT instead of launching.
                    if (list.get(position).getWtact().equals("0")) {

                        showTT("请先购买激活科目！");
                    } else {

                        // In "刷题模式" the section opens ShuaTiActivity with its corid, with no reset
                        // prompt.
                        if (tvMoshi.getText().toString().equals("刷题模式")) {

                            Intent in = new Intent(mContext, ShuaTiActivity.class);
                            in.putExtra("title", "章节智能练习");
                            in.putExtra("id", list.get(position).getCorid());
                            mContext.startActivity(in);


                        } else {

                            // Equal counts ask for confirmation first, 0/0 included, exactly as
                            // for chapter rows.
                            if (list.get(position).getFinishCount() == list.get(position).getItemcount()) {

                                final Dialog dialogs = new Dialog(mContext, R.style.ActionSheetDialogStyle);
                                //填充对话框的布局
                                View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_tishi, null);
                                //初始化控件

                                Button btn_yes = (Button) inflate.findViewById(R.id.btn_yes);
                                TextView tv_e_title = (TextView) inflate.findViewById(R.id.tv_e_title);

                                Button btn_no = (Button) inflate.findViewById(R.id.btn_no);
                                tv_e_title.setText("确认重置章节吗？");
                                btn_no.setText("取消");
                                btn_yes.setText("确定");


                                // Confirming dismisses the prompt and launches with jixu=2 when
                                // the counts at the captured position still match.
                                btn_yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogs.dismiss();

                                        Intent in = new Intent(mContext, ZhenTiStartActivity.class);
                                        in.putExtra("title", "章节智能练习");
                                        in.putExtra("id", list.get(position).getCorid());
                                        if (list.get(position).getFinishCount() == list.get(position).getItemcount()) {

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
                                Window window = dialogs.getWindow();
                                if (dialogs != null && window != null) {
                                    WindowManager.LayoutParams attr = window.getAttributes();
                                    if (attr != null) {
                                        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        attr.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        attr.gravity = Gravity.CENTER;
                                    }
                                }
                                dialogs.show();


                            } else {

                                // Reached when the counts differ; the launch adds jixu=2 only if
                                // the repeated comparison matches.
                                Intent in = new Intent(mContext, ZhenTiStartActivity.class);
                                in.putExtra("title", "章节智能练习");
                                in.putExtra("id", list.get(position).getCorid());
                                if (list.get(position).getFinishCount() == list.get(position).getItemcount()) {

                                    in.putExtra("jixu", 2);
                                }

                                mContext.startActivity(in);
                            }
                        }
                    }
                }
            });


            // Tapping anywhere on a section row behaves exactly like its start button: the same
            // purchase check, mode check and reset prompt.
            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (list.get(position).getWtact().equals("0")) {

                        showTT("请先购买激活科目！");
                    } else {


                        if (tvMoshi.getText().toString().equals("刷题模式")) {


                            Intent in = new Intent(mContext, ShuaTiActivity.class);
                            in.putExtra("title", "章节智能练习");
                            in.putExtra("id", list.get(position).getCorid());
                            mContext.startActivity(in);

                        } else {


                            if (list.get(position).getFinishCount() == list.get(position).getItemcount()) {

                                final Dialog dialogs = new Dialog(mContext, R.style.ActionSheetDialogStyle);
                                //填充对话框的布局
                                View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_tishi, null);
                                //初始化控件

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
                                        in.putExtra("id", list.get(position).getCorid());
                                        if (list.get(position).getFinishCount() == list.get(position).getItemcount()) {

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
                                Window window = dialogs.getWindow();
                                if (dialogs != null && window != null) {
                                    WindowManager.LayoutParams attr = window.getAttributes();
                                    if (attr != null) {
                                        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        attr.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        attr.gravity = Gravity.CENTER;
                                    }
                                }
                                dialogs.show();


                            } else {

                                Intent in = new Intent(mContext, ZhenTiStartActivity.class);
                                in.putExtra("title", "章节智能练习");
                                in.putExtra("id", list.get(position).getCorid());
                                if (list.get(position).getFinishCount() == list.get(position).getItemcount()) {

                                    in.putExtra("jixu", 2);
                                }

                                mContext.startActivity(in);
                            }

                        }
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // Returns the size of the course list given to this adapter.
            return list.size();
        }


    }
}
