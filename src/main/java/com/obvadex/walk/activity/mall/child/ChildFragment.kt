/*
 * Shows one mall tab's skins in a two-column grid and lets the user pick one and save it as a
 * favourite. The title comes from the fragment arguments and is read on first visibility, which
 * starts the page-1 request through ChildViewModel. loadFinish stops the refresh spinner and
 * passes the list to ChildFrgController. selected and hasAnimated carry state between item clicks
 * and the like bar: clicks move a single selection and slide the bar in once, and tapping the bar
 * stores the selection and closes the activity.
 */
package com.obvadex.walk.activity.mall.child

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvadex.optimize.AppUtils
import com.obvadex.optimize.FavoriteSkinHelper
import com.obvadex.optimize.ScreenUtils
import com.obvadex.base.fragment.MvvmLazyLiveDataFragment
import com.obvadex.list.loop.bean.FavoriteBean
import com.obvadex.walk.R.id
import com.obvadex.walk.activity.mall.child.controller.ChildFrgController
import com.obvadex.walk.activity.mall.child.viewmodel.ChildViewModel
import com.obvadex.walk.activity.mall.view.GridItemDecoration
import com.obvadex.walk.databinding.FragmentTwoChildBinding
import com.zalsabex.xylpf.R

class ChildFragment : MvvmLazyLiveDataFragment<FragmentTwoChildBinding, ChildViewModel>(),
    ChildFrgController.LoadCallback, SwipeRefreshLayout.OnRefreshListener, ChildViewModel.ChildCallback {

    private lateinit var childFrgController: ChildFrgController
    private var title: String? = null
    private var selected: FavoriteBean = FavoriteBean()
    private var hasAnimated = false

    override fun getLayoutId(): Int = R.layout.fragment_two_child

    companion object {
        /**
         * Values go in the arguments Bundle, which the fragment manager restores when it recreates
         * the fragment, so the title survives where a constructor field would not.
         */
        fun newInstance(queryId: Int, title: String?): ChildFragment {
            val fragment = ChildFragment()
            val bundle = Bundle()
            bundle.putInt("query_id", queryId)
            bundle.putString("query_title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        mViewModel.setCallBack(this)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // Read here rather than at construction; with a null title no request starts.
        title = arguments!!.getString("query_title")
        requireView().findViewById<SwipeRefreshLayout>(com.obvadex.walk.R.id.refreshlayout).isRefreshing = true
        if (title != null) {
            loadData(1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun initView() {
        childFrgController = ChildFrgController(this, this)
        childFrgController.setViewModel(mViewModel)

        mDataBinding.rv.setAdapter(childFrgController.adapter)
        mDataBinding.rv.setLayoutManager(GridLayoutManager(activity, 2))

        mDataBinding.refreshlayout.setOnRefreshListener(this)
        //代码是为了设置item之间的间距
        val spacing = ScreenUtils.getScreenWidth(AppUtils.application()) / 45

        val itemDecoration = GridItemDecoration(2, spacing, true)
        //没有添加过的话就添加
        if (mDataBinding.rv.itemDecorationCount == 0) {
            mDataBinding.rv.addItemDecoration(
                itemDecoration
            )
        }

        initListener()
    }

    /**
     * 加载皮肤数据
     */
    override fun loadData(page: Int) {
        activity!!.runOnUiThread {
            if (mViewModel != null) {
                // Posted to the UI thread, it fetches 10 items for the given page under this tab's
                // title.
                mViewModel.getSkinList(0, title!!, page, 10)
            }
        }
    }

    override fun loadFinish(data: Any) {
        // Non-list results leave the spinner running and the grid unchanged.
        if (data is List<*>) {
            val refreshlayout = mDataBinding.refreshlayout
            if (refreshlayout.isRefreshing) {
                refreshlayout.isRefreshing = false
            }
            childFrgController.setData(data as List<FavoriteBean?>)
        }
    }

    /**
     * Keeps one item selected at a time. Before the first click, selected is the blank
     * FavoriteBean the field starts with, so step 1 only clears that placeholder.
     */
    override fun onItemClick(data: FavoriteBean) {
        //1.将已经选中的设置为不选中状态
        selected.setSelect(false)
        //2.当前选中的item设置为选中状态
        data.setSelect(true)
        selected = data
        //3.根据按钮当前位置执行动画，动画只需要第一次显示的时候执行一次即可
        if (!hasAnimated) {
            animateLikeBar()
            hasAnimated = true
        }
    }


    fun animateLikeBar() {
        // Slides the bar up by its own height, so a 120 px bar goes from 0 to -120 over 200 ms.
        // The height is read at call time, so the bar must already be laid out.
        val objectAnimator = ObjectAnimator.ofFloat(
            mDataBinding.llMove,
            "translationY", 0F, -mDataBinding.llMove.height.toFloat()
        )
        objectAnimator.duration = 200
        if (!objectAnimator.isRunning) {
            if (mDataBinding.llMove.translationY < mDataBinding.llMove.height) {
                objectAnimator.start()
            }
        }
    }

    fun initListener() {
        // Acts on whatever selected holds, so it saves a real skin only after an item click has
        // replaced the blank starting bean.
        mDataBinding.llMove.setOnClickListener {
            // Records the like through the view model (not for a favourite: like would take it
            // out) and stores it in the favourites helper. It then marks that store as changed and
            // closes the host activity.
            if (selected.favorite != 0) {
                mViewModel.setLike(this.selected.id)
            }
            //操作FavoriteHelper收藏这个
            FavoriteSkinHelper.INSTANCE().saveFavorite(selected)
            //标记改动
            FavoriteSkinHelper.INSTANCE().setChanged(true)
            //手动finish
            activity!!.finish()
        }
    }


    override fun onRefresh() {
        // Clears the controller's state before page 1 is requested again. loadFinish turns the
        // spinner off when the list arrives.
        childFrgController.refresh()
        loadData(1)
    }


}
