package android.service.media;

import android.media.browse.MediaBrowser;
import android.os.Bundle;

import java.util.List;

// Test helper: a service's result that keeps what is sent through it (its hook is package-private).
public class SentResult extends MediaBrowserService.Result<Object> {
    public Object sent = "nothing";

    public SentResult() {
        new MediaBrowserService() {
            public BrowserRoot onGetRoot(String packageName, int uid, Bundle hints) {
                return null;
            }

            public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result) {
            }
        }.super("test");
    }

    @Override
    void onResultSent(Object result, int flags) {
        sent = result;
    }
}
