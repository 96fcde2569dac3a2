/*
 * Eager singleton; post hands each snapshot straight to MessageSnapshotFlow.getImpl().inflow with
 * no queueing or filtering of its own.
 */
package com.obvadex.optimize;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;

/** FileDownloader 的 MessageSnapshotFlow：把下载状态快照送给接收方。 */
public final class SnapshotFlow {
    private static final SnapshotFlow INSTANCE = new SnapshotFlow();

    public static SnapshotFlow getInstance() {
        return INSTANCE;
    }

    public void post(MessageSnapshot snapshot) {
        MessageSnapshotFlow.getImpl().inflow(snapshot);
    }
}
