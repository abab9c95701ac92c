package com.solroto.clean.ui.main.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.scan.ImageScanner;

import com.relation.together2.R;

import java.io.File;

/** QQ image clean: the images found in QQ's folders. */
public class QQImgFragment extends Fragment {
    /** Collects the images under QQ's folder. */
    public final ImageScanner scanner =
            new ImageScanner(new File(Environment.getExternalStorageDirectory(), "tencent/MobileQQ").getPath());

    public QQImgFragment() {
        super(R.layout.layout_title_text);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.title_qq_img);
    }

    /** Shows how many images the scanner found. */
    public void showImages() {
        ((TextView) requireView().findViewById(R.id.tv_content)).setText(getString(R.string.images_found, scanner.files.size()));
    }

    /** The title bar's back: goes back from the page. */
    public static void handleClick(QQImgFragment fragment, View view) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
