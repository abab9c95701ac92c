/*
 * Keeps the full Wi-Fi item list and builds a shorter display list from it: at most
 * defaultShowSize items followed by a MoreItem, or every item followed by a CollapseItem once
 * showAll(true) is set. Lists no longer than defaultShowSize are shown whole with no toggle row.
 * Each rebuild replaces the adapter contents through setList. connect finds a fragment manager
 * from the hosting page and hands the connection to the view model.
 */
package cn.solroto.wifi.v2.ui.scan

import android.net.wifi.ScanResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import base.BaseView
import com.xiaofan.adapter.AppAdapter
import page.PageInterface
import app.wifi.CollapseItem
import app.wifi.MoreItem
import app.wifi.WifiItem

class WifiListAdapterV2(
    pageInterface: PageInterface,
    private val wifiListViewModel: WifiListViewModel,
    private val defaultShowSize: Int = 3,
) : AppAdapter(pageInterface) {

    private val wifiList = mutableListOf<WifiItem>()

    private val displayList = mutableListOf<Any>()

    private var isShowAll = false

    init {
        addItemBinder(WifiItem::class.java, WifiListItemBinder())
        addItemBinder(MoreItem::class.java, WifiListItemMoreBinder())
        addItemBinder(CollapseItem::class.java, WifiListItemCollapseBinder())
    }

    fun connect(scanResult: ScanResult) {
        // Activity hosts supply their support manager and fragment hosts their child manager; any
        // other page throws IllegalStateException.
        val fragmentManager = when (val page = pageInterface as BaseView) {
            is FragmentActivity -> page.supportFragmentManager
            is Fragment -> page.childFragmentManager
            else -> error("find fm failed!")
        }
        wifiListViewModel.connect(context, scanResult, fragmentManager)
    }

    fun setWifiList(list: List<WifiItem>) {
        // The copy is taken before wifiList is cleared, so passing wifiList itself still works.
        val sortedList = list.toMutableList()
        wifiList.clear()
        displayList.clear()
        wifiList.addAll(sortedList)

        val size = sortedList.size
        if (size > defaultShowSize) {
            if (isShowAll) {
                displayList.addAll(sortedList)
                displayList.add(CollapseItem)
            } else {
                // Example: with 5 items and defaultShowSize 3, the display holds items 0 to 2 and
                // then MoreItem.
                val displayItems = sortedList.subList(0, defaultShowSize)
                displayList.addAll(displayItems)
                displayList.add(MoreItem)
            }
        } else {
            displayList.addAll(sortedList)
        }
        setList(displayList)
    }

    fun showAll(isShowAll: Boolean) {
        this.isShowAll = isShowAll
        // Rebuilds the display from the stored list so the new flag takes effect.
        setWifiList(wifiList.toMutableList())
    }
}
