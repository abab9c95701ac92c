/*
 * Deletes the files behind a list of WeChat entries when subscribed, then emits one empty string
 * and completes; the presenter argument is not kept.
 */
package app.clean.wechat;

import com.solroto.clean.tool.wechat.bean.CleanWxChildInfo;
import com.solroto.clean.tool.wechat.bean.CleanWxEntry;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ChildFileDeleteEmitter implements ObservableOnSubscribe<String> {

    public final List<? extends CleanWxEntry> files;

    public ChildFileDeleteEmitter(FileCleanPresenter presenter, List<? extends CleanWxEntry> files) {
        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // 遍历文件并删除
        for (CleanWxEntry fileInfo : files) {
            // Only CleanWxChildInfo entries carry a file; any other CleanWxEntry in the list is
            // skipped, and so is a child with a null file.
            if (fileInfo instanceof CleanWxChildInfo) {
                File file = ((CleanWxChildInfo) fileInfo).file;
                if (file != null) {
                    // The delete result is ignored, so a file that cannot be removed neither stops
                    // the loop nor reaches the observer.
                    file.delete();  // 删除文件
                }
            }
        }

        // 完成后发射空字符串事件
        emitter.onNext("");
        emitter.onComplete();
    }

}
