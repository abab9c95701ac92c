/*
 * Deletes the file at each entity's path when subscribed, then emits one empty string and
 * completes; the presenter argument is not kept.
 */
package app.clean.wechat;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class FileDeleteEmitter implements ObservableOnSubscribe<String> {

    public final List<FileChildEntity> files;

    public FileDeleteEmitter(WXFilePresenter presenter, List<FileChildEntity> files) {
        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        for (FileChildEntity entity : files) {
            // A null path makes the File constructor throw NullPointerException, which ends the
            // loop and is sent downstream as an error; a failed delete is just ignored.
            File file = new File(entity.path);
            file.delete();
        }
        emitter.onNext("");
        emitter.onComplete();
    }

}
