package com.solroto.base.binding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

import style.PageStyle;

/**
 * An activity showing the toolbar it creates above the binding named by its type argument, laid out
 * in the page's style, with a hook to set the system bars.
 */
public abstract class BindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    private VB binding;

    public VB getBinding() {
        return binding;
    }

    /** The page's toolbar, shown above its content; null for none. */
    public abstract View createToolbar();

    /** How the page sits under the system bars. */
    public abstract PageStyle attachStyle();

    /** Sets the system bars for this screen; the default leaves them as they are. */
    public void initImmersionBar(ImmersionBar immersionBar) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingFragment.inflateBinding(getClass(), getLayoutInflater(), null);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        View toolbar = createToolbar();
        if (toolbar != null) {
            page.addView(toolbar);
        }
        page.addView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(page);
        if (attachStyle() == PageStyle.Immersive) {
            getWindow().getDecorView().setSystemUiVisibility(PageStyle.FLAGS);
            if (toolbar != null) {
                ImmersionBar.setTitleBar(this, toolbar);
            }
        }
        initImmersionBar(ImmersionBar.with(this));
    }
}
