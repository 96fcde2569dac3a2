/*
 * Runs the skin search screen. A search from the keyboard or the search button sends the trimmed
 * text to SearchMallViewModel. Results come back through the SearchCallback methods: loadFinish
 * feeds the list to SearchMallController, and onItemClick marks one item selected and slides up
 * the llMove bar. Tapping that bar stores the selected item with FavoriteSkinHelper and opens
 * MainActivity, and a banner ad is loaded into flAd during view setup.
 */
package com.obvadex.walk.activity.search

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvadex.optimize.DensityUtils
import com.obvadex.optimize.FavoriteSkinHelper
import com.obvadex.optimize.ImmersionHelper
import com.obvadex.optimize.ScreenUtils
import com.dn.sdk.AdLoadManager
import com.dn.sdk.bean.RequestInfo
import com.synevia.main.ui.MainActivity
import com.obvadex.base.activity.MvvmBaseLiveDataActivity
import com.obvadex.list.loop.bean.FavoriteBean
import com.obvadex.walk.activity.search.controller.SearchMallController
import com.obvadex.walk.activity.search.viewmodel.SearchMallViewModel
import com.obvadex.walk.databinding.ActivitySearchMallBinding
import com.zalsabex.xylpf.R

class SearchMallActivity : MvvmBaseLiveDataActivity<ActivitySearchMallBinding, SearchMallViewModel>(),
    SearchMallViewModel.SearchCallback {
    /**
     * Until an item is clicked, this holds a fresh FavoriteBean, which the llMove listener would
     * act on.
     */
    private var localContentDataBean: FavoriteBean? = FavoriteBean()
    var isMoveShowing = false

    private lateinit var searchMallController: SearchMallController

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SearchMallActivity::class.java)
            // Contexts that are not this base activity type, such as an application context, get
            // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from
            // outside an activity.
            if (context !is MvvmBaseLiveDataActivity<*, *>) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionHelper = ImmersionHelper.with(this)
        immersionHelper.setStatusBarColor(R.color.main_fragment_first)
        immersionHelper.setNavigationBarColor(R.color.main_fragment_first)
        immersionHelper.setDarkFont(true)
        immersionHelper.init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_mall
    }

    override fun initView() {
        searchMallController = SearchMallController()
        searchMallController.setViewModel(mViewModel)
        mDataBinding.rv.layoutManager = LinearLayoutManager(this)
        mDataBinding.rv.adapter = searchMallController.adapter
        // Registered after searchMallController is assigned, since loadFinish dereferences that
        // lateinit field.
        mViewModel.setCallBack(this)
        initListener()
        loadBanner()
    }

    fun loadBanner() {
        // Screen width is converted from pixels to dp before it goes into the request.
        val width = ScreenUtils.px2dp(this, DensityUtils.getScreenWidth(this))
        val requestInfo = RequestInfo("YOUR_BANNER_AD_ID", width, 0f, mDataBinding.flAd)
        AdLoadManager.getInstance().loadBanner(this, requestInfo, null)
    }

    override fun loadFinish(data: Any) {
        // Anything other than a List is ignored, and the cast does not check element types.
        if (data is List<*>) {
            searchMallController.setData(data as List<FavoriteBean>)
        }
    }

    override fun onItemClick(data: FavoriteBean) {
        // Single selection: the old item is cleared before the new one is set, so clicking the
        // same item twice clears and then re-sets it, and it stays selected.
        localContentDataBean?.isSelect = false
        data.isSelect = true
        localContentDataBean = data
        // The bar slides up only on the first selection; later clicks only move the selection.
        if (!isMoveShowing) {
            showLlMove()
            isMoveShowing = true
        }
    }

    private fun showLlMove() {
        // Moves the bar up by its own current height over 200 ms.
        val objectAnimator =
            ObjectAnimator.ofFloat(mDataBinding.llMove, "translationY", 0f, -mDataBinding.llMove.height.toFloat())
        objectAnimator.duration = 200
        if (!objectAnimator.isRunning && mDataBinding.llMove.translationY < mDataBinding.llMove.height) {
            objectAnimator.start()
        }
    }

    fun closeKey() {
        val view = window.peekDecorView()
        // peekDecorView returns null before the window's decor view exists, and then there is no
        // window token to hide the keyboard from.
        if (view != null) {
            val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun initListener() {
        mDataBinding.etSearchText.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                // Runs only for the unspecified IME action; the listener returns false either way,
                // leaving the event to default handling.
                searchData()
                //隐藏键盘
                val view = window.peekDecorView()
                if (view != null) {
                    val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            return@setOnEditorActionListener false
        }
        // Order: record the like (not for a favourite: like would take it out), store the
        // favorite, flag the favorites list for refresh, then open MainActivity.
        mDataBinding.llMove.setOnClickListener { //收藏选中的皮肤并返回首页
            if (localContentDataBean!!.favorite != 0) {
                mViewModel.setLike(localContentDataBean!!.id)
            }
            FavoriteSkinHelper.INSTANCE().addFavorite(localContentDataBean)
            FavoriteSkinHelper.INSTANCE().setNeedRefresh(true)
            MainActivity.start(this)
        }

        mDataBinding.tvSearchBtn.setOnClickListener {
            closeKey()
            searchData()
        }

        mDataBinding.ivBack.setOnClickListener{
            finish()
        }
    }

    fun searchData() {
        //关键词匹配
        val searchWord = mDataBinding.etSearchText.text.toString()
        // Only the trimmed text changes between searches; the other three arguments are fixed.
        mViewModel.searchData(1, searchWord.trim(), 1, 50)
    }
}
