/*
 * Provides one click listener type that carries up to three objects and picks its behavior by
 * kind. Kind 0 passes the click to the Wi-Fi list adapter's detail handler with the holder and
 * data item, kind 1 toggles a password field's visibility, and any other kind goes to the big-file
 * adapter's dialog handler. What target, input and owner hold changes with kind, so the
 * constructor arguments must match the kind chosen.
 */
package app.events;

import android.app.Dialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.ui.listener.WifiConnector;
import model.WifiDataItem;

import cn.solroto.wifi.presenter.WifiListAdapter;

import com.solroto.clean.ui.main.adapter.CleanBigFileAdapter;
import com.solroto.clean.ui.main.bean.BigFileInfoEntity;
import com.relation.together2.R;

import kotlin.text.StringsKt;

public final class ClickHandler implements View.OnClickListener
{
    public final int kind;
    public final Object target;
    public final Object input;
    public final Object owner;


    public ClickHandler(Object target, Object input, Object owner, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.input = input;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.kind) {
            default:
                CleanBigFileAdapter.handleDialogClick((CleanBigFileAdapter) this.target, (BigFileInfoEntity) this.input, (Dialog) this.owner, view);
                break;
            case 1:
                // Toggle password visibility and swap the eye icon
                ImageView imageView = (ImageView) this.target;
                EditText editText = (EditText) this.input;
                // The icon state lives in the image view's tag, which must be set before the first
                // click because getTag().toString() is called on it; a tag containing
                // icon_eye_close means the text is hidden now, so this branch reveals it.
                if(StringsKt.contains(imageView.getTag().toString(), "icon_eye_close", false)){
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // The owner supplies the context used to load the replacement eye icon.
                    imageView.setImageDrawable(((WifiConnector) this.owner).context.getDrawable(R.drawable.icon_eye_open));
                    imageView.setTag("icon_eye_open");
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imageView.setImageDrawable(((WifiConnector) this.owner).context.getDrawable(R.drawable.icon_eye_close));
                    imageView.setTag("icon_eye_close");
                }
                // Keeps the cursor at the end of the text after the display mode switches.
                editText.setSelection(editText.getText().length());
                break;
            case 0:
                // Kind 0 is listed last and needs no break because nothing follows it.
                WifiListAdapter.onOpenDetailClick((WifiListAdapter) this.target, (WifiListAdapter.WifiListViewHolder) this.input, (WifiDataItem) this.owner, view);
        }
    }
}
