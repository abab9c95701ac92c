/*
 * Deletes the file of each voice entry when subscribed, then emits one empty string and completes;
 * the presenter argument is not kept.
 */
package app.clean.wechat;

import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class WxItemDeleteEmitter implements ObservableOnSubscribe<String> {

    public final List<CleanWxItemInfo> files;

    public WxItemDeleteEmitter(AudCleanPresenter presenter, List<CleanWxItemInfo> files) {
        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // 删除文件
        for (CleanWxItemInfo info : files) {
            File file = info.getFile();
            // Entries whose getFile returns null are skipped, and a failed delete is ignored, so
            // failed deletions still let the stream reach onComplete.
            if (file != null) {
                file.delete();  // 删除文件
            }
        }

        // 成功删除文件后，发射完成事件
        emitter.onNext("");
        emitter.onComplete();
    }

}
