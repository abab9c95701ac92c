/*
 * Copies a list of files into one target directory when subscribed. After each chunk of up to 1024
 * bytes it emits an overall percentage, computed from a byte counter kept on the presenter, and it
 * completes once every file has been tried.
 */
package app.clean.wechat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class FileCopyTask implements ObservableOnSubscribe<Integer> {

    public final WXFilePresenter presenter;
    public final List<File> files;
    public final String targetDir;

    public FileCopyTask(WXFilePresenter presenter, List<File> files, String targetDir) {
        this.presenter = presenter;
        this.files = files;
        this.targetDir = targetDir;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        // 循环处理要复制的每个文件
        for (File file : files) {
            // The copy keeps the source file name, and FileOutputStream replaces any file of that
            // name already in the target directory.
            File targetFile = new File(targetDir, file.getName());
            // A null presenter throws NullPointerException here, before any stream is opened.
            Objects.requireNonNull(presenter);

            try (FileInputStream in = new FileInputStream(file);
                 FileOutputStream out = new FileOutputStream(targetFile)) {

                byte[] buf = new byte[1024]; // 缓冲区大小
                int len;
                int progress;

                // 复制文件内容
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                    // copiedSize is not reset here, so it keeps growing across files and the
                    // percentage covers the whole batch.
                    presenter.copiedSize += len;  // 更新已复制字节数
                    // With 512 of 2048 bytes copied, the result is 512 / 2048 * 100 = 25; if
                    // totalCopySize is zero, the float division gives infinity and the cast yields
                    // Integer.MAX_VALUE.
                    progress = (int) (presenter.copiedSize * 1.0f / presenter.totalCopySize * 100);  // 计算进度
                    emitter.onNext(progress);  // 发射当前进度
                }

            } catch (IOException e) {
                // A failure on one file is printed and the loop moves on to the next; the stream
                // still completes, and no error reaches the observer.
                e.printStackTrace();  // 输出异常信息
            }
        }

        // 完成所有文件复制后，发射完成事件
        emitter.onComplete();
    }


}
