package cn.evvitra.ad.inland.ad.view.video;

import android.content.Context;
import android.widget.VideoView;

/**
 * Video view of the self-render ads; plays a local file (a downloaded ad video).
 */
public class EvvitraBaseVideoView extends VideoView {
    private String dataSource;

    public EvvitraBaseVideoView(Context context) {
        super(context);
    }

    public void setDataSource(String path) {
        this.dataSource = path;
        setVideoPath(path);
    }

    public String getDataSource() {
        return dataSource;
    }
}
