/*
 * Builds the main screen from a pager of four fragments, four tab labels, two icon sets and two
 * colors, each stored in lists or fields of the base activity. Each list gets its entries in the
 * same page order, so index 0 through 3 line up across the fragments, labels and icons.
 */
package com.yc.copybook.ui

import android.view.View
import android.widget.TextView
import com.yc.basis.ui.BasisMainVpActivity
import com.yc.basis.utils.DrawableUtil
import com.yc.basis.widget.ViewPagerFixed
import com.yc.copybook.R
import com.yc.copybook.ui.fragment.DictionaryFragment
import com.yc.copybook.ui.fragment.MeFragment
import com.yc.copybook.ui.fragment.OneFragment
import com.yc.copybook.ui.fragment.TwoFragment

class MainActivity : BasisMainVpActivity() {

    /**
     * Left empty, so clicks routed here do nothing.
     */
    override fun baseClick(v: View?) {

    }

    override fun initView() {
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_main)
        pager = findViewById<ViewPagerFixed>(R.id.vp_main)
        // If you add, remove or reorder a page, do the same in textViews, drawablesY and
        // drawablesN.
        mData.add(OneFragment())
        mData.add(DictionaryFragment())
        mData.add(TwoFragment())
        mData.add(MeFragment())
        textViews.add(findViewById<TextView>(R.id.tv_main_one))
        textViews.add(findViewById<TextView>(R.id.tv_main_zd))
        textViews.add(findViewById<TextView>(R.id.tv_main_two))
        textViews.add(findViewById<TextView>(R.id.tv_main_three))
        // drawablesY takes the "_s" icon variants, while drawablesN takes the plain ones.
        drawablesY.add(DrawableUtil.getDrawable(R.drawable.zitie_s))
        drawablesY.add(DrawableUtil.getDrawable(R.drawable.zidian_s))
        drawablesY.add(DrawableUtil.getDrawable(R.drawable.xuexi_s))
        drawablesY.add(DrawableUtil.getDrawable(R.drawable.wode_s))
        drawablesN.add(DrawableUtil.getDrawable(R.drawable.zitie))
        drawablesN.add(DrawableUtil.getDrawable(R.drawable.zidian))
        drawablesN.add(DrawableUtil.getDrawable(R.drawable.xuexi))
        drawablesN.add(DrawableUtil.getDrawable(R.drawable.wode))
        // colorY goes with drawablesY and colorN goes with drawablesN.
        colorY = resources.getColor(R.color.main_color)
        colorN = resources.getColor(R.color.color_AAAAAA)
    }
}
