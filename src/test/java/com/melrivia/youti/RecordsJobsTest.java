package com.melrivia.youti;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.melrivia.youti.ui.home.CuoTiActivity;
import com.melrivia.youti.ui.home.HomeActivity;
import com.melrivia.youti.ui.home.LiShiListActivity;
import com.melrivia.youti.ui.home.LianTiLiShiActivity;
import com.melrivia.youti.ui.home.LianXiJieGuoActivity;
import com.melrivia.youti.ui.home.ShouCangActivity;
import com.melrivia.youti.ui.home.ShuaTiActivity;
import com.melrivia.youti.ui.home.ZhenTiStartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10-J12: error book, favourites, practice history; and the home-screen steps other job tests share. */
public class RecordsJobsTest extends JobTest {

    /** A logged-in start: WelcomeActivity goes straight to HomeActivity, which loads the subject. */
    static HomeActivity home() throws Exception {
        Users.loggedIn();
        HomeActivity home = follow(open(WelcomeActivity.class), HomeActivity.class);
        waitFor(() -> screen(home).contains("初级会计实务"));
        return home;
    }

    /** What a tap on bottom tab i (0 自学, 1 发现, 2 我的) does; returns its fragment's view. */
    static View tab(HomeActivity home, int i, String title) {
        ((TabHost) home.findViewById(R.id.ftab_dd)).setCurrentTab(i);
        waitFor(() -> frag(home, title) != null && frag(home, title).getView() != null);
        return frag(home, title).getView();
    }

    private static Fragment frag(FragmentActivity a, String tag) {
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** A page of a screen's vp_dd tabs (FragmentPagerAdapter's tag), once the pager has laid out. */
    private static View pagerTab(FragmentActivity a, int i) {
        laidOut(a.findViewById(R.id.vp_dd));
        Fragment f = frag(a, "android:switcher:" + R.id.vp_dd + ":" + i);
        return f.getView();
    }

    /** Taps the home grid entry with this name. */
    static <T extends Activity> T grid(HomeActivity home, String name, Class<T> next) {
        RecyclerView rv = frag(home, "自学").getView().findViewById(R.id.rl_daohang);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            if (texts(row(rv, i)).contains(name)) row(rv, i).performClick();
        return follow(home, next);
    }

    private static <T extends View> T laidOut(T v) {
        v.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(4000, EXACTLY));
        v.layout(0, 0, 1080, 4000);
        return v;
    }

    static View row(RecyclerView rv, int i) {
        return laidOut(rv).findViewHolderForAdapterPosition(i).itemView;
    }

    /** Waits for the list under root to be filled and returns it. */
    static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    private static int count(View root, int id) {
        return list(root, id).getAdapter().getItemCount();
    }

    private static void emptyView(View root) {
        View v = root.findViewById(R.id.ll_nothing);
        waitFor(() -> v.getVisibility() == View.VISIBLE);
    }

    /** AI practice from the home grid: option A on every question (or none at all), then 提交. */
    private static void practise(HomeActivity home, boolean answer) {
        ZhenTiStartActivity zt = grid(home, "AI智能练习", ZhenTiStartActivity.class);
        TextView pos = zt.findViewById(R.id.tv_position);
        waitFor(() -> pos.getText().toString().startsWith("1/"));
        ViewPager vp = zt.findViewById(R.id.vp_ti);
        for (int i = 0; answer && i < vp.getAdapter().getCount() - 1; i++) {
            vp.setCurrentItem(i, false);
            row(current(vp).findViewById(R.id.rlv_as), 0).performClick();
        }
        click(zt, R.id.rl_datika);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tijiao).performClick();
        if (!answer) ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        waitFor(zt::isFinishing);
        assertEquals(LianXiJieGuoActivity.class.getName(), shadowOf(zt).getNextStartedActivity().getComponent().getClassName());
    }

    private static View current(ViewPager vp) {
        laidOut(vp);
        for (int i = 0; i < vp.getChildCount(); i++)
            if (vp.getChildAt(i).getLeft() == vp.getScrollX()) return vp.getChildAt(i);
        throw new AssertionError("no page on screen");
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_tt)).getText().toString();
    }

    /** Option A is wrong for the 2 single and 2 multiple choices of the pool and one of its 2 true/false. */
    @Test
    public void wrongAnswersShowInTheErrorBookAndOpenInPractice() throws Exception {
        HomeActivity home = home();
        emptyView(grid(home, "错题练习", CuoTiActivity.class).findViewById(R.id.ll_new));
        practise(home, true);

        CuoTiActivity book = grid(home, "错题练习", CuoTiActivity.class);
        assertEquals(5, count(book.getWindow().getDecorView(), R.id.rlv_new));
        click(book, R.id.tv_fen);
        assertEquals(5, count(pagerTab(book, 0), R.id.rlv_cuoti));
        emptyView(pagerTab(book, 1));
        View first = row(list(pagerTab(book, 0), R.id.rlv_cuoti), 0);
        assertTrue(texts(first).contains("高频考点精选"));
        first.performClick();
        ShuaTiActivity ti = follow(book, ShuaTiActivity.class);
        assertEquals("错题", title(ti));
        assertEquals("1/1", ((TextView) ti.findViewById(R.id.tv_position)).getText().toString());
    }

    private static void star(Activity a, String msg) {
        int shown = ShadowToast.shownToastCount();
        click(a, R.id.rl_shoucang);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(msg, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStarTogglesAFavouriteThatListsAndOpens() throws Exception {
        HomeActivity home = home();
        ZhenTiStartActivity zt = grid(home, "AI智能练习", ZhenTiStartActivity.class);
        waitFor(() -> ((TextView) zt.findViewById(R.id.tv_position)).getText().toString().startsWith("1/"));
        star(zt, "收藏成功");
        star(zt, "取消收藏成功");
        emptyView(grid(home, "我的收藏", ShouCangActivity.class).findViewById(R.id.ll_new));
        star(zt, "收藏成功");

        ShouCangActivity fav = grid(home, "我的收藏", ShouCangActivity.class);
        assertEquals(1, count(fav.getWindow().getDecorView(), R.id.rcl_new));
        click(fav, R.id.tv_fen);
        assertEquals(1, count(pagerTab(fav, 0), R.id.rlv_shoucang));
        emptyView(pagerTab(fav, 2));
        row(list(pagerTab(fav, 0), R.id.rlv_shoucang), 0).performClick();
        assertEquals("收藏", title(follow(fav, ShuaTiActivity.class)));
    }

    @Test
    public void historyListsUnfinishedAndFinishedPracticeAndReopensAReport() throws Exception {
        HomeActivity home = home();
        practise(home, true);
        practise(home, false);

        LiShiListActivity subjects = grid(home, "练题历史", LiShiListActivity.class);
        View first = row(list(subjects.getWindow().getDecorView(), R.id.rlv_lishi), 0);
        assertTrue(texts(first).contains("初级会计实务"));
        first.performClick();
        LianTiLiShiActivity history = follow(subjects, LianTiLiShiActivity.class);
        TextView reports = history.findViewById(R.id.tv_cishu);
        waitFor(() -> "2".equals(reports.getText().toString()));
        assertEquals("6", ((TextView) history.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(1, count(pagerTab(history, 0), R.id.rlv_lishi));
        assertTrue(texts(row(list(pagerTab(history, 0), R.id.rlv_lishi), 0)).contains("\n0%"));
        View done = row(list(pagerTab(history, 1), R.id.rlv_lishi), 0);
        assertEquals(1, count(pagerTab(history, 1), R.id.rlv_lishi));
        assertTrue(texts(done).contains("17%"));
        done.performClick();
        ShuaTiActivity ti = follow(history, ShuaTiActivity.class);
        assertEquals("练题历史", title(ti));
        waitFor(() -> "1/6".equals(((TextView) ti.findViewById(R.id.tv_position)).getText().toString()));
    }
}
