/*
 * Backs a RecyclerView of Wi-Fi rows in which every row inflates the same item layout, and
 * onBindViewHolder shows one of three sublayouts according to the item's type: a status prompt or
 * loading spinner, a "show more" row, or a network row. Two lists are kept: allList holds every
 * item and wifiDataList is what is shown, until onShowMoreClick puts the full list in its place. A
 * network row compares the scan's SSID with the SSID of the current connection, and uses whether
 * the network is secured or saved, to choose its icon, subtitle and action button. Row clicks go
 * to WifiViewModel to connect or open details. The static handlers at the end take the adapter as
 * an explicit argument, and each one logs an analytics event.
 */
package cn.solroto.wifi.presenter;

import stats.Analytics;

import app.events.ClickHandler;
import app.events.ClickListener;
import app.events.ClickRouter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import cn.solroto.wifi.databinding.ItemWifiNewBinding;

import kotlin.collections.EmptyList;

import com.relation.together2.R;

import appcontext.ApplicationHolder;
import connector.WifiConnector;

import events.CallbackRegistry;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import listeners.ViewClickListener;

import model.WifiDataItem;

import kotlin.text.StringsKt;

public final class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.WifiListViewHolder> {

    /**
     * These are compared against WifiDataItem.getType() in onBindViewHolder. Any type other than
     * TYPE_LOADING or TYPE_MORE is bound as a network row, not only TYPE_WIFI. getItemViewType is
     * not overridden, so these values never reach onCreateViewHolder.
     */
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_MORE = 2;
    public static final int TYPE_WIFI = 0;

    // 按信号强度等级(0-4)取图标
    private static final Integer[] normalIcons = new Integer[]{
            R.drawable.icon_wifi_normal00, R.drawable.icon_wifi_normal01,
            R.drawable.icon_wifi_normal02, R.drawable.icon_wifi_normal03,
            R.drawable.icon_wifi_normal04
    };

    /**
     * Indexed by the same 0-4 level as normalIcons. The range check in onBindViewHolder guards
     * both arrays.
     */
    private static final Integer[] lockedIcons = new Integer[]{
            R.drawable.icon_wifi_locked00, R.drawable.icon_wifi_locked01,
            R.drawable.icon_wifi_locked02, R.drawable.icon_wifi_locked03,
            R.drawable.icon_wifi_locked04
    };

    /**
     * wifiDataList starts as the same empty list object as allList, and it is the list that
     * getItemCount and binding read. The setters do not notify the RecyclerView, so a caller that
     * replaces either list must call a notify method itself. Setting allList alone changes nothing
     * on screen until onShowMoreClick copies it over.
     */
    private List<WifiDataItem> allList = EmptyList.INSTANCE;
    private List<WifiDataItem> wifiDataList = allList;

    private final WifiViewModel viewModel;
    /**
     * Set to true by onShowMoreClick. Nothing in this class branches on it; it is only exposed
     * through isExpanded().
     */
    private boolean isExpanded;

    /**
     * Defaults to a callback that does nothing, so onOpenLocationClick only logs until
     * setOnLocationClick supplies a real action.
     */
    private Function0<Unit> onLocationClick = DefaultLocationClick.INSTANCE;

    public WifiListAdapter(WifiViewModel viewModel) {
        // checkNotNullParameter throws at once on null, so a missing view model fails here rather
        // than at the first bind or click.
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
    }

    public final void setAllList(List<WifiDataItem> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.allList = list;
    }

    public final List<WifiDataItem> getAllList() {
        return this.allList;
    }

    public final List<WifiDataItem> getWifiDataList() {
        return this.wifiDataList;
    }

    public final void setWifiDataList(List<WifiDataItem> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.wifiDataList = list;
    }

    public final boolean isExpanded() {
        return isExpanded;
    }

    public final void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public final WifiViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, not allList, so a collapsed list shows fewer rows until
        // onShowMoreClick runs.
        return this.wifiDataList.size();
    }

    @Override
    public WifiListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored, so every holder has all three sublayouts and any holder can be
        // rebound as any kind of row. That is why each bind branch sets the visibility of all
        // three sublayouts instead of assuming a fresh view.
        ItemWifiNewBinding binding = ItemWifiNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        FrameLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return new WifiListViewHolder(binding, root);
    }

    public final Function0<Unit> getOnLocationClick() {
        return this.onLocationClick;
    }

    public final void setOnLocationClick(Function0<Unit> onLocationClick) {
        Intrinsics.checkNotNullParameter(onLocationClick, "<set-?>");
        this.onLocationClick = onLocationClick;
    }

    @Override
    public void onBindViewHolder(final WifiListViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        int dataType = this.wifiDataList.get(position).getType();
        if (dataType == TYPE_LOADING) {
            View wifiLayout = holder.getBinding().wifiLayout;
            Intrinsics.checkNotNullExpressionValue(wifiLayout, "holder.binding.wifiLayout");
            wifiLayout.setVisibility(View.GONE);
            View loadingLayout = holder.getBinding().loadingLayout;
            Intrinsics.checkNotNullExpressionValue(loadingLayout, "holder.binding.loadingLayout");
            loadingLayout.setVisibility(View.VISIBLE);
            View moreLayout = holder.getBinding().moreLayout;
            Intrinsics.checkNotNullExpressionValue(moreLayout, "holder.binding.moreLayout");
            moreLayout.setVisibility(View.GONE);
            // && skips isLocationEnabled when the permission is missing. Both checks must pass
            // before the spinner can show.
            boolean locationOK = viewModel.isLocationPermissionEnabled(holder.itemView.getContext()) && viewModel.isLocationEnabled(holder.itemView.getContext());

            // Wi-Fi is checked before location, so with both off the row asks to turn on Wi-Fi
            // first. The location prompt only appears once Wi-Fi is on.
            if (!WifiConnector.wifiManager.isWifiEnabled()) {
                View openWifiLogo = holder.getBinding().openWifiLogo;
                Intrinsics.checkNotNullExpressionValue(openWifiLogo, "holder.binding.openWifiLogo");
                openWifiLogo.setVisibility(View.VISIBLE);
                View openWifiText = holder.getBinding().openWifiText;
                Intrinsics.checkNotNullExpressionValue(openWifiText, "holder.binding.openWifiText");
                openWifiText.setVisibility(View.VISIBLE);
                View openBtn = holder.getBinding().openBtn;
                Intrinsics.checkNotNullExpressionValue(openBtn, "holder.binding.openBtn");
                openBtn.setVisibility(View.VISIBLE);
                View loading = holder.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(loading, "holder.binding.loading");
                loading.setVisibility(View.GONE);
                holder.getBinding().openWifiText.setText(R.string.open_wifi);
                // The button listener is replaced on every bind, so a reused prompt row does not
                // keep the other prompt's action.
                holder.getBinding().openBtn.setOnClickListener(new ClickListener(this, 0));
            } else if (!locationOK) {
                View openWifiLogo = holder.getBinding().openWifiLogo;
                Intrinsics.checkNotNullExpressionValue(openWifiLogo, "holder.binding.openWifiLogo");
                openWifiLogo.setVisibility(View.VISIBLE);
                View openWifiText = holder.getBinding().openWifiText;
                Intrinsics.checkNotNullExpressionValue(openWifiText, "holder.binding.openWifiText");
                openWifiText.setVisibility(View.VISIBLE);
                View openBtn = holder.getBinding().openBtn;
                Intrinsics.checkNotNullExpressionValue(openBtn, "holder.binding.openBtn");
                openBtn.setVisibility(View.VISIBLE);
                View loading = holder.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(loading, "holder.binding.loading");
                loading.setVisibility(View.GONE);
                holder.getBinding().openWifiText.setText(R.string.open_location);
                // Shows the same views as the Wi-Fi-off branch; only the text resource and the
                // listener differ.
                holder.getBinding().openBtn.setOnClickListener(new ClickRouter(this, 0));
            } else {
                // In the ready state only the spinner is visible, and the prompt views are hidden.
                View openWifiLogo = holder.getBinding().openWifiLogo;
                Intrinsics.checkNotNullExpressionValue(openWifiLogo, "holder.binding.openWifiLogo");
                openWifiLogo.setVisibility(View.GONE);
                View openWifiText = holder.getBinding().openWifiText;
                Intrinsics.checkNotNullExpressionValue(openWifiText, "holder.binding.openWifiText");
                openWifiText.setVisibility(View.GONE);
                View openBtn = holder.getBinding().openBtn;
                Intrinsics.checkNotNullExpressionValue(openBtn, "holder.binding.openBtn");
                openBtn.setVisibility(View.GONE);
                View loading = holder.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(loading, "holder.binding.loading");
                loading.setVisibility(View.VISIBLE);
            }
        } else if (dataType == TYPE_MORE) {
            View wifiLayout = holder.getBinding().wifiLayout;
            Intrinsics.checkNotNullExpressionValue(wifiLayout, "holder.binding.wifiLayout");
            wifiLayout.setVisibility(View.GONE);
            View loadingLayout = holder.getBinding().loadingLayout;
            Intrinsics.checkNotNullExpressionValue(loadingLayout, "holder.binding.loadingLayout");
            loadingLayout.setVisibility(View.GONE);
            View moreLayout = holder.getBinding().moreLayout;
            Intrinsics.checkNotNullExpressionValue(moreLayout, "holder.binding.moreLayout");
            moreLayout.setVisibility(View.VISIBLE);
            // The listener is built from this adapter and set again on every bind of a "more" row.
            holder.getBinding().moreLayout.setOnClickListener(new ViewClickListener(this, 1));
        } else {
            View wifiLayout = holder.getBinding().wifiLayout;
            Intrinsics.checkNotNullExpressionValue(wifiLayout, "holder.binding.wifiLayout");
            wifiLayout.setVisibility(View.VISIBLE);
            View loadingLayout = holder.getBinding().loadingLayout;
            Intrinsics.checkNotNullExpressionValue(loadingLayout, "holder.binding.loadingLayout");
            loadingLayout.setVisibility(View.GONE);
            View moreLayout = holder.getBinding().moreLayout;
            Intrinsics.checkNotNullExpressionValue(moreLayout, "holder.binding.moreLayout");
            moreLayout.setVisibility(View.GONE);
            final WifiDataItem wifiItem = this.wifiDataList.get(position);
            // ssid stays empty unless an active network is connected and WifiManager reports a
            // non-empty SSID. The connection info is read whatever kind of network is active.
            String ssid = "";
            // Uses the application context from ApplicationHolder, not the holder's view context,
            // for both system services.
            Context context = ApplicationHolder.getContext();
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if (wifiManager != null) {
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID())) {
                            ssid = wifiInfo.getSSID();
                        }
                    }
                }
            }
            // 去掉系统返回的 SSID 两侧的引号
            ssid = StringsKt.replace(ssid == null ? "" : ssid, "\"", "", false);

            // A row without a scan result returns here with wifiLayout visible. Its title, icon,
            // button and listeners are left as the reused holder last had them.
            ScanResult scanResult = wifiItem.scanResult;
            if (scanResult == null) {
                return;
            }
            // The expected range is 0 to 4, and it is checked below before either icon array is
            // indexed.
            final int level = wifiItem.level;
            holder.getBinding().title.setText(scanResult.SSID);
            boolean saved = WifiConnector.INSTANCE.isSavedNetwork(scanResult.SSID);
            // areEqual accepts null, so a null security value counts as secured; only an exact
            // "NONE" is treated as open.
            boolean secured = !Intrinsics.areEqual(wifiItem.security, "NONE");
            View subtitle = holder.getBinding().subtitle;
            Intrinsics.checkNotNullExpressionValue(subtitle, "holder.binding.subtitle");
            // Worked cases: if this is the current network, the subtitle is visible. If it is not
            // current but is secured and saved, it is visible. If it is not current and open, it
            // is gone. If it is not current, secured and unsaved, it is gone. For example, when
            // connected to "Home", an open "Cafe" row gives "Home" ≠ "Cafe" and !secured is true,
            // so the subtitle is GONE.
            subtitle.setVisibility((!Intrinsics.areEqual(ssid, scanResult.SSID) && (!secured || !saved)) ? View.GONE : View.VISIBLE);
            // The text is chosen by the SSID match alone, separately from the visibility decided
            // on the line above.
            holder.getBinding().subtitle.setText(Intrinsics.areEqual(ssid, scanResult.SSID) ? "\u5df2\u8fde\u63a5" : "\u53ef\u76f4\u63a5\u8fde\u63a5");
            // Outside 0 to 4, for example -1, the icon and button are not touched at all and keep
            // whatever the holder showed before.
            if (level > -1 && level < 5) {
                // The current-network check comes before the security check, so a connected open
                // network still gets the locked icon and the white check button.
                if (Intrinsics.areEqual(ssid, scanResult.SSID)) {
                    View buttonView = holder.getBinding().connectBtn;
                    Intrinsics.checkNotNullExpressionValue(buttonView, "holder.binding.connectBtn");
                    buttonView.setVisibility(View.VISIBLE);
                    holder.getBinding().icon.setImageResource(lockedIcons[level]);
                    holder.getBinding().connectBtn.setText(R.string.secure_check);
                    holder.getBinding().connectBtn.setTextColor(Color.WHITE);
                    holder.getBinding().connectBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_small, 0, 0, 0);
                    holder.getBinding().connectBtn.setBackgroundResource(R.drawable.shape_blue_btn_14);
                    // The listener is replaced on every bind of the current network. Tapping runs
                    // the registered "startSoftwareCheck" callback and logs the click.
                    holder.getBinding().connectBtn.setOnClickListener(view -> {
                        CallbackRegistry.dispatch("startSoftwareCheck",null,null,6);
                        Analytics.instance.onEvent("Safety_detection_click");
                    });

                    // The tint is set here because the open-network branch tints the same button
                    // with main_color. Each bind must therefore reapply the white tint so the
                    // small check icon matches the white text.
                    TextViewCompat.setCompoundDrawableTintList(holder.getBinding().connectBtn, ColorStateList.valueOf(Color.WHITE));
                } else if (!secured) {
                    View buttonView = holder.getBinding().connectBtn;
                    Intrinsics.checkNotNullExpressionValue(buttonView, "holder.binding.connectBtn");
                    buttonView.setVisibility(View.VISIBLE);
                    // A recycled row may still hold the current network's check listener; without
                    // it the button's tap goes on to the row, which connects.
                    holder.getBinding().connectBtn.setOnClickListener(null);
                    // View.setOnClickListener marks the view clickable even when it is given null.
                    // setClickable(false) must come after it, or the button would still swallow
                    // taps.
                    holder.getBinding().connectBtn.setClickable(false);
                    holder.getBinding().icon.setImageResource(normalIcons[level]);
                    holder.getBinding().connectBtn.setText(R.string.free_connect);
                    holder.getBinding().connectBtn.setTextColor(
                        ContextCompat.getColor(
                            holder.getBinding().getRoot().getContext(),
                            R.color.main_color
                        )
                    );
                    holder.getBinding().connectBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_free_small, 0, 0, 0);
                    holder.getBinding().connectBtn.setBackgroundResource(R.drawable.shape_light_blue_btn_14);

                    TextViewCompat.setCompoundDrawableTintList(holder.getBinding().connectBtn, ColorStateList.valueOf(
                        ContextCompat.getColor(
                            holder.getBinding().getRoot().getContext(),
                            R.color.main_color
                        )
                    ));
                } else {
                    // A secured network that is not current hides the button and gets the locked
                    // icon.
                    holder.getBinding().icon.setImageResource(lockedIcons[level]);
                    // Only the visibility changes here. The text, listener and tint stay from
                    // earlier binds, and both branches above reset them before the button is shown
                    // again.
                    View buttonView = holder.getBinding().connectBtn;
                    Intrinsics.checkNotNullExpressionValue(buttonView, "holder.binding.connectBtn");
                    buttonView.setVisibility(View.GONE);
                }
            }

            // The listener captures this bind's wifiItem and secured flag. Because it is replaced
            // on every network bind, a reused row connects to its new item. The free-connection
            // event is logged only for open networks.
            holder.getBinding().getRoot().setOnClickListener(
                view -> {
                    WifiViewModel viewModel = WifiListAdapter.this.getViewModel();
                    Context itemContext = holder.getBinding().getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(itemContext, "holder.binding.root.context");
                    viewModel.connect(itemContext, wifiItem);
                    if (!secured) {
                        Analytics.instance.onEvent("Free_connection_click");
                    }
                }
            );

            // The details button listener carries the holder and item from this bind.
            holder.getBinding().more.setOnClickListener(new ClickHandler(this, holder, wifiItem, 0));
        }
    }

    /**
     * Enables Wi-Fi, then calls notifyDataSetChanged so the loading row is rebound and re-checks
     * the Wi-Fi and location state.
     */
    public static final void onOpenWifiClick(WifiListAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        WifiConnector.wifiManager.setWifiEnabled(true);
        adapter.notifyDataSetChanged();
        Analytics.instance.onEvent("open_now_click");
    }

    /**
     * Runs whatever callback setOnLocationClick supplied, which does nothing by default. It logs
     * the same event name as onOpenWifiClick.
     */
    public static final void onOpenLocationClick(WifiListAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.getOnLocationClick().invoke();
        Analytics.instance.onEvent("open_now_click");
    }

    /**
     * After this, wifiDataList and allList point at the same list object. A later setAllList
     * replaces only allList's reference, so the display keeps the old list until wifiDataList is
     * set again.
     */
    public static final void onShowMoreClick(WifiListAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.setWifiDataList(adapter.getAllList());
        adapter.notifyDataSetChanged();
        adapter.setExpanded(true);
        Analytics.instance.onEvent("show_more_click");
    }

    /**
     * Opens the details through the view model, using the row's own view context rather than the
     * application context.
     */
    public static final void onOpenDetailClick(WifiListAdapter adapter, WifiListViewHolder holder, WifiDataItem wifiItem, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(wifiItem, "$wifiItem");
        WifiViewModel viewModel = adapter.getViewModel();
        Context context = holder.getBinding().getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.binding.root.context");
        viewModel.openDetailInfo(context, wifiItem);
        Analytics.instance.onEvent("Network_details_click");
    }

    /**
     * Keeps the binding so bind code reaches each sublayout directly. itemView is the binding's
     * root, as passed in from onCreateViewHolder.
     */
    public static final class WifiListViewHolder extends RecyclerView.ViewHolder {
        private final ItemWifiNewBinding binding;

        public WifiListViewHolder(ItemWifiNewBinding binding, View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.binding = binding;
        }

        public final ItemWifiNewBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * A shared singleton whose invoke has no effect and returns Unit. It is the default value of
     * onLocationClick.
     */
    static final class DefaultLocationClick extends Lambda<Unit> implements Function0<Unit> {
        public static final DefaultLocationClick INSTANCE = new DefaultLocationClick();

        public DefaultLocationClick() {
            super(0);
        }

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }
}
