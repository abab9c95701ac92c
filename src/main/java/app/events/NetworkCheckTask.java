package app.events;

import android.content.Context;
import android.os.AsyncTask;

import appcontext.ApplicationHolder;

import cn.solroto.wifi.presenter.WifiViewModel;

import com.relation.together2.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 异步网络探测任务类，用于在后台线程中发起 HTTP 请求检测网络连通性
 * 原理：访问 generate_204 地址（R.string.portal_check_url），响应码不是 204 时结果为 true
 */
public class NetworkCheckTask extends AsyncTask<Integer, Void, Boolean> {

    @Override
    public Boolean doInBackground(Integer[] integers) {
        boolean result = false;
        HttpURLConnection connection = null;

        try {
            // 打开连接并设置 URL
            URL url = new URL(ApplicationHolder.getContext().getString(R.string.portal_check_url));
            connection = (HttpURLConnection) url.openConnection();

            // 设置连接参数
            connection.setInstanceFollowRedirects(false); // 不自动重定向
            connection.setConnectTimeout(10000);         // 连接超时 10 秒
            connection.setReadTimeout(10000);            // 读取超时 10 秒
            connection.setUseCaches(false);              // 不使用缓存

            connection.getInputStream(); // 触发请求
            // A portal that answers 200 or a redirect code gives true; redirects are not followed,
            // so the redirect code itself is read.
            result = connection.getResponseCode() != 204;
        } catch (IOException e) {
            // 网络异常时返回 false
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Stays false when connecting or reading fails, including the 10 s timeouts.
        return result;
    }

    public NetworkCheckCallback listener;
    public NetworkCheckTask(NetworkCheckCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onPostExecute(Boolean result) {
        // 通知 UI 层展示是否为 Portal 页面
        if (listener != null) {
            // The listener must be a CallbackRouter whose target is a Context, or this cast
            // throws on the main thread.
            Context context = (Context) ((CallbackRouter) listener).target;
            WifiViewModel.openPortalPage(context, result);
        }
    }
    public interface NetworkCheckCallback {}
}
