package androidx.appcompat.view;

import android.content.SharedPreferences;

import app.clean.wechat.CacheSizePresenter;

import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.util.List;

/** Outlined helpers under their short name. */
public final class a_2 {

    /** {@code first} followed by {@code second}. */
    public static String d(String first, String second) {
        return first + second;
    }

    /** Stores under {@code key} the list's size added to the {@code stored} one. */
    public static void h(CacheSizePresenter presenter, List<FileTitleEntity> list, long stored, SharedPreferences.Editor editor, String key) {
        editor.putLong(key, presenter.getTotalSize(list) + stored).apply();
    }
}
