/*
 * Drives a paged, pull-to-refresh list screen inside the title-bar frame. onCreate builds the
 * list, adapter and swipe layout, then either starts a first sendMsg() or shows the not-logged-in
 * view. Subclasses answer each request by calling dataChange(), which fills the shared mDatas and
 * sets CURRENT_STATE. updateUI() then turns CURRENT_STATE into what is shown: spinner, list, empty
 * page, error page or login prompt. Paging is shared state: onRefresh and onLoadNext set row_begin
 * and isLoadMore before sendMsg(), the subclass request reads them, and onReceivedMsg undoes the
 * step when a load-more fails.
 */
package com.pelvano.bs.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.ColorResources;
import app.res.IdRes;
import app.res.LayoutRes;

import com.cm.eventbus.EventExtra;
import com.cm.utils.UltraLog;
import com.pelvano.bs.utils.UIUtils;
import com.pelvano.bs.zlistview.widget.AutoLoadListView;
import com.pelvano.bs.zlistview.widget.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsListUI<T> extends AbsTitleUI implements
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,
        AutoLoadListView.OnLoadNextListener {
    /**
     * 显示数据
     */
    protected List<T> mDatas = null;

    /** 数据开始位置,当刷新单向列表时需要重置此row_begin */
    protected int row_begin = 1;

    /** 总数量,用来确定是否显示加载更多 */
    protected int total_count = 0;

    /** 是否是加载更多 */
    protected boolean isLoadMore = false;

    /**
     * Page size: the step for row_begin and the limit below which isOpenLoadMore treats the data
     * as a short last page.
     */
    protected static final int ROW_COUNT = 15;

    /**
     * ListView的显示适配器
     */
    protected BaseAdapter adapter;

    /** 没有数据时缺省页面 */
    protected ViewStub viewStubLayoutEmpty, viewStubLayoutError;

    private View layoutEmpty, layoutError;

    private boolean layoutEmptyIsInflate = false;// 判断是否已经初始化了，防止重复加载
    private boolean layoutErrorInflate = false;// 判断是否已经初始化了，防止重复加载

    protected SwipeRefreshLayout swipeLayout;

    protected AutoLoadListView listView;

    /**
     * Read only by updateUI; dataChange, onLogout and onReceivedMsg change it before calling
     * updateUI.
     */
    protected LoadState CURRENT_STATE = LoadState.STATE_LOADING;

    protected String getEmptyLayoutText() {
        return "暂无记录";
    }

    /**
     * 设置没有数据时缺省页面显示图片
     * 
     * @return 没有数据时缺省页面图片资源ID
     */
    protected abstract int getEmptyLayoutImg();

    /**
     * 点击缺省页面中的再次刷新按钮。默认重新加载。
     */
    protected void onRetry() {
        // Starts again from the first row.
        resetRowBegin();
        sendMsg();
    }

    protected void initData() {};

    /**
     * 获取带条目布局样式的adapter
     * 
     * @return BaseAdapter
     */
    protected abstract BaseAdapter getAdapter();

    /**
     * 数据变更时处理
     */
    protected void dataChange(List<T> mList) {
        // Passing 0 leaves total_count as it was, because only a positive total overwrites it.
        this.dataChange(mList, 0);
    }

    /**
     * 数据变更时处理
     * 
     * @param mList
     *            数据源
     * @param totalCount
     *            总条数,用来确定是否显示加载更多
     */
    protected void dataChange(List<T> mList, final int totalCount) {
        // A total is taken only together with a non-null list, so a failed request never changes
        // it.
        if (totalCount > 0 && mList != null) {
            this.total_count = totalCount;
        }
        // A null list means the request failed: existing rows stay, and updateUI shows the error
        // page only when mDatas is empty.
        if (mList == null) {
            CURRENT_STATE = LoadState.STATE_ERROR;
        } else {
            try {
                // On a fresh load the old rows go and the footer returns to Idle; on load-more the
                // page is appended, e.g. 15 rows held plus 15 new gives 30.
                if (!isLoadMore) {
                    mDatas.clear();
                    listView.setState(LoadingFooter.State.Idle);
                }
                mDatas.addAll(mList);
                CURRENT_STATE = LoadState.STATE_SUCCESS;
            } catch (Exception e) {
                CURRENT_STATE = LoadState.STATE_ERROR;
            }
        }
        UltraLog.d("mDatas.size ："+mDatas.size());
        // updateUI runs on every path, so an empty successful result (size 0) ends on the empty
        // page.
        updateUI();
    }

    @Override
    protected void onLogin() {
        // Requests with the current row_begin, which onLogout has reset to 1.
        sendMsg();
    }

    @Override
    protected void onLogout() {
        UltraLog.d("AbsListUI onLogout");
        // Paging and rows are cleared before switching to NO_LOGIN, so a later login starts from a
        // clean first page.
        resetRowBegin();
        mDatas.clear();
        UltraLog.d("mDatas.size(): " + mDatas.size());
        CURRENT_STATE = LoadState.NO_LOGIN;
        updateUI();
    }

    /**
     * 请求列表数据
     */
    protected abstract void sendMsg();

    @Override
    public void onRefresh() {
        // 如果当前用户没有登录则不进行一系列操作
        if (App.mContext.getUid() != 0) {
            // isOpenLoadMore may have detached the load-next listener after a short page; a
            // refresh attaches it again.
            if (getLoadMoreEnable()) {
                listView.setOnLoadNextListener(this);
            }
            // A refresh always replaces the rows, so the load-more flag and start row are reset
            // before the request.
            isLoadMore = false;
            resetRowBegin();
            sendMsg();
        }
    }

    /**
     * 重置刷新列表的始条数
     */
    private void resetRowBegin() {
        row_begin = 1;
    }

    @Override
    public void onLoadNext() {
        UltraLog.d("--onLoadNext");
        // As in onRefresh, nothing is requested while the user id is 0.
        if (App.mContext.getUid() != 0) {
            isLoadMore = true;
            // For example, row_begin goes from 1 to 16 after one page of 15. A failed request rolls
            // this back (onReceivedMsg), so the next scroll asks for the same page again.
            row_begin += ROW_COUNT;
            sendMsg();
        }
    }

    public void updateUI() {
		// NO_LOGIN hides the spinner and default pages and shows the login view; no later branch
		// matches it. Every other state hides the login view first.
		if (LoadState.NO_LOGIN == CURRENT_STATE) {
			setRefreshingGONE();
			setErroeLayoutAndEmptyLaoyutGone();
			findViewById(IdRes.no_login).setVisibility(View.VISIBLE);
		} else {
			findViewById(IdRes.no_login).setVisibility(View.GONE);
		}

		if (LoadState.STATE_LOADING == CURRENT_STATE) {
			setErroeLayoutAndEmptyLaoyutGone();
			setRefreshingVisible();
			startRefreshing();
		} else if (LoadState.STATE_ERROR == CURRENT_STATE) {
			// An error with rows already on screen keeps the list and only stops the spinner; the
			// error page appears only when there is nothing to show.
			if (mDatas.size() > 0) {
				notifyDataChange();
			} else {
				GoneView(layoutEmpty);
				setRefreshingGONE();
				showErrorLayout();
			}
		} else if (LoadState.STATE_EMPTY == CURRENT_STATE) {
			// STATE_EMPTY shows the empty page whatever mDatas holds.
			GoneView(layoutError);
			setRefreshingGONE();
			showEmptyLayout();
		} else if (LoadState.STATE_SUCCESS == CURRENT_STATE) {
			if (mDatas.size() > 0) {
				notifyDataChange();
			} else {
				GoneView(layoutError);
				setRefreshingGONE();
				showEmptyLayout();
			}
		} else if (LoadState.NONE == CURRENT_STATE) {
			// NONE just redraws the list from mDatas.
			notifyDataChange();
		}
	}

    /**
     * 数据列表数据变化
     */
    private void notifyDataChange() {
        // The list area is made visible and the default pages hidden before the adapter redraws;
        // the footer state is then computed from the new mDatas size.
        setRefreshingVisible();
        setErroeLayoutAndEmptyLaoyutGone();
        stopRefreshing();
        adapter.notifyDataSetChanged();
        isOpenLoadMore();
    }

    /**
     * 隐藏页面缺省显示UI
     */
    private void GoneView(View view) {
        // Null-safe because the default pages are inflated only on first use.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 切换到列表时隐藏缺省页面
     */
    private void setErroeLayoutAndEmptyLaoyutGone() {
        // The inflate flags guard these calls, since layoutEmpty and layoutError are null until
        // their stub is inflated.
        if (layoutEmptyIsInflate && layoutEmpty.getVisibility() == View.VISIBLE) {
            layoutEmpty.setVisibility(View.GONE);
        }
        if (layoutErrorInflate && layoutError.getVisibility() == View.VISIBLE) {
            layoutError.setVisibility(View.GONE);
        }
    }

    /**
     * 确定是否打开加载更多 1.若数据源为空，状态为idle 2.若数据源个数小于总条数，状态为idle
     * 3.若数据源个数小于每页条数，则关闭加载更多，状态为idle 4.其他情况状态为TheEnd
     */
    private void isOpenLoadMore() {
        // Applies only when getLoadMoreEnable() is true. With ROW_COUNT 15: 30 rows and total 40
        // gives Idle, more to load; total 0 and 10 rows is a short last page, so the listener is
        // removed and the footer set to Idle; 15 rows with total 0, or 40 rows with total 40,
        // gives TheEnd.
        if (getLoadMoreEnable()) {
            if (mDatas != null && mDatas.size() <= 0) {
                listView.setState(LoadingFooter.State.Idle);
            } else if (mDatas != null && mDatas.size() < total_count
                    && total_count != 0) {
                listView.setState(LoadingFooter.State.Idle);
            } else if (mDatas != null && mDatas.size() < ROW_COUNT) {
                listView.setOnLoadNextListener(null);
                listView.setState(LoadingFooter.State.Idle);
            } else {
                listView.setState(LoadingFooter.State.TheEnd);
            }
        }
    };

    @Override
    public void onReceivedMsg(int what, EventExtra data) {
        super.onReceivedMsg(what, data);
        // Only a request this screen is waiting on, judged by getGetting(), turns an error result
        // into STATE_ERROR.
        if (getGetting() && isError(data)) {
            if (isLoadMore) row_begin -= ROW_COUNT;
            CURRENT_STATE = LoadState.STATE_ERROR;
            updateUI();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// super runs first because AbsTitleUI.onCreate creates the container that
    	// setYimiContentView fills.
    	super.onCreate(savedInstanceState);
        this.setYimiContentView(LayoutRes.abslist_ui);
        // Created before initViews so that getAdapter() already finds a non-null list.
        mDatas = new ArrayList<T>();
        this.initViews();
        this.initData();
        // A first load happens only for a logged-in user. Otherwise the screen shows the
        // not-logged-in view, as after a logout.
        if (App.mContext.getUid() != 0) {
            // Drops any rows initData may have added before the first request.
            if ((mDatas != null && mDatas.size() != 0)) {
                mDatas.clear();
            }
            setErroeLayoutAndEmptyLaoyutGone();
            setRefreshingVisible();
            startRefreshing();
            sendMsg();
        } else onLogout();
    }

    /**
     * Looks up the abslist_ui views, wires swipe refresh and item clicks to this class, and sets
     * the footer to Idle; the load-next listener is attached only when getLoadMoreEnable() is
     * true.
     */
    private void initViews() {
        viewStubLayoutEmpty = (ViewStub) findViewById(IdRes.viewstub_layout_empty);
        viewStubLayoutError = (ViewStub) findViewById(IdRes.viewstub_layout_error);
        this.swipeLayout = (SwipeRefreshLayout) findViewById(IdRes.swipe_refresh);
        this.swipeLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light);
        this.swipeLayout.setOnRefreshListener(this);
        this.listView = (AutoLoadListView) findViewById(IdRes.listview);
        
        adapter = this.getAdapter();
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(this);
        if (getIsShowDivider()) {
            this.listView.setDivider(new ColorDrawable(res.getColor(ColorResources.d7)));
            // The height is 2 pixels, not dp; footer dividers are turned off so no divider is
            // drawn before the loading footer.
            this.listView.setDividerHeight(2);
            this.listView.setFooterDividersEnabled(false);    
        }
        if (getLoadMoreEnable()) {
            listView.setOnLoadNextListener(this);
        }
        listView.setState(LoadingFooter.State.Idle);
    }
    
    
    /**
     * 是否显示分割线
     */
    protected boolean getIsShowDivider() {
        return true;
    }
    

    /**
     * 是否打开加载更多
     * 
     * @return true需要加载更多，false不需要加载更多
     */
    protected boolean getLoadMoreEnable() {
        // Off by default; a subclass returns true to get the auto-load footer and onLoadNext
        // calls.
        return false;
    }

    /**
     * 设置空布局
     */
    private void showEmptyLayout() {
        // A ViewStub can be inflated only once, so the flag keeps the inflated view and later
        // calls only make it visible.
        if (!layoutEmptyIsInflate) {
            layoutEmpty = viewStubLayoutEmpty.inflate();
            layoutEmptyIsInflate = true;
        }
        if (layoutEmpty.getVisibility() == View.GONE) {
            layoutEmpty.setVisibility(View.VISIBLE);
        }
        // An empty text keeps the layout's own text, and an image id of 0 keeps its own image.
        TextView emptyTV = (TextView) findViewById(IdRes.empty_text);
        ImageView emptyIV = (ImageView) findViewById(IdRes.empty_img);
        if (!TextUtils.isEmpty(getEmptyLayoutText()))
            emptyTV.setText(getEmptyLayoutText());
        int img = getEmptyLayoutImg();
        if (img != 0)
            emptyIV.setBackgroundResource(img);
    }

    /**
     * 设置错误布局
     */
    private void showErrorLayout() {
        if (!layoutErrorInflate) {
            layoutError = viewStubLayoutError.inflate();
            layoutErrorInflate = true;
        }
        if (layoutError.getVisibility() == View.GONE) {
            layoutError.setVisibility(View.VISIBLE);
        }
        // The retry target goes through onClick to onRetry.
        findViewById(IdRes.error_click).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick handles the title-bar buttons first.
        if (IdRes.error_click == v.getId()) {
            onRetry();
        }
    }

    private void setRefreshingVisible() {
        if (swipeLayout.getVisibility() == View.GONE) {
            swipeLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setRefreshingGONE() {
        if (swipeLayout.getVisibility() == View.VISIBLE) {
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
            swipeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 开始刷新进度条
     */
    private void startRefreshing() {
        if (swipeLayout.getVisibility() == View.GONE) {
            swipeLayout.setVisibility(View.VISIBLE);
        }
        if (!swipeLayout.isRefreshing()) {
            // Places the indicator between 0 and 24dp from the top before turning it on.
            swipeLayout.setProgressViewOffset(false, 0, UIUtils.dip2px(context, 24.0F));
            swipeLayout.setRefreshing(true);
        }
    }

    /**
     * 停止刷新进度条
     */
    private void stopRefreshing() {
        if (swipeLayout.getVisibility() == View.VISIBLE) {
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the spinner stops; visibility and loaded rows are kept.
        stopRefreshing();
    }

    /**
     * 列表条目点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Screen states read by updateUI.
     */
    public enum LoadState {
    	STATE_LOADING, 	// 加载中
    	STATE_ERROR, 	// 加载错误
    	STATE_EMPTY,	// 空数据
    	STATE_SUCCESS,	// 请求成功
    	NONE, 			// 数据加载中
    	NO_LOGIN,		// 未登录状态
    }
}
