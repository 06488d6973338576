/*
 * Drives the download list from the download library's stored progress records. updateData
 * restores the tasks for one filter. getView binds each row and registers a listener that repaints
 * the row as its task moves. The row button moves the task on to its next state. Check marks are
 * kept in each task's progress.extra3, not in the adapter, so any code holding the same task
 * objects can read them. The screen calls addflag to enter or leave edit mode and addbiaoshi to
 * check or uncheck every row.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.util.ApkUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The download manager's rows: one per APK download (game name in extra1, icon URL in extra2),
 * with its progress and a button that starts, pauses, resumes, installs or opens it.
 * <p>
 * In edit mode (addflag(false)) every row shows a check box; a checked task carries
 * {@link #SELECTED} in its progress.extra3, which is what the screen's delete button looks for.
 */
public class DownNewAdapter extends BaseAdapter {

    /**
     * Marker in Progress.extra3 of a task checked for deletion.
     */
    private static final String SELECTED = "2";
    /**
     * Any value other than SELECTED counts as unchecked, including the null extra3 of a task that
     * was never marked.
     */
    private static final String NOT_SELECTED = "1";
    /**
     * Joined with the task tag, this gives the same listener key for a task on every bind of its
     * row.
     */
    private static final String LISTENER_PREFIX = "DownNewAdapter_";

    /**
     * updateData replaces this list as a whole, and rows index straight into it.
     */
    private List<DownloadTask> tasks = new ArrayList<>();
    /**
     * The last filter given to updateData, which dropMissing reuses to reload the same view.
     */
    private int type;
    /**
     * true: normal rows; false: edit mode with check boxes.
     */
    private boolean normalMode = true;
    private setOnItemClickListener onItemClickListener;

    /**
     * Told when a row's task was dropped by the adapter itself (its finished file is gone), so the
     * screen can update its empty state and leave edit mode.
     */
    public interface setOnItemClickListener {
        void onItemClick();
    }

    public DownNewAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickLitener(setOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Reloads the tasks from the download records: 0 all, 1 finished, 2 not finished.
     */
    public void updateData(int type) {
        // Any value other than 1 or 2, e.g. 0 or 5, falls through to getAll.
        this.type = type;
        List<Progress> records;
        if (type == 1) {
            records = DownloadManager.getInstance().getFinished();
        } else if (type == 2) {
            records = DownloadManager.getInstance().getDownloading();
        } else {
            records = DownloadManager.getInstance().getAll();
        }
        // restore turns the stored Progress records into DownloadTask objects, which replace the
        // old list.
        tasks = OkDownload.restore(records);
        notifyDataSetChanged();
    }

    /**
     * true leaves edit mode (and forgets the checks), false enters it.
     */
    public void addflag(boolean flag) {
        this.normalMode = flag;
        // Leaving edit mode resets every mark to NOT_SELECTED, so the next edit session starts
        // with nothing checked; entering edit mode keeps the marks already set.
        if (flag) {
            markAll(NOT_SELECTED);
        }
        notifyDataSetChanged();
    }

    /**
     * 0 checks every row, 1 unchecks every row.
     */
    public void addbiaoshi(int biaoshi) {
        // Only 0 checks; any other value, e.g. 1 or 3, unchecks every row.
        markAll(biaoshi == 0 ? SELECTED : NOT_SELECTED);
        notifyDataSetChanged();
    }

    private void markAll(String mark) {
        for (DownloadTask task : tasks) {
            task.progress.extra3 = mark;
        }
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Holder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_down_new, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final DownloadTask task = tasks.get(position);
        final Progress progress = task.progress;
        // The holder records which task it now shows; RowListener compares against this so a
        // recycled row is not repainted by the task it showed before.
        holder.tag = progress.tag;
        holder.name.setText(progress.extra1 == null ? "" : String.valueOf(progress.extra1));
        ImageLoaderUtils.displayCorners(mContext, holder.icon,
                progress.extra2 == null ? null : String.valueOf(progress.extra2), R.mipmap.game_icon);

        holder.check.setVisibility(normalMode ? View.GONE : View.VISIBLE);
        // The checked-change listener is cleared before setChecked, so restoring the stored mark
        // fires nothing from an earlier bind.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(SELECTED.equals(progress.extra3));
        // A user tap is caught by the click listener, which runs after the box has toggled, so
        // isChecked already gives the new state to store in extra3.
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progress.extra3 = holder.check.isChecked() ? SELECTED : NOT_SELECTED;
            }
        });

        // A listener is registered on every bind; it holds the row weakly and ignores events once
        // the row shows another task.
        task.register(new RowListener(LISTENER_PREFIX + progress.tag, holder));
        holder.refresh(progress);
        // After acting, the row repaints at once from the task's current progress instead of
        // waiting for a listener event.
        holder.button.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onButton(task);
                holder.refresh(task.progress);
            }
        });
        return convertView;
    }

    /**
     * The current status picks the action. A running or queued task is paused. A finished one is
     * opened when ApkUtils.isAvailable accepts its file, installed when it does not, or dropped
     * when the file is gone. Every other status starts or resumes the task.
     */
    private void onButton(DownloadTask task) {
        Progress progress = task.progress;
        switch (progress.status) {
            case Progress.LOADING:
            case Progress.WAITING:
                task.pause();
                break;
            case Progress.FINISH:
                // A null filePath counts as a missing file.
                File file = progress.filePath == null ? null : new File(progress.filePath);
                if (file == null || !file.exists()) {
                    dropMissing(task);
                } else if (ApkUtils.isAvailable(mContext, file)) {
                    FileUtil.doStartApplicationWithPackageName(mContext,
                            ApkUtils.getPackageName(mContext, progress.filePath), progress.filePath);
                } else {
                    ApkUtils.installApk(mContext, file);
                }
                break;
            default:
                // NONE, PAUSE, ERROR
                task.start();
                break;
        }
    }

    /**
     * A finished download whose file was deleted outside the app is dropped from the list.
     */
    private void dropMissing(DownloadTask task) {
        // remove(true) removes the task and also asks for its file to be deleted. The list is then
        // rebuilt from the records for the same filter, so positions shift, and the screen is
        // told.
        task.remove(true);
        updateData(type);
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick();
        }
    }

    /**
     * An inner class, not static, because refresh needs the adapter's mContext.
     */
    private class Holder {
        /**
         * The tag of the task this row was last bound to; it stays null until the first bind.
         */
        String tag;
        final CheckBox check;
        final ImageView icon;
        final TextView name;
        final ProgressBar bar;
        final TextView size;
        final TextView button;

        Holder(View view) {
            check = view.findViewById(R.id.down_item_check);
            icon = view.findViewById(R.id.down_item_icon);
            name = view.findViewById(R.id.down_item_name);
            bar = view.findViewById(R.id.down_item_progress);
            size = view.findViewById(R.id.down_item_size);
            button = view.findViewById(R.id.down_item_btn);
        }

        void refresh(Progress progress) {
            // A negative current size shows as 0, and a total of 0 or less shows as "--", e.g. an
            // unknown total gives "x/--".
            String current = Formatter.formatFileSize(mContext, Math.max(0, progress.currentSize));
            String total = progress.totalSize > 0 ? Formatter.formatFileSize(mContext, progress.totalSize) : "--";
            String sizeText = current + "/" + total;
            switch (progress.status) {
                case Progress.LOADING:
                    button.setText(R.string.down_btn_pause);
                    // Speed is added only while loading, after the sizes and two spaces.
                    sizeText += "  " + Formatter.formatFileSize(mContext, progress.speed) + "/s";
                    break;
                case Progress.WAITING:
                    button.setText(R.string.down_btn_waiting);
                    break;
                case Progress.PAUSE:
                case Progress.ERROR:
                    button.setText(R.string.down_btn_resume);
                    break;
                case Progress.FINISH:
                    // A null path reads as install here; a click then drops the task in onButton,
                    // because its file is missing.
                    File file = progress.filePath == null ? null : new File(progress.filePath);
                    if (file != null && ApkUtils.isAvailable(mContext, file)) {
                        button.setText(R.string.down_btn_open);
                    } else {
                        button.setText(R.string.down_btn_install);
                    }
                    break;
                default:
                    button.setText(R.string.yydownload);
                    break;
            }
            size.setText(sizeText);
            // The fraction is spread over 10000 steps, e.g. 0.4567 gives 4567, which keeps
            // hundredths of a percent.
            bar.setMax(10000);
            bar.setProgress((int) (progress.fraction * 10000));
        }
    }

    /**
     * Keeps a row up to date while it still shows the task it was registered for. The row is
     * held weakly: the task outlives the screen, and nothing unregisters the listener.
     */
    private class RowListener extends DownloadListener {

        private final WeakReference<Holder> holderRef;

        RowListener(Object tag, Holder holder) {
            super(tag);
            this.holderRef = new WeakReference<>(holder);
        }

        /**
         * Gives back the row only while it still exists and still shows this event's task; a
         * collected row, a null tag or a rebound row gives null, and the event is dropped.
         */
        private Holder rowOf(Progress progress) {
            Holder holder = holderRef.get();
            return holder != null && progress.tag != null && progress.tag.equals(holder.tag) ? holder : null;
        }

        /**
         * A start needs no repaint here, because the click that starts a task already repaints its
         * row.
         */
        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            Holder holder = rowOf(progress);
            if (holder != null) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            Holder holder = rowOf(progress);
            if (holder != null) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            Holder holder = rowOf(progress);
            if (holder != null) {
                holder.refresh(progress);
            }
        }

        /**
         * A removal needs no row update here; dropMissing reloads the whole list itself.
         */
        @Override
        public void onRemove(Progress progress) {
        }
    }
}
