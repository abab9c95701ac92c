/*
 * One click listener shared by several screens, whose branch is chosen by mode. In each branch
 * target and extra are cast to the types that branch needs, so a mismatched pair throws
 * ClassCastException only at click time. The last branch is a general debounced wrapper around any
 * click action.
 */
package app.ui.listener

import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import com.solroto.clean.model.JunkResultWrapper
import com.solroto.clean.ui.clean.adapter.SpeedUpResultAdapter
import com.solroto.clean.ui.main.activity.PhoneCleanActivity
import com.solroto.clean.ui.main.activity.WhiteListSpeedManageActivity
import com.solroto.clean.ui.main.adapter.CleanMusicManageAdapter
import com.solroto.clean.ui.main.bean.MusciInfoBean
import com.relation.together2.R
import kotlin.jvm.internal.Ref
import presenter.PhoneCleanPresenter

/**
 * Any mode other than 0 to 3 falls to the debounce branch in onClick.
 */
class DispatchingClickListener(

    val target: Any,

    val extra: Any,

    val mode:Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(mode){
            // Resets the password hint and its color, reading resources through the context of the
            // WifiConnector in extra.
            0-> {
                (target as EditText).setHint("请输入密码")
                //设置提示文字颜色
                target.setHintTextColor(
                    (extra as WifiConnector).context.getResources().getColor(R.color.color_999999)
                )
            }
            // Forwards the click to the holder's item listener with its current adapter position;
            // nothing happens when no listener is set.
            1-> {
                (target as SpeedUpResultAdapter.ItemViewHolder).itemClickListener?.onItemClick(
                    view,
                    extra as JunkResultWrapper,
                    target.getAdapterPosition()
                )
            }
            2-> {
                CleanMusicManageAdapter.onMusicItemClick(target as CleanMusicManageAdapter, extra as MusciInfoBean, view)
            }
            3-> {
                // Dismisses the popup first, marks the screen as opened from protect, then opens
                // the whitelist screen.
                val presenter = target as PhoneCleanPresenter
                (extra as PopupWindow).dismiss()
                (presenter.view as PhoneCleanActivity).setFromProtect(true)
                (presenter.view as PhoneCleanActivity).startActivity(
                    WhiteListSpeedManageActivity::class.java
                )
            }
            else ->{
                // target holds the last accepted click time across clicks; it changes only when a
                // click is let through, so ignored taps do not extend the 300 ms window.
                val lastClickTime = target as Ref.LongRef
                @Suppress("UNCHECKED_CAST")
                val onClickAction = extra as Function1<View, Any?>
                val currentTimeMillis = System.currentTimeMillis()
                //距上次点击不足300毫秒时忽略
                if (currentTimeMillis - lastClickTime.element >= 300L) {
                    onClickAction.invoke(view)
                    lastClickTime.element = currentTimeMillis
                }
            }
        }

    }

}
